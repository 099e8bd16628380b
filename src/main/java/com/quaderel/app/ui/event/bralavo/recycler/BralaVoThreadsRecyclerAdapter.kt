/*
 * Binds a paged list of discussion threads to RecyclerView rows and forwards row taps, likes and
 * profile requests to the host through ThreadCallbacks. PagedListAdapter diffs incoming pages with
 * ITEM_CALLBACK. When two items share an id but their contents differ, getChangePayload builds a
 * list of FeedItemChange entries, and the payload overload of onBindViewHolder applies those piece
 * by piece. A bind without a payload redraws the whole row. Each full bind also sets per-thread
 * transition names on the row's views, and the click handlers build matching navigator extras so
 * the opened thread can animate shared elements. Thumbnails are read from Picasso's cache first
 * and fetched from the network only on a miss.
 */
package com.quaderel.app.ui.event.bralavo.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.user.UserDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.datetime.DateFormatter
import app.datetime.RelativeTime
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoThreadDomainModel
import pl.icevents.events.R

class BralaVoThreadsRecyclerAdapter(
    private val hostCallbacks: ThreadCallbacks,
    private val imageSize: Int
) : PagedListAdapter<BralaVoThreadDomainModel, ThreadViewHolder>(ITEM_CALLBACK) {

    companion object {

        /**
         * Turns a timestamp into a label: a fixed just-now string, a minutes or hours template
         * filled with the count, or the date string that DateFormatter already formatted for older
         * times.
         */
        private fun formatTime(time: Long, context: Context): String {
            val timeStamp = when (val relativeTime = DateFormatter.toRelativeTime(time)) {
                is RelativeTime.Now -> context.resources.getString(R.string.time_just_now_uppercase)
                is RelativeTime.MinutesAgo -> context.resources.getString(R.string.time_duration_minutes)
                    .format(relativeTime.minutes)

                is RelativeTime.HoursAgo -> context.getString(
                    R.string.time_duration_hours,
                    relativeTime.hours
                ).format()

                is RelativeTime.Formatted -> relativeTime.formattedDate
            }
            return timeStamp
        }

        /**
         * Identity is the thread id alone. DiffUtil asks areContentsTheSame only for pairs with
         * equal ids, and asks getChangePayload only when that check returns false.
         */
        private val ITEM_CALLBACK =
            object : DiffUtil.ItemCallback<BralaVoThreadDomainModel>() {

                override fun areItemsTheSame(
                    oldItem: BralaVoThreadDomainModel,
                    newItem: BralaVoThreadDomainModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: BralaVoThreadDomainModel,
                    newItem: BralaVoThreadDomainModel
                ): Boolean {
                    // The message text is not compared directly; update time, likes count and
                    // liked state must all match.
                    val hasSameLastUpdate = oldItem.updatedAt == newItem.updatedAt
                    val hasSameLikesCount = oldItem.likesCount == newItem.likesCount
                    val hasSameLikedState = oldItem.isLiked == newItem.isLiked
                    val oldLastComment = oldItem.lastComment
                    val newLastComment = newItem.lastComment
                    // Uses safe calls, so a missing comment compares as null: null against null
                    // passes, but null against a comment with a threadId fails. For example, the
                    // first comment arriving on a thread marks the row as changed.
                    val hasCommentLastUpdatesCount =
                        oldLastComment?.threadId == newLastComment?.threadId &&
                                oldLastComment?.updatedAtTimestamp == newLastComment?.updatedAtTimestamp
                    val hasSameUser = oldItem.user.isSameUser(newItem.user)
                    // Authors are compared only when both sides have a last comment; if either
                    // side is missing, this check passes and the check above decides.
                    val hasSameComments = oldLastComment == null
                            || newLastComment == null
                            || oldLastComment.user.isSameUser(newLastComment.user)
                    return hasSameLastUpdate &&
                            hasSameLikesCount &&
                            hasSameLikedState &&
                            hasCommentLastUpdatesCount &&
                            hasSameUser &&
                            hasSameComments
                }

                override fun getChangePayload(
                    oldItem: BralaVoThreadDomainModel,
                    newItem: BralaVoThreadDomainModel
                ): Any {
                    // The value returned here reaches onBindViewHolder as payloads[0], which that
                    // method casts to a List of FeedItemChange, so the mapper must return such a
                    // list.
                    return UIMapper.getBralavoPostDiffs(oldItem, newItem)
                }
            }
    }

    /**
     * Implemented by the host screen. The adapter calls it from click listeners and from
     * onCurrentListChanged.
     */
    interface ThreadCallbacks {
        fun openThread(threadId: Int, extras: FragmentNavigator.Extras, transitionName: String)
        fun openProfile(threadId: Int, user: UserDomainModel)
        fun setEmptyState(isEmptyVisible: Boolean)
        fun setThreadLiked(threadId: Int, isLiked: Boolean)
        fun onOpenProfile(string: String?)
    }

    // Retries the thumbnail without the offline-only policy, showing placeholders meanwhile.
    class ThumbnailLoadCallback(
        private val url: String,
        private val adapter: BralaVoThreadsRecyclerAdapter,
        private val view: ImageView
    ) : Callback {

        /**
         * A cache hit needs no follow-up, so success does nothing.
         */
        override fun onSuccess() = Unit

        override fun onError(e: Exception?) {
            // Loads with no network policy, so Picasso may go to the network. The width matches
            // the first try, and a height of 0 keeps the aspect ratio. The same placeholder covers
            // both loading and failure.
            Picasso.get()
                .load(url)
                .resize(adapter.imageSize, 0)
                .placeholder(R.drawable.placeholder_photo_triangles)
                .error(R.drawable.placeholder_photo_triangles)
                .into(view)
        }
    }

    override fun onCurrentListChanged(
        previousList: PagedList<BralaVoThreadDomainModel>?,
        currentList: PagedList<BralaVoThreadDomainModel>?
    ) {
        // A null list compares as null rather than 0, so it does not turn the empty state on; only
        // a loaded list with 0 items does.
        hostCallbacks.setEmptyState(currentList?.size == 0)
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * Builds the shared-element pairs handed to navigation. Each name is a prefix plus the thread
     * id, so id 42 gives bralavo_transition_avatar_42. Each name must equal the one
     * setTransitionNames put on the same view, or the transition cannot pair the views.
     */
    private fun createTransitionNames(
        holder: ThreadViewHolder,
        postId: String
    ) = FragmentNavigatorExtras(
        holder.itemView to "bralavo_transition_container_" + postId,
        holder.avatarLayout to "bralavo_transition_avatar_" + postId,
        holder.contentTextView to "bralavo_transition_content_" + postId,
        holder.commentButton to "bralavo_transition_comment_btn_" + postId,
        holder.likeButtonFilled to "bralavo_transition_like_filled_btn_" + postId,
        holder.likeButtonUnfilled to "bralavo_transition_like_unfilled_btn_" + postId,
        holder.likesCounter to "bralavo_transition_likes_counter_" + postId,
        holder.commentsCounter to "bralavo_transition_comments_counter_" + postId,
        holder.container to "bralavo_transition_divider_" + postId,
        holder.lastCommentView to "bralavo_transition_last_comment_" + postId,
    )

    /**
     * Runs on every full bind because a recycled holder moves between threads. Without it, the
     * names from the previous thread would stay on the views.
     */
    private fun setTransitionNames(holder: ThreadViewHolder, postId: String) {
        holder.itemView.transitionName =
            "bralavo_transition_container_" + postId
        ViewCompat.setTransitionName(
            holder.avatarLayout, "bralavo_transition_avatar_" + postId)
        ViewCompat.setTransitionName(
            holder.contentTextView, "bralavo_transition_content_" + postId)
        ViewCompat.setTransitionName(
            holder.commentButton, "bralavo_transition_comment_btn_" + postId)
        ViewCompat.setTransitionName(
            holder.likeButtonFilled, "bralavo_transition_like_filled_btn_" + postId)
        ViewCompat.setTransitionName(
            holder.likeButtonUnfilled, "bralavo_transition_like_unfilled_btn_" + postId)
        ViewCompat.setTransitionName(
            holder.likesCounter, "bralavo_transition_likes_counter_" + postId)
        ViewCompat.setTransitionName(
            holder.commentsCounter, "bralavo_transition_comments_counter_" + postId)
        ViewCompat.setTransitionName(
            holder.attachmentImageView, "bralavo_transition_attachment_image_" + postId)
        ViewCompat.setTransitionName(
            holder.lastCommentView, "bralavo_transition_last_comment_" + postId)
        ViewCompat.setTransitionName(
            holder.container, "bralavo_transition_divider_" + postId)
    }

    private fun loadThumbnail(view: ImageView, url: String?) {
        // Clearing the drawable before hiding the view stops a recycled row from keeping the
        // previous thread's picture.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
            view.makeGone()
        } else {
            // OFFLINE limits this first request to Picasso's caches, and on a miss
            // ThumbnailLoadCallback retries from the network. noFade skips the fade-in on rebinds.
            Picasso.get()
                .load(url)
                .resize(imageSize, 0)
                .noFade()
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(view, ThumbnailLoadCallback(url, this, view))
            // The view is shown at once, so it takes its space while the image loads.
            view.makeVisible()
        }
    }

    /**
     * Shared by the full bind and the LastComment payload. A null comment hides the whole comment
     * block.
     */
    private fun bindLastComment(holder: ThreadViewHolder, comment: BralaVoCommentDomainModel?) {
        if (comment != null) {
            holder.lastCommentView.makeVisible()
            holder.lastCommentAvatar.setPersonAvatar(comment.user)
            holder.lastCommentView.showComment(comment.message, false)
            holder.lastCommentDate.text =
                formatTime(comment.createdAtTimestamp, holder.itemView.context)
            // The author line joins firstName with department, while the CommentUserName payload
            // writes firstName with lastName into the same view.
            holder.lastCommentAuthor.text = "${comment.user.firstName} ${comment.user.department}"
        } else {
            holder.lastCommentView.makeGone()
        }
    }

    /**
     * All three views open the same thread. The extras are built at tap time from the holder, so
     * they name the views as they are bound at that moment.
     */
    private fun bindClickListeners(holder: ThreadViewHolder, id: Int) {
        holder.attachmentImageView.setOnClickListener {
            hostCallbacks.openThread(
                id,
                createTransitionNames(holder, id.toString()),
                id.toString()
            )
        }
        holder.itemView.setOnClickListener {
            hostCallbacks.openThread(
                id,
                createTransitionNames(holder, id.toString()),
                id.toString()
            )
        }
        holder.contentTextView.setOnClickListener {
            hostCallbacks.openThread(
                id,
                createTransitionNames(holder, id.toString()),
                id.toString()
            )
        }
    }

    /**
     * Updates only the views tied to one kind of change and leaves the rest of the row as the last
     * bind set it.
     */
    private fun bindPayload(holder: ThreadViewHolder, change: FeedItemChange) {
        when (change) {
            is FeedItemChange.LastComment -> bindLastComment(holder, change.comment)
            is FeedItemChange.ThreadUserName ->
                holder.avatarLayout.setUserName(change.firstName, change.lastName)

            is FeedItemChange.ThreadUserDetails ->
                holder.avatarLayout.setPosition(change.position, change.company)

            is FeedItemChange.ThreadMessage -> holder.contentTextView.text = change.message
            is FeedItemChange.ThreadCommentsCounter ->
                holder.commentsCounter.text = change.commentsCounter.toString()

            is FeedItemChange.ThreadIsLiked -> {
                holder.likesCounter.text = change.likesCounter.toString()
                // Only the filled icon's visibility changes; the unfilled icon is left as it is.
                if (change.isLiked) holder.likeButtonFilled.makeVisible()
                else holder.likeButtonFilled.makeGone()
            }

            is FeedItemChange.ThreadIsSticky -> {
                // Mirrors the sticky and non-sticky branches of the full bind for the pin and for
                // the tag or position text.
                if (change.isSticky) {
                    holder.avatarLayout.showPin()
                    holder.avatarLayout.showAdministratorTag()
                } else {
                    holder.avatarLayout.hidePin()
                    holder.avatarLayout.showPositionText()
                }
            }

            is FeedItemChange.ThreadUserAvatar -> {
                holder.avatarLayout.setAvatarInitials(change.firstName, change.lastName)
                // Initials are set first, so they remain when no avatar URL is given.
                if (change.avatarUrl != null) holder.avatarLayout.setAvatar(change.avatarUrl)
            }

            is FeedItemChange.CommentUserAvatar -> {
                // Same order as the thread avatar: initials first, then the URL only if one is
                // present.
                holder.lastCommentAvatar.setInitials(change.firstName, change.lastName)
                if (change.avatarUrl != null) holder.lastCommentAvatar.setAvatar(change.avatarUrl)
            }

            is FeedItemChange.CommentUserName ->
                holder.lastCommentAuthor.text = "${change.firstName} ${change.lastName}"

            is FeedItemChange.CommentDate ->
                holder.lastCommentDate.text = formatTime(change.createdAt, holder.lastCommentDate.context)

            is FeedItemChange.CommentMessage -> holder.lastCommentView.showComment(change.message, false)
        }
    }

    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads arrive as a list, and only payloads[0] is applied. An empty list means a full
        // rebind is needed.
        if (payloads.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            for (change in payloads[0] as List<FeedItemChange>) bindPayload(holder, change)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int) {
        // With placeholders enabled, getItem returns null for a position whose page is not loaded
        // yet; such a row keeps whatever it showed before.
        getItem(position)?.let { item ->
            if (item.isSticky) {
                holder.avatarLayout.showPin()
                item.stickyAvatarAttachment?.let { attachment ->
                    holder.avatarLayout.setAvatar(attachment.thumbnail200Url)
                }
                // A sticky title fills the name slot, with an empty string as the last name.
                item.stickyTitle?.let { title ->
                    holder.avatarLayout.setUserName(title, "")
                }
                holder.avatarLayout.showAdministratorTag()
                holder.avatarLayout.setOnClickListener(null)
                holder.avatarLayout.isClickable = false
            } else {
                holder.avatarLayout.hidePin()
                holder.avatarLayout.showPositionText()
                holder.avatarLayout.setPerson(item.user)
                // The profile click listener is set only on non-sticky rows; sticky rows drop it,
                // so a tap there opens the thread as on a fresh row.
                holder.avatarLayout.setOnViewClickListener { hostCallbacks.onOpenProfile(item.user.id) }
            }
            // Passes the image's thumbnail750Url. With no image the URL is null, and loadThumbnail
            // hides the view.
            loadThumbnail(holder.attachmentImageView, item.image?.thumbnail750Url)
            holder.contentTextView.text = item.message
            holder.likesCounter.text = item.likesCount.toString()
            holder.commentsCounter.text = item.commentsCount.toString()
            holder.avatarLayout.setDate(formatTime(item.createdAt, holder.itemView.context))

            // A visible filled icon means the current user has liked the thread.
            if (item.isLiked) holder.likeButtonFilled.makeVisible()
            else holder.likeButtonFilled.makeGone()

            // Tapping the filled icon asks to unlike, and tapping the unfilled one asks to like.
            // The adapter does not change the icons itself, so they change when a new list arrives
            // through the diff.
            holder.likeButtonFilled.setOnClickListener { hostCallbacks.setThreadLiked(item.id, false) }
            holder.likeButtonUnfilled.setOnClickListener { hostCallbacks.setThreadLiked(item.id, true) }

            val lastComment = item.lastComment
            if (lastComment != null) {
                bindLastComment(holder, lastComment)
            } else {
                holder.lastCommentView.makeGone()
            }

            bindClickListeners(holder, item.id)
            // The share button calls openProfile with the thread id and its author.
            holder.shareButton.setOnClickListener { hostCallbacks.openProfile(item.id, item.user) }
            setTransitionNames(holder, item.id.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params of item_thread apply.
        val view = inflater.inflate(R.layout.item_thread, parent, false)
        return ThreadViewHolder(view)
    }
}
