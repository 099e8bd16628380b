/*
 * Declares the HTTP endpoints of one REST backend as a single Retrofit service interface, so that
 * each Kotlin method becomes one request. The HTTP verb and relative path come from each method's
 * annotations. Parameters become path segments, query pairs, form fields, headers or a serialized
 * body. Most methods return an RxJava Single that makes the call when subscribed and emits the
 * parsed response. Path placeholders are built from the companion constants through string
 * templates, so a placeholder in a path and the name in its @Path annotation always match.
 */
package app.rest.api

import com.quaderel.data.rest.model.admin.body.CheckInUserRequestBody
import com.quaderel.data.rest.model.admin.body.CheckInUserTicketRequestBody
import com.quaderel.data.rest.model.admin.body.CheckOutUserRequestBody
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import com.quaderel.data.rest.model.agenda.AttendancesResponse
import com.quaderel.data.rest.model.agenda.SendDiscussionQuestionBody
import com.quaderel.data.rest.model.agenda.AlreNorPostRatingResponse
import com.quaderel.data.rest.model.agenda.AlreNorPostResponse
import com.quaderel.data.rest.model.agenda.BrileTiaResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionRatingsRequestBody
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.attendees.AttendEventResponse
import com.quaderel.data.rest.model.attendees.AttendEventsRequestBody
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.data.rest.model.jalvetec.JalveTecCategoryResponse
import com.quaderel.data.rest.model.auth.IsSuccessResponse
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.auth.RegisterResponse
import com.quaderel.data.rest.model.banner.BannerResponse
import com.quaderel.data.rest.model.pelravan.PelraVanAcceptMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanCreateMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanInvitationsResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionsResponse
import com.quaderel.data.rest.model.pelravan.PelraVanRescheduleMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.MeetingSessionResponse
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.data.rest.model.event.InitResponse
import com.quaderel.data.rest.model.event.LeaveEventResponse
import com.quaderel.data.rest.model.event.LeaveEventsRequestBody
import com.quaderel.data.rest.model.event.SearchEventsResponse
import com.quaderel.data.rest.model.bravano.ExhibitorResponse
import com.quaderel.data.rest.model.bralavo.BralaVoChannelResponse
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse
import com.quaderel.data.rest.model.bralavo.BralaVoCommentsWithMetaResponse
import com.quaderel.data.rest.model.bralavo.BralaVoDeleteCommentResponse
import com.quaderel.data.rest.model.bralavo.BralaVoDeletePostResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadLikeResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadsWithMetaResponse
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import com.quaderel.data.rest.model.inbox.CreateInboxThreadBody
import com.quaderel.data.rest.model.inbox.InboxMessageResponse
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse
import com.quaderel.data.rest.model.interactivemaps.InteractiveMapResponse
import com.quaderel.data.rest.model.notification.DeleteNotificationResponse
import com.quaderel.data.rest.model.notification.NotificationsResponse
import com.quaderel.data.rest.model.notification.PatchNotificationsIsReadRequestBody
import com.quaderel.data.rest.model.notification.PatchNotificationsResponse
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse
import com.quaderel.data.rest.model.privario.PrivaRioLikeResponse
import com.quaderel.data.rest.model.privario.PrivaRioResponse
import com.quaderel.data.rest.model.quiz.QuizResponse
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.data.rest.model.quiz.SubmitQuizRequestBody
import com.quaderel.data.rest.model.resources.ResourcesCategoryResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaChannelResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import com.quaderel.data.rest.model.tickets.UserTicketReservationsResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import com.quaderel.data.rest.model.user.DeleteUserResponse
import com.quaderel.data.rest.model.user.UpdateUserBody
import com.quaderel.data.rest.model.user.UserResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations; nothing here holds state. A Single<T>
 * result fails with an HTTP error on any non-2xx status. A Single<Response<T>> result emits the
 * raw response for every status, so its caller must check isSuccessful itself. Either kind of
 * Single fails on network or parsing errors.
 */
interface QuadeRelApi {

    @FormUrlEncoded
    @POST("sign_in")
    fun signIn(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("gdpr") gdprAccepted: Boolean?
    ): Single<LoginResponse>

    /**
     * The four fields are non-null, so each request always carries all of them, form-encoded in
     * the body.
     */
    @FormUrlEncoded
    @POST("sign_up")
    fun signUp(
        @Field("email") email: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("password") password: String
    ): Single<RegisterResponse>

    /**
     * The provider token is sent as the token field. The nullable gdpr flag follows the same rule
     * as in signIn: it is omitted when null.
     */
    @FormUrlEncoded
    @POST("sign_in_facebook")
    fun signInWithFacebook(
        @Field("token") facebookToken: String,
        @Field("gdpr") gdprAccepted: Boolean?
    ): Single<LoginResponse>

    /**
     * Same request shape as signInWithFacebook, posted to a different path, with the same
     * LoginResponse result type.
     */
    @FormUrlEncoded
    @POST("sign_in_linked_in")
    fun signInWithLinkedIn(
        @Field("token") linkedInToken: String,
        @Field("gdpr") gdprAccepted: Boolean?
    ): Single<LoginResponse>

    /**
     * This is a DELETE with no parameters, so the request is identified only by whatever
     * credentials the Retrofit client attaches to every call.
     */
    @DELETE("sign_out")
    fun signOut(): Single<IsSuccessResponse>

