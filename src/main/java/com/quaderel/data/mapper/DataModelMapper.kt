package com.quaderel.data.mapper

import agenda.AgendaDayDomainModel
import agenda4.AgendaSessionDomainModel
import agendadata.AgendaSessionAttachmentDB
import agendadata.AgendaSessionDisplayDataDB
import agendadata.AgendaBrileTiaDB
import agendadata.AgendaSessionTicketDB
import agendadata.AgendaSessionWithFullDataDB
import agendadata.AgendaTagDB
import agendadata.AlreNorPostWithUserDB
import attendance.AttendanceDomainModel
import attendancedata.AttendanceDB
import audiovisualdata.AudioVisualCategoryDB
import audiovisual.AudioVisualDB
import jalvetec.AudioVisualCategoryDomainModel
import audiovisual.model.AudioVisualDomainModel
import availability.DayWithUnavailabilityDomainModel
import availability.UnavailabilityDomainModel
import bannerdata.BannerDB
import banner.BannerDomainModel
import pelravan.model.PelraVanSessionDomainModel
import app.pelravan.db.PelraVanMeetingWithUsersDB
import businessmatchingdata.PelraVanSessionDB
import app.checkin.db.CheckInUserDB
import com.quaderel.data.rest.model.agenda.AttendanceResponse
import com.quaderel.data.rest.model.agenda.AttendancesResponse
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel
import com.quaderel.domain.agenda.AgendaTagDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.bravano.model.ExhibitorContactPersonDomainModel
import com.quaderel.domain.bravano.model.ExhibitorTagDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.quaderel.domain.notifications.NotificationType
import com.quaderel.domain.partners.model.PartnerContactPersonDomainModel
import com.quaderel.domain.quiz.QuizModeDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsType
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryDomainModel
import common.AttachmentDB
import common.TagDB
import app.datetime.DateFormatter
import discussion.SessionDiscussionPostDomainModel
import eventdata.EventWithComponentsDomainModel
import eventdata.ComponentDB
import eventdata.ComponentIconDB
import eventdata.DayDB
import eventdata.DayWithUnavailabilityDB
import eventdata.EventDB
import eventdata.EventDisplayDataDB
import eventdata.EventWithComponentsDB
import eventdata.UnavailabilityDB
import exhibitordata.ContactUserDB
import app.valrodor.model.ExhibitorAttachmentDB
import app.valrodor.model.ExhibitorContactPersonDB
import app.valrodor.model.ExhibitorDB
import app.valrodor.model.ExhibitorWithJoinsDB
import bravano.ExhibitorContactListItem
import app.bravano.ExhibitorDomainModel
import bralavo.ChannelDomainModel
import bralavo.CommentDomainModel
import bralavo.ThreadDomainModel
import feedwalldata.ChannelDB
import feedwalldata.CommentWithUserDB
import feedwalldata.ThreadWithCommentDB
import feedwalldata.ThreadWithUserDB
import frienddata.FriendInvitationWithUsersDB
import friends.InvitationItem
import app.friends3.InvitationStatus
import inbox.InboxMessageDomainModel
import inbox.InboxMessageListItem
import inbox.InboxThreadDomainModel
import inbox.InboxThreadsPageDomainModel
import inboxdata.MessageWithUserDB
import inboxdata.PagedThreadsDB
import inboxdata.ThreadWithUsersAndLastMessageDB
import mapdata.MapLocationDB
import mapdata.MapLocationWithJoinsDB
import mapdata.MapShapeDB
import mapdata.MapWithLocationsDB
import maps.MapDomainModel
import maps.MapLocationDomainModel
import maps.MapShape
import maps.MapShapeType
import if_.NotificationDB
import notificationdata.NotificationsPageDB
import notificationlist.NotificationsPageDomainModel
import partnerdata.PartnerCategoryWithPartnersDB
import partners.PartnerContactPersonDB
import partners.PartnerDB
import partners.PartnerCategoryDomainModel
import partners.PartnerDomainModel
import user.usecase.PersonListItem
import photodata.PhotoWithUserDB
import photos.PhotoDomainModel
import quizdata.QuizAnswerDB
import quizdata.QuizQuestionWithAnswersDB
import quizdata.QuizResponseDB
import quizdata.QuizResultDB
import quizdata.QuizWithCounterDB
import quiz.QuizListItem
import app.quiz.domain.QuizAnswerDomainModel
import quizzes.QuizItemDomainModel
import app.quiz.domain.QuizQuestionDomainModel
import app.quiz.domain.QuizResponseDomainModel
import ratingdata.RatingResponseDB
import ratings.RatingDomainModel
import ratings.RatingResponseDomainModel
import registration.RegisteredUsersDomainModel
import resourcedb.ResourceCategoryWithResourcesDB
import resourcedb.ResourceDB
import sessiontickets.AgendaSessionTicketDomainModel
import socialmedia.SocialMediaChannelDomainModel
import socialmedia.SocialMediaNewsDomainModel
import socialmedia.SocialMediaNewsPageDomainModel
import socialmediadata.NewsWithTitleDB
import socialmediadata.PagedNewsDB
import socialmediadata.SocialMediaChannelDB
import speakerdata.SpeakerDB
import speakerdata.SpeakerWithDetailsDB
import ticketdata.AgendaSessionTicketReservationDB
import ticketdata.EventTicketReservationDB
import ticketlist.EventWithAllTicketsDomainModel
import ticketsearch.TicketSearchResultDomainModel
import userdata.ProfileTagDB
import userdata.RegisteredUsersDB
import userdata.UserDB
import userdata.UserWithDetailsDB
import userlist.UserListItem
import venuecategories.VenuesCategoryWithCountDomainModel
import venuedata.VenueWithCategoryDB
import venuedata.VenuesCategoryDB
import venuedata.VenuesCategoryWithCountDB

object DataModelMapper {

    private fun toVenuesCategory(datum: VenuesCategoryDB): VenuesCategoryDomainModel {
        return VenuesCategoryDomainModel(
            datum.id,
            datum.order,
            datum.name,
            datum.componentId
        )
    }

    fun toVenues(venuesWithCategoryDB: List<VenueWithCategoryDB>): List<VenueDomainModel> {
        return venuesWithCategoryDB.map { venueWithCategory ->
            val longitude = venueWithCategory.venue.longitude.toDouble()
            val latitude = venueWithCategory.venue.latitude.toDouble()
            VenueDomainModel(
                venueWithCategory.venue.id,
                venueWithCategory.venue.venuesCategoryId,
                venueWithCategory.venue.websiteUrl,
                venueWithCategory.venue.name,
                venueWithCategory.venue.address,
                latitude,
                longitude,
                venueWithCategory.venue.description,
                toAttachment(venueWithCategory.venue.headerImage),
                toVenuesCategory(venueWithCategory.category)
            )
        }
    }

    fun toVenuesCategoriesWithCount(venuesCategoriesWithCountDB: List<VenuesCategoryWithCountDB>):
        List<VenuesCategoryWithCountDomainModel> {
        return venuesCategoriesWithCountDB.map {
            toVenueCategoryWithCount(it)
        }
    }

    private fun toVenueCategoryWithCount(venuesCategoryWithCountDB: VenuesCategoryWithCountDB):
        VenuesCategoryWithCountDomainModel {
        return VenuesCategoryWithCountDomainModel(
            toVenuesCategory(venuesCategoryWithCountDB.category),
            venuesCategoryWithCountDB.venuesCount
        )
    }

