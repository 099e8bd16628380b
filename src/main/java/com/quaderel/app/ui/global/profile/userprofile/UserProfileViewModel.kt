/*
 * Drives another user's profile screen. It loads that user either directly by id or as an
 * exhibitor contact within the stored event, marks whether the user is the signed-in one, and
 * posts the user's tags for the current event. Other calls emit UserProfileEffect values on
 * navigationEvents: opening attendees, an existing inbox thread, the PelraVan components sheet,
 * friend changes and starting a video call. Friend status and joinVideoCall both depend on the
 * uuid given to setUserUuid. Several requests report failures through errorHandler, and all
 * subscriptions share one CompositeDisposable that onCleared disposes.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import pelravan.model.PelraVanViewState
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.LoadPelraVanComponentsUseCase
import com.quaderel.domain.component.usecase.LoadComponentsByEventUseCase
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.network.ConnectivityLiveData
import app.binding.FetchCurrentEventWithComponents as GetCurrentEventUseCase
import eventdata.EventIdDomainBody
import exhibitor.ExhibitorByIdUseCase
import app.exhibitor.domain.GetExhibitorContactUserDomainBody as GetExhibitorContactUserBody
import io.reactivex.Single
import app.friends3.IsFriendUseCase as AddUserToFriendsUseCase
import app.friends3.IsInvitedUseCase as DeleteUserFromFriendsUseCase
import app.torlelin.FriendsLocalDataSource
import inbox.GetInboxThreadByRecipientsUseCase
import inbox.InboxItemUIModel
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import componentinfo.ComponentInfoMapper
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.optional.Optional
import com.quaderel.domain.component.usecase.GetCommonComponentListUseCase
import com.quaderel.domain.videocall.JoinVideoCallWithUserUseCase
import userprofile.GetCommonComponentListDomainBody
import userprofile.JoinVideoDomainBody as JoinVideoCallBody
import repository.EventSettings
import user.usecase.GetUserByIdUseCase

class UserProfileViewModel(
    context: Context,
    private val getUserUseCase: GetUserByIdUseCase,
    private val addUserToFriendsUseCase: AddUserToFriendsUseCase,
    private val deleteUserFromFriendsUseCase: DeleteUserFromFriendsUseCase,
    private val getInboxThreadIfExistsUseCase: GetInboxThreadByRecipientsUseCase,
    private val getCurrentEventUseCase: GetCurrentEventUseCase,
    private val getPelraVanComponentsFromEventUseCase: LoadPelraVanComponentsUseCase,
    private val getCommonComponentListUseCase: GetCommonComponentListUseCase,
    private val getAttendeeComponentsFromEventUseCase: LoadComponentsByEventUseCase,
    private val joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase,
    private val getExhibitorContactUserUseCase: ExhibitorByIdUseCase,
    private val storageRepository: EventSettings,
    private val friendsLiveDataProvider: FriendsLocalDataSource
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Written only by setUserUuid; it feeds the friends switchMap and supplies the other party's
     * uuid in joinVideoCall.
     */
    private val userUuid: MutableLiveData<String> = MutableLiveData()

    /**
     * switchMap drops the previous isFriend source whenever a new uuid arrives, so friends follows
     * the latest uuid; it emits nothing until setUserUuid has run and the LiveData is observed.
     */
    val friends: LiveData<Boolean> = Transformations.switchMap(userUuid) { userUuid -> fetchFriends(userUuid) }

    /**
     * errorHandler and progressHandler are both handed to the NetworkResultObserver in
     * joinVideoCall; errorHandler also receives errors from the user, PelraVan, inbox and friend
     * requests.
     */
    val errorHandler = NetworkLiveData()
    val progressHandler = NetworkLiveData()
    val contactHelper = ConnectivityLiveData(context)

    val userUpdates: MutableLiveData<UserProfileEffect.UserLoaded> = MutableLiveData()
    val tags: MutableLiveData<List<ProfileTagDomainModel>> = MutableLiveData()
    val navigationEvents = SingleEventLiveData<UserProfileEffect>()
    val componentsList = MutableLiveData<List<ComponentDomainModel>>()
    /**
     * Read from storage on every access rather than cached, so it follows later changes to the
     * stored uuid.
     */
    val currentUserUuid: String?
        get() = storageRepository.getUserUuid()

    private fun fetchFriends(userUuid: String): LiveData<Boolean> {
        return friendsLiveDataProvider.isFriend(userUuid)
    }

    private fun onFriendDeleted(deleted: Boolean) {
        navigationEvents.postValue(UserProfileEffect.Error)
    }

    private fun postError(error: Throwable) {
        errorHandler.postError(error)
    }

    /**
     * Same flow as on the own-profile screen: with no stored event id nothing is requested. A
     * non-empty component list posts NavigateToAttendees with the stored event id and the given
     * roundId, and an empty list posts nothing.
     */
    fun loadAttendeeComponents(roundId: Int) {
        val eventId = storageRepository.getEventId()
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
        if (components.isNotEmpty()) {
            navigationEvents.postValue(UserProfileEffect.NavigateToAttendees(eventId, roundId))
        }
    }

    private fun onAttendeeComponentsError(throwable: Throwable) {
    }

    /**
     * This exhibitor-contact path needs a stored event id and does nothing without one. A loaded
     * user goes through the same isUserMine check as in loadUser.
     */
    fun loadUserById(id: String) {
        val eventId = storageRepository.getEventId()
        eventId?.let {
            compositeDisposable.add(
                getExhibitorContactUserUseCase.buildUseCaseSingle(
                    GetExhibitorContactUserBody(
                        it,
                        id
                    )
                ).subscribe({
                    onContactLoaded(it)
                }, {
                    onContactError(it)
                })
            )
        }
    }

    private fun onContactLoaded(userDomainModel: UserDomainModel) {
        // isUserMine is true only when the loaded user's id equals the uuid stored for the
        // signed-in user.
        val isUserMine = storageRepository.getUserUuid() == userDomainModel.id
        val userState = UserProfileEffect.UserLoaded(userDomainModel, isUserMine)

        setUser(userState)
    }

    private fun onContactError(throwable: Throwable) {
    }

    /**
     * This direct path maps the user to UserLoaded inside the Rx chain. Its failures go to
     * errorHandler with NetworkObserverMode.WITHOUT_OFFLINE, while failures in loadUserById go to
     * onContactError.
     */
    fun loadUser(id: String) {
        compositeDisposable.add(getUserUseCase.execute(id)
            .map { user ->
                mapToUserState(user)
            }
            .subscribe({
                setUser(it)
            }, {
                reportUserError(it)
            })
        )
    }

    private fun mapToUserState(user: UserDomainModel): UserProfileEffect.UserLoaded {
        val isUserMine = storageRepository.getUserUuid() == user.id
        return UserProfileEffect.UserLoaded(user, isUserMine)
    }

    /**
     * The tag request starts before userUpdates is posted, so the tags can arrive after the user.
     * Null tags skip the request and leave tags holding its previous value.
     */
    private fun setUser(userState: UserProfileEffect.UserLoaded) {
        userState.user.tags?.let { tags ->
            loadTagsForCurrentEvent(tags)
        }

        userUpdates.postValue(userState)
    }

    private fun loadTagsForCurrentEvent(tags: List<ProfileTagDomainModel>) {
        compositeDisposable.add(getCurrentEventUseCase.execute()
            .map { filterTagsForEvent(tags, it) }
            .subscribe(
                { postTags(it) },
                { onTagsError(it) }
            )
        )
    }

    private fun postTags(tagList: List<ProfileTagDomainModel>) {
        tags.postValue(tagList)
    }

    private fun onTagsError(error: Throwable) {
        // Nothing to do
    }

    /**
     * Example: tags with eventIds 3, 4 and 3 and a current event with id 4 return only the second
     * tag. With no current event the result is empty.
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

    /**
     * Pipeline: this event's business-matching components, then the components shared with
     * userUuid, then only those named PelraVanComponent, then those whose mapped state is
     * not ErrorState.
     */
    fun loadPelraVanComponents(userUuid: String, loadLobbyWhenEmpty: Boolean) {
        val isTriggedFromBooking = loadLobbyWhenEmpty
        val eventId = storageRepository.getEventId()
        // Without a stored event id nothing is requested, and componentsList keeps its old value.
        eventId?.let { currentEventId ->
            compositeDisposable.add(
                getPelraVanComponentsFromEventUseCase
                    .loadPelraVanComponents(EventIdDomainBody(eventId = currentEventId))
                    .flatMap { components ->
                        fetchCommonComponentsOrEmpty(
                            eventId = currentEventId,
                            userUuid = userUuid,
                            localPelraVanComponents = components
                        )
                    }
                    .map { components -> filterPelraVanComponents(commonComponents = components) }
                    .map { components -> filterNonDefaultComponents(pelraVanComponents = components) }
                    .subscribe(
                        {
                            onPelraVanComponentsLoaded(isTriggedFromBooking, it)
                        },
                        { onPelraVanComponentsError(it) }
                    )
            )
        }
    }

    /**
     * The event's own component list acts only as a gate: if it is empty, the result is an empty
     * list and no request is made. Otherwise, the components shared for eventId and userUuid are
     * what flow on to the name filter.
     */
    private fun fetchCommonComponentsOrEmpty(
        eventId: Int,
        userUuid: String,
        localPelraVanComponents: List<ComponentDomainModel>
    ): Single<List<ComponentDomainModel>> =
        if (localPelraVanComponents.isNotEmpty()) {
            getCommonComponentListUseCase.execute(
                GetCommonComponentListDomainBody(
                    eventId,
                    userUuid
                )
            )
        } else {
            Single.just(emptyList())
        }

    /**
     * This is an exact, case-sensitive match against BUSINESS_MATCHING_COMPONENT.
     */
    private fun filterPelraVanComponents(commonComponents: List<ComponentDomainModel>): List<ComponentDomainModel> =
        commonComponents.filter { it.componentName == BUSINESS_MATCHING_COMPONENT }

    private fun filterNonDefaultComponents(pelraVanComponents: List<ComponentDomainModel>): List<ComponentDomainModel> =
        pelraVanComponents.filter { ComponentInfoMapper.toPelraVanInfo(it).type != PelraVanViewState.ErrorState }

    private fun onPelraVanComponentsLoaded(
        isTriggedFromBooking: Boolean,
        pelraVanComponents: List<ComponentDomainModel>
    ) {
        // componentsList is posted whatever the flag says.
        componentsList.postValue(pelraVanComponents)
        // The branches are checked in order. With the flag true and an empty list, Closed is
        // posted. With the flag false, nothing is posted. With the flag true and a non-empty list,
        // LaunchPelraVan is posted with that list.
        when {
            isTriggedFromBooking && pelraVanComponents.isEmpty() -> {
                navigationEvents.postValue(UserProfileEffect.Closed)
            }
            !isTriggedFromBooking -> {
                // Navigation only happens when triggered from booking
            }
            pelraVanComponents.isNotEmpty() -> {
                navigationEvents.postValue(UserProfileEffect.LaunchPelraVan(pelraVanComponents))
            }
        }
    }

    private fun onPelraVanComponentsError(throwable: Throwable) {
        errorHandler.postError(throwable)
    }

    /**
     * If the Optional holds a thread, InboxThreadAlreadyExists is posted; if it is empty, Empty is
     * posted. Each success therefore posts exactly one effect.
     */
    fun loadUsersByIds(usersIds: List<String>) {
        compositeDisposable.add(
            getInboxThreadIfExistsUseCase.execute(usersIds)
                .subscribe(
                    { onInboxThreadLoaded(it) },
                    { postError(it) }
                )
        )
    }

    private fun onInboxThreadLoaded(thread: Optional<InboxItemUIModel>) {
        thread.value?.let {
            navigationEvents.postValue(UserProfileEffect.InboxThreadAlreadyExists(it))
        } ?: navigationEvents.postValue(UserProfileEffect.Empty)
    }

    /**
     * The uuid goes to the aliased use case's isFriend, and failures are sent to errorHandler
     * through postError.
     */
    fun addUserToFriends(userUUID: String) {
        compositeDisposable.add(
            addUserToFriendsUseCase.isFriend(userUUID)
            .subscribe(
                { onFriendAdded(it) },
                { postError(it) }
            )
        )
    }

    private fun onFriendAdded(added: Boolean) {
        navigationEvents.postValue(UserProfileEffect.Loading)
    }

    fun removeUserFromFriends(userUUID: String) {
        compositeDisposable.add(
            deleteUserFromFriendsUseCase.isInvited(userUUID)
                .subscribe(
                    { onFriendDeleted(it) },
                    { postError(it) }
                )
        )
    }

    /**
     * postValue applies the uuid later on the main thread, which then switches the friends source.
     */
    fun setUserUuid(userUUID: String) {
        this.userUuid.postValue(userUUID)
    }

    fun joinVideoCall() {
        // The uuid is read synchronously, while setUserUuid posts asynchronously, so a call made
        // right after setUserUuid can still see null and do nothing.
        val userUuid = userUuid.value
        if (userUuid != null) {
            // With NetworkObserverMode.ALL the observer gets both handlers. Each received value
            // posts StartVideoCall with the signed-in uuid first and the other user's uuid second.
            compositeDisposable.add(
                joinVideoCallWithUserUseCase.execute(JoinVideoCallBody(userUuid))
                    .subscribeWith(object : NetworkResultObserver<Boolean>(
                        errorHandler,
                        progressHandler,
                        NetworkObserverMode.ALL
                    ) {

                        override fun onValueReceived(value: Boolean) {
                            startVideoCall(value)
                        }

                        private fun startVideoCall(result: Boolean) {
                            navigationEvents.postValue(
                                UserProfileEffect.StartVideoCall(
                                    currentUserUuid!!,
                                    userUuid
                                )
                            )
                        }

                    })
            )
        }
    }

    /**
     * Disposing here stops any request still running, so none of them posts to LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    private fun reportUserError(throwable: Throwable) {
        errorHandler.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    companion object {
        /**
         * The exact componentName that filterPelraVanComponents keeps.
         */
        private const val BUSINESS_MATCHING_COMPONENT = "PelraVanComponent"
    }
}