    /**
     * Posts the push registration token as a single form field named firebase_token.
     */
    @FormUrlEncoded
    @POST("user/add_firebase_token")
    fun addFirebaseToken(
        @Field("firebase_token") registrationToken: String
    ): Single<IsSuccessResponse>

    /**
     * Although this is a POST, the email travels in the query string, percent-encoded, and
     * Retrofit sends an empty request body.
     */
    @POST("user/recovery_account/generate_new_password")
    fun generateNewPassword(@Query("email") email: String): Single<IsSuccessResponse>

    /**
     * The response is parsed as a list, so a reply shaped as a single JSON object fails the Single
     * with a parse error.
     */
    @GET("init")
    fun initialize(): Single<List<InitResponse>>

    @Multipart
    @POST("attachments")
    fun uploadAttachment(@Part filePart: MultipartBody.Part): Single<AttachmentResponse>

    /**
     * The integer id fills {attachment_id}. The path spells that name out directly, so the two
     * strings must be changed together.
     */
    @DELETE("attachments/{attachment_id}")
    fun deleteAttachment(@Path("attachment_id") attachmentId: Int): Single<IsSuccessResponse>

    /**
     * The literal {user_identity_token} equals PATH_USER_IDENTITY_TOKEN, which is why this binding
     * works. Retrofit percent-encodes the value, so a slash in the token becomes %2F and cannot
     * add a path segment.
     */
    @GET("user/{user_identity_token}")
    fun getUser(@Path(PATH_USER_IDENTITY_TOKEN) userId: String): Single<UserResponse>

    @GET("current_user")
    fun getCurrentUser(): Single<UserResponse>

    /**
     * The body is serialized by whatever converter the Retrofit instance was built with, and the
     * updated user comes back in the same form as getCurrentUser.
     */
    @PUT("current_user")
    fun updateCurrentUser(@Body user: UpdateUserBody): Single<UserResponse>

    @GET("current_user/available_tags")
    fun getAvailableTags(): Single<List<ProfileTagResponse>>

    /**
     * Takes no id, so the request targets the current user only.
     */
    @DELETE("user")
    fun deleteUser(): Single<DeleteUserResponse>

    /**
     * All three values go as form fields. The server receives the confirmation separately from the
     * new password; this call does not compare them.
     */
    @FormUrlEncoded
    @PUT("user/change_password")
    fun changePassword(
        @Field("current_password") currentPassword: String,
        @Field("password") newPassword: String,
        @Field("password_confirmation") newPasswordConfirmation: String
    ): Single<IsSuccessResponse>

    /**
     * Null nextPageEventId omits max_id. For example, typeId 3 with null requests
     * events?type_id=3, and with 42 it requests events?type_id=3&max_id=42.
     */
    @GET("events")
    fun getEvents(
        @Query("type_id") typeId: Int,
        @Query("max_id") nextPageEventId: Int?
    ): Single<EventListResponse>

    /**
     * Shares the events path with getEvents but filters by position instead of type. The Doubles
     * are written with their toString form, so 52.23 is sent as latitude=52.23.
     */
    @GET("events")
    fun getEventsNearby(
        @Query("longitude") lon: Double,
        @Query("latitude") lat: Double,
        @Query("max_id") nextPageEventId: Int?
    ): Single<EventListResponse>

    @GET("my_events")
    fun getMyEvents(): Single<List<EventResponse>>

    /**
     * A null typeId drops type_id, so the search then runs over the text alone.
     */
    @GET("events/text")
    fun searchEventsByText(@Query("text") phrase: String, @Query("type_id") typeId: Int?): Single<SearchEventsResponse>

    /**
     * Despite the parameter name, the ids travel as the serialized AttendEventsRequestBody, and
     * one AttendEventResponse per entry is expected back as a list.
     */
    @POST("events/join")
    fun joinEvents(@Body eventIds: AttendEventsRequestBody): Single<List<AttendEventResponse>>

    @HTTP(method = "DELETE", path = "events/leave", hasBody = true)
    fun leaveEvents(@Body leaveEventsRequestBody: LeaveEventsRequestBody): Single<List<LeaveEventResponse>>

    /**
     * {$PATH_EVENT_ID} is a Kotlin string template that expands at compile time to {event_id}. A
     * constant is required because annotation arguments must be compile-time constants.
     */
    @GET("events/{$PATH_EVENT_ID}")
    fun getEvent(@Path(PATH_EVENT_ID) eventId: Int): Single<EventResponse>

    /**
     * The components list is parsed into RestComponent items. The same type is returned by
     * getSimilarUsersComponents.
     */
    @GET("events/{$PATH_EVENT_ID}/components")
    fun getComponents(@Path(PATH_EVENT_ID) eventId: Int): Single<List<RestComponent>>

    /**
     * PATH_USER_IDENTITY_TOKEN is used here as a query key, not as a path placeholder, producing
     * ...?user_identity_token=<uuid>.
     */
    @GET("events/{$PATH_EVENT_ID}/components/users_similar_components")
    fun getSimilarUsersComponents(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Query(PATH_USER_IDENTITY_TOKEN) userUuid: String
    ): Single<List<RestComponent>>

