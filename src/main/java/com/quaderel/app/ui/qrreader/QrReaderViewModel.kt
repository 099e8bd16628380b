/*
 * Runs the QR reader screen by parsing scanned codes with DeepLinkParser, starting treasure-hunt
 * validation, check-in or check-out requests through the injected use cases, and publishing the
 * outcomes as QrReaderUIModel states. Treasure-hunt outcomes go to errorLiveData, check-in and
 * check-out outcomes go to checkInLiveData, and timer events go to singleEventLiveData.
 * networkLiveData and loadingScreenLiveData are handed to every NetworkResultObserver.
 * handleQrCode and checkInUser share requestDisposable, so a scan of either kind is ignored while
 * an earlier request still reports not disposed. Two 5-second timers each restart on every call,
 * and onCleared disposes all subscriptions.
 */
package com.quaderel.app.ui.qrreader

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checkin.CheckInLookupUseCase
import app.checkin.CheckInUserUseCase
import app.link.DeepLinkParser
import app.link.DeepLinkParser.EventLinks
import app.link.DeepLinkParser.MainNavLinks
import app.livedata.SingleEventLiveData
import app.network.ConnectivityLiveData
import app.treasurehunt.ValidateTreasureHuntQrCodeDomainBody
import checkin.CheckInUserIdentity
import checkin.CheckOutUserParams
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import com.quaderel.domain.treasurehunt.ValidateTreasureHuntQrCodeUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import java.util.concurrent.TimeUnit

