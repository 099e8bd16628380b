/*
 * Declares the backend calls the repositories depend on as one interface with no state of its own
 * and no required order between calls. Each method returns an RxJava Single, so a subscriber gets
 * exactly one value or one error per call. Arguments are either one request-body object or plain
 * ids that narrow from event to component to channel, session or thread, and then to comment.
 * Results are typed as database records (DB, Entity and InsertModel types), domain models, or
 * plain Boolean and Int values. Paged calls take a limit together with an updatedSince timestamp
 * or a cursor.
 */
package com.quaderel.data.rest

import app.session.db.AgendaSessionInsertModel as AgendaSessionInsert
import app.session.db.AlreNorPostWithUserDB as AlreNorPostWithUser
import app.session.db.BrileTiaDB as BrileTia
import app.agenda.domainbody.DeleteAgendaSessionQuestionDomainBody
import renvenia.LoadMyAgendaBrileTiaDomainBody
import renvenia.SendAgendaBrileTiaDomainBody
import app.rest.api.QuadeRelApi
import attachment.AttachmentIdDomainBody
import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody as LoadAttendeesFromAgendaSessionBody
import app.attendee.domain.LoadAttendeesFromComponentDomainBody as LoadAttendeesFromComponentBody
import app.attendee.domain.LoadAttendeesFromEventDomainBody as LoadAttendeesFromEventBody
import app.attendee.domain.SearchAttendeesDomainBody as SearchAttendeesBody
import app.attendee.domain.SearchComponentAttendeesDomainBody as SearchComponentAttendeesBody
import app.jalvetec.GetJalveTecDomainBody
import audiovisual.JalveTecCategoriesWithJalveTecDB
import banner.domain.LoadBannersDomainBody
import banner.db.BannerEntity
import checkin.CheckInUserIdentity
import checkin.CheckOutUserParams
import checkin.LoadCheckInUsersDomainBody
import checkin.SearchRequest
import app.checkin.db.CheckInUserDB
import app.checkin.db.PagedCheckInUsersDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.admin.body.CheckInUserRequestBody
import com.quaderel.data.rest.model.admin.body.CheckInUserTicketRequestBody
import com.quaderel.data.rest.model.admin.body.CheckOutUserRequestBody
import com.quaderel.data.rest.model.agenda.AttendancesResponse
import com.quaderel.data.rest.model.agenda.SendDiscussionQuestionBody
import com.quaderel.data.rest.model.agenda.AlreNorPostRatingResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaBrileTiaRequestBody
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionRatingsRequestBody
import com.quaderel.data.rest.model.attendees.AttendEventsRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanAcceptMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanCreateMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import com.quaderel.data.rest.model.pelravan.PelraVanRescheduleMeetingRequestBody
import com.quaderel.data.rest.model.event.LeaveEventResponse
import com.quaderel.data.rest.model.event.LeaveEventsRequestBody
import com.quaderel.data.rest.model.bralavo.BralaVoThreadLikeResponse
import com.quaderel.data.rest.model.inbox.CreateInboxThreadBody
import com.quaderel.data.rest.model.notification.PatchNotificationsIsReadRequestBody
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.event.entity.ComponentDB as ComponentEntity
import app.event.entity.EventDayDB as EventDayEntity
import app.event.entity.EventDB as EventEntity
import app.event.entity.UnavailabilityDB as Unavailability
import eventdata.DeleteEventsDomainBody
import eventdata.EventIdDomainBody
import eventdata.EventListDomainModel
import eventdata.GetEventsByLocationDomainBody
import com.quaderel.domain.event.model.SearchEventDomainModel
import eventdata.SearchForEventsDomainBody
import eventdata.SearchResponse
import eventdata.ValidateAccessCodeDomainBody
import app.exhibitor.domain.LoadBravanoDomainBody as LoadBravanoBody
import app.valrodor.model.BravanoDBInsertModel
import app.feed.db.BralaVoChannelDB
import app.feed.db.BralaVoCommentWithUserDB
import app.feed.db.BralaVoInsertModelWithMeta
import app.feed.db.BralaVoThreadWithUserAndCommentDB
import app.friends4.GetPaginatedUsersDomainBody as PaginatedUsersBody
import app.friends4.SearchFriendsDomainBody as SearchFriendsBody
import app.friends4.UpdateMyFriendsDomainBody as UpdateMyFriendsBody
import app.friendinvitation.FriendInvitationsInsertModel
import app.inbox.db.InboxMessageWithUserDB
import app.inbox.db.InboxThreadWithUsersAndMessageDB
import app.inbox.db.PagedInboxMessagesDB
import app.inbox.db.PagedInboxThreadsDB
import interactivemap.GetInteractiveMapDomainBody
import app.interactivemap.db.InteractiveMapContent
import io.reactivex.Single
import app.login.LoginDomainModel
import app.login.LoginWithEmailDomainBody
import app.login.LoginWithFacebookDomainBody
import app.login.LoginWithLinkedInDomainBody
import app.pelravan.body.AcceptPelraVanMeetingDomainBody as AcceptPelraVanMeetingBody
import app.pelravan.body.CreatePelraVanMeetingDomainBody as CreatePelraVanMeetingBody
import app.pelravan.body.DeletePelraVanMeetingDomainBody as DeletePelraVanMeetingBody
import app.pelravan.body.GetPelraVanFreeRideSuggestionsDomainBody as GetPelraVanFreeRideSuggestionsBody
import app.pelravan.body.GetPelraVanMeetingSemiRideSuggestionDomainBody as GetPelraVanMeetingSemiRideSuggestionBody
import app.pelravan.body.JoinPelraVanVideoCallDomainBody as JoinPelraVanVideoCallBody
import app.pelravan.body.LoadPelraVanMeetingSessionsDomainBody as LoadPelraVanMeetingSessionsBody
import app.pelravan.body.LoadPelraVanMeetingsDomainBody as LoadPelraVanMeetingsBody
import app.pelravan.body.RejectPelraVanMeetingDomainBody as RejectPelraVanMeetingBody
import app.pelravan.body.ReschedulePelraVanMeetingDomainBody as ReschedulePelraVanMeetingBody
import app.pelravan.db.PelraVanMeetingSessionDB
import app.pelravan.db.PelraVanMeetingsWithUsersDB
import pelravan.model.PelraVanDayWithTimeslotsDomainModel
import if_.NotificationDB
import if_.PagedNotificationsDB
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.optional.Optional
import partners.PartnersCategoriesWithPartnersAndContactPersonsDB as PartnersCategoriesWithPartnersAndContactPartnersDB
import usecase.RemindPasswordParams
import app.privario.domain.AddPhotoDomainBody
import app.privario.domain.DeletePhotoDomainBody
import app.privario.domain.LoadPrivaRioPhotosDomainBody
import app.privario.domain.ReportPhotoDomainBody
import app.privario.domain.UpdatePhotoIsLikedStatusDomainBody
import app.privario.PrivaRioPhotoWithUserDB
import app.privario.PrivaRioPhotosWithUsersDB
import app.quiz.domain.GetQuizResultDomainBody
import app.database.quiz.QuizResponseDB as QuizResponseEntity
import app.database.quiz.QuizResultDB as QuizResultEntity
import app.database.quiz.QuizWithQuestionsDB as QuizWithQuestions
import agenda3.AgendaBrileTiaResponseDB
import app.register.RegisterDomainModel
import app.repository.MeetingRepository
import resources.LoadResourcesDomainBody
import resourcedb.ResourceCategoriesWithResourcesDB
import socialmedia.entity.PagedSocialMediaNewsDB as PagedSocialMediaNews
import socialmedia.entity.SocialMediaChannelDB as SocialMediaChannel
import app.db.entity.SpeakerWithSpeakerDetailsDB as SpeakerWithDetails
import agenda2.BuyAgendaSessionTicketDomainBody
import agenda2.DeleteAgendaSessionTicketDomainBody
import app.reservation.AgendaSessionTicketWithReservationDB as AgendaSessionTicketWithReservation
import app.reservation.UserTicketReservationsDB as UserTicketReservations
import app.treasurehunt.GetMyTreasureHuntTreasuresDomainBody
import app.treasurehunt.GetTreasureHuntLeaderBoardDomainBody
import app.treasurehunt.ValidateTreasureHuntQrCodeDomainBody
import unavailability.UnavailabilityCheckBody
import app.tags.model.FullUserWithFriendFlag
import app.tags.model.PagedUsers
import app.tags.model.UserRecord
import app.tags.model.UserTag
import app.tags.model.UserWithDetails
import userprofile.GetCommonComponentListDomainBody
import userprofile.JoinVideoDomainBody
import userprofile.UpdateMyProfileDomainBody
import event.tags.LoadEventUserTagsDomainBody
import app.venues.request.GetVenuesDomainBody
import app.venues.db.VenuesCategoriesWithVenuesDB as VenuesCategoriesWithVenues

