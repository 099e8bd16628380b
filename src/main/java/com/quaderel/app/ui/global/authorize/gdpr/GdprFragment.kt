/*
 * Shows terms and GDPR consent checkboxes tinted with the event's colors. On submit, it repeats
 * the email login, registration, Facebook or LinkedIn request described by the navigation
 * arguments, passing gdprAccepted = true to each login. The checkbox streams go to GdprViewModel,
 * whose events enable or disable the submit button. AuthorizeViewModel runs the request and drives
 * the progress overlay and the app-bar error state. On LoginSuccess the activity finishes with
 * RESULT_OK. Injection in onAttach must come before either lazy view model is read.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.ClickableSubstring
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.sendEmail
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setClickableSpans
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import app.authorize.AuthorizeState as AuthorizationUIModel
import app.authorize.AuthorizeViewModel
import analytics.AppAnalytics
import app.viewmodel.ViewModelFactory
import androidx.core.content.ContextCompat as ContextColors
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_gdpr.*
import progressoverlay.ActivityProgressOverlay
import pl.icevents.events.R
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.quaderel.app.ui.global.authorize.gdpr.GdprEvent as GdprUIModel

class GdprFragment : Fragment() {

    /**
     * Set by FragmentInjector in onAttach; both lazy view models need it, so neither may be
     * touched before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: GdprViewModel
            by lazy {
                // The observers are registered once, on the first read; that first read happens
                // when applyColors reads mainColor.
                ViewModelProviders.of(
                    this,
                    viewModelFactory
                )[GdprViewModel::class.java].apply {
                    // All three streams feed one handler, so only the event type decides the
                    // button state, not which stream sent it.
                    observe(gdprEvents) { updateFragmentState(it) }
                    observe(termsEvents) { updateFragmentState(it) }
                    observe(navigationEvents) { updateFragmentState(it) }
                }
            }

    private val navArgs: GdprFragmentArgs by navArgs()

    private val authorizationViewModel: AuthorizeViewModel
            by lazy {
                // The first read is the loadingHandler access in initView, which also subscribes
                // to login state and errors here.
                ViewModelProviders.of(
                    this,
                    viewModelFactory
                )[AuthorizeViewModel::class.java].apply {
                    observe(stateSubject) { onAuthorizationStateUpdate(it) }
                    observe(errorHandler) { updateNetworkState(it) }
                }
            }

    /**
     * Uses the event's color string when there is one, otherwise the app resource.
     * Color.parseColor throws on an unparseable string; for example, "#FF0000" gives 0xFFFF0000.
     * The value is cached after the first read and needs an attached context.
     */
    private val mainColor: Int by lazy { viewModel.eventColors?.mainColor?.let { Color.parseColor(it) } ?: ContextColors.getColor(context!!, R.color.APP_MAIN_COLOR) }
    private val mainTextColor: Int by lazy { viewModel.eventColors?.mainTextColor?.let { Color.parseColor(it) } ?: ContextColors.getColor(context!!, R.color.APP_MAIN_TEXT_COLOR) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_gdpr, container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initView runs first because it creates the authorization view model, and the next line
        // sets that view model's tag.
        initView()
        authorizationViewModel.tag = navArgs.sourceViewTag
        bindConsentCheckboxes()
    }

    private fun bindConsentCheckboxes() {
        // skipInitialValue drops the value emitted on subscription, so the view model only sees
        // changes made by the user.
        val termsAcceptedVerifier = RxCompoundButton.checkedChanges(termsCheckBox).skipInitialValue()
        val gdprAcceptedVerifier = RxCompoundButton.checkedChanges(gdprCheckBox).skipInitialValue()
        viewModel.observeCredentials(termsAcceptedVerifier, gdprAcceptedVerifier)
    }

    private fun updateFragmentState(event: GdprUIModel) {
        // Success and progress lock the button so the request cannot be resent. Dismiss unlocks
        // it.
        when (event) {
            is GdprUIModel.ShowSuccess -> disableSubmitButton()
            is GdprUIModel.ShowProgress -> disableSubmitButton()
            is GdprUIModel.Dismiss -> enableSubmitButton()
            // ShowError and NavigateBack leave the submit button as it is.
            else -> Unit
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        // Error and network states only update the app bar. The consent UI is left unchanged.
        setAppBarListener(state)
    }

    private fun setupListeners() {
        backButton.setOnClickListener { navigateBack() }
        submitButton.setOnClickListener { onSubmitClick() }

        // Each substring of the terms text opens its own URL. Through context?, a tap after detach
        // does nothing.
        setClickableSpans(
            gdpr_terms_text_view,
            getString(R.string.terms_and_conditions),
            mainColor,
            ClickableSubstring(getString(R.string.privacy_policy_substring)) { context?.openUrl(getString(R.string.common_privacy_policy_url)) },
            ClickableSubstring(getString(R.string.terms_of_service_substring)) { context?.openUrl(getString(R.string.common_terms_of_use_url)) }
        )

        // Makes the contact address in the GDPR text a span that opens an email composer to that
        // address.
        setClickableSpans(
            gdpr_gdpr_text_view,
            getString(R.string.gdpr_terms),
            mainColor,
            ClickableSubstring("dpo@company.example") { context?.sendEmail("dpo@company.example") }
        )

        gdprLinkView.setOnClickListener { openGdprUrl() }
    }

    private fun disableSubmitButton() {
        submitButton.isEnabled = false
    }

    private fun enableSubmitButton() {
        submitButton.isEnabled = true
    }

    private fun onAuthorizationStateUpdate(state: AuthorizationUIModel) {
        // Only LoginSuccess has an effect. GdprNotAccepted leaves the screen open so the user can
        // still consent.
        when (state) {
            is AuthorizationUIModel.LoginSuccess -> finishWithResult()
            is AuthorizationUIModel.GdprNotAccepted -> Unit // do nothing here
        }
    }

    private fun finishWithResult() {
        // The keyboard is hidden before the activity goes away. RESULT_OK tells the caller that
        // authorization completed.
        hideKeyboard()
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun openGdprUrl() {
        context?.openUrl(getString(R.string.common_privacy_gdpr_url))
    }

    private fun navigateBack() =
            findNavController().navigateUp()

    private fun onSubmitClick() =
            submitGdprConsent()

    private fun submitGdprConsent() {
        // The source type from the navigation arguments chooses the request. Registration takes no
        // gdprAccepted argument, unlike the three login calls.
        when (val sourceType = navArgs.gdprSourceType) {
            is GdprSourceType.EmailLogin -> loginWithEmail(sourceType.email, sourceType.password)
            is GdprSourceType.Registration -> register(
                sourceType.firstName,
                sourceType.lastName,
                sourceType.email,
                sourceType.password
            )
            is GdprSourceType.FacebookLogin -> loginWithFacebook(sourceType.facebookToken)
            is GdprSourceType.LinkedInLogin -> loginWithLinkedIn(sourceType.linkedInToken)
        }
    }

    private fun loginWithEmail(email: String, password: String) =
            authorizationViewModel.loginWithEmail(
                email = email,
                password = password,
                gdprAccepted = true
            )

    private fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ) = authorizationViewModel.register(
                firstName = firstName,
                lastName = lastName,
                email = email,
                password = password
            )

    private fun loginWithFacebook(facebookToken: String) =
            authorizationViewModel.loginWithFacebook(
                facebookToken = facebookToken,
                gdprAccepted = true
            )

    private fun loginWithLinkedIn(linkedInToken: String) =
            authorizationViewModel.loginWithLinkedIn(
                linkedInToken = linkedInToken,
                gdprAccepted = true
            )

    private fun initView() {
        // The observer is built with this fragment, an overlay on its activity and the loading
        // stream; it is not kept in a field.
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            authorizationViewModel.loadingHandler
        )

        applyColors()
        setupListeners()
    }

    private fun applyColors() {
        // These tints apply to the views as they are now; mainColor is computed once, so later
        // color changes in the view model are not picked up.
        submitButton.backgroundTintList = ColorStateList.valueOf(mainColor)
        submitButton.setTextColor(mainTextColor)

        gdprLinkView.setTextColor(mainColor)


        termsCheckBox.buttonTintList = ColorStateList.valueOf(mainColor)
        gdprCheckBox.buttonTintList = ColorStateList.valueOf(mainColor)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so viewModelFactory is set before any lifecycle
        // code can reach the lazy view models. The screen is logged on every attach.
        FragmentInjector.inject(this)

        trackOnTimeScreenView()
        AppAnalytics.logDisplayScreen(screenViewTag)

        super.onAttach(context)
    }

    private val screenViewTag: ViewTag.TermsGdprViewTag get() = ViewTag.TermsGdprViewTag

    /**
     * A getter, so each access creates a new builder.
     */
    private val trackScreenBuilder get() = ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(_viewTag = screenViewTag)

    /**
     * Builds a timer for this screen's tag and starts it with this fragment.
     */
    private fun trackOnTimeScreenView() =
            trackScreenBuilder.build().startTracking(this)

}
