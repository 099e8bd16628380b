package com.quaderel.app.common.adapters.person

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.common.IPerson
import pl.icevents.events.R
import user.usecase.PersonListItem

/**
 * A plain (not paged) list of people, e.g. session speakers or a partner's contact persons.
 * The list is replaced with [setItemList]; the caller notifies the change itself.
 * A tap on a person calls [onPersonClick].
 */
class PersonAdapter(
    private var items: List<PersonListItem>,
    private val onPersonClick: (IPerson) -> Unit
) : RecyclerView.Adapter<PersonViewHolder>() {

    fun setItemList(items: List<PersonListItem>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)
        return PersonViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        holder.bind(items[position], onPersonClick)
    }

    override fun getItemCount(): Int = items.size
}
