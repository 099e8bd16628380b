/*
 * Shows one exhibitor's details and routes the user's taps to calls, mail, links, files, the map
 * and other screens. onAttach injects dependencies and starts screen tracking, then
 * onActivityCreated sets up the lists, observes the view model's error, navigation and exhibitor
 * streams, and starts loading only when no exhibitor is held yet. Each exhibitor value goes
 * through updateExhibitor, which hands it to the bind helpers; each helper shows or hides its own
 * section and sets its click handlers. Row taps in the attachment and contact lists come back
 * through the adapter callback methods, and search picks come back through onActivityResult.
 * setupRecyclerViews must run before any exhibitor is bound, and the main view model must already
 * hold event colours.
 */
package com.quaderel.app.ui.event.bravano.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AppAnalytics
import app.bravano.ExhibitorDomainModel
import app.link.AppLinkUrls
import app.navigation.directions.GlobalNavigationDirections
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.dialPhone
import com.quaderel.app.extension.downloadFile
import com.quaderel.app.extension.joinVideoCall
import com.quaderel.app.extension.loadImage
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openFile
import com.quaderel.app.extension.openInstagram
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.openYoutube
import com.quaderel.app.extension.sendEmail
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setTextOrHide
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.startVideoCall
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.user.UserDomainModel
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import interactive.map.InteractiveMapLocationDomainModel
import javax.inject.Inject
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay

/**
 * An exhibitor's profile: logo, names, tags, description, contact details and social links (for
 * signed-in users only when the exhibitor asks so), contact persons, attachments, its stands on
 * the interactive map, and its video call and promotion video.
 */
