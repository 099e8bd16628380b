package com.quaderel.app.ui.pusher

/**
 * Messages that arrive over the Pusher channels of the current event and user, mapped from their
 * JSON payloads (UIMapper.toPusherActionFromProperties, UIMapper.toBralavoPusherEvent). Each
 * names the component it concerns and, where relevant, the ids of the item that changed or was
 * deleted; LoadingEvent (friend invitations changed) and EmptyEvent (notifications changed) carry
 * no data.
 */
sealed class PusherMessageModel {
    data class ComponentUpdated(val componentId: Int, val itemId: Int) : PusherMessageModel()
    data class QuizzesUpdated(val componentId: Int) : PusherMessageModel()
    data class QuizDeleted(val componentId: Int, val quizId: Int) : PusherMessageModel()
    data class AlreNorUpdated(val componentId: Int, val sessionId: Int) : PusherMessageModel()
    data class AlreNorDeleted(val componentId: Int, val sessionId: Int) : PusherMessageModel()
    data class ChannelsUpdated(val componentId: Int) : PusherMessageModel()
    data class ChannelDeleted(val componentId: Int, val channelId: Int) : PusherMessageModel()
    data class ThreadsUpdated(val componentId: Int, val channelId: Int) : PusherMessageModel()
    data class ThreadDeleted(val componentId: Int, val channelId: Int, val threadId: Int) : PusherMessageModel()
    data class CommentsUpdated(val componentId: Int, val channelId: Int, val threadId: Int) : PusherMessageModel()
    data class CommentDeleted(
        val componentId: Int,
        val channelId: Int,
        val threadId: Int,
        val commentId: Int
    ) : PusherMessageModel()
    object LoadingEvent : PusherMessageModel()
    object EmptyEvent : PusherMessageModel()
}
