/*
 * Converts the backend's REST response models into the row objects the local database stores, and
 * for some calls into domain models or outgoing request bodies. The object holds no state, so its
 * functions can be called in any order and from any thread. Nested responses are flattened into
 * one list per table, and distinctBy on the id stores a shared user, day, speaker or exhibitor
 * only once. Small helpers such as toAttachmentDB, toUserDB and toTagDB are reused by the larger
 * mappers, and ISO date strings go through DateFormatter.parseTimeMillis. Several mappings throw
 * on a string they do not know, which fails the whole batch they belong to.
 */
package com.quaderel.data.mapper

import com.quaderel.data.rest.model.interactivemaps.InteractiveMapResponse
import app.interactivemap.db.InteractiveMapDBModelsPackage
import app.interactivemap.db.InteractiveMapDB
import app.interactivemap.db.InteractiveMapLocationDB
import app.interactivemap.db.InteractiveMapShapeDB
import app.interactivemap.db.InteractiveMapLocationExhibitorJoinDB
import app.interactivemap.db.InteractiveMapVector2D
import interactive.map.ShapeKind
import com.quaderel.data.rest.model.event.SearchEventsResponse
import com.quaderel.data.rest.model.attendees.AttendEventResponse
import com.quaderel.data.rest.model.auth.RegisterResponse
import com.quaderel.data.rest.model.quiz.QuizResponse
import com.quaderel.data.rest.model.quiz.QuizQuestionResponse
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse
import com.quaderel.data.rest.model.partners.PartnerResponse
import com.quaderel.data.rest.model.partners.PartnerContactPersonResponse
import com.quaderel.domain.event.model.SearchEventDomainModel
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import app.register.RegisterDomainModel
import app.database.quiz.QuizWithQuestionsDB
import app.database.quiz.QuizQuestionsWithAnswersDB
import app.database.quiz.QuizDB
import app.database.quiz.QuizQuestionDB
import app.database.quiz.QuizAnswerDB
import partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import partners.PartnersCategoryDB
import partners.PartnerDB
import partners.PartnerContactPersonDB
import eventdata.DeleteEventsDomainBody
import eventdata.SearchResponse
import app.attachment.AttachmentDB
import app.attachment.TagDB
import app.db.entity.SpeakerDB
import app.db.entity.SpeakerDetailsDB
import app.db.entity.SpeakerWithSpeakerDetailsDB
import app.event.entity.UnavailabilityDB
import app.friendinvitation.FriendInvitationDB
import app.friendinvitation.FriendInvitationsInsertModel
import app.friends3.InvitationState
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaChannelResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import socialmedia.entity.SocialMediaChannelDB
import app.inbox.db.InboxMessageDB
import app.inbox.db.InboxMessageWithUserDB
import app.inbox.db.InboxThreadDB
import app.inbox.db.InboxThreadUserJoinDB
import app.inbox.db.InboxThreadWithUsersAndMessageDB
import app.inbox.db.PagedInboxMessagesDB
import app.inbox.db.PagedInboxThreadsDB
import com.quaderel.data.rest.model.inbox.InboxMessageResponse
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse
import com.quaderel.domain.inbox.InboxMessageState
import app.database.quiz.QuizResponseDB
import app.database.quiz.QuizResultDB
import com.quaderel.data.rest.model.quiz.QuizResponseRequestBody
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.data.rest.model.quiz.SubmitQuizRequestBody
import app.pelravan.db.PelraVanMeetingDB
import app.pelravan.db.PelraVanMeetingSessionDB
import app.pelravan.db.PelraVanMeetingsWithUsersDB
import com.quaderel.data.rest.model.pelravan.MeetingSessionResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import app.privario.PrivaRioPhotoDB
import app.privario.PrivaRioPhotoWithUserDB
import app.privario.PrivaRioPhotosWithUsersDB
import app.session.db.AlreNorPostDB
import app.session.db.AlreNorPostWithUserDB
import com.quaderel.data.rest.model.agenda.AlreNorPostResponse
import com.quaderel.data.rest.model.privario.PrivaRioResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse
import socialmedia.entity.PagedSocialMediaNewsDB
import socialmedia.entity.SocialMediaNewsDB
import app.reservation.AgendaSessionTicketReservationDB
import app.reservation.EventTicketReservationDB
import app.reservation.UserTicketReservationsDB
import app.session.db.AgendaSessionDisplayDataDB
import app.session.db.AgendaTagDB
import app.venues.db.VenueDB
import app.venues.db.VenuesCategoriesWithVenuesDB
import app.venues.db.VenuesCategoryDB
import com.quaderel.data.rest.model.agenda.AgendaSessionDisplayDataResponse
import com.quaderel.data.rest.model.resources.ResourcesCategoryResponse
import com.quaderel.data.rest.model.tickets.UserTicketReservationsResponse
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse
import com.quaderel.domain.resources.ResourceType
import resourcedb.ResourceCategoriesWithResourcesDB
import resourcedb.ResourceCategoryDB
import resourcedb.ResourceDB
import app.db.entity.SessionSpeakerJoinDB
import app.session.db.AgendaSessionInsertModel
import app.session.db.AgendaSessionTicketDB
import app.session.db.SessionAttachmentDB
import app.session.db.SessionDB
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import com.quaderel.data.rest.model.agenda.AgendaTagResponse
import agenda3.AgendaBrileTiaResponseDB
import app.reservation.AgendaSessionTicketWithReservationDB
import app.session.db.BrileTiaDB
import audiovisual.AudioVisualDB
import audiovisual.JalveTecCategoriesWithJalveTecDB
import audiovisual.JalveTecCategoryDB
import com.quaderel.data.rest.model.agenda.BrileTiaResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse
import com.quaderel.data.rest.model.jalvetec.JalveTecCategoryResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import com.quaderel.data.rest.model.user.UpdateUserBody
import app.valrodor.model.BravanoDBInsertModel
import app.valrodor.model.ExhibitorAttachmentDB
import app.valrodor.model.ExhibitorContactPersonDB
import app.valrodor.model.ExhibitorContactUserDB
import app.valrodor.model.ExhibitorDB
import com.quaderel.data.rest.model.bravano.ExhibitorResponse
import agenda4.EventDayDomainModel
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionsResponse
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import pelravan.model.PelraVanDayWithTimeslotsDomainModel
import pelravan.model.PelraVanTimeSlotDomainModel
import banner.BannerPlacement
import banner.db.BannerEntity
import com.quaderel.data.rest.model.banner.BannerResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityRequestBody
import domainmodel.TimeSlot
import app.checkin.db.CheckInUserDB
import app.checkin.db.PagedCheckInUsersDB
import app.datetime.DateFormatter
import app.event.entity.ComponentDB
import app.event.entity.DBComponentIcon
import app.event.entity.EventDB
import app.event.entity.EventDayDB
import app.event.entity.EventDisplayDataDB
import app.feed.db.BralaVoChannelDB
import app.feed.db.BralaVoCommentDB
import app.feed.db.BralaVoCommentWithUserDB
import app.feed.db.BralaVoInsertModelWithMeta
import app.feed.db.BralaVoThreadDB
import app.feed.db.BralaVoThreadWithUserAndCommentDB
import app.login.LoginDomainModel
import app.tags.model.FullUserWithFriendFlag
import app.tags.model.PagedUsers
import app.tags.model.UserDetails
import app.tags.model.UserRecord
import app.tags.model.UserTag
import app.tags.model.UserWithDetails
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.bralavo.BralaVoChannelResponse
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadsWithMetaResponse
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.data.rest.model.event.EventDisplayDataResponse
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.data.rest.model.event.InitResponse
import com.quaderel.data.rest.model.notification.NotificationResponse
import com.quaderel.data.rest.model.notification.NotificationsResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import com.quaderel.data.rest.model.user.UserResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.user.UserDomainModel
import eventdata.EventListDomainModel
import if_.NotificationDB
import if_.PagedNotificationsDB
import pelravan.model.PelraVanViewState

