/*
 * Robolectric tests of the login screen, MainActivity's navigateToHome, the privacy policy page
 * and the input validators, all talking to a FakeJavaScript bridge. Each test answers the bridge
 * requests the screen makes and checks the started activities, AppData, stored preferences and
 * dialogs. Phone login first tries one environment and falls back to the other, and the tests
 * follow that order of answers.
 */
package com.elteto.ui.login

import android.app.Activity
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.elteto.FakeJavaScript
import com.elteto.MainActivity
import com.elteto.R
import com.elteto.common.utils.LoginUtils
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.view.OtpView
import com.elteto.data.AppData
import com.elteto.ui.main.HomeActivity
import com.elteto.ui.settings.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var js: FakeJavaScript
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The vehicles are listed s2 before s1, which shows that navigateToHome sorts them while the
     * login path keeps the answered order.
     */
    private val assets = """{"vehicles":[{"vehicleId":"V2","vehicleSclId":"s2"},{"vehicleId":"V1","vehicleSclId":"s1"}],
        "userAttributes":{"attributes":{"theme_name":"dark"},"asset_types":[{"type":"car"}]}}"""

    @Before
    fun setUp() {
        js = FakeJavaScript()
        // AppData is global, so vehicles from an earlier test are cleared first.
        AppData.cleanVehicles()
    }

    /**
     * Idles the bridge after setup so the screen's first calls, such as environmentValue, are
     * recorded.
     */
    private fun openLogin(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { js.idle() }

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Returns null when nothing was started. Each call pops the intent, so a second call sees the
     * next one.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Returns null when no AlertDialog is showing or it has no message view.
     */
    private fun dialogMessage(a: FragmentActivity) = a.supportFragmentManager.findFragmentByTag("AlertDialog")
        ?.view?.findViewById<TextView>(R.id.tvMessage)?.text?.toString()

    private fun LoginActivity.login() {
        v<Button>(R.id.btnLogin).performClick()
        js.idle()
    }

    @Test
    fun navigateToHomeFillsAppDataAndCarriesTheExtras() {
        // Both extras travel from MainActivity's intent to the started HomeActivity, and
        // MainActivity finishes itself.
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_DESTINATION", "alerts").putExtra("KEY_DATA", "{}")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        js.call("ActivityStarter", "navigateToHome", assets)

        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals("alerts", home.getStringExtra("KEY_DESTINATION"))
        assertEquals("{}", home.getStringExtra("KEY_DATA"))
        assertTrue(main.isFinishing)
        assertEquals(listOf("s1", "s2"), AppData.vehicles.map { it.vehicleSclId })
        assertEquals("dark", AppData.getUserAttributes()?.accountAttributes?.theme_name)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // An empty vehicle list sends the user to LoginActivity instead of home.
        js.call("ActivityStarter", "navigateToHome", """{"vehicles":[]}""")
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun emailLoginFetchesTheVehiclesAndOpensHome() {
        val a = openLogin()
        val button = a.v<Button>(R.id.btnLogin)
        // The email is empty and the password is short, so no login request is sent and the button
        // is enabled again.
        a.v<EditText>(R.id.edtPassword).setText("short")
        a.login()
        assertFalse(js.has("loginValue"))
        assertTrue(button.isEnabled) // refused input gives the button back
        a.v<EditText>(R.id.edtEmailOrPhone).setText("a@b.co")
        a.v<EditText>(R.id.edtPassword).setText("secret123")
        a.v<CheckBox>(R.id.checkboxRemember).isChecked = true
        a.login()
        assertEquals(mapOf("userName" to "a@b.co", "password" to "secret123", "isRemember" to true), js.last("loginValue").params)
        // The vehicles are requested only after the login answer, and the button stays disabled
        // while login is pending.
        assertFalse(js.has("getVehicles"))
        assertFalse(button.isEnabled) // in flight

        js.answer("login", """{"access_token":"t"}""")
        js.answer("getVehicles", assets)
        assertEquals(HomeActivity::class.java.name, started())
        assertTrue(a.isFinishing)
        assertEquals(listOf("s2", "s1"), AppData.vehicles.map { it.vehicleSclId }) // kept as answered, unsorted
        // A successful login stores the user name and the logged-in flag.
        assertEquals("a@b.co", SharedPreferencesUtils.getString("Username"))
        assertTrue(SharedPreferencesUtils.getBoolean("User_is_login"))
    }

    @Test
    fun phoneLoginSendsTheDialCodeAndFallsBackToSingapore() {
        val a = openLogin()
        val field = a.v<EditText>(R.id.edtEmailOrPhone)
        a.v<View>(R.id.tvPhoneNumber).performClick()
        // In phone mode the field keeps 10 digits: 12 typed become "9876543210".
        field.setText("987654321099")
        assertEquals("9876543210", field.text.toString())
        val codes = a.v<Spinner>(R.id.spinnerCode)
        codes.setSelection((0 until codes.adapter.count).first { codes.adapter.getItem(it) == "+91" })
        a.v<EditText>(R.id.edtPassword).setText("secret123")
        a.login()
        // userName is the dial code without its "+" followed by the number.
        assertEquals(mapOf("userName" to "919876543210", "password" to "secret123", "isRemember" to false), js.last("loginValue").params)

        // India refuses, Singapore fails too: India's error is shown and India is restored.
        js.answer("login", """{"message":"bad"}""", 401)
        // After the first environment refuses, the bridge is pointed at the other environment's
        // API base URL and the login is retried.
        assertEquals("https://api.fleet-tracker.example", js.last("environmentValue").params["aertrakAPIbaseURL"])
        js.answer("login", "{}", 500)
        // When both fail, the first environment's credentials error is shown, the button is
        // enabled again and "Prod-Ind" is stored.
        assertEquals(a.getString(R.string.invalid_user_credntials), dialogMessage(a))
        assertTrue(a.v<Button>(R.id.btnLogin).isEnabled)
        assertEquals("Prod-Ind", SharedPreferencesUtils.getString("Environment"))

        // India refuses, Singapore accepts: the India stream is resubscribed (a third login, now to Singapore), then the vehicles.
        a.login()
        js.answer("login", "{}", 404)
        js.answer("login", "{}")
        assertEquals("Prod-Sing", SharedPreferencesUtils.getString("Environment"))
        // Five logins so far: two from the first attempt, then India, Singapore and the
        // resubscribed one.
        assertEquals(5, js.events.count { it.name == "loginValue" })
        js.answer("login", "{}")
        js.answer("getVehicles", assets)
        assertEquals(HomeActivity::class.java.name, started())

        // Back to email lifts the phone limit.
        a.v<View>(R.id.tvEmail).performClick()
        // Twelve characters pass because the 10-digit limit applies only in phone mode.
        field.setText("abcdefghijkl@b.co")
        assertEquals("abcdefghijkl@b.co", field.text.toString())
    }

    @Test
    fun releaseBuildHidesTheEnvironmentSpinnerAndStoresIndia() {
        val a = openLogin()
        // In this build the environment picker is hidden and the India SSO and API addresses are
        // sent to the bridge.
        assertEquals(View.GONE, a.v<View>(R.id.envSpinnerView).visibility)
        assertEquals("Prod-Ind", SharedPreferencesUtils.getString("Environment"))
        assertEquals(mapOf("keyCloakUrl" to "https://sso.in.fleet-tracker.example",
            "aertrakAPIbaseURL" to "https://api.in.fleet-tracker.example"), js.last("environmentValue").params)
    }

    @Test
    fun privacyPolicyLoadsTheAnsweredUrl() {
        val a = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        // The page loads whatever URL the privacyPolicy answer carries.
        js.answer("privacyPolicy", "https://x.example/privacy")
        assertTrue(js.has("privacyPolicy"))
        assertEquals("https://x.example/privacy", shadowOf(a.v<WebView>(R.id.privacy_policy_view)).lastLoadedUrl)
    }

    @Test
    fun validatorsAndOtpInput() {
        assertTrue(LoginUtils.isValidEmail("a@b.co"))
        assertFalse(LoginUtils.isValidEmail("a@b"))
        assertTrue(LoginUtils.isValidPassword("12345678"))
        // Login rejects a 7-character password, and isValidPassword rejects 51 characters.
        assertFalse(LoginUtils.isValidPasswordByLogin("1234567"))
        assertFalse(LoginUtils.isValidPassword("x".repeat(51)))
        // Login phone numbers must be 10 digits: 11 digits and the empty string fail.
        assertTrue(LoginUtils.isValidPhoneNumberByLogin("9876543210"))
        assertFalse(LoginUtils.isValidPhoneNumberByLogin("98765432101"))
        assertFalse(LoginUtils.isValidPhoneNumberByLogin(""))
        // With "+91", 9 digits pass and 8 fail, and an empty dial code fails.
        assertTrue(LoginUtils.isValidPhoneNumberByRegister("+91", "987654321"))
        assertFalse(LoginUtils.isValidPhoneNumberByRegister("+91", "98765432"))
        assertFalse(LoginUtils.isValidPhoneNumberByRegister("", "987654321"))

        val otp = OtpView(app)
        otp.setText("123456")
        assertEquals("123456", otp.getOtp())
        otp.setOtp("")
        assertEquals("", otp.getOtp())
        // getOrNull returns null only if setOtp throws or returns null, so seven digits must be
        // refused that way.
        assertNull(runCatching { otp.setOtp("1234567") }.getOrNull())
    }
}