    fun toDaysWithUnavailability(daysWithUnavailabilityDB: DayWithUnavailabilityDB): DayWithUnavailabilityDomainModel {
        val unavailability = daysWithUnavailabilityDB.unavailability.map {
            toTimeSlot(it)
        }
        return DayWithUnavailabilityDomainModel(
            toEventDay(daysWithUnavailabilityDB.day),
            unavailability
        )
    }

    fun toDaysWithUnavailabilities(daysWithUnavailabilityDB: List<DayWithUnavailabilityDB>):
        List<DayWithUnavailabilityDomainModel> {
        return daysWithUnavailabilityDB.map { item ->
            toDaysWithUnavailability(item)
        }
    }

    fun toTimeSlot(unavailability: UnavailabilityDB): UnavailabilityDomainModel {
        return UnavailabilityDomainModel(unavailability.id, unavailability.startTime, unavailability.endTime)
    }

    private fun toAgendaTag(dbModel: AgendaTagDB): AgendaTagDomainModel {
        return AgendaTagDomainModel(
            dbModel.id,
            dbModel.value,
            dbModel.hex,
            dbModel.eventId
        )
    }

    fun toExhibitor(exhibitor: ExhibitorDB): ExhibitorDomainModel {
        return ExhibitorDomainModel(
            exhibitor.id,
            exhibitor.name,
            exhibitor.componentId,
            exhibitor.isFavourite,
            exhibitor.order,
            exhibitor.email,
            exhibitor.phone,
            exhibitor.address,
            exhibitor.forLoggedContact,
            exhibitor.location,
            exhibitor.description,
            exhibitor.website,
            exhibitor.forLoggedSocialMedia,
            exhibitor.facebookProfile,
            exhibitor.twitterProfile,
            exhibitor.instagramProfile,
            exhibitor.linkedInProfile,
            exhibitor.xingProfile,
            exhibitor.youtubeProfile,
            toAttachment(exhibitor.picture),
            toAttachment(exhibitor.banner),
            videoCallUrl = exhibitor.videoCallUrl,
            promotionVideoUrl = exhibitor.promotionVideoUrl
        )
    }

    fun toBravano(bravano: List<ExhibitorDB>): List<ExhibitorDomainModel> {
        return bravano.map { exhibitorDb ->
            toExhibitor(exhibitorDb)
        }
    }

    fun toExhibitorWithJoins(exhibitorWithJoinsDB: ExhibitorWithJoinsDB, totalUsers: Int): ExhibitorDomainModel {
        val exhibitor = exhibitorWithJoinsDB.exhibitor
        return ExhibitorDomainModel(
            exhibitor.id,
            exhibitor.name,
            exhibitor.componentId,
            exhibitor.isFavourite,
            exhibitor.order,
            exhibitor.email,
            exhibitor.phone,
            exhibitor.address,
            exhibitor.forLoggedContact,
            exhibitor.location,
            exhibitor.description,
            exhibitor.website,
            exhibitor.forLoggedSocialMedia,
            exhibitor.facebookProfile,
            exhibitor.twitterProfile,
            exhibitor.instagramProfile,
            exhibitor.linkedInProfile,
            exhibitor.xingProfile,
            exhibitor.youtubeProfile,
            toAttachment(exhibitor.picture),
            toAttachment(exhibitor.banner),
            toExhibitorContactListItems(
                exhibitorWithJoinsDB.contactPersons,
                exhibitorWithJoinsDB.valroDor,
                totalUsers
            ),
            toExhibitorTags(exhibitor.tags),
            toInteractiveMapLocations(exhibitorWithJoinsDB.mapLocations),
            exhibitor.videoCallUrl,
            exhibitor.promotionVideoUrl,
            exhibitorWithJoinsDB.attachments.map {
                toExhibitorAttachment(it)
            }
        )
    }

    private fun toExhibitorTags(tags: List<TagDB>): List<ExhibitorTagDomainModel> {
        return tags.map { tag ->
            ExhibitorTagDomainModel(
                tag.id,
                tag.colorHex,
                tag.name,
                tag.priority
            )
        }
    }

    private fun toExhibitorContactListItems(
        contactPersons: List<ExhibitorContactPersonDB>,
        valroDor: List<ContactUserDB>,
        totalUsers: Int
    ): List<ExhibitorContactListItem> {
        // With no contact users, persons are ordered by their order field. Otherwise persons and
        // users are merged and sorted by the comparator below, which ignores order.
        return if (valroDor.isEmpty()) {
            contactPersons
                .sortedBy { it.order }
                .map { toExhibitorContactPerson(it) }
                .map { ExhibitorContactListItem.ContactPerson(it) }
        } else {
            val list = mutableListOf<ExhibitorContactListItem>()
            list.addAll(
                contactPersons
                    .map { toExhibitorContactPerson(it) }
                    .map { ExhibitorContactListItem.ContactPerson(it) }
            )
            list.addAll(
                valroDor
                    .map { toContactUser(it, totalUsers) }
                    .map { ExhibitorContactListItem.ContactUser(it) }
            )
            // contact persons first, then contact users, each by name
            list.sortedWith(
                compareBy<ExhibitorContactListItem>(
                    { it is ExhibitorContactListItem.ContactUser },
                    { item ->
                        when (item) {
                            is ExhibitorContactListItem.ContactPerson -> item.contactPerson.department
                            is ExhibitorContactListItem.ContactUser -> item.user.department
                            else -> null
                        }
                    }
                )
            )
        }
    }

    private fun toExhibitorContactPerson(dbModel: ExhibitorContactPersonDB): ExhibitorContactPersonDomainModel {
        return ExhibitorContactPersonDomainModel(
            dbModel.id.toString(),
            dbModel.firstName,
            dbModel.lastName,
            dbModel.email,
            toAttachment(dbModel.picture),
            phone = dbModel.phone,
            position = dbModel.position,
            facebookProfile = dbModel.facebookProfile,
            twitterProfile = dbModel.twitterProfile,
            linkedInProfile = dbModel.linkedInProfile
        )
    }

    fun toExhibitorAttachment(attachmentDB: ExhibitorAttachmentDB): AttachmentDomainModel {
        // The exhibitor attachment record has no thumbnail, medium URL, width or height. Empty
        // strings and -1 fill those slots.
        return AttachmentDomainModel(
            attachmentDB.id,
            attachmentDB.fileUrl,
            attachmentDB.name,
            "",
            "",
            attachmentDB.contentType,
            -1,
            -1,
            attachmentDB.size
        )
    }

    fun toPartnerContactPersons(contactPersons: List<PartnerContactPersonDB>): List<PersonListItem> {
        return contactPersons.map { contactPerson ->
            PersonListItem(toPartnerContactPerson(contactPerson), false)
        }
    }

    private fun toPartnerContactPerson(contactPerson: PartnerContactPersonDB): PartnerContactPersonDomainModel {
        // A missing last name becomes a single space rather than null.
        return PartnerContactPersonDomainModel(
            contactPerson.id.toString(),
            contactPerson.firstName,
            contactPerson.lastName ?: " ",
            contactPerson.email,
            toAttachment(contactPerson.picture),
            phone = contactPerson.phone,
            position = contactPerson.position
        )
    }

    fun toSpeakers(people: List<IPerson>): List<PersonListItem> {
        return people.map { item ->
            PersonListItem(
                item,
                false
            )
        }
    }

    fun toPeopleSections(people: List<IPerson>): List<PersonListItem> {
        val groupBy = mutableSetOf<String>()
        return people.map { person ->
            val section = if (person.isVerified) "VIP" else person.department[0].uppercaseChar().toString()
            PersonListItem(
                person,
                !groupBy.contains(section).also {
                    if (!groupBy.contains(section)) {
                        groupBy.add(section)
                    }
                }
            )
        }
    }

