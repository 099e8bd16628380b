/*
 * Supplies a ConnectionChecker by passing the Context from its provider to
 * CoreModule.provideConnectionChecker. The static provide method can be called with a Context
 * already at hand; get simply fetches one from the provider first and delegates to it.
 */
package app.di3;

import android.content.Context;
import connectivity.ConnectionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextAndDependencyFactory implements Factory<ConnectionChecker> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public ContextAndDependencyFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextAndDependencyFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new ContextAndDependencyFactory(module, contextProvider);
  }

  public static ConnectionChecker provideContextDependency(CoreModule module, Context context) {
    // A null checker from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideConnectionChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConnectionChecker get() {
    return provideContextDependency(module, contextProvider.get());
  }
}
