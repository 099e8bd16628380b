/*
 * Shows an event's venues both as map markers and as a horizontal list, and keeps the two in step.
 * Venue lists come from VenuesMapViewModel through onVenuesUpdate, which rebuilds the list items,
 * replaces every marker and moves the camera. Marker taps and list rebuilds share the selected
 * marker's venue id to decide which item is drawn as selected. Filter choices flow from the
 * activity-scoped FilterViewModel into VenuesMapViewModel, whose state drives the app bar
 * indicator and the filter popup. onVenuesUpdate writes to _googleMap, which is only assigned once
 * onMapReady has run.
 */
package com.quaderel.app.ui.event.venues.map

import com.quaderel.app.ui.event.name
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.venues.VenuesMapViewModel
import com.quaderel.app.ui.event.venues.VenuesCategoriesEvent as VenuesUIModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.PaddedSpacingDecoration
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import analytics.AppAnalytics
import filter.FilterViewModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import app.link.DeepLinkParser
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.math.roundToInt
import pl.icevents.events.R
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import com.quaderel.app.ui.event.venues.map.VenuesMapFragmentDirections as VenueDetailDirections
import com.quaderel.app.ui.event.venues.map.VenueMapAdapter as VenuesAdapter

class VenuesMapFragment : Fragment(), OnMapReadyCallback {

    /**
     * Assigned in onAttach before super.onAttach; every lazy view model below reads it on first
     * access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Copied from MainViewModel in onActivityCreated; the non-null assertion throws there if the
     * colors are not set yet.
     */
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _venuesAdapter: VenuesAdapter
    private lateinit var _googleMap: GoogleMap
    /**
     * Its tag holds the venue id, so the selection survives list rebuilds even though the marker
     * objects are replaced.
     */
    private var selectedMarker: Marker? = null
    /**
     * Keeps the GPS dialog to one showing per fragment instance, because showMyLocation can run
     * again after the permission is granted.
     */
    private var isGpsChecked = false
    private var isDeepLinkHandled = false

