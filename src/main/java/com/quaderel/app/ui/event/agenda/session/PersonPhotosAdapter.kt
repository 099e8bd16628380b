/*
 * Shows photos of a capped number of people: assigning persons redraws the whole list, and the
 * count shown is limited by maxVisibleItems, three unless changed.
 */
package com.quaderel.app.ui.event.agenda.session

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.common.IPerson
import kotlin.properties.Delegates
import pl.icevents.events.R

class PersonPhotosAdapter : RecyclerView.Adapter<PersonPhotoViewHolder>() {

    var persons: List<IPerson> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    private var maxVisibleItems: Int = 3

    override fun onBindViewHolder(holder: PersonPhotoViewHolder, position: Int) {
        holder.bind(persons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonPhotoViewHolder = PersonPhotoViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_user_photo, parent, false)
    )

    /**
     * The new limit takes effect when RecyclerView next asks for the item count.
     */
    fun setMaxVisibleItems(value: Int) {
        maxVisibleItems = value
    }

    /**
     * The smaller of list size and limit: 5 persons with limit 3 show 3, and 2 persons show 2.
     */
    override fun getItemCount(): Int =
        if (persons.size < maxVisibleItems) persons.size else maxVisibleItems

}