/**
 * Turns the backend's REST models into the database rows the app stores and, where a call is not
 * cached, straight into domain models. Dates arrive as ISO strings and are stored as epoch millis.
 */
object RestModelMapper {

    // ---- attachments ----

    /**
     * A response without thumbnails falls back to the full file URL, so the row always has a
     * picture to show.
     */
    fun toAttachmentDB(response: AttachmentResponse?): AttachmentDB? = response?.let {
        // Constructor order is id, file URL, the 200 and 750 thumbnails, then content type,
        // height, width and size from meta. A null response gives a null result through the let,
        // so callers can pass optional pictures (logos, avatars, banners) straight in without
        // checking them first.
        AttachmentDB(
            it.id,
            it.fileUrl,
            it.thumbnail200Url ?: it.fileUrl,
            it.thumbnail750Url ?: it.fileUrl,
            it.meta.contentType,
            it.meta.height,
            it.meta.width,
            it.meta.size
        )
    }

    /**
     * The domain variant takes a non-null response and also keeps the file name, which the
     * database row has no slot for; a missing name becomes an empty string. Thumbnails fall back
     * to the full file URL in the same way as in toAttachmentDB.
     */
    fun toAttachmentDomain(response: AttachmentResponse): AttachmentDomainModel =
        AttachmentDomainModel(
            response.id,
            response.fileUrl,
            response.fileName ?: "",
            response.thumbnail200Url ?: response.fileUrl,
            response.thumbnail750Url ?: response.fileUrl,
            response.meta.contentType,
            response.meta.height,
            response.meta.width,
            response.meta.size
        )

    // ---- tags and users ----

    /**
     * The tag list of the server has no priority, so every tag is stored with priority 0 and the
     * list keeps the server's order.
     */
    fun toUserTagDB(tag: ProfileTagResponse): UserTag =
        UserTag(tag.id, tag.value, 0, tag.eventId, tag.hex)

    /**
     * Maps each tag through toUserTagDB and keeps the server's order; an empty list gives an empty
     * list.
     */
    fun toUserTagsDB(tags: List<ProfileTagResponse>): List<UserTag> = tags.map(::toUserTagDB)

    /**
     * The domain model takes hex before eventId, while the UserTag row takes eventId before hex,
     * so reordering these arguments silently swaps the colour and the event id. Priority is 0 here
     * too, matching the database row.
     */
    fun toUserTags(tags: List<ProfileTagResponse>): List<ProfileTagDomainModel> =
        tags.map { ProfileTagDomainModel(it.id, it.value, 0, it.hex, it.eventId) }

    /**
     * Pairs each tag with the local event it belongs to; tags of events the caller does not hold
     * are dropped.
     */
    fun toProfileTagEvents(
        tags: List<ProfileTagDomainModel>,
        localEvents: List<EventDomainModel>
    ): List<ProfileTagWithEventDomainModel> =
        tags.mapNotNull { tag ->
            localEvents.firstOrNull { it.id == tag.eventId }?.let { ProfileTagWithEventDomainModel(tag, it) }
        }

    /**
     * This is the single user-row builder that the feed, inbox, meeting, photo, invitation and
     * discussion mappers in this object all reuse, so a change here alters every stored user. Tags
     * go through toUserTagsDB and the picture is optional.
     */
    fun toUserDB(user: UserSummaryResponse): UserRecord =
        UserRecord(
            user.id,
            user.firstName,
            user.lastName,
            user.qrCode,
            user.position,
            user.company,
            toUserTagsDB(user.tags),
            toAttachmentDB(user.picture)
        )

    /**
     * One page of users: allItems is the server's total count and isMore tells the caller whether
     * another page can be requested.
     */
    fun toPagedUsersDB(response: PaginatedUsersResponse): PagedUsers =
        PagedUsers(response.users.map(::toUserDB), response.meta.allItems, response.meta.isMore)

    /**
     * A user the server does not mark as checked in is stored as not checked in.
     */
    fun toUserSummaryDB(user: UserSummaryResponse): CheckInUserDB =
        CheckInUserDB(
            user.id,
            user.firstName,
            user.lastName,
            user.qrCode,
            user.position,
            user.company,
            toAttachmentDB(user.picture),
            user.checkedIn ?: false
        )

    /**
     * A paged check-in list built the same way as toPagedUsersDB, with each user mapped through
     * toUserSummaryDB and the same total and has-more flags from meta.
     */
    fun toPagedCheckInUsersDB(response: PaginatedUsersResponse): PagedCheckInUsersDB =
        PagedCheckInUsersDB(response.users.map(::toUserSummaryDB), response.meta.allItems, response.meta.isMore)

    /**
     * The picture is mapped only when present, and a missing checkedIn flag counts as false. The
     * leaderboard and person-search mappers build their users through this function.
     */
    fun toUserDomain(user: UserSummaryResponse): UserDomainModel =
        UserDomainModel(
            user.id,
            user.firstName,
            user.lastName,
            phone = user.email,
            position = user.position,
            picture = user.picture?.let(::toAttachmentDomain),
            nickname = user.company,
            tags = toUserTags(user.tags),
            isCheckedIn = user.checkedIn ?: false,
            qrCode = user.qrCode
        )

    /**
     * The record half repeats the fields of toUserDB from the fuller UserResponse, and the details
     * half is keyed by the same user id, so the two rows can be joined on it. Contact fields and
     * social links are passed through as the server sends them.
     */
    fun toUserWithDetails(user: UserResponse): UserWithDetails =
        UserWithDetails(
            UserRecord(
                user.id,
                user.firstName,
                user.lastName,
                user.qrCode,
                user.position,
                user.company,
                toUserTagsDB(user.tags),
                toAttachmentDB(user.picture)
            ),
            UserDetails(
                user.id,
                user.email,
                user.country,
                user.biography,
                user.phoneNumber,
                user.whatIOffer,
                user.whatINeed,
                user.facebookUrl,
                user.twitterUrl,
                user.linkedInUrl,
                user.youtubeUrl,
                user.instagramUrl,
                user.showContactDetails,
                user.externalUuid
            )
        )

    /**
     * Wraps the user and its details together with the server's isFriend flag, so the relation
     * does not need a separate lookup.
     */
    fun toFullUserWithIsFriend(user: UserResponse): FullUserWithFriendFlag =
        FullUserWithFriendFlag(toUserWithDetails(user), user.isFriend)

    // ---- sign in ----

    fun toLoginDomain(response: LoginResponse): LoginDomainModel =
        LoginDomainModel(response.token, response.refreshToken, response.expirationDate)

    // ---- events and components ----

    /**
     * Start and end become epoch millis; the display date is the range in the event's own zone.
     * Missing optional flags are stored as false and a missing description as an empty text.
     */
    fun toDBEvent(event: EventResponse): EventDB =
        EventDB(
            event.id,
            event.title,
            event.description ?: "",
            event.placeAddress,
            event.accessModeType,
            event.accessCodeOn,
            DateFormatter.parseTimeMillis(event.startDate),
            DateFormatter.parseTimeMillis(event.endDate),
            event.updatedAt,
            DateFormatter.formatDateRange(event.startDate, event.endDate, event.timezone),
            event.entranceWithTicket ?: false,
            event.hasUserTags ?: false,
            toAttachmentDB(event.logoAttachment),
            toAttachmentDB(event.bannerAttachment),
            event.latitude,
            event.longitude,
            event.qrCode,
            event.timezone,
            event.websiteUrl,
            event.facebookProfile,
            event.twitterProfile,
            event.linkedInProfile,
            event.instagramProfile,
            event.youtubeProfile,
            event.mainColor,
            event.mainTextColor,
            event.menuItemTextColor,
            event.selectedMenuItemTextColor,
            event.selectedMenuItemBackgroundColor
        )

