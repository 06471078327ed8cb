package com.elteto.ui.settings.main.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import com.elteto.R
import com.elteto.common.extension.setCheckedSilently
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetailOnOff
import com.elteto.ui.settings.main.SettingItemType
import com.elteto.ui.settings.main.getTitle

import kotlinx.android.extensions.LayoutContainer

/**
 * Binds an on/off settings row that can be toggled from the switch or from a tap anywhere on the
 * row. Either way, onSwitchItemListener receives the adapter position and the last bound item.
 * Binding sets the switch through setCheckedSilently with this holder's own listener, so restoring
 * state is kept apart from a user toggle. A disabled row gets a darker background and ignores row
 * taps.
 */
class SettingItemDetailOnOffHolder(override val containerView: View,
                                   val interactor: SettingsAdapter.ItemSettingClickListener?) : BaseSettingItemViewHolder<SettingItemDetailOnOff>(
        containerView),
        LayoutContainer {

    private var mItem: SettingItem? = null

    /**
     * One lazily created instance, so the same listener is registered on the switch and handed to
     * every setCheckedSilently call. It calls onSwitchMyself without the manual flag because the
     * switch has already changed itself.
     */
    private val onCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, _ ->
            onSwitchMyself()
        }
    }

    init {
        containerView.setOnClickListener {
            // Row taps toggle only while the switch is enabled; the disabled switch itself already
            // ignores touches.
            if (containerView.findViewById<SwitchCompat>(R.id.switchItem).isEnabled)
                onSwitchMyself(true)
        }
        containerView.findViewById<SwitchCompat>(R.id.switchItem).setOnCheckedChangeListener(onCheckedChangeListener)
    }

    override fun bind(item: SettingItemDetailOnOff) {
        mItem = item
        bindTitle(item.type)
        bindSubTitle(item.subtitle)
        bindState(item.isOn)
        bindEnabled(item.isEnable)
    }

    private fun bindTitle(type: SettingItemType) {
        // Every on/off type must have a title resource, since a null from getTitle throws here.
        containerView.findViewById<TextView>(R.id.tvTitle).text = containerView.context.getText(type.getTitle()!!)
    }

    fun bindSubTitle(subtitle: String?) {
        containerView.findViewById<TextView>(R.id.tvSubtitle).text = subtitle
    }

    fun bindState(isChecked: Boolean) {
        containerView.findViewById<SwitchCompat>(R.id.switchItem).setCheckedSilently(isChecked, onCheckedChangeListener)
    }

    private fun bindEnabled(isEnabled: Boolean) {
        containerView.findViewById<SwitchCompat>(R.id.switchItem).isEnabled = isEnabled
        if (isEnabled) {
            containerView.setBackgroundColor(ContextCompat.getColor(containerView.context, android.R.color.transparent))
        } else {
            containerView.setBackgroundColor(ContextCompat.getColor(containerView.context, R.color.darkWhite))
        }
    }

    /**
     * A row tap passes true, so the switch is flipped here silently and then reported once. For
     * example, a row tap on an 'on' switch sets it off, clears the subtitle and calls the listener
     * a single time.
     */
    private fun onSwitchMyself(isManually: Boolean = false) {
        if (isManually)
            containerView.findViewById<SwitchCompat>(R.id.switchItem).setCheckedSilently(!containerView.findViewById<SwitchCompat>(R.id.switchItem).isChecked, onCheckedChangeListener)
        // Turning a row off clears its subtitle.
        if (!containerView.findViewById<SwitchCompat>(R.id.switchItem).isChecked)
            bindSubTitle(null)
        interactor?.onSwitchItemListener(adapterPosition, mItem)
    }
}
