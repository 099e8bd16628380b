/*
 * Shows the comments of a thread in a paged RecyclerView and forwards taps to the hosting screen.
 * The diffCallback decides which rows changed, and for a changed row it asks UIMapper for a
 * payload. The three-argument onBindViewHolder applies that payload as a list of CommentChange
 * entries, while an empty payload list falls back to a full bind of the row. User, comment,
 * delete-button and long-press actions are all routed through the HostCallbacks passed in at
 * construction.
 */
package com.quaderel.app.ui.event.bralavo.thread.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.user.UserDomainModel
import bralavo.model.BralaVoCommentDomainModel
import androidx.paging.PagedListAdapter as EventsObserver
import app.navigation.directions.ViewIds
import pl.icevents.events.R

class BralaVoCommentsRecyclerAdapter(
    private val hostCallbacks: HostCallbacks
) : EventsObserver<BralaVoCommentDomainModel, CommentViewHolder>(
    diffCallback
) {

    /**
     * Implemented by the host screen; each listener set in the full bind calls exactly one of
     * these methods.
     */
    interface HostCallbacks {
        fun onCommentClick(comment: BralaVoCommentDomainModel)
        fun onThreadClick(threadId: Int)
        fun onUserClick(userId: String)
        fun onCommentLongClick(threadId: Int, authorModel: UserDomainModel, viewHolder: CommentViewHolder)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BralaVoCommentDomainModel>() {
            // Items are the same row when their comment ids match.
            override fun areItemsTheSame(
                oldItem: BralaVoCommentDomainModel,
                newItem: BralaVoCommentDomainModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            // Only timestamp, message, user identity and sent state are compared; a change in any
            // other field alone does not rebind the row.
            override fun areContentsTheSame(
                oldItem: BralaVoCommentDomainModel,
                newItem: BralaVoCommentDomainModel
            ): Boolean {
                return oldItem.updatedAtTimestamp == newItem.updatedAtTimestamp &&
                    oldItem.message == newItem.message &&
                    oldItem.user.isSameUser(newItem.user) &&
                    oldItem.isFetchedFromBackend == newItem.isFetchedFromBackend
            }

            // Called for rows whose ids match but whose compared contents differ; whatever it
            // returns reaches the payload bind below as payloads[0].
            override fun getChangePayload(
                oldItem: BralaVoCommentDomainModel,
                newItem: BralaVoCommentDomainModel
            ): Any? {
                return UIMapper.getEventDetailDiffs(oldItem, newItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return CommentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: CommentViewHolder, position: Int) {
        // getItem can return null, for instance for a placeholder; the row is then left unbound.
        with(getItem(position) ?: return) {
            viewHolder.commentItemView.apply {
                setUserAvatar(this@with.user)
                setUserName(this@with.user.firstName, this@with.user.department.orEmpty())
                showComment(this@with.message, true)
                setDate(this@with.createdAtTimestamp)
                setHasBeenSentStatus(this@with.isFetchedFromBackend)

                // Listeners are set on every bind so that a reused holder reports the item now at
                // this position, not one bound earlier.
                setOnUserClickListener {
                    hostCallbacks.onUserClick(this@with.user.id)
                }

                setOnClickListener {
                    hostCallbacks.onCommentClick(this@with)
                }

                findViewById<TextView>(ViewIds.deleteButton).setOnClickListener {
                    hostCallbacks.onThreadClick(this@with.threadId)
                }

                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                setOnLongClickListener {
                    hostCallbacks.onCommentLongClick(this@with.threadId, this@with.user, viewHolder)
                    true
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: CommentViewHolder, position: Int, payloads: List<Any>) {
        // Only payloads[0] is read and cast, so it must be the List<CommentChange> built by
        // getChangePayload; each change updates just its own part of the row.
        if (payloads.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val payload = payloads[0] as List<CommentChange>
            payload.forEach {
                applyChange(viewHolder, it)
            }
        } else {
            // No payload means a full rebind, for example on first display or when the row is
            // reused for another item.
            onBindViewHolder(viewHolder, position)
        }
    }

    private fun applyChange(viewHolder: CommentViewHolder, change: CommentChange) {
        // Covers all four CommentChange subclasses; a new subclass needs a branch here, or it is
        // silently ignored.
        when (change) {
            is CommentChange.UserName -> {
                viewHolder.commentItemView.setUserName(change.firstName, change.lastName)
            }
            is CommentChange.Message -> {
                viewHolder.commentItemView.showComment(change.message, true)
            }
            is CommentChange.Date -> {
                viewHolder.commentItemView.setDate(change.createdAt)
            }
            is CommentChange.HasBeenSent -> {
                // The flag is passed straight through, as the full bind does with
                // isFetchedFromBackend.
                viewHolder.commentItemView.setHasBeenSentStatus(change.isSent)
            }
        }
    }
}