class QrReaderViewModel(
    context: Context,
    private val _validateTreasureHuntQrCodeUseCase: ValidateTreasureHuntQrCodeUseCase,
    private val _checkInUserUseCase: CheckInUserUseCase,
    private val _checkOutUserUseCase: CheckInLookupUseCase,
) : ViewModel() {
    /**
     * Shared by treasure-hunt validation and check-in. While it is non-null and not disposed, new
     * scans are dropped and isRequestInProgress returns true.
     */
    private var requestDisposable: Disposable? = null
    private var restartScanningDisposable: Disposable? = null
    private var checkInFrameDisposable: Disposable? = null

    /**
     * Check-out requests are collected here instead of in requestDisposable, so they neither wait
     * for nor block a pending scan request.
     */
    private val compositeDisposable = CompositeDisposable()
    val singleEventLiveData = SingleEventLiveData<QrReaderUIModel>()
    val checkInLiveData = SingleEventLiveData<QrReaderUIModel>()
    val connectivityLiveData = ConnectivityLiveData(context)
    val networkLiveData = NetworkLiveData()
    val loadingScreenLiveData = NetworkLiveData()
    /**
     * Plain MutableLiveData keeps its latest value, so an observer that attaches later still
     * receives the last treasure-hunt outcome.
     */
    val errorLiveData = MutableLiveData<QrReaderUIModel>()

    /**
     * A code is rejected with InvalidCodeErrorState, and nothing is requested, when isNonNumeric
     * holds for its segments, when it is not a treasure-hunt component, or when either the hunt id
     * or the third segment is missing.
     */
    fun handleQrCode(qrCode: String) {
        val urlSegmentsString = DeepLinkParser.withoutEventSegments(qrCode)
        if (DeepLinkParser.isNonNumeric(urlSegmentsString) ||
            !EventLinks.isTreasureHuntComponent(urlSegmentsString)
        ) {
            errorLiveData.postValue(QrReaderUIModel.InvalidCodeErrorState)
            return
        }

        val huntId =
            EventLinks.getFirstSegmentId(urlSegmentsString)
        val secredKey =
            EventLinks.getThirdSegment(urlSegmentsString)

        if (huntId == null || secredKey == null) {
            errorLiveData.postValue(QrReaderUIModel.InvalidCodeErrorState)
            return
        }

        // Repeated calls made while a validation or check-in is still active are dropped silently,
        // which prevents duplicate requests for the same code.
        if (requestDisposable != null &&
            requestDisposable?.isDisposed == false
        ) {
            return
        }
        // This observer receives NetworkObserverMode.ONLY_LOADING, while the check-in and
        // check-out observers use the constructor's default mode.
        requestDisposable =
            _validateTreasureHuntQrCodeUseCase.execute(
                ValidateTreasureHuntQrCodeDomainBody(
                    eventId = huntId,
                    qrCodeUuid = secredKey,
                ),
            )
                .subscribeWith(
                    object :
                        NetworkResultObserver<TreasureHuntTreasureDomainModel>(
                            networkLiveData,
                            loadingScreenLiveData,
                            NetworkObserverMode.ONLY_LOADING,
                        ) {
                        // Any successful validation closes the screen, and the returned treasure
                        // is not used here.
                        override fun onValueReceived(response: TreasureHuntTreasureDomainModel) {
                            errorLiveData.postValue(QrReaderUIModel.CloseScreenState)
                        }

                        override fun onErrorReceived(error: Throwable) {
                            // Request errors show the first REST error's message, or a null
                            // message when the error list is empty. Not-found maps to the same
                            // state as a malformed code. Every other error goes to
                            // networkLiveData.
                            if (error is RestApiException.RequestException) {
                                errorLiveData.postValue(
                                    QrReaderUIModel.ErrorMessageState(
                                        error.restErrors.firstOrNull()?.message,
                                    ),
                                )
                            } else if (error is RestApiException.NotFoundException) {
                                errorLiveData.postValue(QrReaderUIModel.InvalidCodeErrorState)
                            } else {
                                networkLiveData.postError(error)
                            }
                        }
                    },
                )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops pending requests and timers from posting after the view model is
        // cleared. The single requestDisposable covers both validation and check-in.
        compositeDisposable.dispose()
        requestDisposable?.dispose()
        restartScanningDisposable?.dispose()
        checkInFrameDisposable?.dispose()
    }

    /**
     * Chooses a check-in identity from the shape of the code. When isNonNumeric holds, only a user
     * page is accepted, and it is sent as UserUuid. Otherwise, a reservations page is accepted
     * only with an Event source, and an agenda reservation page only with an AgendaSession source.
     * Every other combination posts InvalidCodeState.
     */
    fun checkInUser(
        qrCode: String,
        source: CheckInUserSourceDomainModel,
    ) {
        // Unlike handleQrCode, the busy check comes before any parsing, so while a request runs
        // even an invalid code is ignored and no InvalidCodeState is posted.
        if (requestDisposable != null && requestDisposable?.isDisposed == false) {
            return
        }
        val urlSegmentsString = DeepLinkParser.withoutEventSegments(qrCode)
        if (DeepLinkParser.isNonNumeric(urlSegmentsString)) {
            if (MainNavLinks.isUserPage(urlSegmentsString)) {
                // The user's uuid and hash come from the second and third segments. If either
                // segment is missing, the !! throws inside checkInUser itself, not inside the
                // observer.
                requestDisposable =
                    _checkInUserUseCase.execute(
                        CheckInUserIdentity.UserUuid(
                            source = source,
                            userUUID = MainNavLinks.getSecondSegmentText(urlSegmentsString)!!,
                            userHash = MainNavLinks.getThirdSegmentText(urlSegmentsString)!!,
                        ),
                    )
                        .subscribeWith(
                            object : NetworkResultObserver<UserDomainModel>(
                                networkLiveData,
                                loadingScreenLiveData,
                            ) {
                                override fun onValueReceived(response: UserDomainModel) {
                                    checkInLiveData.postValue(QrReaderUIModel.CheckInSuccessState(response))
                                }
                            },
                        )
            } else {
                checkInLiveData.postValue(QrReaderUIModel.InvalidCodeState)
            }
        } else {
            if (EventLinks.isReservationsPage(urlSegmentsString) &&
                source is CheckInUserSourceDomainModel.Event
            ) {
                // Reservation check-in for an Event source takes the id from getThirdSegmentIdAlt
                // and the uuid from getThirdSegmentText.
                requestDisposable =
                    _checkInUserUseCase.execute(
                        CheckInUserIdentity.TicketReservation(
                            source = source,
                            ticketReservationId = EventLinks.getThirdSegmentIdAlt(urlSegmentsString)!!,
                            ticketReservationUuid = EventLinks.getThirdSegmentText(urlSegmentsString)!!,
                        ),
                    )
                        .subscribeWith(
                            object : NetworkResultObserver<UserDomainModel>(
                                networkLiveData,
                                loadingScreenLiveData,
                            ) {
                                override fun onValueReceived(response: UserDomainModel) {
                                    checkInLiveData.postValue(QrReaderUIModel.CheckInSuccessState(response))
                                }
                            },
                        )
            } else {
                if (source is CheckInUserSourceDomainModel.AgendaSession &&
                    EventLinks.isAgendaReservationPage(urlSegmentsString)
                ) {
                    // The code must name the same session that is doing the check-in. For example,
                    // an agendaSessionId of 12 with an exhibitor id of 12 proceeds. A pair of 12
                    // and 13, or a null exhibitor id, falls through to InvalidCodeState.
                    val exhibitorId = EventLinks.getExhibitorId(urlSegmentsString)
                    val agendaSessionId = source.agendaSessionId
                    if (exhibitorId != null && exhibitorId == agendaSessionId) {
                        requestDisposable =
                            _checkInUserUseCase.execute(
                                CheckInUserIdentity.TicketReservation(
                                    source = source,
                                    ticketReservationId = EventLinks.getThreadId(urlSegmentsString)!!,
                                    ticketReservationUuid = EventLinks.getSeventhSegment(urlSegmentsString)!!,
                                ),
                            )
                                .subscribeWith(
                                    object : NetworkResultObserver<UserDomainModel>(
                                        networkLiveData,
                                        loadingScreenLiveData,
                                    ) {
                                        override fun onValueReceived(response: UserDomainModel) {
                                            checkInLiveData.postValue(QrReaderUIModel.CheckInSuccessState(response))
                                        }
                                    },
                                )
                        // Returning here skips the InvalidCodeState post below. Every other path
                        // through this else branch reaches that post.
                        return
                    }
                }
                // Reached when neither reservation branch matched the source and page, or when the
                // agenda ids differ.
                checkInLiveData.postValue(QrReaderUIModel.InvalidCodeState)
            }
        }
    }

    /**
     * Checks out a known user by id plus the third segment of the user's stored qrCode. The !!
     * throws if that code lacks the segment. With no in-flight guard, each call sends its own
     * request.
     */
    fun checkOutUser(
        user: UserDomainModel,
        source: CheckInUserSourceDomainModel,
    ) {
        val userId = user.id
        val publicId = MainNavLinks.getThirdSegmentText(DeepLinkParser.withoutEventSegments(user.qrCode))!!
        compositeDisposable.add(
            _checkOutUserUseCase.execute(
                CheckOutUserParams(
                    source = source,
                    userId = userId,
                    uuid = publicId,
                ),
            ).subscribeWith(
                object : NetworkResultObserver<UserDomainModel>(
                    networkLiveData,
                    loadingScreenLiveData,
                ) {
                    override fun onValueReceived(response: UserDomainModel) {
                        checkInLiveData.postValue(QrReaderUIModel.CheckOutSuccessState(response))
                    }
                },
            ),
        )
    }

    /**
     * Any pending restart timer is cancelled first, so only the last call inside a 5-second window
     * posts. For example, calls at 0 s and 3 s produce a single RestartScanningState at about 8 s.
     */
    fun scheduleRestartScanning() {
        restartScanningDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()

        // delay runs on RxJava's computation scheduler by default, so the state is delivered with
        // postValue. The empty error handler keeps errors away from RxJava's global handler.
        restartScanningDisposable =
            Single.just(QrReaderUIModel.RestartScanningState)
                .delay(5, TimeUnit.SECONDS)
                .subscribe(
                    { singleEventLiveData.postValue(QrReaderUIModel.RestartScanningState) },
                    {},
                )
    }

    /**
     * Cancelling the pending frame timer before posting CheckInFrameState at once ensures that a
     * timed post from startCheckInFrameTimer does not follow.
     */
    fun showCheckInFrame() {
        checkInFrameDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()

        singleEventLiveData.postValue(QrReaderUIModel.CheckInFrameState)
    }

    /**
     * Uses the same restart-on-call pattern as scheduleRestartScanning, posting CheckInFrameState
     * 5 seconds after the latest call.
     */
    fun startCheckInFrameTimer() {
        checkInFrameDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()

        checkInFrameDisposable =
            Single.just(QrReaderUIModel.CheckInFrameState)
                .delay(5, TimeUnit.SECONDS)
                .subscribe(
                    { singleEventLiveData.postValue(QrReaderUIModel.CheckInFrameState) },
                    {},
                )
    }

    /**
     * A null requestDisposable yields false, because null == false is false.
     */
    fun isRequestInProgress(): Boolean {
        return requestDisposable?.isDisposed == false
    }

    /**
     * Only the restart timer is cancelled; a running check-in frame timer still fires.
     */
    fun cancelRestartScanning() {
        restartScanningDisposable?.takeIf { !it.isDisposed }?.dispose()
    }
}
