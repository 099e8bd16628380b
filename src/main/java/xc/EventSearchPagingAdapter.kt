/*
 * Paged counterpart of the event search list: event results arrive in loaded pages and each is
 * bound, with the click listener, into an EventSearchViewHolder. The companion's callback diffs
 * successive pages, matching events by id and treating them as unchanged while the title stays
 * equal. Each loaded item must be an EventResult, since the casts are unchecked.
 */
package xc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.global.search.SearchItem as SearchResult
import com.quaderel.app.ui.global.search.viewholder.EventSearchViewHolder
import com.quaderel.domain.event.model.EventDomainModel
import pl.icevents.events.R

class EventSearchPagingAdapter(
    private val _onEventClickListener: (EventDomainModel) -> Unit
) : PagedListAdapter<SearchResult, EventSearchViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: EventSearchViewHolder, position: Int) {
        // The cast requires the item at this position to be a loaded EventResult.
        val item = getItem(position) as SearchResult.EventResult
        holder.bind(item.event, _onEventClickListener)
    }

    override fun onBindViewHolder(holder: EventSearchViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list still triggers a full bind, the same work the plain overload
        // does.
        if (payloads.isNotEmpty()) {
            val item = getItem(position) as SearchResult.EventResult
            holder.bind(item.event, _onEventClickListener)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventSearchViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_event_search, parent, false)
        return EventSearchViewHolder(view)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Changes outside the title do not count as changed content, so such rows are not
                // rebound.
                return (oldItem as SearchResult.EventResult).event.title == (newItem as SearchResult.EventResult).event.title
            }

            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return (oldItem as SearchResult.EventResult).event.id == (newItem as SearchResult.EventResult).event.id
            }
        }
    }
}
