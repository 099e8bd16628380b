/*
 * Runs a change-password screen with three password fields and a submit button, which also follows
 * the activity's event colours. The first submission, from the button or the Done key on the
 * repeated field, only binds debounced text streams into ChangePasswordViewModel. The view model
 * then publishes per-field validity, which the fragment shows as field errors, and a combined
 * passwordsEqual flag, which can trigger a second submission that calls changePassword. Two flags,
 * validatorsInitialized and initialValidationPending, carry this two-step flow between the
 * callbacks. Navigation and network states that come back produce a success snackbar, an
 * authentication error or app-bar updates.
 */
package com.quaderel.app.ui.global.settings.password

import io.reactivex.android.schedulers.AndroidSchedulers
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
import analytics.AppAnalytics
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory
import com.google.android.material.button.MaterialButton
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
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent as TextChangeEvent
import com.jakewharton.rxbinding2.widget.RxTextView as TextViewEvents
import com.quaderel.app.ui.global.settings.password.ChangePasswordState as ChangePasswordUIModel

class ChangePasswordFragment : Fragment() {

    /**
     * Filled by FragmentInjector.inject in onAttach, so it is set before either lazy view model
     * below is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set once by the first submitForm call, so bindValidators runs only once per fragment
     * instance and the streams are never bound twice.
     */
    private var validatorsInitialized = false
    /**
     * Built on first access, which happens when NetworkLoadingObserver receives it in
     * onActivityCreated.
     */
    private val loadingScreen: ActivityProgressOverlay by lazy {
        ActivityProgressOverlay(this)
    }
    /**
     * Stays true until the first non-null passwordsEqual value arrives, and is cleared whatever
     * that value is.
     */
    private var initialValidationPending = true