    /**
     * limit is always sent. max_id is sent only when lastAttendeeId is non-null, and here it is a
     * String, unlike the Int cursor used by getEvents.
     */
    @GET("events/{$PATH_EVENT_ID}/users")
    fun getEventUsers(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Query("limit") limit: Int,
        @Query("max_id") lastAttendeeId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * Both limit and max_id are nullable here, so a call with only a search phrase sends just
     * search=<phrase>.
     */
    @GET("events/{$PATH_EVENT_ID}/users/search")
    fun searchEventUsers(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int?,
        @Query("max_id") lastId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * Same paging parameters as getEventUsers, but under the users/admin sub-path.
     */
    @GET("events/{$PATH_EVENT_ID}/users/admin")
    fun getEventAdminUsers(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Query("limit") limit: Int,
        @Query("max_id") maxId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * Unlike the other user listings, maxId is non-null here, so max_id is always present in the
     * query, and callers must supply a value even for their first request.
     */
    @GET("events/{$PATH_EVENT_ID}/users/admin/search")
    fun searchEventAdminUsers(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int,
        @Query("max_id") maxId: String
    ): Single<PaginatedUsersResponse>

    /**
     * Banners are fetched per component, so the same event can return different banners for
     * different component ids.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/banners")
    fun getBanners(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<BannerResponse>>

    /**
     * Returns tags together with their users for one event. The type is the same
     * ProfileTagResponse that getAvailableTags returns for the current user.
     */
    @GET("events/{$PATH_EVENT_ID}/tags/tag_users")
    fun getProfileTagUsers(@Path(PATH_EVENT_ID) eventId: Int): Single<List<ProfileTagResponse>>

    /**
     * This path uses its own placeholder name, bralavo_component_id, and not component_id. The
     * Path annotation value must stay equal to the placeholder or Retrofit rejects the method when
     * the service is created.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_FEED_WALL_COMPONENT_ID}/feed_wall")
    fun getBralaVoChannels(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_FEED_WALL_COMPONENT_ID) bralaVoComponentId: Int
    ): Single<List<BralaVoChannelResponse>>

    /**
     * timestamp is omitted when null, and limit is always sent; the returned wrapper carries the
     * threads together with their meta information.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/threads")
    fun getBralaVoThreads(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Query("timestamp") createdAtTimestamp: Long?,
        @Query("limit") pageSize: Int
    ): Single<BralaVoThreadsWithMetaResponse>

    /**
     * Same parameters as getBralaVoThreads. The timestamp is read against update time instead of
     * creation time, on the threads/update sub-path.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/threads/update")
    fun getBralaVoThreadsUpdated(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Query("timestamp") updatedAtTimestamp: Long?,
        @Query("limit") pageSize: Int
    ): Single<BralaVoThreadsWithMetaResponse>

    /**
     * The new thread's text and optional image id go in the query string, not in a body. A null
     * imageId drops image, and the message is percent-encoded by Retrofit.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/thread")
    fun createBralaVoThread(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Query("image") imageId: Int?,
        @Query("message") message: String
    ): Single<BralaVoThreadResponse>

    /**
     * Single-thread operations use the singular thread/ segment. The comment endpoints further
     * down sit under the plural threads/ segment, so paths cannot be copied between the two groups
     * unchanged.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/thread/{$PATH_THREAD_ID}")
    fun getBralaVoThread(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int
    ): Single<BralaVoThreadResponse>

    /**
     * A PATCH with no body: the new message and optional image id are sent as query values,
     * exactly as in createBralaVoThread.
     */
    @PATCH("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/thread/{$PATH_THREAD_ID}")
    fun updateBralaVoThread(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int,
        @Query("image") imageId: Int?,
        @Query("message") message: String
    ): Single<BralaVoThreadResponse>

    /**
     * Targets the same URL as getBralaVoThread and updateBralaVoThread, differing only in verb and
     * in the delete-specific response type.
     */
    @DELETE("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/thread/{$PATH_THREAD_ID}")
    fun deleteBralaVoPost(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int
    ): Single<BralaVoDeletePostResponse>

    /**
     * Like and unlike are separate POST paths rather than one toggle, and both return the same
     * BralaVoThreadLikeResponse type.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/thread/{$PATH_THREAD_ID}/like")
    fun likeBralaVoThread(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int
    ): Single<BralaVoThreadLikeResponse>

    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/thread/{$PATH_THREAD_ID}/unlike")
    fun unlikeBralaVoThread(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int
    ): Single<BralaVoThreadLikeResponse>

    /**
     * Returns the full thread, not a like result, so the caller receives the thread as it stands
     * after pinning.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/thread/{$PATH_THREAD_ID}/pin")
    fun pinBralaVoThread(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int
    ): Single<BralaVoThreadResponse>

    /**
     * Reads comments of one thread, paged by creation timestamp and limit. A null timestamp omits
     * the timestamp query value.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/threads/{$PATH_THREAD_ID}/comments")
    fun getBralaVoComments(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int,
        @Query("timestamp") createdAtTimestamp: Long?,
        @Query("limit") pageSize: Int
    ): Single<BralaVoCommentsWithMetaResponse>

    /**
     * This is the update-time counterpart of getBralaVoComments, used to pick up edited or new
     * comments after a given moment.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/threads/{$PATH_THREAD_ID}/comments/update")
    fun getBralaVoCommentsUpdated(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int,
        @Query("timestamp") updatedAtTimestamp: Long?,
        @Query("limit") pageSize: Int
    ): Single<BralaVoCommentsWithMetaResponse>

    /**
     * Comments are posted to the singular comment/ segment under the plural threads/ segment, and
     * the message travels in the query string.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/threads/{$PATH_THREAD_ID}/comment")
    fun addBralaVoComment(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int,
        @Query("message") message: String
    ): Single<BralaVoCommentResponse>

    /**
     * Edits one comment; the new message replaces the old one through a query value, with no
     * request body.
     */
    @PATCH("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/threads/{$PATH_THREAD_ID}/comment/{$PATH_COMMENT_ID}")
    fun updateBralaVoComment(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int,
        @Path(PATH_COMMENT_ID) commentId: Int,
        @Query("message") message: String
    ): Single<BralaVoCommentResponse>

    /**
     * All five ids are needed to build the URL, even though only commentId names the comment being
     * removed.
     */
    @DELETE("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/feed_wall/channels/{$PATH_CHANNEL_ID}/threads/{$PATH_THREAD_ID}/comment/{$PATH_COMMENT_ID}")
    fun deleteBralaVoComment(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_CHANNEL_ID) channelId: Int,
        @Path(PATH_THREAD_ID) threadId: Int,
        @Path(PATH_COMMENT_ID) commentId: Int
    ): Single<BralaVoDeleteCommentResponse>

    /**
     * Agenda endpoints bind the component through agenda_component_id, not component_id. The name
     * only has to match within each path, so the server sees the same URL shape either way.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_sessions")
    fun getAgendaSessions(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int
    ): Single<List<AgendaSessionResponse>>

    /**
     * The singular agenda_session segment with {agenda_session_id} fetches one session; the plural
     * agenda_sessions segment is used by the list and ticket calls.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_session/{$PATH_AGENDA_SESSION_ID}")
    fun getAgendaSession(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path(PATH_AGENDA_SESSION_ID) sessionId: Int
    ): Single<AgendaSessionResponse>

    /**
     * {ticket_id} is written as a literal here, while returnAgendaSessionTicket uses
     * PATH_TICKET_ID. Both resolve to the same text, so renaming the constant alone would break
     * this method.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_sessions/{$PATH_SESSION_ID}/buy_ticket/{ticket_id}")
    fun buyAgendaSessionTicket(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path(PATH_SESSION_ID) sessionId: Int,
        @Path("ticket_id") ticketId: Int
    ): Single<AgendaSessionTicketReservationResponse>

    /**
     * Returns Response<Unit>, so a non-2xx status does not fail the Single; the caller reads the
     * outcome from the status code, and there is no body model.
     */
    @DELETE("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_sessions/{$PATH_SESSION_ID}/return_ticket/{$PATH_TICKET_ID}")
    fun returnAgendaSessionTicket(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path(PATH_SESSION_ID) sessionId: Int,
        @Path(PATH_TICKET_ID) ticketId: Int
    ): Single<Response<Unit>>

    /**
     * Days are returned as AgendaSessionDayResponse items for one event.
     */
    @GET("events/{$PATH_EVENT_ID}/days")
    fun getEventDays(@Path(PATH_EVENT_ID) eventId: Int): Single<List<AgendaSessionDayResponse>>

    /**
     * Inbox paging uses an Int cursor sent as max_id, which is omitted when lastThreadId is null,
     * while limit is always sent.
     */
    @GET("inbox/my_threads")
    fun getInboxThreads(
        @Query("limit") limit: Int,
        @Query("max_id") lastThreadId: Int?
    ): Single<InboxThreadsResponse>

    @GET("inbox/threads/{thread_id}")
    fun getInboxThread(@Path("thread_id") threadId: Int): Single<InboxThreadResponse>

    /**
     * Messages are paged by timestamp instead of an id. Both limit and timestamp are nullable and
     * omitted when null.
     */
    @GET("inbox/threads/{thread_id}/messages")
    fun getInboxThreadMessages(
        @Path("thread_id") threadId: Int,
        @Query("limit") limit: Int?,
        @Query("timestamp") timestamp: Long?
    ): Single<InboxMessagesResponse>

    /**
     * Only the HTTP status reports success, because the result is Response<Unit> and no body is
     * mapped.
     */
    @POST("inbox/threads/{thread_id}/mark_as_read")
    fun markInboxThreadAsRead(@Path("thread_id") threadId: Int): Single<Response<Unit>>

    /**
     * tempId goes as temp_id and is left out when null; the message text is carried in the query
     * string.
     */
    @POST("inbox/threads/{thread_id}/response")
    fun replyToInboxThread(
        @Path("thread_id") threadId: Int,
        @Query("message") message: String,
        @Query("temp_id") tempId: String?
    ): Single<InboxMessageResponse>

    /**
     * Opens a new thread from a serialized body and returns the thread, the same type
     * getInboxThread returns.
     */
    @POST("inbox/create")
    fun createInboxThread(@Body createInboxThreadBody: CreateInboxThreadBody): Single<InboxThreadResponse>

    /**
     * GET and POST share this rating path, so the verb alone decides between reading the rating
     * information and submitting ratings.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_sessions/{$PATH_AGENDA_SESSION_ID}/rating")
    fun getAgendaBrileTia(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path(PATH_AGENDA_SESSION_ID) agenda_session_id: Int
    ): Single<BrileTiaResponse>

    /**
     * The path ends in /my with no rating segment, and returns a list of the current user's
     * ratings for the session.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_sessions/{$PATH_AGENDA_SESSION_ID}/my")
    fun getMyAgendaSessionRatings(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path(PATH_AGENDA_SESSION_ID) agendaSessionId: Int
    ): Single<List<AgendaSessionMyRatingResponse>>

    /**
     * Response<Any> keeps the status available for every outcome; the body is parsed loosely as
     * Any instead of a specific model.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_sessions/{$PATH_AGENDA_SESSION_ID}/rating")
    fun submitAgendaSessionRatings(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path(PATH_AGENDA_SESSION_ID) agendaSessionId: Int,
        @Body responses: AgendaSessionRatingsRequestBody
    ): Single<Response<Any>>

    /**
     * Questions use the singular agenda_session segment with {session_id}, and the question
     * content goes in a serialized body.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_session/{$PATH_SESSION_ID}/discussion/question")
    fun postAlreNorQuestion(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path(PATH_SESSION_ID) sessionId: Int,
        @Body body: SendDiscussionQuestionBody
    ): Single<AlreNorPostResponse>

    /**
     * Returns every question of the session at once; this call has no paging parameters.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_session/{$PATH_SESSION_ID}/discussion/questions")
    fun getAlreNorQuestions(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path(PATH_SESSION_ID) sessionId: Int
    ): Single<List<AlreNorPostResponse>>

    /**
     * A DELETE whose path also ends in /delete. Success is read from the status of the returned
     * Response.
     */
    @DELETE("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_session/{$PATH_SESSION_ID}/discussion/question/{$PATH_SESSION_DISCUSSION_POST_ID}/delete")
    fun deleteAlreNorQuestion(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path(PATH_SESSION_ID) agendaSessionId: Int,
        @Path(PATH_SESSION_DISCUSSION_POST_ID) agendaSessionQuestionId: Int
    ): Single<Response<Unit>>

    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_session/{session_id}/discussion/{$PATH_SESSION_DISCUSSION_POST_ID}/rating/like")
    fun likeAlreNorPost(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path(PATH_SESSION_DISCUSSION_POST_ID) alreNorPostId: Int
    ): Single<AlreNorPostRatingResponse>

    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_AGENDA_COMPONENT_ID}/agenda_session/{session_id}/discussion/{$PATH_SESSION_DISCUSSION_POST_ID}/rating/unlike")
    fun unlikeAlreNorPost(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_COMPONENT_ID) agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path(PATH_SESSION_DISCUSSION_POST_ID) alreNorPostId: Int
    ): Single<AlreNorPostRatingResponse>

