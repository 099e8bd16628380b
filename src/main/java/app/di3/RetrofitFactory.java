/*
 * Assembles a Retrofit instance by handing NetworkModule.provideRetrofit seven dependencies: a
 * SessionPreferences, an OkHttpClient.Builder, a Gson, and four interceptors
 * (HttpLoggingInterceptor, HeaderInterceptor, ApiErrorInterceptor and StethoInterceptor). The
 * constructor and create merely keep the providers. The get method resolves all seven and passes
 * them to the static proxy, which calls the module and rejects null. ApiServiceFactory3 takes a
 * Provider of Retrofit, so when it is wired to this factory, each of its get calls rebuilds this
 * whole chain.
 */
package app.di3;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import app.network.error.ApiErrorInterceptor;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.interceptor.HeaderInterceptor;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import repository.SessionPreferences;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<SessionPreferences> httpConfigProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Supplies the HeaderInterceptor, which reaches provideRetrofit as its fifth argument,
   * authInterceptor.
   */
  private final Provider<HeaderInterceptor> authInterceptorProvider;

  /**
   * Supplies the ApiErrorInterceptor, passed to the module as the headerInterceptor argument.
   * Match these providers by type rather than by name when reordering.
   */
  private final Provider<ApiErrorInterceptor> headerInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  public RetrofitFactory(NetworkModule module, Provider<SessionPreferences> httpConfigProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> authInterceptorProvider,
      Provider<ApiErrorInterceptor> headerInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    this.module = module;
    this.httpConfigProvider = httpConfigProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.gsonProvider = gsonProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // All seven providers are resolved on every call, in parameter order, before provideRetrofit
    // runs. Nothing is cached, so a single shared Retrofit has to come from scoping outside this
    // class.
    return proxyProvideRetrofit(module, httpConfigProvider.get(), okHttpBuilderProvider.get(), gsonProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), headerInterceptorProvider.get(), stethoInterceptorProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<SessionPreferences> httpConfigProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> authInterceptorProvider,
      Provider<ApiErrorInterceptor> headerInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    return new RetrofitFactory(module, httpConfigProvider, okHttpBuilderProvider, gsonProvider, loggingInterceptorProvider, authInterceptorProvider, headerInterceptorProvider, stethoInterceptorProvider);
  }

  public static Retrofit proxyProvideRetrofit(NetworkModule instance,
      SessionPreferences httpConfig, OkHttpClient.Builder okHttpBuilder, Gson gson,
      HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor authInterceptor,
      ApiErrorInterceptor headerInterceptor, StethoInterceptor stethoInterceptor) {
    // A null Retrofit from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(httpConfig, okHttpBuilder, gson, loggingInterceptor, authInterceptor, headerInterceptor, stethoInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
