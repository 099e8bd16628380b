/*
 * Holds the views of one thread row. They are looked up once per inflated row, so every bind in
 * the adapter reuses them as the row is recycled. Kotlin initializes these properties from top to
 * bottom, so lastCommentView must stay declared above the fields that are found inside it.
 */
package com.quaderel.app.ui.event.bralavo.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.quaderel.app.ui.widget.feed.CommentItemView
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.app.ui.widget.person.PersonView
import app.navigation.directions.ViewIds

class ThreadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up with the threadDivider id; the adapter gives it the divider transition name.
     */
    val container: View = itemView.findViewById(ViewIds.threadDivider)
    val avatarLayout: PersonView = itemView.findViewById(ViewIds.threadAvatarLayout)
    val contentTextView: ReadMoreTextView = itemView.findViewById(ViewIds.threadContent)
    val attachmentImageView: ImageView = itemView.findViewById(ViewIds.threadAttachmentImage)
    val likeButtonFilled: ImageView = itemView.findViewById(ViewIds.threadLikeButtonFilled)
    val likeButtonUnfilled: ImageView = itemView.findViewById(ViewIds.threadLikeButtonUnfilled)
    val commentButton: ImageView = itemView.findViewById(ViewIds.threadCommentButton)
    val commentsCounter: TextView = itemView.findViewById(ViewIds.threadCommentsCounter)
    val likesCounter: TextView = itemView.findViewById(ViewIds.threadLikesCounter)
    val shareButton: ImageView = itemView.findViewById(ViewIds.threadShareButton)

    /**
     * The comment avatar, date and author below are searched only inside this view, not across the
     * whole row.
     */
    val lastCommentView: CommentItemView = itemView.findViewById(ViewIds.threadLastComment)
    val lastCommentAvatar: AvatarView = lastCommentView.findViewById(ViewIds.commentAvatar)

    init {
        lastCommentView.findViewById<TextView>(ViewIds.commentText)
    }

    /**
     * Declared after the init block; this still works because lastCommentView is already set by
     * this point.
     */
    val lastCommentDate: TextView = lastCommentView.findViewById(ViewIds.commentDate)
    val lastCommentAuthor: TextView = lastCommentView.findViewById(ViewIds.commentAuthor)
}
