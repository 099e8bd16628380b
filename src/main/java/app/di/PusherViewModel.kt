/*
 * Turns realtime channel messages into app state. subscribeToEvent listens on one event channel
 * and subscribeToUserUpdates on the current user's channel, both through
 * ChannelSubscriber.observeChannelEvent. Event messages either reload the event through
 * FetchEventDetails into eventLiveData, or are parsed with Gson and mapped by UIMapper onto
 * stateLiveData. User messages reload inbox, notifications, friends or invitations, and post a
 * fixed event for notifications and invitations. The two kinds of subscription live in separate
 * CompositeDisposables so each can be reset alone, and both are cleared in onCleared.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.FetchEventDetails
import app.friends3.HasFriendsUseCase
import app.friends4.UpdateMyFriends
import app.livedata.SingleEventLiveData
import app.users.PagedUsersDomainModel as PagedUsers
import com.google.gson.Gson
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.event.bralavo.BralaVoPusherMessageModel
import com.quaderel.app.ui.pusher.PusherMessageModel as ComponentEvent
import eventdata.EventWithComponentsDomainModel
import eventdata.LoadEventDomainBody
import inbox.GetInboxThreadsDomainBody
import inbox.GetInboxThreadsUseCase
import inbox.InboxThreads
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.notifications.usecase.GetNotificationsDomainBody as GetNotificationsBody
import app.notifications.usecase.GetNotificationsUseCase
import app.notifications.usecase.PagedNotificationsDomainModel as PagedNotifications
import repository.EventSettings
import java.util.Properties

class PusherViewModel(
    private val storageRepository: EventSettings,
    private val pusherWrapper: ChannelSubscriber,
    private val gson: Gson,
    private val getInboxThreadsUseCase: GetInboxThreadsUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val loadFriendInvitationsUseCase: HasFriendsUseCase,
    private val updateMyFriendsUseCase: UpdateMyFriends,
    private val loadEventWithComponentsUseCase: FetchEventDetails
) : ViewModel() {

    /**
     * Holds only the event-channel streams; clear() disposes them but keeps the container usable,
     * so subscribeToEvent can add new ones afterwards.
     */
    private val eventDisposables = CompositeDisposable()
    /**
     * Holds only the user-channel streams, reset the same way by clearUserSubscriptions.
     */
    private val userDisposables = CompositeDisposable()

    /**
     * Receives the reloaded event from both reload streams; postValue lets the Rx callbacks set it
     * from any thread.
     */
    val eventLiveData: MutableLiveData<EventWithComponentsDomainModel> = MutableLiveData()
    /**
     * Receives mapped component, bralavo and business-matching messages, plus EmptyEvent after a
     * notifications load and LoadingEvent after an invitations load.
     */
    val stateLiveData: SingleEventLiveData<ComponentEvent> = SingleEventLiveData()

    fun clearEventSubscriptions() {
        eventDisposables.clear()
    }

    fun clearUserSubscriptions() {
        userDisposables.clear()
    }

    /**
     * Only disconnects the channel client; the disposables stay as they are until cleared.
     */
    fun disconnect() {
        pusherWrapper.disconnect()
    }

    fun subscribeToEvent(eventId: Int) {
        // Throws IllegalStateException unless the app is in an event whose stored id equals
        // eventId, e.g. stored 7 with eventId 8 fails before anything is subscribed.
        check(storageRepository.isInEvent() && (storageRepository.getCurrentEventId() == eventId)) {
            "Pusher tried to subscribe to event-$eventId, but app is not in event right now!"
        }

        // Disposing the old streams first stops a previous event from posting into eventLiveData
        // and keeps repeated calls from stacking duplicate streams.
        clearEventSubscriptions()

        // Every channel built below starts with this prefix, so an earlier channel such as event-7
        // matches it before event-8 is joined.
        pusherWrapper.unsubscribeByPrefix("event-")

        // For eventId 12 this is "event-12", the name that both subscribeChannel and
        // observeChannelEvent use.
        val eventChannel = "event-$eventId"
        pusherWrapper.subscribeChannel(eventChannel)
        val backPressureLatest = BackpressureStrategy.LATEST
        // LATEST keeps only the newest pending message, and switchMap/switchMapSingle cancel an
        // unfinished load when a new one arrives, so only the last reload is posted.
        eventDisposables.add(
            pusherWrapper.observeChannelEvent(eventChannel, "components-list-updated")
                .toFlowable(backPressureLatest)
                .switchMap {
                    // A failed reload ends only this inner Flowable, turned into an empty one, so
                    // the outer stream goes on handling later messages; the outer error handler
                    // sees only errors from the channel stream itself.
                    loadEventOnComponentsChanged(eventId, it).toFlowable()
                        .doOnError(::ignoreEventError)
                        .onErrorResumeNext(Flowable.empty<EventWithComponentsDomainModel>())
                }
                .subscribe(::postEventUpdate, ::ignoreEventError)
        )
        // Runs the same reload as components-list-updated but in its own stream, so switchMap
        // cancels only loads started by this message type.
        eventDisposables.add(
            pusherWrapper.observeChannelEvent(eventChannel, "event-updated")
                .toFlowable(backPressureLatest)
                .switchMap {
                    loadEventOnEventUpdated(eventId, it).toFlowable()
                        .doOnError(::ignoreEventUpdateError)
                        .onErrorResumeNext(Flowable.empty<EventWithComponentsDomainModel>())
                }
                .subscribe(::postEventUpdated, ::ignoreEventUpdateError)
        )
        // Component and bralavo messages are parsed in place, with no reload, so they skip
        // switchMapSingle.
        eventDisposables.add(
            pusherWrapper.observeChannelEvent(eventChannel, "component-updated")
                .toFlowable(backPressureLatest)
                .subscribe(::postComponentUpdate, ::ignoreComponentError)
        )
        eventDisposables.add(
            pusherWrapper.observeChannelEvent(eventChannel, "bralavo-updated")
                .toFlowable(backPressureLatest)
                .subscribe(::postBralavoUpdate, ::ignoreBralavoError)
        )
    }

    fun subscribeToUserUpdates() {
        // When getUserId returns null nothing happens: old user streams and channels are neither
        // cleared nor replaced.
        storageRepository.getUserId()?.let { id ->
            clearUserSubscriptions()

            // Same prefix rule as for event channels, e.g. user-3 matches before user-5 is joined.
            pusherWrapper.unsubscribeByPrefix("user-")

            val userChannel = "user-$id"
            pusherWrapper.subscribeChannel(userChannel)
            val backPressureLatest = BackpressureStrategy.LATEST
            // Without onErrorResumeNext, a failed inner Single reaches the outer stream and ends
            // it, so later inbox messages go unhandled until subscribeToUserUpdates runs again;
            // the same holds for the other switchMapSingle streams here.
            userDisposables.add(
                pusherWrapper.observeChannelEvent(userChannel, "inbox-updated")
                    .toFlowable(backPressureLatest)
                    .switchMapSingle { loadInboxThreads(it) }
                    .subscribe(::ignoreInboxThreads, ::ignoreInboxError)
            )
            // The loaded page is not passed on; success only triggers EmptyEvent on stateLiveData.
            userDisposables.add(
                pusherWrapper.observeChannelEvent(userChannel, "notifications-updated")
                    .toFlowable(backPressureLatest)
                    .switchMapSingle { loadNotifications(it) }
                    .subscribe(::postNotificationsUpdate, ::ignoreNotificationsError)
            )
            // The reloaded friends are discarded by ignoreFriendsUpdate, so this stream posts
            // nothing.
            userDisposables.add(
                pusherWrapper.observeChannelEvent(userChannel, "friends-updated")
                    .toFlowable(backPressureLatest)
                    .switchMapSingle { loadFriends(it) }
                    .subscribe(::ignoreFriendsUpdate, ::ignoreFriendsError)
            )
            // Success posts LoadingEvent whether the loaded Boolean is true or false.
            userDisposables.add(
                pusherWrapper.observeChannelEvent(userChannel, "invitations-updated")
                    .toFlowable(backPressureLatest)
                    .switchMapSingle { loadFriendInvitations(it) }
                    .subscribe(::postInvitationsUpdate, ::ignoreInvitationsError)
            )
            // Parsed in place through Properties like component-updated, with no reload.
            userDisposables.add(
                pusherWrapper.observeChannelEvent(userChannel, "business-matching")
                    .toFlowable(backPressureLatest)
                    .subscribe(::postPelraVanUpdate, ::ignorePelraVanError)
            )
        }
    }


    /**
     * The message text is not read; each message reloads the whole event by id with
     * insertToDatabase set to true.
     */
    private fun loadEventOnComponentsChanged(
        eventId: Int,
        pusherUpdate: String
    ): Single<EventWithComponentsDomainModel> =
        loadEventWithComponentsUseCase
            .execute(LoadEventDomainBody(eventId = eventId, insertToDatabase = true))

    /**
     * A failed reload is dropped here and the stream keeps handling later messages.
     */
    private fun ignoreEventError(throwable: Throwable) {
        // Ignore all errors.
        return
    }

    private fun postEventUpdate(event: EventWithComponentsDomainModel) {
        eventLiveData.postValue(event)
    }

    /**
     * Builds the same request as loadEventOnComponentsChanged, ignoring the message text.
     */
    private fun loadEventOnEventUpdated(
        eventId: Int,
        pusherUpdate: String
    ): Single<EventWithComponentsDomainModel> =
        loadEventWithComponentsUseCase
            .execute(LoadEventDomainBody(eventId = eventId, insertToDatabase = true))

    /**
     * Used both inside switchMap through doOnError and as the outer error handler, so a failure is
     * dropped at either level.
     */
    private fun ignoreEventUpdateError(throwable: Throwable) {
        // Ignore all errors.
        return
    }

    private fun postEventUpdated(event: EventWithComponentsDomainModel) {
        eventLiveData.postValue(event)
    }

    /**
     * Gson reads the JSON object into Properties, a key-value Hashtable, which UIMapper maps to a
     * UI event. Only NullPointerException is caught; another exception, such as one from malformed
     * JSON, leaves this onNext handler, and RxJava then ends the stream through
     * ignoreComponentError.
     */
    private fun postComponentUpdate(pusherUpdate: String) {
        try {
            val properties = gson.fromJson(pusherUpdate, Properties::class.java)
            stateLiveData.postValue(UIMapper.toPusherActionFromProperties(properties))
        } catch (exception: NullPointerException) {
            // Ignore NullPointerExceptions from invalid pusher messages.
            return
        }
    }

    private fun ignoreComponentError(throwable: Throwable) {
        // Ignore all errors.
        return
    }

    /**
     * Parses into BralaVoPusherMessageModel rather than Properties, with the same
     * NullPointerException-only catch as postComponentUpdate.
     */
    private fun postBralavoUpdate(pusherUpdate: String) {
        try {
            val pusherMessageModel = gson.fromJson(pusherUpdate, BralaVoPusherMessageModel::class.java)
            stateLiveData.postValue(UIMapper.toBralavoPusherEvent(pusherMessageModel))
        } catch (exception: NullPointerException) {
            // Ignore NullPointerExceptions from invalid pusher messages.
            return
        }
    }

    private fun ignoreBralavoError(throwable: Throwable) {
        // Ignore all errors.
        return
    }

    private fun loadInboxThreads(pusherUpdate: String): Single<InboxThreads> {
        // Passes null in the body for every message; the message text is not read.
        val body = GetInboxThreadsDomainBody(null)
        return getInboxThreadsUseCase.execute(body)
    }

    private fun ignoreInboxThreads(inboxThreads: InboxThreads) {
        // Ignore loaded threads.
        return
    }

    private fun ignoreInboxError(throwable: Throwable) {
        // Ignore all errors.
        return
    }

    private fun loadNotifications(pusherUpdate: String): Single<PagedNotifications> {
        // Same pattern: a null body, with the message text unused.
        val body = GetNotificationsBody(null)
        return getNotificationsUseCase.getNotifications(body)
    }

    private fun postNotificationsUpdate(notifications: PagedNotifications) {
        stateLiveData.postValue(ComponentEvent.EmptyEvent)
    }

    private fun ignoreNotificationsError(throwable: Throwable) {
        // Ignore all errors.
        return
    }

    private fun loadFriends(pusherUpdate: String): Single<PagedUsers> {
        // Builds a fresh Single on each message, so switchMapSingle can cancel an unfinished one
        // when the next message arrives.
        return updateMyFriendsUseCase.buildSingle()
    }

    private fun ignoreFriendsUpdate(pagedUsers: PagedUsers) {
        // Ignore loaded users.
        return
    }

    private fun ignoreFriendsError(throwable: Throwable) {
        // Ignore all errors.
        return
    }

    private fun loadFriendInvitations(pusherUpdate: String): Single<Boolean> {
        // Only the Boolean result is loaded; postInvitationsUpdate does not read it.
        return loadFriendInvitationsUseCase.hasFriends()
    }

    private fun postInvitationsUpdate(invitations: Boolean) {
        stateLiveData.postValue(ComponentEvent.LoadingEvent)
    }

    private fun ignoreInvitationsError(throwable: Throwable) {
        // Ignore all errors.
        return
    }

    /**
     * Identical parsing to postComponentUpdate, for business-matching messages.
     */
    private fun postPelraVanUpdate(pusherUpdate: String) {
        try {
            val properties = gson.fromJson(pusherUpdate, Properties::class.java)
            stateLiveData.postValue(UIMapper.toPusherActionFromProperties(properties))
        } catch (exception: NullPointerException) {
            // Ignore NullPointerExceptions from invalid pusher messages.
            return
        }
    }

    private fun ignorePelraVanError(throwable: Throwable) {
        // Ignore all errors.
        return
    }


    override fun onCleared() {
        // Both sets are cleared before super.onCleared(); the channel client is not disconnected
        // here, so that is left to disconnect().
        eventDisposables.clear()
        userDisposables.clear()
        super.onCleared()
    }
}
