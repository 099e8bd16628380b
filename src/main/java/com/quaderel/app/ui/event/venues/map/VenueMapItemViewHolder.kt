/*
 * Renders one venue row with its name, distance, selection tint and tap handling. The adapter
 * calls bind for a full render and calls setDistance on its own for payload updates, so
 * setDistance must change only the distance text.
 */
package com.quaderel.app.ui.event.venues.map

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import androidx.core.graphics.ColorUtils

class VenueMapItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

    fun bind(
        listItem: VenueItem,
        onVenueClickListener: (VenueDomainModel) -> Unit,
        eventColors: EventColorsDomainModel,
    ) {
        // Color.parseColor throws IllegalArgumentException when mainColor is not a recognised
        // color string.
        val mainColor = Color.parseColor(eventColors.mainColor)

        itemView.findViewById<TextView>(ViewIds.itemVenueName).text = listItem.venue.name

        setDistance(listItem.venue.distanceInKilometers)

        // Both branches set the background because holders are recycled, and a reused row would
        // otherwise keep an old tint. Alpha 100 out of 255 gives the main color at about 39%
        // opacity.
        if (listItem is VenueItem.Selected) {
            itemView.findViewById<ConstraintLayout>(ViewIds.itemVenueContainer)
                .setBackgroundColor(ColorUtils.setAlphaComponent(mainColor, 100))
        } else {
            itemView.findViewById<ConstraintLayout>(ViewIds.itemVenueContainer)
                .setBackgroundColor(Color.WHITE)
        }

        // Each bind replaces the listener, so a recycled row reports the venue it currently shows.
        itemView.setOnClickListener {
            onVenueClickListener.invoke(listItem.venue)
        }
    }

    fun setDistance(distance: Double?) {
        itemView.findViewById<TextView>(ViewIds.itemVenueDistance).text =
            if (distance != null) "%.1f KM".format(distance) else ""
    }
}