    /**
     * Maps each event through toDBEvent and keeps the server's order.
     */
    fun toDBEventList(events: List<EventResponse>): List<EventDB> = events.map(::toDBEvent)

    /**
     * Builds the domain event through the database row and DataModelMapper, so events from the
     * network and from the cache share one conversion path. The row is wrapped in a one-item list
     * and the first result is taken.
     */
    fun toDomainEvent(event: EventResponse): EventDomainModel =
        DataModelMapper.toDomainEventList(listOf(toDBEvent(event))).first()

    fun toEventDomainList(response: EventListResponse): List<EventDomainModel> =
        DataModelMapper.toDomainEventList(toDBEventList(response.events))

    /**
     * One entry per event group of the start screen, each with its events in the server's order.
     */
    fun toEventsDomain(groups: List<InitResponse>): List<EventListDomainModel> =
        groups.map { EventListDomainModel(it.title, it.id, DataModelMapper.toDomainEventList(toDBEventList(it.events))) }

    /**
     * Unlike toDBEvent, the start and end dates are kept as the server's strings rather than
     * parsed to millis. A missing entranceWithTicket flag is stored as false. Notifications and
     * ticket reservations embed this row.
     */
    fun toEventDisplayDataDB(event: EventDisplayDataResponse): EventDisplayDataDB =
        EventDisplayDataDB(
            event.id,
            event.appId,
            event.title,
            event.placeAddress,
            event.startDate,
            event.endDate,
            toAttachmentDB(event.logoAttachment),
            event.timezone,
            event.entranceWithTicket ?: false
        )

    /**
     * The icon's uuid and URL are flattened into a DBComponentIcon. Order, default and visibility
     * flags and additionalInfo pass through unchanged.
     */
    fun toDBComponents(components: List<RestComponent>): List<ComponentDB> =
        components.map {
            ComponentDB(
                it.id,
                it.eventId,
                it.label,
                it.componentName,
                it.order,
                it.isDefault,
                it.isVisibleInApp,
                it.uuid,
                DBComponentIcon(it.icon.uuid, it.icon.url),
                it.additionalInfo
            )
        }

    /**
     * Mirrors toDBComponents field for field, so a new component field has to be added to both
     * mappers.
     */
    fun toDomainComponent(components: List<RestComponent>): List<ComponentDomainModel> =
        components.map {
            ComponentDomainModel(
                it.id,
                it.eventId,
                it.label,
                it.componentName,
                it.order,
                it.isDefault,
                it.isVisibleInApp,
                it.uuid,
                ComponentIconDomainModel(it.icon.uuid, it.icon.url),
                it.additionalInfo
            )
        }

    /**
     * The event id comes from the caller rather than from the day response. The date string is
     * stored as received.
     */
    fun toEventDaysDB(days: List<AgendaSessionDayResponse>, eventId: Int): List<EventDayDB> =
        days.map { EventDayDB(it.id, eventId, it.date) }

    // ---- notifications ----

    /**
     * The icon shown next to a notification is the logo of the event it came from, if any.
     */
    fun toNotificationDB(notification: NotificationResponse): NotificationDB {
        // The embedded event data is mapped once and then used twice: for the icon URL and as the
        // nested row.
        val eventDisplayData = notification.eventDisplayData?.let(::toEventDisplayDataDB)
        // A null readAt stays null rather than being parsed. The icon is the event logo's
        // 200-pixel thumbnail, which toAttachmentDB already falls back to the full file URL; with
        // no event or no logo it is an empty string.
        return NotificationDB(
            notification.id,
            notification.readAt?.let(DateFormatter::parseTimeMillis),
            notification.notifyType,
            notification.notifySubtype,
            notification.targetType,
            notification.targetId,
            notification.dl,
            eventDisplayData?.logoAttachment?.thumbnail200Url ?: "",
            notification.title,
            notification.message,
            DateFormatter.parseTimeMillis(notification.createdAt),
            eventDisplayData
        )
    }

    /**
     * Maps every notification in the response and keeps the server's order; the paging meta is not
     * used here.
     */
    fun toNotificationsDB(response: NotificationsResponse): List<NotificationDB> =
        response.notifications.map(::toNotificationDB)

    /**
     * Pairs the mapped notifications with the server's isMore flag, so the caller knows whether to
     * request another page.
     */
    fun toPagedNotificationsDB(response: NotificationsResponse): PagedNotificationsDB =
        PagedNotificationsDB(toNotificationsDB(response), response.meta.isMore)

    // ---- feed wall ----

    fun toBralaVoChannelDB(channels: List<BralaVoChannelResponse>, componentId: Int): List<BralaVoChannelDB> =
        channels.map { BralaVoChannelDB(it.id, it.name, it.isDefault, componentId) }

    /**
     * A comment that comes from the server is marked as fetched, unlike the placeholder row the app
     * writes while a post is on its way.
     */
    fun toBralaVoCommentWithUserDB(comment: BralaVoCommentResponse, threadId: Int): BralaVoCommentWithUserDB =
        BralaVoCommentWithUserDB(
            BralaVoCommentDB(
                comment.id,
                comment.message,
                comment.uuid,
                threadId,
                comment.user.id,
                DateFormatter.parseTimeMillis(comment.createdAt),
                DateFormatter.parseTimeMillis(comment.updatedAt),
                true
            ),
            toUserDB(comment.user)
        )

    /**
     * Every comment gets the caller's thread id, whatever the response itself says.
     */
    fun toBralaVoComments(comments: List<BralaVoCommentResponse>, threadId: Int): List<BralaVoCommentWithUserDB> =
        comments.map { toBralaVoCommentWithUserDB(it, threadId) }

    /**
     * The thread row stores only the id of its last comment, while the same comment is also mapped
     * as a full row with this thread's id, so both can be written together. The thread image is
     * optional, and like counts and the liked-by-me flag come from the server.
     */
    fun toBralaVoThreadWithUserAndCommentDB(thread: BralaVoThreadResponse, channelId: Int): BralaVoThreadWithUserAndCommentDB =
        BralaVoThreadWithUserAndCommentDB(
            BralaVoThreadDB(
                thread.id,
                channelId,
                thread.user.id,
                thread.lastComment?.id,
                thread.message,
                thread.isHighlighted,
                thread.isSticky,
                thread.likesCounter,
                thread.likedByMe,
                thread.commentsCounter,
                DateFormatter.parseTimeMillis(thread.createdAt),
                DateFormatter.parseTimeMillis(thread.updatedAt),
                thread.uuid,
                toAttachmentDB(thread.image)
            ),
            toUserDB(thread.user),
            thread.lastComment?.let { toBralaVoCommentWithUserDB(it, thread.id) }
        )

    /**
     * Each thread is placed in the caller's channel.
     */
    fun toBralaVoThreads(threads: List<BralaVoThreadResponse>, channelId: Int): List<BralaVoThreadWithUserAndCommentDB> =
        threads.map { toBralaVoThreadWithUserAndCommentDB(it, channelId) }

    /**
     * Adds the server's isMore flag so the caller can tell whether older threads remain to be
     * loaded.
     */
    fun toBralaVoThreadsWithMeta(response: BralaVoThreadsWithMetaResponse, channelId: Int): BralaVoInsertModelWithMeta =
        BralaVoInsertModelWithMeta(toBralaVoThreads(response.bralaVoThreads, channelId), response.meta.isMore)

    // ---- treasure hunt ----

