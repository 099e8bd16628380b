/*
 * Binds one of the current user's own messages in an inbox thread. bind applies optional event
 * colors, toggles the date section header, fills in the text and time, and passes the delivery
 * state to bindState. bindState dims pending messages. For unsent messages it shows the resend
 * controls and makes the whole row clickable, which sends the stored message to the callbacks.
 */
package app.inbox.ui

import app.inbox.ui.InboxThreadAdapter.InboxThreadCallbacks
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import app.datetime.DateFormatter
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.inbox.InboxMessageState
import inbox.InboxMessageDomainModel
import inbox.InboxMessageListItem
import kotlinx.android.synthetic.main.item_my_message.view.*

class MyMessageViewHolder(view: View) : InboxViewHolder(view) {

    // Both fields are set only in bind and read by the resend click, so bind must run before a
    // NOT_SENT row can be tapped.
    private lateinit var _callbacks: InboxThreadCallbacks
    private lateinit var _message: InboxMessageDomainModel

    override fun setMessage(message: String) {
        itemView.message.text = message
    }

    override fun setTimestamp(timestamp: String) {
        // Read on each call, so the time follows the device's current 12/24-hour setting.
        val is24 = DateFormat.is24HourFormat(itemView.context)
        val timeFormatted = DateFormatter.formatTime(timestamp, is24)
        itemView.timestamp.text = timeFormatted
    }

    fun bind(
        item: InboxMessageListItem?,
        callbacks: InboxThreadCallbacks,
        colors: EventColorsDomainModel?
    ): Unit? = item?.let {
        // With null colors nothing is reset, so a recycled holder keeps whatever tint and text
        // colors it had before; parseColor throws on a string it cannot parse.
        colors?.let { eventColors ->
            val mainColor = Color.parseColor(eventColors.mainColor)
            val mainTextColor = Color.parseColor(eventColors.mainTextColor)
            itemView.bubbleDrawable.backgroundTintList =
                ColorStateList.valueOf(mainColor)
            itemView.message.setTextColor(mainTextColor)
            itemView.timestamp.setTextColor(mainTextColor)
        }

        if (item.hasSection) {
            itemView.my_message_section_text_view.makeVisible()
        } else {
            itemView.my_message_section_text_view.makeGone()
        }
        itemView.my_message_section_text_view.text = formatDate(item.message.createdAt)
        this._message = item.message
        this._callbacks = callbacks
        setMessage(item.message.message)
        setTimestamp(item.message.createdAt)
        bindState(item.message.state)
    }

    private fun onResendClicked(view: View) {
        _callbacks.onItemClicked(_message)
    }

    // Every branch sets the alpha, the resend group's visibility and the click listener, so a
    // reused holder never carries over another message's state.
    fun bindState(state: InboxMessageState) {
        when (state) {
            InboxMessageState.PENDING -> {
                itemView.bubbleDrawable.alpha = 0.5f
                itemView.my_message_resend_group.makeGone()
                itemView.setOnClickListener(null)
            }
            InboxMessageState.NOT_SENT -> {
                itemView.my_message_resend_group.makeVisible()
                itemView.bubbleDrawable.alpha = 1.0f
                itemView.setOnClickListener(::onResendClicked)
            }
            InboxMessageState.SENT -> {
                itemView.bubbleDrawable.alpha = 1.0f
                itemView.my_message_resend_group.makeGone()
                itemView.setOnClickListener(null)
            }
        }
    }
}
