/*
 * Holds a listener that receives either a typed result or a cancellation; the default setter just
 * stores it in the property.
 */
package com.elteto.ui.base

 interface HasResultFragment<T>{

    var onFragmentResultListener : OnFragmentResultListener<T>?

    fun setFragmentResultListener(onFragmentResultListener: OnFragmentResultListener<T> ) {
        this.onFragmentResultListener = onFragmentResultListener
    }


    interface OnFragmentResultListener<T> {
        fun onSuccess(result: T)
        fun onCancel()
    }
}
