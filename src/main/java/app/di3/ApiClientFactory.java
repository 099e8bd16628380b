/*
 * Supplies a LinkedInAuthApi by passing an OkHttpClient.Builder and a Gson, each taken from its
 * provider, to NetworkModule.provideLinkedInService.
 */
package app.di3;

import com.google.gson.Gson;
import app.rest.api.LinkedInAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiClientFactory implements Factory<LinkedInAuthApi> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient.Builder> clientBuilder;

  private final Provider<Gson> gson;

  public ApiClientFactory(NetworkModule networkModule, Provider<OkHttpClient.Builder> clientBuilder,
      Provider<Gson> gson) {
    this.networkModule = networkModule;
    this.clientBuilder = clientBuilder;
    this.gson = gson;
  }

  public static ApiClientFactory create(NetworkModule networkModule,
      Provider<OkHttpClient.Builder> clientBuilder, Provider<Gson> gson) {
    return new ApiClientFactory(networkModule, clientBuilder, gson);
  }

  public static LinkedInAuthApi proxyProvideApiClient(NetworkModule networkModule,
      OkHttpClient.Builder clientBuilder, Gson gson) {
    // A null client from the module is rejected here with a NullPointerException, so no consumer
    // ever receives null.
    return Preconditions.checkNotNull(networkModule.provideLinkedInService(clientBuilder, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LinkedInAuthApi get() {
    // Both providers are asked again on each get and the module method runs each time; this
    // factory keeps no client of its own.
    return proxyProvideApiClient(networkModule, clientBuilder.get(), gson.get());
  }
}
