/*
 * A screen where the user enters a new email and password, checks both as they type and submits
 * the change. Nothing is checked until the first submit, from the button or the keyboard's done
 * action. That call wires both text fields into ChangeEmailViewModel.observeCredentials, and later
 * submits send the texts to submitCredentials. The view model answers through LiveData the
 * fragment observes: field booleans set or clear errors, fieldsValidated can trigger one automatic
 * submit, and network and change states show snackbars. Colors come from the activity's
 * MainViewModel.
 */
package com.quaderel.app.ui.global.settings.email

import io.reactivex.android.schedulers.AndroidSchedulers
import analytics.AppAnalytics
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_change_email.*
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.viewmodel.ViewModelFactory
import com.jakewharton.rxbinding2.widget.RxTextView

class ChangeEmailFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set by the first submitForm call and never reset, so observeInputs subscribes only once per
     * fragment instance.
     */
    private var validationStarted: Boolean = false
    private val loadingScreen: ActivityProgressOverlay by lazy {
        ActivityProgressOverlay(this)
    }

    // Lets the first successful validation submit the form automatically
    private var awaitingInitialCheck = true

    private val screenViewTag: ViewTag.ChangeEmailViewTag
        get() = ViewTag.ChangeEmailViewTag

    /**
     * Lazy, so viewModelFactory must be injected before the first read; that read also registers
     * all five observers, with the fragment as lifecycle owner.
     */
    private val changeEmailViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ChangeEmailViewModel::class.java)
            .apply {
                observe(this@ChangeEmailFragment, changeEmailState, ::updateChangeEmailFragmentState)
                observe(this@ChangeEmailFragment, networkState, ::updateNetworkState)

                observe(this@ChangeEmailFragment, emailValidation, ::onEmailValidationUpdate)
                observe(this@ChangeEmailFragment, passwordValidation, ::onPasswordValidationUpdate)
                observe(this@ChangeEmailFragment, fieldsValidated, ::onFieldsValidatedUpdate)
            }
    }

    private val mainViewModel by lazy {
        // The !! throws when no activity is attached; it is read only from applyColors during
        // onActivityCreated.
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection comes first because both lazy view models need viewModelFactory.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(screenViewTag).build().startTracking(this)
        AppAnalytics.logDisplayScreen(screenViewTag)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_change_email, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val rootView: View = change_email_root_coordinator_layout

        overrideInsetsWhenAdjustResized(rootView)
        // This is the first read of changeEmailViewModel, so the LiveData observers are registered
        // here.
        NetworkLoadingObserver(this, loadingScreen, changeEmailViewModel.errorState)

        applyColors()
        bindListeners()
    }


    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Example: the first tap with valid texts only starts observation; about 300 ms later both
     * validators report true, fieldsValidated turns true, and onFieldsValidatedUpdate calls this
     * again, which now reaches submitCredentials.
     */
    private fun submitForm() {
        // The first attempt only starts validating the inputs
        if (!validationStarted) {
            validationStarted = true
            observeInputs()
            return
        }

        hideKeyboard()

        // The view model ignores this unless fieldsValidated currently holds true.
        changeEmailViewModel.submitCredentials(
            email = change_email_email_edit_text.text.toString(),
            password = change_email_password_edit_text.text.toString()
        )
    }

    private fun observeInputs() {
        // Each stream emits only after 300 ms without changes, so fast typing gives one check per
        // pause; RxTextView also emits the current text on subscription, so checking starts
        // without further typing.
        val passwordVerifier: Observable<String> = RxTextView.afterTextChangeEvents(change_email_password_edit_text)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }
            .observeOn(AndroidSchedulers.mainThread())

        val emailVerifier: Observable<String> = RxTextView.afterTextChangeEvents(change_email_email_edit_text)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }
            .observeOn(AndroidSchedulers.mainThread())

        // The debounced texts come on a computation thread; the view model sets its states on the main thread.
        // Password is passed first and email second, matching the parameter order of
        // observeCredentials.
        changeEmailViewModel.observeCredentials(
            passwordVerifier,
            emailVerifier
        )
    }

    /**
     * Null, meaning nothing posted yet, leaves the error as it is; true clears it, and false shows
     * the email error.
     */
    private fun onEmailValidationUpdate(isEmailValid: Boolean?) {
        isEmailValid?.let {
            if (it) {
                change_email_email_edit_text.error = null
            } else {
                change_email_email_edit_text.error =
                    getString(R.string.error_email)
            }
        }
    }

    /**
     * Only the first non-null value can auto-submit; after it, awaitingInitialCheck is false and
     * later true values wait for an explicit submit.
     */
    private fun onFieldsValidatedUpdate(fieldsValidated: Boolean?) {
        fieldsValidated?.let {
            if (it && awaitingInitialCheck) submitForm()
            awaitingInitialCheck = false
        }
    }

    /**
     * Resetting fieldsValidated to false makes submitCredentials ignore submits until validation
     * posts true again.
     */
    private fun showAuthenticationError() {
        changeEmailViewModel.resetFieldsValidated()
        change_email_password_edit_text.error =
            getString(R.string.error_password)
        val errorMessage = resources.getString(R.string.error_not_authenticated)
        showSnackbar(errorMessage, R.color.snackbar_red_background_color)
    }

    private fun onPasswordValidationUpdate(isPasswordValid: Boolean?) {
        isPasswordValid?.let {
            if (it) {
                change_email_password_edit_text.error = null
            } else {
                change_email_password_edit_text.error =
                    getString(R.string.invalid_password)
            }
        }
    }

    /**
     * Does nothing when eventColors is null; Color.parseColor throws IllegalArgumentException for
     * a string it cannot read.
     */
    private fun applyColors() {
        mainViewModel.eventColors?.let {
            val mainColor = Color.parseColor(it.mainColor)
            val mainTextColor = Color.parseColor(it.mainTextColor)
            change_email_password_edit_text.setPrimaryColor(mainColor)
            change_email_email_edit_text.setPrimaryColor(mainColor)

            change_email_button.backgroundTintList =
                ColorStateList.valueOf(mainColor)
            change_email_button.setTextColor(mainTextColor)
        }
    }

    /**
     * Returning true marks the done action as handled; other action ids are left to default
     * handling.
     */
    private fun bindListeners() {
        val submitButton = change_email_button
        submitButton.setOnClickListener { submitForm() }

        val emailInput = change_email_email_edit_text

        emailInput.setOnEditorActionListener { _, id, _ ->
            val doneAction = (id == EditorInfo.IME_ACTION_DONE)
            if (doneAction) submitForm()
            doneAction
        }
    }

    /**
     * Success is the only case of ChangeEmailUIModel, so each change event shows the green
     * snackbar.
     */
    private fun updateChangeEmailFragmentState(state: ChangeEmailUIModel) {
        when (state) {
            is ChangeEmailUIModel.Success -> {
                val successMessage = resources.getString(R.string.change_email_success_message)
                showSnackbar(successMessage, R.color.snackbar_green_background_color)
            }
        }
    }

    /**
     * NotAuthenticated shows field and snackbar errors; every other state goes to
     * setAppBarListener.
     */
    private fun updateNetworkState(networkState: NetworkUIModel) {
        when (networkState) {
            is NetworkUIModel.NotAuthenticated -> showAuthenticationError()
            else -> setAppBarListener(networkState)
        }
    }

}
