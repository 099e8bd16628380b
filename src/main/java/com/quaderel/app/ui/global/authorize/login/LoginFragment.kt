/*
 * Drives a login screen: e-mail and password sign-in plus Facebook and LinkedIn sign-in, finishing
 * the host activity with RESULT_OK once AuthorizeViewModel reports LoginSuccess, or moving to the
 * GDPR, forgot-password or register screens. LoginViewModel validates the two text fields, and its
 * LiveData states toggle field errors and the login button, while AuthorizeViewModel performs the
 * logins and reports state, errors and loading. Both view models are created lazily, so their
 * observers are registered on first access during onActivityCreated, which needs viewModelFactory
 * injected in onAttach first. Validation starts only on the first login attempt, and two
 * AtomicBoolean flags hold that request until validation enables the button.
 */
package com.quaderel.app.ui.global.authorize.login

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
import com.rengwuxian.materialedittext.MaterialEditText
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import analytics.AppAnalytics
import app.authorize.AuthorizeState as AuthorizationUIModel
import app.authorize.AuthorizeViewModel
import androidx.core.content.ContextCompat as ContextColors
import app.navigation.directions.AppConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import com.jakewharton.rxbinding2.widget.RxTextView as TextViewEvents
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.authorize.login.LoginUiEvent as LoginUIModel

class LoginFragment : Fragment() {

    /**
     * Navigation arguments; sourceViewTag is given to AuthorizeViewModel and forwarded unchanged
     * to the forgot-password, GDPR and register destinations.
     */
    private val args: LoginFragmentArgs by navArgs()

    private val viewTag get() = ViewTag.LoginViewTag

    /**
     * Computed once on first use: a mainColor string from eventColors is parsed with
     * Color.parseColor (for example "#FF0000"), a null eventColors or mainColor falls back to
     * APP_MAIN_COLOR, and an unparseable string throws IllegalArgumentException. Reading it also
     * creates _loginViewModel.
     */
    private val _mainColor: Int by lazy {
        _loginViewModel.eventColors?.mainColor?.let { Color.parseColor(it) }
            ?: ContextColors.getColor(requireContext(), R.color.APP_MAIN_COLOR)
    }

