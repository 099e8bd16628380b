/*
 * Builds a RestDataRepository by passing a QuadeRelApi from its provider to
 * NetworkModule.provideRestApiManager. get() pulls the API value on every call and forwards it to
 * the static provideRestApi, which keeps no state, so the factory caches nothing between calls.
 */
package app.di3;

import com.quaderel.data.rest.RestDataRepository;

import app.rest.api.QuadeRelApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies RestApi by wrapping a QuadeRelApi; the field named tokenProvider holds that
 * API provider.
 */
public final class ApiServiceFactory2 implements Factory<RestDataRepository> {
  private final NetworkModule module;

  private final Provider<QuadeRelApi> tokenProvider;

  public ApiServiceFactory2(NetworkModule module, Provider<QuadeRelApi> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  public static ApiServiceFactory2 create(NetworkModule module,
      Provider<QuadeRelApi> tokenProvider) {
    return new ApiServiceFactory2(module, tokenProvider);
  }

  public static RestDataRepository provideRestApi(NetworkModule module, QuadeRelApi api) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNull(module.provideRestApiManager(api), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RestDataRepository get() {
    return provideRestApi(module, tokenProvider.get());
  }
}
