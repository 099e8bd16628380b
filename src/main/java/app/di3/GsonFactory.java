/*
 * Supplies the Gson built by NetworkModule.provideGson; it needs no provider, only the module
 * given at construction.
 */
package app.di3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule networkModule;

  public GsonFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static GsonFactory create(NetworkModule networkModule) {
    return new GsonFactory(networkModule);
  }

  public static Gson proxyProvideGson(NetworkModule networkModule) {
    return Preconditions.checkNotNull(networkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    // provideGson runs on every get, and a null result throws NullPointerException with the
    // @Provides message.
    return proxyProvideGson(networkModule);
  }
}