    /**
     * The meetings list, the invitations and the meeting actions below all share the
     * business_matching segment under one component.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching")
    fun getPelraVanMeetings(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<MeetingSessionResponse>>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching/invitations")
    fun getPelraVanInvitations(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<PelraVanInvitationsResponse>

    /**
     * toUserId and both time bounds are passed through as plain strings; Retrofit percent-encodes
     * them, but no date format is applied here.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching/free_places")
    fun getPelraVanFreePlaces(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Query("to_user") toUserId: String,
        @Query("time_start") timeStart: String,
        @Query("time_end") timeEnd: String
    ): Single<PelraVanMeetingSuggestionsResponse>

    /**
     * Same response type as getPelraVanFreePlaces, but asked only by target user, with no time
     * window.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching/suggested_availability")
    fun getPelraVanSuggestedAvailability(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Query("to_user") toUserId: String
    ): Single<PelraVanMeetingSuggestionsResponse>

    /**
     * The new meeting is described entirely by the serialized body; the path carries only the
     * event and component.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching/meeting")
    fun createPelraVanMeeting(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Body createMeetingRequestBody: PelraVanCreateMeetingRequestBody
    ): Single<PelraVanMeetingResponse>

    /**
     * Reschedule and accept both POST a body to a meeting sub-path, and both return the updated
     * meeting.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching/meeting/{$PATH_MEETING_ID}/reschedule")
    fun reschedulePelraVanMeeting(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_MEETING_ID) meetingId: Int,
        @Body rescheduleMeetingRequestBody: PelraVanRescheduleMeetingRequestBody
    ): Single<PelraVanMeetingResponse>

    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching/meeting/{$PATH_MEETING_ID}/accept")
    fun acceptPelraVanMeeting(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_MEETING_ID) meetingId: Int,
        @Body acceptMeetingRequestBody: PelraVanAcceptMeetingRequestBody
    ): Single<PelraVanMeetingResponse>

    /**
     * Decline sends no body; the meeting id in the path is the only input beyond event and
     * component.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching/meeting/{$PATH_MEETING_ID}/decline")
    fun declinePelraVanMeeting(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_MEETING_ID) meetingId: Int
    ): Single<PelraVanMeetingResponse>

    /**
     * Deleting returns Response<Unit>, so the status code is the only result the caller gets.
     */
    @DELETE("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching/meeting/{$PATH_MEETING_ID}")
    fun deletePelraVanMeeting(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_MEETING_ID) meetingId: Int
    ): Single<Response<Unit>>

    /**
     * The other user's id is sent as the user_identity_token query value; the result is
     * status-only.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/business_matching/joined_video")
    fun joinPelraVanVideo(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Query(PATH_USER_IDENTITY_TOKEN) toUserUuid: String
    ): Single<Response<Unit>>

    /**
     * This is the same query-key convention as joinPelraVanVideo, but with no event or
     * component in the path.
     */
    @POST("joined_video")
    fun joinVideo(@Query(PATH_USER_IDENTITY_TOKEN) toUserUuid: String): Single<Response<Unit>>

    /**
     * The leaderboard is a list of users with points, while getTreasureHuntUserPoints returns a
     * list of treasures.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/treasure_hunt/leaderboard")
    fun getTreasureHuntLeaderboard(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<TreasureHuntUserWithPointsResponse>>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/treasure_hunt/my_points")
    fun getTreasureHuntUserPoints(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<TreasureHuntTreasureResponse>>

    /**
     * Claims a treasure by the scanned code placed in {qr_uuid}. The path has no component id,
     * only the event.
     */
    @POST("events/{$PATH_EVENT_ID}/treasure_hunt/{qr_uuid}")
    fun claimTreasureHuntTreasure(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path("qr_uuid") qrUuid: String
    ): Single<TreasureHuntTreasureResponse>

    /**
     * limit is always sent; a null lastNotificationTimestamp omits timestamp.
     */
    @GET("notifications")
    fun getNotifications(
        @Query("limit") limit: Int,
        @Query("timestamp") lastNotificationTimestamp: Long?
    ): Single<NotificationsResponse>

    /**
     * Both parameters are nullable here, so a call with two nulls sends a bare GET
     * notifications/update.
     */
    @GET("notifications/update")
    fun getUpdatedNotifications(
        @Query("limit") limit: Int?,
        @Query("timestamp") firstNotificationTimestamp: Long?
    ): Single<NotificationsResponse>

    /**
     * The ids to mark travel in the serialized PATCH body.
     */
    @PATCH("notifications")
    fun patchNotificationsIsRead(
        @Body notificationIds: PatchNotificationsIsReadRequestBody
    ): Single<PatchNotificationsResponse>

    /**
     * Removes one notification by id and returns the DeleteNotificationResponse model instead of a
     * raw status.
     */
    @DELETE("notifications/{notification_id}")
    fun deleteNotification(
        @Path("notification_id") notificationId: Int
    ): Single<DeleteNotificationResponse>

    /**
     * Returns a plain Call, not a Single, so nothing is sent until the caller runs execute() or
     * enqueue(). With encoded = true the name and values are not percent-encoded, and each list
     * item becomes its own users[]=<id> pair, for example users[]=a&users[]=b.
     */
    @GET("inbox/check_threads")
    fun checkInboxThreads(
        @Query("users[]", encoded = true) usersIds: List<String>
    ): Call<InboxThreadResponse>

    @GET("friends/pending")
    fun getPendingFriendInvitations(): Single<PendingInvitationsResponse>

    /**
     * Accept and decline both PATCH a path that ends in the other user's token, and both return
     * the pending invitations.
     */
    @PATCH("friends/accept/{user_identity_token}")
    fun acceptFriendInvitation(@Path(PATH_USER_IDENTITY_TOKEN) userUUID: String): Single<PendingInvitationsResponse>

    @PATCH("friends/decline/{user_identity_token}")
    fun declineFriendInvitation(@Path(PATH_USER_IDENTITY_TOKEN) userUUID: String): Single<PendingInvitationsResponse>

    /**
     * Only a timestamp is sent, with no limit; null omits it.
     */
    @GET("friends/update")
    fun getUpdatedFriends(
        @Query("timestamp") lastUpdateTimestamp: Long?
    ): Single<PaginatedUsersResponse>

    /**
     * Friend listings page with a String max_id, the same as the event user listings.
     */
    @GET("friends")
    fun getFriends(
        @Query("limit") limit: Int,
        @Query("max_id") lastFriendId: String?
    ): Single<PaginatedUsersResponse>

    @GET("friends/search")
    fun searchFriends(
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int?,
        @Query("max_id") lastFriendId: String?
    ): Single<PaginatedUsersResponse>

    @GET("friends/you_may_know")
    fun getFriendSuggestions(
        @Query("limit") limit: Int,
        @Query("max_id") lastId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * Here the identity token is a form field in the POST body, not a path or query value.
     */
    @FormUrlEncoded
    @POST("friends")
    fun addFriend(@Field(PATH_USER_IDENTITY_TOKEN) userUUID: String): Single<PendingInvitationsResponse>

    /**
     * Unlike the other friend calls, this one returns a list of user summaries.
     */
    @PATCH("friends/remove/{user_identity_token}")
    fun removeFriend(@Path(PATH_USER_IDENTITY_TOKEN) userUUID: String): Single<List<UserSummaryResponse>>

    /**
     * Speakers bind their component through the literal {speakers_component_id}, which has no
     * companion constant.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{speakers_component_id}/speakers")
    fun getSpeakers(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path("speakers_component_id") speakersComponentId: Int
    ): Single<List<SpeakerResponse>>

    /**
     * The speaker endpoint uses the singular speaker segment with {speaker_id}, both written as
     * literals.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{speakers_component_id}/speaker/{speaker_id}")
    fun getSpeaker(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path("speakers_component_id") speakersComponentId: Int,
        @Path("speaker_id") speakerId: Int
    ): Single<SpeakerResponse>

    /**
     * Photo-booth calls share the photo_booth segment; single-photo actions add a literal
     * {photo_id}.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/photo_booth")
    fun getPrivaRioPhotos(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<PrivaRioResponse>>

    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/photo_booth/{photo_id}/like")
    fun likePrivaRioPhoto(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path("photo_id") photoId: Int
    ): Single<PrivaRioLikeResponse>

    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/photo_booth/{photo_id}/unlike")
    fun unlikePrivaRioPhoto(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path("photo_id") photoId: Int
    ): Single<PrivaRioLikeResponse>

    /**
     * Reporting returns status only; a non-2xx status still reaches the caller as a Response.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/photo_booth/{photo_id}/report_photo")
    fun reportPrivaRioPhoto(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path("photo_id") photoId: Int
    ): Single<Response<Unit>>

    @DELETE("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/photo_booth/{photo_id}")
    fun deletePrivaRioPhoto(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path("photo_id") photoId: Int
    ): Single<Response<Unit>>

    /**
     * Only the integer attachment id is sent, as the image query value; no file bytes go through
     * this call.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/photo_booth")
    fun uploadPrivaRioPhoto(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Query("image") attachmentId: Int
    ): Single<PrivaRioResponse>

    /**
     * Each of these category and list calls takes just event and component ids, and parses a list
     * of its own response type.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/www_resources")
    fun getResourcesCategories(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<ResourcesCategoryResponse>>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/audio_visuals")
    fun getJalveTecCategories(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<JalveTecCategoryResponse>>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/interactive_maps")
    fun getInteractiveMaps(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<InteractiveMapResponse>>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/venues")
    fun getVenuesCategories(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<VenuesCategoryResponse>>

    /**
     * The parameter name differs, but it is still bound to the shared component_id placeholder.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/partner/categories")
    fun getPartnerCategories(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) partnersComponentId: Int
    ): Single<List<PartnersCategoryResponse>>

    /**
     * limit is always sent, and timestamp is omitted when null.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/news_social_media/get_list")
    fun getSocialMediaList(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Query("limit") limit: Int,
        @Query("timestamp") timestamp: Long?
    ): Single<SocialMediaResponse>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/news_social_media")
    fun getSocialMediaChannels(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<SocialMediaChannelResponse>>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/bravano")
    fun getBravano(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<ExhibitorResponse>>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/survey_quizzes")
    fun getSurveyQuizzes(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int
    ): Single<List<QuizResponse>>

    /**
     * POST and GET share this responses path; the POST sends the answers as a serialized body, and
     * both return a list of results.
     */
    @POST("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/survey_quiz/{survey_quiz_id}/responses")
    fun submitSurveyQuizResponses(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path("survey_quiz_id") quizId: Int,
        @Body submitQuizRequestBody: SubmitQuizRequestBody
    ): Single<List<QuizResultResponse>>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/survey_quiz/{survey_quiz_id}/responses")
    fun getSurveyQuizResponses(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path("survey_quiz_id") quizId: Int
    ): Single<List<QuizResultResponse>>

    /**
     * Paged like getEventUsers, but limited to users who have access to one component.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/users_with_access")
    fun getUsersWithAccess(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Query("limit") limit: Int,
        @Query("max_id") lastAttendeeId: String?
    ): Single<PaginatedUsersResponse>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/users_with_access/search")
    fun searchUsersWithAccess(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int?,
        @Query("max_id") lastId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * This agenda session path binds the component with component_id, not agenda_component_id as
     * the other agenda calls do.
     */
    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/agenda_sessions/{$PATH_AGENDA_SESSION_ID}/users/admin")
    fun getAgendaSessionAdminUsers(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_AGENDA_SESSION_ID) agendaSessionId: Int,
        @Query("limit") limit: Int,
        @Query("max_id") maxId: String?
    ): Single<PaginatedUsersResponse>

    @GET("events/{$PATH_EVENT_ID}/components/{$PATH_COMPONENT_ID}/agenda_sessions/{$PATH_AGENDA_SESSION_ID}/users/admin/search")
    fun searchAgendaSessionAdminUsers(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_COMPONENT_ID) componentId: Int,
        @Path(PATH_AGENDA_SESSION_ID) agendaSessionId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int,
        @Query("max_id") maxId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * Attendance listings sit under attendance/ and take no component id.
     */
    @GET("events/{$PATH_EVENT_ID}/attendance/agenda_sessions/{$PATH_AGENDA_SESSION_ID}")
    fun getAgendaSessionAttendees(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_SESSION_ID) agendaSessionId: Int,
        @Query("limit") limit: Int,
        @Query("max_id") lastAttendeeId: String?
    ): Single<PaginatedUsersResponse>

    @GET("events/{$PATH_EVENT_ID}/attendance/agenda_sessions/{$PATH_AGENDA_SESSION_ID}/search")
    fun searchAgendaSessionAttendees(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_SESSION_ID) agendaSessionId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int?,
        @Query("max_id") lastId: String?
    ): Single<PaginatedUsersResponse>

    /**
     * The attendances are serialized from an AttendancesResponse instance used as the request
     * body, and a list of sessions comes back.
     */
    @POST("events/{$PATH_EVENT_ID}/attendance/agenda_sessions")
    fun submitAgendaSessionAttendances(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Body attendances: AttendancesResponse
    ): Single<List<AgendaSessionResponse>>

    @GET("events/{$PATH_EVENT_ID}/attendance/my_sessions")
    fun getMyAgendaSessions(@Path(PATH_EVENT_ID) eventId: Int): Single<List<AgendaSessionResponse>>

    @GET("current_user/tickets")
    fun getCurrentUserTickets(): Single<UserTicketReservationsResponse>

    /**
     * The check-in calls POST a body and return a summary of the affected user. This one and
     * checkInAgendaSessionTicketReservation share the reservation_id placeholder.
     */
    @POST("events/{$PATH_EVENT_ID}/checkin/reservation/{$PATH_RESERVATION_ID}")
    fun checkInTicketReservation(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_RESERVATION_ID) reservationId: Int,
        @Body ticketReservationUuid: CheckInUserTicketRequestBody
    ): Single<UserSummaryResponse>

    @POST("events/{$PATH_EVENT_ID}/checkin/agenda_session/{$PATH_RESERVATION_ID}")
    fun checkInAgendaSessionTicketReservation(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_RESERVATION_ID) reservationId: Int,
        @Body ticketReservationUuid: CheckInUserTicketRequestBody
    ): Single<UserSummaryResponse>

    /**
     * {user_uuid} is a literal, not PATH_USER_IDENTITY_TOKEN, so the two names are independent.
     */
    @POST("events/{$PATH_EVENT_ID}/checkout/user/{user_uuid}")
    fun checkOutUser(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path("user_uuid") userUuid: String,
        @Body userHash: CheckOutUserRequestBody
    ): Single<UserSummaryResponse>

    @POST("events/{$PATH_EVENT_ID}/checkin/user/{user_uuid}")
    fun checkInUser(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path("user_uuid") userUuid: String,
        @Body userHash: CheckInUserRequestBody
    ): Single<UserSummaryResponse>

    /**
     * Session check-in and check-out put the session id and the user id as two consecutive path
     * segments.
     */
    @POST("events/{$PATH_EVENT_ID}/checkin/agenda_session/{$PATH_AGENDA_SESSION_ID}/{user_uuid}")
    fun checkInAgendaSessionUser(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_SESSION_ID) agendaSessionId: Int,
        @Path("user_uuid") userUuid: String,
        @Body userHash: CheckInUserRequestBody
    ): Single<UserSummaryResponse>

    @POST("events/{$PATH_EVENT_ID}/checkout/agenda_session/{$PATH_AGENDA_SESSION_ID}/{user_uuid}")
    fun checkOutAgendaSessionUser(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Path(PATH_AGENDA_SESSION_ID) agendaSessionId: Int,
        @Path("user_uuid") userUuid: String,
        @Body userHash: CheckOutUserRequestBody
    ): Single<UserSummaryResponse>

    /**
     * The list is sent as a serialized body, and the stored entries come back as a list.
     */
    @POST("events/{$PATH_EVENT_ID}/users/unavailability ")
    fun submitUserUnavailability(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Body unavailability: UnavailabilityListRequestBody
    ): Single<List<UnavailabilityResponse>>

    @GET("events/{$PATH_EVENT_ID}/users/unavailability ")
    fun getUserUnavailability(@Path(PATH_EVENT_ID) eventId: Int): Single<List<UnavailabilityResponse>>

    /**
     * The access code goes in an AccessCode header, not in the URL or the body; the outcome is
     * read from the status.
     */
    @POST("events/{$PATH_EVENT_ID}/check_access_code")
    fun checkEventAccessCode(
        @Path(PATH_EVENT_ID) eventId: Int,
        @Header("AccessCode") accessCode: String
    ): Single<Response<Unit>>

    /**
     * A status-only POST with no body, identified by the event id alone.
     */
    @POST("events/{$PATH_EVENT_ID}/user/request_join_to_event")
    fun requestJoinEvent(@Path(PATH_EVENT_ID) eventId: Int): Single<Response<Unit>>

    /**
     * const val is required because these values are used inside annotation arguments.
     */
    companion object {
        // Placeholder names shared by the endpoint paths and their parameters
        const val PATH_EVENT_ID = "event_id"
        const val PATH_COMPONENT_ID = "component_id"
        // Only getBralaVoChannels uses this constant; every other feed_wall path uses
        // PATH_COMPONENT_ID.
        const val PATH_FEED_WALL_COMPONENT_ID = "bralavo_component_id"
        const val PATH_AGENDA_COMPONENT_ID = "agenda_component_id"
        const val PATH_CHANNEL_ID = "channel_id"
        // Its value equals the literal thread_id used by the inbox paths, so the feed-wall and
        // inbox placeholders share a name.
        const val PATH_THREAD_ID = "thread_id"
        const val PATH_COMMENT_ID = "comment_id"
        const val PATH_AGENDA_SESSION_ID = "agenda_session_id"
        // Distinct from PATH_AGENDA_SESSION_ID. Each agenda path uses one of the two, and its
        // @Path must name the same one.
        const val PATH_SESSION_ID = "session_id"
        // Used only by returnAgendaSessionTicket; buyAgendaSessionTicket writes the same text
        // literally.
        const val PATH_TICKET_ID = "ticket_id"
        const val PATH_SESSION_DISCUSSION_POST_ID = "session_discussion_post_id"
        const val PATH_MEETING_ID = "meeting_id"
        const val PATH_RESERVATION_ID = "reservation_id"
        // Serves as a path placeholder, a query key and a form field name, so changing it alters
        // all three kinds of request.
        const val PATH_USER_IDENTITY_TOKEN = "user_identity_token"
    }

}
