/*
 * Runs check-in, check-out and paged loading of check-in users for one source that the screen sets
 * first, and exposes the results as LiveData. Each action builds a request from the stored source,
 * subscribes to the matching use case and keeps the subscription in one composite that is cleared
 * with the ViewModel. Results come back as events and pagination metadata, while the loaders are
 * handed to the observers. The user list itself streams separately from the observe use case and
 * is not filled by these calls.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import androidx.lifecycle.ViewModel
import checkin.CheckInPageMetaDomainModel
import checkin.CheckInUserIdentity
import checkin.CheckOutUserParams
import checkin.LoadCheckInUsersDomainBody
import app.checkin.CheckInLookupUseCase
import app.checkin.CheckInStatusUseCase
import app.checkin.CheckInUserUseCase
import app.checkin.GetCheckInsUseCase
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import app.link.DeepLinkParser
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver

class CheckInUsersViewModel(
    private val _checkInUserUseCase: CheckInUserUseCase,
    private val _checkOutUserUseCase: CheckInLookupUseCase,
    private val _loadCheckInUsersPageUseCase: CheckInStatusUseCase,
    observeCheckInUsersUseCase: GetCheckInsUseCase
) : ViewModel() {

    /**
     * Null until setSource runs; while null, every action method silently does nothing, with no
     * request, event or loader change.
     */
    private var checkInSource: CheckInUserSourceDomainModel? = null
    private val compositeDisposable = CompositeDisposable()

    val events = SingleEventLiveData<CheckInUIModel>()
    val filtersState = SingleEventLiveData<CheckInUIModel.PaginationMetaUpdated>()

    val primaryLoader = NetworkLiveData()
    val secondaryLoader = NetworkLiveData()

    val tertiaryLoader = NetworkLiveData()

    /**
     * Built once at construction from the observe use case's stream, using LATEST backpressure, so
     * a slow consumer gets the newest emission rather than a queue.
     */
    val checkInUsers = observeCheckInUsersUseCase
        .execute()
        .toLiveData(BackpressureStrategy.LATEST)

    override fun onCleared() {
        // Disposing the pending requests here keeps their callbacks from writing to the LiveData
        // after the ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun checkInUser(user: UserDomainModel) {
        // The hash is the third segment of the user's qrCode after its event segments are
        // stripped; the !! makes a qrCode without that segment throw before any request is sent.
        checkInSource?.let { source ->
            val identity = CheckInUserIdentity.UserUuid(
                source = source,
                userUUID = user.id,
                userHash = DeepLinkParser.MainNavLinks.getThirdSegmentText(
                    DeepLinkParser.withoutEventSegments(user.qrCode)
                )!!
            )

            // The request only starts when subscribed below; adding the disposable ties its
            // lifetime to onCleared.
            val single = _checkInUserUseCase.execute(identity)

            compositeDisposable.add(
                single.subscribeWith(object : NetworkResultObserver<UserDomainModel>(
                    primaryLoader,
                    secondaryLoader
                ) {
                    // Only a success event is posted; any refresh of the list has to come through
                    // checkInUsers.
                    override fun onValueReceived(response: UserDomainModel) {
                        events.value = CheckInUIModel.CheckInSuccess
                    }
                })
            )
        }
    }

    /**
     * Mirrors checkInUser, sending the same qrCode-derived segment as uuid plus the user id, and
     * ending with CheckOutSuccess.
     */
    fun checkOutUser(user: UserDomainModel) {
        checkInSource?.let { source ->
            val single = _checkOutUserUseCase.execute(
                CheckOutUserParams(
                    source = source,
                    userId = user.id,
                    uuid = DeepLinkParser.MainNavLinks.getThirdSegmentText(
                        DeepLinkParser.withoutEventSegments(user.qrCode)
                    )!!
                )
            )

            compositeDisposable.add(
                single.subscribeWith(object : NetworkResultObserver<UserDomainModel>(
                    primaryLoader,
                    secondaryLoader
                ) {
                    override fun onValueReceived(response: UserDomainModel) {
                        events.value = CheckInUIModel.CheckOutSuccess
                    }
                })
            )
        }
    }

    /**
     * lastUserId null means the first page, and each page asks for 40 users after that id;
     * shouldNotify only decides whether a refresh outcome event is posted.
     */
    fun loadCheckInUsersPage(lastUserId: String?, shouldNotify: Boolean) {
        checkInSource?.let { source ->
            val single = _loadCheckInUsersPageUseCase.execute(
                LoadCheckInUsersDomainBody(
                    source = source,
                    limit = 40,
                    lastUserId = lastUserId
                )
            )

            // The first page uses the main loaders; following pages use the pagination loader
            val disposable = if (lastUserId == null) {
                single.subscribeWith(object : NetworkResultObserver<CheckInPageMetaDomainModel>(
                    primaryLoader,
                    secondaryLoader,
                    NetworkObserverMode.ALL
                ) {
                    override fun onValueReceived(response: CheckInPageMetaDomainModel) {
                        // Example: a reply with hasMoreItems=false and lastUserId "u40" posts
                        // hasLoadedAllItems=true with lastUserId "u40", and the caller passes that
                        // id back to fetch the next page.
                        filtersState.value = CheckInUIModel.PaginationMetaUpdated(
                            hasLoadedAllItems = !response.hasMoreItems,
                            lastUserId = response.lastUserId
                        )

                        if (shouldNotify) {
                            events.value = CheckInUIModel.ConnectionRefreshed
                        }
                    }

                    // With shouldNotify false, a failure posts no event from here.
                    override fun onErrorReceived(error: Throwable) {
                        if (shouldNotify) {
                            events.value = CheckInUIModel.RefreshStopped
                        }
                    }
                })
            } else {
                // Later pages report through tertiaryLoader in place of secondaryLoader and use
                // WITHOUT_OFFLINE mode, but their callbacks match the first-page branch.
                single.subscribeWith(object : NetworkResultObserver<CheckInPageMetaDomainModel>(
                    primaryLoader,
                    tertiaryLoader,
                    NetworkObserverMode.WITHOUT_OFFLINE
                ) {
                    override fun onValueReceived(response: CheckInPageMetaDomainModel) {
                        filtersState.value = CheckInUIModel.PaginationMetaUpdated(
                            hasLoadedAllItems = !response.hasMoreItems,
                            lastUserId = response.lastUserId
                        )

                        if (shouldNotify) {
                            events.value = CheckInUIModel.ConnectionRefreshed
                        }
                    }

                    override fun onErrorReceived(error: Throwable) {
                        if (shouldNotify) {
                            events.value = CheckInUIModel.RefreshStopped
                        }
                    }
                })
            }

            compositeDisposable.add(disposable)
        }
    }

    /**
     * Must be called before any action method; a later call switches all following requests to the
     * new source.
     */
    fun setSource(source: CheckInUserSourceDomainModel) {
        checkInSource = source
    }

}