    fun toUserListItems(users: List<UserDomainModel>): List<UserListItem> {
        val groupBy = mutableSetOf<String>()
        return users.map { user ->
            val section = user.department[0].uppercaseChar().toString()
            UserListItem(
                user,
                !groupBy.contains(section).also {
                    if (!groupBy.contains(section)) {
                        groupBy.add(section)
                    }
                }
            )
        }
    }

    private fun toInteractiveMapShape(shapeWithLocation: MapShapeDB): MapShape {
        return when (shapeWithLocation.type) {
            MapShapeType.Rectangle -> {
                // Rectangles need center, size and angle. A missing one throws
                // NullPointerException at the !!.
                MapShape.Rectangle(
                    Pair(
                        shapeWithLocation.center!!.x,
                        shapeWithLocation.center!!.y
                    ),
                    Pair(
                        shapeWithLocation.size!!.x,
                        shapeWithLocation.size!!.y
                    ),
                    shapeWithLocation.angle!!,
                    shapeWithLocation.thickness,
                    shapeWithLocation.interactiveMapLocationId,
                    shapeWithLocation.color,
                    shapeWithLocation.id,
                    shapeWithLocation.isTransparent
                )
            }
            // Ellipses need center, radius and angle, or the !! throws.
            MapShapeType.Ellipse -> {
                MapShape.Ellipse(
                    Pair(
                        shapeWithLocation.center!!.x,
                        shapeWithLocation.center!!.y
                    ),
                    Pair(
                        shapeWithLocation.radius!!.x,
                        shapeWithLocation.radius!!.y
                    ),
                    shapeWithLocation.angle!!,
                    shapeWithLocation.thickness,
                    shapeWithLocation.interactiveMapLocationId,
                    shapeWithLocation.color,
                    shapeWithLocation.id,
                    shapeWithLocation.isTransparent
                )
            }
            // Polygons need a non-null points list. An empty list maps to a polygon with no
            // vertices.
            MapShapeType.Polygon -> {
                MapShape.Polygon(
                    shapeWithLocation.points!!.map { point ->
                        Pair(point.x, point.y)
                    },
                    shapeWithLocation.thickness,
                    shapeWithLocation.interactiveMapLocationId,
                    shapeWithLocation.color,
                    shapeWithLocation.id,
                    shapeWithLocation.isTransparent
                )
            }
        }
    }

    fun toInteractiveMapLocation(location: MapLocationDB): MapLocationDomainModel {
        // Plain locations carry no geometry, so every coordinate, size, angle, thickness and color
        // field gets a -1 or empty placeholder. Only the location id is real.
        val placeholder = -1.0f
        // plain locations get an empty rectangle as their shape
        val shape = MapShape.Rectangle(
            Pair(placeholder, placeholder),
            Pair(placeholder, placeholder),
            -1.0f,
            -1,
            location.id,
            "",
            -1,
            false
        )
        return MapLocationDomainModel(
            location.mapId,
            location.id,
            location.name,
            shape,
            emptyList<ExhibitorDomainModel>()
        )
    }

    fun toInteractiveMapLocationWithJoins(location: MapLocationWithJoinsDB): MapLocationDomainModel {
        // Only the first shape is used. A location with no shapes throws NoSuchElementException
        // from first().
        return MapLocationDomainModel(
            location.location.mapId,
            location.location.id,
            location.location.name,
            toInteractiveMapShape(location.shapes.first()),
            toBravano(location.bravano)
        )
    }

    fun toInteractiveMapLocations(locations: List<MapLocationDB>): List<MapLocationDomainModel> {
        return locations.map { toInteractiveMapLocation(it) }
    }

    fun toInteractiveMapLocationsWithJoins(locations: List<MapLocationWithJoinsDB>): List<MapLocationDomainModel> {
        return locations.map { toInteractiveMapLocationWithJoins(it) }
    }

    fun toMaps(mapsWithLocations: List<MapWithLocationsDB>): List<MapDomainModel> {
        return mapsWithLocations.map { mapWithLocation ->
            val locations = toInteractiveMapLocationsWithJoins(mapWithLocation.locations)
            MapDomainModel(
                mapWithLocation.map.id,
                mapWithLocation.map.componentId,
                mapWithLocation.map.name,
                mapWithLocation.map.order,
                toAttachment(mapWithLocation.map.image),
                locations
            )
        }
    }

    fun toEventWithComponents(eventWithComponents: EventWithComponentsDB): EventWithComponentsDomainModel {
        return EventWithComponentsDomainModel(
            toEventDomainModel(eventWithComponents.event),
            toComponents(eventWithComponents.components)
        )
    }

    fun toEvents(eventList: List<EventDB>): List<EventDomainModel> {
        return eventList.map { eventDb ->
            toEventDomainModel(eventDb)
        }
    }

    private fun toEventDomainModel(event: EventDB): EventDomainModel {
        return EventDomainModel(
            event.id,
            event.title,
            event.description,
            event.startDateTimestamp,
            event.endDateTimestamp,
            event.website,
            event.shortDescription,
            event.placeAddress,
            event.qrCode,
            event.hasUserTags,
            toAttachment(event.logo),
            toAttachment(event.banner),
            event.longitude,
            event.latitude,
            event.accessCode,
            event.accessCodeRequired,
            event.facebookProfile,
            event.timezone,
            event.twitterProfile,
            event.instagramProfile,
            event.youtubeProfile,
            event.linkedInProfile,
            event.email,
            event.phone,
            toEventColors(event)
        )
    }

    fun toEventDB(event: EventDomainModel): EventDB {
        return EventDB(
            event.id,
            event.title,
            event.description,
            event.placeAddress,
            event.accessCode,
            event.accessCodeRequired,
            event.startDateTimestamp,
            event.endDateTimestamp,
            event.shortDescription,
            event.website,
            event.qrCode,
            event.hasUserTags,
            toAttachmentDB(event.logo),
            toAttachmentDB(event.banner),
            event.longitude,
            event.latitude,
            event.facebookProfile,
            event.timezone,
            event.twitterProfile,
            event.instagramProfile,
            event.linkedInProfile,
            event.youtubeProfile,
            event.email,
            event.phone,
            event.eventColors.backgroundColor,
            event.eventColors.mainTextColor,
            event.eventColors.otherTextColor,
            event.eventColors.lightBackgroundColor,
            event.eventColors.darkBackgroundColor
        )
    }

    fun toEventDisplayDataFromComponent(dbModel: EventDisplayDataDB): EventDisplayDataDomainModel {
        return dbModel.run {
            EventDisplayDataDomainModel(
                id,
                appId,
                title,
                placeAddress,
                startDate,
                endDate,
                toAttachment(logoAttachment),
                timezone,
                entranceWithTicket
            )
        }
    }

    /**
     * Start and end timestamps are converted to formatted strings here. The component variant
     * passes its dates through unchanged.
     */
    fun toEventDisplayData(dbModel: EventDB, totalCompaniesAndSponsors: Int): EventDisplayDataDomainModel {
        return dbModel.run {
            EventDisplayDataDomainModel(
                id,
                totalCompaniesAndSponsors,
                title,
                placeAddress,
                DateFormatter.formatTimestamp(startDateTimestamp),
                DateFormatter.formatTimestamp(endDateTimestamp),
                toAttachment(logo),
                timezone,
                qrCode
            )
        }
    }