    fun toDomainTresureHuntTreasure(treasure: TreasureHuntTreasureResponse): TreasureHuntTreasureDomainModel =
        TreasureHuntTreasureDomainModel(
            treasure.id,
            treasure.name,
            treasure.scannedByMe,
            treasure.points,
            treasure.scanLimit,
            treasure.scansLeft,
            treasure.availableStartDate?.let(DateFormatter::parseTimeMillis),
            treasure.availableEndDate?.let(DateFormatter::parseTimeMillis)
        )

    fun toDomainTresureHuntTreasures(treasures: List<TreasureHuntTreasureResponse>): List<TreasureHuntTreasureDomainModel> =
        treasures.map(::toDomainTresureHuntTreasure)

    /**
     * Places follow the server's order, starting at 1.
     */
    fun toTreasureHuntLeaderBoardRow(rows: List<TreasureHuntUserWithPointsResponse>): List<TreasureHuntLeaderBoardEntryDomainModel> =
        rows.mapIndexed { index, row -> TreasureHuntLeaderBoardEntryDomainModel(toUserDomain(row.user), row.points, index + 1) }

    // ---- speakers ----

    /**
     * Speaker tags have no priority on the wire; they are stored with priority 0 in the server's
     * order.
     */
    fun toTagDB(tag: TagResponse): TagDB = TagDB(tag.id, tag.value, 0, tag.hex)

    /**
     * The speaker row holds what the lists show; everything else goes to the details row, keyed
     * by the speaker id. A speaker without a first name gets an empty one.
     */
    fun toSpeakerWithDetailsDB(speaker: SpeakerResponse): SpeakerWithSpeakerDetailsDB {
        // The speaker rows are keyed by a String, so the numeric id is converted once and shared
        // by both rows; for example, id 42 is stored as "42" in both.
        val speakerId = speaker.id.toString()
        // Only the first name is defaulted; the other texts and links keep their nullability. The
        // speaker's tags go through toTagDB and are stored with the details row.
        return SpeakerWithSpeakerDetailsDB(
            SpeakerDB(
                speakerId,
                speaker.speakerComponentId,
                speaker.uuid,
                speaker.order,
                speaker.firstName ?: "",
                speaker.lastName,
                speaker.vip,
                speaker.position,
                speaker.company,
                toAttachmentDB(speaker.picture)
            ),
            SpeakerDetailsDB(
                speakerId,
                speaker.description,
                speaker.country,
                speaker.showPublicData,
                speaker.phone,
                speaker.email,
                speaker.description,
                speaker.phone,
                speaker.facebookUrl,
                speaker.linkedInUrl,
                speaker.twitterUrl,
                speaker.youtubeUrl,
                speaker.instagramUrl,
                speaker.tagsSpeaker.map(::toTagDB)
            )
        )
    }

    /**
     * Maps each speaker separately, so a speaker that appears twice in the list produces two pairs
     * of rows with the same key.
     */
    fun toSpeakersWithDetailsDB(speakers: List<SpeakerResponse>): List<SpeakerWithSpeakerDetailsDB> =
        speakers.map(::toSpeakerWithDetailsDB)

    // ---- social media ----

    fun toSocialMediaChannelDB(channels: List<SocialMediaChannelResponse>): List<SocialMediaChannelDB> =
        channels.map { SocialMediaChannelDB(it.id, it.componentId, it.channelType, it.name) }

    // ---- friends ----

    /**
     * Invitations the user sent are stored as "requested" (LoadingState), the ones waiting for
     * the user's answer as "pending" (IdleState), the same strings TypeConverters writes. Every
     * user on either list is stored once.
     */
    fun toFriendInvitationInsertModel(response: PendingInvitationsResponse): FriendInvitationsInsertModel =
        FriendInvitationsInsertModel(
            response.requestedFriends.map { FriendInvitationDB(it.id, InvitationState.LoadingState) } +
                response.pendingFriends.map { FriendInvitationDB(it.id, InvitationState.IdleState) },
            (response.requestedFriends + response.pendingFriends).distinctBy { it.id }.map(::toUserDB)
        )

    // ---- unavailability ----

    /**
     * Each unavailability is tied to the event day on which it starts in the event's timezone;
     * one that starts on none of the given days is dropped.
     */
    fun toUnavailabilities(
        unavailabilities: List<UnavailabilityResponse>,
        days: List<EventDayDB>,
        eventTimezone: String
    ): List<UnavailabilityDB> =
        unavailabilities.mapNotNull { unavailability ->
            val startDay = DateFormatter.formatIsoDate(DateFormatter.parseDateInZone(unavailability.from, eventTimezone))
            // startDay is the calendar date on which the slot starts in the event's zone, and a
            // day matches when its stored date string begins with that date, so a stored date with
            // a time part still matches. For example, a slot starting at 23:30 UTC in an event
            // zone two hours ahead belongs to the next calendar day. If several days match, the
            // first one wins.
            days.firstOrNull { it.date.startsWith(startDay) }?.let { day ->
                UnavailabilityDB(
                    unavailability.id,
                    day.id,
                    DateFormatter.parseTimeMillis(unavailability.from),
                    DateFormatter.parseTimeMillis(unavailability.to)
                )
            }
        }

    // ---- inbox ----

    /**
     * A message that comes back from the server has been accepted, so it is stored as sent.
     */
    fun toInboxMessageDB(message: InboxMessageResponse, threadId: Int): InboxMessageDB =
        InboxMessageDB(
            message.id,
            message.message,
            message.tempId,
            message.createdAt,
            message.updatedAt,
            threadId,
            message.user.id,
            InboxMessageState.SENT
        )

    /**
     * Both the message row and its author row come from the same response, with the message tied
     * to the caller's thread.
     */
    fun toInboxMessageWithUserDB(message: InboxMessageResponse, threadId: Int): InboxMessageWithUserDB =
        InboxMessageWithUserDB(toInboxMessageDB(message, threadId), toUserDB(message.user))

    /**
     * Every message on the page is tied to the caller's thread, and isMore tells whether older
     * messages remain on the server.
     */
    fun toPagedInboxMessagesDB(response: InboxMessagesResponse, threadId: Int): PagedInboxMessagesDB =
        PagedInboxMessagesDB(response.messages.map { toInboxMessageWithUserDB(it, threadId) }, response.meta.isMore)

    /**
     * The server's read time is also taken as the local read time.
     */
    fun toInboxThreadDB(thread: InboxThreadResponse): InboxThreadDB {
        // Parsed once so that the same value fills both the server read time and the local read
        // time; a thread never read stays null in both.
        val readAt = thread.readAt?.let(DateFormatter::parseTimeMillis)
        // The created and updated strings are parsed to epoch millis like the other timestamps in
        // this object.
        return InboxThreadDB(
            thread.id,
            thread.name,
            DateFormatter.parseTimeMillis(thread.createdAt),
            DateFormatter.parseTimeMillis(thread.updatedAt),
            readAt,
            readAt
        )
    }

    /**
     * Produces one join row per participant, and the thread's latest message is stored with this
     * thread's id. Users are not deduplicated here, unlike in toPagedInboxThreadsDB.
     */
    fun toInboxThreadWithMessageAndUsersDB(thread: InboxThreadResponse): InboxThreadWithUsersAndMessageDB =
        InboxThreadWithUsersAndMessageDB(
            toInboxThreadDB(thread),
            thread.users.map(::toUserDB),
            thread.users.map { InboxThreadUserJoinDB(thread.id, it.id) },
            toInboxMessageDB(thread.message, thread.id)
        )

    /**
     * Flattens a page of threads into the rows of the four inbox tables; a user who takes part in
     * several threads is stored once.
     */
    fun toPagedInboxThreadsDB(response: InboxThreadsResponse): PagedInboxThreadsDB =
        PagedInboxThreadsDB(
            response.threads.map(::toInboxThreadDB),
            response.threads.map { toInboxMessageDB(it.message, it.id) },
            response.threads.flatMap { it.users }.distinctBy { it.id }.map(::toUserDB),
            response.threads.flatMap { thread -> thread.users.map { InboxThreadUserJoinDB(thread.id, it.id) } },
            response.meta.isMore
        )

