/*
 * Holds the settings screen's state and runs account deletion. observeLogoutState subscribes to
 * the delete use case through a NetworkResultObserver. That observer reports progress and errors
 * into the two NetworkLiveData fields and, on a Boolean result, posts LoggedOut to
 * settingsUIState. Every subscription goes into disposables, which onCleared disposes.
 */
package com.quaderel.app.ui.global.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import app.authorization.UserAuthorizationFlow
import network.observer.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import network.observer.NetworkResultObserver
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import app.domain.usecase.DeleteAccountUseCase

class SettingsViewModel(
  context: Context,
  private val _deleteAccountUseCase: DeleteAccountUseCase
) : ViewModel() {

  private val disposables = CompositeDisposable()
  val settingsUIState = SingleEventLiveData<SettingsUIModel>()
  val networkStateLiveData = NetworkLiveData()
  val networkErrorLiveData = NetworkLiveData()
  /**
   * SettingsFragment reads isUserAuthorized from this to decide whether the account options are
   * shown.
   */
  val networkObserver = UserAuthorizationFlow(context)

  override fun onCleared() {
    super.onCleared()
    // releases the pending subscriptions
    disposables.dispose()
  }

  fun observeLogoutState() {
    // keeps the account deletion subscription in the composite
    disposables.add(_deleteAccountUseCase.deleteAccount()
      .subscribeWith(object : NetworkResultObserver<Boolean>(
        networkStateLiveData,
        networkErrorLiveData,
        NetworkObserverMode.ALL
      ) {
        // The Boolean is not inspected, so any received value, true or false, posts LoggedOut.
        override fun onValueReceived(data: Boolean) {
          settingsUIState.postValue(SettingsUIModel.LoggedOut)
        }
      }))
  }

}
