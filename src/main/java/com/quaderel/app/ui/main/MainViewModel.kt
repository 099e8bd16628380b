package com.quaderel.app.ui.main

import analytics.AppAnalytics
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.ActivityNavigator
import session.attendance.SendSessionAttendancesUseCase as SendSessionAttendancesIfExistsUseCase
import app.authorization.UserAuthorizationFlow
import app.banner.GetBannerUseCase as GetBannerComponentUseCase
import app.banner.GetBannersUseCase as GetBannersFromEventUseCase
import app.banner.IsBannerAvailableUseCase as LoadBannersUseCase
import app.banner.ShouldDisplayBannerUseCase as ShouldShowBannerUseCase
import banner.domain.GetBannerComponentDomainBody
import banner.domain.GetBannersFromEventDomainBody
import banner.domain.LoadBannersDomainBody
import banner.domain.ShouldShowBannerDomainBody
import com.google.firebase.installations.FirebaseInstallations
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.firebase.EventTopicManager
import com.quaderel.app.firebase.PushNotificationUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.SelectMainComponentUseCase as LoadDefaultComponentUseCase
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.tag.usecase.ConsumeEventTagPickerUseCase as ShouldShowEventTagPickerUseCase
import com.quaderel.domain.user.UserDomainModel
import com.squareup.picasso.Picasso
import app.optional.Optional
import com.quaderel.domain.component.model.SelectMainComponentDomainBody as LoadDefaultComponentDomainBody
import app.navigation.directions.AppConfig
import app.network.ConnectivityLiveData
import app.binding.ClearCurrentEvent as BackToDashboardUseCase
import app.binding.ClearCurrentEventIfPresent as DeleteCurrentEventUseCase
import app.binding.SaveEventToStorage as DeleteEventsUseCase
import app.binding.FetchCurrentEventWithComponents as GetCurrentEventUseCase
import app.binding.FetchEventWithComponents as GetLocalEventWithComponentsUseCase
import app.binding.LeaveEvent as LeaveEventUseCase
import app.binding.FetchEventDetails as LoadEventWithComponentsUseCase
import app.binding.FetchEventById as LoadRemoteEventUseCase
import app.binding.SaveCurrentEventInfo as SaveCurrentEventInfoUseCase
import app.binding.CheckRemoteEvent as ValidateAccessCodeUseCase
import eventdata.DeleteEventsDomainBody
import eventdata.EventIdDomainBody
import eventdata.EventWithComponentsDomainModel
import eventdata.LoadEventDomainBody
import eventdata.ValidateAccessCodeDomainBody
import app.friends3.IsFriendUseCase as AddUserToFriendsUseCase
import app.friends3.HasFriendsUseCase as LoadFriendInvitationsUseCase
import app.friends3.GetFriendsCountUseCase as ObservePendingFriendInvitationsCountUseCase
import inbox.GetInboxThreadsDomainBody
import inbox.GetInboxThreadsUseCase
import inbox.GetInboxUnreadCountUseCase as GetUnreadInboxThreadsCountUseCase
import inbox.GetNotificationsUnreadCountUseCase as GetUnreadNotificationsCountUseCase
import inbox.InboxThreadsDomainModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import app.domain.usecase.ClearLocalDataUseCase as LogOutUserUseCase
import componentinfo.ComponentInfoMapper
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import network.observer.NetworkState
import app.notifications.usecase.HasNotificationsUseCase as UpdateNotificationsUseCase
import app.launch.CompleteOnBoardingUseCase
import app.launch.IsFirstAppLaunchUseCase as LaunchOnBoardingUseCase
import app.di.ChannelSubscriber as PusherWrapper
import repository.SessionPreferences as AuthorizationRepository
import repository.EventSettings as StorageRepository
import event.tags.ShouldShowEventTagPickerDomainBody
import user.usecase.GetUserStreamUseCase as GetLocalCurrentUserUseCase
import service.AppService as WorkRepository

