/*
 * Shows a paged list of discussion posts, each with its message, an author avatar or an anonymous
 * placeholder, a relative creation time, a like count and a like state. DiffUtil matches rows by
 * post id and compares message, timestamp, like count and like flag. When a row's contents differ,
 * getChangePayload asks UIMapper for a list of PostChange values, and the three-argument
 * onBindViewHolder applies only those to the existing holder. Every click is passed to the host's
 * Callbacks; the adapter decides nothing itself.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormatter
import app.datetime.RelativeTime
import app.alrenor.AlreNorPostDomainModel as AlreNorPost
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R

class AlreNorAdapter(
    private val _hostCallbacks: Callbacks
) : PagedListAdapter<AlreNorPost, PostViewHolder>(DIFF_CALLBACK) {

    /**
     * Implemented by the host screen; each click handled in a row ends in one of these three
     * calls.
     */
    interface Callbacks {
        fun onUserClicked(userId: String)
        fun onLikeClicked(postId: Int, isLiked: Boolean)
        fun onOptionsClicked(postId: Int, user: UserDomainModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_session_discussion, parent, false)
        return PostViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: PostViewHolder,
        position: Int
    ) {
        // PagedListAdapter returns null for a placeholder position that is not loaded yet; the
        // holder is then left as it was.
        getItem(position)?.let { post ->
            holder.messageView.text = post.message

            // Both branches set the options button's visibility, so a recycled row cannot keep the
            // other branch's state. Anonymous posts get a fixed title, blank initials and no
            // options.
            post.user?.let { user ->
                holder.discussionAvatarLayout.setPerson(user)
                holder.discussionAvatarLayout.setOnAvatarClickListener {
                    _hostCallbacks.onUserClicked(post.user!!.id)
                }
                holder.discussionOptionsButton.makeVisible()
            } ?: run {
                holder.discussionAvatarLayout.setUserName(
                    holder.itemView.resources.getString(R.string.session_question_anonymous_post_title),
                    ""
                )
                holder.discussionAvatarLayout.setAvatarInitials(" ", " ")
                holder.discussionOptionsButton.makeGone()
            }


            holder.discussionAvatarLayout.setDate(formatTime(post.createdAtTimestamp, holder.itemView.context))

            // The like count, not a date, is written into dateView.
            holder.dateView.text = post.likesCount.toString()
            if (post.isLiked) {
                holder.discussionLikeButtonFilled.makeVisible()
            } else {
                holder.discussionLikeButtonFilled.makeGone()
            }
            // The filled button, visible only when the post is liked, reports false. optionsButton
            // reports true, so the host receives the new like state.
            holder.discussionLikeButtonFilled.setOnClickListener { _hostCallbacks.onLikeClicked(post.id, false) }
            holder.optionsButton.setOnClickListener { _hostCallbacks.onLikeClicked(post.id, true) }
            // The options button is hidden for anonymous posts, so through the UI this listener
            // fires only when user is set.
            holder.discussionOptionsButton.setOnClickListener { _hostCallbacks.onOptionsClicked(post.id, post.user!!) }
        }
    }

    /**
     * A non-empty payload list is read as the List<PostChange> made by getChangePayload, and only
     * its first entry is applied. An empty list means a full bind.
     */
    override fun onBindViewHolder(holder: PostViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val changes = payloads[0] as List<PostChange>
            changes.forEach { change ->
                applyChange(holder, change)
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Passes the raw creation timestamp to DateFormatter.toRelativeTime and turns each result kind
     * into text. Now gives a fixed string, minutes and hours fill their templates, and Formatted
     * uses its date string unchanged.
     */
    private fun formatTime(postTimeStamp: Long, context: Context): String {
        val timeDiff = postTimeStamp
        return when (val relativeTime = DateFormatter.toRelativeTime(timeDiff)) {
            is RelativeTime.Now -> {
                context.resources.getString(R.string.time_just_now_uppercase)
            }

            is RelativeTime.MinutesAgo -> {
                context.resources.getString(R.string.time_duration_minutes)
                    .format(relativeTime.minutes)
            }

            is RelativeTime.HoursAgo -> {
                context.getString(R.string.time_duration_hours, relativeTime.hours)
                    .format()
            }

            is RelativeTime.Formatted -> {
                relativeTime.formattedDate
            }
        }
    }

    /**
     * Each PostChange kind updates only the views it covers; the others keep their current
     * content.
     */
    private fun applyChange(holder: PostViewHolder, change: PostChange) {
        when (change) {
            is PostChange.MessageChange -> {
                holder.messageView.text = change.message
            }

            is PostChange.DateChange -> {
                holder.discussionAvatarLayout.setDate(formatTime(change.createdAt, holder.itemView.context))
            }

            is PostChange.UserChange -> {
                change.user?.let { user ->
                    holder.discussionAvatarLayout.setPerson(user)
                    holder.discussionAvatarLayout.setOnAvatarClickListener { _hostCallbacks.onUserClicked(user.id) }
                    // This path has no post object, so the post is looked up by the holder's
                    // position at click time. NO_POSITION, for a holder detached or awaiting
                    // layout, makes the click do nothing.
                    holder.discussionOptionsButton.setOnClickListener {
                        val position = holder.adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            getItem(position)?.let { post -> _hostCallbacks.onOptionsClicked(post.id, user) }
                        }
                    }
                    holder.discussionOptionsButton.makeVisible()
                } ?: run {
                    holder.discussionAvatarLayout.setUserName(
                        holder.itemView.resources.getString(R.string.session_question_anonymous_post_title),
                        ""
                    )
                    holder.discussionAvatarLayout.setAvatarInitials(" ", " ")
                    holder.discussionOptionsButton.makeGone()
                }
            }

            is PostChange.LikeChange -> {
                holder.dateView.text = change.likesCounter.toString()
                if (change.isLiked) {
                    holder.discussionLikeButtonFilled.makeVisible()
                } else {
                    holder.discussionLikeButtonFilled.makeGone()
                }
            }
        }
    }

    companion object {
        /**
         * Drives the list diffing: rows are matched by id first, then compared on four fields. The
         * author is not among them.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AlreNorPost>() {
            override fun areContentsTheSame(
                oldItem: AlreNorPost,
                newItem: AlreNorPost
            ) =
                oldItem.message == newItem.message &&
                        oldItem.createdAtTimestamp == newItem.createdAtTimestamp &&
                        oldItem.likesCount == newItem.likesCount &&
                        oldItem.isLiked == newItem.isLiked

            // Rows with the same id are treated as one row, so a changed post is updated in place
            // rather than replaced.
            override fun areItemsTheSame(
                oldItem: AlreNorPost,
                newItem: AlreNorPost
            ) = oldItem.id == newItem.id

            // Called only for rows that have the same id but different contents; its result
            // reaches onBindViewHolder as payloads[0].
            override fun getChangePayload(
                oldItem: AlreNorPost,
                newItem: AlreNorPost
            ): Any? =
                UIMapper.getAlreNorDiffs(oldItem, newItem)
        }
    }

}
