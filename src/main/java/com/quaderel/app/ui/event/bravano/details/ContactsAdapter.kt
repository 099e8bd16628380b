/*
 * Feeds the list given at construction into ContactViewHolder rows, one row per item in list
 * order, with each row getting the same callbacks and colours. There is no diffing, and an empty
 * list shows no rows.
 */
package com.quaderel.app.ui.event.bravano.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.bravano.ContactItem
import pl.icevents.events.R

class ContactsAdapter(
    private var itemList: List<ContactItem>,
    private val _hostCallbacks: ContactHostCallbacks,
    private val _eventColors: EventColorsDomainModel
) : RecyclerView.Adapter<ContactViewHolder>() {

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(itemList[position], _hostCallbacks, _eventColors)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_exhibitor_contact, parent, false)
        )
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Implemented by the host; person and user clicks pass the tapped object, while the call
     * button passes only a user id.
     */
    interface ContactHostCallbacks {
        fun onUserUuidClicked(userUuid: String)
        fun onPersonClicked(person: IPerson)
        fun onUserClicked(user: UserDomainModel)
    }
}
