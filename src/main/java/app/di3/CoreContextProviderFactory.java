package app.di3;

import android.content.Context;

import pusher.ContextHolder;
import inject.Checks;
import inject.Supplier;

import javax.inject.Provider;

/**
 * Supplier of ContextHolder created by CoreModule.providePusher from an Android Context.
 */
public final class CoreContextProviderFactory implements Supplier<ContextHolder> {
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

  public static ContextHolder provide(CoreModule instance, Context context) {
    return Checks.notNull(instance.providePusher(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContextHolder get() {
    // contextProvider is queried on every call; this factory holds no instance.
    return provide(module, contextProvider.get());
  }
}
