/*
 * Checks the first step the JavaScript app takes. ActivityStarter.navigateToLogin finishes
 * MainActivity and starts LoginActivity, and the login fragment inside its navigation host
 * receives a view model factory from the Dagger graph and shows the email, password and login
 * views.
 */
package com.elteto.ui

import android.widget.Button
import android.widget.EditText
import com.elteto.FakeJavaScript
import com.elteto.MainActivity
import com.elteto.R
import com.elteto.ui.login.LoginActivity
import com.elteto.ui.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun navigateToLoginOpensTheLoginScreenThroughTheDaggerGraph() {
        val js = FakeJavaScript()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // FakeJavaScript.call idles the main looper after the bridge call, so the navigation has
        // already run when the assertions check it.
        js.call("ActivityStarter", "navigateToLogin")

        assertTrue(main.get().isFinishing)
        // Robolectric only queues the started intent, so the test builds LoginActivity from that
        // intent itself.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // This runs posted main-looper work so the navigation host has added the login fragment
        // before it is looked up.
        js.idle()
        val host = login.supportFragmentManager.findFragmentById(R.id.navHostFragmentLogin)!!
        // single() fails unless the host holds exactly one fragment.
        val fragment = host.childFragmentManager.fragments.single() as LoginFragment
        // A non-null factory shows that member injection ran for the fragment.
        assertNotNull(fragment.viewModelFactory)
        assertNotNull(login.findViewById<EditText>(R.id.edtEmailOrPhone))
        assertNotNull(login.findViewById<EditText>(R.id.edtPassword))
        assertNotNull(login.findViewById<Button>(R.id.btnLogin))
    }
}
