/*
 * Supplies an AppIdRestModel from NetworkModule.provideAppIdRestModel, which takes no arguments.
 * get() only forwards the stored module to the static provide, and no result is kept between
 * calls.
 */
package app.di3;

import com.quaderel.data.rest.model.AppIdRestModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DeviceModuleAppIdFactory implements Factory<AppIdRestModel> {
  private final NetworkModule module;

  public DeviceModuleAppIdFactory(NetworkModule module) {
    this.module = module;
  }

  public static DeviceModuleAppIdFactory create(NetworkModule module) {
    return new DeviceModuleAppIdFactory(module);
  }

  public static AppIdRestModel provide(NetworkModule instance) {
    // A null from provideAppIdRestModel becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAppIdRestModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppIdRestModel get() {
    return provide(module);
  }
}
