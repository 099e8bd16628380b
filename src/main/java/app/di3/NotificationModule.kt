package app.di3

import android.app.NotificationManager
import android.content.Context
import com.quaderel.app.firebase.PushNotificationHelper
import dagger.Module
import dagger.Provides

/**
 * Module providing the system NotificationManager and the PushNotificationHelper that posts push
 * notifications through it (see NotificationManagerFactory and NotificationHelperFactory).
 */
@Module
open class NotificationModule {

    @Provides
    fun createNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Provides
    fun createPushNotificationHelper(notificationManager: NotificationManager): PushNotificationHelper {
        return PushNotificationHelper(notificationManager)
    }
}
