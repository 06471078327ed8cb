/*
 * Wraps a request and response exchange over React event modules in an RxJava Observable. Each
 * subscription registers a listener with APIResponseModule under the action's actionKey, then
 * emits the payload through EventEmitterModule under its valueKey. The listener turns the reply's
 * status code and JSON string into onNext and onComplete, or into an error carrying an
 * ApiException. Because the work sits inside Observable.create, nothing is sent until
 * subscription, and each new subscription registers and emits again. The timeout fails the stream
 * if no terminal event arrives within Constants.REQUEST_TIMEOUT milliseconds.
 */
package com.elteto.data.interactor

import com.elteto.common.extension.checkDispose
import com.elteto.common.utils.Constants
import com.elteto.data.error.ApiException
import com.elteto.data.model.common.ErrorApiDetails
import com.elteto.react.listener.EventListener
import com.elteto.react.module.APIResponseModule
import com.elteto.react.module.EventEmitterModule
import com.elteto.react.module.ReactEmitAction
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.elteto.common.utils.DateDeserializer
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

abstract class BaseInteractor {

    /**
     * Only the 2xx range counts as success, so 200 and 299 pass, while 199, 300 and 404 take the
     * error branch.
     */
    private fun isResponseSuccess(statusCode: Int) = statusCode in 200..299


    /**
     * This core overload hands the success body to mapper, and a mapper exception is caught and
     * sent as onError instead of escaping the listener.
     */
    protected fun <T> request(
        event: ReactEmitAction,
        data: Map<String, Any?>? = null,
        mapper: (String) -> T): Observable<T> {
        Timber.d("*******************************************************************")
        Timber.d("request event: $event")
        Timber.d("request payload: $data")
        return Observable.create<T> {
            val actionKey = event.actionKey
            val valueKey = event.valueKey
            // The listener is registered before the emit below, so a reply that comes back at once
            // already has a handler.
            APIResponseModule.setEventListener(actionKey, object : EventListener {
                override fun onResponseReceived(statusCode: Int, data: String) {
                    Timber.d("response statusCode: $statusCode")
                    Timber.d("response json: $data")
                    if (isResponseSuccess(statusCode)) {
                        try {
                            val result = mapper(data)
                            it?.checkDispose()?.onNext(result)
                            it?.checkDispose()?.onComplete()
                        } catch (e: Exception) {
                            Timber.e(e)
                            it?.checkDispose()?.onError(e)
                        }
                    } else {
                        // A body that fails to parse, or parses to null, falls back to an empty
                        // ErrorApiDetails. errorCode is always overwritten with the status, so a
                        // 500 with a non-JSON body still yields an ApiException whose details hold
                        // 500.
                        var details: ErrorApiDetails? = null
                        try {
                            details = Gson().fromJson(data, object : TypeToken<ErrorApiDetails>() {}.type)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        if (details == null)
                            details = ErrorApiDetails()
                        details.errorCode = statusCode
                        it?.checkDispose()?.onError(ApiException(details))
                    }
                    Timber.d("*******************************************************************")
                }

                // Fires when the event occurs without a response body, and ends the stream with a
                // generic ApiException.
                override fun onEventOccured() {
                    it?.checkDispose()?.onError(ApiException("Error"))
                }
            })
            EventEmitterModule.emit(valueKey, data)
        }.timeout(Constants.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
    }

    /**
     * This overload parses the body into clazz using a Gson that has DateDeserializer registered
     * for Date fields, and it builds a new Gson for every response.
     */
    protected fun <T> request(event: ReactEmitAction,
                              data: Map<String, Any?>? = null,
                              clazz: Class<T>): Observable<T> =
        request(event, data) { json ->
            GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create().fromJson(json, clazz)
        }

    /**
     * This overload emits the raw body string instead of mapping it. On failure it does not read
     * the body, so the ApiException carries only the status code.
     */
    protected fun request(event: ReactEmitAction,
                          data: Map<String, Any?>? = null):
            Observable<String> =
        Observable.create<String> {
            val actionKey = event.actionKey
            val valueKey = event.valueKey
            APIResponseModule.setEventListener(actionKey, object : EventListener {
                override fun onResponseReceived(statusCode: Int, data: String) {
                    Timber.d("response json: $data")
                    if (isResponseSuccess(statusCode)) {
                        try {
                            it.checkDispose()?.onNext(data)
                            it.checkDispose()?.onComplete()
                        } catch (e: Exception) {
                            Timber.e(e)
                            it.checkDispose()?.onError(e)
                        }
                    } else {
                        val details = ErrorApiDetails()
                        details.errorCode = statusCode
                        it.checkDispose()?.onError(ApiException(details))
                    }
                    Timber.d("*******************************************************************")
                }

                override fun onEventOccured() {
                    it.checkDispose()?.onError(ApiException("Error"))
                }
            })
            EventEmitterModule.emit(valueKey, data)
        }.timeout(Constants.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)


    /**
     * Sends a fire-and-forget emit under the raw event name, with no listener, no Observable and
     * no timeout.
     */
    protected fun request(event: String,
                          data: Map<String, Any?>? = null) {
        EventEmitterModule.emit(event, data)
    }

}
