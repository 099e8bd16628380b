/*
 * Loads and submits session ratings for the agenda screen. loadRatings reads the agenda component,
 * takes its rating configuration, then queries the session's ratings with it and publishes the
 * list through ratings. sendRating submits the user's responses and reports progress, errors and
 * the result through loadingEvent, errorEvent and sendSuccess. mergeResponses rewrites the
 * published list with new answers, so it only has an effect after a load has posted ratings. Every
 * subscription is kept in one CompositeDisposable that onCleared disposes.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import app.agenda.rating.AgendaBrileTiaDomainModel
import app.agenda.rating.AgendaBrileTiaResponseDomainModel
import androidx.lifecycle.ViewModel
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase2
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import componentinfo.ComponentInfoMapper
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import request.ComponentIdDomainBody as LoadComponentParams
import renvenia.GetAgendaBrileTiaDomainBody
import renvenia.SendAgendaBrileTiaDomainBody
import briletia.GetSessionRatingsUseCase
import briletia.SendRestRatingUseCase

class AgendaBrileTiaViewModel(
    private val _sendAgendaBrileTiaUseCase: SendRestRatingUseCase,
    private val _getLocalComponentUseCase: LoadEventComponentsUseCase2,
    private val _getAgendaBrileTiaUseCase: GetSessionRatingsUseCase
) : ViewModel() {

    /**
     * Holds both load and send subscriptions so onCleared can cancel any still in flight when the
     * ViewModel goes away.
     */
    private val disposables = CompositeDisposable()

    private val loadingEvent: NetworkLiveData = NetworkLiveData()

    fun getLoadingEvent(): NetworkLiveData {
        return loadingEvent
    }

    private val errorEvent: NetworkLiveData = NetworkLiveData()

    fun getErrorEvent(): NetworkLiveData {
        return errorEvent
    }

    private val ratings: SingleEventLiveData<List<AgendaBrileTiaDomainModel>> = SingleEventLiveData()

    fun getRatings(): SingleEventLiveData<List<AgendaBrileTiaDomainModel>> {
        return ratings
    }

    private val sendSuccess: SingleEventLiveData<Boolean> = SingleEventLiveData()

    fun getSendSuccess(): SingleEventLiveData<Boolean> {
        return sendSuccess
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun loadRatings(componentId: Int, sessionId: Int) {
        // The requests are chained because the ratings query needs the rating configuration read
        // from the component, so it cannot start until the component Single succeeds. A failure in
        // either step, including the exception thrown by !! when the component value is null, ends
        // in onLoadError rather than publishRatings.
        val d = _getLocalComponentUseCase.buildUseCaseSingle(LoadComponentParams(componentId))
            .flatMap {
                val agendaInfo = ComponentInfoMapper.toAgendaInfo(it.value!!)
                val ratingConfigurationList = agendaInfo.ratingConfiguration
                val getRatings = GetAgendaBrileTiaDomainBody(sessionId, ratingConfigurationList)
                _getAgendaBrileTiaUseCase.buildUseCaseSingle(getRatings)
            }
            .subscribe(
                { publishRatings(it) },
                { onLoadError(it) }
            )
        disposables.add(d)
    }

    private fun publishRatings(ratings: List<AgendaBrileTiaDomainModel>) {
        this.ratings.postValue(ratings)
    }

    /**
     * A failed load goes to loadingEvent, the network state the fragment shows errors from (as
     * sendRating's observer posts them).
     */
    private fun onLoadError(it: Throwable) {
        loadingEvent.postError(it)
    }

    fun sendRating(
        eventId: Int,
        agendaComponentId: Int,
        sessionId: Int,
        responses: List<AgendaBrileTiaResponseDomainModel>
    ) {
        val body = SendAgendaBrileTiaDomainBody(eventId, agendaComponentId, sessionId, responses)
        val d = _sendAgendaBrileTiaUseCase.buildUseCaseSingle(body)
            .subscribeWith(object : NetworkResultObserver<Boolean>(loadingEvent, errorEvent) {
                override fun onValueReceived(value: Boolean) {
                    sendSuccess.postValue(value)
                }
            })
        disposables.add(d)
    }

    fun mergeResponses(responses: List<AgendaBrileTiaResponseDomainModel>) {
        // Each rating takes the first response whose agendaBrileTiaId equals its id. With ratings
        // 1 and 2 and one response for id 2, only rating 2 is copied with the new response and
        // rating 1 stays as it was. Responses matching no rating are dropped, and if nothing has
        // been loaded the value is null and null is set.
        val newRatingsList = ratings.value?.map { agendaBrileTiaDomainModel ->
            val currentResponse = responses.find { it.agendaBrileTiaId == agendaBrileTiaDomainModel.id }
            if (currentResponse != null) {
                agendaBrileTiaDomainModel.copy(response = currentResponse)
            } else {
                agendaBrileTiaDomainModel
            }
        }
        ratings.setValue(newRatingsList)
    }


}
