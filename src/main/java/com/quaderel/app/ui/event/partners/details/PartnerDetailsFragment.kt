/*
 * Shows one partner, chosen by the partnerId navigation argument: logo, name, position,
 * description, website, email, phone, social links and a list of contact persons. onAttach injects
 * dependencies and starts screen-time tracking. onActivityCreated then touches the lazy view model
 * for the first time, which registers three observers and starts both loads. Results reach the
 * screen through updatePartnerInfo, updateContactPersons and updateNetworkState. updatePartnerInfo
 * decides which sections appear from the partner's hidden flags and the sign-in state held by the
 * activity-scoped MainViewModel. Clicks go to email, dialer, browser or social-app helpers, or
 * navigate to a contact person.
 */
package com.quaderel.app.ui.event.partners.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AppAnalytics
import androidx.core.content.ContextCompat as ContextColors
import com.quaderel.app.common.adapters.person.PersonAdapter
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import com.quaderel.app.extension.sendEmail as composeEmail
import com.quaderel.app.extension.dialPhone as dialPhoneNumber
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile as openFacebook
import com.quaderel.app.extension.openInstagram
import com.quaderel.app.extension.openLinkedInProfile as openLinkedIn
import com.quaderel.app.extension.openTwitterProfile as openTwitter
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import app.session.callback.SessionCallbacks
import com.quaderel.app.ui.main.MainViewModel
import app.viewmodel.ViewModelFactory
import com.quaderel.domain.common.IPerson
import partnermodel.Partner as PartnerDomainModel
import network.observer.NetworkState as NetworkUIModel
import user.usecase.PersonListItem
import com.squareup.picasso.Picasso
import pl.icevents.events.R

/**
 * Also implements SessionCallbacks; three of those callbacks serve as the click handlers for the
 * Facebook, Twitter and LinkedIn buttons.
 */
class PartnerDetailsFragment : Fragment(), SessionCallbacks {

