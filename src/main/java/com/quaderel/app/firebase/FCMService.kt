/*
 * Receives FCM messages, reads the JSON string in the "notification" data entry and turns it into
 * a PushNotificationUIModel. Inbox messages that arrive while this process is in the foreground go
 * to in-app receivers by local broadcast. Every other message is posted as a system notification
 * through PushNotificationHelper.
 */
package com.quaderel.app.firebase

import android.app.ActivityManager
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaderel.domain.notifications.NotificationSubtype
import dagger.android.AndroidInjection

class FCMService :
    FirebaseMessagingService() {

    /**
     * Must be assigned before onMessageReceived runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pushNotificationHelper: PushNotificationHelper

    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    /**
     * getMyMemoryState fills the info for this process, and only IMPORTANCE_FOREGROUND counts, so
     * a process with just a visible or service importance is treated as background.
     */
    private fun isAppInForeground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    private fun broadcastNotification(model: PushNotificationUIModel) {
        // The broadcast action is the subtype string itself, so receivers register for that value.
        // The model travels as a Serializable extra under "notification".
        val intent = Intent(model.subtype)
        intent.putExtra("notification", model)
        localBroadcastManager.sendBroadcast(intent)
    }

    private fun showNotification(model: PushNotificationUIModel) {
        pushNotificationHelper.showNotification(applicationContext, model)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a "notification" data entry is ignored.
        remoteMessage.data["notification"]?.let { notification ->
            val pushNotificationUIModel = PushNotificationHelper.parseNotification(notification).run {
                // Title and body from the FCM notification payload win over the values in the
                // JSON, which are kept only when the payload has none.
                copy(
                    title = remoteMessage.notification?.title ?: title,
                    message = remoteMessage.notification?.body ?: message
                )
            }

            if (pushNotificationUIModel.subtype == NotificationSubtype.INBOX.value) {
                if (isAppInForeground()) {
                    broadcastNotification(pushNotificationUIModel)
                } else {
                    showNotification(pushNotificationUIModel)
                }
            } else {
                showNotification(pushNotificationUIModel)
            }
        }
    }

    override fun onCreate() {
        // Injection runs before super.onCreate, so the service's members are set up before the
        // service does any work.
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
