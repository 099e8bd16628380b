/*
 * Loads the signed-in user's profile and exposes it, with that user's tags for the current event,
 * through LiveData for the profile screen. loadMyProfile posts the user and, when the user has
 * tags, starts a second request for the current event and posts only the tags whose eventId
 * matches that event's id. loadShouldShowAvailability and loadAttendeeComponents are separate
 * calls: the first posts a Boolean, and the second posts a navigation event only when the stored
 * event has components. Every subscription goes into one CompositeDisposable that onCleared
 * disposes, so results that arrive after that are no longer delivered.
 */
package com.quaderel.app.ui.global.profile.myprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.HasPelraVanComponentUseCase
import com.quaderel.domain.component.usecase.LoadComponentsByEventUseCase
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.binding.FetchCurrentEventWithComponents as GetCurrentEventUseCase
import eventdata.EventIdDomainBody
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import app.optional.Optional
import repository.EventSettings
import user.usecase.GetLoggedInUserUseCase

class MyProfileViewModel(
    private val getCurrentEventUseCase: GetCurrentEventUseCase,
    private val getMyProfileUseCase: GetLoggedInUserUseCase,
    private val storageRepository: EventSettings,
    private val shouldShowAvailabilityUseCase: HasPelraVanComponentUseCase,
    private val getAttendeeComponentsFromEventUseCase: LoadComponentsByEventUseCase
) : ViewModel() {

    /**
     * Holds each subscription started here, so that onCleared can stop all of them at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Only loadAttendeeComponents posts here, always with NavigateToAttendees.
     */
    val navigationEvents = SingleEventLiveData<MyProfileUIModel>()

    val shouldShowAvailability: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * postValue can be called from any thread, and no chain here picks a scheduler with observeOn,
     * so this works on whatever thread the callback runs.
     */
    private fun postShouldShowAvailability(shouldShowAvailability: Boolean) {
        this.shouldShowAvailability.postValue(shouldShowAvailability)
    }

    val user: MutableLiveData<UserDomainModel> = MutableLiveData()
    val tags: MutableLiveData<List<ProfileTagDomainModel>> = MutableLiveData()

    /**
     * Each call adds a new subscription, so repeated calls run the request again and post the user
     * again.
     */
    fun loadMyProfile() {
        compositeDisposable.add(getMyProfileUseCase.getLoggedInUser()
                .subscribe({
                    setUser(it)
                }, {
                    onMyProfileError(it)
                })
        )
    }

    private fun onMyProfileError(throwable: Throwable) {
    }

    /**
     * The tag request starts before the user is posted, and the two results arrive separately, so
     * observers can see the user before its filtered tags. A null tag list skips the request and
     * leaves tags holding its previous value.
     */
    private fun setUser(user: UserDomainModel) {
        user.tags?.let { tags ->
            loadTagsForCurrentEvent(tags)
        }
        this.user.postValue(user)
    }

    private fun loadTagsForCurrentEvent(tags: List<ProfileTagDomainModel>) {
        compositeDisposable.add(getCurrentEventUseCase.execute()
            .map { filterTagsForEvent(tags, it) }
            .subscribe(
                { postTags(it) },
                { onCurrentEventError(it) }
            )
        )
    }

    /**
     * Example: tags with eventIds 5, 7 and 5 and a current event with id 5 return the first and
     * third tags. An empty Optional returns an empty list, so no tags are shown when there is no
     * current event.
     */
    private fun filterTagsForEvent(
        tags: List<ProfileTagDomainModel>,
        event: Optional<EventDomainModel>
    ): List<ProfileTagDomainModel> {
        event.value?.let { currentEvent ->
            val onlyCurrentEventTags = tags.filter {
                it.eventId == currentEvent.id
            }

            return onlyCurrentEventTags
        }

        return emptyList()
    }

    private fun postTags(tagList: List<ProfileTagDomainModel>) {
        tags.postValue(tagList)
    }

    /**
     * On error nothing is posted, and shouldShowAvailability keeps its last value or stays unset.
     */
    fun loadShouldShowAvailability() {
        compositeDisposable.add(
            shouldShowAvailabilityUseCase.buildUseCaseSingle()
                .subscribe(
                    {
                        postShouldShowAvailability(it)
                    },
                    { onShouldShowAvailabilityError(it) }
                )
        )
    }

    /**
     * After dispose, any later add to the composite disposes the new subscription at once.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    private fun onCurrentEventError(error: Throwable) {
        // Nothing to do
    }

    private fun onShouldShowAvailabilityError(error: Throwable) {
        // Nothing to do
    }

    fun loadAttendeeComponents(roundId: Int) {
        val eventId = storageRepository.getEventId()
        // Nothing is requested when no event id is stored, so no
        // navigation event is ever posted then.
        eventId?.let { currentEventId ->
            compositeDisposable.add(
                getAttendeeComponentsFromEventUseCase.loadComponents(
                    EventIdDomainBody(eventId = currentEventId)
                ).subscribe({
                    navigateToAttendeeComponents(currentEventId, roundId, it)

                }, {
                    onAttendeeComponentsError(it)
                }))
        }
    }

    private fun navigateToAttendeeComponents(
        eventId: Int,
        roundId: Int,
        components: List<ComponentDomainModel>
    ) {
        // An empty list posts nothing, so the attendees screen opens only when the stored event
        // has components; roundId is passed through unchanged.
        if (components.isNotEmpty()) {
            navigationEvents.postValue(MyProfileUIModel.NavigateToAttendees(eventId, roundId))
        }
    }

    private fun onAttendeeComponentsError(throwable: Throwable) {
    }
}
