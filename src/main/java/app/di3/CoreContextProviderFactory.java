/*
 * Supplies a Pusher by passing the Context from contextProvider to CoreModule.providePusher.
 * Either get() or the static provide can be used, and the latter takes the module and Context
 * directly. The class keeps no result, so each get() runs providePusher again.
 */
package app.di3;

import android.content.Context;

import com.pusher.client.Pusher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreContextProviderFactory implements Factory<Pusher> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreContextProviderFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CoreContextProviderFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreContextProviderFactory(module, contextProvider);
  }

  public static Pusher provide(CoreModule instance, Context context) {
    // A null from providePusher raises NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.providePusher(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Pusher get() {
    // The Context is fetched here and not in the constructor, so nothing is resolved until a
    // Pusher is asked for.
    return provide(module, contextProvider.get());
  }
}
