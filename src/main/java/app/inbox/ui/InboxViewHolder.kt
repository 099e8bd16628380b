/*
 * Base holder for inbox rows: subclasses set the message text and timestamp, and formatDate turns
 * a date string into a relative label.
 */
package app.inbox.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormatter
import app.datetime.DateLabel
import pl.icevents.events.R

sealed class InboxViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun setMessage(message: String)

    abstract fun setTimestamp(timestamp: String)

    protected fun formatDate(date: String): String {
        // The string is parsed to epoch millis and then classified; Today and the Tomorrow case
        // become string resources, while same-year and other-year dates keep the label's
        // preformatted text.
        val label = DateFormatter
            .parseTimeMillis(date)
            .let { DateFormatter.toDateLabel(it) }

        return when (label) {
            is DateLabel.Today -> {
                itemView.context.resources.getString(R.string.time_today)
            }
            is DateLabel.Tomorrow -> {
                // toDateLabel gives Tomorrow for the day before today, shown as time_yesterday.
                itemView.context.resources.getString(R.string.time_yesterday)
            }
            is DateLabel.SameYear -> {
                label.formattedDate
            }
            is DateLabel.AnotherYear -> {
                label.formattedDate
            }
        }
    }

}
