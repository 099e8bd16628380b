/*
 * Paged counterpart of the person search list: attendee results arrive in loaded pages and each
 * person is bound, with the click listener, into a PersonSearchViewHolder built from the person
 * row layout. The section title view is hidden when a holder is created. Successive pages are
 * diffed by person id, and content counts as equal while first name, department, nickname and
 * position all match.
 */
package xc

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.extension.makeGone as gone
import com.quaderel.app.ui.global.search.SearchItem as SearchResult
import com.quaderel.app.ui.global.search.viewholder.PersonSearchViewHolder
import com.quaderel.domain.common.IPerson
import pl.icevents.events.R

/**
 * Paged person search list; every loaded item must be a SearchResult.Attendee, as bind and
 * diff cast without checking.
 */
class PersonSearchPagingAdapter(
    private val _onPersonClickListener: (IPerson) -> Unit
) : PagedListAdapter<SearchResult, PersonSearchViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PersonSearchViewHolder, position: Int) {
        // The item at this position must be a loaded Attendee for the cast to pass.
        val item = getItem(position) as SearchResult.Attendee
        holder.bind(item.person, _onPersonClickListener)
    }

    override fun onBindViewHolder(holder: PersonSearchViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any payload leads to the same full bind as the empty case, which delegates to the
        // two-argument overload.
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

        // Hiding happens at creation only, so it holds for every later bind of this holder.
        view.findViewById<TextView>(R.id.item_person_section_title_text_view).gone()

        return PersonSearchViewHolder(view)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Fields other than these four are ignored, so changing only them does not refresh
                // the row.
                return (oldItem as SearchResult.Attendee).person.firstName == (newItem as SearchResult.Attendee).person.firstName &&
                    oldItem.person.department == newItem.person.department &&
                    oldItem.person.nickname == newItem.person.nickname &&
                    oldItem.person.position == newItem.person.position
            }

            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Equal ids mark the same person, letting DiffUtil keep the row and only check its
                // contents.
                return (oldItem as SearchResult.Attendee).person.id == (newItem as SearchResult.Attendee).person.id
            }
        }
    }
}
