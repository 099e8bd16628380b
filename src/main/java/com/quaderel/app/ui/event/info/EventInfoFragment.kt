/*
 * Shows one event's details. It takes a component from the navigation arguments and asks
 * EventInfoViewModel to load the event by that component's eventId. When the observed event
 * arrives, it fills in text, logo, banner, social links and a map marker. The event view model is
 * created lazily and registers its observer in the same step, so its first access in
 * onActivityCreated both subscribes and loads. Colours come from the activity-scoped
 * MainViewModel, and the two buttons hand control back to it.
 */
package com.quaderel.app.ui.event.info

import analytics.AppAnalytics
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openInstagram as openInstagramProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.extension.openUrl
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import pl.icevents.events.R
import app.navigation.directions.ViewIds
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.viewmodel.ViewModelFactory

class EventInfoFragment : Fragment(), OnMapReadyCallback {

    /**
     * Set by Dagger in onAttach; both lazy view models need it, so neither may be touched before
     * injection.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: EventInfoFragmentArgs by navArgs()

    /**
     * Created on first access; the apply block subscribes updateEvent to eventLiveData with this
     * fragment as lifecycle owner, so observation is in place before the loadEvent call made on
     * the same access.
     */
    private val _eventInfoViewModel by lazy {
        ViewModelProviders.of(this@EventInfoFragment, viewModelFactory)
            .get(EventInfoViewModel::class.java)
            .apply {
                observe(
                    lifecycleOwner = this@EventInfoFragment,
                    liveEvent = eventLiveData,
                    onEventChanged = this@EventInfoFragment::updateEvent
                )
            }
    }
    /**
     * Scoped to the activity rather than this fragment, so colours and leave actions are shared
     * with the host; activity!! throws if the fragment is not attached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * Assigned in updateEvent before getMapAsync is called; onMapReady reads it, so a map callback
     * before any event arrives would throw UninitializedPropertyAccessException.
     */
    private lateinit var _event: EventDomainModel

    // region Analytics
    private val viewTag get() = ViewTag.EventInfoViewTag
    // endregion

    // region Private functions
    private fun loadHeaderImage(url: String?) {
        // A null or empty banner URL shows the placeholder at once; otherwise loading waits for
        // layout, because the request is resized to the view's measured width.
        if (url.isNullOrEmpty()) {
            view?.findViewById<ImageView>(ViewIds.event_info_banner_image_view)!!
                .setImageResource(R.drawable.placeholder_photo_triangles)
        } else {
            // The listener removes itself once the view has a width, so each call of this method
            // starts at most one load.
            view!!.findViewById<View>(ViewIds.event_info_banner_image_view).viewTreeObserver.addOnGlobalLayoutListener(
                LogoLayoutListener(
                    view = view!!.findViewById(ViewIds.event_info_banner_image_view),
                    url = url,
                    fragment = this
                )
            )
        }
    }

