package com.elteto

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.elteto.ui.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): runs the app in its host, Robolectric. Android creates MainApplication and
 * the launcher MainActivity; this example plays the JavaScript side, doing only what the
 * JavaScript app does first: ActivityStarter.navigateToLogin(). The screen reached is saved as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartInHost {

    @Test
    fun start() {
        val js = FakeJavaScript()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        js.call("ActivityStarter", "navigateToLogin")

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen: Activity = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        js.idle()

        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The screen reached: ${screen.javaClass.simpleName}, saved as ${file.absolutePath}")
        assertTrue(file.length() > 0)
    }
}