    /**
     * Same lookup as _mainColor for the login button's text color, falling back to
     * APP_MAIN_TEXT_COLOR.
     */
    private val _mainTextColor: Int by lazy {
        _loginViewModel.eventColors?.mainTextColor?.let { Color.parseColor(it) }
            ?: ContextColors.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR)
    }

    /**
     * Created on first use by the registration in onCreate; onActivityResult hands it results so
     * the Facebook callback can run.
     */
    private val _facebookCallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Set by the first attemptLogin and cleared by enableLogin or disableLogin, so that first
     * request can trigger at most one automatic login.
     */
    private var loginPending: AtomicBoolean = AtomicBoolean(false)
    /**
     * Never reset once true, so observeInputs runs once per fragment instance and later attempts
     * go straight to loginWithEmail.
     */
    private var loginRequested: AtomicBoolean = AtomicBoolean(false)

    /**
     * Filled by FragmentInjector in onAttach; both lazy view models read it, so neither may be
     * touched before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The three validation LiveData are observed as soon as the view model is created, so every
     * state they emit reaches updateFragmentState.
     */
    private val _loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[LoginViewModel::class.java].apply {
            this@LoginFragment.observe(credentialsResultLiveData, this@LoginFragment::updateFragmentState)
            this@LoginFragment.observe(emailResultLiveData, this@LoginFragment::updateFragmentState)
            this@LoginFragment.observe(passwordResultLiveData, this@LoginFragment::updateFragmentState)
        }
    }

    /**
     * On creation, authorization states go to onAuthorizationStateUpdate and errorHandler values
     * go to updateNetworkState.
     */
    private val _authorizationViewModel: AuthorizeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AuthorizeViewModel::class.java].apply {
            this@LoginFragment.observe(stateSubject, this@LoginFragment::onAuthorizationStateUpdate)
            this@LoginFragment.observe(errorHandler, this@LoginFragment::updateNetworkState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    /**
     * View setup runs here, after onCreateView, because setupSocialLoginVisibility relies on
     * requireView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSocialLoginVisibility()
        _authorizationViewModel.tag = args.sourceViewTag
    }

    /**
     * LinkedInActivity returns its result string under the linked_in_result extra, which is passed
     * to AuthorizeViewModel; other request codes and non-OK results skip this branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LINKED_IN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data!!.getStringExtra("linked_in_result")?.let { _authorizationViewModel.loginWithLinkedIn(it) }
        }
        // Called for every result, not only Facebook's, so the Facebook SDK can match its own
        // request codes.
        _facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Injection happens before super.onAttach so viewModelFactory is set before anything reads the
     * lazy view models; screen-time tracking and the display-screen event start on each attach.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.Builder(viewTag)
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers once per fragment instance with the LoginManager singleton; the callback later
        // fires through _facebookCallbackManager in onActivityResult.
        registerFacebookCallback()
    }

    /**
     * Besides toggling the social views, this performs all view setup: transparent status bar,
     * progress overlay bound to the authorization loading handler, colors and listeners. Reading
     * loadingHandler here is the first access to _authorizationViewModel, so its observers are
     * registered at this point.
     */
    private fun setupSocialLoginVisibility() {
        activity?.window?.let {
            val window = it
            val color = ContextColors.getColor(requireContext(), R.color.transparent)
            window.statusBarColor = color
        }
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            _authorizationViewModel.loadingHandler
        )
        applyColors()
        setupListeners()
        val views = listOf<View>(
            requireView().findViewById(R.id.login_login_with_facebook_image_view),
            requireView().findViewById(R.id.login_login_with_linkedin_image_view),
            requireView().findViewById(R.id.login_right_separator_line),
            requireView().findViewById(R.id.login_left_separator_line),
            requireView().findViewById(R.id.login_or_text_view)
        )
        // When AppConfig.SOCIAL_LOGIN is false, both social buttons, the "or" text and both
        // separator lines are removed from layout with makeGone.
        if (AppConfig.SOCIAL_LOGIN) views.forEach(View::makeVisible) else views.forEach(View::makeGone)
    }

    /**
     * Tints the button, forgot-password link, both edit texts and their left icons with
     * _mainColor; the first read of _mainColor creates _loginViewModel.
     */
    private fun applyColors() {
        requireView().findViewById<MaterialButton>(R.id.login_button).apply {
            backgroundTintList = ColorStateList.valueOf(_mainColor)
            setTextColor(_mainTextColor)
        }
        requireView().findViewById<TextView>(R.id.forgot_password_text_view).setTextColor(_mainColor)
        requireView().findViewById<MaterialEditText>(R.id.login_password_edit_text).setPrimaryColor(_mainColor)
        requireView().findViewById<MaterialEditText>(R.id.login_email_edit_text).setPrimaryColor(_mainColor)
        setEditTextIcon(
            requireView().findViewById(R.id.login_email_edit_text),
            R.drawable.icon_envelope,
            _mainColor
        )
        setEditTextIcon(
            requireView().findViewById(R.id.login_password_edit_text),
            R.drawable.icon_password,
            _mainColor
        )
    }

    /**
     * The login button and the Done key on the password field both call attemptLogin, so the
     * keyboard path can fire even while the button is disabled; attemptLogin checks isEnabled
     * itself.
     */
    private fun setupListeners() {
        requireView().findViewById<TextView>(R.id.login_create_account_text_view)
            .setClickableSpans(
                requireContext().getString(R.string.dont_have_an_account),
                _mainColor,
                ClickableSubstring(requireContext().getString(R.string.dont_have_an_account_substring)) { navigateToRegister() }
            )
        requireView().findViewById<MaterialButton>(R.id.login_button).setOnClickListener { attemptLogin() }
        requireView().findViewById<ImageView>(R.id.login_login_with_facebook_image_view)
            .setOnClickListener { loginWithFacebook() }
        requireView().findViewById<ImageView>(R.id.login_login_with_linkedin_image_view)
            .setOnClickListener { loginWithLinkedIn() }
        requireView().findViewById<ImageView>(R.id.back_image_view)
            .setOnClickListener { closeWithResult(Activity.RESULT_CANCELED) }
        requireView().findViewById<TextView>(R.id.forgot_password_text_view)
            .setOnClickListener { navigateToForgotPassword() }
        // Returning true only for IME_ACTION_DONE consumes that action; other actions return false
        // and keep their default handling.
        requireView().findViewById<MaterialEditText>(R.id.login_password_edit_text)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin()
                    return@setOnEditorActionListener true
                }
                false
            }
        requireView().findViewById<ImageView>(R.id.show_password_image_view)
            .setOnClickListener { togglePasswordVisibility() }
    }

    /**
     * A null transformationMethod means the password is shown, so the toggle swaps between
     * PasswordTransformationMethod and null. The cursor is then put at the end: for "abc" it goes
     * to 3, and a null text gives 0.
     */
    private fun togglePasswordVisibility() {
        val editText = requireView().findViewById<MaterialEditText>(R.id.login_password_edit_text)
        if (editText.transformationMethod == null) editText.transformationMethod =
            PasswordTransformationMethod()
        else editText.transformationMethod = null
        editText.setSelection(editText.text?.length ?: 0)
    }

    /**
     * Shows the message with one dismissing button; only the Facebook onError path calls it, with
     * the server-unavailable text.
     */
    private fun showCapitalLettersDialog(message: String) {
        AlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Receives every state from the three LiveData of _loginViewModel. Only enableLogin turns the
     * button on and may replay a pending login; the error branches and disableLogin turn it off,
     * and the clear branches leave it unchanged.
     */
    private fun updateFragmentState(loginUIModel: LoginUIModel) {
        // UIMapper.toLoginState names the states crosswise (a bad e-mail arrives as EmailValid, a valid
        // e-mail as CredentialsValid, both fields valid as CredentialsInvalid, one invalid as EmailInvalid).
        when (loginUIModel) {
            is LoginUIModel.EmailValid -> showEmailError()
            is LoginUIModel.PasswordValid -> showPasswordError()
            is LoginUIModel.EmailInvalid -> disableLogin()
            is LoginUIModel.PasswordInvalid -> clearPasswordError()
            is LoginUIModel.CredentialsValid -> clearEmailError()
            is LoginUIModel.CredentialsInvalid -> enableLogin()
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        setAppBarListener(networkUIModel)
    }

    /**
     * Also drops a pending first attempt, so input that fails validation does not log in later on
     * its own once it becomes valid.
     */
    private fun disableLogin() {
        loginPending.set(false)
        requireView().findViewById<MaterialButton>(R.id.login_button).isEnabled = false
    }

    private fun showEmailError() {
        requireView().findViewById<MaterialButton>(R.id.login_button).isEnabled = false
        requireView().findViewById<MaterialEditText>(R.id.login_email_edit_text)
            .error = getString(R.string.error_email)
    }

    private fun clearEmailError() {
        requireView().findViewById<MaterialEditText>(R.id.login_email_edit_text).error = null
    }

    private fun showPasswordError() {
        requireView().findViewById<MaterialButton>(R.id.login_button).isEnabled = false
        requireView().findViewById<MaterialEditText>(R.id.login_password_edit_text)
            .error = getString(R.string.error_password)
    }

    private fun clearPasswordError() {
        requireView().findViewById<MaterialEditText>(R.id.login_password_edit_text).error = null
    }

    /**
     * getAndSet reads and clears the flag in one step, so the held first attempt is replayed only
     * once; attemptLogin then sees loginRequested true and an enabled button and calls
     * loginWithEmail.
     */
    private fun enableLogin() {
        requireView().findViewById<MaterialButton>(R.id.login_button).isEnabled = true
        if (loginPending.getAndSet(false)) attemptLogin()
    }

    /**
     * Wraps the icon in an InsetDrawable with a 14-pixel inset on every side and tints it with
     * SRC_IN, which keeps the icon's shape and alpha but replaces its color.
     */
    private fun setEditTextIcon(editText: MaterialEditText, iconRes: Int, color: Int) {
        val drawable = InsetDrawable(ContextColors.getDrawable(requireContext(), iconRes), 14)
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        editText.setIconLeft(drawable)
    }

    /**
     * Hides the keyboard, then hands the result to the host activity and finishes it; RESULT_OK
     * comes from LoginSuccess and RESULT_CANCELED from the back image.
     */
    private fun closeWithResult(result: Int) {
        hideKeyboard()
        activity?.setResult(result)
        activity?.finish()
    }

    // The first attempt only starts input validation; the login is retried once validation enables the button.
    private fun attemptLogin() {
        // After the first request, a disabled button means validation has not passed, so the
        // attempt is dropped silently; the field texts are read at the moment of the call.
        if (loginRequested.get()) {
            if (requireView().findViewById<MaterialButton>(R.id.login_button).isEnabled) {
                hideKeyboard()
                _authorizationViewModel.loginWithEmail(
                    requireView().findViewById<MaterialEditText>(R.id.login_email_edit_text).text.toString(),
                    requireView().findViewById<MaterialEditText>(R.id.login_password_edit_text).text.toString()
                )
            }
        } else {
            // loginPending is set before observeInputs so the first validation result that enables
            // the button can replay this attempt.
            loginPending.set(true)
            loginRequested.set(true)
            observeInputs()
        }
    }

    /**
     * Success passes only the access token string to AuthorizeViewModel; cancel does nothing, and
     * any error shows the server-unavailable dialog.
     */
    private fun registerFacebookCallback() {
        LoginManager.getInstance()
            .registerCallback(_facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    _authorizationViewModel.loginWithFacebook(result.accessToken.token)
                }

                override fun onCancel() = Unit

                override fun onError(exception: FacebookException) {
                    showCapitalLettersDialog(getString(R.string.error_server_unavailable))
                }
            })
    }

    /**
     * Logging out first clears the current Facebook access token, so each tap starts a new login
     * asking for the email read permission.
     */
    private fun loginWithFacebook() {
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(
            this@LoginFragment,
            listOf("email")
        )
    }

    /**
     * The result returns to onActivityResult under LINKED_IN_REQUEST_CODE.
     */
    private fun loginWithLinkedIn() {
        startActivityForResult(Intent(context, LinkedInActivity::class.java), LINKED_IN_REQUEST_CODE)
    }

    private fun navigateToForgotPassword() {
        findNavController().navigate(
            LoginFragmentDirections.actionToForgotPasswordFragment(
                args.sourceViewTag
            )
        )
    }

    private fun navigateToGdpr(gdprSourceType: GdprSourceType) {
        findNavController().navigate(
            LoginFragmentDirections.actionToGdprFragment(
                args.sourceViewTag,
                gdprSourceType
            )
        )
    }

    /**
     * popUpTo registerFragment inclusive removes an existing register entry and everything above
     * it before navigating, so switching between login and register does not stack screens: a
     * stack ending register, login ends as register.
     */
    private fun navigateToRegister() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.registerFragment, true)
            .build()

        findNavController().navigate(
            LoginFragmentDirections.actionToRegisterFragment(
                args.sourceViewTag
            ), navOptions
        )
    }

    /**
     * RxBinding's textChangeEvents emits the current text on subscription, so fields filled before
     * the first attempt are validated without more typing. Each stream emits only after
     * INPUT_DEBOUNCE ms without a change: typing "a" then "b" 100 ms apart yields one "ab".
     */
    private fun observeInputs() {
        val emailVerifier = TextViewEvents.textChangeEvents(requireView().findViewById<TextView>(R.id.login_email_edit_text))
            .debounce(INPUT_DEBOUNCE, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }
        val passwordVerifier = TextViewEvents.textChangeEvents(requireView().findViewById<TextView>(R.id.login_password_edit_text))
            .debounce(INPUT_DEBOUNCE, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }

        _loginViewModel.observeLoginCredentials(
            emailVerifier,
            passwordVerifier
        )
    }

    /**
     * States other than LoginSuccess and GdprNotAccepted are ignored here.
     */
    private fun onAuthorizationStateUpdate(authorizationUIModel: AuthorizationUIModel) {
        when (authorizationUIModel) {
            is AuthorizationUIModel.LoginSuccess -> closeWithResult(Activity.RESULT_OK)
            is AuthorizationUIModel.GdprNotAccepted -> navigateToGdpr(authorizationUIModel.gdprSourceType)
        }
    }

    companion object {
        /**
         * Milliseconds without a text change that each input stream waits before emitting.
         */
        private const val INPUT_DEBOUNCE: Long = 300
        /**
         * Ties startActivityForResult in loginWithLinkedIn to the check in onActivityResult.
         */
        private const val LINKED_IN_REQUEST_CODE = 6742
    }
}
