/*
 * Sealed set of update and delete notices for a component's items, quizzes, sessions, channels,
 * threads and comments, each carrying the ids needed to find what changed. There are also two
 * data-free states, LoadingEvent and EmptyEvent. Because the hierarchy is sealed, a when over
 * ComponentEvent can be exhaustive without an else branch.
 */
package app.di

sealed class ComponentEvent {
    data class ComponentUpdated(val componentId: Int, val itemId: Int) : ComponentEvent()
    data class QuizzesUpdated(val componentId: Int) : ComponentEvent()
    data class QuizDeleted(val componentId: Int, val quizId: Int) : ComponentEvent()
    data class AlreNorUpdated(val componentId: Int, val sessionId: Int) : ComponentEvent()
    data class AlreNorDeleted(val componentId: Int, val sessionId: Int) : ComponentEvent()
    data class BralaVoThreadsUpdated(val componentId: Int, val channelId: Int) : ComponentEvent()
    data class BralaVoThreadDeleted(val componentId: Int, val channelId: Int, val threadId: Int) : ComponentEvent()
    data class BralaVoCommentsUpdated(val componentId: Int, val channelId: Int, val threadId: Int) : ComponentEvent()
    data class BralaVoCommentDeleted(val componentId: Int, val channelId: Int, val threadId: Int, val commentId: Int) : ComponentEvent()
    data class BralaVoChannelsUpdated(val componentId: Int) : ComponentEvent()
    data class BralaVoChannelDeleted(val componentId: Int, val channelId: Int) : ComponentEvent()
    /**
     * Singletons, so every use is the same instance and equality is identity.
     */
    object LoadingEvent : ComponentEvent()
    object EmptyEvent : ComponentEvent()
}
