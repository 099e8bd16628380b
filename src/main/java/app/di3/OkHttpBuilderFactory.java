/*
 * Supplies an OkHttpClient.Builder from NetworkModule.provideOkHttpClientBuilder, which takes no
 * inputs, so the factory holds only the module. Each get() calls the module again, and a null
 * result throws NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public OkHttpBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  public static OkHttpBuilderFactory create(NetworkModule module) {
    return new OkHttpBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideOkHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder(module);
  }
}
