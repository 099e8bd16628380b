/*
 * Fills one category row with the name, the venue count in parentheses and an icon tinted with the
 * event's main color, and sends taps on the whole row to the listener with this row's item.
 */
package com.quaderel.app.ui.event.venues

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R
import venues.VenuesCategoryWithCountDomainModel as VenuesCategoryWithCount

class VenuesCategoryViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    fun bind(
        categoryWithCount: VenuesCategoryWithCount,
        eventColors: EventColorsDomainModel,
        onCategoryClickListener: (VenuesCategoryWithCount) -> Unit
    ) {
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        itemView.setOnClickListener {
            onCategoryClickListener(categoryWithCount)
        }

        // Clips the layout's children to its outline, for example to its rounded background shape.
        itemView.findViewById<ConstraintLayout>(R.id.venues_category_layout).clipToOutline = true

        // Color.parseColor throws IllegalArgumentException if mainColor is not a valid color
        // string such as "#RRGGBB".
        itemView.findViewById<ImageView>(R.id.venues_category_icon_image_view).imageTintList =
            ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))

        itemView.findViewById<TextView>(R.id.venues_category_name_text_view).text = categoryWithCount.category.name

        // A count of 12 shows as "(12)". Views are looked up again on every bind.
        itemView.findViewById<TextView>(R.id.venues_category_count_text_view).text = "(${categoryWithCount.venuesCount})"
    }
}
