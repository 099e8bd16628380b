package app.di3;

import com.quaderel.data.rest.model.AppIdRestModel;
import inject.Checks;
import inject.Supplier;

/**
 * Supplier of AppIdRestModel; NetworkModule.provideAppIdRestModel needs no dependencies.
 */
public final class DeviceModuleAppIdFactory implements Supplier<AppIdRestModel> {
  private final NetworkModule module;

  public DeviceModuleAppIdFactory(NetworkModule module) {
    this.module = module;
  }

  public static DeviceModuleAppIdFactory create(NetworkModule module) {
    return new DeviceModuleAppIdFactory(module);
  }

  /**
   * The module result passes through Checks.notNull; each call invokes the module method again.
   */
  public static AppIdRestModel provide(NetworkModule instance) {
    return Checks.notNull(instance.provideAppIdRestModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppIdRestModel get() {
    return provide(module);
  }
}
