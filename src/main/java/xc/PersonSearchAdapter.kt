/*
 * Shows person search results from submitted lists, inflating the person row layout and binding
 * each attendee's person and the click listener into a PersonSearchViewHolder. The section title
 * view in that layout is hidden once when each holder is created. Submitted lists are diffed with
 * the shared callback, matching people by id and comparing first name, department, nickname and
 * position.
 */
package xc

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.extension.makeGone as gone
import com.quaderel.app.ui.global.search.SearchItem as SearchResult
import com.quaderel.app.ui.global.search.viewholder.PersonSearchViewHolder
import com.quaderel.domain.common.IPerson
import pl.icevents.events.R

/**
 * List-based person search; submitted items must all be SearchResult.Attendee or the unchecked
 * casts throw.
 */
class PersonSearchAdapter(
    private val _onPersonClickListener: (IPerson) -> Unit
) : ListAdapter<SearchResult, PersonSearchViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PersonSearchViewHolder, position: Int) {
        val item = getItem(position) as SearchResult.Attendee
        // Bind receives the person, typed as IPerson, together with the listener that gets that
        // person on click.
        holder.bind(item.person, _onPersonClickListener)
    }

    override fun onBindViewHolder(holder: PersonSearchViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payload contents are never inspected; both branches bind the whole row.
        if (payloads.isNotEmpty()) {
            val item = getItem(position) as SearchResult.Attendee
            holder.bind(item.person, _onPersonClickListener)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonSearchViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_person, parent, false)

        // Runs once per created holder, not on each bind, so a recycled holder still has the title
        // gone.
        view.findViewById<TextView>(R.id.item_person_section_title_text_view).gone()

        return PersonSearchViewHolder(view)
    }

    companion object {
        private val diffCallback = object: DiffUtil.ItemCallback<SearchResult>() {
            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // A row is rebound only when one of these four fields differs; e.g. two results
                // with the same id and these four values equal leave the row untouched.
                return (oldItem as SearchResult.Attendee).person.firstName == (newItem as SearchResult.Attendee).person.firstName &&
                    oldItem.person.department == newItem.person.department &&
                    oldItem.person.nickname == newItem.person.nickname &&
                    oldItem.person.position == newItem.person.position
            }

            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Identity is the person id, so a reordered list moves rows instead of recreating
                // them.
                return (oldItem as SearchResult.Attendee).person.id == (newItem as SearchResult.Attendee).person.id
            }

        }
    }
}
