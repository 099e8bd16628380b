/*
 * Builds the navigation actions that leave the inbox: one to a thread screen carrying the thread
 * id, its title and an optional recipient id, and one without arguments to the add-thread screen.
 * The private constructor means callers use only the companion functions.
 */
package com.quaderel.app.ui.global.inbox

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.icevents.events.R

class InboxFragmentDirections private constructor() {
    companion object {

        fun actionToInboxThread(threadId: Int, threadName: String, recipientId: String?): NavDirections = ActionInboxFragmentToInboxThreadFragment(threadId, threadName, recipientId)

        fun actionToAddInboxThread(): NavDirections = ActionOnlyNavDirections(R.id.action_inboxFragment_to_addInboxThreadFragment)
    }

    private data class ActionInboxFragmentToInboxThreadFragment(
        private val threadId: Int, 
        private val threadName: String, 
        private val recipientId: String?
    ) : NavDirections {
        override fun getActionId() = R.id.action_inboxFragment_to_inboxThreadFragment

        /**
         * Builds a fresh Bundle on each call under the keys "thread_id", "thread_name" and
         * "recipient_id". A null recipientId is stored as null under its key.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("thread_id", this.threadId)
            result.putString("thread_name", this.threadName)
            result.putString("recipient_id", this.recipientId)
            return result
        }
    }
}
