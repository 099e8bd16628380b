/*
 * Supplies a SettingsMapRepository by passing a CountryCodesProvider to
 * CoreModule.provideCommonDataRepository. CacheServiceFactory is itself a Factory of
 * CountryCodesProvider, so it can fill the provider argument. Each get then asks that provider for
 * a value before calling the module.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.local.CountryCodesProvider;
import repository.SettingsMapRepository;

import javax.inject.Provider;

public final class ServiceFactoryFromCache implements Factory<SettingsMapRepository> {
  private final CoreModule module;

  private final Provider<CountryCodesProvider> countryCodesProviderProvider;

  public ServiceFactoryFromCache(CoreModule module,
      Provider<CountryCodesProvider> countryCodesProviderProvider) {
    this.module = module;
    this.countryCodesProviderProvider = countryCodesProviderProvider;
  }

  public static ServiceFactoryFromCache create(CoreModule module,
      Provider<CountryCodesProvider> countryCodesProviderProvider) {
    return new ServiceFactoryFromCache(module, countryCodesProviderProvider);
  }

  public static SettingsMapRepository provideServiceFromCache(CoreModule module,
      CountryCodesProvider countryCodesProvider) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than returning it.
    return Preconditions.checkNotNull(module.provideCommonDataRepository(countryCodesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsMapRepository get() {
    return provideServiceFromCache(module, countryCodesProviderProvider.get());
  }
}
