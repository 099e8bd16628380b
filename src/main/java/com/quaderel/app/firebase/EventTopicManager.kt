/*
 * Subscribes or unsubscribes this device to a per-event FCM topic, named for example "event-7" for
 * event id 7.
 */
package com.quaderel.app.firebase

import com.google.firebase.messaging.FirebaseMessaging

object EventTopicManager {
    fun subscribeToEvent(eventId: Int) {
        FirebaseMessaging.getInstance().subscribeToTopic("event-$eventId")
    }

    fun unsubscribeFromEvent(eventId: Int) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("event-$eventId")
    }
}
