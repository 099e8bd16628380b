/*
 * Supplies a ChannelSubscriber by handing the Pusher from its provider to
 * CoreModule.provideRealtimeClient. The Pusher type comes from the same kind of factory as
 * CoreContextProviderFactory. This class stores no instance, so each get() builds again.
 */
package app.di3;

import app.di.ChannelSubscriber;
import com.pusher.client.Pusher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreRepositoryProviderFactory implements Factory<ChannelSubscriber> {
  private final CoreModule module;

  private final Provider<Pusher> provider;

  public CoreRepositoryProviderFactory(CoreModule module, Provider<Pusher> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoreRepositoryProviderFactory create(CoreModule module,
      Provider<Pusher> provider) {
    return new CoreRepositoryProviderFactory(module, provider);
  }

  public static ChannelSubscriber provide(CoreModule instance, Pusher pusher) {
    // provideRealtimeClient must not return null; if it does, NullPointerException is thrown with
    // this message.
    return Preconditions.checkNotNull(instance.provideRealtimeClient(pusher), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelSubscriber get() {
    // The Pusher is requested only when get() runs, not when the factory is built.
    return provide(module, provider.get());
  }
}
