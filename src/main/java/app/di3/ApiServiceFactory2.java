package app.di3;

import com.quaderel.data.rest.RestApi;

import app.rest.api.QuadeRelApi;
import inject.Preconditions;
import inject.Supplier;
import javax.inject.Provider;

/**
 * Supplies RestApi by wrapping a QuadeRelApi; the field named tokenProvider holds that
 * API provider.
 */
public final class ApiServiceFactory2 implements Supplier<RestApi> {
  private final AppModule module;

  private final Provider<QuadeRelApi> tokenProvider;

  public ApiServiceFactory2(AppModule module, Provider<QuadeRelApi> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  public static ApiServiceFactory2 create(AppModule module,
      Provider<QuadeRelApi> tokenProvider) {
    return new ApiServiceFactory2(module, tokenProvider);
  }

  public static RestApi provideRestApi(AppModule module, QuadeRelApi api) {
    // The API is resolved before the module is called; a null RestApi throws here.
    return Preconditions.checkNotNull(module.provideRestApiManager(api), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RestApi get() {
    return provideRestApi(module, tokenProvider.get());
  }
}
