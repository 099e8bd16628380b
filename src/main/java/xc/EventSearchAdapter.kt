/*
 * Lists event search results from submitted lists, binding each event and the click listener into
 * an EventSearchViewHolder inflated from the event search layout. Submitted lists are diffed by
 * the shared callback, where events match by id and their content by title alone. Every item must
 * be an EventResult, as binding and diffing cast without checking.
 */
package xc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.ui.global.search.SearchItem as SearchResult
import com.quaderel.app.ui.global.search.viewholder.EventSearchViewHolder
import com.quaderel.domain.event.model.EventDomainModel
import pl.icevents.events.R

class EventSearchAdapter(
    private val _onEventClickListener: (EventDomainModel) -> Unit
) : ListAdapter<SearchResult, EventSearchViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: EventSearchViewHolder, position: Int) {
        val item = getItem(position) as SearchResult.EventResult
        holder.bind(item.event, _onEventClickListener)
    }

    override fun onBindViewHolder(holder: EventSearchViewHolder, position: Int, payloads: MutableList<Any>) {
        // Either branch performs a full bind, so whatever the payloads hold is ignored.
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
        private val diffCallback = object: DiffUtil.ItemCallback<SearchResult>() {
            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // The title alone is compared, so an event whose other fields change under the
                // same title keeps its old row.
                return (oldItem as SearchResult.EventResult).event.title == (newItem as SearchResult.EventResult).event.title
            }

            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return (oldItem as SearchResult.EventResult).event.id == (newItem as SearchResult.EventResult).event.id
            }

        }
    }
}
