/*
 * Supplies a DeviceIdRestModel by passing the Context from contextProvider to
 * NetworkModule.provideDeviceIdRestModel. The Context is requested only when get() runs, never in
 * the constructor. The class stores no result, so each get() calls the module again.
 */
package app.di3;

import android.content.Context;

import com.quaderel.data.rest.model.DeviceIdRestModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceModuleDeviceIdFactory implements Factory<DeviceIdRestModel> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public DeviceModuleDeviceIdFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DeviceModuleDeviceIdFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new DeviceModuleDeviceIdFactory(module, contextProvider);
  }

  public static DeviceIdRestModel provide(NetworkModule instance, Context context) {
    // A null from provideDeviceIdRestModel raises NullPointerException with this message, so
    // callers always receive a value or an exception.
    return Preconditions.checkNotNull(instance.provideDeviceIdRestModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceIdRestModel get() {
    return provide(module, contextProvider.get());
  }
}