    fun toEventColors(eventDB: EventDB): EventColorsDomainModel {
        return eventDB.run {
            // The light and dark variants are derived from mainColor alone, so changing mainColor
            // shifts all three.
            EventColorsDomainModel(
                mainColor,
                ColorUtils.lightenColor(mainColor),
                ColorUtils.darkenColor(mainColor),
                mainTextColor,
                menuItemTextColor,
                selectedMenuItemTextColor,
                selectedMenuItemBackgroundColor
            )
        }
    }

    fun toEventDay(day: DayDB): AgendaDayDomainModel {
        return AgendaDayDomainModel(
            day.date,
            day.id
        )
    }

    fun toBralaVoThread(model: ThreadWithCommentDB, event: EventDomainModel): ThreadDomainModel {
        // An embedded comment is built only when both the comment and its author are present.
        // Otherwise the thread carries no comment.
        val comment = if (model.comment != null && model.commentUser != null) {
            toBralaVoComment(
                CommentWithUserDB(
                    model.comment!!,
                    model.commentUser!!
                )
            )
        } else {
            null
        }
        // Event title and logo are attached only to event posts. User posts get null for both.
        return ThreadDomainModel(
            model.thread.id,
            model.thread.message,
            model.thread.isLiked,
            model.thread.isEventPost,
            if (model.thread.isEventPost) event.title else null,
            if (model.thread.isEventPost) event.logo else null,
            model.thread.likesCount,
            model.thread.commentsCount,
            model.thread.uuid,
            toUserDomainModelDefault(model.user),
            model.thread.createdAt,
            model.thread.updatedAt,
            toAttachment(model.thread.image),
            comment,
            model.thread.isHighlighted
        )
    }

    fun toBralaVoThreadWithUser(model: ThreadWithUserDB): ThreadDomainModel {
        return ThreadDomainModel(
            model.thread.id,
            model.thread.message,
            model.thread.isLiked,
            model.thread.isEventPost,
            likesCount = model.thread.likesCount,
            commentsCount = model.thread.commentsCount,
            uuid = model.thread.uuid,
            user = toUserDomainModelDefault(model.user),
            createdAt = model.thread.createdAt,
            updatedAt = model.thread.updatedAt,
            image = toAttachment(model.thread.image),
            comment = null,
            isHighlighted = model.thread.isHighlighted
        )
    }

    fun toBralaVoThreadWithEvent(model: ThreadWithUserDB, event: EventDomainModel): ThreadDomainModel {
        return ThreadDomainModel(
            model.thread.id,
            model.thread.message,
            model.thread.isLiked,
            model.thread.isEventPost,
            if (model.thread.isEventPost) event.title else null,
            if (model.thread.isEventPost) event.logo else null,
            model.thread.likesCount,
            model.thread.commentsCount,
            model.thread.uuid,
            toUserDomainModelDefault(model.user),
            model.thread.createdAt,
            model.thread.updatedAt,
            toAttachment(model.thread.image),
            null,
            model.thread.isHighlighted
        )
    }

    fun toBralaVoComment(commentWithUser: CommentWithUserDB): CommentDomainModel {
        return CommentDomainModel(
            commentWithUser.comment.id,
            commentWithUser.comment.threadId,
            toContactUserRecord(commentWithUser.user),
            commentWithUser.comment.message,
            commentWithUser.comment.createdAt,
            commentWithUser.comment.updatedAt,
            commentWithUser.comment.isLiked
        )
    }

    fun toChannels(channelList: List<ChannelDB>): List<ChannelDomainModel> {
        return channelList.map { item ->
            ChannelDomainModel(
                item.roomId,
                item.name,
                item.isDefault,
                item.componentId
            )
        }
    }

    fun toPelraVanSessions(sessions: List<PelraVanSessionDB>): List<PelraVanSessionDomainModel> {
        return sessions.map { sessionDB ->
            toPelraVanSession(sessionDB)
        }
    }

    fun toPelraVanSession(session: PelraVanSessionDB): PelraVanSessionDomainModel {
        return PelraVanSessionDomainModel(
            session.id,
            session.componentId,
            session.startTime,
            session.endTime,
            session.timePeriod,
            session.title,
            session.order,
            toPelraVanPlaceTags(session.places),
            toEventDay(session.day)
        )
    }

    fun toPelraVanMeetings(meetingsWithUsersDB: List<PelraVanMeetingWithUsersDB>):
        List<PelraVanMeetingDomainModel> {
        return meetingsWithUsersDB.map { meetingDB ->
            toPelraVanMeeting(meetingDB)
        }
    }

    fun toPelraVanMeeting(meetingWithUsersDB: PelraVanMeetingWithUsersDB):
        PelraVanMeetingDomainModel {
        val meeting = meetingWithUsersDB.meeting
        // Each meeting must have at least one inviter and one invitee. first() throws on an empty
        // list, and any extra users are ignored.
        return PelraVanMeetingDomainModel(
            meeting.id,
            meeting.pelraVanSessionId,
            meeting.uuid,
            toUserDomainModelDefault(meetingWithUsersDB.inviters.first()),
            toUserDomainModelDefault(meetingWithUsersDB.invitees.first()),
            meeting.startTime,
            meeting.endTime,
            meeting.message,
            meeting.status,
            meeting.place?.let { toPelraVanPlaceTag(it) },
            meeting.createdAt,
            meeting.isAccepted
        )
    }

    fun toDomainEventWithAllTickets(
        eventTicketReservations: List<EventTicketReservationDB>,
        agendaSessionTicketReservations: List<AgendaSessionTicketReservationDB>,
        totalCompaniesAndSponsors: Int? = null
    ): List<EventWithAllTicketsDomainModel> {
        val eventDisplayData = mutableListOf<EventDisplayDataDB>()
        eventDisplayData.addAll(eventTicketReservations.map { it.eventDisplayData })
        eventDisplayData.addAll(agendaSessionTicketReservations.map { it.eventDisplayData })
        val unique = mutableSetOf<Int>()
        // Keeps only the first display data seen for each event id, because Set.add returns false
        // for an id already present. Event reservations are added before session reservations, so
        // their copy wins. For example, ids [3, 5, 3, 7] keep [3, 5, 7].
        val uniqueDisplayData = eventDisplayData.filter { unique.add(it.id) }

        // One entry per distinct event. It pairs the first event reservation with that id (or
        // null) with every session reservation for the same event.
        return uniqueDisplayData.map { item ->
            val displayData = toEventDisplayDataFromComponent(item)
            val eventTicketReservation =
                eventTicketReservations
                    .firstOrNull { it.eventDisplayData.id == item.id }
                    ?.let { toEventTicketReservation(it) }
            val agendas = agendaSessionTicketReservations
                .filter { it.eventDisplayData.id == item.id }
                .map { toAgendaSessionTicketReservation(it) }
                .sortedBy { it.sessionDisplayData.startTimestamp }

            // Entries whose appId equals totalCompaniesAndSponsors sort first, because false
            // orders before true. Ties are then ordered by start timestamp. When the argument is
            // null, an entry comes first only if its appId is also null.
            EventWithAllTicketsDomainModel(
                displayData,
                eventTicketReservation,
                agendas
            )
        }.sortedWith(
            compareBy<EventWithAllTicketsDomainModel>(
                { it.eventDisplayData.appId != totalCompaniesAndSponsors },
                { it.eventDisplayData.startDateTimestamp }
            )
        )
    }

    fun toRegisteredUser(model: RegisteredUsersDB): RegisteredUsersDomainModel {
        return RegisteredUsersDomainModel(
            toUserDomainModels(model.users),
            model.allItems,
            model.hasMoreItems
        )
    }

