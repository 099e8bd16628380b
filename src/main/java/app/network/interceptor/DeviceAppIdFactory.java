/*
 * Dagger factory that builds a HeaderInterceptor from three providers: EventSettings,
 * DeviceIdRestModel and AppIdRestModel. The providers are stored as given and are resolved only
 * inside get(). Each call to get() queries every provider once, in that order, and passes the
 * values to the constructor in the same order. Every call therefore returns a new interceptor.
 */
package app.network.interceptor;

import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

public final class DeviceAppIdFactory implements Factory<HeaderInterceptor> {

    private final Provider<EventSettings> eventSettings;

    private final Provider<DeviceIdRestModel> deviceIdRestModel;

    private final Provider<AppIdRestModel> appIdRestModel;

    public DeviceAppIdFactory(Provider<EventSettings> eventSettings, Provider<DeviceIdRestModel> deviceIdRestModel, Provider<AppIdRestModel> appIdRestModel) {
        this.eventSettings = eventSettings;
        this.deviceIdRestModel = deviceIdRestModel;
        this.appIdRestModel = appIdRestModel;
    }

    public static DeviceAppIdFactory create(Provider<EventSettings> eventSettings, Provider<DeviceIdRestModel> deviceIdRestModel, Provider<AppIdRestModel> appIdRestModel) {
        return new DeviceAppIdFactory(eventSettings, deviceIdRestModel, appIdRestModel);
    }

    @Override
    public HeaderInterceptor get() {
        return new HeaderInterceptor(eventSettings.get(), deviceIdRestModel.get(), appIdRestModel.get());
    }
}
