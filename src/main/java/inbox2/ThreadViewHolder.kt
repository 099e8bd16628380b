/*
 * Fills one inbox row from an InboxItemUIModel, either all at once through bind or one field at a
 * time through the setters that ThreadAdapter calls for partial updates. bind must run before
 * setName, because setName falls back on the stored thread's user when the name is null.
 */
package inbox2

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormatter
import app.datetime.RelativeTime
import app.navigation.directions.ViewIds
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.domain.user.UserDomainModel
import inbox.InboxItemUIModel
import pl.icevents.events.R

/**
 * Holds an inbox thread item [view]
 * and binds [InboxItemUIModel] data to its views.
 */
class ThreadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Set by bind and read only by setName; reading it before the first bind throws.
     */
    private lateinit var _thread: InboxItemUIModel

    fun bind(thread: InboxItemUIModel?, listener: (InboxItemUIModel) -> Unit): Unit? {

        // A null thread (a paging placeholder) leaves the row as it was, and the method returns
        // null instead of Unit.
        if (thread == null) {
            return null
        }

        _thread = thread

        // The listener captures this thread, so after a partial update, which does not call bind,
        // a click still passes the model from the last full bind.
        itemView.setOnClickListener {
            listener(thread)
        }

        setAvatar(thread.user)
        setName(thread.name)
        setMessage(thread.message)
        setTimestamp(thread.timestamp)
        itemView.findViewById<TextView>(ViewIds.inboxThreadTimestamp).text = formatTimestamp(thread.timestamp)
        // The text weight comes from isThreadActive: an inactive thread is shown in bold.
        updateTypeface(UIMapper.isThreadActive(thread))
        return Unit
    }

    /**
     * Returns text for a given [timestamp], based on how much time has passed
     * from current instant.
     */
    private fun formatTimestamp(timestamp: String): String {
        // The string is parsed to milliseconds and then classed, by its distance from now, into
        // one of four cases.
        val relativeTime =
            DateFormatter.toRelativeTime(DateFormatter.parseTimeMillis(timestamp))

        // Minutes fill a format string here, hours pass their value to getString, and older times
        // use the already formatted date.
        return when (relativeTime) {
            is RelativeTime.Now ->
                itemView.context.resources.getString(R.string.time_just_now_uppercase)
            is RelativeTime.MinutesAgo -> String.format(
                itemView.context.resources.getString(R.string.time_duration_minutes),
                relativeTime.minutes
            )
            is RelativeTime.HoursAgo ->
                String.format(
                    itemView.context.getString(R.string.time_duration_hours, relativeTime.hours)
                )
            is RelativeTime.Formatted -> relativeTime.formattedDate
        }
    }

    /**
     * Toggle bold text weight.
     */
    fun updateTypeface(isActive: Boolean) {
        // Name and message switch weight together, so the whole row is either bold or regular.
        if (!isActive) {
            itemView.findViewById<TextView>(ViewIds.inboxThreadName).typeface = Typeface.DEFAULT_BOLD
            itemView.findViewById<TextView>(ViewIds.inboxThreadMessage).typeface = Typeface.DEFAULT_BOLD
        } else {
            itemView.findViewById<TextView>(ViewIds.inboxThreadName).typeface = Typeface.DEFAULT
            itemView.findViewById<TextView>(ViewIds.inboxThreadMessage).typeface = Typeface.DEFAULT
        }
    }

    fun setAvatar(user: UserDomainModel?) {
        // With a user, the avatar is drawn from that user and the method returns early; otherwise
        // blank initials are shown.
        user?.let {
            itemView.findViewById<AvatarView>(ViewIds.inboxThreadAvatar).setPersonAvatar(it)
            return
        }
        itemView.findViewById<AvatarView>(ViewIds.inboxThreadAvatar).setInitials(" ", " ")
    }

    fun setMessage(message: String) {
        itemView.findViewById<TextView>(ViewIds.inboxThreadMessage).text = message
    }

    fun setName(name: String?) {
        // Fallback order is the given name, then the stored thread user's first name and
        // department, then the deleted-user string. For example, a null name with a user whose
        // firstName is A and department is B shows "A B".
        val result = name ?: (
            _thread.user?.let { user ->
                "${user.firstName} ${user.department}"
            } ?: itemView.context.getString(R.string.inbox_deleted_user)
            )

        itemView.findViewById<TextView>(ViewIds.inboxThreadName).text = result
    }

    fun setTimestamp(timestamp: String) {
        // The text is formatted on each call, so the relative time is only as fresh as the last
        // bind or timestamp change.
        itemView.findViewById<TextView>(ViewIds.inboxThreadTimestamp).text = formatTimestamp(timestamp)
    }

}
