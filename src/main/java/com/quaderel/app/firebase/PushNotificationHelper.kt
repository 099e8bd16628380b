/*
 * Builds push notifications from FCM payloads and routes their taps by deep link. FCMService calls
 * parseNotification first, which strips event segments from the link, and then showNotification.
 * On Android O and later, showNotification makes sure the default channel exists and then checks
 * DeepLinkParser.isNonNumeric. A numeric link gets an event intent that opens MainActivity with
 * DashboardFragmentArgs. Any other link gets a global intent from NavDeepLinkBuilder aimed at one
 * of several navigation graphs. sendNotification fires the same kind of intent at once instead of
 * posting it. Only instance members use the injected NotificationManager, and configureChannel
 * receives it as a parameter.
 */
package com.quaderel.app.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.navigation.NavDeepLinkBuilder
import app.friends2.FriendsFragmentArgs
import app.link.DeepLinkParser
import com.google.gson.Gson
import com.quaderel.app.ui.global.dashboard.DashboardFragmentArgs
import com.quaderel.app.ui.global.inbox.InboxFragmentArgs
import com.quaderel.app.ui.global.notifications.NotificationsFragmentArgs
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragmentArgs
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.notifications.NotificationSubtype
import kotlin.random.Random
import pl.icevents.events.R

class PushNotificationHelper(private val notificationManager: NotificationManager) {

    companion object {
        /**
         * Gson maps the JSON keys through the model's SerializedName annotations. The copy then
         * replaces the link with DeepLinkParser.withoutEventSegments, so every later routing
         * decision sees the trimmed link.
         */
        fun parseNotification(notification: String): PushNotificationUIModel {
            return Gson().fromJson(
                notification, PushNotificationUIModel::class.java
            ).run {
                copy(deepLink = DeepLinkParser.withoutEventSegments(deepLink))
            }
        }

        /**
         * Creates a channel with default importance, the system notification sound and grey
         * lights. It is only reached from the O+ branch of buildInboxNotification, because
         * NotificationChannel does not exist before API 26.
         */
        private fun configureChannel(
            notificationManager: NotificationManager,
            name: String,
            channelId: String,
        ) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            NotificationChannel(channelId, name, importance).let { pushNotificationChannel ->
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
                pushNotificationChannel.setSound(soundUri, audioAttributes)
                pushNotificationChannel.enableLights(true)
                pushNotificationChannel.lightColor = Color.GRAY
                notificationManager.createNotificationChannel(pushNotificationChannel)
            }
        }

        /**
         * Chooses the global route when the link is non-numeric and the event route otherwise, so
         * the precondition checks in both builders always pass on this path.
         */
        private fun createPendingIntent(context: Context, deepLink: String): PendingIntent {
            return if (DeepLinkParser.isNonNumeric(deepLink)) {
                createGlobalPendingIntent(context, deepLink)
            }
            else {
                createEventPendingIntent(context, deepLink)
            }
        }

        private fun createEventPendingIntent(context: Context, deepLink: String): PendingIntent {
            // Guards the event route: a link that DeepLinkParser treats as non-numeric is rejected
            // with IllegalStateException.
            if (DeepLinkParser.isNonNumeric(deepLink)) {
                error("DeepLink is not from event component!")
            }

            val stackBuilder = TaskStackBuilder.create(context)
            val eventIntent = Intent(context, MainActivity::class.java).also { eventIntent ->
                eventIntent.putExtras(DashboardFragmentArgs(deepLink = deepLink).toBundle())
            }

            stackBuilder.addNextIntent(eventIntent)
            // Request code 0 with FLAG_UPDATE_CURRENT makes every event PendingIntent match the
            // same one, so each new one replaces the extras of any that is still pending.
            return stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        }

