/*
 * Produces a NotificationManager from a Context through
 * NotificationModule.createNotificationManager. get obtains the Context from its provider and
 * delegates to the static provideNotificationManager; the result is the input type
 * NotificationHelperFactory takes.
 */
package app.di3;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;

    public NotificationManagerFactory(NotificationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NotificationManagerFactory create(NotificationModule module, Provider<Context> contextProvider) {
        return new NotificationManagerFactory(module, contextProvider);
    }

    /**
     * If the module returns null for a given Context, checkNotNull throws a NullPointerException
     * carrying the message, so no null manager reaches an injection site.
     */
    public static NotificationManager provideNotificationManager(NotificationModule module, Context context) {
        NotificationManager manager = module.createNotificationManager(context);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationManager get() {
        return NotificationManagerFactory.provideNotificationManager(module, contextProvider.get());
    }
}
