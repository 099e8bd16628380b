package app.di3;

import app.di.ChannelSubscriber;
import pusher.ContextHolder;
import inject.Checks;
import inject.Supplier;

import javax.inject.Provider;

/**
 * Supplier of ChannelSubscriber built by CoreModule.provideRealtimeClient from a ContextHolder.
 */
public final class CoreRepositoryProviderFactory implements Supplier<ChannelSubscriber> {
  private final CoreModule module;

  private final Provider<ContextHolder> provider;

  public CoreRepositoryProviderFactory(CoreModule module, Provider<ContextHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoreRepositoryProviderFactory create(CoreModule module,
      Provider<ContextHolder> provider) {
    return new CoreRepositoryProviderFactory(module, provider);
  }

  public static ChannelSubscriber provide(CoreModule instance, ContextHolder pusher) {
    return Checks.notNull(instance.provideRealtimeClient(pusher), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelSubscriber get() {
    // The ContextHolder is pulled from its provider on each call; this factory caches nothing.
    return provide(module, provider.get());
  }
}
