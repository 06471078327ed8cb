/*
 * Builds a shared frame for connect-asset screens. onCreateView inflates a fixed layout and nests
 * the subclass's content layout inside its subLayout container. initView then fills the
 * instruction texts and both button labels from string ids that each subclass supplies. The
 * negative text acts as a back button, and back handling is passed up to the enclosing
 * ConnectAssetContainerFragment.
 */
package com.elteto.ui.register

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.v7.widget.AppCompatButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.elteto.R
import com.elteto.ui.base.BaseFragment
import com.elteto.ui.register.connectasset.ConnectAssetContainerFragment

abstract class BaseConnectAssetFragment : BaseFragment() {
    @StringRes
    abstract fun getInstructionId(): Int

    @StringRes
    abstract fun getSubInstructionId(): Int

    @StringRes
    abstract fun getTextPositiveButtonId(): Int

    @LayoutRes
    abstract fun getSubLayoutId(): Int

    /**
     * Subclasses may override this to relabel the negative action; by default it shows the cancel
     * string.
     */
    @StringRes
    protected open fun getTextNegativeButtonId(): Int = R.string.connect_asset_cancel

    /**
     * No layout id is given here because onCreateView below inflates its own frame.
     */
    override fun getLayoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_base_connect_asset, container, false)
        // The concrete screen's content is inflated into the shared container
        val subLayout = rootView.findViewById<ViewGroup>(com.aertrakconsumerapp.whitelabel.R.id.subLayout)
        // Passing subLayout as the root attaches the content to it, so the returned view is not
        // needed.
        inflater.inflate(getSubLayoutId(), subLayout)
        return rootView
    }

    /**
     * The view from onCreateView must already exist, since each lookup asserts that view is
     * non-null.
     */
    override fun initView() {
        super.initView()
        view!!.findViewById<TextView>(R.id.tvInstruction)
            .setText(getInstructionId())
        view!!.findViewById<TextView>(R.id.tvSubInstruction)
            .setText(getSubInstructionId())
        view!!.findViewById<AppCompatButton>(R.id.btnPositive)
            .setText(getTextPositiveButtonId())
        view!!.findViewById<TextView>(R.id.tvNegative)
            .setText(getTextNegativeButtonId())
        view!!.findViewById<TextView>(R.id.tvNegative).setOnClickListener { onBackPressed() }
    }

    /**
     * Returns false when this fragment is not hosted inside a ConnectAssetContainerFragment.
     */
    override fun onBackPressed(): Boolean = (parentFragment as? ConnectAssetContainerFragment)?.onBackPressed() ?: false
}
