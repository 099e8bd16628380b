/*
 * Shows PersonListItem rows in a RecyclerView, each inflated from item_person and bound by
 * PersonViewHolder together with the click callback given to the constructor. ListAdapter diffs
 * each submitted list with DIFF_CALLBACK: rows are matched by person id, then their shown fields
 * are compared to decide which rows to redraw.
 */
package com.quaderel.app.ui.event.attendees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.common.adapters.person.PersonViewHolder
import com.quaderel.domain.common.IPerson
import pl.icevents.events.R
import user.usecase.PersonListItem

class AttendeesAdapter(private val onClickListener: (IPerson) -> Unit) :
    ListAdapter<PersonListItem, PersonViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_person, parent, false)
        return PersonViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val personWithIndex=
            getItem(position)
        if (personWithIndex !=null) {
            holder.bind(personWithIndex, onClickListener)
        }
    }

    /**
     * Payloads are ignored, so even a partial change notification rebinds the whole row through
     * the two-argument overload above.
     */
    override fun onBindViewHolder(holder: PersonViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PersonListItem>() {
            // Rows with the same person id count as one item, so DiffUtil can report a reordered
            // person as a move instead of a removal plus an insert.
            override fun areItemsTheSame(
                oldItem: PersonListItem,
                newItem: PersonListItem
            ): Boolean =
                oldItem.person.id == newItem.person.id

            // Called only for rows whose ids match. A change in hasSection or in any person field
            // listed here causes a rebind, while a change to a field not compared here leaves the
            // row as it was drawn.
            override fun areContentsTheSame(
                oldItem: PersonListItem,
                newItem: PersonListItem
            ): Boolean =
                oldItem.hasSection == newItem.hasSection &&
                        oldItem.person.firstName == newItem.person.firstName &&
                        oldItem.person.department == newItem.person.department &&
                        oldItem.person.position== newItem.person.position &&
                        oldItem.person.nickname == newItem.person.nickname &&
                        oldItem.person.picture == newItem.person.picture &&
                        oldItem.person.tags == newItem.person.tags

        }
    }
}