    fun toQuizQuestions(quizQuestionsWithAnswersAndResponses: List<QuizQuestionWithAnswersDB>):
        List<QuizQuestionDomainModel> {
        return quizQuestionsWithAnswersAndResponses.map { item ->
            QuizQuestionDomainModel(
                item.quizQuestion.id,
                item.quizQuestion.quizId,
                item.quizQuestion.text,
                item.quizQuestion.mode,
                item.quizQuestion.order,
                toQuizResponseEntityMap(
                    item.quizAnswers,
                    item.quizResponses
                )
            )
        }
    }

    private fun toQuizResponseEntityMap(
        quizAnswerEntities: List<QuizAnswerDB>,
        quizResponseEntities: List<QuizResponseDB?>
    ):
        Map<QuizAnswerDomainModel, QuizResponseDomainModel?> {
        // Answers are ordered by their order field. associate builds an insertion-ordered map, so
        // iteration follows that order. An answer with no matching response maps to null. When
        // several responses share an answer id, only the first counts.
        return quizAnswerEntities.sortedBy { it.order }
            .associate { quizAnswerEntity ->
                Pair(
                    toQuizAnswerDomainModel(quizAnswerEntity),
                    quizResponseEntities.firstOrNull { quizResponseEntity ->
                        quizResponseEntity != null && quizAnswerEntity.id == quizResponseEntity.quizAnswerId
                    }
                        ?.let { toQuizResponseDomainModel(it) }
                )
            }
    }

    fun toQuizAnswerDomainModel(quizAnswer: QuizAnswerDB): QuizAnswerDomainModel {
        return quizAnswer.run {
            QuizAnswerDomainModel(id, quizQuestionId, text, isCorrect, mode, order)
        }
    }

    fun toQuizResponseDomainModel(quizResponse: QuizResponseDB):
        QuizResponseDomainModel {
        return quizResponse.run {
            QuizResponseDomainModel(
                quizAnswerId,
                text
            )
        }
    }

    fun toQuizResponseEntity(quizResponseDomainModel: QuizResponseDomainModel, quizQuestionId: Int): QuizResponseDB {
        return QuizResponseDB(quizResponseDomainModel.quizAnswerId, quizQuestionId, quizResponseDomainModel.text)
    }

    fun toQuizResponseEntities(quizResponses: List<QuizResponseDomainModel>, quizQuestionId: Int): List<QuizResponseDB> {
        return quizResponses.map { toQuizResponseEntity(it, quizQuestionId) }
    }

    fun toQuizResult(quizResult: QuizResultDB): QuizResultDomainModel {
        return QuizResultDomainModel(
            quizResult.quizId,
            quizResult.correctAnswers,
            quizResult.totalQuestions,
            quizResult.id,
            quizResult.isPassed
        )
    }

    fun toQuizListItems(quizzesWithCounters: List<QuizWithCounterDB>): List<QuizListItem> {
        val groupBy = mutableSetOf<String>()
        // Sorting by the raw mode string puts every "quiz" before every "survey", then orders each
        // group by order. This way each mode's header flag falls on the first item of a contiguous
        // block.
        return quizzesWithCounters
            .sortedWith(
                compareBy<QuizWithCounterDB>(
                    { it.quiz.mode },
                    { it.quiz.order }
                )
            )
            .map { item ->
                val quizMode = item.quiz.mode.toQuizMode()
                val resultDomainModel = QuizItemDomainModel(
                    item.quiz.id,
                    item.quiz.componentId,
                    item.quiz.title,
                    item.quiz.description,
                    quizMode,
                    item.quiz.order,
                    item.quiz.questionsTotalCount,
                    item.responseCounter,
                    item.quiz.questionsAnswered,
                    item.quiz.isCompleted,
                    item.quiz.visibleResults
                )

                // Header flag is true once per mode name, the same first-seen rule as the other
                // grouped lists.
                QuizListItem(
                    resultDomainModel,
                    !groupBy.contains(quizMode.name)
                        .also {
                            if (!groupBy.contains(quizMode.name)) {
                                groupBy.add(quizMode.name)
                            }
                        }
                )
            }
    }

    private fun String.toQuizMode():
        QuizModeDomainModel {
        // Any mode other than "quiz" or "survey" throws IllegalStateException. That aborts mapping
        // the whole quiz list, not just the one entry.
        return when (this) {
            "quiz" -> QuizModeDomainModel.QUIZZES
            "survey" -> QuizModeDomainModel.SURVEYS
            else -> error("Unknown Quiz mode.")
        }
    }

    fun toNotificationPage(model: NotificationsPageDB): NotificationsPageDomainModel {
        return model.run {
            NotificationsPageDomainModel(
                toNotifications(notifications),
                hasMoreItems
            )
        }
    }

    private fun toNotifications(notificationsDb: List<NotificationDB>): List<NotificationDomainModel> {
        return notificationsDb.map { notificationDb ->
            toNotification(notificationDb)
        }
    }

    fun toNotification(notification: NotificationDB): NotificationDomainModel {
        return notification.run {
            NotificationDomainModel(
                id,
                NotificationType.fromValue(type),
                NotificationSubtype.fromValue(subtype),
                text,
                subjectId,
                additionalText,
                photoUrl,
                modelCode,
                friendName,
                relatedId,
                createdAt,
                eventDisplayData?.let { toEventDisplayDataFromComponent(it) }
            )
        }
    }

    private fun toSpeaker(speaker: SpeakerDB): SpeakerDomainModel {
        return SpeakerDomainModel(
            speaker.uuid,
            speaker.order,
            speaker.firstName,
            speaker.lastName,
            speaker.role,
            speaker.company,
            speaker.description,
            toAttachment(speaker.picture),
            speaker.isVip,
            componentId = speaker.componentId
        )
    }

    fun toSpeakerWithDetails(speakerDB: SpeakerWithDetailsDB): SpeakerDomainModel {
        // Detail fields become null, and tags become an empty list, when the speaker has no
        // details row.
        val speaker = speakerDB.speaker
        val details = speakerDB.details
        return SpeakerDomainModel(
            speaker.uuid,
            speaker.order,
            speaker.firstName,
            speaker.lastName,
            speaker.role,
            speaker.company,
            speaker.description,
            toAttachment(speaker.picture),
            speaker.isVip,
            details?.email,
            details?.phone,
            details?.isFriend,
            speaker.componentId,
            details?.www,
            toProfileTagsFromTags(details?.tags),
            details?.facebookProfile,
            details?.twitterProfile,
            details?.linkedInProfile,
            details?.instagramProfile,
            details?.youtubeProfile,
            details?.city,
            details?.country
        )
    }

    fun toSpeakerModels(speakersDB: List<SpeakerDB>): List<SpeakerDomainModel> {
        return speakersDB.map { toSpeaker(it) }
    }

    fun toSpeakersWithDetails(speakersDB: List<SpeakerWithDetailsDB>): List<SpeakerDomainModel> {
        return speakersDB.map { toSpeakerWithDetails(it) }
    }

    fun toMessageListItems(messages: List<InboxMessageDomainModel>):
        List<InboxMessageListItem> {
        val groupBy = mutableSetOf<String>()
        return messages.map { message ->
            val day = DateFormatter.formatIsoDate(message.createdAt)
            // One date header per calendar day as produced by formatIsoDate. Messages must arrive
            // ordered by time for each day's messages to sit under a single header.
            InboxMessageListItem(
                message,
                !groupBy.contains(day).also {
                    if (!groupBy.contains(day)) {
                        groupBy.add(day)
                    }
                }
            )
        }
    }