class MainViewModel(
    context: Context,
    private val _pusherWrapper: PusherWrapper,
    private val _storageRepository: StorageRepository,
    private val _authorizationRepository: AuthorizationRepository,
    private val _workRepository: WorkRepository,
    private val _loadEventWithComponentsUseCase: LoadEventWithComponentsUseCase,
    private val _getLocalEventWithComponentsUseCase: GetLocalEventWithComponentsUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _loadRemoteEventUseCase: LoadRemoteEventUseCase,
    private val _saveCurrentEventInfoUseCase: SaveCurrentEventInfoUseCase,
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val _leaveEventUseCase: LeaveEventUseCase,
    private val _deleteCurrentEventUseCase: DeleteCurrentEventUseCase,
    private val _deleteEventsUseCase: DeleteEventsUseCase,
    private val _backToDashboardUseCase: BackToDashboardUseCase,
    private val _loadDefaultComponentUseCase : LoadDefaultComponentUseCase,
    private val _loadBannersUseCase: LoadBannersUseCase,
    private val _shouldShowBannerUseCase: ShouldShowBannerUseCase,
    private val _getBannerComponentUseCase: GetBannerComponentUseCase,
    private val _getBannersFromEventUseCase: GetBannersFromEventUseCase,
    private val _shouldShowEventTagPickerUseCase : ShouldShowEventTagPickerUseCase,
    private val _getUnreadInboxThreadsCountUseCase : GetUnreadInboxThreadsCountUseCase,
    private val _observePendingFriendInvitationsCountUseCase : ObservePendingFriendInvitationsCountUseCase,
    private val _getUnreadNotificationsCountUseCase : GetUnreadNotificationsCountUseCase,
    private val _addUserToFriendsUseCase : AddUserToFriendsUseCase,
    private val _sendSessionAttendancesIfExistsUseCase : SendSessionAttendancesIfExistsUseCase,
    private val _updateNotificationsUseCase : UpdateNotificationsUseCase,
    private val _loadFriendInvitationsUseCase : LoadFriendInvitationsUseCase,
    private val _getInboxThreadsUseCase : GetInboxThreadsUseCase,
    private val _logOutUserUseCase : LogOutUserUseCase,
    private val _validateAccessCodeUseCase : ValidateAccessCodeUseCase,
    private val _launchOnBoardingUseCase: LaunchOnBoardingUseCase,
    private val _completeOnBoardingUseCase: CompleteOnBoardingUseCase
) : ViewModel() {

    // compositeDisposable holds user-level work. eventDisposables holds work tied to the current
    // event, so the latter can be cleared separately through clearEventDisposables.
    private val compositeDisposable = CompositeDisposable()
    private val eventDisposables = CompositeDisposable()

    val mainUiEvents = SingleEventLiveData<MainEvent>()
    val navigateToEventEvents = SingleEventLiveData<MainEvent.StartJoinActivity>()
    val showBannerEvents = SingleEventLiveData<MainEvent.ShowBanner>()
    val tagPickerEvents = SingleEventLiveData<MainEvent.ShowEventTagPicker>()
    val navigationEvents = SingleEventLiveData<MainEvent>()
    val errorEvents = SingleEventLiveData<MainEvent>()
    val onBoardingEvents = SingleEventLiveData<MainEvent>()
    val accessCodeEvents = SingleEventLiveData<MainEvent>()
    val eventWithComponents = MutableLiveData<EventWithComponentsDomainModel>()

    val errorHandler = NetworkLiveData()
    val offlineErrorHandler = NetworkLiveData()

    val notificationHelper = UserAuthorizationFlow(context)
    val connectionLiveData = ConnectivityLiveData(context)

    val eventActions = SingleEventLiveData<MainEvent>()
    val pendingInvitationsCount = MutableLiveData<Int>()
    val unreadInboxCount = MutableLiveData<Int>()
    val unreadNotificationsCount = MutableLiveData<Int>()

    val pushNotificationLiveData = SingleEventLiveData<PushNotificationUIModel>()

    val accessToken: String?
        get() = _authorizationRepository.getToken()

    val sessionId: String?
        get() = _storageRepository.sessionId()

    val eventColors: EventColorsDomainModel?
        get() = _storageRepository.eventColors()

    val eventId: Int?
        get() = _storageRepository.eventId()

    val isUserLoggedIn: Boolean
        get() = _authorizationRepository.isSignedIn()

    private fun updateNotifications() {

        if (_authorizationRepository.isSignedIn()){
            compositeDisposable.add(
                _updateNotificationsUseCase.hasNotifications()
                    .subscribe(
                        { onNotificationsUpdated(it) },
                        { onNotificationsUpdateError(it) }
                    )
            )
        }
    }

    // Banner visibility is checked only when an event id is stored. Errors are swallowed, so a
    // failure just means no banner.
    fun checkBannerVisibility() {
        val eventId = _storageRepository.eventId()

        if (eventId != null) {
            eventDisposables.add(
                _getBannerComponentUseCase.execute(GetBannerComponentDomainBody(eventId))
                    .flatMap { checkBannerVisibility(eventId, it) }
                    .subscribe(
                        { onShouldShowBanner(eventId, it) },
                        { onBannerCheckError(it) }
                    )
            )
        }
    }


    private fun refreshFriendInvitations() {

        if (_authorizationRepository.isSignedIn()) {

            compositeDisposable.add(
                _loadFriendInvitationsUseCase.hasFriends()
                    .subscribe(
                        { onFriendInvitationsLoaded(it) },
                        { onFriendInvitationsError(it) }
                    )
            )
        }
    }

    private fun loadInboxThreads() {

        if (_authorizationRepository.isSignedIn()){
            compositeDisposable.add(_getInboxThreadsUseCase.execute(GetInboxThreadsDomainBody(null))
                .subscribe(
                    { onInboxThreadsLoaded(it) },
                    { onInboxThreadsError(it) })
            )
        }
    }

    fun sendSessionAttendances() {
        if (_authorizationRepository.isSignedIn()) {
            val eventId = _storageRepository.eventId()
            if (eventId != null) {
                eventDisposables.add(
                    _sendSessionAttendancesIfExistsUseCase.execute(EventIdDomainBody(eventId))
                        .subscribe(
                            { onSessionAttendancesSent(it) },
                            { onSessionAttendancesError(it) }
                        )
                )
            }
        }
    }

    // The banner check and event reload are tied to eventDisposables. The notification, inbox and
    // invitation refreshes use compositeDisposable and run only under the isSignedIn() check.
    fun refreshAll() {
        checkBannerVisibility()
        loadCurrentEventWithComponents()
        updateNotifications()
        loadInboxThreads()
        refreshFriendInvitations()
    }

    fun launchOnBoarding(){
        compositeDisposable.add(_launchOnBoardingUseCase.execute()
            .subscribe { firstLaunch ->
                onFirstLaunchChecked(firstLaunch)
            })
    }

    fun loadCurrentEvent(){
        eventDisposables.add(_getCurrentEventUseCase.execute()
            .subscribe(
                { onCurrentEventLoaded(it) },
                { onCurrentEventError(it) }
            ))
    }

    fun loadCurrentEventWithComponents() {
        if (_storageRepository.isEventSaved()) {

            // isEventSaved() is checked first, so the non-null assertion here relies on a saved
            // event always having an id in storage.
            val eventId = _storageRepository.eventId()!!

            eventDisposables.add(_loadEventWithComponentsUseCase.execute(LoadEventDomainBody(eventId = eventId, insertToDatabase = true))
                .flatMap { eventWithComponentsDomainModel ->
                    _saveCurrentEventInfoUseCase.execute(
                        eventWithComponentsDomainModel.event
                    ).flatMap {
                        val bannerComponent = eventWithComponentsDomainModel.components
                            .firstOrNull { it.componentName == "BannerComponent" }

                        // With no banner component, Single.just(true) keeps the chain alive. The
                        // final map then returns the loaded model whatever the banner step
                        // produced.
                        bannerComponent?.let {
                            _loadBannersUseCase.execute(LoadBannersDomainBody(
                                eventId = it.eventId,
                                componentId = it.id
                            ))
                        } ?: Single.just(true)
                    }.map {
                        // The intermediate save and banner results are discarded. Downstream only
                        // ever receives the freshly loaded event with its components.
                        eventWithComponentsDomainModel
                    }
                }
                .subscribe(
                    { onEventRefreshed(it) },
                    { onEventRefreshError(it) }
                )
            )
        }
    }

    // Onboarding completion posts Back only on success. A false result leaves the onboarding
    // screen as it is.
    private fun onSuccessfulOperation(isSuccess: Boolean) {
        if (isSuccess)
            onBoardingEvents.postValue(MainEvent.Back)
    }

    fun loadCurrentEventSilently() {
        eventDisposables.add(_getCurrentEventUseCase.execute()
            .subscribe({ }, { }))
    }

    fun completeOnBoarding(){
        compositeDisposable.add(_completeOnBoardingUseCase.execute()
            .subscribe { success ->
                onSuccessfulOperation(success)
            })
    }

    // Each count is forwarded as it is emitted. No error handler is given, so an error from the
    // stream reaches RxJava's global error handler.
    fun loadUnreadInboxCount(){
        compositeDisposable.add(_getUnreadInboxThreadsCountUseCase.execute()
            .doOnNext { integer -> onInboxCountLoaded(integer) }
            .subscribe())
    }

    fun loadUnreadNotificationsCount(){
        compositeDisposable.add(_getUnreadNotificationsCountUseCase.execute()
            .doOnNext { integer -> onNotificationsCountLoaded(integer) }
            .subscribe())
    }

    fun loadPendingInvitationsCount(){
        compositeDisposable.add(_observePendingFriendInvitationsCountUseCase.getFriendsCount()
            .doOnNext { integer -> onPendingInvitationsCountLoaded(integer) }
            .subscribe())
    }

    fun getLocalCurrentUserOrNothing(){
        compositeDisposable.add(_getLocalCurrentUserUseCase.execute()
            .subscribe(
                { onLocalCurrentUserLoaded(it) },
                { onLocalCurrentUserError(it) }
            ))
    }

    // Both ids come from storage. If there is no event id, nothing happens. With an event but no
    // user id, the event is only deleted locally instead of being left on the server.
    fun leaveCurrentEvent(){
        val eventId = _storageRepository.eventId()
        val userId = _storageRepository.userId()

        eventId?.let { event ->
            userId?.let {
                eventDisposables.add(_leaveEventUseCase.execute(EventIdDomainBody(event))
                    .subscribeWith(
                        object : NetworkResultObserver<Boolean>
                            (networkLiveData = errorHandler, loadingScreenLiveData= offlineErrorHandler, _mode = NetworkObserverMode.ALL)
                        {
                            override fun onValueReceived(value: Boolean) {
                                // A true result clears the event's topics, work and analytics id,
                                // then asks the UI to retry. A false result only closes.
                                if (value){
                                    clearEventData(event)
                                    mainUiEvents.postValue(MainEvent.Retry)
                                }else{
                                    mainUiEvents.postValue(MainEvent.Close)
                                }
                            }
                        }
                    ))
            } ?: run {
                eventDisposables.add(
                    _deleteCurrentEventUseCase.execute()
                        .subscribe { success ->
                            onSuccessfulOperation(event, success)
                        }
                )
            }
        }
    }

    fun logOutUser(){
        val user = _storageRepository.userId()
        // The event id is read before clearing local data, because the stored value may not
        // survive clearLocalData. It is needed to unsubscribe from the event channel afterwards.
        val eventId = _storageRepository.eventId()

        // Without a stored user id, no local data is cleared and the UI is told the user is not
        // logged in.
        if (user != null){
            compositeDisposable.add(_logOutUserUseCase.clearLocalData()
                .doFinally { onUserLoggedOut(eventId, user) }
                .subscribeWith(NetworkObserver(errorHandler, offlineErrorHandler, NetworkObserverMode.ALL))
            )
        }else{
            mainUiEvents.postValue(MainEvent.NotLoggedIn)
        }
    }

    private fun onInboxCountLoaded(integer: Int?){
        unreadInboxCount.postValue(integer)
    }

    // This is the single teardown for an event: the analytics event id, the Firebase topic, the
    // Pusher channel and scheduled work. Every leave, delete and removal path goes through it.
    private fun clearEventData(event: Int){
        AppAnalytics.setEventId(null)
        EventTopicManager.unsubscribeFromEvent(event)
        unsubscribeFromEventTopic(event)
        _workRepository.clearEventWork(event)
    }

    private fun onNotificationsCountLoaded(integer: Int?){
        unreadNotificationsCount.postValue(integer)
    }

    private fun onPendingInvitationsCountLoaded(integer: Int?){
        pendingInvitationsCount.postValue(integer)
    }

    // Event data is cleared and a retry is posted only when the deletion reports success. On false
    // nothing is posted.
    private fun onSuccessfulOperation(event: Int, boolean: Boolean){
        if (boolean){
            clearEventData(event)
            mainUiEvents.postValue(MainEvent.Retry)
        }
    }

    private fun onUserLoggedOut (eventId: Int?, userId: String){
       onEveryUserLogged(eventId, userId)
       _workRepository.cancelAll()
       mainUiEvents.postValue(MainEvent.Logout)
    }

    private fun onEveryUserLogged(eventId: Int?, userId: String) {
        deleteFirebaseInstallation()
        AppAnalytics.setUserId(null)
        setPusherTags(eventId, userId)
    }

    private fun deleteFirebaseInstallation() {
        FirebaseInstallations.getInstance().delete()
    }

    fun checkEventAccess(eventId: Int){
        // This asserts that ConnectivityLiveData already holds a value. Calling it before the
        // first connectivity update throws.
        val isConnected = connectionLiveData.value!!
        eventDisposables.add(
            _getLocalEventWithComponentsUseCase.execute(EventIdDomainBody(eventId))
                .subscribe(
                    { onEventCheckResult(isConnected, eventId, it) },
                    { onEventCheckError(it) }
                )
        )

    }

    fun checkEventTagPicker(){
        val eventId =  _storageRepository.eventId()

        eventId?.let {
            eventDisposables.add(_shouldShowEventTagPickerUseCase.execute(ShouldShowEventTagPickerDomainBody(it))
            .subscribe(
                { shouldShow: Boolean ->
                    onShouldShowTagPicker(it, shouldShow)
                },
                { throwable: Throwable ->
                    onTagPickerError(throwable)
                }
            )
            )
        }
    }

    fun leaveEvent(eventId: Int) {

        // This branch uses the same isSignedIn() check as the other user-only calls. When it is
        // true the server is told about the leave. Otherwise the event is only removed from the
        // local list.
        if (_authorizationRepository.isSignedIn()){
            eventDisposables.add(_leaveEventUseCase.execute(EventIdDomainBody(eventId))
                .subscribeWith(
                    object : NetworkResultObserver<Boolean>(
                        networkLiveData = errorHandler,
                        loadingScreenLiveData = offlineErrorHandler,
                        _mode = NetworkObserverMode.WITHOUT_OFFLINE
                    ) {
                        // This clears on any received value, including false, unlike
                        // leaveCurrentEvent, which clears only on true.
                        override fun onValueReceived(value: Boolean)
                        {
                            clearEventData(eventId)

                        }
                    })
            )
        }else{
            eventDisposables.add(
                _deleteEventsUseCase.execute(
                    DeleteEventsDomainBody(
                        listOf(
                            eventId
                        )
                    )
                )
                    .subscribe { it ->
                        onDeleteEventSuccess(eventId, it)
                    }
            )
        }
    }

    // The connectivity flag was captured when checkEventAccess was called, not when the local
    // lookup finishes. With no local copy and no connection, nothing is posted.
    private fun onEventCheckResult(isConnected: Boolean, event: Int, result: Optional<EventWithComponentsDomainModel>) {
        val event1 = result.value
        if (event1 == null){
            if (isConnected){
                eventDisposables.add(_loadRemoteEventUseCase.execute(EventIdDomainBody(event)).subscribeWith(
                    object : NetworkResultObserver<EventDomainModel>(
                        networkLiveData = errorHandler,
                        loadingScreenLiveData = offlineErrorHandler,
                        _mode = NetworkObserverMode.WITHOUT_OFFLINE
                    ) {
                        override fun onValueReceived(value: EventDomainModel) {
                            navigateToEvent(value)
                        }
                    }))
            }else{
                Single.just(MainEvent.Dismiss)
            }
        }else{
            navigateToEvent(event1.event)
        }
    }

    private fun onCurrentEventLoaded(
        result: Optional<EventDomainModel>,
    ) {
        val event = result.value
        if (event != null){
            navigateToEvent(event)
        }else{
            errorEvents.postValue(MainEvent.Dismiss)
        }
    }

    // Failing to read the current event removes the stored current event rather than surfacing the
    // error.
    private fun onCurrentEventError(throwable: Throwable) {
        deleteCurrentEvent()
    }

    private fun onLocalCurrentUserLoaded(result: Optional<UserDomainModel>) {
        val user = result.value
        if (user != null) {
            eventActions.postValue(MainEvent.MyProfileLoaded(user))
        }
    }

    // A failure reading the local user also deletes the current event, which posts Retry once the
    // deletion succeeds.
    private fun onLocalCurrentUserError(throwable: Throwable) {
        deleteCurrentEvent()
    }

    fun addFriend(userId: String) {
        compositeDisposable.add(_addUserToFriendsUseCase.isFriend(userId)
            .subscribe(
                { onAddFriendSuccess(it) },
                { onAddFriendError(it) })
        )
    }

    fun validateAccessCode(eventId: Int, accessCode: String){
        compositeDisposable.add(_validateAccessCodeUseCase.execute(ValidateAccessCodeDomainBody(eventId, accessCode))
            .subscribe(
                {onAccessCodeValidated(accessCode, eventId, it)},
                {onAccessCodeError(eventId,it)}
            )
        )
    }

    // The code is saved under the event id and reported as valid only when the returned success
    // flag is true. Otherwise it is reported as invalid.
    private fun onAccessCodeValidated(it: String, event: Int, success: Boolean) {
        if (!success) {
            accessCodeEvents.postValue(MainEvent.AccessCodeInvalid(event))
            return
        }
        _storageRepository.saveAccessCode(it, event)
        accessCodeEvents.postValue(MainEvent.AccessCodeValid(event))
    }

    // Only RestApiException.AccessCodeInvalid becomes an access-code event. Every other failure
    // goes to the general error handler.
    private fun onAccessCodeError(event: Int, throwable: Throwable) {
        if (throwable is RestApiException.AccessCodeInvalid){
            accessCodeEvents.postValue(MainEvent.AccessCodeInvalid(event))
        }else{
            errorHandler.postError(throwable)
        }
    }

    fun backToDashboard() {
        val eventId = _storageRepository.eventId()
        compositeDisposable.add(_backToDashboardUseCase.execute()
            .subscribe { _ -> onBackToDashboard(eventId) })
    }

    fun loadLocalEventWithComponents() {
        if (_storageRepository.isEventSaved()) {
            val eventId = _storageRepository.eventId()!!
            eventDisposables.add(_getLocalEventWithComponentsUseCase.execute(EventIdDomainBody(eventId))
                .subscribe(
                    { onLocalEventLoaded(it) },
                    { onLocalEventError(it) }
                ))
        }
    }

    private fun onLocalEventLoaded(result: Optional<EventWithComponentsDomainModel>) {
        val loaded = result.value
        if (loaded != null) {
            eventWithComponents.postValue(loaded)
        }
    }

    private fun onLocalEventError(throwable: Throwable) {
        deleteCurrentEvent()
    }

    // With no stored event id this does nothing. On success the event data is torn down and the UI
    // gets Retry.
    fun deleteCurrentEvent(){
        val eventId = _storageRepository.eventId()
        eventId?.let {
            eventDisposables.add(_deleteCurrentEventUseCase.execute().subscribe(
                { _ -> onCurrentEventDeleted(eventId) },
                { onCurrentEventDeleteError(it) }
            ))
        }
    }

    private fun onCurrentEventDeleted(eventId: Int) {
        clearEventData(eventId)
        mainUiEvents.postValue(MainEvent.Retry)
    }

    private fun onCurrentEventDeleteError(throwable: Throwable) {
    }

    private fun unsubscribeFromEventTopic(eventId: Int) {
        _pusherWrapper.unsubscribeChannel("event-${eventId}")
    }

    fun navigateToEvent(
        event: EventDomainModel,
        navigatorExtras: ActivityNavigator.Extras? = null,
        transitionKey: String? = null
    ) {
        // The local lookup decides between the join flow and loading the event. Its subscribe has
        // no error callback.
        eventDisposables.add(
            _getLocalEventWithComponentsUseCase.execute(EventIdDomainBody(event.id))
                .subscribe { it ->
                    onEventDetailsLoaded(event, navigatorExtras, transitionKey, it)
                }
        )
    }

    // Both containers are disposed here so that no subscription posts to LiveData after the
    // ViewModel is gone.
    override fun onCleared() {
        compositeDisposable.dispose()
        eventDisposables.dispose()
        super.onCleared()
    }

    // The Boolean result is ignored, so local event data is cleared even when the delete reports
    // false.
    private fun onDeleteEventSuccess(eventId: Int, it: Boolean) {
        clearEventData(eventId)
    }

    private fun onEventRefreshError(throwable: Throwable) {
        errorHandler.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    // The tag-picker check and event sync start before the new model is posted. The tag picker
    // reads the event id from storage, which the refresh chain has already saved.
    private fun onEventRefreshed(eventWithComponents: EventWithComponentsDomainModel) {
        checkEventTagPicker()
        _workRepository.startEventSync(eventWithComponents.event.id)
        this.eventWithComponents.postValue(eventWithComponents)
    }

    fun clearEventDisposables() {
        eventDisposables.clear()
    }

    // The welcome screen needs both a first launch and AppConfig.IS_ONBOARDING_ENABLED. In every
    // other case onboarding is closed with Back.
    private fun onFirstLaunchChecked(firstLogin: Boolean) {
        onBoardingEvents.postValue(
            if (firstLogin && AppConfig.IS_ONBOARDING_ENABLED) {
                MainEvent.Splash
            } else {
                MainEvent.Back
            }
        )
    }

    private fun onNotificationsUpdated(hasNotifications: Boolean) {
    }

    private fun onNotificationsUpdateError(throwable: Throwable) {
    }

    private fun onFriendInvitationsLoaded(hasInvitation: Boolean) {
    }

    private fun onFriendInvitationsError(throwable: Throwable) {
    }

    private fun onSessionAttendancesSent(sent: Boolean) {
    }

    private fun onSessionAttendancesError(throwable: Throwable) {
        errorHandler.postError(throwable)
    }

    // A missing banner component means the banner is never shown. Otherwise displayEveryXTimes
    // from the component info decides the repeat interval.
    private fun checkBannerVisibility(eventId: Int, bannerComponent: Optional<ComponentDomainModel>): Single<Boolean> {
        val component = bannerComponent.value
        return if (component == null) {
            Single.just(false)
        } else {
            val bannerInfo = ComponentInfoMapper.toBannerInfo(component)
            _shouldShowBannerUseCase.execute(
                ShouldShowBannerDomainBody(
                    eventId = eventId,
                    displayEveryXTimes = bannerInfo.displayEveryXTimes
                )
            )
        }
    }

    private fun onShouldShowBanner(eventId: Int, shouldShow: Boolean) {
        if (shouldShow) {
            showBannerEvents.postValue(MainEvent.ShowBanner(eventId))
        }
    }

    private fun onBannerCheckError(throwable: Throwable) {
    }

    private fun onShouldShowTagPicker(eventId: Int, it: Boolean) {
        if (it){
            tagPickerEvents.postValue(MainEvent.ShowEventTagPicker(eventId))
        }
    }

    private fun onEventCheckError(it: Throwable) {
    }

    private fun onTagPickerError(it: Throwable) {
    }

    // Channel names must match the "user-<id>" and "event-<id>" formats used when subscribing. For
    // example, user "42" and event 7 give "user-42" and "event-7".
    private fun setPusherTags(eventId: Int?, userId: String) {
        _pusherWrapper.unsubscribeChannel("user-${userId}")

        if (eventId != null) {
            _pusherWrapper.unsubscribeChannel("event-${eventId}")
        }
    }

    private fun onEventDetailsLoaded(
        event1: EventDomainModel,
        navigatorExtras: ActivityNavigator.Extras?,
        transitionKey: String?,
        it: Optional<EventWithComponentsDomainModel>
    ) {
        val event = it.value

        // If no local copy exists, the user is sent to the join flow with the original event and
        // the transition data, unchanged.
        if (event == null){
            postMainUiEvent(MainEvent.StartJoinActivity(event = event1, activityNavigatorExtras = navigatorExtras, transitionKey= transitionKey))
        }else{
            // An event that is stored locally but has no components is reloaded from the network
            // before anything is posted. In that branch the save and EventPrepared happen inside
            // reloadEventWithComponents, and analytics gets the id only after the reload succeeds.
            if (event.components.isEmpty()){
                eventDisposables.add(reloadEventWithComponents(event.event.id).subscribeWith(
                    object: NetworkResultObserver<MainEvent>(
                        networkLiveData = errorHandler,
                        loadingScreenLiveData = offlineErrorHandler,
                        _mode = NetworkObserverMode.WITHOUT_OFFLINE
                    ){
                        override fun onValueReceived(value: MainEvent) {
                            AppAnalytics.setEventId(event1.id)
                            postMainUiEvent(value)
                        }
                    }
                ))
            }else {
                // When components already exist, saveEventInfo posts EventPrepared as a side
                // effect of the save. The reload that follows produces a second EventPrepared,
                // which goes to onMainUiEventDispatched and is not forwarded.
                eventDisposables.add(
                    saveEventInfo(event1).flatMap {
                        reloadEventWithComponents(event.event.id)
                    }.subscribe({ onMainUiEventDispatched(it) }, { onEventFlowError(it) })
                )
            }

        }
    }

    private fun onMainUiEventDispatched(it: MainEvent) {

    }

    private fun onEventFlowError(it: Throwable) {
        errorHandler.postError(it)
    }

    private fun reloadEventWithComponents(event: Int): Single<MainEvent> {
        // The chain runs in a fixed order: fetch the event with forceRefresh, load the default
        // component, save the current event info, then load banners. Any failing step fails the
        // whole Single, so no EventPrepared is emitted.
        return _loadEventWithComponentsUseCase.execute(LoadEventDomainBody(eventId = event, insertToDatabase = true)).flatMap { eventWithComponentsDomainModel ->
            _loadDefaultComponentUseCase.execute(
                LoadDefaultComponentDomainBody(eventWithComponentsDomainModel.event, eventWithComponentsDomainModel.components)
            ).flatMap {
                _saveCurrentEventInfoUseCase.execute(eventWithComponentsDomainModel.event)
            }.flatMap {
                val bannerComponent = eventWithComponentsDomainModel.components
                    .firstOrNull { it.componentName == "BannerComponent" }

                bannerComponent?.let { component ->
                    _loadBannersUseCase.execute(
                        LoadBannersDomainBody(
                            eventId = component.eventId,
                            componentId = component.id
                        )
                    ).flatMap {
                        _getBannersFromEventUseCase.execute(
                            GetBannersFromEventDomainBody(
                                eventId = eventWithComponentsDomainModel.event.id,
                            )
                        )
                    }
                } ?: Single.just(emptyList())
            }.map { banners ->
                // Prefetch the banner images into the image cache
                banners.forEach {
                    Picasso
                        .get()
                        .load(it.image.url)
                        .fetch()
                }
                // The banner list is dropped here. Only completion matters to the next step, which
                // posts the event and builds EventPrepared.
                true
            }.map<MainEvent> {
                // This is posted before the caller receives EventPrepared, so observers of
                // eventWithComponents already hold the loaded model when navigation happens.
                eventWithComponents.postValue(eventWithComponentsDomainModel)
                MainEvent.EventPrepared(eventWithComponentsDomainModel.event.id)
            }
        }
    }



    private fun saveEventInfo(event: EventDomainModel): Single<Boolean> {
        return _saveCurrentEventInfoUseCase.execute(event).doOnSuccess {
            saveEventInfo2(event)
        }
    }

    // Resetting errorHandler to Idle clears any earlier error state before the event is reported
    // as prepared.
    private fun saveEventInfo2(event: EventDomainModel) {
        errorHandler.postValue(NetworkState.Success)
        AppAnalytics.setEventId(event.id)

        postMainUiEvent(MainEvent.EventPrepared(eventId = event.id))
    }


    // StartJoinActivity goes to its own stream. Every other event goes to navigationEvents, and
    // EventPrepared first starts event sync for that id.
    private fun postMainUiEvent(it: MainEvent){
        if (it is MainEvent.StartJoinActivity){
            navigateToEventEvents.postValue(it)
        }else {
            if (it is MainEvent.EventPrepared){
                _workRepository.startEventSync(it.eventId)
                navigationEvents.postValue(it)
            }else{
                navigationEvents.postValue(it)
            }
        }
    }

    // Analytics and the event channel are reset only when an event id was stored. Retry is posted
    // either way.
    private fun onBackToDashboard(eventId: Int?) {
        eventId?.let {
            AppAnalytics.setEventId(null)
            unsubscribeFromEventTopic(it)
        }

        mainUiEvents.postValue(MainEvent.Retry)
    }

    private fun onAddFriendSuccess(added: Boolean) {
        mainUiEvents.postValue(MainEvent.Refresh)
    }

    private fun onAddFriendError(it: Throwable) {
        errorHandler.postError(it)
    }

    private fun onInboxThreadsLoaded(threads: InboxThreadsDomainModel) {

    }

    private fun onInboxThreadsError(t: Throwable) {

    }

    /** The selected event's time zone; null when none is stored. */
    val eventTimezone: String?
        get() = _storageRepository.getCurrentEventTimezone()

    /** Whether the device is online, as connectionLiveData reports it. */
    val connectionStatus: ConnectivityLiveData
        get() = connectionLiveData

    /** The stored sign-in state of the user. */
    fun getUserSession(): AuthorizationRepository = _authorizationRepository

    /** Same as [logOutUser]. */
    fun logout() = logOutUser()

    /**
     * Goes back to the dashboard without leaving the event: only the current-event selection is
     * dropped ([backToDashboard]); the user stays a member of the event.
     */
    fun leaveEventToDashboard() = backToDashboard()

    /** A screen that needs the user signed in was refused sign-in: the app shows the signed-out state. */
    fun onUnauthorized() = mainUiEvents.postValue(MainEvent.NotLoggedIn)

    // This is a plain Boolean observer that reports errors to the given handlers and does nothing
    // with the value. It is used where only the side effects of the call matter.
    class NetworkObserver(configuration: NetworkLiveData,secondaryConfiguration : NetworkLiveData,mode: NetworkObserverMode) : NetworkResultObserver<Boolean>(configuration, secondaryConfiguration,mode)
}
