/*
 * Adapts the injected QuadeRelApi client to the MeetingRepository and RestDataRepository
 * interfaces by forwarding each override's arguments to one API call, or to one of two calls
 * chosen by a flag or a sealed source type. The response is then mapped through RestModelMapper
 * into database records or domain models. The class holds no state besides _restService and caches
 * nothing, so calls are independent and can come in any order. Methods whose response carries
 * nothing needed map success to a constant true, so a failed request reaches the caller only as a
 * Single error. The few that read a success flag or status code can also emit false or a
 * non-success code.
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
import app.attendee.domain.LoadAttendeesFromEventDomainBody as LoadAttendeesFromComponentBody
import app.attendee.domain.LoadAttendeesFromComponentDomainBody as LoadAttendeesFromEventBody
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
import app.event.components.components as supportedComponentNames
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
 * A wrapper around the current rest service.
 */

class RestApiManager(private val _restService: QuadeRelApi) : MeetingRepository, RestDataRepository {

    /**
     * Uses the "updated" threads endpoint, passing limit and the nullable updatedSince through
     * unchanged. It unwraps only the bralaVoThreads list and maps it with the channelId from the
     * arguments, not from the response. getBralaVoThreadsWithMeta calls the plain threads endpoint
     * and keeps the whole response instead.
     */
    override fun getAgendaItems(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        updatedSince: Long?,
        limit: Int
    ): Single<List<BralaVoThreadWithUserAndCommentDB>> {
        return _restService.getBralaVoThreadsUpdated(eventId, componentId, channelId, updatedSince, limit)
            .map { RestModelMapper.toBralaVoThreads(it.bralaVoThreads, channelId) }
    }

    /**
     * Loads the pending friend invitations and maps them to a FriendInvitationsInsertModel.
     * acceptFriendInvitation, addFriend and declineFriendInvitation in this class go through the
     * same mapper, so every friend-invitation call yields the same model type.
     */
    override fun getProfile(): Single<FriendInvitationsInsertModel> {
        return _restService.getPendingFriendInvitations().map {
            RestModelMapper.toFriendInvitationInsertModel(it)
        }
    }

    /**
     * Loads the survey quizzes of one event component and maps them to quiz-with-questions
     * records; nothing is filtered here.
     */
    override fun getEventSessions(
        eventId: Int,
        componentId: Int
    ): Single<List<QuizWithQuestions>> {
        return _restService.getSurveyQuizzes(eventId, componentId).map {
            RestModelMapper.toQuizWithQuestionsDB(it)
        }
    }

    /**
     * Builds the request body from argument.responses, one AgendaBrileTiaRequestBody per response
     * in the same order, each carrying its rating id, selected answer ids and open answer text. An
     * empty responses list still sends a request with an empty list. The server reply is discarded
     * and success emits true.
     */
    override fun toggleFavourite(argument: SendAgendaBrileTiaDomainBody): Single<Boolean> {
        val requestBody = argument.run {
            AgendaSessionRatingsRequestBody(
                responses.map {
                    AgendaBrileTiaRequestBody(
                        it.agendaBrileTiaId,
                        it.answerIdsResponse,
                        it.openQuestionResponse
                    )
                }
            )
        }

        // The event, agenda component and session ids are passed as separate call arguments; only
        // the answers travel in the body.
        return _restService.submitAgendaSessionRatings(
            argument.eventId,
            argument.agendaComponentId,
            argument.sessionId,
            requestBody
        ).map { true }
    }

    /**
     * Fetches the comments of one thread through the "updated" comments endpoint. The threadId
     * from the arguments is handed to the mapper together with the unwrapped bralaVoComments list.
     * getDiscussionReplies does the same against the plain comments endpoint.
     */
    override fun getAlreNorPosts(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        updatedSince: Long?,
        limit: Int
    ): Single<List<BralaVoCommentWithUserDB>> {
        return _restService.getBralaVoCommentsUpdated(
            eventId,
            componentId,
            channelId,
            threadId,
            updatedSince,
            limit
        ).map { RestModelMapper.toBralaVoComments(it.bralaVoComments, threadId) }
    }

    /**
     * Reads the user's unavailability for argument.eventId. days and eventTimezone are not sent;
     * only the mapper uses them to turn the response into Unavailability rows. Callers must
     * therefore pass the event's day list and timezone string, as postGroupAnswers also requires.
     */
    override fun postFeedbackAnswers(argument: EventIdDomainBody, days: List<EventDayEntity>, eventTimezone: String): Single<List<Unavailability>> {
        return _restService.getUserUnavailability(
            argument.eventId
        ).map { RestModelMapper.toUnavailabilities(it, days, eventTimezone) }
    }

