/*
 * Runs the settings screen. It has buttons that navigate to profile, email, password and about
 * screens, a log-out button, a disturb-mode toggle, and an account-deletion button guarded by a
 * confirmation dialog. Injection in onAttach comes before any view model use. SettingsViewModel is
 * built lazily and starts observing its UI and network state on first access, which is in
 * onActivityCreated. Account options appear only for an authorized user, and the buttons take the
 * event colors copied from MainViewModel in onCreate. A LoggedOut state sends the user to the
 * dashboard.
 */
package com.quaderel.app.ui.global.settings

import analytics.AppAnalytics
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.logDebug
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_settings.*
import kotlinx.android.synthetic.main.fragment_settings.view.*
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.viewmodel.ViewModelFactory

class SettingsFragment : Fragment() {

  /**
   * Set by AndroidSupportInjection.inject in onAttach. Both view model getters read it, so neither
   * may be touched before onAttach.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  /**
   * The lazy delegate runs its block once, on first access, so both observers are registered a
   * single time with this fragment as lifecycle owner.
   */
  private val settingsViewModel: SettingsViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory)
      .get(SettingsViewModel::class.java)
      .apply {
        observe(this@SettingsFragment, settingsUIState, ::updateSettingsFragmentState)
        observe(this@SettingsFragment, networkStateLiveData, ::updateNetworkState)
      }
  }

  /**
   * Scoped to the host activity rather than this fragment, so it is the activity-level instance.
   * activity!! throws if this is first read while detached.
   */
  private val mainViewModel: MainViewModel by lazy {
    ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
  }

  private val settingsViewTag: ViewTag.SettingsViewTag
    get() = ViewTag.SettingsViewTag

  /**
   * Copied from MainViewModel in onCreate and read in bindEventColors. When it is null, the
   * buttons keep their layout colors.
   */
  private var eventColors: EventColorsDomainModel? = null

  /**
   * Injection runs first so that viewModelFactory is set before anything reads the lazy view
   * models. After that, the screen-time tracker starts and the screen display is logged.
   */
  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(settingsViewTag)
      .build()
      .startTracking(this)

    AppAnalytics.logDisplayScreen(settingsViewTag)

    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    eventColors = mainViewModel.eventColors
  }

  /**
   * Listeners are wired through the inflated root's synthetic properties because the fragment's
   * own view is not set until this method returns.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.fragment_settings, container, false).apply {
      changePasswordButton.setOnClickListener { onChangePasswordClick(it) }
      changeEmailButton.setOnClickListener { onChangeEmailClick(it) }
      log_out_button.setOnClickListener { onLogoutClick(it) }
      disturbModeButton.setOnCheckedListener { onDisturbModeChange(it) }
      editProfileButton.setOnClickListener { onEditProfileClick(it) }
      aboutApplicationButton.setOnClickListener { onAboutApplicationClick(it) }
      settings_delete_account_button.setOnClickListener { onDeleteAccountClick(it) }
    }

  /**
   * Runs after the view exists, so the fragment-level synthetic views used by updateAccountOptions
   * and bindEventColors can resolve. setupLoading is the first access to settingsViewModel, which
   * creates it and registers its observers.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setupLoading()
    updateAccountOptions(settingsViewModel.networkObserver.isUserAuthorized())

    bindEventColors()
  }

  /**
   * Connects networkErrorLiveData to a progress overlay for this fragment. The observer object
   * itself is not stored.
   */
  private fun setupLoading() {
    NetworkLoadingObserver(
      this,
      ActivityProgressOverlay(this),
      settingsViewModel.networkErrorLiveData
    )
  }

  private fun onAboutApplicationClick(view: View) {
    navigate(SettingsFragmentDirections.toAboutApplication())
  }

  private fun onChangeEmailClick(view: View) {
    navigate(SettingsFragmentDirections.toChangeEmail())
  }

  private fun onLogoutClick(view: View) {
    mainViewModel.logOutUser()
  }

  private fun onChangePasswordClick(view: View) {
    navigate(SettingsFragmentDirections.toChangePassword())
  }

  private fun onEditProfileClick(view: View) {
    navigate(SettingsFragmentDirections.toEditProfile())
  }

  /**
   * Deletion starts only after the user accepts the dialog. observeLogoutState then sends the
   * delete request and posts LoggedOut once a result arrives.
   */
  private fun onDeleteAccountClick(view: View) {
    val titleMessage = getString(R.string.are_you_sure)
    showConfirmDialog(titleMessage) {
      settingsViewModel.observeLogoutState()
    }
  }

  private fun onDisturbModeChange(isDisturbModeOn: Boolean) {
    context!!.logDebug("onDisturbModeChange: $isDisturbModeOn")
  }

  private fun handleNetworkState(networkUIModel: NetworkUIModel) {
    setAppBarListener(networkUIModel)
  }

  private fun updateNetworkState(networkUIModel: NetworkUIModel) {
    handleNetworkState(networkUIModel)
  }

  /**
   * LoggedOut is the only case of the sealed class. It is posted after account deletion and leads
   * to the dashboard.
   */
  private fun handleSettingsState(settingsUIModel: SettingsUIModel) {
    when (settingsUIModel) {
      is SettingsUIModel.LoggedOut -> {
        navigateToLoginScreen()
      }
    }
  }

  private fun updateSettingsFragmentState(settingsUIModel: SettingsUIModel) {
    handleSettingsState(settingsUIModel)
  }

  /**
   * Goes through MainActivity's navigation manager instead of this fragment's nav directions.
   */
  private fun navigateToLoginScreen() {
    (activity as MainActivity).navigationManager.navigateToDashboard()
  }

  /**
   * Only these five buttons are tinted, all with reverseColors = false. The log-out and delete
   * buttons keep their layout styling.
   */
  private fun bindEventColors() {
    eventColors?.let {
      changePasswordButton.applyEventColors(it, reverseColors = false)
      changeEmailButton.applyEventColors(it, reverseColors = false)
      editProfileButton.applyEventColors(it, reverseColors = false)
      disturbModeButton.applyEventColors(it, reverseColors = false)
      aboutApplicationButton.applyEventColors(it, reverseColors = false)
    }
  }

  /**
   * true shows the account card, the log-out button and the delete button, and false hides all
   * three.
   */
  private fun updateAccountOptions(isUserAuthorized: Boolean?) {
    if (isUserAuthorized!!) showAccountOptions() else hideAccountOptions()
  }

  private fun showAccountOptions() {
    user_settings_card_view.makeVisible()
    log_out_button.makeVisible()
    settings_delete_account_button.makeVisible()
  }

  private fun hideAccountOptions() {
    user_settings_card_view.makeGone()
    log_out_button.makeGone()
    settings_delete_account_button.makeGone()
  }

  /**
   * onSuccessAction is reached only through the accept button. The cancel button just dismisses
   * the dialog.
   */
  private fun showConfirmDialog(message: String, onSuccessAction: () -> Unit) {
    // builds and shows the confirmation dialog with cancel and accept buttons
    MaterialAlertDialogBuilder(context!!)
      .setMessage(message)
      .setNegativeButton(R.string.cancel_capital_letters) { dialog, id -> onCancelClick(dialog) }
      .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> onConfirmClick(onSuccessAction, dialog) }
      .show()
  }

  private fun onCancelClick(dialog: DialogInterface) {
    dialog.dismiss()
  }

  /**
   * The dialog is dismissed before the action runs, so the delete request starts with the dialog
   * already closed.
   */
  private fun onConfirmClick(onSuccessAction: () -> Unit, dialog: DialogInterface) {
    dialog.dismiss()
    onSuccessAction.invoke()
  }

}
