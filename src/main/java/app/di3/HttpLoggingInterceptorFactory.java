package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds a logging interceptor by delegating to AppModule; every get() asks the module again, so
 * nothing is cached here.
 */
public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public HttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static HttpLoggingInterceptorFactory create(NetworkModule module) {
    return new HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule module) {
    // A null from the module fails fast here with this message instead of surfacing later.
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }
}
