/*
 * Shows paged check-in user search results as rows inflated from a layout with a checkbox, handing
 * each row's user and the click listener to a UserSearchViewHolder. Loaded pages are diffed with
 * one shared callback: users match by id and count as unchanged while first name, department,
 * nickname and position stay equal. Every loaded item must be a CheckInUserResult, because binding
 * and diffing cast without checking.
 */
package xc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.global.search.SearchItem as SearchResult
import com.quaderel.app.ui.global.search.viewholder.UserSearchViewHolder
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R

class CheckInUserSearchPagingAdapter(
    private val _onUserClickListener: (UserDomainModel) -> Unit
) : PagedListAdapter<SearchResult, UserSearchViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: UserSearchViewHolder, position: Int) {
        val item = getItem(position) as SearchResult.CheckInUserResult
        holder.bind(item.user, _onUserClickListener)
    }

    override fun onBindViewHolder(holder: UserSearchViewHolder, position: Int, payloads: MutableList<Any>) {
        // Both branches end in the same full bind, so payload contents are never read; an empty
        // list goes through the plain overload.
        if (payloads.isNotEmpty()) {
            val item = getItem(position) as SearchResult.CheckInUserResult
            holder.bind(item.user, _onUserClickListener)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserSearchViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_user_with_checkbox, parent, false)
        return UserSearchViewHolder(view)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Only these four fields decide whether a row is rebound; an update touching any
                // other user field leaves the old row content.
                return (oldItem as SearchResult.CheckInUserResult).user.firstName == (newItem as SearchResult.CheckInUserResult).user.firstName &&
                    oldItem.user.department == newItem.user.department &&
                    oldItem.user.nickname == newItem.user.nickname &&
                    oldItem.user.position == newItem.user.position
            }

            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Same id means the same row, so DiffUtil updates or moves it instead of removing
                // and reinserting it.
                return (oldItem as SearchResult.CheckInUserResult).user.id == (newItem as SearchResult.CheckInUserResult).user.id
            }
        }
    }
}
