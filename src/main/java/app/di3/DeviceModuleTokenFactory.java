/*
 * Supplies an ApiErrorInterceptor by passing the ConnectionChecker from tokenProvider to
 * NetworkModule.provideErrorInterceptor, where the static provide calls it tokenManager. get()
 * resolves the ConnectionChecker first, then defers to provide. Nothing is cached, so each get()
 * builds a new result through the module.
 */
package app.di3;

import app.network.error.ApiErrorInterceptor;
import connectivity.ConnectionChecker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceModuleTokenFactory implements Factory<ApiErrorInterceptor> {
  private final NetworkModule module;

  private final Provider<ConnectionChecker> tokenProvider;

  public DeviceModuleTokenFactory(NetworkModule module,
      Provider<ConnectionChecker> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  public static DeviceModuleTokenFactory create(NetworkModule module,
      Provider<ConnectionChecker> tokenProvider) {
    return new DeviceModuleTokenFactory(module, tokenProvider);
  }

  public static ApiErrorInterceptor provide(NetworkModule instance,
      ConnectionChecker tokenManager) {
    // provideErrorInterceptor must not return null; a null is turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideErrorInterceptor(tokenManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiErrorInterceptor get() {
    return provide(module, tokenProvider.get());
  }
}
