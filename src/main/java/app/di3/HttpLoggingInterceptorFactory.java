package app.di3;

import inject.Preconditions;
import inject.Supplier;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds a logging interceptor by delegating to AppModule; every get() asks the module again, so
 * nothing is cached here.
 */
public final class HttpLoggingInterceptorFactory implements Supplier<HttpLoggingInterceptor> {
  private final AppModule module;

  public HttpLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  public static HttpLoggingInterceptorFactory create(AppModule module) {
    return new HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(AppModule module) {
    // A null from the module fails fast here with this message instead of surfacing later.
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }
}
