/*
 * Feeds a RecyclerView with setting rows, picking one of two row layouts from the runtime class of
 * each SettingItem. getItemViewType maps SettingItemDetail and SettingItemDetailOnOff to view type
 * codes, onCreateViewHolder inflates the matching layout and hands over the shared click listener,
 * and onBindViewHolder casts the item at that position to the type its holder expects. A change
 * notification carrying one of the public KEY constants refreshes only the switch state or the
 * subtitle of an on/off row. The adapter keeps its own list copy, replaced by setItems or edited
 * by setItem.
 */
package com.elteto.ui.settings.main.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.elteto.R
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetail
import com.elteto.data.model.settings.SettingItemDetailOnOff

class SettingsAdapter(context : Context?, items : List<SettingItem>,
                      private val interactor: ItemSettingClickListener) : RecyclerView.Adapter<BaseSettingItemViewHolder<*>>(){

    companion object {
        private const val TYPE_DETAIL : Int = 0
        private const val TYPE_DETAIL_ON_OFF : Int = 1
        /**
         * Payload markers for notifyItemChanged, matched by value in the payload bind, so the two
         * must stay distinct.
         */
        const val KEY_ITEM_ON_OFF_SWITCH : Int = 154
        const val KEY_ITEM_ON_OFF_SUB_TITLE : Int = 155
    }

    private val inflater : LayoutInflater = LayoutInflater.from(context)
    /**
     * Copied so that setItem edits the adapter's own list and not the caller's.
     */
    private var items : MutableList<SettingItem> = items.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSettingItemViewHolder<*> {
        val viewHolder : BaseSettingItemViewHolder<*>
        when(viewType){
            TYPE_DETAIL -> {
                viewHolder = SettingItemDetailHolder(inflater.inflate(
                        R.layout.item_setting_detail, parent, false), interactor)
            }
            TYPE_DETAIL_ON_OFF -> {
                viewHolder = SettingItemDetailOnOffHolder(inflater.inflate(
                        R.layout.item_setting_detail_onoff, parent, false), interactor)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

        return viewHolder
    }

    // Partial rebinds: payloads name the on/off item part that changed
    override fun onBindViewHolder(holder: BaseSettingItemViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty payload list for a plain change, which needs a full rebind.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position)
        } else {
            // Several payloads can arrive merged for one row, and each is applied in turn. Unknown
            // payloads are ignored. These keys must only be sent for on/off rows, since the item
            // cast throws otherwise.
            for (payload in payloads){
                when(payload) {
                    KEY_ITEM_ON_OFF_SWITCH ->{
                        val state = (items[position] as SettingItemDetailOnOff).isOn
                        (holder as? SettingItemDetailOnOffHolder)?.bindState(state)
                    }
                    KEY_ITEM_ON_OFF_SUB_TITLE ->{
                        val subTitle = (items[position] as SettingItemDetailOnOff).subtitle
                        (holder as? SettingItemDetailOnOffHolder)?.bindSubTitle(subTitle)
                    }
                }
            }

        }
    }

    override fun onBindViewHolder(holder: BaseSettingItemViewHolder<*>, position: Int) {
        val data = items[position]

        // The holder class came from getItemViewType for the same item, so the matching data cast
        // holds while the list is unchanged.
        if(holder is SettingItemDetailHolder) {
            holder.bind(data as SettingItemDetail)
        } else if (holder is SettingItemDetailOnOffHolder) {
            holder.bind(data as SettingItemDetailOnOff)
        } else {
            throw IllegalArgumentException("Invalid type of data")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, a SettingItemDetailOnOff at position 3 returns 1, so onCreateViewHolder
     * inflates item_setting_detail_onoff.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is SettingItemDetail -> TYPE_DETAIL
            is SettingItemDetailOnOff -> TYPE_DETAIL_ON_OFF
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    fun setItems(items: List<SettingItem>){
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Replaces the item in place, then rebinds every row. An out-of-range position throws.
     */
    fun setItem(position: Int, item: SettingItem) {
        items[position] = item
        notifyDataSetChanged()
    }

    interface ItemSettingClickListener {
        fun onClickItemListener(position: Int, item: SettingItem?)
        fun onSwitchItemListener(position: Int, item: SettingItem?)
    }
}