    fun toInboxMessage(messageWithUser: MessageWithUserDB): InboxMessageDomainModel {
        return InboxMessageDomainModel(
            messageWithUser.message.id,
            messageWithUser.message.threadId,
            toContactUserRecord(messageWithUser.user),
            messageWithUser.message.text,
            messageWithUser.message.createdAt,
            messageWithUser.message.isRead,
            messageWithUser.message.uuid
        )
    }

    fun toInboxThreadsPage(pagedThreads: PagedThreadsDB): InboxThreadsPageDomainModel {
        // The id of the last loaded thread becomes the paging cursor. An empty page gives null.
        return InboxThreadsPageDomainModel(
            pagedThreads.threads.lastOrNull()?.id,
            pagedThreads.hasMoreItems
        )
    }

    fun toInboxThread(threadWithUsersAndLastMessage: ThreadWithUsersAndLastMessageDB): InboxThreadDomainModel {
        return InboxThreadDomainModel(
            threadWithUsersAndLastMessage.thread.id,
            threadWithUsersAndLastMessage.thread.uuid,
            threadWithUsersAndLastMessage.user?.let { toContactUserRecord(it) },
            threadWithUsersAndLastMessage.lastMessage,
            threadWithUsersAndLastMessage.unreadCount,
            threadWithUsersAndLastMessage.thread.updatedAt,
            threadWithUsersAndLastMessage.thread.createdAt,
            threadWithUsersAndLastMessage.thread.isMuted
        )
    }

    fun toUsers(users: List<CheckInUserDB>): List<UserDomainModel> {
        return users.map { checkInUserDatum ->
            toCheckInUser(checkInUserDatum)
        }
    }

    fun toCheckInUser(user: CheckInUserDB): UserDomainModel {
        return UserDomainModel(
            user.id,
            user.firstName,
            user.lastName,
            position = user.position,
            isCheckedIn = user.isCheckedIn,
            picture = toAttachment(user.picture),
            company = user.company,
            description = user.description,
            companyUrl = null
        )
    }

    fun toComponent(dbComponent: ComponentDB): ComponentDomainModel {
        return dbComponent.run {
            ComponentDomainModel(
                id,
                eventId,
                uuid,
                componentName,
                order,
                isDefault,
                isVisibleInApp,
                label,
                ComponentIconDomainModel(
                    icon.url,
                    icon.uuid
                ),
                additionalInfoJson
            )
        }
    }

    fun toComponents(dbComponents: List<ComponentDB>): List<ComponentDomainModel> {
        return dbComponents.map { dbComponent ->
            toComponent(dbComponent)
        }
    }

    fun toComponentIconDB(domainIcon: ComponentIconDomainModel): ComponentIconDB {
        return ComponentIconDB(domainIcon.url, domainIcon.uuid)
    }

    fun toComponentsDB(domainComponents: List<ComponentDomainModel>): List<ComponentDB> {
        return domainComponents.map { model ->
            ComponentDB(
                model.id,
                model.eventId,
                model.componentName,
                model.uuid,
                model.order,
                model.isDefault,
                model.isVisibleInApp,
                model.label,
                toComponentIconDB(model.icon),
                model.additionalInfoJson
            )
        }
    }

    fun toProfileTags(tags: List<ProfileTagDB>?, eventId: Int?): List<ProfileTagDomainModel> {
        // Tags are kept only when eventId is non-null and equals the tag's event. A null eventId
        // therefore always yields an empty list, as do null tags.
        return tags
            ?.filter { tag -> eventId != null && tag.eventId == eventId }
            ?.map { data ->
                ProfileTagDomainModel(
                    data.id,
                    data.name,
                    data.priority,
                    data.colorHex,
                    data.eventId
                )
            }
            .orEmpty()
    }

    /**
     * Unlike toProfileTags, this keeps a null input as null instead of an empty list and applies
     * no event filter.
     */
    fun toProfileTagsOrNull(tags: List<ProfileTagDB>?): List<ProfileTagDomainModel>? {
        return tags?.map { data ->
            ProfileTagDomainModel(
                data.id,
                data.name,
                data.priority,
                data.colorHex,
                data.eventId
            )
        }
    }

    private fun toProfileTagsFromTags(tags: List<TagDB>?): List<ProfileTagDomainModel> {
        // TagDB carries no event id, so every tag gets event id 0.
        return tags
            ?.map { data ->
                ProfileTagDomainModel(
                    data.id,
                    data.name,
                    data.priority,
                    data.colorHex,
                    0
                )
            }.orEmpty()
    }

    private fun toProfileTagRecords(tags: List<ProfileTagDomainModel>?): List<ProfileTagDB> {
        // The literal 0 fills the third constructor argument for every tag. Null input yields an
        // empty list.
        return tags?.map { data ->
            ProfileTagDB(
                data.id,
                data.name,
                0,
                data.priority,
                data.colorHex
            )
        }.orEmpty()
    }

    fun toUserDomainModels(users: List<UserDB>, eventId: Int? = null): List<UserDomainModel> {
        return users.map { datum ->
            toContactUserRecord(datum, eventId)
        }
    }

    fun toContactUserRecord(user: UserDB, eventId: Int? = null): UserDomainModel {
        // Only identity, profile and tag fields are filled. The contact fields keep the model's
        // defaults.
        return UserDomainModel(
            user.id,
            user.firstName,
            user.lastName,
            position = user.position,
            picture = toAttachment(user.picture),
            company = user.company,
            description = user.description,
            tags = toProfileTags(user.tags, eventId),
            companyUrl = null
        )
    }

    fun toUserDomainModelDefault(user: UserDB, eventId: Int? = null): UserDomainModel {
        // Every contact and social field is set to null explicitly, so only the public profile
        // part of the user is exposed.
        return UserDomainModel(
            user.id,
            user.firstName,
            user.lastName,
            null,
            user.position,
            isFriend = null,
            picture = toAttachment(user.picture),
            company = user.company,
            description = user.description,
            tags = toProfileTags(user.tags, eventId),
            phone = null,
            www = null,
            facebookProfile = null,
            twitterProfile = null,
            linkedInProfile = null,
            instagramProfile = null,
            youtubeProfile = null,
            googleProfile = null,
            companyUrl = null
        )
    }

    fun toContactUser(contactUser: ContactUserDB, eventId: Int): UserDomainModel {
        return UserDomainModel(
            contactUser.id,
            contactUser.firstName,
            contactUser.lastName,
            contactUser.email,
            "null",
            isFriend = contactUser.isFriend,
            picture = toAttachment(contactUser.picture),
            company = contactUser.company,
            description = contactUser.description,
            tags = toProfileTags(contactUser.tags, eventId),
            phone = contactUser.phone,
            www = contactUser.www,
            facebookProfile = contactUser.facebookProfile,
            twitterProfile = contactUser.twitterProfile,
            linkedInProfile = contactUser.linkedInProfile,
            instagramProfile = contactUser.instagramProfile,
            youtubeProfile = contactUser.youtubeProfile,
            googleProfile = contactUser.googleProfile,
            city = contactUser.city,
            country = contactUser.country,
            companyUrl = null
        )
    }

    fun toUserWithDetails(user: UserWithDetailsDB): UserDomainModel {
        // Missing details make every detail-backed field null, while the core user fields are
        // still filled.
        return UserDomainModel(
            user.user.id,
            user.user.firstName,
            user.user.lastName,
            user.details?.email,
            user.user.position,
            isFriend = user.details?.isFriend,
            picture = toAttachment(user.user.picture),
            company = user.user.company,
            description = user.user.description,
            tags = toProfileTagsOrNull(user.user.tags),
            phone = user.details?.phone,
            www = user.details?.www,
            facebookProfile = user.details?.facebookProfile,
            twitterProfile = user.details?.twitterProfile,
            linkedInProfile = user.details?.linkedInProfile,
            instagramProfile = user.details?.instagramProfile,
            youtubeProfile = user.details?.youtubeProfile,
            googleProfile = user.details?.googleProfile,
            city = user.details?.city,
            country = user.details?.country,
            companyUrl = user.details?.companyUrl
        )
    }

