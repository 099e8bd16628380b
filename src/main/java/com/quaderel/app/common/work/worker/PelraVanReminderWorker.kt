/*
 * Posts a local reminder notification for a business-matching meeting when WorkManager runs this
 * job. The deep link, title and description come from input data keys with the bm_meeting_reminder
 * prefix. They are wrapped in a PushNotificationUIModel with the EVENT type and
 * BUSINESS_MATCHING_REMINDER subtype, and PushNotificationHelper shows it via the system
 * NotificationManager.
 */
package com.quaderel.app.common.work.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quaderel.app.firebase.PushNotificationHelper
import com.quaderel.app.firebase.PushNotificationUIModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.quaderel.domain.notifications.NotificationType

class PelraVanReminderWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {

        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The helper is created per run around the system notification service.
        val pushNotificationHelper = PushNotificationHelper(manager)

        // The deep link key must be set when the work is enqueued, or the `!!` throws; a missing
        // title or description is passed on as null.
        val deepLink = inputData.getString("bm_meeting_reminder_deeplink_extra")!!
        val title = inputData.getString("bm_meeting_reminder_title_extra")
        val description =
            inputData.getString("bm_meeting_reminder_description_extra")

        val bmMeetingReminderUIModel = PushNotificationUIModel(
            deepLink = deepLink,
            type = NotificationType.EVENT.value,
            subtype = NotificationSubtype.BUSINESS_MATCHING_REMINDER.value,
            title = title,
            message = description
        )

        pushNotificationHelper.showNotification(
            context,
            bmMeetingReminderUIModel
        )

        // The work reports success as soon as showNotification returns.
        return Result.success()
    }
}
