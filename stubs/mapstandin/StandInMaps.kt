/*
 * Stands in for the map renderer of Google Play services maps (com.google.android.gms:play-services-maps): its
 * SupportMapFragment draws and calls back only through Google Play services, which a Robolectric run doesn't have.
 * The app's code keeps using the real library classes (GoogleMap, Marker, CameraUpdateFactory, ...); only the
 * delegates behind them stand in here: a map that keeps the markers it is given, its camera, padding, style and
 * marker-click listener. A test calls StandInMaps.install(activity): from then on the activity's fragments
 * (and the fragments nested in them) get a StandInMapFragment where a layout names SupportMapFragment.
 */
package mapstandin

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zze
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object StandInMaps {

    /** Every map handed out since install, oldest first. */
    val maps: MutableList<StandInMap> = ArrayList()

    /**
     * Makes the activity's fragments (and their nested fragments, which ask their parent's factory) get a
     * StandInMapFragment for SupportMapFragment, and gives CameraUpdateFactory and BitmapDescriptorFactory the
     * delegates that MapsInitializer gives them on a device.
     */
    fun install(activity: FragmentActivity) {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
            ObjectWrapper.wrap(CameraMove(method.name, args))
        })
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza(proxy(zze::class.java) { method, args ->
            ObjectWrapper.wrap(IconSource(method.name, args))
        })
        val fragments = activity.supportFragmentManager
        val previous = fragments.fragmentFactory
        fragments.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == SupportMapFragment::class.java.name) StandInMapFragment()
                else previous.instantiate(classLoader, className)
        }
    }

    /** An interface of the library's delegates whose every call (but asBinder) is answered by [answer]. */
    private fun <T> proxy(type: Class<T>, answer: (Method, List<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "asBinder" -> null
                "equals" -> self === args!![0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "stand-in ${type.simpleName}"
                else -> answer(method, args?.toList() ?: emptyList())
            }
        })
}

/** What a CameraUpdate made by CameraUpdateFactory asks for: the factory method's name and its arguments. */
data class CameraMove(val kind: String, val args: List<Any?>)

/** Where a marker icon made by BitmapDescriptorFactory comes from (the factory call and its arguments). */
data class IconSource(val kind: String, val args: List<Any?>)

/** A SupportMapFragment whose view is a plain frame and whose map is a StandInMap, ready at once. */
class StandInMapFragment : SupportMapFragment() {

    private val map: StandInMap by lazy { StandInMap().also { StandInMaps.maps.add(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Calls back on the main thread, after the caller's current work, as the real fragment does (not once the fragment is gone). */
    override fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { if (isAdded) callback.onMapReady(map.googleMap) }
    }
}

/** The state of one stand-in map, behind a real GoogleMap (built on GoogleMap's public delegate constructor). */
class StandInMap : InvocationHandler {

    val googleMap: GoogleMap = GoogleMap(
        Proxy.newProxyInstance(IGoogleMapDelegate::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java), this)
            as IGoogleMapDelegate
    )

    /** The markers on the map, in the order they were added. */
    val markers: MutableList<StandInMarker> = ArrayList()
    var camera: CameraMove? = null
        private set
    var padding: List<Int> = listOf(0, 0, 0, 0)
        private set
    var style: MapStyleOptions? = null
        private set
    var maxZoom: Float? = null
        private set
    var myLocationEnabled = false
        private set
    private var markerClickListener: zzar? = null

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val a = args ?: emptyArray()
        return when (method.name) {
            "addMarker" -> StandInMarker(a[0] as MarkerOptions, this).also { markers.add(it) }
            "clear" -> markers.clear()
            "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" ->
                camera = ObjectWrapper.unwrap<CameraMove>(a[0] as IObjectWrapper)
            "setOnMarkerClickListener" -> markerClickListener = a[0] as zzar?
            "setPadding" -> padding = a.map { it as Int }
            "setMapStyle" -> true.also { style = a[0] as MapStyleOptions? }
            "setMaxZoomPreference" -> maxZoom = a[0] as Float
            "setMyLocationEnabled" -> myLocationEnabled = a[0] as Boolean
            "isMyLocationEnabled" -> myLocationEnabled
            "asBinder" -> null
            "equals" -> proxy === a[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "stand-in map with ${markers.size} markers"
            else -> throw UnsupportedOperationException("The stand-in map does not do ${method.name}")
        }
    }

    fun marker(title: String): StandInMarker? = markers.firstOrNull { it.title == title }

    /**
     * A tap on the marker: the app's click listener is told first; unless it consumes the tap, the map does what
     * it does by default, opening the marker's info window and centring the camera on it.
     */
    fun click(marker: StandInMarker) {
        val consumed = markerClickListener?.zza(marker) ?: false
        if (!consumed) {
            marker.showInfoWindow()
            camera = CameraMove("newLatLng", listOf(marker.position))
        }
    }
}

/** One marker of a StandInMap: what the app set on it through com.google.android.gms.maps.model.Marker. */
class StandInMarker(options: MarkerOptions, private val map: StandInMap) : zzt {
    private val number = ++count

