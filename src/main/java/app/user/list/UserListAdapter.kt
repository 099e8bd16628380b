/*
 * Shows a paged list of users, matching rows by id and comparing their content by full equality.
 * Both bind paths look up the item and pass it with the click listener to the holder's bind. A
 * payload update therefore redraws the whole row, the same as a full bind.
 */
package app.user.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R

internal class UserListAdapter(_onClickListener: (UserDomainModel) -> Unit) : PagedListAdapter<UserDomainModel, UserViewHolder>(DIFF_CALLBACK) {

    private val onClickListener = _onClickListener

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserDomainModel>() {
            override fun areItemsTheSame(oldItem: UserDomainModel, newItem: UserDomainModel): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UserDomainModel, newItem: UserDomainModel): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // getItem gives null for a position that has not loaded yet, and the !! turns that into a
        // NullPointerException, so this bind relies on the item being present.
        val person = getItem(position)!!
        holder.bind(person, onClickListener)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int, payloads: MutableList<Any>) {
        // The payload contents are not read; any payload just triggers the same full bind.
        if (payloads.isNotEmpty()) {
            val person = getItem(position)!!
            holder.bind(person, onClickListener)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_user,
            parent,
            false
        )
        return UserViewHolder(view)
    }
}