    /**
     * Set by FragmentInjector.inject in onAttach; both lazy view models read it, so neither may be
     * touched before onAttach has run.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<PartnerDetailsFragmentArgs>()

    /**
     * Created on first access, which here is in onActivityCreated; the apply block registers all
     * three observers before loadPartnerDetails and loadContactPersons are called, so the
     * observers are in place before either load starts.
     */
    private val partnerDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PartnerDetailsViewModel::class.java)
            .apply {
                observe(networkObserver, this@PartnerDetailsFragment::updateNetworkState)
                observe(partnerDetails, this@PartnerDetailsFragment::updatePartnerInfo)
                observe(contactPersons, this@PartnerDetailsFragment::updateContactPersons)
            }
    }

    private val mainViewModel by lazy {
        // Scoped to the host activity rather than this fragment; activity!! throws if the fragment
        // is not attached when this is first read.
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Getter with no backing field that returns ViewTag.PartnerDetailsViewTag on every read.
     */
    private val viewTag get() = ViewTag.PartnerDetailsViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_partner_details, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both loads use the same partnerId, and their results reach the views only through the
        // observers registered in partnerDetailsViewModel.
        partnerDetailsViewModel.loadPartnerDetails(args.partnerId)
        partnerDetailsViewModel.loadContactPersons(args.partnerId)
    }

    override fun onAttach(context: Context) {
        // Injection runs first so viewModelFactory is set before anything can read it. Screen-time
        // tracking and the display-screen log run on each attach, keyed by the component id with
        // the partner id as a string item name.
        FragmentInjector.inject(this)

        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(args.component.id)
            .setItemName(args.partnerId.toString())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, args.component.id, args.partnerId.toString())

        super.onAttach(context)
    }

    private fun navigateToPerson(person: IPerson) {
        // Reads the partner currently held by the view model to pass its name as the company name;
        // the !! throws if no partner value is present when a contact person is tapped.
        val partner = partnerDetailsViewModel.partnerDetails.value!!
        val companyName = partner.name
        val action = GlobalNavigationDirections.actionGlobalContactPerson(person, companyName)
        navigate(action)
    }

    /**
     * These three helpers return null and do nothing when the fragment has no context.
     */
    private fun sendEmail(email: String) = context?.composeEmail(email)

    private fun dialPhone(phoneNumber: String) = context?.dialPhoneNumber(phoneNumber)

    private fun openWebsite(url: String) = context?.openUrl(url)

    private fun bindContactDetails(email: String?, phone: String?) {
        with(requireView().findViewById<TextView>(ViewIds.partner_email_text_view)) {
            when {
                email.isNullOrEmpty() -> {
                    makeGone(requireView().findViewById(ViewIds.partner_email_title_text_view))
                    makeGone()
                }
                else -> {
                    text = email
                    setOnClickListener { sendEmail(email) }
                    makeVisible(requireView().findViewById(ViewIds.partner_email_title_text_view))
                    makeVisible()
                }
            }
        }

        with(requireView().findViewById<TextView>(ViewIds.partner_phone_number_text_view)) {
            when {
                phone.isNullOrEmpty() -> {
                    makeGone(requireView().findViewById(ViewIds.partner_phone_number_title_text_view))
                    makeGone()
                }
                else -> {
                    text = phone
                    setOnClickListener { dialPhone(phone) }
                    makeVisible(requireView().findViewById(ViewIds.partner_phone_number_title_text_view))
                    makeVisible()
                }
            }
        }
    }

    /**
     * The !! calls throw if the fragment has no context or the divider drawable cannot be loaded.
     */
    private fun setupContactPersonsRecyclerView(contactPersons: List<PersonListItem>) {
        val divider = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        ).apply { setDrawable(ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!) }

        with(requireView().findViewById<RecyclerView>(ViewIds.partner_contact_persons_recycler_view)) {
            // Vertical scrolling is switched off, so the list does not scroll by itself and is
            // laid out as a fixed block within the page.
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(divider)
            // Tapping a person goes to navigateToPerson, which passes the person on together with
            // the partner's name.
            adapter = PersonAdapter(contactPersons) { navigateToPerson(it) }
        }
    }

    /**
     * Each of the five buttons is hidden for a null or empty URL and otherwise shown with a click
     * handler. Facebook, Twitter and LinkedIn go through this fragment's SessionCallbacks
     * overrides, while Instagram and YouTube call the helpers on the button's own context.
     */
    private fun bindSocialLinks(
        facebookUrl: String?,
        twitterUrl: String?,
        linkedInUrl: String?,
        instagramUrl: String?,
        youtubeUrl: String?
    ) {
        val appBarFacebook = requireView().findViewById<ImageView>(ViewIds.partner_social_facebook_image_button)
        if (facebookUrl.isNullOrEmpty()) makeGone(appBarFacebook)
        else {
            makeVisible(appBarFacebook)
            appBarFacebook.setOnClickListener { onUrlClicked(facebookUrl) }
        }

        val appBarTwitter = requireView().findViewById<ImageView>(ViewIds.partner_social_twitter_image_button)
        if (twitterUrl.isNullOrEmpty()) makeGone(appBarTwitter)
        else {
            makeVisible(appBarTwitter)
            appBarTwitter.setOnClickListener { onTagSelected(twitterUrl) }
        }

        val appBarLinkedIn = requireView().findViewById<ImageView>(ViewIds.partner_social_linkedin_image_button)
        if (linkedInUrl.isNullOrEmpty()) makeGone(appBarLinkedIn)
        else {
            makeVisible(appBarLinkedIn)
            appBarLinkedIn.setOnClickListener { onLinkSelected(linkedInUrl) }
        }

        val appBarInstagram = requireView().findViewById<ImageView>(ViewIds.partner_social_instagram_image_button)
        if (instagramUrl.isNullOrEmpty()) makeGone(appBarInstagram)
        else {
            makeVisible(appBarInstagram)
            appBarInstagram.setOnClickListener { appBarInstagram.context.openInstagram(instagramUrl) }
        }

        val appBarYoutube = requireView().findViewById<ImageView>(ViewIds.partner_social_youtube_image_button)
        if (youtubeUrl.isNullOrEmpty()) makeGone(appBarYoutube)
        else {
            makeVisible(appBarYoutube)
            appBarYoutube.setOnClickListener { appBarYoutube.context.openUrl(youtubeUrl) }
        }

        // The header is hidden when no social link is shown
        val socialMediaHeader = requireView().findViewById<View>(ViewIds.partner_social_media_header)
        // Reads the visibility set just above, so this check must stay after all five buttons are
        // bound. Example: only youtubeUrl non-empty leaves four buttons gone and one visible, so
        // the header is shown.
        if (appBarTwitter.visibility == View.GONE &&
            appBarLinkedIn.visibility == View.GONE &&
            appBarFacebook.visibility == View.GONE &&
            appBarYoutube.visibility == View.GONE &&
            appBarInstagram.visibility == View.GONE
        ) {
            makeGone(socialMediaHeader)
        } else {
            makeVisible(socialMediaHeader)
        }
    }

    /**
     * contactPersons!! throws on a null value. An empty list hides the whole group, and any other
     * list shows it and passes it to setupContactPersonsRecyclerView.
     */
    private fun updateContactPersons(contactPersons: List<PersonListItem>?) = with(requireView()) {
        val contactPersonGroup = requireView().findViewById<View>(ViewIds.partner_contact_person_group)
        if (contactPersons!!.isNotEmpty()) {
            makeVisible(contactPersonGroup)
            setupContactPersonsRecyclerView(contactPersons)
        } else {
            makeGone(contactPersonGroup)
        }
    }

    /**
     * Forwards each network state to this fragment's app bar helper.
     */
    private fun updateNetworkState(networkState: NetworkUIModel) = this.setAppBarListener(networkState)

    private fun updatePartnerInfo(partner: PartnerDomainModel?) {
        // partner!! throws on a null value; partner.name is used both as the app bar title and as
        // the name field below.
        setAppBarTitle(partner!!.name)

        with(requireView().findViewById<ImageView>(ViewIds.partner_logo_image_view)) {
            // Clips the loaded logo to the view's outline.
            clipToOutline = true
            Picasso.get()
                .load(partner.logo?.thumbnail200Url)
                .into(this)
        }

        requireView().findViewById<TextView>(ViewIds.partner_name_text_view).text = partner.name
        requireView().findViewById<TextView>(ViewIds.partner_position_text_view).text = partner.position
        requireView().findViewById<TextView>(ViewIds.partner_description_text_view).text = partner.description

        // Same rule as contact details: a null or empty website hides both the title and the
        // value, and otherwise the click opens the website.
        with(requireView().findViewById<TextView>(ViewIds.partner_website_text_view)) {
            val website = partner.website
            when {
                website.isNullOrEmpty() -> {
                    makeGone(requireView().findViewById(ViewIds.partner_website_title_text_view))
                    makeGone()
                }
                else -> {
                    makeVisible(requireView().findViewById(ViewIds.partner_website_title_text_view))

                    setOnClickListener { openWebsite(website) }
                    text = website
                    makeVisible()
                }
            }
        }

        // Contact details and social links hidden from guests are shown to a signed-in user
        val isEventOwner = mainViewModel.notificationHelper.isUserAuthorized()
        when {
            // This is true whenever contacts are not hidden, or whenever the viewer is signed
            // in. Only a guest viewing a hidden contact takes the else branch.
            !partner.isContactHidden || isEventOwner && partner.isContactHidden -> {
                bindContactDetails(partner.email, partner.phone)
            }

            else -> {
                // Only the email and phone rows are hidden here; the website rows keep the
                // visibility set above.
                makeGone(requireView().findViewById(ViewIds.partner_email_title_text_view))
                makeGone(requireView().findViewById(ViewIds.partner_email_text_view))
                makeGone(requireView().findViewById(ViewIds.partner_phone_number_title_text_view))
                makeGone(requireView().findViewById(ViewIds.partner_phone_number_text_view))
            }
        }

        // The contact details header depends only on the three title views, so this must run after
        // both the website block and the contact branch above. Example: a guest viewing a partner
        // with hidden contacts and an empty website sees no header.
        if (requireView().findViewById<View>(ViewIds.partner_phone_number_title_text_view).visibility == View.GONE &&
            requireView().findViewById<View>(ViewIds.partner_email_title_text_view).visibility == View.GONE &&
            requireView().findViewById<View>(ViewIds.partner_website_title_text_view).visibility == View.GONE) {
            makeGone(requireView().findViewById(ViewIds.partner_contact_details_header))
        } else {
            makeVisible(requireView().findViewById(ViewIds.partner_contact_details_header))
        }

        when {
            // Same rule as for contact details: a signed-in user still sees links marked hidden.
            !partner.isSocialHidden || isEventOwner && partner.isSocialHidden -> {
                bindSocialLinks(partner.facebookUrl, partner.twitterUrl, partner.linkedInUrl, partner.instagramUrl, partner.youtubeUrl)
            }
            else -> {
                // This branch hides the header itself, because bindSocialLinks, which would
                // otherwise decide the header's visibility, is not called.
                makeGone(requireView().findViewById(ViewIds.partner_social_media_header))
                makeGone(requireView().findViewById(ViewIds.partner_social_facebook_image_button))
                makeGone(requireView().findViewById(ViewIds.partner_social_twitter_image_button))
                makeGone(requireView().findViewById(ViewIds.partner_social_linkedin_image_button))
                makeGone(requireView().findViewById(ViewIds.partner_social_instagram_image_button))
                makeGone(requireView().findViewById(ViewIds.partner_social_youtube_image_button))
            }
        }
    }

    /**
     * Opens the avatar popup for the given person through the global navigation action.
     */
    override fun onSpeakerSelected(person: IPerson) {
        val action = GlobalNavigationDirections.actionGlobalAvatarPopup(person)
        navigate(action)
    }

    /**
     * Used as the Facebook button handler in bindSocialLinks; does nothing when the fragment has
     * no context.
     */
    override fun onUrlClicked(facebookProfileUrl: String) {
        context?.openFacebook(facebookProfileUrl)
    }

    /**
     * Used as the Twitter button handler in bindSocialLinks; does nothing when the fragment has no
     * context.
     */
    override fun onTagSelected(twitterProfileUrl: String) {
        context?.openTwitter(twitterProfileUrl)
    }

    /**
     * Used as the LinkedIn button handler in bindSocialLinks; does nothing when the fragment has
     * no context.
     */
    override fun onLinkSelected(linkedInProfileUrl: String) {
        context?.openLinkedIn(linkedInProfileUrl)
    }
}
