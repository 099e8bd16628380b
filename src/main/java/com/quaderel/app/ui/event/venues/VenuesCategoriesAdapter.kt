/*
 * Shows venue categories as a RecyclerView list. Each row is inflated from item_venues_category
 * and passed to VenuesCategoryViewHolder.bind with its item, the event colors and the click
 * callback given to the constructor.
 */
package com.quaderel.app.ui.event.venues

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R
import venues.VenuesCategoryWithCountDomainModel as VenuesCategoryWithCount
import kotlin.properties.Delegates

class VenuesCategoriesAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onCategoryClickListener: (VenuesCategoryWithCount) -> Unit
) : RecyclerView.Adapter<VenuesCategoryViewHolder>() {

    /**
     * Starts empty. Any assignment calls notifyDataSetChanged, even one with an equal list, so
     * every visible row is rebound and no item-level animations run.
     */
    var itemList: List<VenuesCategoryWithCount> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenuesCategoryViewHolder =
        VenuesCategoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_venues_category, parent, false)
        )

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: VenuesCategoryViewHolder, position: Int) {
        holder.bind(
            categoryWithCount = itemList[position],
            eventColors = eventColors,
            onCategoryClickListener = onCategoryClickListener
        )
    }
}
