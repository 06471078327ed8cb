/*
 * Wraps a value so getContentIfNotHandled yields it once, then null, while peekContent always
 * returns it.
 */
package com.elteto.common.livedata

open class LiveDataEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) null
        else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent() = content
}
