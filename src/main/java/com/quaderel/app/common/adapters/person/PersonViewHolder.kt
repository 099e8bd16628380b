/*
 * Fills one person row with a section letter, shown only on rows that start a section, and a
 * PersonView that reports taps through the callback passed to bind.
 */
package com.quaderel.app.common.adapters.person

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.common.IPerson
import pl.icevents.events.R
import user.usecase.PersonListItem

/**
 * One row of a people list (R.layout.item_person): an optional section letter above a [PersonView].
 * Shared by [PersonListAdapter], [PersonAdapter] and the attendees list.
 */
class PersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: PersonListItem, onPersonClick: (IPerson) -> Unit) {
        val sectionTitle = itemView.findViewById<TextView>(R.id.item_person_section_title_text_view)
        // The letter is the first character of the department, so "sales" shows "S". A null or
        // empty department gives null, which hides the title even when hasSection is set.
        val letter = item.person.department?.firstOrNull()
        if (item.hasSection && letter != null) {
            sectionTitle.text = letter.uppercaseChar().toString()
            sectionTitle.makeVisible()
        } else {
            // The title is hidden explicitly so that a recycled row keeps no letter from an
            // earlier item.
            sectionTitle.makeGone()
        }
        itemView.findViewById<PersonView>(R.id.personView).apply {
            setPerson(item.person, true)
            setOnViewClickListener { onPersonClick(item.person) }
        }
    }
}