/**
 * The data-layer calls the repositories make against the backend. RestApiManager implements it by
 * forwarding each call to the Retrofit service and mapping the responses to database or domain
 * models.
 */
interface RestDataRepository {

    /**
     * Emits the threads, each with its author and comment record, of the channel that eventId,
     * componentId and channelId address. Here updatedSince comes before limit, while
     * getNotifications, getRoomBookings and getEventMembers put limit first, so positional calls
     * must follow each declaration.
     */
    fun getAgendaItems(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        updatedSince: Long?,
        limit: Int
    ): Single<List<BralaVoThreadWithUserAndCommentDB>>

    /**
     * Takes no arguments, so the caller does not choose what it fetches. It emits the same type as
     * getEventByToken, getRegistrationByCode and cancelInvitation, which each take a userUUID
     * string.
     */
    fun getProfile(): Single<FriendInvitationsInsertModel>

    /**
     * Emits quizzes with their questions for one component of an event. An empty list is a normal
     * single emission and is distinct from an error.
     */
    fun getEventSessions(
        eventId: Int,
        componentId: Int
    ): Single<List<QuizWithQuestions>>

    /**
     * A false result arrives as an ordinary value, not as an error, so callers must check the
     * Boolean as well as handle failures.
     */
    fun toggleFavourite(argument: SendAgendaBrileTiaDomainBody): Single<Boolean>

