/*
 * Supplies a ValueChecker by handing a PreferencesManager from its provider to
 * CoreModule.provideAgendaPreferences. AppRepositoryFactory2 depends on a Provider of
 * ValueChecker, which this factory can serve.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.local.PreferencesManager;
import app.validation.core.ValueChecker;

public final class SessionStoreFactory implements Factory<ValueChecker> {
  private final CoreModule module;

  private final Provider<PreferencesManager> sessionPrefsProvider;

  public SessionStoreFactory(CoreModule module,
      Provider<PreferencesManager> sessionPrefsProvider) {
    this.module = module;
    this.sessionPrefsProvider = sessionPrefsProvider;
  }

  @Override
  public ValueChecker get() {
    // The PreferencesManager is fetched on every call and a new module call is made each time,
    // with nothing cached here.
    return proxyProvideSessionStore(module, sessionPrefsProvider.get());
  }

  public static SessionStoreFactory create(CoreModule module,
      Provider<PreferencesManager> sessionPrefsProvider) {
    return new SessionStoreFactory(module, sessionPrefsProvider);
  }

  public static ValueChecker proxyProvideSessionStore(CoreModule instance,
      PreferencesManager sessionPrefs) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAgendaPreferences(sessionPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
