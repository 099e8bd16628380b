package com.quaderel.app.common.adapters.person

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.domain.common.IPerson
import pl.icevents.events.R
import user.usecase.PersonListItem

/**
 * A paged, alphabetically sectioned list of people (friends, recipients of a new conversation).
 * A row that starts a section shows the first letter of the person's last name above the person;
 * a tap on the person calls [onPersonClick].
 */
class PersonListAdapter(
    private val onPersonClick: (IPerson) -> Unit
) : PagedListAdapter<PersonListItem, PersonViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)
        return PersonViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // A placeholder (a page not loaded yet) leaves the recycled row as it is until it arrives.
        getItem(position)?.let { holder.bind(it, onPersonClick) }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PersonListItem>() {
            override fun areItemsTheSame(oldItem: PersonListItem, newItem: PersonListItem): Boolean =
                oldItem.person.id == newItem.person.id

            override fun areContentsTheSame(oldItem: PersonListItem, newItem: PersonListItem): Boolean =
                oldItem == newItem
        }
    }
}
