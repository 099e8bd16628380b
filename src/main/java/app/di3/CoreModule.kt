/*
 * Dagger module that builds the app's shared services: a bitmap cache, reminder scheduling, a
 * no-op tracker, connection checks, a Pusher realtime client and local storage. Most storage
 * interfaces are bound to the PreferencesManager argument each provider receives, so ValueChecker,
 * LimitChecker, EventSettings and the other preference types all resolve to that class. The agenda
 * and business-matching managers are both ReminderScheduler objects built from those bindings. The
 * Application doubles as the Context that every Context-taking provider gets.
 */
package app.di3

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.collection.LruCache
import app.di.ChannelSubscriber
import app.local.CountryCodesProvider
import app.local.PreferencesManager
import app.network.ConnectionCheckerImpl
import app.validation.core.ExpiryChecker
import app.validation.core.IndexChecker
import app.validation.core.LatestSource
import app.validation.core.LimitChecker
import app.validation.core.LockChecker
import app.validation.core.RangeChecker
import app.validation.core.StateChecker
import app.validation.core.TimedChecker
import app.validation.core.ValueChecker
import app.validation.core.VisibilityChecker
import com.quaderel.data.database.RoomDB
import connectivity.ConnectionChecker
import dagger.Module
import dagger.Provides
import reminder.AgendaManager
import manager.BusinessMatchingManager
import pl.icevents.events.R
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import repository.EventSettings
import repository.SessionPreferences
import repository.SettingsMapRepository
import schedulers.SchedulersFacade
import service.AppService
import tracking.NoOpTracker
import work.scheduler.LoadComponentsScheduler
import work.scheduler.ReminderScheduler

/**
 * Provides common app's dependencies.
 */
@Module
open class CoreModule {

    //region cache
    @Provides
    fun provideBitmapCache(): LruCache<String, Bitmap> {
        // 15 * 1024 * 1024 = 15,728,640, passed to LruCache as its maxSize; the cache's sizeOf
        // sets the unit this limit is counted in.
        val maxSizeInBytes = 15 * 1024 * 1024

        return LruCache<String, Bitmap>(maxSizeInBytes)
    }
    //endregion

    //region domain
    @Provides
    fun provideAgendaManager(
        context: Context,
        agendaSharedPreferencesRepository: ValueChecker,
        pelraVanSharedPreferencesRepository: LimitChecker,
        storageRepository: EventSettings
    ): AgendaManager {
        // The argument order differs from this method's parameters: the EventSettings repository
        // goes second, before the two preference repositories. There is no scope annotation, so
        // Dagger builds a new scheduler for each injection.
        return ReminderScheduler(
            context,
            storageRepository,
            agendaSharedPreferencesRepository,
            pelraVanSharedPreferencesRepository
        )
    }

    @Provides
    fun providePelraVanManager(
        context: Context,
        agendaSharedPreferencesRepository: ValueChecker,
        pelraVanSharedPreferencesRepository: LimitChecker,
        storageRepository: EventSettings
    ): BusinessMatchingManager {
        // This repeats provideAgendaManager's construction in a separate call, so this manager is
        // a different ReminderScheduler object from the AgendaManager one.
        return ReminderScheduler(
            context,
            storageRepository,
            agendaSharedPreferencesRepository,
            pelraVanSharedPreferencesRepository
        )
    }

    @Provides
    fun provideCommonDataManager(): CountryCodesProvider {
        return CountryCodesProvider()
    }

    @Provides
    fun provideTracker(): SchedulersFacade {
        // Requests for SchedulersFacade are answered with a NoOpTracker.
        return NoOpTracker()
    }
    //endregion

    //region network
    @Provides
    fun provideConnectionChecker(context: Context): ConnectionChecker {
        return ConnectionCheckerImpl(context)
    }
    //endregion

    //region realtime
    @Provides
    fun providePusher(context: Context): Pusher {
        // applyTo receives the options after the cluster is set and before they reach the Pusher
        // constructor.
        val pusherOptions = PusherOptions().setCluster("eu")
        app.di.RealtimeHost.applyTo(pusherOptions)

        // The app key is read from the PUSHER_KEY string resource through the context.
        return Pusher(context.getString(R.string.PUSHER_KEY), pusherOptions)
    }

    @Provides
    fun provideRealtimeClient(pusher: Pusher): ChannelSubscriber {
        return ChannelSubscriber(pusher)
    }
    //endregion

    //region storage
    @Provides
    fun provideStorageManager(context: Context, roomDB: RoomDB): PreferencesManager {
        // The preference bindings below return the PreferencesManager passed to them. This
        // unscoped provider makes a new Room-backed instance each time Dagger asks for one.
        return PreferencesManager(context, roomDB)
    }

    @Provides
    fun provideLocaleManager(context: Context): AppService {
        return LoadComponentsScheduler(context)
    }

    @Provides
    fun provideAgendaPreferences(storageManager: PreferencesManager): ValueChecker {
        return storageManager
    }

    @Provides
    fun provideAuthorizationRepository(storageManager: PreferencesManager): SessionPreferences {
        return storageManager
    }

    @Provides
    fun providePelraVanPreferences(storageManager: PreferencesManager): LimitChecker {
        return storageManager
    }

    @Provides
    fun provideChatPreferences(storageManager: PreferencesManager): TimedChecker {
        return storageManager
    }

    @Provides
    fun provideCommonDataRepository(commonDataManager: CountryCodesProvider): SettingsMapRepository {
        // SettingsMapRepository is served by the CountryCodesProvider, not by PreferencesManager
        // like the bindings around it.
        return commonDataManager
    }

    @Provides
    fun provideEventPreferences(storageManager: PreferencesManager): IndexChecker {
        return storageManager
    }

    @Provides
    fun provideSessionPreferences(storageManager: PreferencesManager): LatestSource {
        return storageManager
    }

    @Provides
    fun provideUserPreferences(storageManager: PreferencesManager): RangeChecker {
        return storageManager
    }

    @Provides
    fun provideAppPreferences(storageManager: PreferencesManager): ExpiryChecker {
        return storageManager
    }

    @Provides
    fun provideSettingsPreferences(storageManager: PreferencesManager): LockChecker {
        return storageManager
    }

    @Provides
    fun provideStorageRepository(storageManager: PreferencesManager): EventSettings {
        return storageManager
    }

    @Provides
    fun provideNotificationPreferences(storageManager: PreferencesManager): StateChecker {
        return storageManager
    }

    @Provides
    fun provideFilePreferences(storageManager: PreferencesManager): VisibilityChecker {
        return storageManager
    }

    @Provides
    fun provideContext(app: Application): Context {
        // The Application is returned as the Context, so no provider here receives an Activity
        // context.
        return app
    }
    //endregion
}