class ExhibitorDetailsFragment : Fragment(),
    AttachmentsAdapter.AttachmentHostCallbacks,
    ContactsAdapter.ContactHostCallbacks {

    /**
     * Set by the injection in onAttach; both lazy view models read it, so neither may be touched
     * before the fragment is attached.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Holds the component (id, eventId, label) and the exhibitorId that this screen was opened
     * with; analytics, search and loading all read from it.
     */
    private val args: ExhibitorDetailsFragmentArgs by navArgs()

    /**
     * Shared with the host activity: event colours and the sign-in state come from it.
     */
    private val mainViewModel: MainViewModel by lazy {
        // activity!! throws if this is first read while the fragment is detached; lazy keeps the
        // first instance for the fragment's lifetime.
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so it outlives the view and keeps the loaded exhibitor when the
     * view is rebuilt.
     */
    private val exhibitorDetailsViewModel: ExhibitorDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ExhibitorDetailsViewModel::class.java)
    }

    /**
     * A getter, so each call returns the ExhibitorDetailsViewTag object; the timer and the display
     * log both use it.
     */
    private val viewTag: ViewTag
        get() = ViewTag.ExhibitorDetailsViewTag

    /**
     * Rebuilt with each view in setupRecyclerViews; while it is null, bindAttachments only toggles
     * the section and submits nothing.
     */
    private var attachmentsAdapter: AttachmentsAdapter? = null

    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelFactory is set before any later lifecycle step can
        // reach the view models.
        AndroidSupportInjection.inject(this)
        // The timer's item id is the component id and its item name is the exhibitor id as text,
        // the same pair that logDisplayScreen is given.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(args.component.id)
            .setItemName(args.exhibitorId.toString())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, args.component.id, args.exhibitorId.toString())
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_exhibitor_details, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Passes this fragment, a progress overlay over the activity and the view model's success
        // event to the loading observer; the instance is not kept in a field here.
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            exhibitorDetailsViewModel.successEvent
        )

        // The component label only fills the gap until updateExhibitor replaces the title with the
        // exhibitor's name.
        setAppBarTitle(args.component.label)
        // onActivityResult builds this same config to get the request code it compares against.
        setupSearch(SearchConfig.ExhibitorSearchConfig(args.component.id))
        // Runs before the observers so the attachments adapter and the list layouts exist by the
        // time updateExhibitor first runs.
        setupRecyclerViews()

        observe(exhibitorDetailsViewModel.errorEvent) { updateNetworkState(it) }
        observe(exhibitorDetailsViewModel.navigationEvent) { handleNavigationEvent(it) }
        observe(exhibitorDetailsViewModel.exhibitor) { updateExhibitor(it) }

        // The exhibitor stream keeps the value up to date, so it is started once per view model;
        // a view rebuilt from the back stack is filled from the retained value by the observer.
        if (exhibitorDetailsViewModel.exhibitor.value == null) {
            exhibitorDetailsViewModel.loadExhibitor(args.component.eventId, args.exhibitorId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An exhibitor picked in the search opens in a new details screen.
        if (requestCode == SearchConfig.ExhibitorSearchConfig(args.component.id).requestCode &&
            resultCode == Activity.RESULT_OK &&
            data != null &&
            data.hasExtra(SEARCH_RESULT_EXHIBITOR)
        ) {
            // hasExtra was checked above, so the 0 default only takes effect if the extra is
            // stored as something other than an Int.
            val exhibitorId = data.getIntExtra(SEARCH_RESULT_EXHIBITOR, 0)
            // Keeps the same component and swaps in the picked exhibitor's id, so the new screen
            // loads that exhibitor.
            navigate(
                ExhibitorDetailsFragmentDirections.relaunchExhibitorDetailsFragment(
                    exhibitorId,
                    args.component
                )
            )
        }
    }

    private fun setupRecyclerViews() {
        val context = requireContext()
        // Only the layout and dividers are set here; bindContactPersons sets a fresh adapter each
        // time an exhibitor is bound.
        requireView().findViewById<RecyclerView>(R.id.exhibitor_details_contacts_recycler_view).apply {
            layoutManager = nonScrollingLayoutManager(context)
            addItemDecoration(dividerDecoration(context))
        }
        // Created once per view with the event colours; the lists reach it later through
        // submitList in bindAttachments.
        val adapter = AttachmentsAdapter(eventColors(), this)
        attachmentsAdapter = adapter
        requireView().findViewById<RecyclerView>(R.id.exhibitor_details_attachments_recycler_view).apply {
            layoutManager = nonScrollingLayoutManager(context)
            addItemDecoration(dividerDecoration(context))
            this.adapter = adapter
        }
    }

    private fun nonScrollingLayoutManager(context: Context) =
        object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            // The lists sit inside the screen's scroll view, which scrolls them with the page.
            override fun canScrollVertically(): Boolean = false
        }

    private fun dividerDecoration(context: Context) =
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(context, R.drawable.item_space_divider_1dp)?.let { setDrawable(it) }
        }

    /**
     * Throws if the main view model holds no colours; setupRecyclerViews, bindVideos and
     * bindContactPersons all go through this.
     */
    private fun eventColors() = mainViewModel.eventColors!!

    /**
     * Whether the user is signed in, read through the main view model's notification helper; it
     * gates the contact and social sections.
     */
    private fun isUserAuthorized() = mainViewModel.notificationHelper.isUserAuthorized()

    private fun updateNetworkState(networkState: NetworkUIModel) {
        // Network errors from the view model only go to the app bar; the rest of the screen is
        // left as it is.
        setAppBarListener(networkState)
    }

    private fun handleNavigationEvent(event: ExhibitorDetailsNavigationEvent) {
        when (event) {
            is ExhibitorDetailsNavigationEvent.NavigateToInteractiveMap -> {
                // The component and location carried by the event both come from the view model's
                // loadInteractiveMap, which onLocationsClicked triggers.
                val component = event.component
                val location = event.interactiveMapLocation
                // The map screen reads the map id and the location to select from the link.
                val deepLink = AppLinkUrls.LinkBuilder.interactiveMapUrl(
                    eventId = component.eventId,
                    componentId = component.id,
                    interactiveMapComponentId = location.interactiveMapId,
                    locationId = location.id,
                    shortened = true
                )
                // The map screen gets the component along with the shortened link built above.
                navigate(
                    ExhibitorDetailsFragmentDirections.actionExhibitorDetailsFragmentToInteractiveMapFragment(
                        component,
                        deepLink
                    )
                )
            }
            is ExhibitorDetailsNavigationEvent.StartVideoCall ->
                context?.startVideoCall(event.fromUserUuid, event.toUserUuid)
        }
    }

    private fun updateExhibitor(exhibitor: ExhibitorDomainModel?) {
        // A value may arrive while no view exists; without this check, requireView below would
        // throw.
        if (exhibitor == null || view == null) return
        val rootView = requireView()

        setAppBarTitle(exhibitor.name)

        // Sections are bound independently, so each one's visibility depends only on its own data.
        bindImages(rootView, exhibitor)
        rootView.findViewById<TextView>(R.id.exhibitor_details_name_text_view).text = exhibitor.name
        rootView.findViewById<TextView>(R.id.exhibitor_details_subname_text_view).setTextOrHide(exhibitor.subname)
        rootView.findViewById<TextView>(R.id.exhibitor_details_description_text_view).setTextOrHide(exhibitor.description)
        bindTags(rootView, exhibitor)
        bindVideos(rootView, exhibitor)
        bindLocations(rootView, exhibitor.interactiveMapLocations)

        // Contact data marked for signed-in users stays hidden from guests.
        val showContact = !exhibitor.forLoggedContact || isUserAuthorized()
        // For example, with forLoggedContact true and a guest user, showContact is false and both
        // the contact rows and the contact persons are hidden; with forLoggedContact false, they
        // show for everyone.
        bindContactDetails(rootView, exhibitor, showContact)
        bindContactPersons(rootView, exhibitor, showContact)

        // The same rule as for contacts, applied to the social buttons through the separate
        // forLoggedSocialMedia flag.
        val showSocialMedia = !exhibitor.forLoggedSocialMedia || isUserAuthorized()
        bindSocialLinks(rootView, exhibitor, showSocialMedia)

        // Runs on every bind, so an exhibitor whose attachments become empty clears the list.
        bindAttachments(rootView, exhibitor.attachments)
    }

    private fun bindImages(rootView: View, exhibitor: ExhibitorDomainModel) {
        // Picasso's shared instance serves both the logo and the VIP picture.
        val picasso = Picasso.get()
        rootView.findViewById<ImageView>(R.id.exhibitor_details_logo_image_view).let { logo ->
            logo.clipToOutline = true
            // The logo uses the 200 px thumbnail and falls back to the placeholder when the
            // exhibitor has no picture; clipToOutline crops it to the view's outline shape.
            picasso.loadImage(
                exhibitor.pictureAttachment?.thumbnail200Url,
                logo,
                R.drawable.placeholder_photo_triangles
            )
        }
        // VIP exhibitors also show their large picture above the logo.
        val vipImageView = rootView.findViewById<ImageView>(R.id.exhibitor_details_vip_image_view)
        // Copied to a local val so the null check below smart-casts it.
        val vipPicture = exhibitor.vipPictureAttachment
        // Both are needed: a VIP without a VIP picture, or a picture on a non-VIP exhibitor, hides
        // the view.
        if (exhibitor.vip && vipPicture != null) {
            vipImageView.makeVisible()
            picasso.loadImage(vipPicture.thumbnail750Url, vipImageView)
        } else {
            vipImageView.makeGone()
        }
    }

    private fun bindTags(rootView: View, exhibitor: ExhibitorDomainModel) {
        val tagGroup = rootView.findViewById<MeetingTagGroup>(R.id.exhibitor_details_tag_group)
        if (exhibitor.tags.isEmpty()) {
            // An exhibitor with no tags hides the whole group instead of leaving an empty row.
            tagGroup.makeGone()
        } else {
            tagGroup.makeVisible()
            // The group keeps one view per tag id, so binding the same exhibitor again adds
            // nothing twice.
            tagGroup.addTags(exhibitor.tags, false) { tag -> searchExhibitorsWithTag(tag) }
        }
    }

    /**
     * Opens the exhibitor search with the tag's name as the query; the exhibitor picked there
     * comes back through onActivityResult.
     */
    private fun searchExhibitorsWithTag(tag: ITag) {
        // The tag's name becomes the search query, while the component id keeps the search within
        // this exhibitor list.
        val searchConfig = SearchConfig.ExhibitorSearchConfig(args.component.id, tag.name)
        // Without the app bar in the activity, the tap does nothing.
        val appBar = activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar) ?: return
        startActivityForResult(
            appBar.createSearchIntent(appBar.context, null, searchConfig),
            searchConfig.requestCode
        )
    }

    private fun bindVideos(rootView: View, exhibitor: ExhibitorDomainModel) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse;
        // only the video call button uses this tint.
        val mainColorTint = eventColors().mainColor.let { ColorStateList.valueOf(Color.parseColor(it)) }

        val videoCallButton = rootView.findViewById<ImageView>(R.id.exhibitor_details_video_call_button)
        val videoCallUrl = exhibitor.videoCallUrl
        // Only a null or empty URL hides the button.
        if (videoCallUrl.isNullOrEmpty()) {
            videoCallButton.makeGone()
        } else {
            videoCallButton.imageTintList = mainColorTint
            // Uses the clicked view's context, so the handler does not depend on the fragment
            // still being attached.
            videoCallButton.setOnClickListener { it.context.joinVideoCall(videoCallUrl) }
            videoCallButton.makeVisible()
        }

        val promotionVideoButton = rootView.findViewById<ImageView>(R.id.exhibitor_details_promotion_video_button)
        val promotionVideoUrl = exhibitor.promotionVideoUrl
        if (promotionVideoUrl.isNullOrEmpty()) {
            promotionVideoButton.makeGone()
        } else {
            promotionVideoButton.setOnClickListener { it.context.openUrl(withScheme(promotionVideoUrl)) }
            promotionVideoButton.makeVisible()
        }
    }

    private fun bindLocations(rootView: View, locations: List<InteractiveMapLocationDomainModel>) {
        val locationsButton = rootView.findViewById<TextView>(R.id.exhibitor_details_locations_button)
        if (locations.isEmpty()) {
            locationsButton.makeGone()
            return
        }
        // joinToString uses ", " by default, so stands named A1 and B2 give ": A1, B2", which
        // fills the title string's placeholder.
        locationsButton.text = getString(R.string.bravano_stands_title)
            .format(": " + locations.joinToString { it.name })
        // The listener captures the list from this bind; a later exhibitor value replaces it.
        locationsButton.setOnClickListener { onLocationsClicked(locations) }
        locationsButton.makeVisible()
    }

    /**
     * A single stand opens the map at once; with several the user picks one in a bottom sheet.
     */
    private fun onLocationsClicked(locations: List<InteractiveMapLocationDomainModel>) {
        // The list is never empty here because bindLocations hides the button for an empty list.
        if (locations.size == 1) {
            exhibitorDetailsViewModel.loadInteractiveMap(locations.first())
        } else {
            // Any stand picked in the sheet goes through the same view model call as the
            // single-stand case; the tag names the dialog in the child fragment manager.
            ExhibitorLocationsBottomSheetDialog(locations) { location ->
                exhibitorDetailsViewModel.loadInteractiveMap(location)
            }.show(childFragmentManager, LOCATIONS_DIALOG_TAG)
        }
    }

    private fun bindContactDetails(rootView: View, exhibitor: ExhibitorDomainModel, showContact: Boolean) {
        val emailGroup = rootView.findViewById<View>(R.id.exhibitor_details_email_group)
        val phoneGroup = rootView.findViewById<View>(R.id.exhibitor_details_phone_group)
        val websiteGroup = rootView.findViewById<View>(R.id.exhibitor_details_website_group)

        // takeIf turns the value into null when contact data must stay hidden, so bindContactRow
        // hides that row the same way it hides a missing value.
        bindContactRow(
            emailGroup,
            rootView.findViewById(R.id.exhibitor_details_email_text_view),
            exhibitor.email.takeIf { showContact }
        ) { context?.sendEmail(it) }
        bindContactRow(
            phoneGroup,
            rootView.findViewById(R.id.exhibitor_details_phone_text_view),
            exhibitor.phone.takeIf { showContact }
        ) { context?.dialPhone(it) }
        bindContactRow(
            websiteGroup,
            rootView.findViewById(R.id.exhibitor_details_website_text_view),
            exhibitor.www.takeIf { showContact }
        ) { context?.openUrl(withScheme(it)) }

        // The header goes with its rows: it is hidden when none of them is shown.
        val contactHeader = rootView.findViewById<View>(R.id.exhibitor_details_contact_header)
        // For example, with only a phone number, the phone group is visible, so the header stays
        // visible.
        if (listOf(emailGroup, phoneGroup, websiteGroup).all { it.visibility == View.GONE }) {
            contactHeader.makeGone()
        } else {
            contactHeader.makeVisible()
        }
    }

    private fun bindContactRow(
        group: View,
        textView: TextView,
        value: String?,
        onClick: (String) -> Unit
    ) {
        // Blank values such as "  " count as missing, so no empty row is shown.
        if (value.isNullOrBlank()) {
            group.makeGone()
        } else {
            textView.text = value
            group.setOnClickListener { onClick(value) }
            group.makeVisible()
        }
    }

    private fun bindSocialLinks(rootView: View, exhibitor: ExhibitorDomainModel, showSocialMedia: Boolean) {
        // listOf evaluates all six arguments, so every button is bound even after one has returned
        // true.
        val buttons = listOf(
            bindSocialButton(rootView, R.id.exhibitor_details_social_facebook_button, exhibitor.facebookProfile, showSocialMedia) {
                context?.openFacebookProfile(it)
            },
            bindSocialButton(rootView, R.id.exhibitor_details_social_twitter_button, exhibitor.twitterProfile, showSocialMedia) {
                context?.openTwitterProfile(it)
            },
            bindSocialButton(rootView, R.id.exhibitor_details_social_linkedin_button, exhibitor.linkedProfile, showSocialMedia) {
                context?.openLinkedInProfile(it)
            },
            bindSocialButton(rootView, R.id.exhibitor_details_social_instagram_button, exhibitor.instagramProfile, showSocialMedia) {
                context?.openInstagram(it)
            },
            bindSocialButton(rootView, R.id.exhibitor_details_social_youtube_button, exhibitor.youtubeProfile, showSocialMedia) {
                context?.openYoutube(it)
            },
            bindSocialButton(rootView, R.id.exhibitor_details_social_google_button, exhibitor.googleProfile, showSocialMedia) {
                context?.openUrl(withScheme(it))
            }
        )
        val socialGroup = rootView.findViewById<View>(R.id.exhibitor_details_social_group)
        // The group shows if at least one button is visible, and hides when every button is gone.
        if (buttons.any { it }) socialGroup.makeVisible() else socialGroup.makeGone()
    }

    /**
     * Returns whether the button is shown.
     */
    private fun bindSocialButton(
        rootView: View,
        buttonId: Int,
        url: String?,
        showSocialMedia: Boolean,
        onClick: (String) -> Unit
    ): Boolean {
        val button = rootView.findViewById<ImageView>(buttonId)
        // A button is hidden when social data is gated for guests or when the URL is null or
        // blank; otherwise the listener gets the URL unchanged.
        return if (!showSocialMedia || url.isNullOrBlank()) {
            button.makeGone()
            false
        } else {
            button.setOnClickListener { onClick(url) }
            button.makeVisible()
            true
        }
    }

    private fun bindContactPersons(rootView: View, exhibitor: ExhibitorDomainModel, showContact: Boolean) {
        val contactsGroup = rootView.findViewById<View>(R.id.exhibitor_details_contacts_group)
        // Guests under the sign-in rule and exhibitors without contacts both hide the whole group,
        // so no adapter is set in either case.
        if (!showContact || exhibitor.contactListItems.isEmpty()) {
            contactsGroup.makeGone()
            return
        }
        contactsGroup.makeVisible()
        // A new adapter is made on each bind; it gets this fragment as its callback host and the
        // event colours.
        rootView.findViewById<RecyclerView>(R.id.exhibitor_details_contacts_recycler_view).adapter =
            ContactsAdapter(exhibitor.contactListItems, this, eventColors())
    }

    private fun bindAttachments(rootView: View, attachments: List<AttachmentDomainModel>) {
        val attachmentsGroup = rootView.findViewById<View>(R.id.exhibitor_details_attachments_group)
        // Only the section's visibility depends on emptiness; submitList below runs either way.
        if (attachments.isEmpty()) {
            attachmentsGroup.makeGone()
        } else {
            attachmentsGroup.makeVisible()
        }
        attachmentsAdapter?.submitList(attachments)
    }

    /**
     * Addresses typed without a scheme ("www.example.com") are opened over http; openUrl ignores
     * anything that does not start with http.
     */
    private fun withScheme(url: String): String =
        if (url.startsWith("http", ignoreCase = true)) url else "http://$url"

    override fun onAttachmentViewClicked(attachment: AttachmentDomainModel) {
        context?.openFile(attachment.fileUrl)
    }

    override fun onAttachmentDownloadClicked(attachment: AttachmentDomainModel) {
        // An empty fileName falls back to the URL's last path segment; for example,
        // "files/docs/brochure.pdf" gives "brochure.pdf".
        val fileName = attachment.fileName.ifEmpty { attachment.fileUrl.substringAfterLast('/') }
        context?.downloadFile(fileName, attachment.fileUrl)
        // The snackbar is shown even if context was null and no download was started.
        showSnackbar(getString(R.string.download_started), R.color.snackbar_green_background_color)
    }

    /**
     * The call needs the signed-in user's uuid; a guest is told to sign in first.
     */
    override fun onUserUuidClicked(userUuid: String) {
        // A null userUuid in the view model means no signed-in user to call from.
        if (exhibitorDetailsViewModel.userUuid == null) {
            showSnackbar(getString(R.string.error_not_authenticated), R.color.snackbar_red_background_color)
        } else {
            exhibitorDetailsViewModel.joinVideoCall(userUuid)
        }
    }

    override fun onPersonClicked(person: IPerson) {
        // Before the exhibitor has loaded, the component label stands in as the company name.
        val companyName = exhibitorDetailsViewModel.exhibitor.value?.name ?: args.component.label
        navigate(GlobalNavigationDirections.actionGlobalContactPerson(person, companyName))
    }

    override fun onUserClicked(user: UserDomainModel) {
        // The flag tells the profile screen that the user was opened as an exhibitor's contact.
        navigate(
            GlobalNavigationDirections.actionGlobalUserProfileFragment(
                extraUserIdKey = user.id,
                isExhibitorContactUser = true
            )
        )
    }

    companion object {
        /**
         * The key for the picked exhibitor's id in the search result intent; onActivityResult
         * checks it before reading.
         */
        private const val SEARCH_RESULT_EXHIBITOR = "SEARCH_RESULT_EXHIBITOR"
        /**
         * Tag for the bottom sheet that lists stands, used when it is shown in onLocationsClicked.
         */
        private const val LOCATIONS_DIALOG_TAG = "ExhibitorLocationsBottomSheetDialog"
    }
}
