/*
 * Shows a vertical list of category rows, where each row shows a category's name and an icon
 * tinted with the event's main colour. Tapping a row passes that category to the click callback.
 * The adapter has no diffing: it counts and indexes whatever list is currently assigned to
 * categories, and every assignment redraws all rows.
 */
package com.quaderel.app.ui.event.jalvetec

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import audiovisual.model.JalveTecCategoryDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlin.properties.Delegates
import pl.icevents.events.R

class JalveTecCategoriesAdapter(
        private val _eventColors: EventColorsDomainModel,
        private val _onCategoryClickListener: (category: JalveTecCategoryDomainModel) -> Unit
) : RecyclerView.Adapter<JalveTecCategoriesAdapter.JalveTecCategoryViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so every visible row is
     * rebound rather than only the rows that changed.
     */
    var categories: List<JalveTecCategoryDomainModel> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: JalveTecCategoryViewHolder, position: Int) {
        // Indexes the current list directly. The colours and the callback are passed in on every
        // bind, so any holder can be reused for any category.
        holder.bind(categories[position], _eventColors, _onCategoryClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JalveTecCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audio_visuals_category, parent, false)
        return JalveTecCategoryViewHolder(view)
    }

    class JalveTecCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(category: JalveTecCategoryDomainModel,
                 eventColors: EventColorsDomainModel,
                 onClickListener: (category: JalveTecCategoryDomainModel) -> Unit) {
            // Color.parseColor throws IllegalArgumentException when mainColor is not a valid
            // colour string, so a bad event colour fails while the row is being bound.
            val mainColor = Color.parseColor(eventColors.mainColor)

            itemView.findViewById<TextView>(ViewIds.categoryTitle).text = category.name

            // SRC_IN keeps the icon's alpha shape but replaces its colour with mainColor.
            itemView.findViewById<ImageView>(ViewIds.categoryIcon).setColorFilter(mainColor, PorterDuff.Mode.SRC_IN)

            // The listener is replaced on each bind, so a recycled row reports the category it
            // currently shows, not the one it showed before.
            itemView.setOnClickListener { onClickListener(category) }
        }
    }
}
