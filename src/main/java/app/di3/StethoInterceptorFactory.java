/*
 * Supplies a StethoInterceptor from NetworkModule.provideStethoInterceptor. That method takes no
 * dependencies, so only the module is stored.
 */
package app.di3;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StethoInterceptorFactory implements Factory<StethoInterceptor> {
  private final NetworkModule module;

  public StethoInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {
    // Calls the module on every request without caching, and a null result throws
    // NullPointerException via the proxy.
    return proxyProvideStethoInterceptor(module);
  }

  public static StethoInterceptorFactory create(NetworkModule module) {
    return new StethoInterceptorFactory(module);
  }

  public static StethoInterceptor proxyProvideStethoInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
