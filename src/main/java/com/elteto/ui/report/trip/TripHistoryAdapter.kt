/*
 * Adapts a list of trips for a RecyclerView, rendering each as a static route map, name, distance
 * and duration, start and end times, and start and end addresses. A missing address is blanked and
 * requested through the Interactor. When the host passes the result to showAddress, it is stored
 * on the Trip and only that row's address text is rebound through a payload. setTripData and
 * clearTripData replace the whole list. The Context must be non-null by the time view holders are
 * created or the map style is first read.
 */
package com.elteto.ui.report.trip

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elteto.R
import com.elteto.common.extension.getResourceColor
import com.elteto.common.extension.toFormattedString
import com.elteto.common.utils.DimensionUtils
import com.elteto.common.utils.MapUtils
import com.elteto.common.utils.TimeUtils
import com.elteto.data.model.common.MLocation
import com.elteto.data.model.trip.Trip
import com.elteto.ui.report.AddressResult
import com.mypopsy.maps.StaticMap
import kotlinx.android.synthetic.main.item_trip.view.*

import java.util.Date

class TripHistoryAdapter(val context: Context?,
                         val interactor: Interactor)
    : RecyclerView.Adapter<TripHistoryAdapter.TripHistoryViewHolder>() {

    /**
     * Resolved on the first full bind and appended to every static map URL in bindImage, so the
     * context must be non-null by then.
     */
    private val mapStyle: String by lazy { MapUtils.mapStyleToUrl(context!!) }

    /**
     * Backing list owned by the adapter; showAddress writes address strings straight into the Trip
     * objects held here.
     */
    private var items = arrayListOf<Trip>()

    companion object {
        // Payload tags passed to notifyItemChanged and matched in the partial onBindViewHolder;
        // the two values only need to differ from each other.
        const val KEY_START_ADDRESS = 156
        const val KEY_END_ADDRESS = 158
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TripHistoryViewHolder {
        return TripHistoryViewHolder(context!!,
                LayoutInflater.from(context).inflate(R.layout.item_trip, viewGroup, false),
                interactor)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With no payloads this falls back to a full bind; otherwise each known tag rebinds just one
     * address, so the map image is not reloaded, and any other payload is ignored.
     */
    override fun onBindViewHolder(holder: TripHistoryViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                when (it) {
                    KEY_START_ADDRESS -> {
                        val data = items[position]
                        holder.bindStartAddress(data.id, data.startLocation, data.startAddress, position)
                    }
                    KEY_END_ADDRESS -> {
                        val data = items[position]
                        holder.bindEndAddress(data.id, data.endLocation, data.endAddress, position)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TripHistoryViewHolder, position: Int) {
        val data = items[position]
        holder.bindItem(data, mapStyle, position)
    }

    /**
     * Example: prefferPos 3 whose item id matches returns 3 at once; if that id has moved to index
     * 5, the linear scan returns 5; a prefferPos below 0 or at or past the list size returns -1
     * without scanning.
     */
    private fun findPosition(tripId: String?, prefferPos: Int): Int {
        val size = items.size
        if (prefferPos >= 0 && size > prefferPos) {
            if (items[prefferPos].id == tripId)
                return prefferPos

            var index = 0
            for (subItem in items) {
                if (subItem.id == tripId) return index
                index++
            }

            return -1
        }

        return -1
    }

    fun setTripData(trips: List<Trip>) {
        items.clear()
        items.addAll(trips)

        notifyDataSetChanged()
    }

    /**
     * A result whose trip can no longer be found, for example after clearTripData, is dropped;
     * storing the address on the item lets later full binds show it without asking the interactor
     * again.
     */
    fun showAddress(addressResult: AddressResult) {
        val position = findPosition(addressResult.tripId, addressResult.position)

        if (position == -1) {
            return
        }

        if (addressResult.isStartLocation) {
            items[position].startAddress = addressResult.address
            notifyItemChanged(position, KEY_START_ADDRESS)
        } else {
            items[position].endAddress = addressResult.address
            notifyItemChanged(position, KEY_END_ADDRESS)
        }
    }

    fun clearTripData() {
        items.clear()

        notifyDataSetChanged()
    }

    class TripHistoryViewHolder(val context: Context,
                                val containerView: View,
                                val interactor: Interactor)
        : RecyclerView.ViewHolder(containerView) {

        private val width = DimensionUtils.getScreenWidth()
        private val startColor = ContextCompat.getColor(context, R.color.primary)
        private val endColor = ContextCompat.getColor(context, R.color.secondary)

        /**
         * Registered once per holder; adapterPosition is read at click time, so it reflects the
         * row's current place and can be RecyclerView.NO_POSITION while the holder is not bound to
         * a position.
         */
        init {
            containerView.imvMap.setOnClickListener {
                interactor.onClickItemListener(adapterPosition)
            }
        }

        fun bindItem(item: Trip, mapStyle: String, position: Int) {
            bindImage(item, mapStyle)
            bindName(item.name)
            bindSpeed(item)
            bindStartTime(item.startTime)
            bindEndTime(item.endTime)
            bindStartAddress(item.id, item.startLocation, item.startAddress, position)
            bindEndAddress(item.id, item.endLocation, item.endAddress, position)
        }

        /**
         * The path runs from the start location through every recorded point to the end location,
         * with colored markers only at the two ends; start and end coordinates must all be
         * non-null or this throws.
         */
        private fun bindImage(item: Trip, styleUrl: String) {
            val latLngs = ArrayList<StaticMap.GeoPoint>()

            latLngs.add(StaticMap.GeoPoint(item.startLocation!!.lat!!, item.startLocation!!.lng!!))

            item.points?.forEach {
                latLngs.add(StaticMap.GeoPoint(it.position!!.lat!!, it.position!!.lng!!))
            }

            latLngs.add(StaticMap.GeoPoint(item.endLocation!!.lat!!, item.endLocation!!.lng!!))

            val startIcon = StaticMap.Marker.Style.builder().color(startColor).build()
            val endIcon = StaticMap.Marker.Style.builder().color(endColor).build()
            val polylineOption = StaticMap.Path.Style.builder().color(context.getResourceColor(R.color.secondary)).stroke(8).build()

            val staticMap = StaticMap().size(width, context.resources.getDimension(R.dimen.trip_list_map_height).toInt())
                    .marker(startIcon, StaticMap.GeoPoint(item.startLocation!!.lat!!, item.startLocation!!.lng!!))
                    .marker(endIcon, StaticMap.GeoPoint(item.endLocation!!.lat!!, item.endLocation!!.lng!!))
                    .path(polylineOption, *latLngs.toTypedArray())
                    .key(context.resources.getString(R.string.google_maps_api_key))

            if (item.totalDistance <= 0) staticMap.zoom(13) // Default zoom when the trip has no distance.

            // The style parameters are appended after the library-built URL, so they extend its
            // query string.
            val path = staticMap.toURL().toString() + styleUrl

            Glide.with(context).load(path).apply(RequestOptions.centerCropTransform()).into(containerView.imvMap)
        }

        private fun bindName(tripName: String?) {
            containerView.tvTripName.text = tripName
        }

        /**
         * For totalDistance 12.5 with unit "km" the text starts "12.5 km / " followed by whatever
         * TimeUtils makes of totalTime.
         */
        private fun bindSpeed(item: Trip) {
            val speedValue = StringBuffer("${item.totalDistance} ${item.distanceUnit}")
                    .append(" / ")
                    .append(TimeUtils.toDurationTime(item.totalTime.toLong()))

            containerView.speedTV.text = speedValue.toString()
        }

        private fun bindStartTime(startTime: Date?) {
            containerView.tvStartTime.text = startTime?.toFormattedString("h:mm a")
        }

        private fun bindEndTime(endTime: Date?) {
            containerView.tvEndTime.text = endTime?.toFormattedString("h:mm a")
        }

        /**
         * Only null triggers a lookup, so an empty string is shown as is; while the address stays
         * null, every bind of this row sends another request.
         */
        fun bindStartAddress(tripId: String?, startLocation: MLocation?, address: String?, position: Int) {
            if (address != null) {
                containerView.tvStartDestination.text = address
            } else {
                containerView.tvStartDestination.text = ""
                interactor.getAddress(tripId, startLocation, true, position)
            }
        }

        fun bindEndAddress(tripId: String?, endLocation: MLocation?, address: String?, position: Int) {
            if (address != null) {
                containerView.tvEndDestination.text = address
            } else {
                containerView.tvEndDestination.text = ""
                interactor.getAddress(tripId, endLocation, false, position)
            }
        }
    }

    interface Interactor {
        fun onClickItemListener(position: Int)
        fun getAddress(tripId: String?, location: MLocation?, startLocation: Boolean, position: Int)
    }
}
