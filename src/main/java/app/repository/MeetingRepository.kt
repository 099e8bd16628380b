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
import io.reactivex.Single as p_2
import app.friends4.SearchFriendsDomainBody
import checkin.SearchRequest
import eventdata.EventIdDomainBody
import usecase.RemindPasswordParams
import userprofile.GetCommonComponentListDomainBody

/**
 * Remote and session operations for the meeting app. Every call returns a p_2 wrapper, so results
 * arrive through it rather than directly.
 */
interface MeetingRepository {

    fun toggleFavourite(body: SendAgendaBrileTiaDomainBody): p_2<Boolean>

    /**
     * All three identifiers are needed to detach this device token from one attendee in one event.
     */
    fun changePassword(eventId: String, attendeeId: String, deviceToken: String): p_2<Boolean>

    fun createBooking(body: LoginWithEmailDomainBody): p_2<LoginDomainModel>

    /**
     * limit caps how many events come back; viewDbTimestamp may be null when no stored timestamp
     * exists.
     */
    fun getEvents(limit: Int, viewDbTimestamp: Int?): p_2<List<EventDomainModel>>

    fun getEventById(id: Int): p_2<EventDomainModel>

    /**
     * Pairs profile tags with the given events; an empty list is a valid input.
     */
    fun getEventColors(events: List<EventDomainModel>): p_2<List<ProfileTagWithEventDomainModel>>

    fun removeAttendee(body: JoinPelraVanVideoCallBody): p_2<Boolean>

    /**
     * Semi-ride and free-ride suggestions share the same result shape, a list of days each holding
     * timeslots.
     */
    fun getChatThreads(
        body: GetPelraVanMeetingSemiRideSuggestionBody
    ): p_2<List<PelraVanDayWithTimeslotsDomainModel>>

    fun hasSession(): p_2<Boolean>

    fun getEventsByFilter(body: GetEventsByLocationDomainBody): p_2<List<EventDomainModel>>

    fun updateEvent(body: ValidateAccessCodeDomainBody): p_2<Boolean>

    /**
     * Payment status is looked up by bank number, PESEL, payment identifier and email together;
     * all four are required strings.
     */
    fun getPaymentStatus(
        bankNumber: String,
        pesel: String,
        paymentIdentifier: String,
        email: String
    ): p_2<RegisterDomainModel>

    /**
     * Unlike getEvents, this returns an EventListDomainModel wrapper rather than a plain list.
     */
    fun getEventsByIds(ids: List<Int>): p_2<DeleteEventsDomainBody>

    fun getTreasure(body: ValidateTreasureHuntQrCodeDomainBody): p_2<TreasureHuntTreasureDomainModel>

    fun getEventDetails(body: GetEventDetailsDomainBody): p_2<EventDetailsDomainModel>

    fun getAttendees(
        body: GetPelraVanFreeRideSuggestionsBody
    ): p_2<List<PelraVanDayWithTimeslotsDomainModel>>

    fun verifyCode(verificationCode: String): p_2<Boolean>

    fun updateSettings(body: AttachmentIdDomainBody): p_2<Boolean>

    fun clearCache(): p_2<Boolean>

    fun getMyTreasureHuntTreasures(body: GetMyTreasureHuntTreasuresDomainBody): p_2<List<TreasureHuntTreasureDomainModel>>

    fun loginUserWithFacebook(body: LoginWithFacebookDomainBody): p_2<LoginDomainModel>

    /**
     * Returns a list of InitializeDomainModel items rather than a single model.
     */
    fun initialize(): p_2<List<InitializeDomainModel>>

    fun uploadFile(params: RemindPasswordParams): p_2<Boolean>

    fun sendNotification(body: LoginWithLinkedInDomainBody): p_2<LoginDomainModel>

    fun getTreasureHuntLeaderboard(
        body: GetTreasureHuntLeaderBoardDomainBody
    ): p_2<List<TreasureHuntLeaderBoardEntryDomainModel>>

    /**
     * Uploads raw bytes and returns the created attachment model.
     */
    fun uploadAttachment(bytes: ByteArray): p_2<AttachmentDomainModel>

    fun getCommonComponents(body: GetCommonComponentListDomainBody): p_2<List<ComponentDomainModel>>

    /** Searches the user's friends; the result carries the matching users. */
    fun getLocation(argument: SearchFriendsDomainBody): p_2<SearchResponse>

    /** Users matching the search request, one page of them. */
    fun getUsersByQuery(domainBody: SearchRequest): p_2<List<UserDomainModel>>

    /** Asks to join the event (whitelist request); true once the server accepted the request. */
    fun submitFeedback(domainBody: EventIdDomainBody): p_2<Boolean>

    /** Event-wide attendee search (a page of users). */
    fun getTreasures(argument: SearchAttendeesBody): p_2<SearchResponse>

    /** Attendee search within one agenda session. */
    fun getSettingsCollection(argument: SearchAttendeesBody): p_2<SearchResponse>

    /** Search among the users with access to one component. */
    fun postNotes(argument: SearchComponentAttendeesBody): p_2<SearchResponse>

    /** People the user may know (friend suggestions); the paging cursor may be null. */
    fun getPeopleYouMayKnow(eventId: Int, cursor: String?): p_2<List<UserDomainModel>>
}
