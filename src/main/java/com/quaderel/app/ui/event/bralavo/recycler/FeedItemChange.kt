package com.quaderel.app.ui.event.bralavo.recycler

import bralavo.model.BralaVoCommentDomainModel

/**
 * Sealed set of change values, each holding the new data for one piece of a feed item, either the
 * thread itself or its last comment, so a `when` over it can be exhaustive without an else branch.
 */
sealed class FeedItemChange {

    data class ThreadIsSticky(val isSticky: Boolean) : FeedItemChange()

    data class ThreadUserName(val firstName: String, val lastName: String)  : FeedItemChange()

    data class ThreadUserDetails(val position: String?, val company: String?) : FeedItemChange()

    data class ThreadUserAvatar(val avatarUrl: String?, val firstName: String, val lastName: String) : FeedItemChange()

    data class ThreadMessage(val message: String) : FeedItemChange()

    /**
     * The like flag and its counter travel in one change, so a receiver gets both values together.
     */
    data class ThreadIsLiked(val isLiked: Boolean, val likesCounter: Int) : FeedItemChange()

    data class ThreadCommentsCounter(val commentsCounter: Int) : FeedItemChange()

    /**
     * The comment is nullable, so a receiver must handle a change that carries no comment.
     */
    data class LastComment(val comment: BralaVoCommentDomainModel?) : FeedItemChange()

    data class CommentUserName(val firstName: String, val lastName: String) : FeedItemChange()

    data class CommentUserAvatar(val avatarUrl: String?, val firstName: String, val lastName: String) : FeedItemChange()

    data class CommentMessage(val message: String) : FeedItemChange()

    data class CommentDate(val createdAt: Long) : FeedItemChange()
}
