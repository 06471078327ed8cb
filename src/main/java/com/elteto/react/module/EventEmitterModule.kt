/*
 * Serves a React Native module named "EventEmitter" that pushes events from native code to
 * JavaScript. initialize stores the device event emitter in a companion field, so the static emit
 * works only after some instance has been initialized; earlier calls log an error and drop the
 * event. getConstants exports each ReactEmitAction as a constant named by its actionKey, valued by
 * its valueKey. emit converts a Kotlin map to a WritableMap, picking the put method by each
 * value's runtime type.
 */
package com.elteto.react.module

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import timber.log.Timber

class EventEmitterModule(reactContext : ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "EventEmitter"
    }

    override fun initialize() {
        super.initialize()
        eventEmitter = reactApplicationContext.getJSModule(RCTDeviceEventEmitter::class.java)
    }

    override fun getConstants(): Map<String, Any?>? {
        return HashMap<String, Any>().apply {
            ReactEmitAction.values().forEach {
                put(it.actionKey, it.valueKey)
            }
        }
    }

    companion object {

        /**
         * Shared by every instance; each call to initialize overwrites it.
         */
        private var eventEmitter: RCTDeviceEventEmitter? = null

        fun emit(event: String, data: Map<String, Any?>?) {
            val reactParams: WritableMap = Arguments.createMap()
            data?.let { map ->
                map.entries.forEach {
                    // Values may hold passwords or tokens, so only the key is logged
                    Timber.d("Key : "+it.key)
                    if (it.key.isNotEmpty()) {
                        // Only Boolean, Int and Double keep their type; a Long or Float falls to
                        // else, so 7L is sent as the string "7".
                        when (it.value) {
                            is Boolean -> reactParams.putBoolean(it.key, it.value as Boolean)
                            is Int -> reactParams.putInt(it.key, it.value as Int)
                            is Double -> reactParams.putDouble(it.key, it.value as Double)
                            is WritableMap -> reactParams.putMap(it.key, it.value as WritableMap)
                            is WritableArray -> reactParams.putArray(it.key, it.value as WritableArray)
                            null -> reactParams.putNull(it.key)
                            else -> reactParams.putString(it.key, (it.value).toString())
                        }
                    }
                }
            }
            if(eventEmitter!=null) {
                eventEmitter?.emit(event, reactParams)
            }else{
                Timber.e("Fatal error: eventEmitter is null")
            }
        }

    }

}
