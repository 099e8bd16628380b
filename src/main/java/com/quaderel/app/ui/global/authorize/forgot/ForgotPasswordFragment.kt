/*
 * Shows a password-reminder form with one email field, coloured from the view model's event
 * colours or app defaults. Validation starts late: the first submit only begins a 300 ms debounced
 * stream of the field's text into the view model's observeEmail, which answers through emailState
 * with ValidEmail or InvalidEmail. A valid answer while a submit is pending calls onSubmitClicked
 * again, which now sends remindPassword; an invalid one cancels the pending submit and disables
 * the button until the address validates. ReminderSent shows a green snackbar and navigates back,
 * while progress events drive the app bar and the overlay shown by NetworkLoadingObserver.
 */
package com.quaderel.app.ui.global.authorize.forgot

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.viewmodel.ViewModelFactory
import analytics.AppAnalytics
import app.navigation.directions.ViewIds
import com.google.android.material.button.MaterialButton
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import androidx.core.content.ContextCompat as ContextColors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent as TextChangeEvent
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordState as ForgotPasswordUIModel

class ForgotPasswordFragment : Fragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	/**
	 * Lazy, so the first read needs the view model and an attached context; a non-null colour
	 * string must be parseable by Color.parseColor, such as "#1A2B3C", or it throws.
	 */
	private val mainColor by lazy {
		forgotPasswordViewModel.eventColors?.mainColor?.let { Color.parseColor(it) }
			?: ContextColors.getColor(requireContext(), R.color.APP_MAIN_COLOR)
	}

	private val mainTextColor by lazy {
		forgotPasswordViewModel.eventColors?.mainTextColor?.let { Color.parseColor(it) }
			?: ContextColors.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR)
	}

	/**
	 * Set on the first submit and never reset, so observeEmailInput runs at most once per fragment
	 * instance and later submits go straight to the enabled check.
	 */
	private var submitRequested = false

	// Set while a submit waits for the email to be validated
	private val pendingSubmit = AtomicBoolean(false)

	private val screenViewTag: ViewTag.ForgotPasswordViewTag
		get() = ViewTag.ForgotPasswordViewTag

	/**
	 * Creating the view model also subscribes this fragment to remindState, emailState and
	 * progressEvent, so the observers exist from the first access on.
	 */
	private val forgotPasswordViewModel: ForgotPasswordViewModel by lazy {
		ViewModelProviders
			.of(this, viewModelFactory)
			.get(ForgotPasswordViewModel::class.java)
			.apply {
				observe(remindState, ::updateFragmentState)
				observe(emailState, ::updateFragmentState)
				observe(progressEvent, ::updateNetworkState)
			}
	}

	override fun onAttach(context: Context) {
		// Injection precedes every use of viewModelFactory; the screen timer and display event are
		// started on each attach.
		FragmentInjector.inject(this)
		ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(
			_viewTag = screenViewTag
		).build().startTracking(this)
		AppAnalytics.logDisplayScreen(
			viewTag = screenViewTag
		)
		super.onAttach(context)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Reading finishEvent here is the first use of the lazy view model, so its observers are
		// registered before colours and listeners are set up.
		NetworkLoadingObserver(this, ActivityProgressOverlay(this), forgotPasswordViewModel.finishEvent)
		applyThemeColors()
		bindListeners()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_forgot_password, container, false)
	}

	override fun onPause() {
		super.onPause()
		hideKeyboard()
	}

	private fun observeEmailInput() {
		// textChangeEvents also emits the field's current text on subscription, so an address
		// typed before the first submit is validated 300 ms later without another keystroke; each
		// further edit restarts the 300 ms wait.
		val emailVerifier = RxTextView
			.textChangeEvents(requireView().findViewById<TextView>(ViewIds.forgotPasswordEmailInput))
			.debounce(300, TimeUnit.MILLISECONDS)
			.map { it.extractText() }
			// The debounce emits on a computation thread; the validation sets the view model's states on the main thread.
			.observeOn(AndroidSchedulers.mainThread())
		forgotPasswordViewModel.observeEmail(emailVerifier)
	}

	private fun TextChangeEvent.extractText(): String {
		// Reads the view's text at emission time rather than the event's own snapshot.
		return view().text.toString()
	}

	private fun onPasswordReminderSent() {
		hideKeyboard()
		showSnackbar(
			getString(R.string.password_reminder_success),
			R.color.snackbar_green_background_color,
			requireActivity().findViewById<CoordinatorLayout>(ViewIds.coordinatorLayout)
		)
		findNavController().navigateUp()
	}

	private fun onSubmitClicked() {
		if (submitRequested) {
			// The enabled check also guards the keyboard Done action, which can reach here while
			// an invalid email has disabled the button.
			if (requireView().findViewById<MaterialButton>(ViewIds.forgotPasswordSubmitButton).isEnabled) {
				forgotPasswordViewModel.remindPassword(
					requireView().findViewById<MaterialEditText>(ViewIds.forgotPasswordEmailInput)
						.text.toString()
				)
			}
		} else {
			submitRequested = true
			pendingSubmit.set(true)
			observeEmailInput()
		}
	}

	private fun showEmailError() {
		// Dropping the pending submit means a later correction only re-enables the button; the
		// user must submit again.
		pendingSubmit.set(false)
		requireView().findViewById<MaterialEditText>(ViewIds.forgotPasswordEmailInput)
			.error = getString(R.string.error_email)
		requireView().findViewById<MaterialButton>(ViewIds.forgotPasswordSubmitButton).apply {
			isEnabled = false
			backgroundTintList = ColorStateList.valueOf(
				ContextColors.getColor(context, R.color.disabled_button_color)
			)
			setTextColor(
				ContextColors.getColor(context, R.color.white_100)
			)
		}
	}

	private fun hideEmailError() {
		requireView().findViewById<MaterialEditText>(ViewIds.forgotPasswordEmailInput).error = null
		requireView().findViewById<MaterialButton>(ViewIds.forgotPasswordSubmitButton).apply {
			isEnabled = true
			backgroundTintList = ColorStateList.valueOf(mainColor)
			setTextColor(mainTextColor)
		}
		// getAndSet clears the flag while reading it, so one pending submit triggers one call even
		// if ValidEmail arrives repeatedly.
		if (pendingSubmit.getAndSet(false)) onSubmitClicked()
	}

	private fun applyThemeColors() {
		// The status bar takes the main colour only while an activity is attached.
		activity?.window?.statusBarColor = mainColor
		requireView().findViewById<TextView>(ViewIds.forgotPasswordHeader).apply {
			backgroundTintList = ColorStateList.valueOf(mainColor)
			setTextColor(mainTextColor)
		}
		requireView().findViewById<MaterialEditText>(ViewIds.forgotPasswordEmailInput)
			.setPrimaryColor(mainColor)
		requireView().findViewById<ImageButton>(ViewIds.forgotPasswordBackButton)
			.backgroundTintList = ColorStateList.valueOf(mainTextColor)
		requireView().findViewById<MaterialButton>(ViewIds.forgotPasswordSubmitButton).apply {
			// The button starts enabled, so the first submit is accepted before any validation.
			isEnabled = true
			backgroundTintList = ColorStateList.valueOf(mainColor)
			setTextColor(mainTextColor)
		}
	}

	private fun bindListeners() {
		requireView().findViewById<MaterialButton>(ViewIds.forgotPasswordSubmitButton).setOnClickListener {
			onSubmitClicked()
		}
		requireView().findViewById<ImageButton>(ViewIds.forgotPasswordBackButton).setOnClickListener {
			findNavController().navigateUp()
		}
		requireView().findViewById<MaterialEditText>(ViewIds.forgotPasswordEmailInput)
			.setOnEditorActionListener { _, actionId, _ ->
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					onSubmitClicked()
					return@setOnEditorActionListener true
				}
				return@setOnEditorActionListener false
			}
	}

	private fun updateFragmentState(state: ForgotPasswordUIModel) {
		// remindState and emailState both feed this handler, so it covers validation results and
		// the send result alike.
		when (state) {
			is ForgotPasswordUIModel.ValidEmail -> hideEmailError()
			is ForgotPasswordUIModel.InvalidEmail -> showEmailError()
			is ForgotPasswordUIModel.ReminderSent -> onPasswordReminderSent()
		}
	}

	private fun updateNetworkState(state: NetworkUIModel) {
		// States from progressEvent are passed on to setAppBarListener unchanged.
		setAppBarListener(state)
	}
}