    /**
     * Defers the banner request until the image view has been measured; resize(width, 0) scales to
     * that width and keeps the aspect ratio, so a 1080 px wide view gets a 1080 px wide image.
     */
    class LogoLayoutListener(
        private val view: View,
        private val url: String,
        private val fragment: EventInfoFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Guards against a second load if onGlobalLayout fires again before the removal takes
         * effect.
         */
        private var loaded = false

        override fun onGlobalLayout() {
            // Layout passes with width 0 are ignored, and the listener stays registered until a
            // later pass reports a real width.
            if (view.measuredWidth > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!loaded) {
                    loaded = true

                    // The first attempt reads only from cache via NetworkPolicy.OFFLINE; a cache
                    // miss ends in PicassoLogoCallback.onError, which retries from the network.
                    Picasso.get()
                        .load(url)
                        .noFade()
                        .resize(view.measuredWidth, 0)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(view as ImageView,
                            PicassoLogoCallback(
                                fragment = fragment,
                                url = url,
                                imageView = view
                            )
                        )
                }
            }
        }
    }

    /**
     * Network retry for the banner after a failed cache-only load; success needs no work because
     * Picasso has already set the image.
     */
    class PicassoLogoCallback(
        private val fragment: EventInfoFragment,
        private val url: String,
        private val imageView: ImageView
    ) :
        Callback {
        override fun onSuccess() {}

        override fun onError(e: Exception) {
            // Looks the view up again through the fragment, so nothing is loaded if the fragment's
            // view is gone by the time the error arrives.
            val headerImage = fragment.view?.findViewById<ImageView>(ViewIds.event_info_banner_image_view)
            if (headerImage != null) {
                // This retry has no offline policy and shows the placeholder while loading, still
                // resized to the first view's measured width.
                Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.placeholder_photo_triangles)
                    .resize(imageView.measuredWidth, 0)
                    .into(headerImage)
            }
        }
    }

    /**
     * Logo counterpart of PicassoLogoCallback: after a failed cache-only load it requests the same
     * URL again with no offline policy, placeholder or resize.
     */
    class PicassoFallbackCallback(private val url: String, private val imageView: ImageView) :
        Callback {
        override fun onSuccess() {}

        override fun onError(e: Exception) {
            Picasso.get().load(url).into(imageView)
        }
    }

    /**
     * A null or empty URL leaves the image view untouched, so any earlier content stays.
     */
    private fun loadLogoImage(url: String?, view: ImageView) {
        if (!url.isNullOrEmpty()) {
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.placeholder_photo_triangles)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(view, PicassoFallbackCallback(url, view))
        }
    }

    /**
     * Called for every emission of eventLiveData; a null model throws at the !!, and so does any
     * missing view, so it must only run while the layout is inflated.
     */
    private fun updateEvent(model: EventDomainModel?) {
        _event = model!!

        view?.findViewById<ImageView>(ViewIds.event_info_logo_image_view)!!.clipToOutline = true

        view?.findViewById<TextView>(ViewIds.event_info_title_text_view)!!.text = model.title
        view?.findViewById<TextView>(ViewIds.event_info_date_text_view)!!.text = model.formattedDate
        view?.findViewById<ReadMoreTextView>(ViewIds.event_info_description_text_view)!!.text = model.description
        // toUpperCase without arguments uses the default locale.
        view?.findViewById<TextView>(ViewIds.event_info_address_text_view)!!.text = model.placeAddress.toUpperCase()

        // Logo and banner use different thumbnail URLs; either may be null, which both loaders
        // treat like an empty URL.
        loadLogoImage(model.logo?.thumbnail200Url, view?.findViewById<ImageView>(ViewIds.event_info_logo_image_view)!!)
        loadHeaderImage(model.banner?.thumbnail750Url)

        // Each social icon follows one rule: it is hidden when its profile is null or empty,
        // otherwise shown with a click handler. This one opens the Facebook profile through
        // openAddress.
        view?.findViewById<ImageView>(ViewIds.event_info_facebook_image_view)!!.apply {
            if (model.facebookProfile.isNullOrEmpty()) {
                this.makeGone()
            } else {
                this.makeVisible()

                this.setOnClickListener {
                    openAddress(model, this, it)
                }
            }
        }

        // Clicking opens the Twitter profile through openWebsite.
        view?.findViewById<ImageView>(ViewIds.event_info_twitter_image_view)!!.apply {
            if (model.twitterProfile.isNullOrEmpty()) {
                this.makeGone()
            } else {
                this.makeVisible()

                this.setOnClickListener {
                    openWebsite(model, this, it)
                }
            }
        }

        // Clicking opens the LinkedIn profile through openTwitter.
        view?.findViewById<ImageView>(ViewIds.event_info_linkedin_image_view)!!.apply {
            if (model.linkedInProfile.isNullOrEmpty()) {
                this.makeGone()
            } else {
                this.makeVisible()

                this.setOnClickListener {
                    openTwitter(model, this, it)
                }
            }
        }

        // Clicking opens the Instagram profile through openYoutube.
        view?.findViewById<ImageView>(ViewIds.event_info_instagram_image_view)!!.apply {
            if (model.instagramProfile.isNullOrEmpty()) {
                this.makeGone()
            } else {
                this.makeVisible()

                this.setOnClickListener {
                    openYoutube(model, this, it)
                }
            }
        }

        // Clicking passes the YouTube profile to openUrl through openPhone.
        view?.findViewById<ImageView>(ViewIds.event_info_youtube_image_view)!!.apply {
            if (model.youtubeProfile.isNullOrEmpty()) {
                this.makeGone()
            } else {
                this.makeVisible()

                this.setOnClickListener {
                    openPhone(this, model, it)
                }
            }
        }

        // Clicking passes the website to openUrl through openEmail.
        view?.findViewById<TextView>(ViewIds.event_info_website_text_view)!!.apply {
            if (model.website.isNullOrEmpty()) {
                this.makeGone()
            } else {
                this.makeVisible()

                this.setOnClickListener {
                    openEmail(this, model, it)
                }
            }
        }

        // Expects the map to be the last child fragment; an empty list throws
        // NoSuchElementException and any other type throws ClassCastException.
        val childFragment = childFragmentManager.fragments

        val mapFragment = childFragment.last() as SupportMapFragment

        // Requested only after _event is set, so onMapReady can read the coordinates.
        mapFragment.getMapAsync(this)
    }

    private fun openWebsite(model: EventDomainModel, view: ImageView, clickedView: View) {
        model.twitterProfile?.let {
            view.context.openTwitterProfile(it)
        }
    }

    private fun openTwitter(model: EventDomainModel, view: ImageView, clickedView: View) {
        model.linkedInProfile?.let {
            view.context.openLinkedInProfile(it)
        }
    }

    private fun openYoutube(model: EventDomainModel, view: ImageView, clickedView: View) {
        model.instagramProfile?.let {
            view.context.openInstagramProfile(it)
        }
    }

    /**
     * Unlike the let-based handlers, this one and openEmail use !!, relying on the non-empty check
     * made before the listener was attached.
     */
    private fun openPhone(view: ImageView, model: EventDomainModel, clickedView: View) {
        view.context.openUrl(model.youtubeProfile!!)
    }

    private fun openEmail(view: TextView, model: EventDomainModel, clickedView: View) {
        view.context.openUrl(model.website!!)
    }

    private fun openAddress(model: EventDomainModel, view: ImageView, clickedView: View) {
        model.facebookProfile?.let {
            view.context.openFacebookProfile(it)
        }
    }
    // endregion

    // region Public functions
    fun applyEventColors(eventColors: EventColorsDomainModel) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise; for example "#FF0000" becomes 0xFFFF0000.
        val color = Color.parseColor(eventColors.mainColor)

        view?.findViewById<TextView>(ViewIds.event_info_location_label_text_view)!!.setTextColor(color)
        view?.findViewById<TextView>(ViewIds.event_info_address_text_view)!!.setTextColor(color)

        // SRC_IN keeps the icon's alpha shape and replaces its colour, so the icon is drawn
        // entirely in the main colour.
        view?.findViewById<ImageView>(ViewIds.event_info_location_icon_image_view)!!
            .setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
    // endregion

    // region Fragment lifecycle
    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and the analytics calls, so viewModelFactory is
        // ready before anything can touch the lazy view models.
        FragmentInjector.inject(this)

        // Screen-time tracking is keyed to the component id from the navigation arguments and
        // starts on each attach.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(_viewTag = viewTag)
            .setItemId(navArgs.component.id)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(viewTag = viewTag, componentId = navArgs.component.id)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_event_info, container, false)

        view.findViewById<MaterialButton>(ViewIds.event_info_main_button).setOnClickListener(this::onMainButtonClick)
        view.findViewById<MaterialButton>(ViewIds.event_info_secondary_button).setOnClickListener(this::onSecondaryButtonClick)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Colours are applied only if MainViewModel already holds them; null leaves the layout's
        // default colours.
        _mainViewModel.eventColors?.let {
            applyEventColors(it)
        }

        // The event id comes from the component's eventId, not from the component id used for
        // analytics.
        _eventInfoViewModel.loadEvent(
            id = navArgs.component.eventId
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shared app bar is hidden again after returning from another
        // screen.
        activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.hideAppBar()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val position = LatLng(
            _event.latitude,
            _event.longitude
        )

        googleMap.apply {
            // The style is a JSON string resource that MapStyleOptions parses.
            setMapStyle(MapStyleOptions(getString(R.string.json_map_style)))
            addMarker(
                MarkerOptions()
                    .position(position)
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_google_map_pin))
            )
            // Centres on the event's position at zoom level 12 without animation.
            moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(position, 12f))
        }
    }
    // endregion

    // region Listeners
    @Suppress("UNUSED_PARAMETER")
    private fun onMainButtonClick(clickedView: View) {
        // Both buttons delegate to the activity-scoped MainViewModel; this one calls
        // leaveCurrentEvent.
        _mainViewModel.leaveCurrentEvent()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSecondaryButtonClick(clickedView: View) {
        _mainViewModel.leaveEventToDashboard()
    }
    // endregion
}
