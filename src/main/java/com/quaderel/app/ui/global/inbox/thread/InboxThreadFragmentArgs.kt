/*
 * Reads the inbox thread screen's navigation arguments from a Bundle and fails fast when any
 * expected key is absent.
 */
package com.quaderel.app.ui.global.inbox.thread

import android.os.Bundle
import androidx.navigation.NavArgs

data class InboxThreadFragmentArgs(
    val threadId: Int,
    val threadName: String,
    val recipientId: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxThreadFragmentArgs {
            // Points the bundle at this class's class loader before any value is read.
            bundle.classLoader = InboxThreadFragmentArgs::class.java.classLoader
            val __threadId: Int
            // All three keys must be present, even though recipient_id may hold null; a missing
            // key throws IllegalArgumentException instead of using a default.
            if (bundle.containsKey("thread_id")) {
                __threadId = bundle.getInt("thread_id")
            } else {
                throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
            }
            val __threadName: String?
            if (bundle.containsKey("thread_name")) {
                __threadName = bundle.getString("thread_name")
                // containsKey is true for a key stored as null, so the value itself is checked;
                // thread_name mapped to null throws here.
                if (__threadName == null) {
                    throw IllegalArgumentException("Argument \"thread_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thread_name\" is missing and does not have an android:defaultValue")
            }
            val __recipientId: String?
            if (bundle.containsKey("recipient_id")) {
                // A null value is accepted here, so recipientId is null only when the key was put
                // with a null value.
                __recipientId = bundle.getString("recipient_id")
            } else {
                throw IllegalArgumentException("Required argument \"recipient_id\" is missing and does not have an android:defaultValue")
            }
            return InboxThreadFragmentArgs(
                __threadId,
                __threadName,
                __recipientId
            )
        }
    }
}
