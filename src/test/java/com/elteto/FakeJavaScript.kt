package com.elteto

import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import com.elteto.data.AppData
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays the JavaScript side in tests: records each emitted event with its params and answers
 * through APIResponseModule, as the JavaScript app does. Rx work runs on the calling thread.
 */
class FakeJavaScript : JavaScriptSide {

    class Event(val name: String, val params: Map<String, Any?>)

    val events = mutableListOf<Event>()
    private var context: ReactApplicationContext? = null

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ReactApplicationContext.setJavaScriptSide(this)
        // Each test has a new application, as a new process would: receivers left by earlier tests'
        // activities are dropped, and so are their vehicles.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        AppData.cleanVehicles()
        context = (RuntimeEnvironment.getApplication() as ReactApplication).reactNativeHost.reactApplicationContext
    }

    override fun onEvent(context: ReactApplicationContext, eventName: String, params: Any?) {
        events.add(Event(eventName, (params as WritableMap).toHashMap()))
    }

    fun last(name: String): Event = events.last { it.name == name }

    fun has(name: String) = events.any { it.name == name }

    /** Answers the request of actionKey as JavaScript does, then runs what the answer posted. */
    fun answer(actionKey: String, json: String, statusCode: Int = 200) {
        context!!.callMethod("APIResponseModule", "oReceiveLoginResponse", statusCode, json, actionKey)
        idle()
    }

    fun call(module: String, method: String, vararg args: Any?) {
        context!!.callMethod(module, method, *args)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
