/*
 * Feeds check-in rows to a RecyclerView and inflates the user-with-checkbox layout for each row.
 * DiffUtil compares CheckInUserListItem lists, and for a changed row getChangePayload asks
 * UIMapper for a diff. The payload bind does a full bind first, then casts the first payload to a
 * list of CheckInItem and hands it to the holder's update. Taps go back through the listener given
 * at construction.
 */
package app.checkin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import checkin.CheckInUserListItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R

internal class UserCheckInAdapter(
    _onCheckedChangeListener: (UserDomainModel, Boolean) -> Unit
) : ListAdapter<CheckInUserListItem, UserCheckInViewHolder>(DIFF_CALLBACK) {

    private val onCheckedChangeListener = _onCheckedChangeListener

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CheckInUserListItem>() {
            // A change to the check-in flag or the section flag makes the rows different items, so
            // that change is handled as a remove plus an insert and never reaches
            // getChangePayload.
            override fun areItemsTheSame(oldItem: CheckInUserListItem, newItem: CheckInUserListItem): Boolean = oldItem.user.isSameUser(newItem.user) && oldItem.user.isCheckedIn == newItem.user.isCheckedIn && oldItem.hasSection == newItem.hasSection

            // Contents are compared on the whole user and the section flag, so a change to any
            // displayed field marks the row as changed.
            override fun areContentsTheSame(oldItem: CheckInUserListItem, newItem: CheckInUserListItem): Boolean = oldItem.user == newItem.user && oldItem.hasSection == newItem.hasSection

            // Whatever UIMapper returns here arrives in the three-argument onBindViewHolder, which
            // casts it to a List of CheckInItem.
            override fun getChangePayload(oldItem: CheckInUserListItem, newItem: CheckInUserListItem): Any? =
                UIMapper.getAgendaItemDiffs(oldItem, newItem)
        }
    }

    override fun onBindViewHolder(holder: UserCheckInViewHolder, position: Int) {
        val checkInUserListItem = getItem(position)
        if (checkInUserListItem != null) {
            holder.bind(checkInUserListItem, onCheckedChangeListener)
        }
    }

    override fun onBindViewHolder(holder: UserCheckInViewHolder, position: Int, payloads: MutableList<Any>) {
        // The full bind always runs first, so the row shows current data even before any payload
        // is applied.
        onBindViewHolder(holder, position)

        if (payloads.isNotEmpty()) {
            // Only the first payload in the list is applied.
            val update: List<CheckInItem> = payloads[0] as List<CheckInItem>
            holder.update(update)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCheckInViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_user_with_checkbox,
            parent,
            false
        )
        return UserCheckInViewHolder(view)
    }
}
