/*
 * Stand-in for smart-location-lib's RxJava 2 extension 3.3.3 (io.nlopez.smartlocation:rx), which no registry here
 * serves: from(control) starts the unstarted control on subscription, emits each location it delivers and stops it
 * when disposed. The control is the SmartLocation stand-in, fed by the stand-in device (geolocation.StandInLocation).
 */
package io.nlopez.smartlocation.rx

import android.location.Location
import io.nlopez.smartlocation.OnLocationUpdatedListener
import io.nlopez.smartlocation.SmartLocation
import io.reactivex.Observable

object ObservableFactory {

    @JvmStatic
    fun from(locationControl: SmartLocation.LocationControl): Observable<Location> =
        Observable.create<Location> { emitter ->
            locationControl.start(OnLocationUpdatedListener { emitter.onNext(it) })
        }.doOnDispose { locationControl.stop() }
}
