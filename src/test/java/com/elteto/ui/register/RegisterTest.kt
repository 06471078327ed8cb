/*
 * Robolectric tests that walk LoginActivity's register and forgot-password flows screen by screen,
 * answering each FakeJavaScript request as the screen makes it. screen() reads the nav host's
 * current destination, and v, text and click look up views in it unless another root is given.
 * click idles the bridge after each press, so the resulting request can be read or answered at
 * once. The Rx computation scheduler is swapped for a TestScheduler, so the asset connection
 * polling only moves when the test advances it.
 */
package com.elteto.ui.register

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.elteto.FakeJavaScript
import com.elteto.R
import com.elteto.common.view.OtpView
import com.elteto.ui.login.LoginActivity
import com.elteto.ui.login.LoginFragment
import com.elteto.ui.register.accountverification.forgotpassword.AccountVerificationForgotPasswordFragment
import com.elteto.ui.register.accountverification.register.AccountVerificationRegisterFragment
import com.elteto.ui.register.changepasswordsuccess.CompleteChangePasswordFragment
import com.elteto.ui.register.connectasset.AccountSettingFragment
import com.elteto.ui.register.connectasset.ConnectAssetContainerFragment
import com.elteto.ui.register.connectasset.EnterAssetManuallyFragment
import com.elteto.ui.register.connectasset.TurnOffAssetFragment
import com.elteto.ui.register.connectasset.TurnOnAssetFragment
import com.elteto.ui.register.enteraccount.CountryCodeAdapter
import com.elteto.ui.register.enteraccount.forgotpassword.EnterAccountForgotPasswordFragment
import com.elteto.ui.register.enteraccount.register.EnterAccountRegisterFragment
import com.elteto.ui.register.enterpassword.forgotpassword.EnterPasswordForgotPasswordFragment
import com.elteto.ui.register.enterpassword.register.EnterPasswordRegisterFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private lateinit var js: FakeJavaScript
    private lateinit var a: LoginActivity
    private lateinit var controller: ActivityController<LoginActivity>
    /**
     * Time on this scheduler moves only through triggerActions or advanceTimeBy.
     */
    private val timers = TestScheduler()

    @Before
    fun setUp() {
        js = FakeJavaScript()
        // Installed before the activity is built, so every computation timer it creates uses the
        // TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler { timers }
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        a = controller.get()
        js.idle()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * The nav host's primary navigation fragment is the screen being shown. The !! fails the test
     * if no screen is shown.
     */
    private fun screen(): Fragment = a.supportFragmentManager.findFragmentById(R.id.navHostFragmentLogin)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * The default root is read at each call, so it follows navigation between screens.
     */
    private fun <T : View> v(id: Int, root: View = screen().view!!): T = root.findViewById<T>(id)!!

    private fun text(id: Int, root: View = screen().view!!) = v<TextView>(id, root).text.toString()

    /**
     * Most screens use btnPositive as their main action, so it is the default button.
     */
    private fun click(id: Int = R.id.btnPositive, root: View = screen().view!!) {
        v<View>(id, root).performClick()
        js.idle()
    }

    private fun count(event: String) = js.events.count { it.name == event }

    /**
     * The ViewPager's pages are child fragments of ConnectAssetContainerFragment. This throws if
     * another screen is shown or no page of that class exists.
     */
    private fun page(cls: Class<*>): View = (screen() as ConnectAssetContainerFragment).childFragmentManager.fragments
        .first { cls.isInstance(it) }.view!!

    private fun startRegister(email: Boolean) {
        // Phone mode is switched on the login screen from the window's decor view, before the
        // register screen opens.
        if (!email) click(R.id.tvPhoneNumber, a.window.decorView)
        click(R.id.layoutRegister)
        assertTrue(screen() is EnterAccountRegisterFragment)
    }

    private fun registerMobile(dialCode: String, number: String) {
        startRegister(email = false)
        val codes = v<Spinner>(R.id.spinnerCountryCode)
        val adapter = codes.adapter as CountryCodeAdapter
        // first throws if no entry has that dial code.
        codes.setSelection((0 until adapter.count).first { adapter.getCountryCode(it).dialCode == dialCode })
        v<EditText>(R.id.etMobileNumber).setText(number)
        click()
    }

    private fun setPasswords(password: String, again: String = password) {
        v<EditText>(R.id.etEnterPassword).setText(password)
        v<EditText>(R.id.etReenterPassword).setText(again)
        click()
    }

    @Test
    fun emailRegistrationStepByStep() {
        startRegister(email = true)
        v<EditText>(R.id.etEmail).setText("new@b.co")
        click()
        assertEquals(mapOf("userName" to "new@b.co", "deliveryMode" to "EMAIL"), js.last("sendOTPRegisterAccount").params)
        // A 409 shows the already-in-use title. The next click is "try again" and the one after
        // resends the code.
        js.answer("sendOTPRegisterAccount", "{}", 409)
        assertEquals(a.getString(R.string.register_text_email_already_in_use), text(R.id.tvTitle))
        click() // try again
        click()
        js.answer("sendOTPRegisterAccount", """{"message":"sent"}""")

        assertTrue(screen() is AccountVerificationRegisterFragment)
        assertEquals(a.getString(R.string.register_text_enter_six_digit_sent_to, "new@b.co"), text(R.id.tvInstructionVerifyEmail))
        v<OtpView>(R.id.otpViewEmail).setText("123")
        click()
        // A 3-digit code is refused without asking the bridge.
        assertFalse(js.has("verifyOPTRegisterAccount"))
        v<OtpView>(R.id.otpViewEmail).setText("123456")
        click()
        assertEquals(mapOf("userName" to "new@b.co", "otpCode" to "123456"), js.last("verifyOPTRegisterAccount").params)
        js.answer("verifyOPTRegisterAccount", "{}", 401)
        assertEquals(a.getString(R.string.register_text_code_invalid_or_expired), text(R.id.tvTitle))
        click() // send a new code
        // Three code requests: the refused one, the retry and the new code after the 401.
        assertEquals(3, count("sendOTPRegisterAccount"))
        js.answer("sendOTPRegisterAccount", "{}")
        v<OtpView>(R.id.otpViewEmail).setText("654321")
        click()
        // The verification answer's txn_id "T1" is carried into createPassword.
        js.answer("verifyOPTRegisterAccount", """{"txn_id":"T1"}""")
        assertEquals(a.getString(R.string.register_text_email_verified), text(R.id.tvTitle))
        click()

        assertTrue(screen() is EnterPasswordRegisterFragment)
        setPasswords("secret123", "secret124")
        assertEquals(a.getString(R.string.register_error_password_mismatch), text(R.id.tvErrorPassword))
        setPasswords("secret123")
        assertEquals(mapOf("userName" to "new@b.co", "password" to "secret123", "txnId" to "T1"), js.last("createPassword").params)
        // The txn_id "T2" and accessToken "A" from this answer go with every asset and
        // account-setup request below.
        js.answer("createPassword", """{"txn_id":"T2","accessToken":"A"}""")
        a = controller.recreate().get() // a rotation rebuilds the pages without the pager's constructor

        val pager = v<ViewPager>(R.id.vpConnectAsset)
        val vin = page(EnterAssetManuallyFragment::class.java)
        // A short VIN sends nothing; the 17-character one is sent with T2 and A.
        v<EditText>(R.id.etVin, vin).setText("SHORT")
        click(root = vin)
        assertFalse(js.has("verifyVin"))
        v<EditText>(R.id.etVin, vin).setText("1HYJH91714C339785")
        click(root = vin)
        assertEquals(mapOf("vin" to "1HYJH91714C339785", "txnId" to "T2", "accessToken" to "A"), js.last("verifyVin").params)
        js.answer("verifyVin", "{}", 404)
        assertEquals(a.getString(R.string.connect_asset_text_verification_error), text(R.id.tvInstruction, vin))
        // After the 404, "try again" resends the VIN, and "next" moves the pager to page 1.
        click(root = vin) // try again
        js.answer("verifyVin", """{"assetUid":"U1","vin":"1HGCM82633A004352"}""")
        click(root = vin) // next
        assertEquals(1, pager.currentItem)

        val on = page(TurnOnAssetFragment::class.java)
        click(root = on)
        // triggerActions runs the scheduled work due now, which sends the connect request with
        // status true.
        timers.triggerActions()
        val onParams = js.last("connectWithAssetUid").params
        assertEquals(listOf("U1", "1HYJH91714C339785", "T2", "A", true),
            listOf("assetUid", "vin", "txnId", "accessToken", "status").map { onParams[it] })
        js.answer("connectWithAssetUid", """{"status":"processing"}""")
        // A "processing" answer schedules another request 5 s later, so there are two in all.
        timers.advanceTimeBy(5, TimeUnit.SECONDS)
        js.idle()
        assertEquals(2, count("connectWithAssetUid"))
        js.answer("connectWithAssetUid", """{"status":"success"}""")
        // After "success", the button moves the pager on. The turn-off page does the same with
        // status false.
        click(root = on)
        assertEquals(2, pager.currentItem)

        val off = page(TurnOffAssetFragment::class.java)
        click(root = off)
        timers.triggerActions()
        assertEquals(false, js.last("connectWithAssetUid").params["status"])
        js.answer("connectWithAssetUid", """{"status":"success"}""")
        click(root = off)
        assertEquals(3, pager.currentItem)
        a = controller.recreate().get() // the last two pages too

        val setup = page(AccountSettingFragment::class.java)
        // Empty names send no setup request.
        click(root = setup)
        assertFalse(js.has("setupAccountComplete"))
        v<EditText>(R.id.etFirstName, setup).setText("Ann")
        v<EditText>(R.id.etLastName, setup).setText("Lee")
        click(root = setup)
        val params = js.last("setupAccountComplete").params
        assertEquals("T2" to "A", params["txnId"] to params["accessToken"])
        val data = JSONObject(params["dataJson"] as String)
        // dataJson gathers the account, password, asset and the METRIC units and Asia/Kolkata
        // timezone expected here.
        assertEquals(listOf("new@b.co", "Ann", "Lee", "EMAIL", "secret123", "U1", "METRIC", "Asia/Kolkata"),
            listOf("accountName", "firstname", "lastname", "loginPref", "password", "assetUid", "unitsystem", "timezone").map { data[it] })
        js.answer("setupAccountComplete", "{}")
        assertEquals(View.VISIBLE, v<View>(R.id.layoutRegisterSuccessfully, setup).visibility)
        // Login returns to LoginFragment with the new account's email and password filled in.
        click(root = setup) // login

        assertTrue(screen() is LoginFragment)
        assertEquals("new@b.co", text(R.id.edtEmailOrPhone))
        assertEquals("secret123", text(R.id.edtPassword))
    }

    @Test
    fun mobileRegistrationSendsTheDialCodeAndKeepsTheTxnId() {
        registerMobile("+91", "987654321")
        // Code requests carry the number with its "+" and SMS delivery.
        assertEquals(mapOf("userName" to "+91987654321", "deliveryMode" to "SMS"), js.last("sendOTPRegisterAccount").params)
        js.answer("sendOTPRegisterAccount", "{}", 409)
        assertEquals(a.getString(R.string.register_text_mobile_number_already_in_use), text(R.id.tvTitle))
        click() // try again
        click()
        js.answer("sendOTPRegisterAccount", "{}")

        assertEquals(a.getString(R.string.register_text_enter_six_digit_sent_to, "+91987654321"), text(R.id.tvInstructionVerifyMobileNumber))
        v<OtpView>(R.id.otpViewMobileNumber).setText("123456")
        click()
        assertEquals("+91987654321", js.last("verifyOPTRegisterAccount").params["userName"])
        js.answer("verifyOPTRegisterAccount", """{"txn_id":"T9"}""")
        click()
        setPasswords("secret123")
        // createPassword gets the number without the "+", together with txn id T9.
        assertEquals(mapOf("userName" to "91987654321", "password" to "secret123", "txnId" to "T9"), js.last("createPassword").params)
        js.answer("createPassword", "{}", 500)
        // A 500 from createPassword shows the setup error layout.
        assertEquals(View.VISIBLE, v<View>(R.id.layoutSetupError).visibility)
    }

    @Test
    fun forgotPasswordFromAnAlreadyUsedAccountBackToLogin() {
        startRegister(email = true)
        v<EditText>(R.id.etEmail).setText("used@b.co")
        click()
        js.answer("sendOTPRegisterAccount", "{}", 409)
        // tvNegative on the in-use result opens forgot password with the email filled in.
        click(R.id.tvNegative) // forgot password

        assertTrue(screen() is EnterAccountForgotPasswordFragment)
        assertEquals("used@b.co", text(R.id.etEmail))
        click()
        assertEquals(mapOf("userName" to "used@b.co", "deliveryMode" to "EMAIL"), js.last("sendOTPForgotPass").params)
        // Each environment refuses in turn, and only then is the not-found title shown.
        js.answer("sendOTPForgotPass", "{}", 404) // India
        js.answer("sendOTPForgotPass", "{}", 404) // Singapore
        assertEquals(a.getString(R.string.register_text_email_is_not_existed), text(R.id.tvTitle))
        click() // enter again
        click()
        js.answer("sendOTPForgotPass", "{}")

        assertTrue(screen() is AccountVerificationForgotPasswordFragment)
        v<OtpView>(R.id.otpViewEmail).setText("123456")
        click()
        assertEquals(mapOf("userName" to "used@b.co", "otpCode" to "123456"), js.last("verifyOPTForgotPass").params)
        js.answer("verifyOPTForgotPass", """{"txn_id":"F1"}""")
        click()

        assertTrue(screen() is EnterPasswordForgotPasswordFragment)
        setPasswords("newpass123")
        // setNewPassword carries txn id F1 from the verification answer.
        assertEquals(mapOf("userName" to "used@b.co", "password" to "newpass123", "txnId" to "F1"), js.last("setNewPassword").params)
        js.answer("setNewPassword", "{}")

        assertTrue(screen() is CompleteChangePasswordFragment)
        click(R.id.btnLogin)
        assertTrue(screen() is LoginFragment)
        assertEquals("used@b.co", text(R.id.edtEmailOrPhone))

        // A used mobile number arrives with its dial code.
        registerMobile("+91", "987654321")
        js.answer("sendOTPRegisterAccount", "{}", 409)
        click(R.id.tvNegative)
        // The number is filled in without its dial code, while the request adds it without the
        // "+".
        assertEquals("987654321", text(R.id.etMobileNumber))
        click()
        assertEquals("91987654321", js.last("sendOTPForgotPass").params["userName"])
        js.answer("sendOTPForgotPass", "{}", 404) // India
        js.answer("sendOTPForgotPass", "{}") // Singapore sends the code, and India is not asked again
        // Five requests: two refused and one retry in the email flow, then two in the mobile flow.
        assertEquals(5, count("sendOTPForgotPass"))
        assertTrue(screen() is AccountVerificationForgotPasswordFragment)
    }
}
