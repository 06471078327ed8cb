/*
 * Shows a privacy policy page in a WebView whose URL comes from PrivacyPolicyViewModel. onCreate
 * first subscribes to the view model's loading and URL LiveData, then asks it to fetch the URL, so
 * the observers are in place before a result can arrive. Each emitted URL turns on JavaScript and
 * loads the page. The toolbar gets a title, no drop-down, and a back chevron that closes the
 * activity.
 */
package com.elteto.ui.settings

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.CallSuper
import android.webkit.WebView
import com.elteto.R
import com.elteto.common.extension.observe
import com.elteto.common.view.CommonToolbar
import com.elteto.ui.base.BaseActivity
import javax.inject.Inject

class PrivacyPolicyActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The first read is in initLiveData during onCreate, so viewModelFactory must already be
     * injected by then or the lateinit access throws.
     */
    val viewModel: PrivacyPolicyViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PrivacyPolicyViewModel::class.java]
    }

    override fun getLayoutId() = R.layout.activity_privacy_policy

    override fun getNavControllerId() = 0

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PrivacyPolicyActivity::class.java))
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLiveData()
        initView()
    }


    private fun initView() {
        val tool = findViewById<CommonToolbar>(R.id.toolbarMain)
        setupToolbar(tool)
    }

    private fun setupToolbar(toolbar: CommonToolbar) {
        toolbar.setTitleText(R.string.settings_main_privacy_policy)
        toolbar.showDropDown(false)
        showNavigationAerisLogo()
    }

    /**
     * Looks the toolbar up again by id instead of using the one passed to setupToolbar; tapping
     * the chevron finishes the activity and returns to the caller.
     */
    protected fun showNavigationAerisLogo() {
        findViewById<CommonToolbar>(R.id.toolbarMain).setNavigationIcon(R.drawable.ic_chevron_left)
        findViewById<CommonToolbar>(R.id.toolbarMain).setNavigationOnClickListener { finish() }
    }

    private fun initLiveData() {
        observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
        observe(viewModel.privacyPolicyUrl, ::loadWebview)
        viewModel.getPrivacyPolicyUrl()
    }

    /**
     * Runs on every URL emission, so a repeated fetch reloads the page.
     */
    private fun loadWebview(url: String) {
        findViewById<WebView>(R.id.privacy_policy_view).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.privacy_policy_view).loadUrl(url)

    }
}
