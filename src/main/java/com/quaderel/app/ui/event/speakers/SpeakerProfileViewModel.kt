/*
 * Loads and serves the data for the speaker profile screen through RxJava use cases turned into
 * LiveData. withArguments must run before anything else, because every use case reads the speaker
 * id and event id it stores. Each subscription goes into one CompositeDisposable that is disposed
 * in onCleared. Results reach the fragment through speakerLiveData, sessionsLiveData, viewState
 * and networkObserver, all set with postValue or postError.
 */
package com.quaderel.app.ui.event.speakers

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import analytics.AppAnalytics
import speakers.domain.SpeakerEventArgument
import speakers.domain.SpeakerIdArgument
import network.observer.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import agenda4.AgendaSessionDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.BackpressureStrategy
import app.livedata.SingleEventLiveData
import agenda2.HandleAgendaSessionSelectionDomainBody
import agenda2.HandleAgendaSessionSelectionUseCase
import app.speaker.DeleteSpeakerFromEventUseCase
import app.speaker.GetSpeakerSessionsUseCase
import app.speaker.GetSpeakerUseCase
import com.quaderel.app.ui.event.speakers.SpeakersState as SpeakersUIModel

class SpeakerProfileViewModel(

    private val _getSessionsForSpeakerUseCase: GetSpeakerSessionsUseCase,
    private val _observeSpeakerUseCase: GetSpeakerUseCase,
    private val _loadSpeakerUseCase: DeleteSpeakerFromEventUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase

) : ViewModel() {

    private lateinit var _speakerId: String
    /**
     * Stays -1 until withArguments reads the event id from the bundle.
     */
    private var eventId: Int = -1

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private fun createSpeakerObservable() =
        _observeSpeakerUseCase.execute(SpeakerIdArgument(_speakerId))

    /**
     * Built on first read, so _speakerId must already be set. LATEST keeps only the newest speaker
     * if the observer falls behind.
     */
    val speakerLiveData: LiveData<SpeakerDomainModel> by lazy {
        createSpeakerObservable().toLiveData(BackpressureStrategy.LATEST)
    }

    val viewState = SingleEventLiveData<SpeakersUIModel>()

    val sessionsLiveData = MutableLiveData<List<AgendaSessionDomainModel>>()

    val networkObserver = NetworkLiveData()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /*
        Arguments
     */

    fun withArguments(bundle: Bundle) {
        // Both values come from the same navigation arguments bundle that the fragment receives.
        eventId = SpeakerProfileFragmentArgs.fromBundle(bundle).eventId
        _speakerId = SpeakerProfileFragmentArgs.fromBundle(bundle).speakerId
    }

    /*
        Load
     */

    fun loadSessions() {
        // A successful result is posted to sessionsLiveData. Errors are passed to
        // onSpeakerLoadError, which does nothing, so a failed load leaves the list unchanged.
        disposables.add(
            _getSessionsForSpeakerUseCase.execute(_speakerId)
                .subscribe(
                    this::postSessions,
                    this::onSpeakerLoadError
                )
        )
    }

    fun loadSpeaker() {
        // The success value is discarded. Errors are posted to networkObserver in WITHOUT_OFFLINE
        // mode.
        disposables.add(_loadSpeakerUseCase.execute(SpeakerEventArgument(_speakerId))
            .subscribe(
                { },
                this::postError
            )
        )
    }

    private fun onSpeakerLoadError(it: Throwable) {
        // Ignore the error by now.
    }

    /*
        Session
     */

    fun selectSession(session: AgendaSessionDomainModel, isAttending: Boolean) {
        // The body carries the event id from the arguments and the session's agenda component.
        // isAttending both sets the requested selection and picks which analytics event is logged
        // on success.
        disposables.add(_handleAgendaSessionSelectionUseCase.createObservable(
            HandleAgendaSessionSelectionDomainBody(
                eventId = eventId, componentId = session.agendaComponentId,
                session = session, isSelected = isAttending
            )
        ).subscribe(
            { renewTokenResult ->
                if (isAttending) {
                    AppAnalytics
                        .logAttendAgendaSession(session.agendaComponentId, session.id)
                } else {
                    AppAnalytics
                        .logLeaveAgendaSession(session.agendaComponentId, session.id)
                }
            },
            { throwable ->
                if (throwable is RestApiException.RequestException) {
                    // Each REST error is handled on its own. A response with two unknown codes
                    // therefore posts the same throwable to networkObserver twice, while a
                    // limit-exceeded code sets viewState to Empty.
                    throwable.restErrors.forEach { restError ->
                        when (restError.code) {
                            "buy_ticket.session_limit_places_exceeded" -> {
                                viewState.postValue(SpeakersUIModel.Empty)
                            }
                            "buy_ticket.you_have_ticket_for_this_session" -> {
                                /* ignore */
                            }
                            else -> networkObserver.postError(throwable)
                        }
                    }
                } else if (throwable is IllegalStateException) {
                    // The fragment reacts to Loading by asking MainActivity to authorize.
                    viewState.postValue(SpeakersUIModel.Loading)
                } else {
                    networkObserver.postError(throwable)
                }
            }
        ))
    }

    /*
        Post
     */

    private fun postSessions(sessions: List<AgendaSessionDomainModel>) {
        // postValue lets the Rx callback deliver the list from any thread.
        sessionsLiveData.postValue(sessions)
    }

    private fun postError(it: Throwable) {
        networkObserver.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
    }

}
