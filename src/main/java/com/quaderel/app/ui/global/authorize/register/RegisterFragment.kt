/*
 * Drives a sign-up screen that collects first name, last name, email, password and a repeated
 * password, and validates them through RegisterViewModel. Once the form is valid, it hands the
 * first four values to a GDPR consent screen through the navigation graph. Validation starts
 * lazily: the first submit only starts debounced text streams, which the view model turns into
 * per-field RegisterViewState values that updateFragmentState maps onto field errors and the
 * register button. The validating and submitRequested flags carry a pending submit across that
 * asynchronous check, so a form that turns out valid submits itself without a second tap. Social
 * login through the Facebook SDK or LinkedInActivity goes to AuthorizeViewModel, whose states
 * either open the GDPR screen or finish the host activity with RESULT_OK.
 */
package com.quaderel.app.ui.global.authorize.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.ClickableSubstring
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setClickableSpans
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.LinkedInActivity
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.app.ui.widget.edittext.EditTextOnBackEvent
import com.rengwuxian.materialedittext.MaterialEditText
import analytics.AppAnalytics
import app.authorize.AuthorizeState as AuthorizationUIModel
import app.authorize.AuthorizeViewModel
import app.navigation.directions.AppConfig
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import progressoverlay.ActivityProgressOverlay
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import androidx.core.content.ContextCompat as ContextColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.quaderel.app.extension.textChangeEvents
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import com.quaderel.app.ui.global.authorize.register.RegisterViewState as RegisterUIModel

class RegisterFragment : Fragment() {

    /**
     * Filled by FragmentInjector.inject in onAttach, and both view models are built from it, so
     * touching either lazy view model before onAttach would read an uninitialized lateinit
     * property and throw.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * sourceViewTag from these arguments is forwarded unchanged to the GDPR and login destinations
     * and is also assigned to authorizationViewModel.tag.
     */
    private val navArgs: RegisterFragmentArgs by navArgs()

    /**
     * Computed once per fragment instance: the event's mainColor string, for example "#1E88E5", is
     * parsed by Color.parseColor, and when eventColors or its mainColor is null the APP_MAIN_COLOR
     * resource is used instead. Reading it needs an attached context and also creates
     * registerViewModel with its observers if that has not happened yet. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private val mainColor by lazy {
        val registerViewModel = registerViewModel
        val mainColor = registerViewModel.eventColors
            ?.mainColor
            ?.let { Color.parseColor(it) }
            ?: ContextColors.getColor(context!!, R.color.APP_MAIN_COLOR)

        mainColor
    }

    /**
     * Same rule as mainColor, falling back to APP_MAIN_TEXT_COLOR; it is used only for the
     * register button text.
     */
    private val mainTextColor by lazy {
        val registerViewModel = registerViewModel
        val mainTextColor = registerViewModel.eventColors
            ?.mainTextColor
            ?.let { Color.parseColor(it) }
            ?: ContextColors.getColor(context!!, R.color.APP_MAIN_TEXT_COLOR)

        mainTextColor
    }

    /**
     * Shared by registerFacebookCallback, which binds the LoginManager callback to it, and
     * onActivityResult, which feeds every activity result into it so the SDK can deliver onSuccess
     * or onError.
     */
    private val facebookCallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * True while a submit tap waits for the form to be judged valid. enableRegistration consumes
     * it with getAndSet(false), so one pending tap leads to at most one retry, and
     * disableRegistration drops it.
     */
    private val submitRequested = AtomicBoolean(false)
    /**
     * False until the first submit starts field observation. Each showXxxError sets it back to
     * false, so submitRegistration reaches the GDPR screen only while no field error has arrived
     * since validation started.
     */
    private var validating = false

