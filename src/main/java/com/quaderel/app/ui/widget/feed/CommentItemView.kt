/*
 * Renders one comment row in a feed. It inflates the comment layout into itself, and callers then
 * fill in the author name, avatar, relative timestamp and text, and switch between sent and unsent
 * styling. The view keeps no data of its own: every setter writes straight into child views
 * reached through synthetic layout references, so the inflation in init must run before any
 * setter. Click callbacks come in as plain lambdas. Name, date and text share one callback, while
 * reply, resend and avatar each get their own.
 */
package com.quaderel.app.ui.widget.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.user.UserDomainModel
import app.datetime.DateFormatter
import app.datetime.RelativeTime
import kotlinx.android.synthetic.main.layout_comment.view.*
import pl.icevents.events.R

class CommentItemView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    init {
        // Attaches the inflated layout with this view as its root, which is what lets the
        // synthetic child references below resolve.
        View.inflate(context, R.layout.layout_comment, this)
    }

    /**
     * Both branches show the text and hide the read-more view. Only the expanded branch raises
     * maxLines to 100; otherwise the line limit already on the text view stays in force.
     */
    fun showComment(commentText: String, expanded: Boolean) {
        if (expanded) {
            comment_content_text_view.text = commentText
            comment_content_text_view.maxLines = 100
            comment_content_text_view.makeVisible()
            comment_content_read_more_text_view.makeGone()
        } else {
            comment_content_text_view.text = commentText
            comment_content_text_view.makeVisible()
            comment_content_read_more_text_view.makeGone()
        }
    }

    fun setUserName(firstName: String, lastName: String) {
        // For example, first name "A" and last name "B" give "A B". An empty last name leaves a
        // trailing space.
        val nameAndSurname = String.format("%s %s", firstName, lastName)
        feedCommentUsername.text = nameAndSurname
    }

    fun setDate(timestamp: Long) {
        // Maps the formatter's result to a label. Now uses a fixed string, MinutesAgo and HoursAgo
        // put their count into a format resource, and Formatted shows the already formatted date
        // unchanged.
        feedCommentDate.text = when (val relativeTime = DateFormatter.toRelativeTime(timestamp)) {
            is RelativeTime.Now -> {
                resources.getString(R.string.time_just_now_uppercase)
            }
            is RelativeTime.MinutesAgo -> {
                String.format(
                    context.resources.getString(R.string.time_duration_minutes),
                    relativeTime.minutes
                )
            }
            is RelativeTime.HoursAgo -> {
                String.format(
                    context.getString(R.string.time_duration_hours, relativeTime.hours)
                )
            }
            is RelativeTime.Formatted -> {
                relativeTime.formattedDate
            }
        }
    }

    /**
     * An unsent comment swaps the reply button for the resend button and dims the info container
     * to half opacity. A sent one restores full opacity.
     */
    fun setHasBeenSentStatus(sent: Boolean) {
        if (sent) {
            comment_button.makeVisible()
            resend_button.makeGone()
            commentInfoContainer.alpha = 1f
        } else {
            resend_button.makeVisible()
            comment_button.makeGone()
            commentInfoContainer.alpha = 0.5f
        }
    }

    /**
     * The same listener goes on the name, the date and the text, so a tap on any of them calls it
     * once.
     */
    fun setOnCommentClickListener(listener: () -> Unit) {
        feedCommentUsername.setOnClickListener { listener() }
        feedCommentDate.setOnClickListener { listener() }
        comment_content_text_view.setOnClickListener { listener() }
    }

    fun setOnReplyClickListener(listener: () -> Unit) {
        comment_button.setOnClickListener { listener() }
    }

    fun setOnResendClickListener(listener: () -> Unit) {
        resend_button.setOnClickListener { listener() }
    }

    fun setOnUserClickListener(listener: () -> Unit) {
        commentAvatar.setOnClickListener { listener() }
    }

    fun setUserAvatar(user: UserDomainModel) {
        commentAvatar.setPersonAvatar(user)
    }
}