        private fun createGlobalPendingIntent(context: Context, deepLink: String): PendingIntent {
            // The reverse guard: a numeric link throws IllegalStateException here.
            if (!DeepLinkParser.isNonNumeric(deepLink)) {
                error("DeepLink is not from global component!")
            }

            val bundle: Bundle
            val navDeepLinkBuilder = NavDeepLinkBuilder(context)

            // The branches are checked in order and the first match wins. A link that matches none
            // of them throws.
            with(DeepLinkParser.MainNavLinks) {
                when {
                    isFriendsPage(deepLink) -> {
                        bundle = FriendsFragmentArgs(deepLink).toBundle()

                        navDeepLinkBuilder
                            .setArguments(bundle)
                            .setGraph(R.navigation.navigation_friends)
                            .setDestination(R.id.friendsFragment)
                    }
                    isInboxPage(deepLink) -> {
                        bundle = InboxFragmentArgs(deepLink).toBundle()

                        navDeepLinkBuilder
                            .setGraph(R.navigation.navigation_main)
                            .setArguments(bundle)
                            .setDestination(R.id.inboxFragment)
                    }
                    isNotificationsPage(deepLink) -> {
                        bundle = NotificationsFragmentArgs(deepLink).toBundle()

                        navDeepLinkBuilder
                            .setArguments(bundle)
                            .setGraph(R.navigation.navigation_notifications)
                            .setDestination(R.id.notificationsFragment)
                    }
                    // The settings destination gets no arguments, so the link is not passed on to
                    // it.
                    isSettingsPage(deepLink) -> {
                        navDeepLinkBuilder
                            .setGraph(R.navigation.navigation_my_profile)
                            .setDestination(R.id.settingsFragment)
                    }
                    isUserPage(deepLink) -> {
                        // The second path segment becomes the user argument; a user link without
                        // one throws NullPointerException.
                        bundle = UserProfileFragmentArgs(
                            getSecondSegmentText(deepLink)!!,
                            deepLink
                        ).toBundle()

                        navDeepLinkBuilder
                            .setGraph(R.navigation.navigation_main)
                            .setArguments(bundle)
                            .setDestination(R.id.userProfileFragment)
                    }
                    else -> error("Invalid deep link structure!")
                }
            }

            // The PendingIntent opens the chosen destination inside the graph set in the matching
            // branch.
            return navDeepLinkBuilder.createPendingIntent()
        }

        fun sendNotification(
            context: Context,
            deepLink: String,
            notificationSubtype: NotificationSubtype,
        ) {
            // Sends the intent right away, which navigates without posting a notification. A
            // cancelled PendingIntent is ignored.
            try {
                createPendingIntent(context, deepLink).send()
            } catch (e: PendingIntent.CanceledException) {
            }
        }
    }

    /**
     * The channel is created again on every showNotification call on O+; NotificationManager keeps
     * the existing channel's settings when the id is already registered.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createDefaultChannel(context: Context) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        NotificationChannel(
            context.getString(R.string.default_notification_channel_id),
            "Notifications",
            importance
        ).let { pushNotificationChannel ->
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
            pushNotificationChannel.setSound(soundUri, audioAttributes)
            pushNotificationChannel.enableLights(true)
            pushNotificationChannel.lightColor = Color.GRAY
            notificationManager.createNotificationChannel(pushNotificationChannel)
        }
    }

    private fun buildNotification(context: Context, model: PushNotificationUIModel): Notification {
        // Reached only for numeric links, because showNotification sends non-numeric links to
        // buildInboxNotification.
        val pendingIntent = createEventPendingIntent(context, model.deepLink)
        val channelId = context.getString(R.string.default_notification_channel_id)
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.droid_notification)
            .setContentTitle(model.title)
            .setContentText(model.message)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setVibrate(longArrayOf(0, 500, 1000))
            .build()
    }

    private fun buildInboxNotification(
        context: Context,
        model: PushNotificationUIModel,
    ): Notification {
        // Every non-numeric link takes this route, not only inbox links, so the notification opens
        // whichever global destination matches.
        val pendingIntent = createGlobalPendingIntent(context, model.deepLink)
        return NotificationCompat.Builder(
            context,
            context.getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(R.drawable.droid_notification)
            .setContentTitle(model.title)
            .setContentText(model.message)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setVibrate(longArrayOf(0, 500, 1000))
            .apply {
                // Inbox links on O+ get their own channel and group per user. If getThirdSegmentId
                // returns 42, the id is the inbox channel string followed by "-42", so one user's
                // messages stack together.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    with(DeepLinkParser.MainNavLinks) {
                        if (isInboxPage(model.deepLink)) {
                            val userId = getThirdSegmentId(model.deepLink)
                            val channelId = context.getString(R.string.inbox_notification_channel_id) + "-$userId"

                            configureChannel(notificationManager, "Inbox", channelId)
                            setGroup(channelId)
                        }
                    }
                }
            }
            .build()
    }

    /**
     * Picks the builder from the same isNonNumeric test that the two PendingIntent builders check.
     */
    fun showNotification(context: Context, notificationModel: PushNotificationUIModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDefaultChannel(context)
        }

        val notification = if (DeepLinkParser.isNonNumeric(notificationModel.deepLink)) {
            buildInboxNotification(context, notificationModel)
        }
        else {
            buildNotification(context, notificationModel)
        }

        // A random id in 0 until Int.MAX_VALUE means each post usually adds a new notification
        // rather than replacing an earlier one; two posts only collide if they draw the same
        // number.
        notificationManager.notify(Random.nextInt(Int.MAX_VALUE), notification)
    }
}
