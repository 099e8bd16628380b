/*
 * Contract for the data layer covering events, login, attendee and friend searches, treasure hunts
 * and uploads; callers subscribe to each returned Single, which emits one value or an error. Most
 * requests travel in domain body objects, so the data each call sends is fixed by those types.
 * Several methods take bare Strings or Ints instead, and there argument order is the only guard.
 */
package app.repository

import renvenia.SendAgendaBrileTiaDomainBody
import app.attendee.domain.SearchAttendeesDomainBody as SearchAttendeesBody
import app.attendee.domain.SearchComponentAttendeesDomainBody as SearchComponentAttendeesBody
import app.pelravan.body.GetPelraVanFreeRideSuggestionsDomainBody as GetPelraVanFreeRideSuggestionsBody
import app.pelravan.body.GetPelraVanMeetingSemiRideSuggestionDomainBody as GetPelraVanMeetingSemiRideSuggestionBody
import app.pelravan.body.JoinPelraVanVideoCallDomainBody as JoinPelraVanVideoCallBody
import app.login.LoginDomainModel
import app.login.LoginWithEmailDomainBody
import app.login.LoginWithFacebookDomainBody
import app.login.LoginWithLinkedInDomainBody
import app.register.RegisterDomainModel
import app.treasurehunt.GetMyTreasureHuntTreasuresDomainBody
import app.treasurehunt.GetTreasureHuntLeaderBoardDomainBody
import app.treasurehunt.ValidateTreasureHuntQrCodeDomainBody
import attachment.AttachmentIdDomainBody
import pelravan.model.PelraVanDayWithTimeslotsDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.user.UserDomainModel
import eventdata.DeleteEventsDomainBody
import eventdata.EventDetailsDomainModel
import eventdata.EventListDomainModel
import eventdata.GetEventsByLocationDomainBody
import eventdata.InitializeDomainModel
import eventdata.SearchForEventsDomainBody
import eventdata.SearchResponse
import eventdata.ValidateAccessCodeDomainBody
import eventdetails.GetEventDetailsDomainBody
import io.reactivex.Single
import app.friends4.SearchFriendsDomainBody
import checkin.SearchRequest
import eventdata.EventIdDomainBody
import usecase.RemindPasswordParams
import userprofile.GetCommonComponentListDomainBody

/**
 * Remote and session operations for the meeting app. Every call returns a Single wrapper, so results
 * arrive through it rather than directly.
 */
interface MeetingRepository {

    fun toggleFavourite(body: SendAgendaBrileTiaDomainBody): Single<Boolean>

    /**
     * All three parameters are Strings, so swapped arguments still compile; keep the order
     * eventId, attendeeId, deviceToken at every call site.
     */
    fun changePassword(eventId: String, attendeeId: String, deviceToken: String): Single<Boolean>

    fun createBooking(body: LoginWithEmailDomainBody): Single<LoginDomainModel>

    /**
     * Both values are passed as given; the signature lets callers pass null for viewDbTimestamp.
     */
    fun getEvents(limit: Int, viewDbTimestamp: Int?): Single<List<EventDomainModel>>

    fun getEventById(id: Int): Single<EventDomainModel>

    /**
     * Takes events the caller already holds and returns ProfileTagWithEventDomainModel entries for
     * them.
     */
    fun getEventColors(events: List<EventDomainModel>): Single<List<ProfileTagWithEventDomainModel>>

    fun removeAttendee(body: JoinPelraVanVideoCallBody): Single<Boolean>

    /**
     * Returns the same day-with-timeslots list type as getAttendees, though each takes a different
     * PelraVan body.
     */
    fun getChatThreads(
        body: GetPelraVanMeetingSemiRideSuggestionBody
    ): Single<List<PelraVanDayWithTimeslotsDomainModel>>

    /**
     * Takes no arguments, so the answer depends only on state held by the implementation.
     */
    fun hasSession(): Single<Boolean>

    fun getEventsByFilter(body: GetEventsByLocationDomainBody): Single<List<EventDomainModel>>

    fun updateEvent(body: ValidateAccessCodeDomainBody): Single<Boolean>

    /**
     * Four String parameters in a row cannot be told apart by the compiler; pass them as
     * bankNumber, pesel, paymentIdentifier, email.
     */
    fun getPaymentStatus(
        bankNumber: String,
        pesel: String,
        paymentIdentifier: String,
        email: String
    ): Single<RegisterDomainModel>

    /**
     * Takes a list of Int ids and yields a DeleteEventsDomainBody rather than a list of events.
     */
    fun getEventsByIds(ids: List<Int>): Single<DeleteEventsDomainBody>

    fun getTreasure(body: ValidateTreasureHuntQrCodeDomainBody): Single<TreasureHuntTreasureDomainModel>

    fun getEventDetails(body: GetEventDetailsDomainBody): Single<EventDetailsDomainModel>

    fun getAttendees(
        body: GetPelraVanFreeRideSuggestionsBody
    ): Single<List<PelraVanDayWithTimeslotsDomainModel>>

    /**
     * Only the code string is sent, so any user or event context has to come from the
     * implementation.
     */
    fun verifyCode(verificationCode: String): Single<Boolean>

    fun updateSettings(body: AttachmentIdDomainBody): Single<Boolean>

    /**
     * Takes no arguments; the Boolean result is the only signal of the outcome.
     */
    fun clearCache(): Single<Boolean>

    fun getMyTreasureHuntTreasures(body: GetMyTreasureHuntTreasuresDomainBody): Single<List<TreasureHuntTreasureDomainModel>>

    fun loginUserWithFacebook(body: LoginWithFacebookDomainBody): Single<LoginDomainModel>

    fun initialize(): Single<List<InitializeDomainModel>>

    fun uploadFile(params: RemindPasswordParams): Single<Boolean>

    fun sendNotification(body: LoginWithLinkedInDomainBody): Single<LoginDomainModel>

    fun getTreasureHuntLeaderboard(
        body: GetTreasureHuntLeaderBoardDomainBody
    ): Single<List<TreasureHuntLeaderBoardEntryDomainModel>>

    /**
     * Takes the raw bytes, so the caller must already hold the whole file in memory; the result
     * describes the stored attachment.
     */
    fun uploadAttachment(bytes: ByteArray): Single<AttachmentDomainModel>

    fun getCommonComponents(body: GetCommonComponentListDomainBody): Single<List<ComponentDomainModel>>

    /** Searches the user's friends; the result carries the matching users. */
    fun getLocation(argument: SearchFriendsDomainBody): Single<SearchResponse>

    /** Users matching the search request, one page of them. */
    fun getUsersByQuery(domainBody: SearchRequest): Single<List<UserDomainModel>>

    /** Asks to join the event (whitelist request); true once the server accepted the request. */
    fun submitFeedback(domainBody: EventIdDomainBody): Single<Boolean>

    /** Event-wide attendee search (a page of users). */
    fun getTreasures(argument: SearchAttendeesBody): Single<SearchResponse>

    /** Attendee search within one agenda session. */
    fun getSettingsCollection(argument: SearchAttendeesBody): Single<SearchResponse>

    /** Search among the users with access to one component. */
    fun postNotes(argument: SearchComponentAttendeesBody): Single<SearchResponse>

    /** People the user may know (friend suggestions); the paging cursor may be null. */
    fun getPeopleYouMayKnow(eventId: Int, cursor: String?): Single<List<UserDomainModel>>
}
