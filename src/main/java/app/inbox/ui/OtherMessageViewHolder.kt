/*
 * Binds a message from another participant in an inbox thread. bind stores the callbacks, toggles
 * the date section header, and fills in the text and localized time. bindUser then shows the
 * sender's avatar and forwards taps on it to the callbacks' onPersonClicked.
 */
package app.inbox.ui

import app.inbox.ui.InboxThreadAdapter.InboxThreadCallbacks
import android.text.format.DateFormat
import android.view.View
import app.datetime.DateFormatter
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.user.UserDomainModel
import inbox.InboxMessageListItem
import kotlinx.android.synthetic.main.item_someones_message.view.*

class OtherMessageViewHolder(view: View) : InboxViewHolder(view) {

    // Set in bind and read when the avatar is tapped, so a holder must go through bind before the
    // listener set by bindUser fires.
    private lateinit var _callbacks: InboxThreadCallbacks

    override fun setMessage(message: String) {
        itemView.message.text = message
    }

    override fun setTimestamp(timestamp: String) {
        // Checked on every call, so the time follows the device's current 12/24-hour setting.
        val is24 = DateFormat.is24HourFormat(itemView.context)
        val timeFormatted = DateFormatter.formatTime(timestamp, is24)
        itemView.timestamp.text = timeFormatted
    }

    // A null item skips all binding and returns null.
    fun bind(item: InboxMessageListItem?, callbacks: InboxThreadCallbacks): Unit? = item?.let {
        this._callbacks = callbacks
        if (item.hasSection) {
            itemView.someones_message_section_text_view.makeVisible()
        } else {
            itemView.someones_message_section_text_view.makeGone()

        }
        itemView.someones_message_section_text_view.text = formatDate(item.message.createdAt)
        setMessage(item.message.message)
        setTimestamp(item.message.createdAt)
        bindUser(item.message.user)
    }

    fun bindUser(user: UserDomainModel) {
        itemView.avatarView.setPersonAvatar(user)
        itemView.avatarView.setOnClickListener {
            onUserClicked(user, it)
        }
    }

    private fun onUserClicked(user: UserDomainModel, view: View) {
        _callbacks.onPersonClicked(user)
    }

}
