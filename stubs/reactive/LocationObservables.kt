/*
 * Stand-in for reactive.LocationObservables, the RxJava 2 bridge of the location library the app
 * names under an invented package (like smart-location-lib's ObservableFactory.from(LocationControl));
 * no registry here serves it. The Observable emits each location the control delivers (fed by the
 * stand-in device, geolocation.StandInLocation) and stops listening when disposed.
 */
package reactive

import android.location.Location
import geolocation.LocationControl
import io.reactivex.Observable

object LocationObservables {

    @JvmStatic
    fun from(control: LocationControl): Observable<Location> = Observable.create { emitter ->
        val listener: (Location) -> Unit = { location -> emitter.onNext(location) }
        emitter.setCancellable { control.removeListener(listener) }
        control.addListener(listener)
    }
}