    // ---- quizzes ----

    fun toQuizResponsesRequestBody(responses: List<QuizResponseDB>): SubmitQuizRequestBody =
        SubmitQuizRequestBody(responses.map { QuizResponseRequestBody(it.quizQuestionId, it.quizAnswerId, it.text) })

    /**
     * The score is the share of correct responses out of numberOfAnswers, in percent (0 when the
     * quiz has no answers to count).
     */
    fun toQuizResult(results: List<QuizResultResponse>, numberOfAnswers: Int, visibleResults: Boolean): QuizResultDB {
        // Counts the results the server marks as correct; numberOfAnswers comes from the caller,
        // not from the size of this list.
        val correctAnswers = results.count { it.isCorrect }
        // Integer division truncates: 3 correct out of 4 gives 300 / 4 = 75, and 2 out of 3 gives
        // 200 / 3 = 66. A zero numberOfAnswers gives 0 instead of dividing by zero.
        val score = if (numberOfAnswers > 0) correctAnswers * 100 / numberOfAnswers else 0
        // The quiz id is taken from the first result, so an empty result list is stored under quiz
        // id 0.
        return QuizResultDB(
            results.firstOrNull()?.quizId ?: 0,
            score,
            numberOfAnswers,
            correctAnswers,
            visibleResults
        )
    }

    // ---- meetings ----

    /**
     * Every meeting keeps the matching mode it was loaded for; both people of each meeting are
     * stored once.
     */
    fun toPelraVanMeetingsDB(meetings: List<PelraVanMeetingResponse>, type: PelraVanViewState): PelraVanMeetingsWithUsersDB =
        PelraVanMeetingsWithUsersDB(
            meetings.map { meeting ->
                PelraVanMeetingDB(
                    meeting.id,
                    meeting.componentId,
                    meeting.pelraVanMeetingSessionId,
                    meeting.fromUser.id,
                    meeting.toUser.id,
                    toPelraVanMeetingStatus(meeting.status),
                    meeting.timeStart?.let(DateFormatter::parseTimeMillis),
                    meeting.timeEnd?.let(DateFormatter::parseTimeMillis),
                    meeting.message,
                    meeting.place?.let(::toTagDB),
                    meeting.customPlaceName,
                    type
                )
            },
            meetings.flatMap { listOf(it.fromUser, it.toUser) }.distinctBy { it.id }.map(::toUserDB)
        )

    /**
     * Each session's day becomes an EventDayDB with the caller's event id, so the day row can be
     * written together with the session.
     */
    fun toPelraVanMeetingSessionsDB(sessions: List<MeetingSessionResponse>, eventId: Int): List<PelraVanMeetingSessionDB> =
        sessions.map {
            // The start and end become epoch millis, timePeriod is widened to Long, and places go
            // through toTagDB in the server's order.
            PelraVanMeetingSessionDB(
                it.id,
                it.componentId,
                DateFormatter.parseTimeMillis(it.timeStart),
                DateFormatter.parseTimeMillis(it.timeEnd),
                it.timePeriod.toLong(),
                it.title,
                it.order,
                it.places.map(::toTagDB),
                EventDayDB(it.sessionDay.id, eventId, it.sessionDay.date)
            )
        }

    // ---- session discussion ----

    fun toAlreNorPostWithUserDB(post: AlreNorPostResponse): AlreNorPostWithUserDB =
        AlreNorPostWithUserDB(
            AlreNorPostDB(
                post.id,
                post.agendaSessionId,
                post.user?.id,
                post.question,
                DateFormatter.parseTimeMillis(post.createdAt),
                post.likes,
                post.likedByMe
            ),
            post.user?.let(::toUserDB)
        )

    /**
     * Maps each post in the server's order; a post without a user keeps a null user id and a null
     * user row.
     */
    fun toAlreNorPostWithUserListDB(posts: List<AlreNorPostResponse>): List<AlreNorPostWithUserDB> =
        posts.map(::toAlreNorPostWithUserDB)

    // ---- social media news ----

    /**
     * News without a title or text is stored with empty ones; the medium id is the channel the
     * news belongs to.
     */
    fun toPagedSocialMediaNewsDB(response: SocialMediaResponse): PagedSocialMediaNewsDB =
        PagedSocialMediaNewsDB(
            response.news.map {
                // The creation time is parsed to millis. The image is optional and goes through
                // toAttachmentDB like the other pictures.
                SocialMediaNewsDB(
                    it.id,
                    it.title ?: "",
                    it.message ?: "",
                    it.uuid,
                    it.type,
                    DateFormatter.parseTimeMillis(it.createdAt),
                    it.remoteUrl,
                    it.mediumId,
                    toAttachmentDB(it.image)
                )
            },
            response.meta.isMore
        )

    // ---- photo booth ----

    fun toPrivaRioPhotoDB(photo: PrivaRioResponse, componentId: Int): PrivaRioPhotoDB =
        PrivaRioPhotoDB(
            photo.id,
            photo.user.id,
            componentId,
            DateFormatter.parseTimeMillis(photo.createdAt),
            photo.likesCounter,
            toAttachmentDB(photo.image)!!,
            photo.likedByMe,
            photo.reportedByMe
        )

    /**
     * The photo row and its author row come from the same response. Because toPrivaRioPhotoDB
     * applies !! to the mapped image, a photo without an image throws a NullPointerException and
     * fails the mapping.
     */
    fun toPrivaRioPhotoWithUserDB(photo: PrivaRioResponse, componentId: Int): PrivaRioPhotoWithUserDB =
        PrivaRioPhotoWithUserDB(toPrivaRioPhotoDB(photo, componentId), toUserDB(photo.user))

    /**
     * A user with several photos is stored once.
     */
    fun toPrivaRioPhotosWithUsersDB(photos: List<PrivaRioResponse>, componentId: Int): PrivaRioPhotosWithUsersDB =
        PrivaRioPhotosWithUsersDB(
            photos.map { toPrivaRioPhotoDB(it, componentId) },
            photos.map { it.user }.distinctBy { it.id }.map(::toUserDB)
        )

    // ---- venues and resources ----

    fun toVenuesCategoriesWithVenuesDB(categories: List<VenuesCategoryResponse>): VenuesCategoriesWithVenuesDB =
        VenuesCategoriesWithVenuesDB(
            categories.map { VenuesCategoryDB(it.id, it.componentId, it.name, it.order) },
            categories.flatMap { it.venues }.map {
                // Venues from every category are flattened into one list. Each keeps its own
                // venueCategoryId rather than the id of the category it was nested in.
                VenueDB(
                    it.id,
                    it.venueCategoryId,
                    it.name,
                    it.websiteUrl,
                    it.address,
                    it.latitude,
                    it.longitude,
                    it.description,
                    toAttachmentDB(it.headerImage)
                )
            }
        )

    /**
     * An unknown resource type fails the mapping (ResourceType.fromValue throws).
     */
    fun toResourceCategoriesWithResourcesDB(categories: List<ResourcesCategoryResponse>): ResourceCategoriesWithResourcesDB =
        ResourceCategoriesWithResourcesDB(
            categories.map { ResourceCategoryDB(it.id, it.name, it.eventComponentId, it.order, it.createdAt, it.updatedAt) },
            categories.flatMap { it.items }.map {
                // The created and updated strings are stored as received and not parsed to millis,
                // unlike most rows here. Because the type goes through ResourceType.fromValue, a
                // single unknown type fails the whole call.
                ResourceDB(
                    it.id,
                    it.title,
                    it.resourcesCategoryId,
                    it.order,
                    ResourceType.fromValue(it.resourceType),
                    it.html,
                    it.css,
                    it.url,
                    it.createdAt,
                    it.updatedAt
                )
            }
        )

