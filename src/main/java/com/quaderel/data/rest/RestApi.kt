/*
 * Declares the remote calls the data layer can make, one method per operation, each returning an
 * RxJava Single that emits exactly one value or one error. Arguments come either as plain ids
 * ordered from outer scope to inner (event, then component, then channel, thread, session or
 * comment) or as a single body object. List endpoints page with a nullable Long lastId, an Int
 * page that is nullable on some calls and required on others, and an Int limit. Some calls take
 * inputs that earlier calls emit, such as the event days from loadEventDays that the
 * unavailability calls need.
 */
package com.quaderel.data.rest

import agenda3.AgendaBrileTiaResponseDB
import renvenia.LoadMyAgendaBrileTiaDomainBody
import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody as LoadAttendeesFromAgendaSessionBody
import app.attendee.domain.LoadAttendeesFromComponentDomainBody as LoadAttendeesFromComponentBody
import app.attendee.domain.LoadAttendeesFromEventDomainBody as LoadAttendeesFromEventBody
import audiovisual.JalveTecCategoriesWithJalveTecDB
import app.jalvetec.GetJalveTecDomainBody
import banner.db.BannerEntity
import banner.domain.LoadBannersDomainBody
import app.pelravan.db.PelraVanMeetingSessionDB
import app.pelravan.db.PelraVanMeetingsWithUsersDB
import app.pelravan.body.AcceptPelraVanMeetingDomainBody as AcceptPelraVanMeetingBody
import app.pelravan.body.CreatePelraVanMeetingDomainBody as CreatePelraVanMeetingBody
import app.pelravan.body.DeletePelraVanMeetingDomainBody as DeletePelraVanMeetingBody
import app.pelravan.body.LoadPelraVanMeetingSessionsDomainBody as LoadPelraVanMeetingSessionsBody
import app.pelravan.body.LoadPelraVanMeetingsDomainBody as LoadPelraVanMeetingsBody
import app.pelravan.body.RejectPelraVanMeetingDomainBody as RejectPelraVanMeetingBody
import app.pelravan.body.ReschedulePelraVanMeetingDomainBody as ReschedulePelraVanMeetingBody
import app.checkin.db.CheckInUserDB
import app.checkin.db.PagedCheckInUsersDB
import checkin.CheckInUserIdentity
import checkin.CheckOutUserParams
import checkin.LoadCheckInUsersDomainBody
import com.quaderel.data.rest.model.agenda.AttendancesResponse
import com.quaderel.data.rest.model.event.LeaveEventResponse
import app.event.entity.ComponentDB as ComponentEntity
import app.event.entity.EventDayDB as EventDayEntity
import app.event.entity.EventDB as EventEntity
import app.event.entity.UnavailabilityDB as Unavailability
import eventdata.EventIdDomainBody
import app.valrodor.model.BravanoDBInsertModel
import app.exhibitor.domain.LoadBravanoDomainBody as LoadBravanoBody
import app.feed.db.BralaVoChannelDB
import app.feed.db.BralaVoCommentWithUserDB
import app.feed.db.BralaVoInsertModelWithMeta
import app.feed.db.BralaVoThreadWithUserAndCommentDB
import app.friends4.GetPaginatedUsersDomainBody as PaginatedUsersBody
import app.friends4.UpdateMyFriendsDomainBody as UpdateMyFriendsBody
import app.friendinvitation.FriendInvitationsInsertModel
import app.inbox.db.InboxMessageWithUserDB
import app.inbox.db.InboxThreadWithUsersAndMessageDB
import app.inbox.db.PagedInboxMessagesDB
import app.inbox.db.PagedInboxThreadsDB
import app.interactivemap.db.InteractiveMapContent
import interactivemap.domain.LoadInteractiveMapsDomainBody
import io.reactivex.Single
import if_.NotificationDB
import if_.PagedNotificationsDB
import app.optional.Optional
import partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import app.privario.PrivaRioPhotoWithUserDB
import app.privario.PrivaRioPhotosWithUsersDB
import app.privario.domain.AddPhotoDomainBody
import app.privario.domain.DeletePhotoDomainBody
import app.privario.domain.LoadPrivaRioPhotosDomainBody
import app.privario.domain.ReportPhotoDomainBody
import app.privario.domain.UpdatePhotoIsLikedStatusDomainBody
import userprofile.UpdateMyProfileDomainBody
import app.agenda.domainbody.DeleteAgendaSessionQuestionDomainBody
import app.database.quiz.QuizResponseDB as QuizResponseEntity
import app.database.quiz.QuizResultDB as QuizResultEntity
import app.database.quiz.QuizWithQuestionsDB as QuizWithQuestions
import app.quiz.domain.GetQuizResultDomainBody
import resourcedb.ResourceCategoriesWithResourcesDB
import resources.LoadResourcesDomainBody
import app.session.db.AgendaSessionInsertModel as AgendaSessionInsert
import app.session.db.AlreNorPostWithUserDB as AlreNorPostWithUser
import app.session.db.BrileTiaDB as BrileTia
import socialmedia.entity.PagedSocialMediaNewsDB as PagedSocialMediaNews
import socialmedia.entity.SocialMediaChannelDB as SocialMediaChannel
import app.db.entity.SpeakerWithSpeakerDetailsDB as SpeakerWithDetails
import app.reservation.AgendaSessionTicketWithReservationDB as AgendaSessionTicketWithReservation
import app.reservation.UserTicketReservationsDB as UserTicketReservations
import agenda2.BuyAgendaSessionTicketDomainBody
import agenda2.DeleteAgendaSessionTicketDomainBody
import unavailability.UnavailabilityCheckBody
import app.tags.model.FullUserWithFriendFlag
import app.tags.model.PagedUsers
import app.tags.model.UserTag
import user.UserTagGroup
import app.tags.model.UserWithDetails
import event.tags.LoadEventUserTagsDomainBody
import app.venues.db.VenuesCategoriesWithVenuesDB as VenuesCategoriesWithVenues
import app.venues.request.GetVenuesDomainBody

