/*
 * Inflates and fills a person profile screen in one of several modes: another attendee, a speaker,
 * a user, the signed-in user's own profile, or an editable stub. Each public show method stores
 * the listeners its click handlers will call and applies optional event colors. It then fills
 * person fields and social buttons through shared private helpers, and finally hides placeholders
 * and sets section-title visibility from the fields that stayed visible. The tag list starts
 * collapsed: a TagsLayoutListener reports the group's natural height after its first layout, and
 * that height is kept in tagsHeight. The expand and collapse animations use tagsHeight and are
 * toggled from the expand button. Session lists are shown separately through setSessions.
 */
package com.quaderel.app.ui.widget.person.profile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.AppConfig
import app.navigation.directions.ViewIds
import app.session.callback.SessionCallbacks
import agenda4.AgendaSessionDomainModel
import agenda4.ScheduleItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.quaderel.app.extension.dialPhone
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.openInstagram
import com.quaderel.app.extension.openYoutube
import com.quaderel.app.extension.sendEmail
import com.quaderel.app.extension.setEmptyText
import com.quaderel.app.extension.setTextOrHide
import com.quaderel.app.extension.toFlagEmoji
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R
import java.util.Locale

/**
 * A show method must run before any click handler fires, because the handlers read lateinit
 * listeners that only those methods assign, and reading an unset one throws
 * UninitializedPropertyAccessException.
 */
class PersonProfileLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Set on the first tags layout, so later layouts or later setTags calls never re-measure or
     * re-collapse the group.
     */
    private var tagsSetupDone: Boolean = false
    /**
     * True means the next expand-button click expands; the group itself starts collapsed once
     * setupCollapsingTagsLayout runs, and each click flips this flag.
     */
    private var tagsExpanded: Boolean = true

    /**
     * Read by the avatar and social-link click handlers; every show method that calls
     * setupPersonDetails or setupSocialLinks assigns it first.
     */
    private lateinit var _profileListener: SessionCallbacks
    private lateinit var speakerProfileListener: SessionCallbacks.EmptyCallbacks
    private lateinit var _myProfileListener: SessionCallbacks.NavigationCallbacks
    private lateinit var _userProfileListener: SessionCallbacks.RefreshCallbacks
    /**
     * Natural height of the tag group in pixels, captured on its first layout; it stays 0 until
     * then, and ChipExpandAnimation reads it as its target height.
     */
    internal var tagsHeight = 0

    init {
        // Inflates the profile layout into this view; every findViewById below depends on it.
        View.inflate(context, R.layout.layout_person_profile, this)
    }

    /**
     * Wires five social buttons, each from one person field: facebook from company via
     * onUrlClicked, linkedin from description via onLinkSelected, twitter from lastName via
     * onTagSelected, instagram from city and youtube from website via the open helpers. A
     * non-empty field gets a click handler. With isProfile false an empty field hides its button,
     * while on the user's own profile the button keeps its current state.
     */
    private fun setupSocialLinks(
        isProfile: Boolean,
        speaker: IPerson
    ) {
        findViewById<ImageView>(ViewIds.person_profile_social_facebook_image_button).apply {
            if (!speaker.company.isNullOrEmpty()) {
                setOnClickListener {
                    _profileListener.onUrlClicked(speaker.company!!)
                }
                // Only the first three buttons get a colored icon swapped in; instagram and
                // youtube are made visible instead.
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this.context, R.drawable.icon_fb_color
                    )
                )
            } else if (!isProfile) {
                makeGone(this)
            }
        }
        findViewById<ImageView>(ViewIds.person_profile_social_linkedin_image_button).apply {
            if (!speaker.description.isNullOrEmpty()) {
                setOnClickListener {
                    _profileListener.onLinkSelected(speaker.description!!)
                }
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this.context, R.drawable.icon_li_color
                    )
                )
            } else if (!isProfile) {
                makeGone(this)
            }
        }
        findViewById<ImageView>(ViewIds.person_profile_social_twitter_image_button).apply {
            if (!speaker.lastName.isNullOrEmpty()) {
                setOnClickListener {
                    _profileListener.onTagSelected(speaker.lastName!!)
                }
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this.context, R.drawable.icon_tw_color
                    )
                )
            } else if (!isProfile) {
                makeGone(this)
            }
        }
        findViewById<ImageView>(ViewIds.person_profile_social_instagram_image_button).apply {
            if (!speaker.city.isNullOrEmpty()) {
                makeVisible(this)
                setOnClickListener {
                    openInstagram(this.context, speaker.city!!)
                }
            } else if (!isProfile) {
                makeGone(this)
            }
        }
        findViewById<ImageView>(ViewIds.person_profile_social_youtube_image_button).apply {
            if (!speaker.website.isNullOrEmpty()) {
                makeVisible(this)
                setOnClickListener {
                    openYoutube(this.context, speaker.website!!)
                }
            } else if (!isProfile) {
                makeGone(this)
            }
        }
    }

    /**
     * Fills the avatar, name, position, contact, biography and country fields from the person.
     * With isProfile false it also attaches email and dial handlers; the text setters run either
     * way, so each field's visibility follows its own value.
     */
    private fun setupPersonDetails(
        isProfile: Boolean,
        person: IPerson
    ) {
        // The avatar opens the speaker callback only when a picture exists; without one, the view
        // keeps any listener it already had.
        if (person.picture != null) {
            findViewById<AvatarView>(ViewIds.person_profile_avatar_view)
                .setOnClickListener {
                    _profileListener.onSpeakerSelected(person)
                }
        }

        findViewById<AvatarView>(ViewIds.person_profile_avatar_view)
            .setPersonAvatar(person)

        findViewById<TextView>(ViewIds.person_profile_name_text_view)
            .apply {
                // The name is firstName and department joined by one space.
                setTextOrHide(
                    this,
                    person.firstName + " " + person.department
                )
            }

        findViewById<TextView>(ViewIds.person_profile_position_text_view)
            .apply {
                // Position and nickname are joined as "Manager, Sales" when both are non-empty;
                // with only one, that one is shown; with neither, the view is hidden.
                when {
                    !person.position.isNullOrEmpty() && !person.nickname.isNullOrEmpty() -> {
                        setTextOrHide(
                            this,
                            person.position + ", " + person.nickname
                        )
                    }
                    !person.position.isNullOrEmpty() -> {
                        setTextOrHide(
                            this,
                            person.position
                        )
                    }
                    !person.nickname.isNullOrEmpty() -> {
                        setTextOrHide(
                            this,
                            person.nickname
                        )
                    }
                    else -> {
                        makeGone(this)
                    }
                }
            }

        if (!isProfile) {
            // Only for other people's profiles: the email view shows and mails person.phone, and
            // the phone view shows and dials person.language.
            findViewById<TextView>(ViewIds.person_profile_email_text_view).setOnClickListener {
                // A null value makes the tap do nothing.
                person.phone?.run { sendEmail(context, this) }
            }
            findViewById<TextView>(ViewIds.person_profile_phone_number_text_view).setOnClickListener {
                person.language?.run {
                    dialPhone(context, this)
                }
            }
        }

        setTextOrHide(
            findViewById(ViewIds.person_profile_email_text_view),
            person.phone
        )

        setTextOrHide(
            findViewById(ViewIds.person_profile_phone_number_text_view),
            person.language
        )

        // The biography view is filled from person.country.
        setTextOrHide(
            findViewById(ViewIds.person_profile_biography_text_view),
            person.country
        )

        // The country view is built from person.email as a comma-separated list of codes; a null
        // or empty value hides it.
        if (person.email.isNullOrEmpty()) {
            makeGone(findViewById(ViewIds.person_profile_country_text_view))
        } else {
            // Splitting "PL,DE" gives two codes, rendered in an English default locale as a flag
            // plus "Poland", then ", ", then a flag plus "Germany".
            person.email!!.split(",").apply {
                val countryCodes = this
                val displayCountry = StringBuffer()

                // Only two-letter codes are shown, each as flag and country name
                this.filter { countryCode ->
                    countryCode.length == 2
                }.forEachIndexed { index, countryCode ->
                    displayCountry.append(
                        countryCode.toFlagEmoji() +
                                " " +
                                Locale("", countryCode).displayCountry
                    )

                    // A comma follows every entry whose index is below the split list's last
                    // index: with "PL,DE", index 0 gets ", " and index 1 gets none.
                    if (index < countryCodes.size - 1) {
                        displayCountry.append(", ")
                    }
                }

                // The view is shown even when no code had two letters, in which case its text is
                // empty.
                findViewById<TextView>(ViewIds.person_profile_country_text_view)
                    .apply {
                        text = displayCountry.toString()
                        makeVisible(this)
                    }
            }
        }
    }

    /**
     * Runs setEmptyText on the seven detail text views; showMyProfile calls it after all text
     * setters, so it sees their final text.
     */
    private fun hideEmptyTextViews() {
        setEmptyText(findViewById(ViewIds.person_profile_country_text_view))
        setEmptyText(findViewById(ViewIds.person_profile_position_text_view))
        setEmptyText(findViewById(ViewIds.person_profile_email_text_view))
        setEmptyText(findViewById(ViewIds.person_profile_phone_number_text_view))
        setEmptyText(findViewById(ViewIds.person_profile_biography_text_view))
        setEmptyText(findViewById(ViewIds.person_profile_what_i_offer_text_view))
        setEmptyText(findViewById(ViewIds.person_profile_what_i_need_text_view))
    }

    /**
     * Shrinks the group from its current measured height to the collapsed dimension at 4 ms per dp
     * of travel: 300 px to 120 px at density 2.0 is 90 dp, so 360 ms.
     */
    private fun collapseTags(chipGroup: ChipGroup) {
        val currentHeight = chipGroup.measuredHeight
        val endHeight = chipGroup.resources.getDimensionPixelSize(R.dimen.user_profile_tags_collapsed_height)
        val animation = ChipCollapseAnimation(chipGroup, endHeight, currentHeight)
        // The pixel difference divided by density gives dp; a start below the collapsed height
        // would give a negative duration, which Animation.setDuration rejects.
        animation.duration = ((currentHeight - endHeight) / chipGroup.context.resources.displayMetrics.density).toInt().toLong() * 4
        chipGroup.startAnimation(animation)
    }

    /**
     * Grows the group from the collapsed dimension to tagsHeight with the same 4 ms per dp rule;
     * tagsHeight must already be measured, and setupCollapsingTagsLayout shows the button only
     * when it is at least 10 px above the collapsed height.
     */
    private fun expandTags(chipGroup: ChipGroup) {
        val startDimension = chipGroup.resources.getDimensionPixelSize(R.dimen.user_profile_tags_collapsed_height)
        val animation = ChipExpandAnimation(chipGroup, this, startDimension).apply {
            duration = ((tagsHeight - startDimension) / chipGroup.context.resources.displayMetrics.density).toInt().toLong() * 4
        }
        chipGroup.startAnimation(animation)
    }

    /**
     * Entry point for TagsLayoutListener once the group has a measured height.
     */
    internal fun onTagsLaidOut(meetingTagGroup: MeetingTagGroup) {
        setupCollapsingTagsLayout(meetingTagGroup)
    }

    /**
     * On the first call only, records the group's laid-out height, pins the group to the collapsed
     * height, and shows the expand button only if enough content is hidden. With a 120 px
     * collapsed height, a natural 125 px is under 130, so the button is hidden; a natural 200 px
     * shows it.
     */
    private fun setupCollapsingTagsLayout(tagGroup: View) {
        if (!tagsSetupDone) {
            tagsSetupDone = true
            tagsHeight = tagGroup.height
            val collapsedDimension = resources.getDimensionPixelSize(R.dimen.user_profile_tags_collapsed_height)
            val expandMoreImageView = findViewById<ImageView>(ViewIds.person_profile_tags_expand_button)
            // The height is set to the collapsed value even when the natural height is smaller, so
            // a short group grows to it.
            tagGroup.layoutParams.height = collapsedDimension
            if (tagsHeight < collapsedDimension + 10) {
                makeGone(expandMoreImageView)
            } else {
                makeVisible(expandMoreImageView)
            }
            tagGroup.requestLayout()
        }
    }

    /**
     * Tints the QR, log-in, dismiss, refresh, action, email and phone controls with the event's
     * main color. mainColor must be a string Color.parseColor accepts, such as "#1E88E5", or it
     * throws IllegalArgumentException.
     */
    private fun setupEventColors(eventColors: EventColorsDomainModel) {
        val eventColor = Color.parseColor(eventColors.mainColor)

        findViewById<ImageButton>(ViewIds.person_profile_qr_code_image_button)
            .apply {
                // MULTIPLY blends the color into the icon's pixels, while the round buttons below
                // use setColorFilter's default SRC_ATOP.
                setColorFilter(eventColor, PorterDuff.Mode.MULTIPLY)
            }
        findViewById<TextView>(ViewIds.person_profile_qr_code_text_view)
            .apply {
                setTextColor(eventColor)
            }
        findViewById<MaterialButton>(ViewIds.person_profile_log_in_button)
            .apply {
                strokeColor = ColorStateList.valueOf(eventColor)
                setTextColor(eventColor)
                rippleColor = ColorStateList.valueOf(eventColor)
            }
        findViewById<ImageButton>(ViewIds.person_profile_dismiss_image_button)
            .apply {
                // The button background must be a GradientDrawable or the cast throws
                // ClassCastException; it is filled with the color at alpha 50 of 255, about 20 %
                // opacity.
                setColorFilter(eventColor)
                (background as GradientDrawable).setColor(ColorUtils.setAlphaComponent(eventColor, 50))
            }
        findViewById<TextView>(ViewIds.person_profile_dismiss_text_view)
            .apply {
                setTextColor(eventColor)
            }
        findViewById<ImageButton>(ViewIds.person_profile_refresh_image_button)
            .apply {
                setColorFilter(eventColor)
                (background as GradientDrawable).setColor(ColorUtils.setAlphaComponent(eventColor, 50))
            }
        findViewById<TextView>(ViewIds.person_profile_refresh_text_view)
            .apply {
                setTextColor(eventColor)
            }
        findViewById<ImageButton>(ViewIds.person_profile_action_image_button)
            .apply {
                setColorFilter(eventColor)
                (background as GradientDrawable).setColor(ColorUtils.setAlphaComponent(eventColor, 50))
            }
        findViewById<TextView>(ViewIds.person_profile_action_text_view)
            .apply {
                setTextColor(eventColor)
            }
        findViewById<TextView>(ViewIds.person_profile_email_text_view)
            .apply {
                setTextColor(eventColor)
            }
        findViewById<TextView>(ViewIds.person_profile_phone_number_text_view)
            .apply {
                setTextColor(eventColor)
            }
    }

    /**
     * Sets each section title from the visibility its fields were left in, so it must run after
     * the field setters. A title hides when its field is GONE, and a group header hides only when
     * all of its fields are GONE.
     */
    private fun updateSectionVisibility() {
        // The social-media title stays visible if any one of the five buttons is not GONE.
        if (findViewById<View>(ViewIds.person_profile_social_facebook_image_button).visibility == View.GONE &&
            findViewById<View>(ViewIds.person_profile_social_linkedin_image_button).visibility == View.GONE &&
            findViewById<View>(ViewIds.person_profile_social_twitter_image_button).visibility == View.GONE &&
            findViewById<View>(ViewIds.person_profile_social_instagram_image_button).visibility == View.GONE &&
            findViewById<View>(ViewIds.person_profile_social_youtube_image_button).visibility == View.GONE
        ) {
            makeGone(findViewById(ViewIds.person_profile_social_media_title_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_social_media_title_text_view))
        }

        if (findViewById<View>(ViewIds.person_profile_biography_text_view).visibility == View.GONE) {
            makeGone(findViewById(ViewIds.person_profile_biography_title_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_biography_title_text_view))
        }

        if (findViewById<View>(ViewIds.person_profile_country_text_view).visibility == View.GONE) {
            makeGone(findViewById(ViewIds.person_profile_country_title_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_country_title_text_view))
        }

        // The personal-details header covers biography and country.
        if (findViewById<View>(ViewIds.person_profile_biography_text_view).visibility == View.GONE &&
            findViewById<View>(ViewIds.person_profile_country_text_view).visibility == View.GONE) {
            makeGone(findViewById(ViewIds.person_profile_personal_details_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_personal_details_text_view))
        }

        if (findViewById<View>(ViewIds.person_profile_email_text_view).visibility == View.GONE) {
            makeGone(findViewById(ViewIds.person_profile_email_title_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_email_title_text_view))
        }

        if (findViewById<View>(ViewIds.person_profile_phone_number_text_view).visibility == View.GONE) {
            makeGone(findViewById(ViewIds.person_profile_phone_number_title_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_phone_number_title_text_view))
        }

        // The contact-details header covers email and phone.
        if (findViewById<View>(ViewIds.person_profile_email_text_view).visibility == View.GONE &&
            findViewById<View>(ViewIds.person_profile_phone_number_text_view).visibility == View.GONE) {
            makeGone(findViewById(ViewIds.person_profile_contact_details_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_contact_details_text_view))
        }

        if (findViewById<View>(ViewIds.person_profile_what_i_offer_text_view).visibility == View.GONE) {
            makeGone(findViewById(ViewIds.person_profile_what_i_offer_title_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_what_i_offer_title_text_view))
        }

        if (findViewById<View>(ViewIds.person_profile_what_i_need_text_view).visibility == View.GONE) {
            makeGone(findViewById(ViewIds.person_profile_what_i_need_title_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_what_i_need_title_text_view))
        }

        // The my-goals header covers the what-I-offer and what-I-need texts.
        if (findViewById<View>(ViewIds.person_profile_what_i_offer_text_view).visibility == View.GONE &&
            findViewById<View>(ViewIds.person_profile_what_i_need_text_view).visibility == View.GONE) {
            makeGone(findViewById(ViewIds.person_profile_my_goals_title_text_view))
        } else {
            makeVisible(findViewById(ViewIds.person_profile_my_goals_title_text_view))
        }
    }

    /**
     * Hides every placeholder and the log-in button and sets the QR label text; every show method
     * that fills person fields calls it.
     */
    private fun hidePlaceholders() {
        makeGone(findViewById(ViewIds.person_profile_name_placeholder))
        makeGone(findViewById(ViewIds.person_profile_position_placeholder))
        makeGone(findViewById(ViewIds.person_profile_biography_placeholder))
        makeGone(findViewById(ViewIds.person_profile_email_placeholder))
        makeGone(findViewById(ViewIds.person_profile_phone_number_placeholder))
        makeGone(findViewById(ViewIds.person_profile_what_i_offer_placeholder))
        makeGone(findViewById(ViewIds.person_profile_what_i_need_placeholder))
        makeGone(findViewById<MaterialButton>(ViewIds.person_profile_log_in_button))
        makeGone(findViewById(ViewIds.person_profile_country_placeholder))
        findViewById<TextView>(ViewIds.person_profile_qr_code_text_view).text = resources.getString(R.string.user_click_to_use_qr_code)
    }

    /**
     * Fills the need and offer views, with need first; swapping the arguments at a call site would
     * swap the texts.
     */
    private fun setOfferAndNeedTexts(whatIneed: String?, whatIoffer: String?) {
        setTextOrHide(
            findViewById(ViewIds.person_profile_what_i_need_text_view),
            whatIneed
        )
        setTextOrHide(
            findViewById(ViewIds.person_profile_what_i_offer_text_view),
            whatIoffer
        )
    }

    /**
     * Prepares the editable variant: it stores only the navigation listener, shows the QR section
     * and makes the log-in button navigate back. It fills no person fields and does not call
     * hidePlaceholders, so placeholders and the log-in button keep their current visibility.
     */
    fun showEditableProfile(
        myProfileListener: SessionCallbacks.NavigationCallbacks,
        eventColors: EventColorsDomainModel?
    ) {
        this._myProfileListener = myProfileListener
        eventColors?.run { setupEventColors(this) }

        val qrNumberView = findViewById<View>(ViewIds.person_profile_qr_code_section)
        makeVisible(qrNumberView)

        findViewById<MaterialButton>(ViewIds.person_profile_log_in_button).setOnClickListener {
            this._myProfileListener.onBackPressed()
        }
    }

    /**
     * Shows a speaker. The same listener serves as both _profileListener and
     * speakerProfileListener, and the my-goals section is hidden. Details, social links and tags
     * are filled before the placeholders are hidden and the section titles are set.
     */
    fun showSpeakerProfile(
        speakerProfileListener: SessionCallbacks.EmptyCallbacks,
        eventColors: EventColorsDomainModel?,
        speakerProfile: SpeakerDomainModel
    ) {
        this._profileListener = speakerProfileListener
        this.speakerProfileListener = speakerProfileListener

        eventColors?.run { setupEventColors(this) }

        val accessCodeLayout = findViewById<LinearLayout>(ViewIds.person_profile_my_goals_section_linear_layout)
        makeGone(accessCodeLayout)

        // A null showContactDetails leaves the contact container as it is; true shows it and false
        // hides it.
        speakerProfile.showContactDetails?.run {
            val contactDetailsLayout = findViewById<RelativeLayout>(ViewIds.person_profile_contact_details_container_relative_layout)
            if (this) makeVisible(contactDetailsLayout)
            else makeGone(contactDetailsLayout)
        }

        setupPersonDetails(false, speakerProfile)
        setupSocialLinks(false, speakerProfile)
        setTags(speakerProfile.tags)

        // hidePlaceholders and updateSectionVisibility run last so they act on the filled fields.
        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Sets the expand-button toggle and, when tags are non-null, adds them to the group and
     * registers a TagsLayoutListener to measure the group after layout. Each call replaces the
     * click listener, and a null list leaves the group untouched.
     */
    fun setTags(speakerTags: List<ITag>?, onTagClick: ((ITag) -> Unit)? = null) {
        findViewById<ImageView>(ViewIds.person_profile_tags_expand_button)
            .apply {
                setOnClickListener {
                    // While the flag is true, a click expands the group and shows the expand-less
                    // icon; otherwise it collapses the group and shows the expand-more icon.
                    if (tagsExpanded) {
                        expandTags(this@PersonProfileLayout.findViewById<MeetingTagGroup>(ViewIds.person_profile_chip_group))
                        this@PersonProfileLayout.findViewById<ImageView>(ViewIds.person_profile_tags_expand_button).setImageResource(R.drawable.icon_expand_less)
                    } else {
                        collapseTags(this@PersonProfileLayout.findViewById<MeetingTagGroup>(ViewIds.person_profile_chip_group))
                        this@PersonProfileLayout.findViewById<ImageView>(ViewIds.person_profile_tags_expand_button).setImageResource(R.drawable.icon_expand_more)
                    }

                    tagsExpanded = !tagsExpanded
                }
            }

        speakerTags?.run {
            val tagsGroup = findViewById<MeetingTagGroup>(ViewIds.person_profile_chip_group)
            tagsGroup.addTags(speakerTags, false, onTagClick)
            // Measurement waits for layout because the group's height is unknown until its chips
            // are placed; only the first report is acted on, through tagsSetupDone.
            tagsGroup.viewTreeObserver.addOnGlobalLayoutListener(
                TagsLayoutListener(tagsGroup, this@PersonProfileLayout)
            )
        }
    }

    /**
     * Shows another user with refresh callbacks. When hideQrCode is false, the button section
     * appears and the dismiss and refresh buttons call onDismiss and onRefresh; when it is true,
     * the section is left as it is.
     */
    fun showUserProfile(
        userProfileListener: SessionCallbacks.RefreshCallbacks,
        userProfile: UserDomainModel,
        eventColors: EventColorsDomainModel?,
        hideQrCode: Boolean
    ) {
        this._profileListener = userProfileListener
        this._userProfileListener = userProfileListener

        eventColors?.run { setupEventColors(this) }

        if (!hideQrCode) {
            val dismissButtonView = findViewById<LinearLayout>(ViewIds.person_profile_button_section_linear_layout)
            makeVisible(dismissButtonView)

            findViewById<ImageButton>(ViewIds.person_profile_dismiss_image_button).setOnClickListener {
                this._userProfileListener.onDismiss()
            }
            findViewById<ImageButton>(ViewIds.person_profile_refresh_image_button).setOnClickListener {
                this._userProfileListener.onRefresh()
            }

        }

        userProfile.showContactDetails?.run {
            val contactDetailsLayout = findViewById<RelativeLayout>(ViewIds.person_profile_contact_details_container_relative_layout)
            if (this) makeVisible(contactDetailsLayout)
            else makeGone(contactDetailsLayout)
        }

        setupPersonDetails(false, userProfile)
        setupSocialLinks(false, userProfile)
        // Unlike the speaker view, user profiles show the offer and need texts but no tags.
        setOfferAndNeedTexts(userProfile.whatINeed, userProfile.whatIOffer)

        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Shows the speaker's sessions in a vertical list inside the profile, or hides the whole
     * section when the list is empty.
     */
    fun setSessions(
        sessionsRecyclerAdapter: SessionsRecyclerAdapter,
        sessions: List<AgendaSessionDomainModel>
    ) {
        if (sessions.isEmpty()) {
            findViewById<LinearLayout>(ViewIds.person_profile_speaker_session_section_linear_layout)
                .apply {
                    makeGone(this)
                }

            // Returning early leaves the RecyclerView unconfigured for an empty list.
            return
        }

        findViewById<LinearLayout>(ViewIds.person_profile_speaker_session_section_linear_layout)
            .apply {
                makeVisible(this)

            }

        findViewById<RecyclerView>(ViewIds.person_profile_speaker_sessions_recycler_view)
            .apply {
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )

                isNestedScrollingEnabled = false

                val spaceDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
                spaceDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.item_space_divider_1dp)!!)
                addItemDecoration(spaceDecoration)

                // The adapter is attached before itemList is assigned, and each session is wrapped
                // in a SessionItem.
                this.adapter = sessionsRecyclerAdapter
                val items = sessions.map { ScheduleItem.SessionItem(it) }
                sessionsRecyclerAdapter.itemList = items
            }
    }

    /**
     * Shows any person with a general SessionCallbacks: it hides the my-goals section, fills
     * details, social links and tags, then hides placeholders and sets section titles. Unlike the
     * speaker and user variants, it leaves the contact container untouched.
     */
    fun showPerson(
        profileListener: SessionCallbacks,
        eventColors: EventColorsDomainModel?,
        person: IPerson
    ) {
        this._profileListener = profileListener

        eventColors?.run { setupEventColors(this) }

        val accessCodeLayout = findViewById<LinearLayout>(ViewIds.person_profile_my_goals_section_linear_layout)
        makeGone(accessCodeLayout)

        setupPersonDetails(false, person)
        setupSocialLinks(false, person)
        setTags(person.tags)

        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Shows the signed-in user's own profile. Details and social links are filled with isProfile
     * true, so empty links stay visible and no email or dial handlers are attached, and
     * hideEmptyTextViews runs in place of updateSectionVisibility.
     */
    fun showMyProfile(
        myProfileListener: SessionCallbacks.NavigationCallbacks,
        myProfile: UserDomainModel,
        eventColors: EventColorsDomainModel?
    ) {
        this._profileListener = myProfileListener
        this._myProfileListener = myProfileListener

        // Without event colors, the QR icon is tinted with the app's main color instead, and the
        // other controls keep their colors.
        if (eventColors != null) {
            setupEventColors(eventColors)
        } else {
            findViewById<ImageButton>(ViewIds.person_profile_qr_code_image_button)
                .apply {
                    setColorFilter(ContextCompat.getColor(context, R.color.APP_MAIN_COLOR), PorterDuff.Mode.MULTIPLY)
                }
        }

        // With external UUIDs enabled, the QR section appears only when the user has one, and a
        // tap passes it to onTitleChanged; otherwise the section always appears and a tap passes
        // qrCode.
        if (AppConfig.USE_USER_EXTERNAL_UUID) {
            if (myProfile.externalUuid != null) {
                makeVisible(findViewById<View>(ViewIds.person_profile_qr_code_section))
                findViewById<ImageButton>(ViewIds.person_profile_qr_code_image_button).setOnClickListener {
                    myProfileListener.onTitleChanged(myProfile.externalUuid!!)
                }
            } else {
                val qrNumberView = findViewById<View>(ViewIds.person_profile_qr_code_section)
                makeGone(qrNumberView)
            }
        } else {
            val qrNumberView = findViewById<View>(ViewIds.person_profile_qr_code_section)
            makeVisible(qrNumberView)
            findViewById<ImageButton>(ViewIds.person_profile_qr_code_image_button).setOnClickListener {
                myProfileListener.onTitleChanged(myProfile.qrCode)
            }
        }

        setupPersonDetails(true, myProfile)
        setupSocialLinks(true, myProfile)
        setOfferAndNeedTexts(myProfile.whatINeed, myProfile.whatIOffer)
        hideEmptyTextViews()

        hidePlaceholders()
    }
}