    /**
     * Scoped to this fragment, so it survives recreation through the provider. Because the lazy
     * body runs once per instance, the six observers are registered exactly once, on first access
     * in onActivityCreated.
     */
    private val changePasswordViewModel: ChangePasswordViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordViewModel::class.java).also {
            observe(it.navigationEvents, ::updateChangePasswordFragmentState)
            observe(it.loadingHandler, ::updateNetworkState)
            observe(it.repeatedPasswordValid, ::onRepeatedPasswordValidationUpdate)
            observe(it.newPasswordValid, ::onNewPasswordValidationUpdate)
            observe(it.oldPasswordValid, ::onOldPasswordValidationUpdate)
            observe(it.passwordsEqual, ::onFieldsValidatedUpdate)
        }
    }

    /**
     * Scoped to the activity, so the colours come from a model shared with it; activity!! throws
     * if this is read while the fragment is detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * The same tag is handed to both the screen timer and the display-screen log in onAttach.
     */
    private val screenViewTag: ViewTag.ChangePasswordViewTag
        get() = ViewTag.ChangePasswordViewTag

    // The first submission only starts live validation of the fields; later ones send the change.
    private fun submitForm() {
        if (validatorsInitialized) {
            hideKeyboard()
            // Reads the fields' current text at the moment of submission rather than the debounced
            // stream values.
            changePasswordViewModel.changePassword(
                old = requireView().findViewById<MaterialEditText>(ViewIds.change_password_old_password_edit_text).text.toString(),
                new = requireView().findViewById<MaterialEditText>(ViewIds.change_password_new_password_edit_text).text.toString(),
                repeated = requireView().findViewById<MaterialEditText>(ViewIds.change_password_repeated_password_edit_text).text.toString()
            )
        } else {
            validatorsInitialized = true
            bindValidators()
        }
    }

    private fun bindValidators() {
        // Each stream waits for 300 ms of quiet. Typing "abc" quickly gives one emission about 300
        // ms after the last key, carrying the full text.
        val oldPasswordVerifier = TextViewEvents.textChangeEvents(requireView().findViewById(ViewIds.change_password_old_password_edit_text))
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(::extractOldPassword)
            .observeOn(AndroidSchedulers.mainThread())
        val passwordVerifier = TextViewEvents.textChangeEvents(requireView().findViewById(ViewIds.change_password_new_password_edit_text))
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(::extractNewPassword)
            .observeOn(AndroidSchedulers.mainThread())
        val repeatedPasswordVerifier = TextViewEvents.textChangeEvents(requireView().findViewById(ViewIds.change_password_repeated_password_edit_text))
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(::extractRepeatedPassword)
            .observeOn(AndroidSchedulers.mainThread())

        // The debounced texts come on a computation thread; the view model sets its states on the main thread.
        // Hands the three streams to the view model, which publishes the per-field validity and
        // passwordsEqual results observed above.
        changePasswordViewModel.observeCredentials(
            oldPasswordVerifier = oldPasswordVerifier,
            newPasswordVerifier = passwordVerifier,
            repeatedPasswordVerifier = repeatedPasswordVerifier
        )
    }

    /**
     * Reads the text from the event's view, so the value is whatever the field holds when the
     * debounced event is mapped.
     */
    private fun extractOldPassword(it: TextChangeEvent): String = it.view().text.toString()

    private fun extractNewPassword(it: TextChangeEvent): String = it.view().text.toString()

    private fun extractRepeatedPassword(it: TextChangeEvent): String = it.view().text.toString()

    private fun showChangePasswordSuccess() {
        val message = resources.getString(R.string.change_password_success_message)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    // Sends the form automatically the first time all fields pass validation.
    private fun onFieldsValidatedUpdate(it: Boolean?) {
        // A null value is skipped without touching the flag. If the first value is false, the flag
        // is cleared and a later true no longer auto-submits, so the user must submit by hand. If
        // the first value is true, the form is sent once the validators are bound.
        it?.let { areFieldsValid ->
            if (areFieldsValid && initialValidationPending) {
                submitForm()
            }

            initialValidationPending = false
        }
    }

    /**
     * Null values are ignored; a valid result removes any earlier error text from the field.
     */
    private fun onNewPasswordValidationUpdate(it: Boolean?) {
        it?.let { newPasswordValid ->
            if (newPasswordValid) {
                requireView().findViewById<MaterialEditText>(ViewIds.change_password_new_password_edit_text).error = null
            } else {
                requireView().findViewById<MaterialEditText>(ViewIds.change_password_new_password_edit_text).error =
                    getString(R.string.invalid_password)
            }
        }
    }

    /**
     * Marks the old-password field and disables the submit button in addition to showing the red
     * snackbar.
     */
    private fun showAuthenticationError() {
        requireView().findViewById<MaterialEditText>(ViewIds.change_password_old_password_edit_text).error =
            getString(R.string.error_password)
        requireView().findViewById<MaterialButton>(ViewIds.change_password_button).isEnabled = false
        val message = resources.getString(R.string.error_not_authenticated)
        showSnackbar(message, R.color.snackbar_red_background_color)
    }

    private fun onOldPasswordValidationUpdate(it: Boolean?) {
        it?.let { oldPasswordValid ->
            if (oldPasswordValid) {
                requireView().findViewById<MaterialEditText>(ViewIds.change_password_old_password_edit_text).error = null
            } else {
                requireView().findViewById<MaterialEditText>(ViewIds.change_password_old_password_edit_text).error =
                    getString(R.string.invalid_password)
            }
        }
    }

    private fun onRepeatedPasswordValidationUpdate(it: Boolean?) {
        it?.let { repeatedPasswordValid ->
            if (repeatedPasswordValid) {
                requireView().findViewById<MaterialEditText>(ViewIds.change_password_repeated_password_edit_text).error = null
            } else {
                // A failing repeated field gets the mismatch message instead of the generic
                // invalid-password text.
                requireView().findViewById<MaterialEditText>(ViewIds.change_password_repeated_password_edit_text).error =
                    getString(R.string.password_doesnt_match)
            }
        }
    }

    private fun applyColorScheme() {
        // Leaves the default styling when the shared model has no colours. Color.parseColor throws
        // IllegalArgumentException for strings it cannot parse.
        val eventColors = mainViewModel.eventColors ?: return

        val colorControl = Color.parseColor(eventColors.mainColor)
        val textColorPrimary = Color.parseColor(eventColors.mainTextColor)

        requireView().findViewById<MaterialEditText>(ViewIds.change_password_old_password_edit_text).apply {
            setPrimaryColor(colorControl)
        }

        requireView().findViewById<MaterialEditText>(ViewIds.change_password_new_password_edit_text).apply {
            setPrimaryColor(colorControl)
        }

        requireView().findViewById<MaterialEditText>(ViewIds.change_password_repeated_password_edit_text).apply {
            setPrimaryColor(colorControl)
        }

        requireView().findViewById<MaterialButton>(ViewIds.change_password_button).apply {
            // valueOf gives one colour for every button state, so the disabled state is tinted the
            // same.
            backgroundTintList = ColorStateList.valueOf(colorControl)
            setTextColor(textColorPrimary)
        }
    }

    private fun setupClickListeners() {
        requireView().findViewById<MaterialButton>(ViewIds.change_password_button).setOnClickListener {
            submitForm()
        }

        // Only the repeated field's Done action submits. Returning true consumes it; other actions
        // return false and keep their default handling.
        requireView().findViewById<MaterialEditText>(ViewIds.change_password_repeated_password_edit_text)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitForm()
                    true
                } else {
                    false
                }
            }
    }

    private fun updateChangePasswordFragmentState(state: ChangePasswordUIModel) {
        // Any state other than Finished is ignored here.
        if (state is ChangePasswordUIModel.Finished) {
            showChangePasswordSuccess()
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        // NotAuthenticated gets the field and snackbar error; every other network state goes to
        // setAppBarListener.
        when (state) {
            is NetworkUIModel.NotAuthenticated -> showAuthenticationError()
            else -> setAppBarListener(state)
        }
    }

    /**
     * Runs after onCreateView, so requireView has a view. The first read of
     * changePasswordViewModel here is what registers its observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val contentRoot = requireView().findViewById<View>(ViewIds.change_password_root_coordinator_layout)
        overrideInsetsWhenAdjustResized(contentRoot)

        // Constructed only for its side effects; the instance is not kept.
        NetworkLoadingObserver(
            this,
            loadingScreen,
            changePasswordViewModel.errorHandler
        )
        applyColorScheme()
        setupClickListeners()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and before any lazy property can need
        // viewModelFactory.
        FragmentInjector.inject(this)

        // Tracking starts on attach, before the view exists, with the same tag that is logged
        // next.
        ScreenOnTimeTimer.Builder(screenViewTag)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(screenViewTag)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen stops being in the foreground.
        hideKeyboard()
    }
}
