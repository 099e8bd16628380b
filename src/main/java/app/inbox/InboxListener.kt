/*
 * Callback that receives the loaded inbox thread and user rows as one list.
 */
package app.inbox

import app.inbox.db.InboxThreadUserJoinDB

interface InboxListener {
    fun onMessagesLoaded(messages: List<InboxThreadUserJoinDB>)
}
