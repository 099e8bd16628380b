/*
 * Shows a local reminder notification for an agenda session when WorkManager runs this job. The
 * deep link, title and description are read from the work's input data and wrapped in a
 * PushNotificationUIModel, tagged with the EVENT type and AGENDA_REMINDER subtype.
 * PushNotificationHelper then posts it through the system NotificationManager.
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

class AgendaSessionReminderWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {

        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A new helper is built on every run and wraps the system notification service fetched
        // just above.
        val pushNotificationHelper = PushNotificationHelper(manager)

        // The deep link must be present in the input data, or the `!!` throws; the title and
        // description may be null and are passed on as they are.
        val deepLink = inputData.getString("agenda_session_reminder_deeplink_extra")!!
        val title = inputData.getString("agenda_session_reminder_title_extra")
        val description =
            inputData.getString("agenda_session_reminder_description_extra")

        val agendaSessionReminderUIModel = PushNotificationUIModel(
            deepLink = deepLink,
            type = NotificationType.EVENT.value,
            subtype = NotificationSubtype.AGENDA_REMINDER.value,
            title = title,
            message = description
        )

        pushNotificationHelper.showNotification(
            context,
            agendaSessionReminderUIModel
        )

        // Success is reported once showNotification returns, whatever the helper did with the
        // model.
        return Result.success()
    }
}