interface RestApi {

    /**
     * Needs the full event, component and channel id path, and lastId is its only nullable
     * argument. The result is a bare list, while loadBralaVoThreads adds metadata next to the
     * threads.
     */
    fun loadNewBralaVoThreads(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        lastId: Long?,
        limit: Int
    ): Single<List<BralaVoThreadWithUserAndCommentDB>>

    /**
     * Takes no event or user id. It emits the same invitation model that sendFriendInvitation,
     * acceptFriendInvitation and rejectFriendInvitation emit, so callers can treat the result of
     * any of the four alike.
     */
    fun loadFriendInvitations(): Single<FriendInvitationsInsertModel>

    fun loadQuizzes(eventId: Int, componentId: Int): Single<List<QuizWithQuestions>>

    /**
     * Works one level below threads, with threadId added to the id path; lastId and limit are
     * passed the same way as in the thread list calls.
     */
    fun loadBralaVoComments(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        lastId: Long?,
        limit: Int
    ): Single<List<BralaVoCommentWithUserDB>>

    /**
     * The caller supplies eventDays and timeZone instead of this call fetching them, so
     * loadEventDays has to run first; the List<EventDayEntity> it emits is exactly the type this
     * parameter takes.
     */
    fun loadUnavailabilities(
        body: EventIdDomainBody,
        eventDays: List<EventDayEntity>,
        timeZone: String
    ): Single<List<Unavailability>>

    /**
     * Both paging arguments are nullable and there is no event id. loadPagedNotifications is the
     * event-scoped form: it takes only lastId and emits a paged wrapper.
     */
    fun loadNotifications(page: Int?, lastId: Long?): Single<List<NotificationDB>>

    fun loadAttendeesFromAgendaSession(body: LoadAttendeesFromAgendaSessionBody): Single<PagedUsers>

