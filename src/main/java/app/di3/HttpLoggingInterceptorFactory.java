/*
 * Produces an OkHttp HttpLoggingInterceptor by passing a Context from its provider to
 * NetworkModule.provideHttpLoggingInterceptor. get() resolves the Context on each call and
 * delegates to the static provideHttpLoggingInterceptor. That method rejects a null module result
 * with NullPointerException. No interceptor is kept between calls, so repeat calls ask the module
 * again.
 */
package app.di3;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public HttpLoggingInterceptorFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HttpLoggingInterceptorFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new HttpLoggingInterceptorFactory(module, contextProvider);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule module, Context context) {
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module, contextProvider.get());
  }
}
