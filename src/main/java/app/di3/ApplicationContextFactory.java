/*
 * Supplies the Context by taking the Application from its provider and passing it to
 * CoreModule.provideContext; every get repeats both steps, since this class keeps no cached value.
 */
package app.di3;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final CoreModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(CoreModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationContextFactory create(CoreModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationContextFactory(module, applicationProvider);
  }

  public static Context provideApplicationContext(CoreModule module, Application application) {
    // If provideContext returns null, checkNotNull throws NullPointerException with this message,
    // so get never returns a null Context.
    return Preconditions.checkNotNull(module.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideApplicationContext(module, applicationProvider.get());
  }
}
