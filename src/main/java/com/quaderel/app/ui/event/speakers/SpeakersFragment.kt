/*
 * Shows one component's speakers as a list, with an empty-list placeholder, a popup banner at the
 * top and a banner at the bottom, all fed by LiveData from SpeakersViewModel. onAttach injects
 * dependencies and logs the screen. onActivityCreated then sets up the loading overlay, search,
 * the RecyclerView and any cached ViewModel values, and finally reads the pusher ViewModel so that
 * its observer gets registered. Banner images load through Picasso at the view's measured width,
 * first from cache only and then from the network. A deep link, a tapped speaker or a search
 * result each open a speaker profile.
 */
package com.quaderel.app.ui.event.speakers

import com.quaderel.app.ui.event.name
import analytics.AppAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import app.link.DeepLinkParser
import app.navigation.directions.GlobalNavigationDirections
import app.optional.Optional
import app.viewmodel.ViewModelFactory
import banner.BannerDomainModel
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl as openLink
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.speakers.recycler.SpeakerListAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_speakers.*
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import androidx.core.content.ContextCompat as ContextColors
import speakerlist.SpeakerListItem

class SpeakersFragment: Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: SpeakersFragmentArgs by navArgs()

    private val viewTag: ViewTag.SpeakersViewTag get() = ViewTag.SpeakersViewTag

    /**
     * Lazy, so the four observers are registered once, on first access. That first access happens
     * in onActivityCreated, when the ViewModel is passed to NetworkLoadingObserver.
     */
    private val _speakersViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(SpeakersViewModel::class.java)
            .also {
                observe(it.speakers, ::onSpeakersUpdated)
                observe(it.errorHandler, ::updateNetworkState)
                observe(it.secondaryBanners, ::onBottomBannerUpdate)
                observe(it.primaryBanners, ::onTopBannerUpdate)
            }
    }

    /**
     * Scoped to the activity rather than the fragment, so activity!! throws if this is read while
     * detached. Its observer exists only after the first read, which onActivityCreated forces.
     */
    private val _pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(PusherViewModel::class.java)
            .also {
                observe(it.stateLiveData, ::updateComponent)
            }
    }

    private lateinit var _recyclerAdapter: SpeakerListAdapter
    /**
     * Makes sure the deep link is acted on at most once. It is set after the first speaker update,
     * whether or not a link was present.
     */
    private var argsHandled: Boolean = false

    /**
     * A null or empty Optional returns early and leaves the container untouched. If the layout
     * already has a width, the image loads now. Otherwise loading waits for the first global
     * layout that reports a positive measured width.
     */
    private fun onBottomBannerUpdate(banner: Optional<BannerDomainModel>?) {
        val bannerDomainModel = banner?.value ?: return

        speakers_banner_container.setOnClickListener {
            it.context.openLink(bannerDomainModel.redirectUrl)
        }

        if (speakers_banner_layout.width > 0) {
            loadBottomBannerImage(bannerDomainModel.image, speakers_banner_layout.width)
        } else {
            val bannerLayout = speakers_banner_layout
            bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {

                private var handled: Boolean = false

                override fun onGlobalLayout() {
                    if (bannerLayout.measuredWidth > 0) {
                        bannerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // The listener removes itself on the first pass with a positive width. The
                        // flag keeps any further callback from starting a second load.
                        if (!handled) {
                            handled = true
                            loadBottomBannerImage(
                                bannerDomainModel.image,
                                bannerLayout.measuredWidth
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * A null list counts as empty: the placeholder is shown and the adapter gets an empty list.
     * Each update, empty or not, then gives the deep link its single chance.
     */
    private fun onSpeakersUpdated(list: List<SpeakerListItem>?) {
        val isEmptyList = list?.isEmpty() ?: true

        if (isEmptyList) {
            speakers_empty_placeholder.makeVisible()
            speakers_recycler_view.makeGone()
        } else {
            speakers_empty_placeholder.makeGone()
            speakers_recycler_view.makeVisible()
        }

        _recyclerAdapter.itemList = list ?: emptyList()

        handleInitialSearch()
    }

    /**
     * A missing banner hides the view. Otherwise a show event is logged on every update that
     * carries a banner, and the image loads once the view is measured. Resize height 0 lets
     * Picasso keep the aspect ratio, so a 1080 px width fixes the height from the image's
     * proportions.
     */
    private fun onTopBannerUpdate(banner: Optional<BannerDomainModel>?) {
        val bannerDomainModel = banner?.value
        if (bannerDomainModel == null) {
            speakers_top_banner_image_view.makeGone()
            return
        }

        AppAnalytics.logShowPopupBanner(bannerDomainModel.id)
        speakers_top_banner_image_view.setOnClickListener {
            AppAnalytics.logClickPopupBanner(bannerDomainModel.id)

            it.context.openLink(bannerDomainModel.redirectUrl)
        }

        speakers_top_banner_image_view.makeVisible()

        val topBannerImage = speakers_top_banner_image_view
        topBannerImage.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            private var handled: Boolean = false

            override fun onGlobalLayout() {
                if (topBannerImage.measuredWidth > 0) {
                    topBannerImage.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    if (!handled) {
                        handled = true
                        // Tries the disk cache first. The network request happens only in onError.
                        Picasso.get()
                            .load(bannerDomainModel.image.thumbnail750Url)
                            .resize(topBannerImage.measuredWidth, 0)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(topBannerImage, object: Callback {

                                override fun onSuccess() {
                                    // Do nothing
                                }

                                override fun onError(e: Exception?) {
                                    // The synthetic view reference may be null by the time the
                                    // callback runs, for example after the view is destroyed, so
                                    // the retry is skipped then.
                                    speakers_top_banner_image_view?.let {
                                        Picasso.get()
                                            .load(bannerDomainModel.image.thumbnail750Url)
                                            .resize(topBannerImage.measuredWidth, 0)
                                            .into(it)
                                    }
                                }

                            })
                    }
                }
            }
        })
    }

    /**
     * The container stays hidden unless one of the two loads succeeds. If both the cache-only load
     * and the network retry fail, nothing changes.
     */
    private fun loadBottomBannerImage(bannerImageModel: AttachmentDomainModel, width: Int) {
        val recyclerView = speakers_recycler_view
        val container = speakers_banner_container
        Picasso.get()
            .load(bannerImageModel.thumbnail750Url)
            .resize(width, 0)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(speakers_banner_image_view, object : Callback {

                override fun onSuccess() {
                    // Bottom padding equal to the banner height keeps the last list rows from
                    // being hidden under the banner. The container only becomes visible after the
                    // image has loaded, and has its height once it is laid out.
                    container.doOnNextLayout { recyclerView.setPadding(0, 0, 0, it.height) }
                    container.makeVisible()
                }

                override fun onError(e: Exception?) {
                    // Network retry at the same width. It is skipped if the image view no longer
                    // exists.
                    speakers_banner_image_view?.let {
                        Picasso.get()
                            .load(bannerImageModel.thumbnail750Url)
                            .resize(width, 0)
                            .into(it, object : Callback {

                                override fun onSuccess() {
                                    container.doOnNextLayout { recyclerView.setPadding(0, 0, 0, it.height) }
                                    container.makeVisible()
                                }

                                override fun onError(e: Exception?) {
                                    // Do nothing
                                }
                            })
                    }
                }

            })
    }

    /**
     * If the ViewModel still holds speakers, they are rendered without a new load. Otherwise the
     * component from the navigation arguments is selected and a load is requested. Banner values
     * already present are replayed the same way.
     */
    private fun loadCachedState() {
        _speakersViewModel.speakers.value?.let {
            onSpeakersUpdated(it)
        } ?: run {
            _speakersViewModel.setSelectedComponent(navArgs.component)
            _speakersViewModel.checkComponentDataLoaded()
        }

        _speakersViewModel.primaryBanners.value?.let {
            onTopBannerUpdate(it)
        }

        _speakersViewModel.secondaryBanners.value?.let {
            onBottomBannerUpdate(it)
        }
    }

    /**
     * Must run before loadCachedState, because onSpeakersUpdated writes to the lateinit adapter
     * and would throw if it were not yet set.
     */
    private fun setupViews() {
        // Tapping a speaker opens that speaker's profile using the speaker's id.
        _recyclerAdapter = SpeakerListAdapter { model: SpeakerDomainModel ->
            navigateToSearch(model.id)
        }

        speakers_recycler_view.run {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // Both !! throw if the context or the divider drawable is missing.
            val drawable = ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
            dividerItemDecoration.setDrawable(drawable)
            addItemDecoration(dividerItemDecoration)
            adapter = _recyclerAdapter
        }

        // Tapping the empty placeholder asks the ViewModel to load the component's data again.
        speakers_empty_placeholder.setOnClickListener {
            _speakersViewModel.checkComponentDataLoaded()
        }
    }

    /**
     * Navigates only when a deep link exists, the flag is still false and the link has a fourth
     * segment. The flag is then set in every case, so a link without that segment is never
     * retried.
     */
    private fun handleInitialSearch() {
        val deepLink = navArgs.deepLink
        if (deepLink != null && !argsHandled) {
            DeepLinkParser.EventLinks.getFourthSegment(deepLink)?.let {
                navigateToSearch(it)
            }
        }
        argsHandled = true
    }

    /**
     * The profile is opened with the given id plus the event id and component id taken from the
     * navigation arguments.
     */
    private fun navigateToSearch(searchResult: String) {
        navigate(
            GlobalNavigationDirections.actionGlobalSpeakerProfileFragment(
                searchResult,
                navArgs.component.eventId,
                navArgs.component.id
            )
        )
    }

    /**
     * Only a ComponentUpdated message whose componentId matches this component triggers a reload.
     * All other messages are ignored.
     */
    private fun updateComponent(message: PusherMessageModel) {
        when (message) {
            is PusherMessageModel.ComponentUpdated -> {
                if (message.componentId == navArgs.component.id) {
                    _speakersViewModel.checkComponentDataLoaded()
                }
            }
            else -> Unit
        }
    }

    /**
     * Network state is passed straight to the app bar.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        setAppBarListener(networkUIModel)
    }

    /**
     * Search is limited to this component's id.
     */
    fun createSearchConfig(): SearchConfig.SpeakersSearchConfig {
        return SearchConfig.SpeakersSearchConfig(
            navArgs.component.id
        )
    }

    fun setupSearchConfig() {
        setupSearch(createSearchConfig())
    }

    /**
     * The order matters: the loading observer first reads the speakers ViewModel, which registers
     * its LiveData observers. setupViews creates the adapter before cached state is replayed. The
     * bare _pusherViewModel read only triggers its lazy setup.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        NetworkLoadingObserver(this, ActivityProgressOverlay(this), _speakersViewModel.loadingHandler)

        setupSearchConfig()
        setupViews()
        loadCachedState()
        setAppBarTitle(navArgs.component.name)
        _pusherViewModel
    }

    /**
     * Only request code 435 with RESULT_OK is handled. data!! throws if such a result arrives
     * without an Intent, and a missing extra is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result returned by the speaker search screen
        if (requestCode == 435
            && resultCode == Activity.RESULT_OK
        ) {
            data!!.getStringExtra("SEARCH_RESULT_SPEAKER")
                ?.let { navigateToSearch(it) }
        }
    }

    /**
     * Injection runs before super.onAttach. The navigation arguments must already be set here,
     * because the timer and the analytics event read the component id.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)

        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(navArgs.component.id)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(viewTag, navArgs.component.id)

        super.onAttach(context)
    }

    /**
     * The inflated view is not attached to the container. The synthetic view references used above
     * resolve against this view once it is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_speakers, container, false)

}
