/*
 * Builds the navigation action from the add-thread screen to the thread screen, packing the thread
 * id, display name and optional recipient id into the argument bundle under fixed keys.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.icevents.events.R

class AddInboxThreadDirections {

    private data class ActionAddInboxThreadFragmentToInboxThreadFragment(
        private val threadId: Int,
        private val threadName: String,
        private val recipientId: String?
    ) : NavDirections {

        override fun getActionId(): Int =
            R.id.action_addInboxThreadFragment_to_inboxThreadFragment

        override fun getArguments(): Bundle =
            Bundle().apply {
                // putString accepts null, so a thread without a recipient gets a null entry under
                // recipient_id.
                putInt("thread_id", threadId)
                putString("thread_name", threadName)
                putString("recipient_id", recipientId)
            }
    }

    companion object {

        /**
         * Callers see only the NavDirections interface, because the data class stays private.
         */
        fun createAction(threadId: Int, threadName: String, recipientId: String?): NavDirections =
            ActionAddInboxThreadFragmentToInboxThreadFragment(threadId, threadName, recipientId)
    }
}
