/*
 * Supplies an AuthTokenSource by feeding the LinkedInAuthApi from its provider into
 * NetworkModule.provideLinkedInRepository and rejecting a null result.
 */
package app.di3;

import app.repository.AuthTokenSource;
import app.rest.api.LinkedInAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<AuthTokenSource> {
  private final NetworkModule networkModule;

  private final Provider<LinkedInAuthApi> apiClient;

  public ApiServiceFactory(NetworkModule networkModule, Provider<LinkedInAuthApi> apiClient) {
    this.networkModule = networkModule;
    this.apiClient = apiClient;
  }

  public static ApiServiceFactory create(NetworkModule networkModule,
      Provider<LinkedInAuthApi> apiClient) {
    return new ApiServiceFactory(networkModule, apiClient);
  }

  public static AuthTokenSource proxyProvideApiService(NetworkModule networkModule,
      LinkedInAuthApi apiClient) {
    return Preconditions.checkNotNull(networkModule.provideLinkedInRepository(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthTokenSource get() {
    // The client is requested before the module call on every get; if that provider throws,
    // provideLinkedInRepository is not reached and no source is built.
    return proxyProvideApiService(networkModule, apiClient.get());
  }
}
