/*
 * Defines a closed set of event types for the BralaVo screen. Parameterless states are singleton
 * objects, which compare by identity. Events that carry data are data classes that compare by
 * value, such as loaded channels, a profile, an uploaded attachment, a paging cursor, a popup
 * target, or a thread or comment. Because the class is sealed, a `when` over BralaVoEvent can be
 * exhaustive.
 */
package com.quaderel.app.ui.event.bralavo

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.user.UserDomainModel
import bralavo.model.BralaVoChannelDomainModel
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoThreadDomainModel

sealed class BralaVoEvent {
    object Loading : BralaVoEvent()
    data class ChannelsUpdated(val bralaVoChannels: List<BralaVoChannelDomainModel>) : BralaVoEvent()
    object Opened : BralaVoEvent()
    object Empty : BralaVoEvent()
    object Refreshing : BralaVoEvent()
    object Retry : BralaVoEvent()
    data class MyProfileLoaded(val user: UserDomainModel) : BralaVoEvent()
    data class AttachmentUploaded(val attachment: AttachmentDomainModel) : BralaVoEvent()
    object Dismissed : BralaVoEvent()
    object Paused : BralaVoEvent()
    object Finished : BralaVoEvent()
    object Stopped : BralaVoEvent()
    object Started : BralaVoEvent()
	/**
	 * Here isMore comes before lastTimestamp, but MoreThreadsLoaded puts lastTimestamp first, so
	 * positional construction of the two differs; lastTimestamp may be null.
	 */
	data class MoreCommentsLoaded(
		val isMore: Boolean,
		val lastTimestamp: Long?,
	) : BralaVoEvent()
    data class MoreThreadsLoaded(
        val lastTimestamp: Long?,
        val isMore: Boolean,
    ) : BralaVoEvent()
    /**
     * Ownership is passed in as a flag beside the user rather than derived from it, so whoever
     * sends the event decides whether owner options apply.
     */
    data class ShowThreadOptionPopup(
        val threadId: Int,
        val user: UserDomainModel,
        val isThreadOwner: Boolean
    ) : BralaVoEvent()
    data class ShowCommentOptionPopup(
        val commentId: Int,
        val user: UserDomainModel,
        val isCommentOwner: Boolean
    ) : BralaVoEvent()
    object Cancelled : BralaVoEvent()
    object Error : BralaVoEvent()
    data class ThreadToShareLoaded(val thread: BralaVoThreadDomainModel): BralaVoEvent()
    data class CommentToEditLoaded(val comment: BralaVoCommentDomainModel): BralaVoEvent()
    object Idle : BralaVoEvent()
}
