/*
 * Lists venues found by a search, showing only each name and passing the tapped venue to
 * onClickListener. Any assignment to venues redraws every row through notifyDataSetChanged,
 * without diffing or animations. Rows are inflated from item_venue_search and bound by
 * VenueSearchViewHolder.
 */
package com.quaderel.app.ui.event.venues.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import com.quaderel.domain.venues.model.VenueDomainModel
import kotlin.properties.Delegates
import pl.icevents.events.R

class VenueSearchAdapter(
    private val onClickListener: (VenueDomainModel) -> Unit,
) : RecyclerView.Adapter<VenueSearchAdapter.VenueSearchViewHolder>() {

    /**
     * The observer fires even when the same list is assigned again. The new value is already
     * stored before notifyDataSetChanged runs, so the rebinds read it.
     */
    var venues: List<VenueDomainModel> by Delegates.observable(
        listOf(),
        onChange = { _, _, _ -> notifyDataSetChanged() })

    class VenueSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(venue: VenueDomainModel, onClickListener: (VenueDomainModel) -> Unit) {
            itemView.findViewById<TextView>(ViewIds.itemVenueSearchName).text = venue.name
            // The listener is set again on every bind, so a recycled row reports its current
            // venue.
            itemView.setOnClickListener {
                onClickListener.invoke(venue)
            }
        }
    }

    override fun onBindViewHolder(holder: VenueSearchViewHolder, position: Int) {
        return holder.bind(venues[position], onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueSearchViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_venue_search, parent, false)
            .run(::VenueSearchViewHolder)
    }

    override fun getItemCount(): Int {
        return venues.size
    }
}
