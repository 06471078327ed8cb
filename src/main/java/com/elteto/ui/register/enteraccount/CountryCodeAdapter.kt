/*
 * Supplies CountryCode entries to an AdapterView and shows each row as the name followed by the
 * dial code. setData replaces the whole list and notifies observers. getView reuses row views
 * through a ViewHolder kept in each view's tag.
 */
package com.elteto.ui.register.enteraccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.elteto.R
import com.elteto.data.model.CountryCode

class CountryCodeAdapter() : BaseAdapter() {

    private lateinit var layoutInflater: LayoutInflater
    private val listCountryCode = ArrayList<CountryCode>()

    /**
     * Only this constructor sets layoutInflater. An adapter built with the no-argument constructor
     * throws from getView the first time it has to inflate a row.
     */
    constructor(context: Context?) : this() {
        layoutInflater = LayoutInflater.from(context)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_country_code, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // A recycled view still carries the ViewHolder stored in its tag when it was inflated,
            // so no findViewById lookup is repeated.
            holder = convertView.tag as ViewHolder
        }
        holder.bindData(listCountryCode[position])
        return view
    }

    override fun getItem(position: Int): Any {
        return listCountryCode[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so an id refers to a different country after setData
        // reorders or replaces the list.
        return position.toLong()
    }

    override fun getCount(): Int {
        return listCountryCode.size
    }

    fun getCountryCode(position: Int): CountryCode {
        return listCountryCode[position]
    }

    fun setData(listCountryCode: List<CountryCode>) {
        // Clearing and then copying into the adapter's own list means later changes to the
        // caller's list stay hidden until setData is called again.
        this.listCountryCode.clear()
        this.listCountryCode.addAll(listCountryCode)
        notifyDataSetChanged()
    }

    class ViewHolder(convertView: View) {

        private var tvCountryCode: TextView? = null

        init {
            tvCountryCode = convertView.findViewById(R.id.tvCountryCode)
        }

        fun bindData(countryCode: CountryCode) {
            // With %s, a null name or dial code shows up as the text null instead of throwing.
            tvCountryCode?.text = String.format("%s %s", countryCode.name, countryCode.dialCode)
        }
    }
}
