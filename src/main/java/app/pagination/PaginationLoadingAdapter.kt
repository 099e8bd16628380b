/*
 * Supplies the loading row for paginated lists: onCreateViewHolder inflates
 * item_pagination_loading into a PaginationLoadingViewHolder, and binding does nothing.
 */
package app.pagination

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.adapter.LoadingAdapter
import pl.icevents.events.R

class PaginationLoadingAdapter : LoadingAdapter {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_pagination_loading, parent, false)
        return PaginationLoadingViewHolder(itemView)
    }

    /**
     * Left empty because the loading row shows no item data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
