/*
 * Supplies a QuadeRelApi by passing a Retrofit instance from its provider to
 * NetworkModule.provideRestService and rejecting a null result.
 */
package app.di3;

import app.rest.api.QuadeRelApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory3 implements Factory<QuadeRelApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory3(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuadeRelApi get() {
    // Fetches a fresh Retrofit from the provider on every call and caches nothing, so any sharing
    // of the API object depends on how the provider is scoped.
    return proxyProvideMeetingApi(module, retrofitProvider.get());
  }

  public static ApiServiceFactory3 create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory3(module, retrofitProvider);
  }

  public static QuadeRelApi proxyProvideMeetingApi(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideRestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
