package app.di3;

import inject.Preconditions;
import inject.Supplier;
import okhttp3.OkHttpClient;

/**
 * Supplies an OkHttpClient.Builder from AppModule; each get() calls the module again.
 */
public final class OkHttpBuilderFactory implements Supplier<OkHttpClient.Builder> {
  private final AppModule module;

  public OkHttpBuilderFactory(AppModule module) {
    this.module = module;
  }

  public static OkHttpBuilderFactory create(AppModule module) {
    return new OkHttpBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(AppModule module) {
    // A null builder from the module fails here with this message.
    return Preconditions.checkNotNull(module.provideOkHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder(module);
  }
}