    /**
     * All three password strings are passed as given; no comparison of the new password and its
     * confirmation happens in this method. Success emits true.
     */
    override fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirmation: String): Single<Boolean> {
        return _restService.changePassword(currentPassword, newPassword, newPasswordConfirmation).map { true }
    }

    /**
     * Asks to join the event with the given id. The reply is ignored and success emits true; a
     * refusal reaches the caller only as an error.
     */
    override fun submitFeedback(domainBody: EventIdDomainBody): Single<Boolean> {
        return _restService.requestJoinEvent(domainBody.eventId).map {
            true
        }
    }

    /**
     * Both limit and updatedSince are nullable and forwarded unchanged; the reply is mapped to a
     * flat NotificationDB list. getSpeakerDetails uses the paged notifications endpoint instead.
     */
    override fun getNotifications(
        limit: Int?,
        updatedSince: Long?
    ): Single<List<NotificationDB>> {
        return _restService.getUpdatedNotifications(
            limit,
            updatedSince
        ).map { RestModelMapper.toNotificationsDB(it) }
    }

    /**
     * Email sign-in sends email, password and the gdprAccepted flag. The reply is mapped by
     * toLoginDomain, the same mapper used by the Facebook and LinkedIn sign-ins.
     */
    override fun createBooking(domainBody: LoginWithEmailDomainBody): Single<LoginDomainModel> {
        return _restService.signIn(
            domainBody.email,
            domainBody.password,
            domainBody.gdprAccepted
        ).map { RestModelMapper.toLoginDomain(it) }
    }

    /**
     * Pages through events using eventsLimit and the nullable lastEventId, both passed unchanged.
     * The reply is mapped with toEventDomainList, as in getEventsByFilter.
     */
    override fun getEvents(
        eventsLimit: Int,
        lastEventId: Int?
    ): Single<List<EventDomainModel>> {
        return _restService.getEvents(
            eventsLimit,
            lastEventId
        ).map { RestModelMapper.toEventDomainList(it) }
    }

    /**
     * Loads the users with access to one component, paged by limit and lastAttendeeId. The result
     * is mapped to PagedUsers with the same toPagedUsersDB mapper used by the other attendee and
     * friend list loaders.
     */
    override fun updatePersonalDetails(domainBody: LoadAttendeesFromEventBody): Single<PagedUsers> {
        return _restService.getUsersWithAccess(domainBody.eventId, domainBody.componentId, domainBody.limit, domainBody.lastAttendeeId).map {
            RestModelMapper.toPagedUsersDB(it)
        }
    }

    /**
     * Accepts a meeting: meetingId identifies it, and the agreed time range, place, session and
     * custom place name go in the request body. The one meeting returned is wrapped in listOf so
     * the list mapper can be reused, tagged with argument.type.
     */
    override fun postCheckIn(
        argument: AcceptPelraVanMeetingBody
    ): Single<PelraVanMeetingsWithUsersDB> {
        return _restService.acceptPelraVanMeeting(
            argument.eventId,
            argument.componentId,
            argument.meetingId,
            PelraVanAcceptMeetingRequestBody(
                argument.timeStart,
                argument.timeEnd,
                argument.placeId,
                argument.sessionId,
                argument.customPlaceName
            )
        ).map { RestModelMapper.toPelraVanMeetingsDB(listOf(it), argument.type) }
    }

    /**
     * Searches events by free text and typeId and maps the reply to a SearchEventDomainModel.
     */
    override fun getEventDetails(argument: SearchForEventsDomainBody): Single<SearchEventDomainModel> {
        return _restService.searchEventsByText(
            argument.text,
            argument.typeId
        ).map { RestModelMapper.toSearchEventDomain(it) }
    }

    /**
     * argument.isLiked picks the like or unlike endpoint. Either way the method emits likesCount
     * from the reply, so callers get the server's count after the change rather than a locally
     * adjusted number.
     */
    override fun getBadgeCount(argument: UpdatePhotoIsLikedStatusDomainBody): Single<Int> {
        return if (argument.isLiked) {
            _restService.likePrivaRioPhoto(
                argument.eventId,
                argument.componentId,
                argument.photoId
            ).map { it.likesCount }
        } else {
            _restService.unlikePrivaRioPhoto(
                argument.eventId,
                argument.componentId,
                argument.photoId
            ).map { it.likesCount }
        }
    }

    /**
     * Calls the same getEvent endpoint as getEventSettings; here the reply is mapped to a domain
     * model, there to a database entity.
     */
    override fun getEventById(eventId: Int): Single<EventDomainModel> {
        return _restService.getEvent(eventId).map { RestModelMapper.toDomainEvent(it) }
    }

    /**
     * Loads the speakers of one component, mapped to speaker-with-details records; getSpeaker
     * fetches a single one.
     */
    override fun getDocuments(eventId: Int, componentId: Int): Single<List<SpeakerWithDetails>> {
        return _restService.getSpeakers(eventId, componentId).map { RestModelMapper.toSpeakersWithDetailsDB(it) }
    }

    /**
     * Loads JalveTec categories, passing argument.venuesComponentId as the component id; getVenues
     * also reads a field with that name.
     */
    override fun requestPasswordReset(argument: GetJalveTecDomainBody): Single<JalveTecCategoriesWithJalveTecDB> {
        return _restService.getJalveTecCategories(argument.eventId, argument.venuesComponentId).map {
            RestModelMapper.toJalveTecCategoriesWithJalveTecDB(it)
        }
    }

    /**
     * Checks a user in by uuid and hash. The source type picks the event-level or
     * agenda-session-level endpoint; the agenda branch sends eventId and agendaSessionId but no
     * componentId. Because this when is used as an expression without else, adding a new
     * CheckInUserSourceDomainModel subtype stops it compiling until a branch is added.
     */
    override fun createOrder(domainBody: CheckInUserIdentity.UserUuid): Single<CheckInUserDB> {
        return when (val source = domainBody.source) {
            is CheckInUserSourceDomainModel.Event -> {
                _restService.checkInUser(
                    source.eventId,
                    domainBody.userUuid,
                    CheckInUserRequestBody(domainBody.userHash)
                ).map { RestModelMapper.toUserSummaryDB(it) }
            }
            is CheckInUserSourceDomainModel.AgendaSession -> {
                _restService.checkInAgendaSessionUser(
                    source.eventId,
                    source.agendaSessionId,
                    domainBody.userUuid,
                    CheckInUserRequestBody(domainBody.userHash)
                ).map { RestModelMapper.toUserSummaryDB(it) }
            }
        }
    }

    /**
     * Works in two steps: the available tags are first mapped to user tags, then paired with the
     * caller's localEvents. No events are fetched here, so the result can only cover events
     * already passed in.
     */
    override fun getEventColors(localEvents: List<EventDomainModel>): Single<List<ProfileTagWithEventDomainModel>> {
        return _restService.getAvailableTags().map { RestModelMapper.toUserTags(it) }.map { tags ->
            RestModelMapper.toProfileTagEvents(tags, localEvents)
        }
    }

    /**
     * Submits the attendance data for agendaSessionId as given. The updated sessions are mapped
     * with toAgendaSessionsInsertModel, like getSessionRatings and getMySessions.
     */
    override fun updateAttendance(
        agendaSessionId: Int,
        sessionsAttendances: AttendancesResponse
    ): Single<AgendaSessionInsert> {
        return _restService.submitAgendaSessionAttendances(
            agendaSessionId,
            sessionsAttendances
        ).map { RestModelMapper.toAgendaSessionsInsertModel(it) }
    }

    /**
     * Loads the event's days. eventId is also handed to the mapper, so each EventDayEntity gets it
     * from the argument rather than from the reply.
     */
    override fun postSurveyAnswer(argument: EventIdDomainBody): Single<List<EventDayEntity>> {
        return _restService.getEventDays(argument.eventId).map { RestModelMapper.toEventDaysDB(it, argument.eventId) }
    }

    /**
     * Pages admin user lists by limit and lastUserId, with the endpoint chosen by the source type.
     * Unlike the check-in calls, the agenda-session branch here also sends componentId. Both
     * replies share the same paged mapper.
     */
    override fun loadCheckInUsers(domainBody: LoadCheckInUsersDomainBody): Single<PagedCheckInUsersDB> {
        return when (val source = domainBody.source) {
            is CheckInUserSourceDomainModel.Event -> {
                _restService.getEventAdminUsers(
                    source.eventId,
                    domainBody.limit,
                    domainBody.lastUserId
                ).map { RestModelMapper.toPagedCheckInUsersDB(it) }
            }
            is CheckInUserSourceDomainModel.AgendaSession -> {
                _restService.getAgendaSessionAdminUsers(
                    source.eventId,
                    source.componentId,
                    source.agendaSessionId,
                    domainBody.limit,
                    domainBody.lastUserId
                ).map { RestModelMapper.toPagedCheckInUsersDB(it) }
            }
        }
    }

    /**
     * Loads the responses of one quiz. numberOfAnswers and visibleResults are not sent; they steer
     * the mapper that builds the QuizResultEntity, exactly as in submitQuiz.
     */
    override fun getEventMap(domainBody: GetQuizResultDomainBody, numberOfAnswers: Int): Single<QuizResultEntity> {
        return _restService.getSurveyQuizResponses(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.quizId
        ).map { RestModelMapper.toQuizResult(it, numberOfAnswers, domainBody.visibleResults) }
    }

    /**
     * Deletes the comment named by the five ids. The reply is ignored and success emits true.
     */
    override fun isFavoriteSession(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        commentId: Int
    ): Single<Boolean> {
        return _restService.deleteBralaVoComment(
            eventId,
            componentId,
            channelId,
            threadId,
            commentId
        ).map { true }
    }

    /**
     * isLiked picks the like or unlike endpoint for the thread, and the method emits likesCount
     * from either reply. For example, a thread with 4 likes that is liked should emit the server's
     * new count, 5 in that case.
     */
    override fun updateBralaVoThreadIsLikedStatus(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        isLiked: Boolean
    ): Single<Int> {
        return if (isLiked) {
            _restService.likeBralaVoThread(
                eventId,
                componentId,
                channelId,
                threadId
            ).map(BralaVoThreadLikeResponse::likesCount)
        } else {
            _restService.unlikeBralaVoThread(
                eventId,
                componentId,
                channelId,
                threadId
            ).map(BralaVoThreadLikeResponse::likesCount)
        }
    }

    /**
     * Pins the thread and returns the server's updated copy, mapped with channelId from the
     * arguments.
     */
    override fun pinBralaVoThread(eventId: Int, componentId: Int, channelId: Int, threadId: Int): Single<BralaVoThreadWithUserAndCommentDB> {
        return _restService.pinBralaVoThread(
            eventId,
            componentId,
            channelId,
            threadId
        ).map { RestModelMapper.toBralaVoThreadWithUserAndCommentDB(it, channelId) }
    }

    /**
     * Creates a meeting request. Unlike accept, the body also carries toUserId and message. The
     * created meeting is wrapped in listOf and mapped with argument.type.
     */
    override fun postQuestionnaire(argument: CreatePelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB> {
        return _restService.createPelraVanMeeting(
            argument.eventId,
            argument.componentId,
            PelraVanCreateMeetingRequestBody(
                argument.timeStart,
                argument.timeEnd,
                argument.toUserId,
                argument.placeId,
                argument.sessionId,
                argument.customPlaceName,
                argument.message
            )
        ).map { RestModelMapper.toPelraVanMeetingsDB(listOf(it), argument.type) }
    }

    /**
     * Joins a video call with the user named by toUserUuid inside the given component; success
     * emits true.
     */
    override fun removeAttendee(argument: JoinPelraVanVideoCallBody): Single<Boolean> {
        return _restService.joinPelraVanVideo(
            argument.eventId,
            argument.componentId,
            argument.toUserUuid
        ).map { true }
    }

    /**
     * Uses the paged notifications endpoint with a non-null limit, returning PagedNotificationsDB
     * rather than the flat list from getNotifications.
     */
    override fun getSpeakerDetails(limit: Int, updatedSince: Long?): Single<PagedNotificationsDB> {
        return _restService.getNotifications(limit, updatedSince).map { RestModelMapper.toPagedNotificationsDB(it) }
    }

    /**
     * Asks for suggested meeting availability with toUserId. The mapper uses argument.currentEvent
     * to lay the reply out as days with time slots.
     */
    override fun getChatThreads(argument: GetPelraVanMeetingSemiRideSuggestionBody): Single<List<PelraVanDayWithTimeslotsDomainModel>> {
        return _restService.getPelraVanSuggestedAvailability(
            argument.eventId,
            argument.componentId,
            argument.toUserId
        ).map { RestModelMapper.toMeetingSuggestionsForEvent(it, argument.currentEvent) }
    }

    /**
     * Same request as getEventById, but mapped to the stored EventEntity form.
     */
    override fun getEventSettings(eventId: Int): Single<EventEntity> {
        return _restService.getEvent(eventId).map { RestModelMapper.toDBEvent(it) }
    }

    /**
     * Marks all given notification ids as read in one request body and emits the reply's
     * isSuccess. Unlike the map-to-true calls, this result can be false.
     */
    override fun checkLeaveEligibility(notificationIds: List<Int>): Single<Boolean> {
        return _restService.patchNotificationsIsRead(PatchNotificationsIsReadRequestBody(notificationIds)).map { it.isSuccess }
    }

    /**
     * Signs the user out on the server; success emits true, and the reply body is ignored.
     */
    override fun hasSession(): Single<Boolean> {
        return _restService.signOut().map {
            true
        }
    }

    /**
     * The API takes longitude before latitude, and this call keeps that order; lastEventId is
     * passed for paging. Results use the same mapper as getEvents.
     */
    override fun getEventsByFilter(argument: GetEventsByLocationDomainBody): Single<List<EventDomainModel>> {
        return _restService.getEventsNearby(
            argument.longitude,
            argument.latitude,
            argument.lastEventId
        ).map { RestModelMapper.toEventDomainList(it) }
    }

    /**
     * Loads all agenda sessions of one component as an AgendaSessionInsert.
     */
    override fun getSessionRatings(eventId: Int, componentId: Int): Single<AgendaSessionInsert> {
        return _restService.getAgendaSessions(eventId, componentId).map {
            RestModelMapper.toAgendaSessionsInsertModel(it)
        }
    }

    /**
     * Checks the access code for the event. Success emits true, so a rejected code shows up only
     * as a Single error.
     */
    override fun updateEvent(domainBody: ValidateAccessCodeDomainBody): Single<Boolean> {
        return _restService.checkEventAccessCode(
            domainBody.eventId,
            domainBody.accessCode
        ).map { true }
    }

    /**
     * Registers with email, names and password in the order the API expects, mapping the reply to
     * RegisterDomainModel.
     */
    override fun getPaymentStatus(email: String, firstName: String, lastName: String, password: String): Single<RegisterDomainModel> {
        return _restService.signUp(
            email,
            firstName,
            lastName,
            password
        ).map { RestModelMapper.toRegisterDomain(it) }
    }

    /**
     * Wraps eventIds in one request body and returns the LeaveEventResponse list unmapped; it is
     * the only call here that skips RestModelMapper.
     */
    override fun postLeaveEvents(eventIds: List<Int>): Single<List<LeaveEventResponse>> {
        return _restService.leaveEvents(
            LeaveEventsRequestBody(eventIds)
        )
    }

    /**
     * Accepts the friend invitation from userUUID and returns the updated invitation model.
     */
    override fun getEventByToken(userUUID: String): Single<FriendInvitationsInsertModel> {
        return _restService.acceptFriendInvitation(userUUID).map { RestModelMapper.toFriendInvitationInsertModel(it) }
    }

    /**
     * Converts the domain unavailabilities to the request form, submits them and maps the server's
     * resulting list with days and eventTimezone, the same way postFeedbackAnswers reads it back.
     */
    override fun postGroupAnswers(argument: UnavailabilityCheckBody, days: List<EventDayEntity>, eventTimezone: String): Single<List<Unavailability>> {
        return _restService.submitUserUnavailability(
            argument.eventId,
            RestModelMapper.toUnavailabilityRequest(argument.unavailabilities)
        ).map { RestModelMapper.toUnavailabilities(it, days, eventTimezone) }
    }

    /**
     * Uses the plain threads endpoint and maps the whole reply, not just its thread list, so the
     * paging and meta data are kept alongside the threads.
     */
    override fun getBralaVoThreadsWithMeta(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        updatedSince: Long?,
        limit: Int
    ): Single<BralaVoInsertModelWithMeta> {
        return _restService.getBralaVoThreads(eventId, componentId, channelId, updatedSince, limit)
            .map { RestModelMapper.toBralaVoThreadsWithMeta(it, channelId) }
    }

    /**
     * Joins every event in eventIds in one request and maps the reply to a DeleteEventsDomainBody.
     */
    override fun getEventsByIds(eventIds: List<Int>): Single<DeleteEventsDomainBody> {
        return _restService.joinEvents(AttendEventsRequestBody(eventIds)).map { RestModelMapper.toDeleteEventsDomainBody(it) }
    }

    /**
     * Loads the banners of one component as BannerEntity rows.
     */
    override fun getNewsfeedItems(argument: LoadBannersDomainBody): Single<List<BannerEntity>> {
        return _restService.getBanners(
            argument.eventId,
            argument.componentId
        ).map { RestModelMapper.toDbBanners(it) }
    }

    /**
     * Claims a treasure by its QR code uuid for the event and maps the claimed treasure to a
     * domain model.
     */
    override fun getTreasure(domainBody: ValidateTreasureHuntQrCodeDomainBody): Single<TreasureHuntTreasureDomainModel> {
        return _restService.claimTreasureHuntTreasure(
            domainBody.eventId,
            domainBody.qrCodeUuid
        ).map {
            RestModelMapper.toDomainTresureHuntTreasure(it)
        }
    }

    /**
     * Loads the current user's tickets and reservations.
     */
    override fun getAppConfig(): Single<UserTicketReservations> {
        return _restService.getCurrentUserTickets().map { RestModelMapper.toUserTicketReservationsDB(it) }
    }

    /**
     * Searches friends by query, with limit and maxId as the paging bound. The reply uses the same
     * person-search mapper as the attendee searches.
     */
    override fun getLocation(argument: SearchFriendsBody): Single<SearchResponse> {
        return _restService.searchFriends(
            argument.searchQuery,
            argument.limit,
            argument.maxId
        ).map { RestModelMapper.toPersonSearchResultDomain(it) }
    }

    /**
     * Filtering happens before mapping, so unsupported components never reach toDBComponents.
     * Matching is an exact contains on componentName. For example, if the API returns components
     * named A and B and supportedComponentNames holds only A, one entity is produced.
     */
    override fun getSpeakerList(eventId: Int): Single<List<ComponentEntity>> {
        // Only components the app knows how to show are kept
        return _restService.getComponents(eventId).map {
            it.filter { restComponent -> supportedComponentNames.contains(restComponent.componentName) }
        }.map { RestModelMapper.toDBComponents(it) }
    }

    /**
     * Asks for free places for a meeting with toUserId between startTime and endTime, and maps
     * them to day-with-time-slot suggestions.
     */
    override fun getAttendees(argument: GetPelraVanFreeRideSuggestionsBody): Single<List<PelraVanDayWithTimeslotsDomainModel>> {
        return _restService.getPelraVanFreePlaces(
            argument.eventId,
            argument.componentId,
            argument.toUserId,
            argument.startTime,
            argument.endTime
        ).map { RestModelMapper.toFreeRideSuggestions(it) }
    }

    /**
     * Registers registrationToken through addFirebaseToken; success emits true.
     */
    override fun verifyCode(registrationToken: String): Single<Boolean> {
        return _restService.addFirebaseToken(registrationToken).map { true }
    }

    /**
     * Deletes the attachment and emits the reply's success flag, which can be false.
     */
    override fun updateSettings(domainBody: AttachmentIdDomainBody): Single<Boolean> {
        return _restService.deleteAttachment(domainBody.attachmentId).map { it.success }
    }

    /**
     * Loads partner categories with their partners and contact persons for one component.
     */
    override fun getPollResults(eventId: Int, componentId: Int): Single<PartnersCategoriesWithPartnersAndContactPartnersDB> {
        return _restService.getPartnerCategories(
            eventId,
            componentId
        ).map { RestModelMapper.toPartnersCategoriesWithPartnersAndContactPersonsDB(it) }
    }

    /**
     * Loads bravano data using argument.bravanoComponentId as the component id.
     */
    override fun sendMessage(argument: LoadBravanoBody): Single<BravanoDBInsertModel> {
        return _restService.getBravano(
            argument.eventId,
            argument.bravanoComponentId
        ).map { RestModelMapper.toBravanoDBInsertModel(it) }
    }

    /**
     * Marks the inbox thread as read and emits the reply's status code, not a body. The caller
     * decides from that number whether it worked, since a non-success code is emitted as a value.
     */
    override fun isAttending(threadId: Int): Single<Int> {
        return _restService.markInboxThreadAsRead(threadId).map {
            it.code()
        }
    }

    /**
     * Deletes one agenda session question identified by event, agenda component, session and
     * question ids; success emits true.
     */
    override fun validateCredentials(domainBody: DeleteAgendaSessionQuestionDomainBody): Single<Boolean> {
        return _restService.deleteAlreNorQuestion(
            domainBody.eventId,
            domainBody.agendaComponentId,
            domainBody.agendaSessionId,
            domainBody.agendaSessionQuestionId
        ).map { true }
    }

    /**
     * Pages the attendees of one agenda session by limit and lastAttendeeId, with no component id
     * sent.
     */
    override fun updateSpeakerProfile(domainBody: LoadAttendeesFromAgendaSessionBody): Single<PagedUsers> {
        return _restService.getAgendaSessionAttendees(
            domainBody.eventId,
            domainBody.agendaSessionId,
            domainBody.limit,
            domainBody.lastAttendeeId
        ).map { RestModelMapper.toPagedUsersDB(it) }
    }

    /**
     * The endpoint returns one session. It is wrapped in listOf so the list mapper can build the
     * same AgendaSessionInsert shape as the bulk loaders.
     */
    override fun getAttendanceSummary(eventId: Int, componentId: Int, agendaSessionId: Int): Single<AgendaSessionInsert> {
        return _restService.getAgendaSession(eventId, componentId, agendaSessionId).map {
            RestModelMapper.toAgendaSessionsInsertModel(listOf(it))
        }
    }

    /**
     * Loads the current user's rating answers for one agenda session.
     */
    override fun getContacts(domainBody: LoadMyAgendaBrileTiaDomainBody): Single<List<AgendaBrileTiaResponseDB>> {
        return _restService.getMyAgendaSessionRatings(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.agendaSessionId
        ).map { RestModelMapper.toAgendaBrileTiaResponseDB(it) }
    }

    /**
     * Edits a thread; the method takes message before attachmentId, but the API call receives
     * attachmentId first. attachmentId may be null. The updated thread is mapped with channelId.
     */
    override fun getSurveyResponse(eventId: Int, componentId: Int, channelId: Int, threadId: Int, message: String, attachmentId: Int?): Single<BralaVoThreadWithUserAndCommentDB> {
        return _restService.updateBralaVoThread(
            eventId,
            componentId,
            channelId,
            threadId,
            attachmentId,
            message
        ).map { RestModelMapper.toBralaVoThreadWithUserAndCommentDB(it, channelId) }
    }

    /**
     * Unlike the other methods, this one runs the call itself inside Single.fromCallable, so the
     * request starts only when the Single is subscribed. Any exception from the call becomes a
     * Single error.
     */
    override fun getBatchedUsers(recipientsIds: List<String>): Single<Optional<InboxThreadWithUsersAndMessageDB>> {
        return Single.fromCallable {
            // execute blocks the subscribing thread until the reply arrives, so this Single must
            // be subscribed off the main thread.
            val response = _restService.checkInboxThreads(recipientsIds).execute().body()
            if (response != null) {
                Optional(RestModelMapper.toInboxThreadWithMessageAndUsersDB(response))
            } else {
                // An RxJava 2 Single may not emit null, so a missing body is emitted as an
                // Optional holding null instead of as an error.
                Optional<InboxThreadWithUsersAndMessageDB>(null)
            }
        }
    }

    /**
     * Deletes the current user on the server; success emits true.
     */
    override fun clearCache(): Single<Boolean> {
        return _restService.deleteUser().map { true }
    }

    /**
     * Returns a booked agenda session ticket by event, component, session and ticket ids; success
     * emits true.
     */
    override fun submitVote(domainBody: DeleteAgendaSessionTicketDomainBody): Single<Boolean> {
        return _restService.returnAgendaSessionTicket(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.sessionId,
            domainBody.ticketId
        ).map { true }
    }

    /**
     * Loads one inbox thread with its users and message.
     */
    override fun getInboxThread(threadId: Int): Single<InboxThreadWithUsersAndMessageDB> {
        return _restService.getInboxThread(threadId).map { RestModelMapper.toInboxThreadWithMessageAndUsersDB(it) }
    }

    /**
     * Checks in by ticket reservation rather than by user. Both branches send eventId, the
     * reservation id and a body holding the reservation uuid, and both map the reply with
     * toUserSummaryDB.
     */
    override fun getFeed(domainBody: CheckInUserIdentity.TicketReservation): Single<CheckInUserDB> {
        return when (val source = domainBody.source) {
            is CheckInUserSourceDomainModel.Event -> {
                _restService.checkInTicketReservation(
                    source.eventId,
                    domainBody.ticketReservationId,
                    CheckInUserTicketRequestBody(domainBody.ticketReservationUuid)
                ).map { RestModelMapper.toUserSummaryDB(it) }
            }
            is CheckInUserSourceDomainModel.AgendaSession -> {
                _restService.checkInAgendaSessionTicketReservation(
                    source.eventId,
                    domainBody.ticketReservationId,
                    CheckInUserTicketRequestBody(domainBody.ticketReservationUuid)
                ).map { RestModelMapper.toUserSummaryDB(it) }
            }
        }
    }

    /**
     * Searches all users of an event by query, with limit and maxId for paging.
     */
    override fun getTreasures(argument: SearchAttendeesBody): Single<SearchResponse> {
        return _restService.searchEventUsers(
            argument.eventId,
            argument.searchQuery,
            argument.limit,
            argument.maxId
        ).map { RestModelMapper.toPersonSearchResultDomain(it) }
    }

    /**
     * Loads the current user's events and maps them straight to stored EventEntity rows.
     */
    override fun getMyEvents(): Single<List<EventEntity>> {
        return _restService.getMyEvents().map { RestModelMapper.toDBEventList(it) }
    }

    /**
     * cursor is nullable and passed on unchanged. Only the reply's users list is kept, each mapped
     * separately to a UserDomainModel.
     */
    override fun getPeopleYouMayKnow(eventId: Int, cursor: String?): Single<List<UserDomainModel>> {
        return _restService.getFriendSuggestions(eventId, cursor).map { response ->
            response.users.map { RestModelMapper.toUserDomain(it) }
        }
    }

    /**
     * Reads the user's treasure hunt points and maps them to the list of treasures found.
     */
    override fun getMyTreasureHuntTreasures(domainBody: GetMyTreasureHuntTreasuresDomainBody): Single<List<TreasureHuntTreasureDomainModel>> {
        return _restService.getTreasureHuntUserPoints(
            domainBody.eventId,
            domainBody.componentId
        ).map { RestModelMapper.toDomainTresureHuntTreasures(it) }
    }

    /**
     * Fetches a user by the given id string and maps it to a full user record that includes the
     * friend flag.
     */
    override fun getUserByEmail(userId: String): Single<FullUserWithFriendFlag> {
        return _restService.getUser(userId).map { RestModelMapper.toFullUserWithIsFriend(it) }
    }

    /**
     * Pages messages of a thread by limit and updatedSince. threadId is given to the mapper so
     * each message is tied to it.
     */
    override fun getRoomBookings(
        threadId: Int,
        limit: Int?,
        updatedSince: Long?
    ): Single<PagedInboxMessagesDB> {
        return _restService.getInboxThreadMessages(threadId, limit, updatedSince)
            .map { RestModelMapper.toPagedInboxMessagesDB(it, threadId) }
    }

    /**
     * Facebook sign-in sends the access token and the gdprAccepted flag and shares the login
     * mapper.
     */
    override fun loginUserWithFacebook(domainBody: LoginWithFacebookDomainBody): Single<LoginDomainModel> {
        return _restService.signInWithFacebook(
            domainBody.facebookAccessToken,
            domainBody.gdprAccepted
        ).map { RestModelMapper.toLoginDomain(it) }
    }

    /**
     * Sends a friend request to userUUID and returns the updated invitation model.
     */
    override fun getRegistrationByCode(userUUID: String): Single<FriendInvitationsInsertModel> {
        return _restService.addFriend(userUUID).map { RestModelMapper.toFriendInvitationInsertModel(it) }
    }

    /**
     * Deletes the thread named by the four ids; success emits true.
     */
    override fun isRegistered(eventId: Int, componentId: Int, channelId: Int, threadId: Int): Single<Boolean> {
        return _restService.deleteBralaVoPost(
            eventId,
            componentId,
            channelId,
            threadId
        ).map { true }
    }

    /**
     * Loads resource categories using argument.resourcesComponentId as the component id.
     */
    override fun registerUser(argument: LoadResourcesDomainBody): Single<ResourceCategoriesWithResourcesDB> {
        return _restService.getResourcesCategories(argument.eventId, argument.resourcesComponentId).map {
            RestModelMapper.toResourceCategoriesWithResourcesDB(it)
        }
    }

    /**
     * Removes the friend and maps every user in the returned list with toUserDB.
     */
    override fun getChannelList(userUUID: String): Single<List<UserRecord>> {
        return _restService.removeFriend(userUUID).map { it.map(RestModelMapper::toUserDB) }
    }

    /**
     * Loads the social media channels of one component.
     */
    override fun getNewsItems(
        eventId: Int,
        componentId: Int
    ): Single<List<SocialMediaChannel>> {
        return _restService.getSocialMediaChannels(eventId, componentId).map { RestModelMapper.toSocialMediaChannelDB(it) }
    }

    /**
     * Buys the ticket and returns it together with the new reservation.
     */
    override fun updateVote(domainBody: BuyAgendaSessionTicketDomainBody): Single<AgendaSessionTicketWithReservation> {
        return _restService.buyAgendaSessionTicket(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.sessionId,
            domainBody.ticketId
        ).map { RestModelMapper.toAgendaSessionTicketWithReservationDB(it) }
    }

    /**
     * Deletes one notification and emits the reply's isSuccess, which can be false.
     */
    override fun hasAccess(notificationId: Int): Single<Boolean> {
        return _restService.deleteNotification(notificationId).map { it.isSuccess }
    }

    /**
     * Pages inbox threads by limit and the nullable Int cursor.
     */
    override fun getAccessCode(
        limit: Int,
        cursor: Int?
    ): Single<PagedInboxThreadsDB> {
        return _restService.getInboxThreads(limit, cursor).map { RestModelMapper.toPagedInboxThreadsDB(it) }
    }

    /**
     * Creates a thread in the channel; as in getSurveyResponse, attachmentId goes to the API
     * before message and may be null.
     */
    override fun getSessionTicket(eventId: Int, componentId: Int, channelId: Int, message: String, attachmentId: Int?): Single<BralaVoThreadWithUserAndCommentDB> {
        return _restService.createBralaVoThread(
            eventId,
            componentId,
            channelId,
            attachmentId,
            message
        ).map { RestModelMapper.toBralaVoThreadWithUserAndCommentDB(it, channelId) }
    }

    /**
     * Calls the initialize endpoint and maps the reply to a list of EventListDomainModel.
     */
    override fun initialize(): Single<List<EventListDomainModel>> {
        return _restService.initialize().map { RestModelMapper.toEventsDomain(it) }
    }

    /**
     * The request body is built from both the user fields and userTags. The reply is mapped with
     * toUserWithDetails, as in getMyProfile.
     */
    override fun uploadAvatar(domainBody: UpdateMyProfileDomainBody): Single<UserWithDetails> {
        return _restService.updateCurrentUser(
            RestModelMapper.toUpdateMyProfileRequestBody(domainBody.user, domainBody.userTags)
        ).map { RestModelMapper.toUserWithDetails(it) }
    }

    /**
     * Loads channels; componentId is given to the mapper so each BralaVoChannelDB records it.
     */
    override fun getNetworkingTables(eventId: Int, componentId: Int): Single<List<BralaVoChannelDB>> {
        return _restService.getBralaVoChannels(
            eventId,
            componentId
        ).map { RestModelMapper.toBralaVoChannelDB(it, componentId) }
    }

    /**
     * Creates a new inbox thread with the first message and all recipient ids in one body.
     */
    override fun getProfilesByNames(message: String, recipientsIds: List<String>): Single<InboxThreadWithUsersAndMessageDB> {
        return _restService.createInboxThread(CreateInboxThreadBody(message, recipientsIds)).map {
            RestModelMapper.toInboxThreadWithMessageAndUsersDB(it)
        }
    }

    /**
     * Fetches friends changed since lastUpdateTimestamp as PagedUsers.
     */
    override fun updateAgendaItem(argument: UpdateMyFriendsBody): Single<PagedUsers> {
        return _restService.getUpdatedFriends(argument.lastUpdateTimestamp).map { RestModelMapper.toPagedUsersDB(it) }
    }

    /**
     * Reschedules a meeting; the body matches the accept body plus a message. The single reply is
     * wrapped in listOf and mapped with argument.type.
     */
    override fun postAttendance(argument: ReschedulePelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB> {
        return _restService.reschedulePelraVanMeeting(
            argument.eventId,
            argument.componentId,
            argument.meetingId,
            PelraVanRescheduleMeetingRequestBody(
                argument.timeStart,
                argument.timeEnd,
                argument.placeId,
                argument.sessionId,
                argument.customPlaceName,
                argument.message
            )
        ).map { RestModelMapper.toPelraVanMeetingsDB(listOf(it), argument.type) }
    }

    /**
     * Pages the friend list by limit and lastFriendId.
     */
    override fun updateAgendaEntry(argument: PaginatedUsersBody): Single<PagedUsers> {
        return _restService.getFriends(argument.limit, argument.lastFriendId).map { RestModelMapper.toPagedUsersDB(it) }
    }

    /**
     * Same mapping as getAlreNorPosts, but against the plain comments endpoint rather than the
     * "updated" one.
     */
    override fun getDiscussionReplies(
        eventId: Int,
        componentId: Int,
        channelId: Int,
        threadId: Int,
        updatedSince: Long?,
        limit: Int
    ): Single<List<BralaVoCommentWithUserDB>> {
        return _restService.getBralaVoComments(
            eventId,
            componentId,
            channelId,
            threadId,
            updatedSince,
            limit
        ).map { RestModelMapper.toBralaVoComments(it.bralaVoComments, threadId) }
    }

    /**
     * Loads one thread by its ids, mapped with channelId from the arguments.
     */
    override fun getBrileTia(eventId: Int, componentId: Int, channelId: Int, threadId: Int): Single<BralaVoThreadWithUserAndCommentDB> {
        return _restService.getBralaVoThread(
            eventId,
            componentId,
            channelId,
            threadId
        ).map { RestModelMapper.toBralaVoThreadWithUserAndCommentDB(it, channelId) }
    }

    /**
     * Replies in an inbox thread. Here attachmentId is a nullable String, not the Int used by the
     * thread calls. threadId is given to the mapper.
     */
    override fun getContactStatus(message: String, attachmentId: String?, threadId: Int): Single<InboxMessageWithUserDB> {
        return _restService.replyToInboxThread(
            threadId,
            message,
            attachmentId
        ).map { RestModelMapper.toInboxMessageWithUserDB(it, threadId) }
    }

    /**
     * Deletes a meeting by event, component and meeting id; success emits true.
     */
    override fun postRating(argument: DeletePelraVanMeetingBody): Single<Boolean> {
        return _restService.deletePelraVanMeeting(
            argument.eventId,
            argument.componentId,
            argument.meetingId
        ).map { true }
    }

    /**
     * Pages all users of an event by limit and lastAttendeeId; no component id is sent.
     */
    override fun updatePersonalInfo(domainBody: LoadAttendeesFromComponentBody): Single<PagedUsers> {
        return _restService.getEventUsers(domainBody.eventId, domainBody.limit, domainBody.lastAttendeeId).map { RestModelMapper.toPagedUsersDB(it) }
    }

    /**
     * Asks for a new password for argument.email and emits the reply's success flag.
     */
    override fun uploadFile(argument: RemindPasswordParams): Single<Boolean> {
        return _restService.generateNewPassword(argument.email).map { it.success }
    }

    /**
     * The when yields a Single from either checkout endpoint, and one map after it converts both.
     * Both endpoints must keep returning the same response type for this to compile.
     */
    override fun createPayment(domainBody: CheckOutUserParams): Single<CheckInUserDB> {
        return when (val source = domainBody.source) {
            is CheckInUserSourceDomainModel.Event -> _restService.checkOutUser(
                source.eventId,
                domainBody.userUuid,
                CheckOutUserRequestBody(
                    domainBody.userHash
                )
            )

            is CheckInUserSourceDomainModel.AgendaSession ->
                _restService.checkOutAgendaSessionUser(
                    source.eventId,
                    source.agendaSessionId,
                    domainBody.userUuid,
                    CheckOutUserRequestBody(
                        domainBody.userHash
                    )
                )
        }.map { RestModelMapper.toUserSummaryDB(it) }
    }

    /**
     * Loads the photos of one component; componentId is given to the mapper, not read from the
     * reply.
     */
    override fun postSessionAnswers(argument: LoadPrivaRioPhotosDomainBody): Single<PrivaRioPhotosWithUsersDB> {
        return _restService.getPrivaRioPhotos(argument.eventId, argument.componentId).map {
            RestModelMapper.toPrivaRioPhotosWithUsersDB(it, argument.componentId)
        }
    }

    /**
     * Calls getPelraVanMeetings and maps the reply to meeting-session records tied to
     * argument.eventId.
     */
    override fun getMeetingSessions(argument: LoadPelraVanMeetingSessionsBody): Single<List<PelraVanMeetingSessionDB>> {
        return _restService.getPelraVanMeetings(argument.eventId, argument.componentId).map {
            RestModelMapper.toPelraVanMeetingSessionsDB(it, argument.eventId)
        }
    }

    /**
     * Reports a photo by event, component and photo id; success emits true.
     */
    override fun cancelBooking(argument: ReportPhotoDomainBody): Single<Boolean> {
        return _restService.reportPrivaRioPhoto(
            argument.eventId,
            argument.componentId,
            argument.photoId
        ).map { true }
    }

    /**
     * LinkedIn sign-in sends the access token and the gdprAccepted flag and shares the login
     * mapper.
     */
    override fun sendNotification(domainBody: LoginWithLinkedInDomainBody): Single<LoginDomainModel> {
        return _restService.signInWithLinkedIn(
            domainBody.linkedInAccessToken,
            domainBody.gdprAccepted
        ).map { RestModelMapper.toLoginDomain(it) }
    }

    /**
     * BasicSearchRequest searches event users with domainBody.id in the event id position.
     * PagedSearchRequest searches agenda session admin users and also sends offset and pageSize.
     * Both keep only the users list, mapped one by one.
     */
    override fun getUsersByQuery(domainBody: SearchRequest): Single<List<UserDomainModel>> {
        return when (domainBody) {
            is SearchRequest.BasicSearchRequest -> {
                _restService.searchEventUsers(
                    domainBody.id,
                    domainBody.searchQuery,
                    domainBody.limit,
                    domainBody.cursor
                ).map { it.users.map(RestModelMapper::toUserDomain) }
            }

            is SearchRequest.PagedSearchRequest -> {
                _restService.searchAgendaSessionAdminUsers(
                    domainBody.id,
                    domainBody.offset,
                    domainBody.pageSize,
                    domainBody.searchQuery,
                    domainBody.limit,
                    domainBody.cursor
                ).map { it.users.map(RestModelMapper::toUserDomain) }
            }
        }
    }

    /**
     * Pages social media news of one component by limit and updatedSince.
     */
    override fun getEventMembers(
        eventId: Int,
        componentId: Int,
        limit: Int,
        updatedSince: Long?
    ): Single<PagedSocialMediaNews> {
        return _restService.getSocialMediaList(
            eventId,
            componentId,
            limit,
            updatedSince
        ).map { RestModelMapper.toPagedSocialMediaNewsDB(it) }
    }

    /**
     * Posts a question to the agenda session with the anonymous flag in the body, returning the
     * created post with its user.
     */
    override fun getSessionRequests(eventId: Int, componentId: Int, agendaSessionId: Int, question: String, isAnonymous: Boolean): Single<AlreNorPostWithUser> {
        return _restService.postAlreNorQuestion(
            eventId,
            componentId,
            agendaSessionId,
            SendDiscussionQuestionBody(question, isAnonymous)
        ).map { RestModelMapper.toAlreNorPostWithUserDB(it) }
    }

    /**
     * Loads the users behind each profile tag of the event.
     */
    override fun getUserTags(domainBody: LoadEventUserTagsDomainBody): Single<List<UserTag>> {
        return _restService.getProfileTagUsers(
            domainBody.eventId
        ).map { RestModelMapper.toUserTagsDB(it) }
    }

    /**
     * Adds a comment to the thread and returns it mapped with the threadId from the arguments.
     */
    override fun getGroupDetails(eventId: Int, componentId: Int, channelId: Int, threadId: Int, message: String): Single<BralaVoCommentWithUserDB> {
        return _restService.addBralaVoComment(
            eventId,
            componentId,
            channelId,
            threadId,
            message
        ).map { RestModelMapper.toBralaVoCommentWithUserDB(it, threadId) }
    }

    /**
     * Loads the interactive maps of one component and maps them into one InteractiveMapContent
     * package.
     */
    override fun getMapContent(argument: GetInteractiveMapDomainBody): Single<InteractiveMapContent> {
        return _restService.getInteractiveMaps(argument.eventId, argument.componentId).map { RestModelMapper.toInteractiveMapDBModelsPackage(it) }
    }

    /**
     * Loads the treasure hunt leaderboard rows of one component.
     */
    override fun getTreasureHuntLeaderboard(domainBody: GetTreasureHuntLeaderBoardDomainBody): Single<List<TreasureHuntLeaderBoardEntryDomainModel>> {
        return _restService.getTreasureHuntLeaderboard(
            domainBody.eventId,
            domainBody.componentId
        ).map { RestModelMapper.toTreasureHuntLeaderBoardRow(it) }
    }

    /**
     * Loads the rating definition of one session; sessionId is given to the mapper, not taken from
     * the reply.
     */
    override fun getRatingForSession(eventId: Int, componentId: Int, sessionId: Int): Single<BrileTia> {
        return _restService.getAgendaBrileTia(
            eventId,
            componentId,
            sessionId
        ).map { RestModelMapper.toBrileTiaDB(it, sessionId) }
    }

    /**
     * Joins a video with argument.token; success emits true.
     */
    override fun joinVideoCall(argument: JoinVideoDomainBody): Single<Boolean> {
        return _restService.joinVideo(
            argument.token
        ).map { true }
    }

    /**
     * Merges the outgoing and incoming invitations into one list with outgoing first. For example,
     * 2 outgoing and 3 incoming with one whose status is exactly "declined" yields 4 meetings. The
     * comparison is case-sensitive, so only that exact status is dropped.
     */
    override fun getMeetings(argument: LoadPelraVanMeetingsBody): Single<PelraVanMeetingsWithUsersDB> {
        return _restService.getPelraVanInvitations(
            argument.eventId,
            argument.componentId
        ).map {
            // A mutable list is used so both groups can be appended in order before the single
            // mapper call.
            val meetings = mutableListOf<PelraVanMeetingResponse>()
            meetings.addAll(it.outgoing)
            // Declined incoming invitations are left out
            meetings.addAll(it.ingoing.filter { meeting -> meeting.status != "declined" })
            RestModelMapper.toPelraVanMeetingsDB(meetings, argument.pelraVanType)
        }
    }

    /**
     * Loads the current user with details, the same shape uploadAvatar returns.
     */
    override fun getMyProfile(): Single<UserWithDetails> {
        return _restService.getCurrentUser().map { RestModelMapper.toUserWithDetails(it) }
    }

    /**
     * Loads venue categories with their venues using argument.venuesComponentId.
     */
    override fun getVenues(argument: GetVenuesDomainBody): Single<VenuesCategoriesWithVenues> {
        return _restService.getVenuesCategories(argument.eventId, argument.venuesComponentId).map { RestModelMapper.toVenuesCategoriesWithVenuesDB(it) }
    }

    /**
     * Sends only an attachment id, no file bytes; uploadAttachment is the method in this class
     * that sends bytes. componentId is given to the mapper.
     */
    override fun addPrivaRio(argument: AddPhotoDomainBody): Single<PrivaRioPhotoWithUserDB> {
        return _restService.uploadPrivaRioPhoto(
            argument.eventId,
            argument.componentId,
            argument.attachmentId
        ).map { RestModelMapper.toPrivaRioPhotoWithUserDB(it, argument.componentId) }
    }

    /**
     * quizResponses are converted into the request body. numberOfAnswers and visibleResults are
     * used only to map the reply, exactly as in getEventMap.
     */
    override fun submitQuiz(eventId: Int, componentId: Int, quizId: Int, quizResponses: List<QuizResponseEntity>, numberOfAnswers: Int, visibleResults: Boolean): Single<QuizResultEntity> {
        return _restService.submitSurveyQuizResponses(
            eventId,
            componentId,
            quizId,
            RestModelMapper.toQuizResponsesRequestBody(quizResponses)
        ).map { RestModelMapper.toQuizResult(it, numberOfAnswers, visibleResults) }
    }

    /**
     * Deletes a photo by event, component and photo id; success emits true.
     */
    override fun deletePrivaRio(argument: DeletePhotoDomainBody): Single<Boolean> {
        return _restService.deletePrivaRioPhoto(
            argument.eventId,
            argument.componentId,
            argument.photoId
        ).map { true }
    }

    /**
     * argument.sessionId must be set. The !! throws a NullPointerException in the calling thread
     * before any Single is returned.
     */
    override fun getSettingsCollection(argument: SearchAttendeesBody): Single<SearchResponse> {
        return _restService.searchAgendaSessionAttendees(
            argument.eventId,
            argument.sessionId!!,
            argument.searchQuery,
            argument.limit,
            argument.maxId
        ).map { RestModelMapper.toPersonSearchResultDomain(it) }
    }

    /**
     * Declines a meeting; the updated meeting is wrapped in listOf and mapped with argument.type.
     */
    override fun rejectPelraVanMeeting(argument: RejectPelraVanMeetingBody): Single<PelraVanMeetingsWithUsersDB> {
        return _restService.declinePelraVanMeeting(
            argument.eventId,
            argument.componentId,
            argument.meetingId
        ).map { RestModelMapper.toPelraVanMeetingsDB(listOf(it), argument.type) }
    }

    /**
     * speakerId is converted with toInt before the call. A non-numeric id throws
     * NumberFormatException in the caller's thread instead of becoming a Single error.
     */
    override fun getSpeaker(eventId: Int, componentId: Int, speakerId: String): Single<SpeakerWithDetails> {
        return _restService.getSpeaker(eventId, componentId, speakerId.toInt()).map { RestModelMapper.toSpeakerWithDetailsDB(it) }
    }

    /**
     * Declines the friend invitation from userUUID and returns the updated invitation model.
     */
    override fun cancelInvitation(userUUID: String): Single<FriendInvitationsInsertModel> {
        return _restService.declineFriendInvitation(userUUID).map { RestModelMapper.toFriendInvitationInsertModel(it) }
    }

    /**
     * Sends the whole byte array from memory as one multipart field named "file" with the fixed
     * file name "file.jpg" and no media type, whatever the bytes hold.
     */
    override fun uploadAttachment(byteArray: ByteArray): Single<AttachmentDomainModel> {
        val body = MultipartBody.Part.createFormData("file", "file.jpg", RequestBody.create(null, byteArray))
        return _restService.uploadAttachment(body).map { RestModelMapper.toAttachmentDomain(it) }
    }

    /**
     * Loads the current user's agenda sessions for the event.
     */
    override fun getMySessions(eventId: Int): Single<AgendaSessionInsert> {
        return _restService.getMyAgendaSessions(eventId).map { RestModelMapper.toAgendaSessionsInsertModel(it) }
    }

    /**
     * isLiked picks the like or unlike endpoint, and the method emits the rating field from either
     * reply rather than a likes count.
     */
    override fun updateAlreNorPostIsLikedStatus(
        eventId: Int,
        componentId: Int,
        agendaSessionId: Int,
        postId: Int,
        isLiked: Boolean
    ): Single<Int> {
        return if (isLiked) {
            _restService.likeAlreNorPost(
                eventId,
                componentId,
                agendaSessionId,
                postId
            ).map(AlreNorPostRatingResponse::rating)
        } else {
            _restService.unlikeAlreNorPost(
                eventId,
                componentId,
                agendaSessionId,
                postId
            ).map(AlreNorPostRatingResponse::rating)
        }
    }

    /**
     * Loads all questions of one agenda session with their users.
     */
    override fun loadAlreNorPosts(eventId: Int, componentId: Int, agendaSessionId: Int): Single<List<AlreNorPostWithUser>> {
        return _restService.getAlreNorQuestions(eventId, componentId, agendaSessionId).map {
            RestModelMapper.toAlreNorPostWithUserListDB(it)
        }
    }

    /**
     * Searches the users with access to one component, with limit and maxId for paging.
     */
    override fun postNotes(argument: SearchComponentAttendeesBody): Single<SearchResponse> {
        return _restService.searchUsersWithAccess(
            argument.eventId,
            argument.componentId,
            argument.searchQuery,
            argument.limit,
            argument.maxId
        ).map { RestModelMapper.toPersonSearchResultDomain(it) }
    }

    /**
     * Edits a comment's message and returns it mapped with threadId from the arguments.
     */
    override fun editBralaVoComment(eventId: Int, componentId: Int, channelId: Int, threadId: Int, commentId: Int, message: String): Single<BralaVoCommentWithUserDB> {
        return _restService.updateBralaVoComment(
            eventId,
            componentId,
            channelId,
            threadId,
            commentId,
            message
        ).map { RestModelMapper.toBralaVoCommentWithUserDB(it, threadId) }
    }

    /**
     * Loads the components the current user shares with userUuid in the event.
     */
    override fun getCommonComponents(domainBody: GetCommonComponentListDomainBody): Single<List<ComponentDomainModel>> {
        return _restService.getSimilarUsersComponents(domainBody.eventId, domainBody.userUuid).map {
            RestModelMapper.toDomainComponent(it)
        }
    }

}