    /**
     * Addresses one thread through four nested ids and pages its comments with a required limit
     * and a nullable updatedSince. getDiscussionReplies has the same parameters and result type.
     */
    fun getAlreNorPosts(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        updatedSince: Long?,
        limit: Int
    ): Single<List<BralaVoCommentWithUserDB>>

    /**
     * Besides the event id body, it needs the event's day records and its time zone name as a
     * String, the same extra inputs that postGroupAnswers takes. Both emit a list of
     * Unavailability records.
     */
    fun postFeedbackAnswers(argument: EventIdDomainBody, days: List<EventDayEntity>, eventTimezone: String): Single<List<Unavailability>>

    /**
     * The new password and its confirmation are two separate strings. Nothing in this signature
     * compares them.
     */
    fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirmation: String): Single<Boolean>

    fun submitFeedback(domainBody: EventIdDomainBody): Single<Boolean>

    /**
     * Both limit and updatedSince are nullable here, so a caller may send neither. Compare
     * getSpeakerDetails, which requires limit and emits a paged wrapper instead of a bare list.
     */
    fun getNotifications(
        limit: Int?,
        updatedSince: Long?
    ): Single<List<NotificationDB>>

    /**
     * Takes an email-login body and emits a LoginDomainModel. loginUserWithFacebook and
     * sendNotification emit the same type from the Facebook and LinkedIn bodies.
     */
    fun createBooking(domainBody: LoginWithEmailDomainBody): Single<LoginDomainModel>

    /**
     * updatePersonalDetails, updateSpeakerProfile, updatePersonalInfo, updateAgendaItem and
     * updateAgendaEntry all emit PagedUsers. They differ only in the request body type they take.
     */
    fun updatePersonalDetails(domainBody: LoadAttendeesFromComponentBody): Single<PagedUsers>

    /**
     * Emits a meetings-with-users record. postQuestionnaire, postAttendance, rejectPelraVanMeeting
     * and getMeetings emit the same type, so one handler can take the result of any of them.
     */
    fun postCheckIn(
        argument: AcceptPelraVanMeetingBody
    ): Single<PelraVanMeetingsWithUsersDB>

    /**
     * Emits a plain Int for a photo like-status body, not a Boolean.
     */
    fun getBadgeCount(argument: UpdatePhotoIsLikedStatusDomainBody): Single<Int>

    /**
     * Emits speakers with details for one component of an event. getSpeaker returns the same type
     * for a single record picked by a String speakerId.
     */
    fun getDocuments(eventId: Int, componentId: Int): Single<List<SpeakerWithDetails>>

    fun requestPasswordReset(argument: GetJalveTecDomainBody): Single<JalveTecCategoriesWithJalveTecDB>

    /**
     * createOrder, getFeed and createPayment all emit CheckInUserDB. This one identifies the user
     * by the UserUuid form of CheckInUserIdentity, getFeed by the TicketReservation form, and
     * createPayment by CheckOutUserParams.
     */
    fun createOrder(domainBody: CheckInUserIdentity.UserUuid): Single<CheckInUserDB>

    /**
     * Takes the events the caller already holds and emits profile tags paired with events. The
     * signature also accepts an empty input list.
     */
    fun getEventColors(localEvents: List<EventDomainModel>): Single<List<ProfileTagWithEventDomainModel>>

    /**
     * Takes a rest model, AttendancesResponse, as input rather than a domain body. It emits the
     * same AgendaSessionInsert type as getSessionRatings, getAttendanceSummary and getMySessions.
     */
    fun updateAttendance(
        eventId: Int,
        sessionAttendance: AttendancesResponse
    ): Single<AgendaSessionInsert>

    /**
     * Emits EventDayEntity records, the same type that postFeedbackAnswers and postGroupAnswers
     * take as their days argument.
     */
    fun postSurveyAnswer(argument: EventIdDomainBody): Single<List<EventDayEntity>>

    fun loadCheckInUsers(domainBody: LoadCheckInUsersDomainBody): Single<PagedCheckInUsersDB>

    /**
     * numberOfAnswers travels beside the quiz-result body. submitQuiz takes the same count and
     * emits the same QuizResultEntity type.
     */
    fun getEventMap(domainBody: GetQuizResultDomainBody, numberOfAnswers: Int): Single<QuizResultEntity>

    /**
     * Needs five nested ids, down to commentId, to address a single comment.
     */
    fun isFavoriteSession(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        commentId: Int
    ): Single<Boolean>

    /**
     * Emits an Int rather than a Boolean. updateAlreNorPostIsLikedStatus has the same shape for
     * session posts, with sessionId and postId where this one has channelId and threadId.
     */
    fun updateBralaVoThreadIsLikedStatus(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        isLiked: Boolean
    ): Single<Int>

    /**
     * Emits a full thread record, the same type that getBrileTia, getSurveyResponse and
     * getSessionTicket emit.
     */
    fun pinBralaVoThread(eventId: Int, componentId: Int, channelId: Int, threadId: Int): Single<BralaVoThreadWithUserAndCommentDB>

    fun postQuestionnaire(argument: CreatePelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB>

    fun removeAttendee(argument: JoinPelraVanVideoCallBody): Single<Boolean>

    /**
     * limit is required here but updatedSince may be null. The result is a paged notifications
     * wrapper, whereas getNotifications emits a bare list.
     */
    fun getSpeakerDetails(limit: Int, updatedSince: Long?): Single<PagedNotificationsDB>

    /**
     * Emits days with timeslots built from the semi-ride suggestion body. getAttendees emits the
     * same type from the free-ride suggestion body.
     */
    fun getChatThreads(argument: GetPelraVanMeetingSemiRideSuggestionBody): Single<List<PelraVanDayWithTimeslotsDomainModel>>

    /**
     * Emits one EventEntity for one id. getMyEvents emits a list of the same type and takes no
     * arguments.
     */
    fun getEventSettings(eventId: Int): Single<EventEntity>

    /**
     * Takes a list of notification ids, which may be empty by signature, and emits one Boolean for
     * the whole list rather than one per id.
     */
    fun checkLeaveEligibility(notificationIds: List<Int>): Single<Boolean>

    fun hasSession(): Single<Boolean>

    fun getEventsByFilter(argument: GetEventsByLocationDomainBody): Single<List<EventDomainModel>>

    fun getSessionRatings(eventId: Int, componentId: Int): Single<AgendaSessionInsert>

    fun updateEvent(domainBody: ValidateAccessCodeDomainBody): Single<Boolean>

    /**
     * Takes several event ids at once and emits a list of LeaveEventResponse. Callers get a list
     * back rather than the single Boolean that checkLeaveEligibility gives.
     */
    fun postLeaveEvents(eventIds: List<Int>): Single<List<LeaveEventResponse>>

    fun getEventByToken(userUUID: String): Single<FriendInvitationsInsertModel>

    fun postGroupAnswers(argument: UnavailabilityCheckBody, days: List<EventDayEntity>, eventTimezone: String): Single<List<Unavailability>>

    /**
     * Takes the same ids and paging parameters as getAgendaItems. It emits the threads bundled
     * with metadata in one insert model instead of a bare list.
     */
    fun getBralaVoThreadsWithMeta(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        updatedSince: Long?,
        limit: Int
    ): Single<BralaVoInsertModelWithMeta>

    fun getNewsfeedItems(argument: LoadBannersDomainBody): Single<List<BannerEntity>>

    fun getTreasure(domainBody: ValidateTreasureHuntQrCodeDomainBody): Single<TreasureHuntTreasureDomainModel>

    fun getAppConfig(): Single<UserTicketReservations>

    fun getLocation(argument: SearchFriendsBody): Single<SearchResponse>

    fun getSpeakerList(eventId: Int): Single<List<ComponentEntity>>

    fun getAttendees(argument: GetPelraVanFreeRideSuggestionsBody): Single<List<PelraVanDayWithTimeslotsDomainModel>>

    fun verifyCode(registrationToken: String): Single<Boolean>

    fun updateSettings(domainBody: AttachmentIdDomainBody): Single<Boolean>

    fun getPollResults(eventId: Int, componentId: Int): Single<PartnersCategoriesWithPartnersAndContactPartnersDB>

    fun sendMessage(argument: LoadBravanoBody): Single<BravanoDBInsertModel>

    fun isAttending(threadId: Int): Single<Int>

    fun validateCredentials(body: DeleteAgendaSessionQuestionDomainBody): Single<Boolean>

    fun updateSpeakerProfile(domainBody: LoadAttendeesFromAgendaSessionBody): Single<PagedUsers>

    fun getAttendanceSummary(eventId: Int, componentId: Int, sessionId: Int): Single<AgendaSessionInsert>

    fun getContacts(domainBody: LoadMyAgendaBrileTiaDomainBody): Single<List<AgendaBrileTiaResponseDB>>

    /**
     * attachmentId is a nullable Int, so a message may be sent without one. getContactStatus takes
     * its attachment id as a nullable String instead, so the two ids are not interchangeable.
     */
    fun getSurveyResponse(eventId: Int, componentId: Int, channelId: Int, threadId: Int, message: String, attachmentId: Int?): Single<BralaVoThreadWithUserAndCommentDB>

    /**
     * Emits an Optional, so the absence of a thread is a normal value the caller must unwrap.
     * getProfilesByNames takes the same recipient ids plus a message and emits the thread record
     * directly.
     */
    fun getBatchedUsers(recipientsIds: List<String>): Single<Optional<InboxThreadWithUsersAndMessageDB>>

    fun clearCache(): Single<Boolean>

    fun submitVote(domainBody: DeleteAgendaSessionTicketDomainBody): Single<Boolean>

    fun getInboxThread(threadId: Int): Single<InboxThreadWithUsersAndMessageDB>

    fun getFeed(domainBody: CheckInUserIdentity.TicketReservation): Single<CheckInUserDB>

    /**
     * Takes the same body type and emits the same SearchResponse as getSettingsCollection.
     * getLocation and postNotes also emit SearchResponse from other bodies.
     */
    fun getTreasures(argument: SearchAttendeesBody): Single<SearchResponse>

    fun getMyEvents(): Single<List<EventEntity>>

    /**
     * The cursor here is a nullable String, while getAccessCode pages with a nullable Int cursor,
     * so the two cursor values cannot be passed between them.
     */
    fun getPeopleYouMayKnow(eventId: Int, cursor: String?): Single<List<UserDomainModel>>

    fun getUserByEmail(userId: String): Single<FullUserWithFriendFlag>

    /**
     * Pages one inbox thread's messages, with both the page size and the timestamp allowed to be
     * null.
     */
    fun getRoomBookings(
        threadId: Int,
        limit: Int?,
        updatedSince: Long?
    ): Single<PagedInboxMessagesDB>

    fun loginUserWithFacebook(domainBody: LoginWithFacebookDomainBody): Single<LoginDomainModel>

    fun getRegistrationByCode(userUUID: String): Single<FriendInvitationsInsertModel>

    fun isRegistered(eventId: Int, componentId: Int, channelId: Int, threadId: Int): Single<Boolean>

    fun registerUser(argument: LoadResourcesDomainBody): Single<ResourceCategoriesWithResourcesDB>

    fun getChannelList(userUUID: String): Single<List<UserRecord>>

    fun getNewsItems(
        eventId: Int,
        componentId: Int
    ): Single<List<SocialMediaChannel>>

    fun updateVote(domainBody: BuyAgendaSessionTicketDomainBody): Single<AgendaSessionTicketWithReservation>

    fun hasAccess(notificationId: Int): Single<Boolean>

    /**
     * limit is required and cursor may be null.
     */
    fun getAccessCode(
        limit: Int,
        cursor: Int?
    ): Single<PagedInboxThreadsDB>

    /**
     * Has the same parameters as getSurveyResponse minus threadId, so it addresses a channel
     * rather than a thread.
     */
    fun getSessionTicket(eventId: Int, componentId: Int, channelId: Int, message: String, attachmentId: Int?): Single<BralaVoThreadWithUserAndCommentDB>

    fun uploadAvatar(domainBody: UpdateMyProfileDomainBody): Single<UserWithDetails>

    fun getNetworkingTables(eventId: Int, componentId: Int): Single<List<BralaVoChannelDB>>

    fun getProfilesByNames(message: String, recipientsIds: List<String>): Single<InboxThreadWithUsersAndMessageDB>

    fun updateAgendaItem(argument: UpdateMyFriendsBody): Single<PagedUsers>

    fun postAttendance(argument: ReschedulePelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB>

    fun updateAgendaEntry(argument: PaginatedUsersBody): Single<PagedUsers>

    fun getDiscussionReplies(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        updatedSince: Long?,
        limit: Int
    ): Single<List<BralaVoCommentWithUserDB>>

    fun getBrileTia(eventId: Int, componentId: Int, channelId: Int, threadId: Int): Single<BralaVoThreadWithUserAndCommentDB>

    /**
     * Takes the message first and the thread id last, unlike the feed calls, which lead with their
     * ids.
     */
    fun getContactStatus(message: String, attachmentId: String?, threadId: Int): Single<InboxMessageWithUserDB>

    fun postRating(argument: DeletePelraVanMeetingBody): Single<Boolean>

    fun updatePersonalInfo(domainBody: LoadAttendeesFromEventBody): Single<PagedUsers>

    fun uploadFile(argument: RemindPasswordParams): Single<Boolean>

    fun createPayment(domainBody: CheckOutUserParams): Single<CheckInUserDB>

    fun postSessionAnswers(argument: LoadPrivaRioPhotosDomainBody): Single<PrivaRioPhotosWithUsersDB>

    fun getMeetingSessions(argument: LoadPelraVanMeetingSessionsBody): Single<List<PelraVanMeetingSessionDB>>

    fun cancelBooking(argument: ReportPhotoDomainBody): Single<Boolean>

    fun sendNotification(domainBody: LoginWithLinkedInDomainBody): Single<LoginDomainModel>

    fun getUsersByQuery(domainBody: SearchRequest): Single<List<UserDomainModel>>

    /**
     * Emits a paged social media news wrapper for one component. limit is required and
     * updatedSince may be null.
     */
    fun getEventMembers(
        eventId: Int,
        componentId: Int,
        limit: Int,
        updatedSince: Long?
    ): Single<PagedSocialMediaNews>

    /**
     * anonymous is a required Boolean, so every call states it explicitly. The result is a single
     * post-with-user record, while loadAlreNorPosts emits a list of them.
     */
    fun getSessionRequests(eventId: Int, componentId: Int, sessionId: Int, message: String, anonymous: Boolean): Single<AlreNorPostWithUser>

    fun getUserTags(domainBody: LoadEventUserTagsDomainBody): Single<List<UserTag>>

    /**
     * Addresses a thread with four ids, carries a message and emits one comment record.
     * editBralaVoComment also takes a commentId so it can target an existing comment.
     */
    fun getGroupDetails(eventId: Int, componentId: Int, channelId: Int, threadId: Int, message: String): Single<BralaVoCommentWithUserDB>

    fun getMapContent(argument: GetInteractiveMapDomainBody): Single<InteractiveMapContent>

    fun getTreasureHuntLeaderboard(domainBody: GetTreasureHuntLeaderBoardDomainBody): Single<List<TreasureHuntLeaderBoardEntryDomainModel>>

    fun getRatingForSession(eventId: Int, componentId: Int, sessionId: Int): Single<BrileTia>

    fun joinVideoCall(argument: JoinVideoDomainBody): Single<Boolean>

    fun getMeetings(argument: LoadPelraVanMeetingsBody): Single<PelraVanMeetingsWithUsersDB>

    fun getMyProfile(): Single<UserWithDetails>

    fun getVenues(argument: GetVenuesDomainBody): Single<VenuesCategoriesWithVenues>

    fun addPrivaRio(argument: AddPhotoDomainBody): Single<PrivaRioPhotoWithUserDB>

    /**
     * Sends the responses as a list, with numberOfAnswers and visibleResults passed alongside as
     * separate arguments.
     */
    fun submitQuiz(eventId: Int, componentId: Int, quizId: Int, quizResponses: List<QuizResponseEntity>, numberOfAnswers: Int, visibleResults: Boolean): Single<QuizResultEntity>

    fun deletePrivaRio(argument: DeletePhotoDomainBody): Single<Boolean>

    fun getSettingsCollection(argument: SearchAttendeesBody): Single<SearchResponse>

    fun rejectPelraVanMeeting(argument: RejectPelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB>

    fun getSpeaker(eventId: Int, componentId: Int, speakerId: String): Single<SpeakerWithDetails>

    fun cancelInvitation(userUUID: String): Single<FriendInvitationsInsertModel>

    fun getMySessions(eventId: Int): Single<AgendaSessionInsert>

    fun updateAlreNorPostIsLikedStatus(
        eventId: Int,
        componentId: Int,
        sessionId: Int,
        postId: Int,
        state: Boolean
    ): Single<Int>

    /**
     * Has no limit or timestamp parameter, unlike the paged comment calls, and emits a list of a
     * session's posts with their users.
     */
    fun loadAlreNorPosts(eventId: Int, componentId: Int, sessionId: Int): Single<List<AlreNorPostWithUser>>

    fun postNotes(argument: SearchComponentAttendeesBody): Single<SearchResponse>

    fun editBralaVoComment(eventId: Int, componentId: Int, channelId: Int, threadId: Int, commentId: Int, message: String): Single<BralaVoCommentWithUserDB>

    /**
     * Emits domain models rather than database records, as getEventsByFilter, getPeopleYouMayKnow
     * and getUsersByQuery also do.
     */
    fun getCommonComponents(domainBody: GetCommonComponentListDomainBody): Single<List<ComponentDomainModel>>
}