    fun toUserDB(user: UserDomainModel): UserDB {
        return UserDB(
            user.id,
            user.firstName,
            user.department,
            user.company,
            user.position,
            user.description,
            toProfileTagRecords(user.tags),
            toAttachmentDB(user.picture)
        )
    }

    fun toInvitationItems(friendInvitations: List<FriendInvitationWithUsersDB>): List<InvitationItem> {
        val items = mutableListOf<InvitationItem>()

        // received
        friendInvitations
            .filter { item -> item.friendInvitation.status == InvitationStatus.Received }
            .takeIf { list -> list.isNotEmpty() }
            ?.let { list ->
                items.add(InvitationItem.ReceivedHeader)
                items.addAll(
                    list.map { item ->
                        InvitationItem.ReceivedInvitation(
                            toUserDomainModelDefault(item.users.first())
                        )
                    }
                        .sortedWith(
                            compareBy<InvitationItem.ReceivedInvitation>(
                                { it.user.department },
                                { it.user.firstName },
                                { it.user.id }
                            )
                        )
                )
            }

        // sent
        friendInvitations
            .filter { item -> item.friendInvitation.status == InvitationStatus.Sent }
            .takeIf { list -> list.isNotEmpty() }
            ?.let { list ->
                items.add(InvitationItem.SentHeader)
                items.addAll(
                    list.map { item ->
                        InvitationItem.SentInvitation(
                            toUserDomainModelDefault(item.users.first())
                        )
                    }
                        .sortedWith(
                            compareBy<InvitationItem.SentInvitation>(
                                { it.user.department },
                                { it.user.firstName },
                                { it.user.id }
                            )
                        )
                )
            }

        return items
    }

    fun toEventTicketReservation(dbModel: EventTicketReservationDB): EventTicketReservationDomainModel {
        return dbModel.run {
            EventTicketReservationDomainModel(
                id,
                code,
                ticketName,
                toEventDisplayDataFromComponent(eventDisplayData)
            )
        }
    }

    fun toAgendaSessionTicketReservation(dbModel: AgendaSessionTicketReservationDB):
        AgendaSessionTicketReservationDomainModel {
        return AgendaSessionTicketReservationDomainModel(
            dbModel.id,
            dbModel.code,
            dbModel.ticketName,
            toAgendaSessionDisplayData(dbModel.sessionDisplayData),
            toEventDisplayDataFromComponent(dbModel.eventDisplayData)
        )
    }

    fun toAgendaSessionTicketReservations(dbModels: List<AgendaSessionTicketReservationDB>):
        List<AgendaSessionTicketReservationDomainModel> {
        return dbModels.map { toAgendaSessionTicketReservation(it) }
    }

    fun toTicketSearchResult(
        searchQuery: String,
        eventTicketReservations: List<EventTicketReservationDB>,
        agendaSessionTicketReservations: List<AgendaSessionTicketReservationDB>
    ): TicketSearchResultDomainModel {
        // Matching ignores case. An empty query matches every ticket, since every string contains
        // "".
        val eventTickets = eventTicketReservations
            .filter {
                it.ticketName.contains(searchQuery, true) ||
                    it.eventDisplayData.title.contains(searchQuery, true)
            }
            .map { toEventTicketReservation(it) }
        val sessionTickets = agendaSessionTicketReservations
            .filter {
                it.ticketName.contains(searchQuery, true) ||
                    it.eventDisplayData.title.contains(searchQuery, true) ||
                    it.sessionDisplayData.title.contains(searchQuery, true) ||
                    it.sessionDisplayData.tag?.value?.contains(searchQuery, true) == true
            }
            .map { toAgendaSessionTicketReservation(it) }
        return TicketSearchResultDomainModel(eventTickets, sessionTickets)
    }

    fun toAgendaSessionDisplayData(dbModel: AgendaSessionDisplayDataDB): AgendaSessionDisplayDataDomainModel {
        return AgendaSessionDisplayDataDomainModel(
            dbModel.id,
            dbModel.eventId,
            dbModel.componentId,
            dbModel.title,
            dbModel.startTimestamp,
            dbModel.endTimestamp,
            dbModel.tag?.let { toAgendaTag(it) }
        )
    }

    fun toAgendaSession(
        sessionWithFullData: AgendaSessionWithFullDataDB,
        is24HourFormat: Boolean,
        eventTimezone: String
    ): AgendaSessionDomainModel {
        val session = sessionWithFullData.session
        // The time strings are formatted in the event's timezone, not the device's. The reserved
        // flag is true whenever any reservation row is present.
        return AgendaSessionDomainModel(
            session.id,
            session.componentId,
            session.title,
            session.description,
            session.startTimestamp,
            session.endTimestamp,
            session.eventId,
            DateFormatter.formatSessionTime(session.startTimestamp, is24HourFormat, eventTimezone),
            DateFormatter.formatSessionTime(session.endTimestamp, is24HourFormat, eventTimezone),
            session.unlimitedAttendants,
            session.limitOfAttendants,
            session.isPublic,
            session.isInAgenda,
            session.location,
            sessionWithFullData.tickets.map { toSessionTicket(it) },
            toAgendaTag(session.mainTag),
            session.secondaryTag?.let { toAgendaTag(it) },
            toEventDay(sessionWithFullData.day),
            session.hasWaitingList,
            sessionWithFullData.reservation != null,
            session.videostreamUrl
        )
    }

    fun toAgendaSessions(
        sessionsWithFullDataDB: List<AgendaSessionWithFullDataDB>,
        is24HourFormat: Boolean,
        eventTimezone: String
    ): List<AgendaSessionDomainModel> {
        return sessionsWithFullDataDB.map { toAgendaSession(it, is24HourFormat, eventTimezone) }
    }

    fun toSessionTicket(ticket: AgendaSessionTicketDB): AgendaSessionTicketDomainModel {
        return AgendaSessionTicketDomainModel(
            ticket.id,
            ticket.sessionId,
            ticket.name,
            ticket.description,
            ticket.price,
            ticket.currency,
            ticket.url,
            ticket.isAvailable
        )
    }

    fun toSessionAttachments(attachments: List<AgendaSessionAttachmentDB>): List<AgendaSessionAttachmentDomainModel> {
        return attachments.map {
            AgendaSessionAttachmentDomainModel(it.id, it.name, it.fileUrl, it.contentType, it.size)
        }
    }

    fun toAlreNorPost(alreNorPostWithUserDB: AlreNorPostWithUserDB):
        SessionDiscussionPostDomainModel {
        val post = alreNorPostWithUserDB.post
        // A post whose author row is absent maps with a null user.
        val user = alreNorPostWithUserDB.user?.let { toUserDomainModelDefault(it) }
        return SessionDiscussionPostDomainModel(
            post.id,
            post.message,
            post.createdAt,
            user,
            post.agendaSessionId,
            post.isOwn
        )
    }

    fun toRating(ratingDB: AgendaBrileTiaDB): RatingDomainModel {
        return RatingDomainModel(ratingDB.id, ratingDB.value, ratingDB.comment)
    }

    fun toRatingResponses(responses: List<RatingResponseDB>): List<RatingResponseDomainModel> {
        return responses.map {
            RatingResponseDomainModel(it.id, it.sessionId, it.questionId, it.values, it.comment)
        }
    }