    /**
     * Accept, create, reschedule and reject all emit the meetings-with-users model; only
     * deletePelraVanMeeting emits a Boolean instead.
     */
    fun acceptPelraVanMeeting(body: AcceptPelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB>

    /**
     * Emits an Int rather than the updated photo, the same as the other IsLikedStatus calls, so
     * this result cannot replace a stored copy of the photo.
     */
    fun updatePhotoIsLikedStatus(body: UpdatePhotoIsLikedStatusDomainBody): Single<Int>

    fun loadSpeakers(eventId: Int, componentId: Int): Single<List<SpeakerWithDetails>>

    fun loadJalveTec(body: GetJalveTecDomainBody): Single<JalveTecCategoriesWithJalveTecDB>

    /**
     * This is one of three calls that emit CheckInUserDB. This one and
     * checkInUserByTicketReservation each take one nested CheckInUserIdentity variant, and
     * checkOutUser takes CheckOutUserParams.
     */
    fun checkInUserByUuid(body: CheckInUserIdentity.UserUuid): Single<CheckInUserDB>

    /**
     * Turns an AttendancesResponse the caller already holds into the same insert model that
     * loadAgendaSessions and loadMyAgendaSessions emit. Only eventId is added, and no component id
     * is passed.
     */
    fun loadAgendaSessionsFromAttendances(eventId: Int, response: AttendancesResponse): Single<AgendaSessionInsert>

    /**
     * The list it emits is the eventDays input that loadUnavailabilities and checkUnavailabilities
     * require, so it has to complete before either of them runs.
     */
    fun loadEventDays(body: EventIdDomainBody): Single<List<EventDayEntity>>

    fun loadCheckInUsers(body: LoadCheckInUsersDomainBody): Single<PagedCheckInUsersDB>

    /**
     * eventId is passed next to the body rather than inside it. The emitted type matches the one
     * sendQuizAnswers emits.
     */
    fun loadQuizResult(body: GetQuizResultDomainBody, eventId: Int): Single<QuizResultEntity>

    /**
     * Needs the whole id path down to commentId, and emits only a Boolean instead of the removed
     * comment.
     */
    fun deleteBralaVoComment(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        commentId: Int
    ): Single<Boolean>

    /**
     * Takes the wanted isLiked value and emits an Int rather than the thread, matching
     * updateAlreNorPostIsLikedStatus.
     */
    fun updateBralaVoThreadIsLikedStatus(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        isLiked: Boolean
    ): Single<Int>

    fun createPelraVanMeeting(body: CreatePelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB>

    /**
     * Only lastId pages this call; it has no limit or page argument.
     */
    fun loadPagedNotifications(eventId: Int, lastId: Long?): Single<PagedNotificationsDB>

    /**
     * Needs an event id, while loadEvents takes no arguments; both emit EventEntity values.
     */
    fun loadEvent(eventId: Int): Single<EventEntity>

    /**
     * Emits one Boolean for the whole id list, while leaveEvents called with the same list emits a
     * list of responses.
     */
    fun canLeaveEvents(eventIds: List<Int>): Single<Boolean>

    fun loadAgendaSessions(eventId: Int, componentId: Int): Single<AgendaSessionInsert>

    fun leaveEvents(eventIds: List<Int>): Single<List<LeaveEventResponse>>

    fun acceptFriendInvitation(uuid: String): Single<FriendInvitationsInsertModel>

    /**
     * Takes the same event days and time zone inputs as loadUnavailabilities, but an
     * UnavailabilityCheckBody replaces the event id body.
     */
    fun checkUnavailabilities(
        body: UnavailabilityCheckBody,
        eventDays: List<EventDayEntity>,
        timeZone: String
    ): Single<List<Unavailability>>

    /**
     * Same cursor rules as loadNewBralaVoThreads, but the result also carries metadata next to
     * the threads.
     */
    fun loadBralaVoThreads(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        lastId: Long?,
        limit: Int
    ): Single<BralaVoInsertModelWithMeta>

    fun loadBanners(body: LoadBannersDomainBody): Single<List<BannerEntity>>

    fun loadMyTicketReservations(): Single<UserTicketReservations>

    fun loadComponents(eventId: Int): Single<List<ComponentEntity>>

    fun loadPartners(eventId: Int, componentId: Int): Single<PartnersCategoriesWithPartnersAndContactPersonsDB>

    fun loadBravano(body: LoadBravanoBody): Single<BravanoDBInsertModel>

    fun loadUnreadCount(eventId: Int): Single<Int>

    fun deleteAgendaSessionQuestion(body: DeleteAgendaSessionQuestionDomainBody): Single<Boolean>

    fun loadAttendeesFromComponent(body: LoadAttendeesFromComponentBody): Single<PagedUsers>

    /**
     * Loads one session by its id path, yet emits the same insert model type as the calls that
     * load many sessions.
     */
    fun loadAgendaSession(eventId: Int, componentId: Int, sessionId: Int): Single<AgendaSessionInsert>

    fun loadMyAgendaSessionRatings(body: LoadMyAgendaBrileTiaDomainBody): Single<List<AgendaBrileTiaResponseDB>>

    /**
     * pictureId is nullable here and in createBralaVoThread, so a thread can be written without a
     * picture.
     */
    fun updateBralaVoThread(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        message: String,
        pictureId: Int?
    ): Single<BralaVoThreadWithUserAndCommentDB>

    /**
     * An RxJava 2 Single cannot emit null, so the result is wrapped in Optional to allow an empty
     * answer. loadInboxThread, which is keyed by thread id, has no such wrapper.
     */
    fun findInboxThread(userUuids: List<String>): Single<Optional<InboxThreadWithUsersAndMessageDB>>

    fun deleteAgendaSessionTicket(body: DeleteAgendaSessionTicketDomainBody): Single<Boolean>

    fun loadInboxThread(threadId: Int): Single<InboxThreadWithUsersAndMessageDB>

    fun checkInUserByTicketReservation(body: CheckInUserIdentity.TicketReservation): Single<CheckInUserDB>

    fun loadEvents(): Single<List<EventEntity>>

    fun loadUser(uuid: String): Single<FullUserWithFriendFlag>

    /**
     * Messages page by a nullable lastId cursor, while loadInboxThreads pages by a required page
     * number; limit is nullable in both.
     */
    fun loadInboxMessages(threadId: Int, limit: Int?, lastId: Long?): Single<PagedInboxMessagesDB>

    fun rejectFriendInvitation(uuid: String): Single<FriendInvitationsInsertModel>

    fun deleteBralaVoThread(eventId: Int, componentId: Int, channelId: Int, threadId: Int): Single<Boolean>

    fun loadResources(body: LoadResourcesDomainBody): Single<ResourceCategoriesWithResourcesDB>

    fun loadUserTags(uuid: String): Single<List<UserTag>>

    fun loadSocialMediaChannels(eventId: Int, componentId: Int): Single<List<SocialMediaChannel>>

    fun buyAgendaSessionTicket(body: BuyAgendaSessionTicketDomainBody): Single<AgendaSessionTicketWithReservation>

    fun joinEvent(eventId: Int): Single<Boolean>

    fun loadInboxThreads(page: Int, limit: Int?): Single<PagedInboxThreadsDB>

    fun createBralaVoThread(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        message: String,
        pictureId: Int?
    ): Single<BralaVoThreadWithUserAndCommentDB>

    fun updateMyProfile(body: UpdateMyProfileDomainBody): Single<UserWithDetails>

    fun loadBralaVoChannels(eventId: Int, componentId: Int): Single<List<BralaVoChannelDB>>

    /**
     * Starts a thread with its first message. Later messages go through sendInboxMessage, which
     * also needs a threadId.
     */
    fun createInboxThread(message: String, userUuids: List<String>): Single<InboxThreadWithUsersAndMessageDB>

    fun updateMyFriends(body: UpdateMyFriendsBody): Single<PagedUsers>

    fun reschedulePelraVanMeeting(body: ReschedulePelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB>

    fun loadUsers(body: PaginatedUsersBody): Single<PagedUsers>

    /**
     * Same arguments as loadBralaVoComments, but it emits a plain list with no paging wrapper.
     */
    fun loadNewBralaVoComments(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        lastId: Long?,
        limit: Int
    ): Single<List<BralaVoCommentWithUserDB>>

    fun loadBralaVoThread(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int
    ): Single<BralaVoThreadWithUserAndCommentDB>

    fun sendInboxMessage(message: String, uuid: String, threadId: Int): Single<InboxMessageWithUserDB>

    fun deletePelraVanMeeting(body: DeletePelraVanMeetingBody): Single<Boolean>

    fun loadAttendeesFromEvent(body: LoadAttendeesFromEventBody): Single<PagedUsers>

    fun checkOutUser(body: CheckOutUserParams): Single<CheckInUserDB>

    fun loadPrivaRioPhotos(body: LoadPrivaRioPhotosDomainBody): Single<PrivaRioPhotosWithUsersDB>

    fun loadPelraVanMeetingSessions(body: LoadPelraVanMeetingSessionsBody): Single<List<PelraVanMeetingSessionDB>>

    fun reportPhoto(body: ReportPhotoDomainBody): Single<Boolean>

    /**
     * Unlike the BralaVo list calls there is no limit argument; only lastId is passed.
     */
    fun loadSocialMediaNews(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        lastId: Long?
    ): Single<PagedSocialMediaNews>

    fun createAlreNorPost(
        eventId: Int,
        componentId: Int,
        sessionId: Int,
        message: String,
        isAnonymous: Boolean
    ): Single<AlreNorPostWithUser>

    fun loadEventUserTags(body: LoadEventUserTagsDomainBody): Single<List<UserTagGroup>>

    fun createBralaVoComment(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        message: String
    ): Single<BralaVoCommentWithUserDB>

    fun loadInteractiveMaps(body: LoadInteractiveMapsDomainBody): Single<InteractiveMapContent>

    fun loadBrileTia(eventId: Int, componentId: Int, sessionId: Int): Single<BrileTia>

    fun loadPelraVanMeetings(body: LoadPelraVanMeetingsBody): Single<PelraVanMeetingsWithUsersDB>

    fun loadMyProfile(): Single<UserWithDetails>

    fun loadVenues(body: GetVenuesDomainBody): Single<VenuesCategoriesWithVenues>

    fun addPhoto(body: AddPhotoDomainBody): Single<PrivaRioPhotoWithUserDB>

    /**
     * elapsedSeconds and isCompleted are sent together with the answers. The call emits the same
     * result type as loadQuizResult.
     */
    fun sendQuizAnswers(
        eventId: Int,
        componentId: Int,
        quizId: Int,
        answers: List<QuizResponseEntity>,
        elapsedSeconds: Int,
        isCompleted: Boolean
    ): Single<QuizResultEntity>

    fun deletePhoto(body: DeletePhotoDomainBody): Single<Boolean>

    fun rejectPelraVanMeeting(body: RejectPelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB>

    fun loadSpeaker(eventId: Int, componentId: Int, speakerUuid: String): Single<SpeakerWithDetails>

    fun sendFriendInvitation(uuid: String): Single<FriendInvitationsInsertModel>

    fun loadMyAgendaSessions(eventId: Int): Single<AgendaSessionInsert>

    fun updateAlreNorPostIsLikedStatus(
        eventId: Int,
        componentId: Int,
        sessionId: Int,
        postId: Int,
        isLiked: Boolean
    ): Single<Int>

    /**
     * This call has no lastId or limit, so, unlike the BralaVo comment calls, it has no paging
     * arguments at all.
     */
    fun loadAlreNorPosts(eventId: Int, componentId: Int, sessionId: Int): Single<List<AlreNorPostWithUser>>

    /**
     * Needs the whole id path down to commentId plus the new text, and emits the updated comment
     * with its user.
     */
    fun updateBralaVoComment(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        commentId: Int,
        message: String
    ): Single<BralaVoCommentWithUserDB>
}