    private var position: LatLng = options.position
    private var title: String? = options.title
    private var snippet: String? = options.snippet
    private var draggable = options.isDraggable
    private var visible = options.isVisible
    private var flat = options.isFlat
    private var rotation = options.rotation
    private var alpha = options.alpha
    private var zIndex = options.zIndex
    private var icon: IObjectWrapper? = options.icon?.zzb()
    private var tag: IObjectWrapper? = null
    private var infoWindowShown = false
    private var anchor = options.anchorU to options.anchorV
    private var infoWindowAnchor = options.infoWindowAnchorU to options.infoWindowAnchorV

    /** The tag the app set (Marker.setTag), unwrapped. */
    val tagValue: Any? get() = tag?.let { ObjectWrapper.unwrap<Any?>(it) }
    val iconSource: IconSource? get() = icon?.let { ObjectWrapper.unwrap<IconSource>(it) }

    override fun remove() { map.markers.remove(this) }
    override fun getId(): String = "m$number"
    override fun setPosition(position: LatLng) { this.position = position }
    override fun getPosition(): LatLng = position
    override fun setTitle(title: String?) { this.title = title }
    override fun getTitle(): String? = title
    override fun setSnippet(snippet: String?) { this.snippet = snippet }
    override fun getSnippet(): String? = snippet
    override fun setDraggable(draggable: Boolean) { this.draggable = draggable }
    override fun isDraggable(): Boolean = draggable
    override fun showInfoWindow() { infoWindowShown = true }
    override fun hideInfoWindow() { infoWindowShown = false }
    override fun isInfoWindowShown(): Boolean = infoWindowShown
    override fun setVisible(visible: Boolean) { this.visible = visible }
    override fun isVisible(): Boolean = visible
    /** Marker.equals: the same marker. */
    override fun zzj(other: zzt?): Boolean = other === this
    /** Marker.hashCode. */
    override fun zzj(): Int = number
    /** Marker.setIcon. */
    override fun zzg(icon: IObjectWrapper?) { this.icon = icon }
    override fun setAnchor(u: Float, v: Float) { anchor = u to v }
    override fun setFlat(flat: Boolean) { this.flat = flat }
    override fun isFlat(): Boolean = flat
    override fun setRotation(rotation: Float) { this.rotation = rotation }
    override fun getRotation(): Float = rotation
    override fun setInfoWindowAnchor(u: Float, v: Float) { infoWindowAnchor = u to v }
    override fun setAlpha(alpha: Float) { this.alpha = alpha }
    override fun getAlpha(): Float = alpha
    override fun setZIndex(zIndex: Float) { this.zIndex = zIndex }
    override fun getZIndex(): Float = zIndex
    /** Marker.setTag. */
    override fun zze(tag: IObjectWrapper?) { this.tag = tag }
    /** Marker.getTag. */
    override fun zzk(): IObjectWrapper? = tag
    override fun asBinder(): android.os.IBinder? = null

    private companion object {
        var count = 0
    }
}