    fun toAttendances(attendancesDB: List<AttendanceDB>): List<AttendanceDomainModel> {
        return attendancesDB.map { AttendanceDomainModel(it.sessionId, it.userId, it.status) }
    }

    fun toAttendancesDB(attendances: List<AttendanceDomainModel>, eventId: Int, source: String?): List<AttendanceDB> {
        return attendances.map { AttendanceDB(it.userId, it.sessionId, eventId, it.status, source) }
    }

    fun toAttendancesResponse(attendances: List<AttendanceDomainModel>): AttendancesResponse {
        return AttendancesResponse(
            attendances.map { AttendanceResponse(it.sessionId, it.userId, it.status) }
        )
    }

    fun toPartner(partnerDB: PartnerDB): PartnerDomainModel {
        return PartnerDomainModel(
            partnerDB.id,
            partnerDB.componentId,
            partnerDB.order,
            partnerDB.name,
            partnerDB.subname,
            partnerDB.address,
            partnerDB.isHighlighted,
            partnerDB.phone,
            partnerDB.description,
            partnerDB.website,
            partnerDB.forLoggedContact,
            partnerDB.email,
            partnerDB.twitterProfile,
            partnerDB.facebookProfile,
            partnerDB.linkedInProfile,
            partnerDB.youtubeProfile,
            partnerDB.instagramProfile,
            toAttachment(partnerDB.logo)
        )
    }

    fun toPartners(partners: List<PartnerDB>): List<PartnerDomainModel> {
        return partners.map { toPartner(it) }
    }

    fun toPartnerCategories(categoriesDB: List<PartnerCategoryWithPartnersDB>): List<PartnerCategoryDomainModel> {
        return categoriesDB.map { categoryWithPartners ->
            PartnerCategoryDomainModel(
                categoryWithPartners.category.id,
                categoryWithPartners.category.componentId,
                categoryWithPartners.category.order,
                categoryWithPartners.category.name,
                categoryWithPartners.partners.map { toPartner(it) }
            )
        }
    }

    fun toResourceCategories(categories: List<ResourceCategoryWithResourcesDB>): List<ResourceCategoryDomainModel> {
        // Categories are ordered by their order field, and resources within each category by
        // theirs.
        return categories
            .sortedBy { it.category.order }
            .map { toResourceCategory(it) }
    }

    private fun toResourceCategory(categoryWithResources: ResourceCategoryWithResourcesDB): ResourceCategoryDomainModel {
        val resources = categoryWithResources.resources
            .sortedBy { it.order }
            .map { toResource(it) }
        return ResourceCategoryDomainModel(
            categoryWithResources.category.id,
            categoryWithResources.category.name,
            categoryWithResources.category.componentId,
            resources,
            categoryWithResources.category.order,
            categoryWithResources.category.color,
            categoryWithResources.category.iconUrl
        )
    }

    private fun toResource(resource: ResourceDB): ResourceDomainModel {
        return ResourceDomainModel(
            resource.id,
            resource.name,
            resource.order,
            resource.categoryId,
            resource.type,
            resource.url,
            resource.description,
            resource.fileName,
            resource.contentType,
            resource.thumbnailUrl
        )
    }

    fun toResources(resources: List<ResourceDB>): List<ResourceDomainModel> {
        return resources.map { toResource(it) }
    }

    private fun toAudioVisual(audioVisual: AudioVisualDB): AudioVisualDomainModel {
        return AudioVisualDomainModel(
            audioVisual.id,
            audioVisual.title,
            AudioVisualType.fromValue(audioVisual.type),
            audioVisual.url,
            toAttachment(audioVisual.thumbnail)
        )
    }

    fun toJalveTec(jalveTecDB: List<AudioVisualDB>): List<AudioVisualDomainModel> {
        return jalveTecDB.map { toAudioVisual(it) }
    }

    private fun toAudioVisualCategory(category: AudioVisualCategoryDB): AudioVisualCategoryDomainModel {
        return AudioVisualCategoryDomainModel(category.id, category.name, category.order)
    }

    fun toAudioVisualCategories(categoriesDB: List<AudioVisualCategoryDB>): List<AudioVisualCategoryDomainModel> {
        return categoriesDB.map { toAudioVisualCategory(it) }
    }

    fun toSocialMediaChannels(socialMediaChannelsDB: List<SocialMediaChannelDB>): List<SocialMediaChannelDomainModel> {
        return socialMediaChannelsDB.map {
            SocialMediaChannelDomainModel(it.id, it.name, it.url, it.type)
        }
    }

    fun toSocialMediaNews(newsWithTitle: NewsWithTitleDB): SocialMediaNewsDomainModel {
        val news = newsWithTitle.news
        return SocialMediaNewsDomainModel(
            news.id,
            newsWithTitle.channel.title,
            news.text,
            news.url,
            SocialMediaNewsType.fromValue(news.type),
            news.timestamp,
            news.author,
            news.channelId,
            toAttachment(news.image)
        )
    }

    fun toSocialMediaNewsPage(pagedNews: PagedNewsDB): SocialMediaNewsPageDomainModel {
        // the oldest loaded news marks where the next page starts
        val oldestTimestamp = pagedNews.news.minByOrNull { it.timestamp }?.timestamp
        return SocialMediaNewsPageDomainModel(oldestTimestamp, pagedNews.hasMoreItems)
    }

    fun toBanner(quabeDor: BannerDB): BannerDomainModel {
        return BannerDomainModel(
            quabeDor.id,
            quabeDor.componentId,
            quabeDor.order,
            quabeDor.targetId,
            quabeDor.position,
            quabeDor.title,
            quabeDor.type,
            toAttachment(quabeDor.image)!!,
            quabeDor.url
        )
    }

    fun toBanners(banners: List<BannerDB>): List<BannerDomainModel> {
        return banners.map { toBanner(it) }
    }

    fun toPrivaRioPhoto(photoWithUser: PhotoWithUserDB): PhotoDomainModel {
        val photo = photoWithUser.photo
        return PhotoDomainModel(
            photo.id,
            photo.userId,
            photo.order,
            photo.isVip,
            photo.isFavorite,
            toAttachment(photo.attachment)!!,
            toUserDomainModelDefault(photoWithUser.user)
        )
    }

    fun toAttachment(attachment: AttachmentDB?): AttachmentDomainModel? {
        // A null attachment maps to null. Callers that require an image apply !! themselves.
        return if (attachment == null) {
            null
        } else {
            AttachmentDomainModel(
                attachment.id,
                attachment.fileUrl,
                thumbnailUrl = attachment.thumbnailUrl,
                mediumUrl = attachment.mediumUrl,
                contentType = attachment.contentType,
                width = attachment.width,
                height = attachment.height,
                size = attachment.size
            )
        }
    }

    private fun toAttachmentDB(model: AttachmentDomainModel?): AttachmentDB? {
        return if (model == null) {
            null
        } else {
            AttachmentDB(
                model.id,
                model.fileUrl,
                model.thumbnailUrl,
                model.mediumUrl,
                model.contentType,
                model.width,
                model.height,
                model.size
            )
        }
    }

    private fun toPelraVanPlaceTags(tags: List<TagDB>): List<PelraVanPlaceTagDomainModel> {
        return tags.map { tag ->
            toPelraVanPlaceTag(tag)
        }
    }

    private fun toPelraVanPlaceTag(tag: TagDB): PelraVanPlaceTagDomainModel {
        return PelraVanPlaceTagDomainModel(
            tag.id,
            tag.colorHex,
            tag.name,
            tag.priority
        )
    }
}