    // ---- tickets ----

    /**
     * A session without a name is stored with an empty one.
     */
    fun toAgendaSessionDisplayDataDB(session: AgendaSessionDisplayDataResponse): AgendaSessionDisplayDataDB =
        AgendaSessionDisplayDataDB(
            session.id,
            session.agendaComponentId,
            session.eventId,
            session.name ?: "",
            DateFormatter.parseTimeMillis(session.timeStart),
            DateFormatter.parseTimeMillis(session.timeEnd),
            session.placeTag?.let { AgendaTagDB(it.id, it.value, it.hex, it.eventId) }
        )

    /**
     * Event tickets and session tickets become two separate lists, and each reservation keeps its
     * token and ticket name.
     */
    fun toUserTicketReservationsDB(response: UserTicketReservationsResponse): UserTicketReservationsDB =
        UserTicketReservationsDB(
            response.eventTicketReservations.map {
                // Each reservation embeds its own copy of the event display data, so two tickets
                // for one event produce two identical display rows.
                EventTicketReservationDB(
                    it.reservationId,
                    toEventDisplayDataDB(it.eventDisplayData),
                    it.eventTicket.name,
                    it.reservationToken
                )
            },
            response.agendaSessionTickets.map {
                // A session ticket carries both the event and the session display data, and the
                // session name falls back to an empty text through toAgendaSessionDisplayDataDB.
                AgendaSessionTicketReservationDB(
                    it.reservationId,
                    toEventDisplayDataDB(it.eventDisplayData),
                    toAgendaSessionDisplayDataDB(it.agendaSessionDisplayData),
                    it.agendaSessionTicket.name,
                    it.reservationToken
                )
            }
        )

    // ---- agenda ----

    fun toAgendaTagDB(tag: AgendaTagResponse): AgendaTagDB = AgendaTagDB(tag.id, tag.value, tag.hex, tag.eventId)

    /**
     * Splits the sessions into the rows of the agenda tables. Days and speakers shared by several
     * sessions are stored once; a session without a name or description gets empty ones, and a
     * ticket without a known remainder keeps its whole quantity.
     */
    fun toAgendaSessionsInsertModel(sessions: List<AgendaSessionResponse>): AgendaSessionInsertModel =
        AgendaSessionInsertModel(
            sessions.map {
                // The path tag is required and the place tag optional. The day is stored only by
                // its id here; its row is produced separately in the list below.
                SessionDB(
                    it.id,
                    it.agendaComponentId,
                    it.eventId,
                    it.name ?: "",
                    it.description ?: "",
                    DateFormatter.parseTimeMillis(it.timeStart),
                    DateFormatter.parseTimeMillis(it.timeEnd),
                    it.order,
                    it.registration,
                    it.registrationLimit,
                    it.nfc,
                    it.agendaDiscussionOn,
                    it.qrCode,
                    toAgendaTagDB(it.pathTag),
                    it.placeTag?.let(::toAgendaTagDB),
                    it.day.id,
                    it.agendaRatingOn,
                    it.videoCallUrl
                )
            },
            sessions.distinctBy { it.day.id }.map { EventDayDB(it.day.id, it.eventId, it.day.date) },
            sessions.flatMap { it.speakers }.distinctBy { it.id }.map {
                // Only the list row is built for agenda speakers, with no details row, and unlike
                // toSpeakerWithDetailsDB the first name is passed through as it is.
                SpeakerDB(
                    it.id.toString(),
                    it.speakerComponentId,
                    it.uuid,
                    it.order,
                    it.firstName,
                    it.lastName,
                    it.vip,
                    it.position,
                    it.company,
                    toAttachmentDB(it.picture)
                )
            },
            sessions.flatMap { session ->
                session.speakers.map { SessionSpeakerJoinDB(it.id.toString(), session.id, it.speakerComponentId) }
            },
            sessions.flatMap { session ->
                session.sessionAttachments.map {
                    // Attachment rows are keyed by the enclosing session id, with name, URL,
                    // content type and size taken from the response.
                    SessionAttachmentDB(it.id, session.id, it.fileName, it.fileUrl, it.meta.contentType, it.meta.size)
                }
            },
            sessions.flatMap { it.sessionTickets }.map {
                // Tickets keep the session id they carry. With quantity 50 and no ticketsLeft from
                // the server, the stored remainder is 50.
                AgendaSessionTicketDB(
                    it.id,
                    it.agendaSessionId,
                    it.name,
                    it.description,
                    it.price,
                    it.quantity,
                    it.ticketsLeft ?: it.quantity,
                    it.currency
                )
            }
        )

    // ---- ratings ----

    fun toBrileTiaDB(response: BrileTiaResponse, sessionId: Int): BrileTiaDB =
        BrileTiaDB(sessionId, response.rating.rating, response.rating.reviews)

    /**
     * Maps each of the user's own ratings in the server's order; the selected answer ids and the
     * open answer pass through unchanged.
     */
    fun toAgendaBrileTiaResponseDB(responses: List<AgendaSessionMyRatingResponse>): List<AgendaBrileTiaResponseDB> =
        responses.map {
            // Each row records the session, the rating form it answers, the chosen answer ids and
            // the free-text response.
            AgendaBrileTiaResponseDB(it.id, it.agendaSessionId, it.agendaBrileTiaId, it.agendaSessionAnswersIds, it.openQuestionResponse)
        }

    // ---- bought session ticket ----

    fun toAgendaSessionTicketWithReservationDB(response: AgendaSessionTicketReservationResponse): AgendaSessionTicketWithReservationDB {
        // The ticket is read once because both rows below are built from it.
        val ticket = response.agendaSessionTicket
        // The ticket row and the reservation row are built together, and the reservation's name
        // comes from the ticket. ticketsLeft falls back to the quantity as in
        // toAgendaSessionsInsertModel.
        return AgendaSessionTicketWithReservationDB(
            AgendaSessionTicketDB(
                ticket.id,
                ticket.agendaSessionId,
                ticket.name,
                ticket.description,
                ticket.price,
                ticket.quantity,
                ticket.ticketsLeft ?: ticket.quantity,
                ticket.currency
            ),
            AgendaSessionTicketReservationDB(
                response.reservationId,
                toEventDisplayDataDB(response.eventDisplayData),
                toAgendaSessionDisplayDataDB(response.agendaSessionDisplayData),
                ticket.name,
                response.reservationToken
            )
        )
    }

    // ---- own profile ----

    /**
     * The request carries the profile the user edited; the avatar is sent by its attachment id.
     */
    fun toUpdateMyProfileRequestBody(user: UserDomainModel, userTagIds: List<Int>?): UpdateUserBody =
        UpdateUserBody(
            // The user's IPerson slots, read as UserDomainModel fills them.
            user.firstName,
            user.department.orEmpty(),
            user.phone,
            user.position,
            user.nickname,
            user.email,
            user.country,
            user.language,
            user.whatIOffer,
            user.whatINeed,
            user.company,
            user.lastName.ifEmpty { null },
            user.description,
            user.city,
            user.website,
            user.showContactDetails,
            user.picture?.id,
            userTagIds
        )

    // ---- audiovisual ----

    fun toJalveTecCategoriesWithJalveTecDB(categories: List<JalveTecCategoryResponse>): JalveTecCategoriesWithJalveTecDB =
        JalveTecCategoriesWithJalveTecDB(
            categories.map { JalveTecCategoryDB(it.id, it.componentId, it.name) },
            categories.flatMap { category ->
                category.jalveTec.map {
                    // The category id comes from the enclosing category, not from the item. The
                    // attachment is optional.
                    AudioVisualDB(it.id, category.id, it.title, it.type, it.linkUrl, toAttachmentDB(it.attachment))
                }
            }
        )

    // ---- exhibitors ----