    /**
     * Lazy creation ties the observers to the first access, so they are registered once per
     * fragment instance rather than once per view. The seven state streams feed
     * updateFragmentState, and navigationEvent feeds updateNetworkState.
     */
    private val registerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[RegisterViewModel::class.java].apply {
            observe(registerState) { updateFragmentState(it) }
            observe(credentialsState) { updateFragmentState(it) }
            observe(firstNameState) { updateFragmentState(it) }
            observe(lastNameState) { updateFragmentState(it) }
            observe(emailState) { updateFragmentState(it) }
            observe(passwordState) { updateFragmentState(it) }
            observe(repeatPasswordState) { updateFragmentState(it) }
            observe(navigationEvent) { updateNetworkState(it) }
        }
    }

    /**
     * Created on first use, either in onActivityCreated or when a Facebook login succeeds. Its
     * login states drive onAuthorizationStateUpdate, and its errorHandler output goes to
     * updateNetworkState.
     */
    private val authorizationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AuthorizeViewModel::class.java].apply {
            observe(stateSubject) { onAuthorizationStateUpdate(it) }
            observe(errorHandler) { updateNetworkState(it) }
        }
    }

    private val registrationViewTag = ViewTag.RegistrationViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    /**
     * Like every showXxxError method, this disables the register button and clears validating. A
     * pending submit can then resume only on a later CredentialsValid, and a new tap goes back
     * through the first branch of submitRegistration.
     */
    private fun showLastNameError() {
        validating = false
        view!!.findViewById<MaterialButton>(ViewIds.registerButton).isEnabled = false
        view!!.findViewById<MaterialEditText>(ViewIds.lastNameEditText).error = getString(R.string.error_last_name)
    }

    private fun clearLastNameError() {
        view!!.findViewById<MaterialEditText>(ViewIds.lastNameEditText).error = null
    }

    /**
     * Loads the icon, wraps it in an InsetDrawable and tints it using SRC_IN, which keeps the
     * icon's shape but paints its pixels in color. The result becomes the field's left icon.
     */
    private fun styleIconField(text: MaterialEditText, iconResId: Int, color: Int) {
        val tintIcon = ContextColors.getDrawable(context!!, iconResId)
        val insetColored = InsetDrawable(tintIcon, 14)
        insetColored.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        text.setIconLeft(insetColored)
    }

    private fun showPasswordError() {
        validating = false
        view!!.findViewById<MaterialButton>(ViewIds.registerButton).isEnabled = false
        view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText).error = getString(R.string.invalid_password)
    }

    private fun clearPasswordError() {
        view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText).error = null
    }

    private fun showRepeatPasswordError() {
        validating = false
        view!!.findViewById<MaterialButton>(ViewIds.registerButton).isEnabled = false
        view!!.findViewById<MaterialEditText>(ViewIds.repeatPasswordEditText).error = getString(R.string.error_repeat_password)
    }

    private fun clearRepeatPasswordError() {
        view!!.findViewById<MaterialEditText>(ViewIds.repeatPasswordEditText).error = null
    }

    /**
     * Sets the button tint and text color, sets the primary color on the first name, last name,
     * email and password fields, and gives all five fields tinted icons.
     */
    private fun applyColors() {
        with(view!!.findViewById<MaterialButton>(ViewIds.registerButton)) {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
        }

        view!!.findViewById<EditTextOnBackEvent>(ViewIds.firstNameEditText).setPrimaryColor(mainColor)
        view!!.findViewById<MaterialEditText>(ViewIds.lastNameEditText).setPrimaryColor(mainColor)
        view!!.findViewById<MaterialEditText>(ViewIds.emailEditText).setPrimaryColor(mainColor)
        view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText).setPrimaryColor(mainColor)

        styleIconField(view!!.findViewById(ViewIds.firstNameEditText), R.drawable.icon_profile, mainColor)
        styleIconField(view!!.findViewById(ViewIds.lastNameEditText), R.drawable.icon_profile, mainColor)
        styleIconField(view!!.findViewById(ViewIds.emailEditText), R.drawable.icon_envelope, mainColor)
        styleIconField(view!!.findViewById(ViewIds.passwordEditText), R.drawable.icon_password, mainColor)
        styleIconField(view!!.findViewById(ViewIds.repeatPasswordEditText), R.drawable.icon_password, mainColor)
    }

    /**
     * onCancel does nothing, so closing the Facebook login leaves the screen unchanged, while
     * onError shows the generic server-unavailable dialog.
     */
    private fun registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Only the token string is passed on; the result comes back through stateSubject
                // into onAuthorizationStateUpdate.
                authorizationViewModel.loginWithFacebook(result.accessToken.token)
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                showDialog(getString(R.string.error_server_unavailable))
            }
        })
    }

    /**
     * Runs from onActivityCreated, after the view exists, because every step here looks up views
     * through view!!.
     */
    private fun setupViews() {
        activity?.window?.statusBarColor = ContextColors.getColor(context!!, R.color.background)
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), registerViewModel.errorEvent)
        applyColors()
        setupListeners()
        // This build-wide flag decides whether the Facebook, LinkedIn and "register with" views
        // are shown or hidden.
        if (AppConfig.SOCIAL_LOGIN) {
            view!!.findViewById<View>(ViewIds.registerWithFacebookImageView).makeVisible()
            view!!.findViewById<View>(ViewIds.registerWithLinkedInImageView).makeVisible()
            view!!.findViewById<View>(ViewIds.registerWithTextView).makeVisible()
        } else {
            view!!.findViewById<View>(ViewIds.registerWithFacebookImageView).makeGone()
            view!!.findViewById<View>(ViewIds.registerWithLinkedInImageView).makeGone()
            view!!.findViewById<View>(ViewIds.registerWithTextView).makeGone()
        }
    }

    private fun setupListeners() {
        // Closing sets RESULT_CANCELED on the host activity and finishes it.
        view!!.findViewById<ImageView>(ViewIds.closeImageView).setOnClickListener {
            finishWithResult(Activity.RESULT_CANCELED)
        }

        view!!.findViewById<MaterialButton>(ViewIds.registerButton).setOnClickListener {
            submitRegistration()
        }

        // Only the substring part of the text becomes clickable, drawn in mainColor, and it opens
        // the login screen.
        view!!.findViewById<TextView>(ViewIds.loginDescriptionTextView).setClickableSpans(
            getString(R.string.already_have_an_account),
            mainColor,
            ClickableSubstring(getString(R.string.already_have_an_account_substring)) {
                navigateToLogin()
            }
        )

        view!!.findViewById<ImageView>(ViewIds.registerWithFacebookImageView).setOnClickListener {
            startFacebookLogin()
        }

        view!!.findViewById<ImageView>(ViewIds.registerWithLinkedInImageView).setOnClickListener {
            startLinkedInLogin()
        }

        // The keyboard's Done action acts like the register button. Returning true marks that
        // action as handled; any other action returns false and keeps its default behavior.
        view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitRegistration()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        // A null transformationMethod means the password is shown as plain text, so each tap
        // switches between masked and plain. Afterwards the caret moves to the end of the text, or
        // to 0 when the text is null, so further typing appends.
        view!!.findViewById<ImageView>(ViewIds.showPasswordImageView).setOnClickListener {
            if (view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText).transformationMethod == null) {
                view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText).transformationMethod = PasswordTransformationMethod()
            } else {
                view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText).transformationMethod = null
            }

            view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText).setSelection(
                view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText).text?.length ?: 0
            )
        }
    }

    private fun showDialog(message: String) {
        AlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Every state from the seven observed streams arrives here and triggers one UI action. Only
     * CredentialsValid enables the button and resumes a pending submit; the field Valid states
     * only clear that field's error and never re-enable the button.
     */
    private fun updateFragmentState(state: RegisterUIModel) {
        when (state) {
            is RegisterUIModel.CredentialsInvalid -> disableRegistration()
            is RegisterUIModel.CredentialsValid -> enableRegistration()
            is RegisterUIModel.EmailInvalid -> showEmailError()
            is RegisterUIModel.FirstNameInvalid -> showFirstNameError()
            is RegisterUIModel.LastNameInvalid -> showLastNameError()
            is RegisterUIModel.PasswordInvalid -> showPasswordError()
            is RegisterUIModel.RepeatPasswordInvalid -> showRepeatPasswordError()
            is RegisterUIModel.EmailValid -> clearEmailError()
            is RegisterUIModel.FirstNameValid -> clearFirstNameError()
            is RegisterUIModel.LastNameValid -> clearLastNameError()
            is RegisterUIModel.PasswordValid -> clearPasswordError()
            is RegisterUIModel.RepeatPasswordValid -> clearRepeatPasswordError()
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        setAppBarListener(state)
    }

    /**
     * Clearing submitRequested means an invalid form drops the pending submit instead of firing it
     * later.
     */
    private fun disableRegistration() {
        view!!.findViewById<MaterialButton>(ViewIds.registerButton).isEnabled = false
        submitRequested.set(false)
    }

    /**
     * Example: the first tap sets validating and submitRequested to true. When the view model
     * later emits CredentialsValid, the button is enabled, getAndSet returns true, and
     * submitRegistration runs again, this time passing both checks and opening the GDPR screen.
     */
    private fun enableRegistration() {
        view!!.findViewById<MaterialButton>(ViewIds.registerButton).isEnabled = true
        if (submitRequested.getAndSet(false)) {
            submitRegistration()
        }
    }

    /**
     * The keyboard is hidden first; when the fragment has no activity, the ?.apply skips setting
     * the result and finishing.
     */
    private fun finishWithResult(resultCode: Int) {
        hideKeyboard()

        activity?.apply {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * The navigating branch needs both validating set and an enabled button, and it reads the
     * field texts at that moment. The repeated password is not passed on.
     */
    private fun submitRegistration() {
        if (validating) {
            val registerButton = view!!.findViewById<MaterialButton>(ViewIds.registerButton)
            if (registerButton.isEnabled) {
                with(view!!) {
                    val firstName = findViewById<EditTextOnBackEvent>(ViewIds.firstNameEditText).text.toString()
                    val lastName = findViewById<MaterialEditText>(ViewIds.lastNameEditText).text.toString()
                    val email = findViewById<MaterialEditText>(ViewIds.emailEditText).text.toString()
                    val password = findViewById<MaterialEditText>(ViewIds.passwordEditText).text.toString()
                    val gdprSourceType = GdprSourceType.Registration(firstName, lastName, email, password)
                    navigateToGdpr(gdprSourceType)
                }
            }
        } else {
            // First press only starts field validation; registration continues once the form is valid
            validating = true
            // Set before the streams start, so that a valid result from them resumes this submit
            // through enableRegistration.
            submitRequested.set(true)
            observeFormFields()
        }
    }

    private fun navigateToGdpr(type: GdprSourceType) {
        hideKeyboard()
        // The Registration source type carries the entered first name, last name, email and
        // password to the GDPR destination together with sourceViewTag.
        val action = RegisterFragmentDirections.actionToGdprFragment(navArgs.sourceViewTag, type)
        findNavController().navigate(action)
    }

    private fun navigateToLogin() {
        hideKeyboard()
        // popUpTo with inclusive true removes an existing login destination and everything above
        // it from the back stack before login is pushed again, so switching between login and
        // register does not keep stacking screens.
        val options = NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build()
        val action = RegisterFragmentDirections.actionToLoginFragment(navArgs.sourceViewTag)
        findNavController().navigate(action, options)
    }

    /**
     * Builds one stream per field. Each text change is debounced by 300 ms, so typing "anna"
     * quickly yields a single "anna" once 300 ms pass without a change, and the event is mapped to
     * the field's current text. All five streams go to observeFirstStepRegistration, whose results
     * arrive through the states observed in registerViewModel. Calling this again builds new
     * streams on the current views.
     */
    private fun observeFormFields() {
        val firstName = view!!.findViewById<EditTextOnBackEvent>(ViewIds.firstNameEditText)
            .textChangeEvents()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }

        val lastName = view!!.findViewById<MaterialEditText>(ViewIds.lastNameEditText)
            .textChangeEvents()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }

        val email = view!!.findViewById<MaterialEditText>(ViewIds.emailEditText)
            .textChangeEvents()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }

        val password = view!!.findViewById<MaterialEditText>(ViewIds.passwordEditText)
            .textChangeEvents()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }

        val repeatPassword = view!!.findViewById<MaterialEditText>(ViewIds.repeatPasswordEditText)
            .textChangeEvents()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }

        registerViewModel.observeFirstStepRegistration(firstName, lastName, email, password, repeatPassword)
    }

    /**
     * GdprNotAccepted opens the GDPR screen with the source type carried in the state, and
     * LoginSuccess finishes the host activity with RESULT_OK; every other state is ignored here.
     */
    private fun onAuthorizationStateUpdate(state: AuthorizationUIModel) {
        when (state) {
            is AuthorizationUIModel.GdprNotAccepted -> navigateToGdpr(state.gdprSourceType)
            is AuthorizationUIModel.LoginSuccess -> finishWithResult(Activity.RESULT_OK)
            else -> Unit
        }
    }

    private fun startFacebookLogin() {
        // Logging out first clears the SDK's current session, so a fresh login starts and asks for
        // the "email" read permission. Its result reaches facebookCallbackManager through
        // onActivityResult.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
    }

    private fun startLinkedInLogin() {
        val intent = Intent(context, LinkedInActivity::class.java)
        // The result is read back in onActivityResult using this same request code.
        startActivityForResult(intent, 6742)
    }

    private fun showEmailError() {
        validating = false
        view!!.findViewById<MaterialButton>(ViewIds.registerButton).isEnabled = false
        view!!.findViewById<MaterialEditText>(ViewIds.emailEditText).error = getString(R.string.error_email)
    }

    private fun clearEmailError() {
        view!!.findViewById<MaterialEditText>(ViewIds.emailEditText).error = null
    }

    private fun showFirstNameError() {
        validating = false
        view!!.findViewById<MaterialButton>(ViewIds.registerButton).isEnabled = false
        view!!.findViewById<EditTextOnBackEvent>(ViewIds.firstNameEditText).error = getString(R.string.error_first_name)
    }

    private fun clearFirstNameError() {
        view!!.findViewById<EditTextOnBackEvent>(ViewIds.firstNameEditText).error = null
    }

    /**
     * setupViews needs the created view. If validating is still true when this same fragment
     * instance gets a new view, the field streams are attached again to the new fields so
     * validation continues.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        authorizationViewModel.tag = navArgs.sourceViewTag
        if (validating) {
            observeFormFields()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 6742: LinkedIn login request
        if (requestCode == 6742 && resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result is read, and a missing "linked_in_result" extra is skipped
            // by ?.let.
            intent!!.getStringExtra("linked_in_result")?.let {
                authorizationViewModel.loginWithLinkedIn(it)
            }
        }
        // Passed on for every request, including the LinkedIn one, so that a login started in
        // startFacebookLogin can complete.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Injection runs before super.onAttach and before any view model is accessed. Screen-time
     * tracking and the display log run on every attach.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(registrationViewTag).build().startTracking(this)
        AppAnalytics.logDisplayScreen(registrationViewTag)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, rather than per view, binds the Facebook callback once per fragment
        // instance.
        registerFacebookCallback()
    }
}