    private val args: VenuesMapFragmentArgs by navArgs()
    /**
     * The first access creates the view model and registers its three observers against this
     * fragment's lifecycle; later accesses reuse that instance.
     */
    private val _venuesMapViewModel: VenuesMapViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(VenuesMapViewModel::class.java).apply {
            observe(this@VenuesMapFragment, getFilteredVenuesLiveData(), ::onVenuesUpdate)
            observe(this@VenuesMapFragment, getFilterItemsState(), ::showFilterPopup)
            observe(
                this@VenuesMapFragment,
                getActiveFiltersState(),
                ::onFiltersIndicatorStateUpdate
            )
        }
    }
    /**
     * Scoped to the activity, so it is shared across screens; activity!! throws if the fragment is
     * detached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Also activity-scoped; its filterItems observer feeds onApplyFilters.
     */
    private val _filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java)
            .apply { observe(this@VenuesMapFragment, filterItems, ::onApplyFilters) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAppBarTitle(args.event.name)
        _eventColors = _mainViewModel.eventColors!!
        setupRecyclerView()
        setupFilterListener()

        // Only the non-root entry calls loadVenues, while both paths call loadVenuesFromDb,
        // narrowed by the category id.
        if (args.isRootNavigation) {
            activity!!.findViewById<MeetingAppBar>(ViewIds.appBar).useBackExitIcon()
        } else {
            _venuesMapViewModel.loadVenues(args.event.id)
        }
        _venuesMapViewModel.loadVenuesFromDb(args.event.id, args.categoryId)
    }

    override fun onAttach(context: Context) {
        // Injection comes first so viewModelFactory is set before any lazy view model can be
        // touched.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(args.event.id)
            .setItemName(args.categoryId.toString())
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(
            viewTag = viewTag,
            componentId = args.event.id,
            itemId = args.categoryId.toString()
        )

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_venues_map, container, false)

        // The map is a child fragment declared in the inflated layout; getMapAsync calls
        // onMapReady later, and the cast throws if that id is missing.
        val mapFragment = childFragmentManager.findFragmentById(R.id.venues_map_fragment)
                as SupportMapFragment
        mapFragment.getMapAsync(this)
        return root
    }

    override fun onPause() {
        // Paired with onResume, so the listener is only active while this screen is resumed.
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions re-invoke the method annotated with request code 567 once the
        // permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this._googleMap = googleMap
        // The 108 dp bottom padding shifts the centre point and the fitted bounds above that strip
        // of the map.
        googleMap.setPadding(0, 0, 0, 108.dpToPx())
        googleMap.setMapStyle(MapStyleOptions(getString(R.string.json_map_style)))
        googleMap.setMaxZoomPreference(30f)
        googleMap.setOnMarkerClickListener(::onMarkerClick)

        // Runs only once the map exists, because showMyLocation sets isMyLocationEnabled on
        // _googleMap.
        showMyLocation()
    }

    private fun checkLocationEnabled() {
        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The dialog cannot be dismissed by tapping outside it; "yes" opens the system
            // location settings and "no" only closes it.
            AlertDialog.Builder(activity)
                .setMessage(getString(R.string.venues_turn_on_gps_rationale))
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.cancel() }
                .create()
                .show()
        }

        // Set whether or not GPS was on, so the prompt is not repeated.
        isGpsChecked = true
    }

    // Handled only once: centers the map on the linked venue and opens its marker.
    private fun selectVenueFromDeepLink(venues: List<VenueDomainModel>, markers: List<Marker>) {
        // Checked on every venues update; the flag is set before the link checks, so a missing or
        // non-venue link is not examined again.
        if (isDeepLinkHandled) {
            return
        }

        isDeepLinkHandled = true
        args.deepLink ?: return
        if (!DeepLinkParser.EventLinks.isVenuePage(args.deepLink!!)) {
            return
        }

        // The id from the link is matched both against venue ids and against marker tags.
        val venueId = DeepLinkParser.EventLinks.getAnswerId(args.deepLink!!)
        venues.find { it.id == venueId }?.let { venue ->
            _googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(venue.latitude, venue.longitude),
                    13f
                )
            )
        }
        markers.find { it.tag == venueId }?.showInfoWindow()
    }

    private fun scrollToSelectedVenue(markers: List<Marker>) {
        // -1 means no venue was preselected through the arguments.
        if (args.selectedVenueId == -1) return

        // This runs after every venues update, so the preselected venue's info window and list
        // position are restored each time.
        markers.find { it.tag == args.selectedVenueId }?.showInfoWindow()
        (view?.findViewById<View>(ViewIds.venuesList) as RecyclerView).scrollToPosition(
            _venuesAdapter.findPositionById(args.selectedVenueId)
        )
    }

    /**
     * A null emission leaves the current filters unchanged.
     */
    private fun onApplyFilters(items: List<FilterItem>?) {
        items?.let {
            _venuesMapViewModel.setFilters(it)
        }
    }

    private fun onFiltersIndicatorStateUpdate(
        state: VenuesUIModel.FiltersStateUpdate?
    ) {
        val appBar = activity?.findViewById<MeetingAppBar>(ViewIds.appBar)
        // A null state is treated the same as having no filters applied.
        if (state?.areFiltersApplied == true) {
            appBar?.showFilter()
        } else {
            appBar?.showFilterWithoutIndicator()
        }
    }

    /**
     * Returning false keeps the map's default marker behaviour, which centres the camera on the
     * marker and opens its info window.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        (view?.findViewById<View>(ViewIds.venuesList) as RecyclerView).also {
            it.smoothScrollToPosition(
                _venuesAdapter.findPositionById(marker.tag as Int)
            )
        }
        selectedMarker = marker
        refreshAdapterSelection()
        return false
    }

    private fun onVenuesUpdate(venues: List<VenueDomainModel>?) {
        venues ?: return
        // Compared by venue id because every marker is recreated further down.
        val selectedId = selectedMarker?.tag as Int?
        _venuesAdapter.itemList =
            venues.map { venue ->
                if (venue.id == selectedId) {
                    VenueItem.Selected(
                        venue
                    )
                } else {
                    VenueItem.Default(venue)
                }
            }

        // Removes all existing markers; selectedMarker may still point to a removed marker, but
        // only its tag is read.
        _googleMap.clear()
        val builder = LatLngBounds.builder()
        val markers = ArrayList<Marker>(venues.size)
        for (venue in venues) {
            val latLng = LatLng(venue.latitude, venue.longitude)
            builder.include(latLng)
            val options = MarkerOptions()
                .position(latLng)
                .title(venue.name)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_google_map_pin))
            val marker = _googleMap.addMarker(options)
            marker.tag = venue.id
            markers.add(marker)
        }
        // One venue is centred at zoom 13. With several, the bounds are fitted with a padding of
        // 20% of the screen width, e.g. 1080 px gives 216 px. With none, the camera is left alone,
        // which also avoids building empty bounds, since that throws.
        if (venues.size == 1) {
            val venue = venues.single()
            _googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(venue.latitude, venue.longitude),
                    13f
                )
            )
        } else if (venues.size > 1) {
            val padding = (resources.displayMetrics.widthPixels * 0.2).roundToInt()
            _googleMap.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    padding
                )
            )
        }

        // The deep link is handled last, so its camera move overrides the fitted view.
        scrollToSelectedVenue(markers)
        selectVenueFromDeepLink(venues, markers)
    }

    /**
     * Rebuilds every item from its venue; with no selected marker, every item becomes Default.
     */
    private fun refreshAdapterSelection() {
        val selectedId = selectedMarker?.tag as Int?
        _venuesAdapter.itemList =
            _venuesAdapter.itemList.map {
                if (selectedId == null || it.venue.id != selectedId) {
                    VenueItem.Default(
                        it.venue
                    )
                } else {
                    VenueItem.Selected(
                        it.venue
                    )
                }
            }
    }

    private fun setupFilterListener() {
        // Touching the lazy view model registers its filter observer.
        _filterViewModel
        activity
            ?.findViewById<MeetingAppBar>(ViewIds.appBar)
            ?.setOnFilterClickListener { _venuesMapViewModel.resetFilters() }
    }

    private fun setupRecyclerView() {
        // Tapping a list item opens that venue's details dialog.
        _venuesAdapter = VenuesAdapter(_eventColors) { showVenueDetails(it) }
        with(view?.findViewById<View>(ViewIds.venuesList) as RecyclerView) {
            adapter = _venuesAdapter
            // Horizontal so that the list scrolls sideways in step with marker taps.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(PaddedSpacingDecoration(8.dpToPx(), 0.dpToPx(), 16.dpToPx()))
        }
    }

    private fun showFilterPopup(items: VenuesUIModel.ShowFilterPopup?) {
        items ?: return
        // Opens the global filter dialog with the offered filters, the event colors and the event
        // id.
        navigate(
            GlobalNavigationDirections.actionGlobalFilterDialogFragment(
                items.filters.toTypedArray(),
                _eventColors,
                args.event.id
            )
        )
    }

    private fun showVenueDetails(item: VenueDomainModel) = navigate(
        VenueDetailDirections.actionToVenueDetailsDialog(
            args.event.id,
            item,
            _eventColors
        )
    )

    /**
     * 567 must match the request code below so that EasyPermissions calls this method again after
     * a grant.
     */
    @AfterPermissionGranted(567)
    @SuppressLint("MissingPermission")
    private fun showMyLocation() {
        if (EasyPermissions.hasPermissions(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // The GPS check happens only after the permission is held.
            if (!isGpsChecked) {
                checkLocationEnabled()
            }

            // The permission check above is why the MissingPermission lint warning is suppressed.
            _googleMap.isMyLocationEnabled = true

            _venuesMapViewModel.requestLocation(activity!!)
        } else {
            // If the user denies the request, this method is not re-run and the my-location layer
            // stays off.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.venues_location_permission_rationale),
                567,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * When navigation returns to this screen as the root destination, the exit-style back icon is
     * applied again to the shared app bar.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, dest, _ ->
            if (dest.id == R.id.venuesMapFragment && args.isRootNavigation) {
                activity
                    ?.findViewById<MeetingAppBar>(ViewIds.appBar)
                    ?.useBackExitIcon()
            }
        }

    private val viewTag: ViewTag.VenueMapViewTag
        get() = ViewTag.VenueMapViewTag

}