    /**
     * Splits the exhibitors into the rows of the four exhibitor tables; missing texts are stored
     * empty. A contact user's tags are stored with the user row.
     */
    fun toBravanoDBInsertModel(exhibitors: List<ExhibitorResponse>): BravanoDBInsertModel =
        BravanoDBInsertModel(
            exhibitors.map {
                // Texts that the exhibitor screens show directly default to empty strings, while
                // social profiles and video links keep their nulls. Tags go through toTagDB, and
                // both pictures are optional.
                ExhibitorDB(
                    it.id,
                    it.uuid,
                    it.eventComponentId,
                    it.vip,
                    it.order,
                    it.name ?: "",
                    it.subname ?: "",
                    it.description ?: "",
                    it.forLoggedContact,
                    it.phone ?: "",
                    it.email ?: "",
                    it.www ?: "",
                    it.forLoggedSocialMedia,
                    it.facebookProfile,
                    it.twitterProfile,
                    it.googleProfile,
                    it.linkedProfile,
                    it.youtubeUrl,
                    it.instagramUrl,
                    toAttachmentDB(it.picture),
                    toAttachmentDB(it.vipPicture),
                    it.tags.map(::toTagDB),
                    it.videoCallUrl,
                    it.promotionVideoUrl
                )
            },
            exhibitors.flatMap { it.contactPersons }.map {
                // Contact persons from all exhibitors share one list and keep the exhibitor id
                // they carry; description, phone and email default to empty.
                ExhibitorContactPersonDB(
                    it.id,
                    it.exhibitorId,
                    it.order,
                    it.firstName,
                    it.lastName,
                    it.description ?: "",
                    it.phone ?: "",
                    it.email ?: "",
                    it.facebookProfile,
                    it.twitterProfile,
                    it.googleProfile,
                    it.linkedProfile,
                    toAttachmentDB(it.picture)
                )
            },
            exhibitors.flatMap { exhibitor ->
                exhibitor.valroDor.map {
                    // Contact users are tied to the enclosing exhibitor's id, and their profile
                    // fields pass through with nulls kept. Their tags reuse toUserTagsDB, so they
                    // get priority 0.
                    ExhibitorContactUserDB(
                        it.id,
                        exhibitor.id,
                        it.firstName,
                        it.lastName,
                        it.company,
                        it.position,
                        it.biography,
                        it.phoneNumber,
                        it.email,
                        it.country,
                        it.whatIOffer,
                        it.whatINeed,
                        it.facebookUrl,
                        it.twitterUrl,
                        it.linkedInUrl,
                        it.youtubeUrl,
                        it.instagramUrl,
                        it.showContactDetails,
                        toAttachmentDB(it.picture),
                        toUserTagsDB(it.tags)
                    )
                }
            },
            exhibitors.flatMap { exhibitor ->
                exhibitor.attachments.orEmpty().map {
                    // A missing attachment list is read as empty. A missing file name becomes an
                    // empty text, and the rows are keyed by the enclosing exhibitor.
                    ExhibitorAttachmentDB(
                        it.id,
                        exhibitor.id,
                        it.fileName ?: "",
                        it.fileUrl,
                        it.meta.contentType,
                        it.meta.size
                    )
                }
            }
        )

    // ---- meeting time suggestions ----

    private fun toTimeSlot(suggestion: PelraVanMeetingSuggestionResponse): PelraVanTimeSlotDomainModel =
        PelraVanTimeSlotDomainModel(
            suggestion.sessionId,
            DateFormatter.parseTimeMillis(suggestion.timeStart),
            DateFormatter.parseTimeMillis(suggestion.timeEnd),
            suggestion.places.map { PelraVanPlaceTagDomainModel(it.id, it.hex, it.value, 0) }
        )

    /**
     * Groups the slots free for both people (common) and the other slots by day, days in date
     * order.
     */
    fun toFreeRideSuggestions(response: PelraVanMeetingSuggestionsResponse): List<PelraVanDayWithTimeslotsDomainModel> =
        (response.commonPart + response.mismatchedList)
            .map { it.day }
            .distinctBy { it.id }
            .sortedBy { it.date }
            .map { day ->
                PelraVanDayWithTimeslotsDomainModel(
                    EventDayDomainModel(day.id, day.date),
                    response.commonPart.filter { it.day.id == day.id }.map(::toTimeSlot),
                    response.mismatchedList.filter { it.day.id == day.id }.map(::toTimeSlot)
                )
            }

    /**
     * Like toFreeRideSuggestions, keeping only the slots that start while the event runs; a day
     * left without slots is dropped.
     */
    fun toMeetingSuggestionsForEvent(
        response: PelraVanMeetingSuggestionsResponse,
        event: EventDomainModel
    ): List<PelraVanDayWithTimeslotsDomainModel> =
        toFreeRideSuggestions(response)
            .map { day ->
                day.copy(
                    commonTimeSlots = day.commonTimeSlots.filter { it.startTimestamp in event.startDateTimestamp..event.endDateTimestamp },
                    otherTimeSlots = day.otherTimeSlots.filter { it.startTimestamp in event.startDateTimestamp..event.endDateTimestamp }
                )
            }
            .filter { it.commonTimeSlots.isNotEmpty() || it.otherTimeSlots.isNotEmpty() }

    // ---- banners ----

    /**
     * The placement string of the server ("top", "bottom" or "popup") picks where the banner is
     * shown; any other value fails the mapping.
     */
    fun toBannerPlacement(placement: String): BannerPlacement =
        when (placement) {
            "top" -> BannerPlacement.TopPlacement
            "bottom" -> BannerPlacement.BottomPlacement
            "popup" -> BannerPlacement.PopupPlacement
            else -> throw IllegalArgumentException("Unknown banner placement: $placement")
        }

    /**
     * Each placement goes through toBannerPlacement, so one banner with an unknown placement fails
     * the whole list.
     */
    fun toDbBanners(banners: List<BannerResponse>): List<BannerEntity> =
        banners.map {
            // The target component id, order, title and redirect URL pass through; the image is
            // optional.
            BannerEntity(
                it.id,
                it.componentId,
                it.eventId,
                it.targetComponentId,
                it.order,
                it.title,
                toBannerPlacement(it.placement),
                it.redirectUrl,
                toAttachmentDB(it.image)
            )
        }

    /**
     * The unavailable slots go to the server as ISO date-times in UTC.
     */
    fun toUnavailabilityRequest(slots: List<TimeSlot>): UnavailabilityListRequestBody =
        UnavailabilityListRequestBody(
            slots.map {
                // Each slot's start and end epoch millis are formatted in the UTC zone before
                // being sent, whatever the device zone is.
                UnavailabilityRequestBody(
                    DateFormatter.formatTimestampInZone(it.startTimestamp, "UTC"),
                    DateFormatter.formatTimestampInZone(it.endTimestamp, "UTC")
                )
            }
        )

    // ---- stored enum strings ----

    /**
     * Reads back the strings TypeConverters writes for a meeting status.
     */
    fun toPelraVanMeetingStatus(status: String): PelraVanMeetingStatusDomainModel =
        when (status) {
            "accepted" -> PelraVanMeetingStatusDomainModel.Accepted
            "pending" -> PelraVanMeetingStatusDomainModel.Pending
            "rescheduled" -> PelraVanMeetingStatusDomainModel.Rescheduled
            "declined" -> PelraVanMeetingStatusDomainModel.Declined
            else -> throw IllegalArgumentException("Unknown meeting status: $status")
        }

    /**
     * Reads back the strings TypeConverters writes for a matching mode.
     */
    fun toPelraVanMode(mode: String): PelraVanViewState =
        when (mode) {
            "semi" -> PelraVanViewState.EmptyState
            "strict" -> PelraVanViewState.ErrorState
            "free" -> PelraVanViewState.LoadingState
            else -> throw IllegalArgumentException("Unknown matching mode: $mode")
        }

