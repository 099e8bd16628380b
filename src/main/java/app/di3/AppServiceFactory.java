/*
 * Produces an AppService by asking CoreModule.provideLocaleManager for one, built from a Context
 * pulled from its provider. get() fetches the Context on each call and delegates to the static
 * provideAppService. That method turns a null module result into a NullPointerException.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import service.AppService;

public final class AppServiceFactory implements Factory<AppService> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public AppServiceFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppServiceFactory create(CoreModule module, Provider<Context> contextProvider) {
    return new AppServiceFactory(module, contextProvider);
  }

  public static AppService provideAppService(CoreModule module, Context context) {
    return Preconditions.checkNotNull(module.provideLocaleManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppService get() {
    return provideAppService(module, contextProvider.get());
  }
}
