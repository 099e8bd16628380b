/*
 * Provides a PushNotificationHelper built by NotificationModule.createPushNotificationHelper from
 * a NotificationManager. get fetches the manager from its provider and delegates to the static
 * provideNotificationHelper. NotificationManagerFactory in this package produces that same manager
 * type from a Context.
 */
package app.di3;

import android.app.NotificationManager;
import com.quaderel.app.firebase.PushNotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<PushNotificationHelper> {
    private final NotificationModule module;
    /**
     * Supplies the NotificationManager argument; it is read only when get runs.
     */
    private final Provider<NotificationManager> notificationManagerProvider;

    public NotificationHelperFactory(NotificationModule module, Provider<NotificationManager> notificationManagerProvider) {
        this.module = module;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static NotificationHelperFactory create(NotificationModule module, Provider<NotificationManager> notificationManagerProvider) {
        return new NotificationHelperFactory(module, notificationManagerProvider);
    }

    public static PushNotificationHelper provideNotificationHelper(NotificationModule module, NotificationManager manager) {
        PushNotificationHelper helper = module.createPushNotificationHelper(manager);
        // A null helper is not returned; the module's result is passed to Preconditions.checkNotNull with the
        // non-null message.
        return Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PushNotificationHelper get() {
        // Each get requests the NotificationManager afresh and keeps nothing, so the module method
        // is called once per get.
        return NotificationHelperFactory.provideNotificationHelper(module, notificationManagerProvider.get());
    }
}
