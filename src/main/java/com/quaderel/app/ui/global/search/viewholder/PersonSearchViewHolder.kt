/*
 * Binds one person row in search results. It hands the person to the PersonView and routes that
 * view's clicks to the listener. A null person leaves the row exactly as it was before.
 */
package com.quaderel.app.ui.global.search.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.common.IPerson
import pl.icevents.events.R

class PersonSearchViewHolder(item: View) : RecyclerView.ViewHolder(item) {

  fun bind(person: IPerson?, listener: (IPerson) -> Unit) = with(itemView) {
    person?.let {
      findViewById<PersonView>(R.id.personView).setPerson(it, true)
      findViewById<PersonView>(R.id.personView).setOnViewClickListener { listener(it) }
    }
  }

}
