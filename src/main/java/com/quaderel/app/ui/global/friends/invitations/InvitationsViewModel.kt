/*
 * Holds the invitations screen's data and runs its actions. The invitation list is a long-lived
 * stream turned into LiveData. Accept, cancel and refresh each start a one-off subscription, kept
 * in disposables until onCleared. Outcomes go to uiState and errors to acceptNetworkObserver.
 */
package com.quaderel.app.ui.global.friends.invitations

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import network.observer.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import network.observer.NetworkResultObserver
import com.quaderel.app.extension.toLiveData
import app.friends3.CancelInvitationUseCase
import app.friends3.GetFriendsUseCase
import app.friends3.HasFriendsUseCase
import app.friends3.InviteFriendUseCase
import app.friends3.InvitationStatus
import app.livedata.SingleEventLiveData
import app.network.ConnectivityLiveData
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable

class InvitationsViewModel(
    context: Context,
    observeFriendInvitationsUseCase: GetFriendsUseCase,
    private val _loadFriendInvitationsUseCase: HasFriendsUseCase,
    private val _acceptInvitationFromUserUseCase: InviteFriendUseCase,
    private val _cancelInvitationFromUserUseCase: CancelInvitationUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Connectivity stream that the fragment uses to start the first load once the device is
     * online.
     */
    val resourceProvider = ConnectivityLiveData(context)
    val acceptNetworkObserver = NetworkLiveData()
    val cancelNetworkObserver = NetworkLiveData()
    val uiState = SingleEventLiveData<InvitationsUIModel>()

    /**
     * With BackpressureStrategy.LATEST, only the newest emission is kept when the observer falls
     * behind, so the list reflects the latest state.
     */
    val invitations: LiveData<List<InvitationStatus>> = observeFriendInvitationsUseCase.getFriends().toLiveData(
        BackpressureStrategy.LATEST
    )

    override fun onCleared() {
        // Disposing here stops any request still running after the screen is gone.
        disposables.dispose()
        super.onCleared()
    }

    fun acceptInvitation(user: UserDomainModel) {
        disposables.add(
            _acceptInvitationFromUserUseCase.inviteFriend(user)
                .subscribeWith(
                    object : NetworkResultObserver<Boolean>(
                        acceptNetworkObserver,
                        cancelNetworkObserver,
                        NetworkObserverMode.ALL
                    ) {
                        override fun onValueReceived(value: Boolean) {
                            uiState.postValue(InvitationsUIModel.Accepted)
                        }
                    }
                )
        )
    }

    fun cancelInvitation(cancelledUser: UserDomainModel) {
        disposables.add(
            _cancelInvitationFromUserUseCase.cancelInvitation(cancelledUser)
                .subscribeWith(
                    object :
                        NetworkResultObserver<Boolean>(
                            acceptNetworkObserver,
                            cancelNetworkObserver,
                            NetworkObserverMode.ALL
                        ) {
                        override fun onValueReceived(value: Boolean) {
                            uiState.postValue(InvitationsUIModel.Cancelled)
                        }
                    }
                )
        )
    }

    /**
     * The value hasFriends emits is ignored: only success or failure matters, and new list
     * contents reach the screen through invitations. isRefreshingUI is true only for
     * pull-to-refresh.
     */
    fun refreshInvitations(isRefreshingUI: Boolean) {
        disposables.add(
            _loadFriendInvitationsUseCase.hasFriends()
                .subscribe({
                    onRefreshSuccess(isRefreshingUI)
                }, { throwable ->
                    onRefreshError(isRefreshingUI, throwable)
                })
        )
    }

    private fun onRefreshSuccess(isRefreshingUI: Boolean) {
        // Silent refreshes report nothing on success.
        if (isRefreshingUI) {
            uiState.postValue(InvitationsUIModel.Refreshed)
        }
    }

    private fun onRefreshError(isRefreshingUI: Boolean, throwable: Throwable) {
        // A pull-to-refresh gets RefreshFailed so its spinner stops, plus the error in the default
        // mode; a silent refresh posts the error with WITHOUT_OFFLINE instead.
        if (isRefreshingUI) {
            uiState.postValue(InvitationsUIModel.RefreshFailed)
            acceptNetworkObserver.postError(throwable)
        } else {
            acceptNetworkObserver.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
        }
    }
}
