/*
 * BaseActivity is a base ReactActivity for screens that use a Navigation host and Dagger fragment
 * injection. onCreate injects the activity, inflates the layout, and then forces the locale. The
 * navController is looked up lazily from the nav host id that the subclass supplies.
 * showMessageError maps errors to a localized message and shows it in a dialog.
 * changeVisibilityLoading toggles a single shared progress HUD.
 */
package com.elteto.ui.base

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.annotation.StringRes
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.elteto.R
import com.elteto.common.dialog.AlertDialog
import com.elteto.common.utils.Constants
import com.elteto.common.utils.ResourceLocalizationUtils
import com.elteto.data.error.AlertException
import com.elteto.data.error.ApiException
import com.facebook.react.ReactActivity
import com.kaopiz.kprogresshud.KProgressHUD
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasFragmentInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import timber.log.Timber
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

abstract class BaseActivity : ReactActivity(), HasFragmentInjector, HasSupportFragmentInjector {

    /**
     * This is the id of the nav host view inside the layout from getLayoutId, and navController
     * uses it for its lookup.
     */
    abstract fun getNavControllerId(): Int
    abstract fun getLayoutId(): Int

    @Inject
    internal lateinit var frameworkFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    internal lateinit var supportFragmentInjector: DispatchingAndroidInjector<android.support.v4.app.Fragment>

    /**
     * The HUD is built once, on first use by showLoading or hideLoading. Because it cannot be
     * cancelled, only hideLoading dismisses it.
     */
    protected val mProgressDialog: KProgressHUD by lazy {
        KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setLabel("Please wait")
    }

    val navController: NavController by lazy {
        findNavController(getNavControllerId())
    }


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fragment injectors are set before any
        // restored fragments ask for them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The layout must contain getNavControllerId(). navController is looked up lazily and fails if
        // accessed before this.
        setContentView(getLayoutId())
        // The base context locale is always forced to en_US, whatever the device language is.
        ResourceLocalizationUtils.updateBaseContextLocale(this, "en", "US")
    }

    override fun supportFragmentInjector(): AndroidInjector<android.support.v4.app.Fragment> {
        return supportFragmentInjector
    }

    override fun fragmentInjector(): AndroidInjector<Fragment> {
        return frameworkFragmentInjector
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * Calligraphy wraps the base context so views inflated from it can pick up the fonts it
     * configures.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    /**
     * This overload uses the OK button and no dismiss callback.
     */
    open fun showMessageError(error: Throwable) {
        showMessageError(error, R.string.OK, null)
    }

    open fun showMessageError(error: Throwable, @StringRes negativeText: Int = R.string.OK, callBackDismiss: (() -> Unit)? = null) {
        Timber.Forest.e(error)
        // For an ApiException, the message comes from the Constants.ApiErrorCode entry whose code
        // equals the error code. A null detail, a null code, a code with no matching entry, or an
        // entry with a null message all fall back to error_occured. An AlertException supplies its
        // own string resource, and every other error gets error_occured.
        val message = when (error) {
            is ApiException -> {
                error.detail?.errorCode?.let {
                    Constants.ApiErrorCode.values().find { it.code == error.detail?.errorCode }?.message?.let {
                        getString(it)
                    } ?: getString(R.string.error_occured)

                } ?: getString(R.string.error_occured)
            }
            is AlertException -> {
                getString(error.messageId)
            }
            else -> getString(R.string.error_occured)
        }
        val dialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setOnDialogDismissListener(callBackDismiss)
                .setTextButton(negativeText)
                .build()
        // The dialog is shown on the support fragment manager.
        dialog.show(supportFragmentManager)
    }

    /**
     * Both branches check isShowing first, so calling twice with the same value changes nothing.
     */
    fun changeVisibilityLoading(isShow: Boolean) {
        if (isShow) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun showLoading() {
        if (!mProgressDialog.isShowing) {
            mProgressDialog.show()
        }
    }

    private fun hideLoading() {
        if (mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }
}
