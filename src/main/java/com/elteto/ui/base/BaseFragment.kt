/*
 * Gives fragments a shared lifecycle skeleton: onCreate calls initLiveData, onCreateView inflates
 * the layout from getLayoutId, and onViewCreated calls initView and then initData, so subclasses
 * only override those hooks. Loading state and Throwable errors are passed on to the host activity
 * when it is a BaseActivity. Text, warning and success messages are shown as AlertDialog instances
 * owned by this fragment's childFragmentManager.
 */
package com.elteto.ui.base

import android.os.Bundle
import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elteto.R
import com.elteto.common.dialog.AlertDialog
import com.elteto.common.view.CommonToolbar
import com.kaopiz.kprogresshud.KProgressHUD

import dagger.android.support.DaggerFragment

abstract class BaseFragment : DaggerFragment() {

    private val mProgressDialog: KProgressHUD by lazy{
        KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .setLabel("Please wait")
    }

    abstract fun getLayoutId(): Int

    protected fun getParentActivity(): BaseActivity? {
        // The as? cast yields null when the host is not a BaseActivity, so the loading and
        // Throwable error helpers below then do nothing.
        return activity as? BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists, so observers set up here are
        // not re-registered when the view is recreated.
        initLiveData()

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data-loading code can rely on views already being set
        // up.
        initView()
        initData()

    }


    protected open fun initLiveData() {

    }

    protected open fun initView() {

    }

    protected open fun initData() {

    }

    /**
     * The default sends true to showLoading and false to hideLoading; subclasses may override it
     * to show loading another way.
     */
    protected open fun changeVisibilityLoading(isShow: Boolean) {
        if (isShow) {
            showLoading()
        }
        else {
            hideLoading()
        }
    }

    protected fun showLoading() {
        getParentActivity()?.changeVisibilityLoading( true)
    }

    protected fun hideLoading() {
        getParentActivity()?.changeVisibilityLoading( false)
    }

    protected open fun showMessageError(error: Throwable) {
        getParentActivity()?.showMessageError(error)
    }

    /**
     * negativeText defaults to the OK string resource, and dialogListener, when given, runs once
     * the dialog is dismissed.
     */
    protected open fun showMessageError(message: String, negativeText : String = getString(R.string.OK)  , dialogListener: ( () -> Unit)? = null) {
        var dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setOnDialogDismissListener {
                dialogListener?.invoke()
            }
            .setTextButton(negativeText )
            .build()
        // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
        dialog.show(childFragmentManager)
    }


    open fun setupToolbar(toolbar: CommonToolbar) {
        // Empty implement
    }


    protected fun showMessageWarning(@StringRes message: Int, @StringRes textButton : Int){
        var dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setTextButton(textButton)
            .build()
        dialog.show(childFragmentManager)
    }

    protected fun showMessageSuccess(@StringRes message: Int, @StringRes textButton : Int, dialogListener: ( () -> Unit)? = null ){
        var dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setTextButton(textButton)
            .setOnDialogDismissListener(dialogListener)
            .build()
        dialog.show(childFragmentManager)
    }

    /**
     * The base implementation always answers false; subclasses override it to return their own
     * result.
     */
    open fun onBackPressed(): Boolean {
        return false
    }
}