    // ---- event search, sign-up, attending ----

    fun toSearchEventDomain(response: SearchEventsResponse): SearchEventDomainModel =
        SearchEventDomainModel(DataModelMapper.toDomainEventList(toDBEventList(response.events)))

    /**
     * Sign-up returns the same token, refresh token and expiry as sign-in, mapped in the same
     * order as toLoginDomain.
     */
    fun toRegisterDomain(response: RegisterResponse): RegisterDomainModel =
        RegisterDomainModel(response.token, response.refreshToken, response.expirationDate)

    /** The ids of the events the server confirmed, in its order. */
    fun toDeleteEventsDomainBody(responses: List<AttendEventResponse>): DeleteEventsDomainBody =
        DeleteEventsDomainBody(responses.map { it.eventId })

    /**
     * Each found user becomes a domain user through toUserDomain, keeping the server's order; the
     * paging meta is dropped.
     */
    fun toPersonSearchResultDomain(response: PaginatedUsersResponse): SearchResponse =
        SearchResponse(response.users.map(::toUserDomain))

    // ---- partners ----

    /**
     * Flattens the category tree into the three tables; a missing name is stored as an empty text.
     */
    fun toPartnersCategoriesWithPartnersAndContactPersonsDB(
        categories: List<PartnersCategoryResponse>
    ): PartnersCategoriesWithPartnersAndContactPersonsDB {
        // Flattened once because both the partner rows and their contact persons are built from
        // this list.
        val partners = categories.flatMap { it.partners }
        // Categories, partners and contact persons go into three separate lists; each child keeps
        // the parent id it carries.
        return PartnersCategoriesWithPartnersAndContactPersonsDB(
            categories.map { PartnersCategoryDB(it.id, it.partnersComponentId, it.level, it.order, it.name ?: "") },
            partners.map(::toPartnerDB),
            partners.flatMap { it.contactPeople }.map(::toPartnerContactPersonDB)
        )
    }

    /**
     * Only the name is defaulted; subname, description, contact and social fields keep their
     * nulls. The picture is optional.
     */
    fun toPartnerDB(partner: PartnerResponse): PartnerDB =
        PartnerDB(
            partner.id,
            partner.partnersCategoryId,
            partner.order,
            partner.name ?: "",
            partner.subname,
            partner.description,
            partner.forLoggedContact,
            partner.phone,
            partner.email,
            partner.www,
            partner.forLoggedSocialMedia,
            partner.facebookProfile,
            partner.twitterProfile,
            partner.googleProfile,
            partner.linkedProfile,
            partner.youtubeUrl,
            partner.instagramUrl,
            toAttachmentDB(partner.picture)
        )

    /**
     * Contact fields keep their nulls, and the row is tied to the partner id the person carries.
     */
    fun toPartnerContactPersonDB(person: PartnerContactPersonResponse): PartnerContactPersonDB =
        PartnerContactPersonDB(
            person.id,
            person.partnerId,
            person.order,
            person.firstName,
            person.lastName,
            person.description,
            person.phone,
            person.email,
            toAttachmentDB(person.picture)
        )

    // ---- surveys and quizzes ----

    /** An unknown question or answer mode is read as a single choice (radio). */
    private fun toQuizQuestionMode(code: Int): QuizQuestionModeDomainModel =
        QuizQuestionModeDomainModel.values().firstOrNull { it.code == code } ?: QuizQuestionModeDomainModel.RADIO

    /**
     * Questions and answers are flattened into two lists. Both go through toQuizQuestionMode, so
     * an unknown mode code becomes RADIO rather than failing.
     */
    private fun toQuizQuestionsWithAnswersDB(questions: List<QuizQuestionResponse>): QuizQuestionsWithAnswersDB =
        QuizQuestionsWithAnswersDB(
            questions.map { QuizQuestionDB(it.id, it.surveyQuizId, it.question, toQuizQuestionMode(it.mode), it.order) },
            questions.flatMap { it.answers }.map {
                // A missing answer text is stored as empty and a missing correct flag as false;
                // each answer keeps the question id it carries.
                QuizAnswerDB(it.id, it.surveyQuizQuestionId, it.answer ?: "", it.correct ?: false, toQuizQuestionMode(it.mode), it.order)
            }
        )

    /**
     * Missing visibility and login flags count as false; a quiz is not filled locally until the
     * user answers it here.
     */
    fun toQuizWithQuestionsDB(quizzes: List<QuizResponse>): List<QuizWithQuestionsDB> =
        quizzes.map { quiz ->
            QuizWithQuestionsDB(
                QuizDB(
                    quiz.id,
                    quiz.eventComponentId,
                    quiz.order,
                    quiz.name,
                    quiz.mode,
                    quiz.visibleResults ?: false,
                    quiz.questionsCount,
                    quiz.isCompletedByMe,
                    quiz.isLoginRequired ?: false,
                    false,
                    DateFormatter.parseTimeMillis(quiz.updatedAt)
                ),
                toQuizQuestionsWithAnswersDB(quiz.quizQuestions)
            )
        }

    // ---- interactive maps ----

    /** A vector arrives as two number strings, x then y; anything shorter is no vector. */
    private fun toVector2D(values: List<String>?): InteractiveMapVector2D? =
        values?.takeIf { it.size >= 2 }?.let { InteractiveMapVector2D(it[0].toFloat(), it[1].toFloat()) }

    /** The server's shape_type names, as TypeConverters stores them; an unknown one is drawn as a rectangle. */
    private fun toShapeKind(type: String): ShapeKind = when (type) {
        "ellipse" -> ShapeKind.CircleKind
        "polygon" -> ShapeKind.PolygonKind
        else -> ShapeKind.RectangleKind
    }

    /**
     * Splits the maps into the rows of the map tables: maps, their locations, one shape per
     * location, the exhibitors shown on the locations (each once) and the location-exhibitor joins.
     */
    fun toInteractiveMapDBModelsPackage(maps: List<InteractiveMapResponse>): InteractiveMapDBModelsPackage {
        // Locations from every map are flattened once and then reused for the location, shape,
        // exhibitor and join lists.
        val locations = maps.flatMap { it.interactiveMapLocations }
        // Exhibitors shown on several locations are deduplicated by id before going through
        // toBravanoDBInsertModel, and only its bravanoDB list is kept from the result. The join
        // list below is not deduplicated, so each location-exhibitor pair appears once per
        // listing.
        return InteractiveMapDBModelsPackage(
            maps.map { InteractiveMapDB(it.id, it.componentId, it.name, it.order, toAttachmentDB(it.image)) },
            locations.map { InteractiveMapLocationDB(it.id, it.interactiveMapId, it.name) },
            locations.map { location ->
                val shape = location.shape
                // The shape kind comes from the location's type string, not from the shape.
                // Center, size and radius are each null when fewer than two values arrive, and
                // polygon points that do not form a pair are dropped: ["3.5", "7"] becomes (3.5,
                // 7.0), ["3.5"] is skipped, and a non-numeric value throws NumberFormatException
                // from toFloat.
                InteractiveMapShapeDB(
                    shape.id,
                    location.id,
                    toShapeKind(location.type),
                    shape.color,
                    shape.thickness,
                    shape.angle,
                    location.isTransparent,
                    toVector2D(shape.center),
                    toVector2D(shape.size),
                    toVector2D(shape.radius),
                    shape.polygonPoints?.mapNotNull { toVector2D(it.points) }
                )
            },
            toBravanoDBInsertModel(locations.flatMap { it.bravano }.distinctBy { it.id }).bravanoDB,
            locations.flatMap { location ->
                location.bravano.map { InteractiveMapLocationExhibitorJoinDB(location.id, it.id) }
            }
        )
    }
}
