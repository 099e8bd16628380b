/*
 * Builds an AgendaManager through CoreModule.provideAgendaManager, feeding it a Context, a
 * ValueChecker, a LimitChecker and an EventSettings taken from four providers. The instance method
 * get resolves the providers and delegates to the static proxy, which performs the module call and
 * the null check. The static create method only wraps the providers and does not resolve them.
 */
package app.di3;

import reminder.AgendaManager;
import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.EventSettings;
import app.validation.core.LimitChecker;
import app.validation.core.ValueChecker;

public final class AppRepositoryFactory2 implements Factory<AgendaManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ValueChecker> sessionStoreProvider;

  private final Provider<LimitChecker> userStoreProvider;

  private final Provider<EventSettings> analyticsProvider;

  public AppRepositoryFactory2(CoreModule module, Provider<Context> contextProvider,
      Provider<ValueChecker> sessionStoreProvider, Provider<LimitChecker> userStoreProvider,
      Provider<EventSettings> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AgendaManager get() {
    // Java evaluates arguments left to right, so the providers are queried in the order Context,
    // ValueChecker, LimitChecker, EventSettings before the module runs, and nothing is cached
    // between calls.
    return proxyProvideAppConfig(module, contextProvider.get(), sessionStoreProvider.get(), userStoreProvider.get(), analyticsProvider.get());
  }

  public static AppRepositoryFactory2 create(CoreModule module,
      Provider<Context> contextProvider, Provider<ValueChecker> sessionStoreProvider,
      Provider<LimitChecker> userStoreProvider,
      Provider<EventSettings> analyticsProvider) {
    return new AppRepositoryFactory2(module, contextProvider, sessionStoreProvider, userStoreProvider, analyticsProvider);
  }

  public static AgendaManager proxyProvideAppConfig(CoreModule instance, Context context,
      ValueChecker sessionStore, LimitChecker userStore, EventSettings analytics) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideAgendaManager(context, sessionStore, userStore, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
