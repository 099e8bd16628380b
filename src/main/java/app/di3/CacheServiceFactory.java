/*
 * Supplies a CountryCodesProvider from CoreModule.provideCommonDataManager, which takes no
 * arguments, so the factory needs only the module and calls it again on every get.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.local.CountryCodesProvider;

public final class CacheServiceFactory implements Factory<CountryCodesProvider> {
  private final CoreModule module;

  public CacheServiceFactory(CoreModule module) {
    this.module = module;
  }

  public static CacheServiceFactory create(CoreModule module) {
    return new CacheServiceFactory(module);
  }

  public static CountryCodesProvider provideCacheService(CoreModule module) {
    // A null result from the module makes checkNotNull throw NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideCommonDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryCodesProvider get() {
    return provideCacheService(module);
  }
}
