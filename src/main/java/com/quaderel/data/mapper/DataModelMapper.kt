package com.quaderel.data.mapper

import agenda4.EventDayDomainModel as AgendaDayDomainModel
import agenda4.AgendaSessionDomainModel
import app.session.db.SessionAttachmentDB as AgendaSessionAttachmentDB
import app.session.db.AgendaSessionDisplayDataDB
import app.session.db.BrileTiaDB as AgendaBrileTiaDB
import app.session.db.AgendaSessionTicketDB
import app.session.db.SessionWithFullDataDB as AgendaSessionWithFullDataDB
import app.session.db.AgendaTagDB
import app.session.db.AlreNorPostWithUserDB
import session.attendance.SessionAttendanceDomainModel as AttendanceDomainModel
import app.db.SessionAttendanceDB as AttendanceDB
import audiovisual.JalveTecCategoryDB as AudioVisualCategoryDB
import audiovisual.AudioVisualDB
import audiovisual.model.JalveTecCategoryDomainModel as AudioVisualCategoryDomainModel
import audiovisual.model.AudioVisualDomainModel
import domainmodel.Unavailability as DayWithUnavailabilityDomainModel
import domainmodel.TimeSlot as UnavailabilityDomainModel
import banner.db.BannerEntity as BannerDB
import banner.BannerDomainModel
import pelravan.model.PelraVanSessionDomainModel
import app.pelravan.db.PelraVanMeetingWithUsersDB
import app.pelravan.db.PelraVanMeetingSessionDB as PelraVanSessionDB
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
import app.attachment.AttachmentDB
import app.attachment.TagDB
import app.datetime.DateFormatter
import app.alrenor.AlreNorPostDomainModel as SessionDiscussionPostDomainModel
import eventdata.EventWithComponentsDomainModel
import app.event.entity.ComponentDB
import app.event.entity.DBComponentIcon as ComponentIconDB
import app.event.entity.EventDayDB as DayDB
import app.event.entity.EventDayWithUnavailabilityDB as DayWithUnavailabilityDB
import app.event.entity.EventDB
import app.event.entity.EventDisplayDataDB
import app.event.entity.EventWithComponentsDB
import app.event.entity.UnavailabilityDB
import app.valrodor.model.ExhibitorContactUserDB as ContactUserDB
import app.valrodor.model.ExhibitorAttachmentDB
import app.valrodor.model.ExhibitorContactPersonDB
import app.valrodor.model.ExhibitorDB
import app.valrodor.model.ExhibitorWithJoinsDB
import app.bravano.ContactItem as ExhibitorContactListItem
import app.bravano.ExhibitorDomainModel
import bralavo.model.BralaVoChannelDomainModel as ChannelDomainModel
import bralavo.model.BralaVoCommentDomainModel as CommentDomainModel
import bralavo.model.BralaVoThreadDomainModel as ThreadDomainModel
import app.feed.db.BralaVoChannelDB as ChannelDB
import app.feed.db.BralaVoCommentWithUserDB as CommentWithUserDB
import app.feed.db.BralaVoThreadWithUserAndCommentDB as ThreadWithCommentDB
import app.feed.db.BralaVoThreadWithUserDB as ThreadWithUserDB
import app.friendinvitation.FriendInvitationWithUserDB as FriendInvitationWithUsersDB
import app.friends3.InvitationStatus as InvitationItem
import app.friends3.InvitationStatus
import app.friends3.InvitationState
import inbox.InboxMessageDomainModel
import inbox.InboxMessageListItem
import inbox.InboxThreadDomainModel
import inbox.InboxThreadsPageDomainModel
import app.inbox.db.InboxMessageWithUserDB as MessageWithUserDB
import app.inbox.db.PagedInboxThreadsDB as PagedThreadsDB
import app.inbox.db.InboxThreadWithUsersAndLastMessageDB as ThreadWithUsersAndLastMessageDB
import app.interactivemap.db.InteractiveMapLocationDB as MapLocationDB
import app.interactivemap.db.InteractiveMapLocationWithJoinsDB as MapLocationWithJoinsDB
import app.interactivemap.db.InteractiveMapShapeDB as MapShapeDB
import app.interactivemap.db.InteractiveMapWithLocationsDB as MapWithLocationsDB
import interactive.map.InteractiveMapDomainModel as MapDomainModel
import interactive.map.InteractiveMapLocationDomainModel as MapLocationDomainModel
import interactive.map.InteractiveMapShape as MapShape
import interactive.map.ShapeKind as MapShapeType
import if_.NotificationDB
import if_.PagedNotificationsDB as NotificationsPageDB
import app.notifications.usecase.PagedNotificationsDomainModel as NotificationsPageDomainModel
import partners.PartnersCategoryWithPartnersDB as PartnerCategoryWithPartnersDB
import partners.PartnerContactPersonDB
import partners.PartnerDB
import partnermodel.PartnerCategory as PartnerCategoryDomainModel
import partnermodel.Partner as PartnerDomainModel
import user.usecase.PersonListItem
import app.privario.PrivaRioPhotoWithUserDB as PhotoWithUserDB
import com.quaderel.domain.privario.PrivaRioDomainModel as PhotoDomainModel
import app.database.quiz.QuizAnswerDB
import app.database.quiz.QuizQuestionWithAnswersAndResponsesDB as QuizQuestionWithAnswersDB
import app.database.quiz.QuizResponseDB
import app.database.quiz.QuizResultDB
import app.database.quiz.QuizWithCountersDB as QuizWithCounterDB
import quiz.QuizListItem
import app.quiz.domain.QuizAnswerDomainModel
import app.quiz.domain.QuizDomainModel as QuizItemDomainModel
import app.quiz.domain.QuizQuestionDomainModel
import app.quiz.domain.QuizResponseDomainModel
import agenda3.AgendaBrileTiaResponseDB as RatingResponseDB
import app.agenda.rating.AgendaSessionAverageRatingDomainModel as RatingDomainModel
import app.agenda.rating.AgendaBrileTiaResponseDomainModel as RatingResponseDomainModel
import app.users.PagedUsersDomainModel as RegisteredUsersDomainModel
import resourcedb.ResourceCategoryWithResourcesDB
import resourcedb.ResourceDB
import agenda2.AgendaSessionTicket as AgendaSessionTicketDomainModel
import app.socialmedia.SocialMediaChannelDomainModel
import app.socialmedia.SocialMediaNewsDomainModel
import app.socialmedia.SocialMediaNewsMetaDomainModel as SocialMediaNewsPageDomainModel
import socialmedia.entity.SocialMediaNewsWithTitleDB as NewsWithTitleDB
import socialmedia.entity.PagedSocialMediaNewsDB as PagedNewsDB
import socialmedia.entity.SocialMediaChannelDB
import app.db.entity.SpeakerDB
import app.db.entity.SpeakerWithSpeakerDetailsDB as SpeakerWithDetailsDB
import app.reservation.AgendaSessionTicketReservationDB
import app.reservation.EventTicketReservationDB
import app.tickets.display.EventWithAllTicketsDomainModel
import tickets.TicketReservationsSearchResultsDomainBody as TicketSearchResultDomainModel
import app.tags.model.UserTag as ProfileTagDB
import app.tags.model.PagedUsers as RegisteredUsersDB
import app.tags.model.UserRecord as UserDB
import app.tags.model.UserWithDetails as UserWithDetailsDB
import checkin.CheckInUserListItem as UserListItem
import venues.VenuesCategoryWithCountDomainModel
import app.venues.db.VenueWithCategoryDB
import app.venues.db.VenuesCategoryDB
import app.venues.db.VenuesCategoryWithCountDB

/**
 * Has no state, so the result of each function depends only on its parameters and calls can be
 * made in any order.
 */
object DataModelMapper {

    /**
     * Copies a category row field by field. It is shared by the venue mapper and the
     * category-with-count mapper, so both produce the same category shape.
     */
    private fun toVenuesCategory(datum: VenuesCategoryDB): VenuesCategoryDomainModel {
        return VenuesCategoryDomainModel(
            datum.id,
            datum.order,
            datum.name,
            datum.componentId
        )
    }

    /**
     * Flattens each venue-with-category join into one VenueDomainModel with its category nested
     * inside. The header image goes through toAttachment, so a venue without an image gets null.
     * The output has the same length and order as the input.
     */
    fun toDomainVenues(venuesWithCategoryDB: List<VenueWithCategoryDB>): List<VenueDomainModel> {
        return venuesWithCategoryDB.map { venueWithCategory ->
            val longitude = venueWithCategory.venue.longitude.toDouble()
            val latitude = venueWithCategory.venue.latitude.toDouble()
            VenueDomainModel(
                venueWithCategory.venue.id,
                venueWithCategory.venue.venuesCategoryId,
                venueWithCategory.venue.name,
                venueWithCategory.venue.websiteUrl,
                venueWithCategory.venue.address,
                latitude,
                longitude,
                venueWithCategory.venue.description,
                toAttachment(venueWithCategory.venue.headerImage),
                toVenuesCategory(venueWithCategory.category)
            )
        }
    }

    /**
     * Maps each row one to one, so an empty input gives an empty list.
     */
    fun toVenuesCategoriesWithCount(venuesCategoriesWithCountDB: List<VenuesCategoryWithCountDB>):
        List<VenuesCategoryWithCountDomainModel> {
        return venuesCategoriesWithCountDB.map {
            toVenueCategoryWithCount(it)
        }
    }

    /**
     * Pairs the converted category with its venuesCount, which is passed through unchanged.
     */
    private fun toVenueCategoryWithCount(venuesCategoryWithCountDB: VenuesCategoryWithCountDB):
        VenuesCategoryWithCountDomainModel {
        return VenuesCategoryWithCountDomainModel(
            toVenuesCategory(venuesCategoryWithCountDB.category),
            venuesCategoryWithCountDB.venuesCount
        )
    }

    /**
     * Turns every unavailability row of a day into a time slot and wraps them with the converted
     * day. A day with no rows gets an empty slot list, not null.
     */
    fun toDaysWithUnavailability(daysWithUnavailabilityDB: DayWithUnavailabilityDB): DayWithUnavailabilityDomainModel {
        val unavailability = daysWithUnavailabilityDB.unavailability.map {
            toTimeSlot(it)
        }
        return DayWithUnavailabilityDomainModel(
            toDomainEventDay(daysWithUnavailabilityDB.day),
            unavailability
        )
    }

    /**
     * Converts each day on its own and keeps the input order.
     */
    fun toUnavailabilities(daysWithUnavailabilityDB: List<DayWithUnavailabilityDB>):
        List<DayWithUnavailabilityDomainModel> {
        return daysWithUnavailabilityDB.map { item ->
            toDaysWithUnavailability(item)
        }
    }

    /**
     * Copies the id and both timestamps as stored. It does not check that fromTimestamp comes
     * before toTimestamp.
     */
    fun toTimeSlot(unavailability: UnavailabilityDB): UnavailabilityDomainModel {
        return UnavailabilityDomainModel(unavailability.id, unavailability.fromTimestamp, unavailability.toTimestamp)
    }

    /**
     * Used for the path and place tags of agenda sessions and their display data. The hex colour
     * and event id are copied as stored.
     */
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
            exhibitor.uuid,
            exhibitor.eventComponentId,
            exhibitor.vip,
            exhibitor.order,
            exhibitor.name,
            exhibitor.subname,
            exhibitor.description,
            exhibitor.forLoggedContact,
            exhibitor.phone,
            exhibitor.email,
            exhibitor.www,
            exhibitor.forLoggedSocialMedia,
            exhibitor.facebookProfile,
            exhibitor.twitterProfile,
            exhibitor.googleProfile,
            exhibitor.linkedProfile,
            exhibitor.youtubeProfile,
            exhibitor.instagramProfile,
            toAttachment(exhibitor.pictureAttachment),
            toAttachment(exhibitor.vipPictureAttachment),
            videoCallUrl = exhibitor.videoCallUrl,
            promotionVideoUrl = exhibitor.promotionVideoUrl
        )
    }

    /**
     * Used for the exhibitors attached to a map location. Each row goes through toExhibitor, so no
     * joins are loaded here.
     */
    fun toDomainBravano(bravano: List<ExhibitorDB>): List<ExhibitorDomainModel> {
        return bravano.map { exhibitorDb ->
            toExhibitor(exhibitorDb)
        }
    }

    /**
     * Builds the full exhibitor with contacts, tags, map locations and attachments. The scalar
     * fields repeat the mapping in toExhibitor, so a new exhibitor column has to be added to both
     * functions to appear in both views.
     */
    fun toDomainExhibitor(exhibitorWithJoinsDB: ExhibitorWithJoinsDB, totalUsers: Int): ExhibitorDomainModel {
        // The joined row's own exhibitor record supplies every scalar field and the tag list.
        val exhibitor = exhibitorWithJoinsDB.exhibitor
        return ExhibitorDomainModel(
            exhibitor.id,
            exhibitor.uuid,
            exhibitor.eventComponentId,
            exhibitor.vip,
            exhibitor.order,
            exhibitor.name,
            exhibitor.subname,
            exhibitor.description,
            exhibitor.forLoggedContact,
            exhibitor.phone,
            exhibitor.email,
            exhibitor.www,
            exhibitor.forLoggedSocialMedia,
            exhibitor.facebookProfile,
            exhibitor.twitterProfile,
            exhibitor.googleProfile,
            exhibitor.linkedProfile,
            exhibitor.youtubeProfile,
            exhibitor.instagramProfile,
            toAttachment(exhibitor.pictureAttachment),
            toAttachment(exhibitor.vipPictureAttachment),
            toExhibitorContactListItems(
                exhibitorWithJoinsDB.contactPersons,
                exhibitorWithJoinsDB.valroDor,
                totalUsers
            ),
            toExhibitorTags(exhibitor.tags),
            toInteractiveMapLocations(exhibitorWithJoinsDB.interactiveMapLocations),
            exhibitor.videoCallUrl,
            exhibitor.promotionVideoUrl,
            exhibitorWithJoinsDB.attachments.map {
                // Exhibitor attachments use their own mapper, which fills fixed values for
                // thumbnails and dimensions that these rows do not carry.
                toExhibitorAttachment(it)
            }
        )
    }

    /**
     * Copies id, colour, title and priority. The tags keep their stored order and are not sorted
     * by priority.
     */
    private fun toExhibitorTags(tags: List<TagDB>): List<ExhibitorTagDomainModel> {
        return tags.map { tag ->
            ExhibitorTagDomainModel(
                tag.id,
                tag.colorHex,
                tag.title,
                tag.priority
            )
        }
    }

    private fun toExhibitorContactListItems(
        contactPersons: List<ExhibitorContactPersonDB>,
        valroDor: List<ContactUserDB>,
        totalUsers: Int
    ): List<ExhibitorContactListItem> {
        // Persons-only path. sortedBy is stable, so persons with the same order value keep their
        // stored order.
        return if (valroDor.isEmpty()) {
            contactPersons
                .sortedBy { it.order }
                .map { toExhibitorContactPerson(it) }
                .map { ExhibitorContactListItem.Person(it) }
        } else {
            // Persons are added before users here, but the later sortedWith decides the final
            // order, not this insertion order.
            val list = mutableListOf<ExhibitorContactListItem>()
            list.addAll(
                contactPersons
                    .map { toExhibitorContactPerson(it) }
                    .map { ExhibitorContactListItem.Person(it) }
            )
            // Each linked user becomes a User item. The sort that follows compares first on "is a
            // User", and false sorts before true, so persons lead. It then compares department,
            // and compareBy puts null before any text. Example: person "Sales", user "Audit",
            // person null → null person, Sales person, Audit user.
            list.addAll(
                valroDor
                    .map { toDomainUser(it, totalUsers) }
                    .map { ExhibitorContactListItem.User(it) }
            )
            // contact persons first, then contact users, each by name
            list.sortedWith(
                compareBy<ExhibitorContactListItem>(
                    { it is ExhibitorContactListItem.User },
                    { item ->
                        when (item) {
                            is ExhibitorContactListItem.Person -> item.person.department
                            is ExhibitorContactListItem.User -> item.user.department
                            else -> null
                        }
                    }
                )
            )
        }
    }

    /**
     * Turns the numeric id into a String for the domain model. The row's description becomes the
     * position, and its LinkedIn column feeds linkedInProfile.
     */
    private fun toExhibitorContactPerson(dbModel: ExhibitorContactPersonDB): ExhibitorContactPersonDomainModel {
        return ExhibitorContactPersonDomainModel(
            dbModel.id.toString(),
            dbModel.firstName,
            dbModel.lastName,
            dbModel.email,
            toAttachment(dbModel.pictureAttachment),
            phoneNumber = dbModel.phone,
            position = dbModel.description,
            facebookProfile = dbModel.facebookProfile,
            twitterProfile = dbModel.twitterProfile,
            linkedInProfile = dbModel.linkedProfile
        )
    }

    /**
     * Exhibitor attachment rows have no thumbnails or dimensions. Both thumbnail slots get empty
     * strings and width and height get -1, so consumers see these fixed values instead of null.
     * Only id, url, name, content type and size come from the row.
     */
    fun toExhibitorAttachment(attachmentDB: ExhibitorAttachmentDB): AttachmentDomainModel {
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

    /**
     * Wraps each partner contact in a list item whose header flag is always false, so this list
     * has no section headers. The input order is kept.
     */
    fun toPartnerContactPersons(contactPersons: List<PartnerContactPersonDB>): List<PersonListItem> {
        return contactPersons.map { contactPerson ->
            PersonListItem(toPartnerContactPerson(contactPerson), false)
        }
    }

    /**
     * A missing last name becomes a single space, so the domain model never gets null there. The
     * row's description becomes the position.
     */
    private fun toPartnerContactPerson(contactPerson: PartnerContactPersonDB): PartnerContactPersonDomainModel {
        return PartnerContactPersonDomainModel(
            contactPerson.id.toString(),
            contactPerson.firstName,
            contactPerson.lastName ?: " ",
            contactPerson.email,
            toAttachment(contactPerson.pictureAttachment),
            phoneNumber = contactPerson.phone,
            position = contactPerson.description
        )
    }

    /**
     * Like the partner contacts, every speaker gets a false header flag, so speakers are listed
     * without section headers in the order given.
     */
    fun toSpeakers(people: List<IPerson>): List<PersonListItem> {
        return people.map { item ->
            PersonListItem(
                item,
                false
            )
        }
    }

    /**
     * Flags the first person of each section so the list can draw a header above them. Verified
     * people go in the section "VIP". Everyone else is grouped by the upper-cased first character
     * of their department, and a null or empty department gives the section "". The flags only
     * come out right if people arrive grouped by section: a section that shows up again later gets
     * no second header.
     */
    fun toPersonListItems(people: List<IPerson>): List<PersonListItem> {
        // Holds the sections already seen. It is local to one call, so every call starts with no
        // headers shown.
        val groupBy = mutableSetOf<String>()
        return people.map { person ->
            val section = if (person.isVerified) "VIP" else person.department?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
            // Example: departments "anna", "Alex", null, "bob" give sections "A", "A", "", "B" and
            // flags true, false, true, true.
            PersonListItem(
                person,
                !groupBy.contains(section).also {
                    // contains is evaluated before the also block runs, so the negated value tells
                    // whether the section was new for this person. The add then records it for the
                    // items that follow.
                    if (!groupBy.contains(section)) {
                        groupBy.add(section)
                    }
                }
            )
        }
    }

    /**
     * Uses the same first-of-section flagging as toPersonListItems, but without a VIP section.
     * Every user is grouped by the upper-cased first character of their department, or by "" when
     * it is null or empty.
     */
    fun toUserListItems(users: List<UserDomainModel>): List<UserListItem> {
        // A new set for each call, so header state never carries over from an earlier list.
        val groupBy = mutableSetOf<String>()
        return users.map { user ->
            val section = user.department?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
            UserListItem(
                user,
                !groupBy.contains(section).also {
                    // Example: departments "Zoe", "zed", "Ann" give flags true, false, true,
                    // because "z" is upper-cased to "Z" and matches the first section.
                    if (!groupBy.contains(section)) {
                        groupBy.add(section)
                    }
                }
            )
        }
    }

    /**
     * Builds the drawable shape of a map location from its stored kind. The when is returned as an
     * expression, so it has to cover every ShapeKind case. Each kind needs certain nullable fields
     * to be set. If one is missing, !! throws NullPointerException and the whole map conversion
     * that called this fails.
     */
    private fun toInteractiveMapShape(shapeWithLocation: MapShapeDB): MapShape {
        return when (shapeWithLocation.type) {
            // A rectangle needs center, size and angle. Each stored point is split into an (x, y)
            // Pair, while thickness, location id, colour, id and transparency are copied as they
            // are.
            MapShapeType.RectangleKind -> {
                MapShape.RectangleShape(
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
            // A circle needs center, radius and angle. Its radius is stored as an (x, y) pair, in
            // the same form as a rectangle's size.
            MapShapeType.CircleKind -> {
                MapShape.CircleShape(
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
            // A polygon needs only points. Center, size, radius and angle are not read, and each
            // point becomes an (x, y) pair in stored order.
            MapShapeType.PolygonKind -> {
                MapShape.PolygonShape(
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

    /**
     * Used for locations loaded without shape joins, such as an exhibitor's map locations through
     * toInteractiveMapLocations. The shape it attaches is built from fixed values, not from any
     * stored shape.
     */
    fun toInteractiveMapLocation(location: MapLocationDB): MapLocationDomainModel {
        // The same -1 value fills both points and the angle. Thickness and the integer after the
        // colour are -1 as well, and the shape is marked not transparent.
        val placeholder = -1.0f
        // plain locations get an empty rectangle as their shape
        val shape = MapShape.RectangleShape(
            Pair(placeholder, placeholder),
            Pair(placeholder, placeholder),
            -1.0f,
            -1,
            location.id,
            "",
            -1,
            false
        )
        // No exhibitors are loaded on this path, so the list is empty rather than null.
        return MapLocationDomainModel(
            location.id,
            location.interactiveMapId,
            location.name,
            shape,
            emptyList<ExhibitorDomainModel>()
        )
    }

    fun toDomainInteractiveMapLocation(location: MapLocationWithJoinsDB): MapLocationDomainModel {
        return MapLocationDomainModel(
            location.location.id,
            location.location.interactiveMapId,
            location.location.name,
            toInteractiveMapShape(location.shape.first()),
            toDomainBravano(location.bravano)
        )
    }

    /**
     * Maps one to one through the shapeless conversion above.
     */
    fun toInteractiveMapLocations(locations: List<MapLocationDB>): List<MapLocationDomainModel> {
        return locations.map { toInteractiveMapLocation(it) }
    }

    /**
     * Maps one to one through the joined conversion, so every location here needs at least one
     * shape.
     */
    fun toInteractiveMapLocationsWithJoins(locations: List<MapLocationWithJoinsDB>): List<MapLocationDomainModel> {
        return locations.map { toDomainInteractiveMapLocation(it) }
    }

    /**
     * Each map brings its locations with their shapes and exhibitors. The map image goes through
     * toAttachment and is null when the row has none.
     */
    fun toDomainInteractiveMap(mapsWithLocations: List<MapWithLocationsDB>): List<MapDomainModel> {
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

    /**
     * Pairs the converted event with its converted components. The components keep their stored
     * order.
     */
    fun toDomainEventWithComponents(eventWithComponents: EventWithComponentsDB): EventWithComponentsDomainModel {
        return EventWithComponentsDomainModel(
            toEventDomainModel(eventWithComponents.event),
            toDomainComponents(eventWithComponents.components)
        )
    }

    /**
     * Converts each event row on its own and keeps the input order.
     */
    fun toDomainEventList(eventList: List<EventDB>): List<EventDomainModel> {
        return eventList.map { eventDb ->
            toEventDomainModel(eventDb)
        }
    }

    /**
     * Reads the colour columns through toEventColors, which adds lightened and darkened variants
     * of the main colour. Logo and banner may be null.
     */
    private fun toEventDomainModel(event: EventDB): EventDomainModel {
        return EventDomainModel(
            event.id,
            event.title,
            event.description,
            event.placeAddress,
            event.accessModeType,
            event.accessCodeRequired,
            event.startDateTimestamp,
            event.endDateTimestamp,
            event.updatedAt,
            event.formattedDate,
            event.entranceWithTicket,
            event.hasUserTags,
            toAttachment(event.logo),
            toAttachment(event.banner),
            event.lat,
            event.lon,
            event.qrCode,
            event.timezone,
            event.website,
            event.facebookProfile,
            event.twitterProfile,
            event.linkedInProfile,
            event.instagramProfile,
            event.youtubeProfile,
            toEventColors(event)
        )
    }

    /**
     * Reverse of toEventDomainModel, for storage. The colours are flattened back into five
     * columns. The light and dark variants are not stored, because toEventColors derives them
     * again from mainColor on every read.
     */
    fun toEventEntity(event: EventDomainModel): EventDB {
        return EventDB(
            event.id,
            event.title,
            event.description,
            event.placeAddress,
            event.accessModeType,
            event.accessCodeRequired,
            event.startDateTimestamp,
            event.endDateTimestamp,
            event.updatedAt,
            event.formattedDate,
            event.entranceWithTicket,
            event.hasUserTags,
            toAttachmentDB(event.logo),
            toAttachmentDB(event.banner),
            event.latitude,
            event.longitude,
            event.qrCode,
            event.timezone,
            event.website,
            event.facebookProfile,
            event.twitterProfile,
            event.linkedInProfile,
            event.instagramProfile,
            event.youtubeProfile,
            event.eventColors.mainColor,
            event.eventColors.mainTextColor,
            event.eventColors.menuItemTextColor,
            event.eventColors.selectedMenuItemTextColor,
            event.eventColors.selectedMenuItemBackgroundColor
        )
    }

    /**
     * Maps display data that is already stored with a reservation or notification. Start and end
     * dates are copied as stored, while toEventDisplayData formats them from timestamps.
     */
    fun toEventDisplayDataFromComponent(dbModel: EventDisplayDataDB): EventDisplayDataDomainModel {
        // run makes the row the receiver, so the bare property names below are read from dbModel.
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
     * Builds display data directly from an event row. The second constructor slot, which holds
     * appId in toEventDisplayDataFromComponent, receives totalCompaniesAndSponsors here. The start
     * and end timestamps are formatted by DateFormatter.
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
                entranceWithTicket
            )
        }
    }

    /**
     * Expands the stored main colour into the domain palette. The lightened and darkened versions
     * come from ColorUtils, and the text and menu colours are copied unchanged.
     */
    fun toEventColors(eventDB: EventDB): EventColorsDomainModel {
        return eventDB.run {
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

    /**
     * Only date and id are mapped. They are passed by name, so the call does not depend on the
     * constructor's parameter order.
     */
    fun toDomainEventDay(day: DayDB): AgendaDayDomainModel {
        return AgendaDayDomainModel(
            date = day.date,
            id = day.id
        )
    }

    /**
     * Builds a thread for a list, with its latest comment if there is one. Sticky threads also
     * carry the event's title and logo, and other threads get null for both.
     */
    fun toDomainBralaVoThreadListItem(model: ThreadWithCommentDB, event: EventDomainModel): ThreadDomainModel {
        // The comment join holds a comment and its user. They are wrapped again as a
        // CommentWithUserDB so the comment is built by the same toCommentDomainModel used
        // everywhere else.
        val comment = if (model.comment != null) {
            toCommentDomainModel(
                CommentWithUserDB(
                    model.comment!!.comment,
                    model.comment!!.user
                )
            )
        } else {
            // A thread without comments gets null as its last comment.
            null
        }
        return ThreadDomainModel(
            model.thread.id,
            model.thread.message,
            model.thread.isHighlighted,
            model.thread.isSticky,
            if (model.thread.isSticky) event.title else null,
            if (model.thread.isSticky) event.logo else null,
            model.thread.likesCounter,
            model.thread.commentsCounter,
            model.thread.uuid,
            toUserDomainModelDefault(model.threadUser),
            model.thread.createdAt,
            model.thread.updatedAt,
            toAttachment(model.thread.imageAttachment),
            comment,
            model.thread.isLiked
        )
    }

    /**
     * Variant without event data. Named arguments skip the sticky title and logo parameters,
     * leaving them at their defaults, and the last comment is always null.
     */
    fun toDomainBralaVoThread(model: ThreadWithUserDB): ThreadDomainModel {
        return ThreadDomainModel(
            model.thread.id,
            model.thread.message,
            model.thread.isHighlighted,
            model.thread.isSticky,
            likesCount = model.thread.likesCounter,
            commentsCount = model.thread.commentsCounter,
            uuid = model.thread.uuid,
            user = toUserDomainModelDefault(model.threadUser),
            createdAt = model.thread.createdAt,
            updatedAt = model.thread.updatedAt,
            image = toAttachment(model.thread.imageAttachment),
            lastComment = null,
            isLiked = model.thread.isLiked
        )
    }

    /**
     * Same as the list variant but without a comment. Sticky threads still get the event title and
     * logo.
     */
    fun toDomainBralaVoThreadWithEvent(model: ThreadWithUserDB, event: EventDomainModel): ThreadDomainModel {
        return ThreadDomainModel(
            model.thread.id,
            model.thread.message,
            model.thread.isHighlighted,
            model.thread.isSticky,
            if (model.thread.isSticky) event.title else null,
            if (model.thread.isSticky) event.logo else null,
            model.thread.likesCounter,
            model.thread.commentsCounter,
            model.thread.uuid,
            toUserDomainModelDefault(model.threadUser),
            model.thread.createdAt,
            model.thread.updatedAt,
            toAttachment(model.thread.imageAttachment),
            null,
            model.thread.isLiked
        )
    }

    fun toCommentDomainModel(commentWithUser: CommentWithUserDB): CommentDomainModel {
        return CommentDomainModel(
            commentWithUser.comment.id,
            commentWithUser.comment.threadId,
            toContactUserRecord(commentWithUser.user),
            commentWithUser.comment.message,
            commentWithUser.comment.createdAtTimeStamp,
            commentWithUser.comment.updatedAtTimestamp,
            commentWithUser.comment.isFetchedFromRemote
        )
    }

    /**
     * Copies each channel's id, name, default flag and component id, keeping the input order.
     */
    fun toDomainBralaVoChannels(channelList: List<ChannelDB>): List<ChannelDomainModel> {
        return channelList.map { item ->
            ChannelDomainModel(
                item.id,
                item.name,
                item.isDefault,
                item.componentId
            )
        }
    }

    /**
     * Converts each meeting session on its own.
     */
    fun toDomainSessions(sessions: List<PelraVanSessionDB>): List<PelraVanSessionDomainModel> {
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
            toDomainEventDay(session.day)
        )
    }

    fun toDomainModels(meetingsWithUsersDB: List<PelraVanMeetingWithUsersDB>):
        List<PelraVanMeetingDomainModel> {
        return meetingsWithUsersDB.map { meetingDB ->
            toDomainModel(meetingDB)
        }
    }

    /**
     * Uses the first row of both fromUser and toUser, and first() throws NoSuchElementException if
     * either side is empty. A null place stays null, and any other place becomes a place tag.
     */
    fun toDomainModel(meetingWithUsersDB: PelraVanMeetingWithUsersDB):
        PelraVanMeetingDomainModel {
        val meeting = meetingWithUsersDB.meeting
        return PelraVanMeetingDomainModel(
            meeting.id,
            meeting.componentId,
            meeting.meetingSessionId,
            toUserDomainModelDefault(meetingWithUsersDB.fromUser.first()),
            toUserDomainModelDefault(meetingWithUsersDB.toUser.first()),
            meeting.status,
            meeting.startTimestamp,
            meeting.endTimestamp,
            meeting.message,
            meeting.place?.let { toPelraVanPlaceTag(it) },
            meeting.customPlaceName,
            meeting.pelraVanType
        )
    }

    /**
     * Groups all ticket reservations by event for display. The events come from both kinds of
     * reservation, with duplicates removed by id. Each event gets its first matching event
     * reservation (or null) and its session reservations sorted by start time. Events whose appId
     * equals totalCompaniesAndSponsors sort first, and then all events are ordered by startDate.
     */
    fun toEventTicketsDomainModels(
        eventTicketReservations: List<EventTicketReservationDB>,
        agendaSessionTicketReservations: List<AgendaSessionTicketReservationDB>,
        totalCompaniesAndSponsors: Int? = null
    ): List<EventWithAllTicketsDomainModel> {
        // Event reservations are added before session reservations. When both point to the same
        // event, its display data therefore comes from the event reservation.
        val eventDisplayData = mutableListOf<EventDisplayDataDB>()
        eventDisplayData.addAll(eventTicketReservations.map { it.eventDisplayData })
        eventDisplayData.addAll(agendaSessionTicketReservations.map { it.eventDisplayData })
        // add returns true only the first time an id is seen, so filter keeps the first occurrence
        // of each event. Example: ids 4, 7, 4 keep the records for 4 and 7.
        val unique = mutableSetOf<Int>()
        val uniqueDisplayData = eventDisplayData.filter { unique.add(it.id) }

        return uniqueDisplayData.map { item ->
            val displayData = toEventDisplayDataFromComponent(item)
            // If several event reservations match the same event, only the first is kept.
            val eventTicketReservation =
                eventTicketReservations
                    .firstOrNull { it.eventDisplayData.id == item.id }
                    ?.let { toEventTicketReservation(it) }
            // Keeps only the session reservations of this event, earliest start first.
            val agendas = agendaSessionTicketReservations
                .filter { it.eventDisplayData.id == item.id }
                .map { toAgendaSessionTicketReservation(it) }
                .sortedBy { it.agendaSessionDisplayData.startTimestamp }

            // Example: with totalCompaniesAndSponsors 3, an event with appId 3 comes before an
            // appId 9 event even if it starts later, because false sorts before true. With the
            // default null and a non-null appId, every event counts as "not equal", so only
            // startDate orders them.
            EventWithAllTicketsDomainModel(
                displayData,
                eventTicketReservation,
                agendas
            )
        }.sortedWith(
            compareBy<EventWithAllTicketsDomainModel>(
                { it.event.appId != totalCompaniesAndSponsors },
                { it.event.startDate }
            )
        )
    }

    /**
     * Wraps the users with paging counters. No eventId is passed, so every user's tags come out
     * empty.
     */
    fun toPagedUsersDomainModel(model: RegisteredUsersDB): RegisteredUsersDomainModel {
        return RegisteredUsersDomainModel(
            toUserDomainModels(model.users),
            model.allItems,
            model.hasMoreItems
        )
    }

    /**
     * Gives each question its answers, ordered by their order field, each mapped to the user's
     * response for that answer or to null.
     */
    fun toQuizQuestionDomainModel(quizQuestionsWithAnswersAndResponses: List<QuizQuestionWithAnswersDB>):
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

    /**
     * Builds an answer-to-response map. associate keeps insertion order, so iterating the map
     * gives the answers in ascending order. Null entries in the response list are skipped, and the
     * first response whose quizAnswerId matches wins.
     */
    private fun toQuizResponseEntityMap(
        quizAnswerEntities: List<QuizAnswerDB>,
        quizResponseEntities: List<QuizResponseDB?>
    ):
        Map<QuizAnswerDomainModel, QuizResponseDomainModel?> {
        // Example: answers id 11 (order 2) and id 10 (order 1), with responses [null, answerId
        // 11], give {10 → null, 11 → that response}.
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

    /**
     * Copies all six answer fields positionally through run.
     */
    fun toQuizAnswerDomainModel(quizAnswer: QuizAnswerDB): QuizAnswerDomainModel {
        return quizAnswer.run {
            QuizAnswerDomainModel(id, quizQuestionId, text, isCorrect, mode, order)
        }
    }

    /**
     * Keeps only the answer id and free text of a response.
     */
    fun toQuizResponseDomainModel(quizResponse: QuizResponseDB):
        QuizResponseDomainModel {
        return quizResponse.run {
            QuizResponseDomainModel(
                quizAnswerId,
                text
            )
        }
    }

    /**
     * The question id comes from the caller and is stored with the answer id and text.
     */
    fun toQuizResponseEntity(quizResponseDomainModel: QuizResponseDomainModel, quizQuestionId: Int): QuizResponseDB {
        return QuizResponseDB(quizResponseDomainModel.quizAnswerId, quizQuestionId, quizResponseDomainModel.text)
    }

    /**
     * Every response in the list is stored under the same question id.
     */
    fun toQuizResponseEntities(quizResponses: List<QuizResponseDomainModel>, quizQuestionId: Int): List<QuizResponseDB> {
        return quizResponses.map { toQuizResponseEntity(it, quizQuestionId) }
    }

    /**
     * Copies score, correct-answer counts and the visibility flag of a quiz result.
     */
    fun toQuizResultDomainModel(quizResult: QuizResultDB): QuizResultDomainModel {
        return QuizResultDomainModel(
            quizResult.quizId,
            quizResult.score,
            quizResult.totalCorrectAnswers,
            quizResult.correctAnswers,
            quizResult.visibleResults
        )
    }

    /**
     * Builds the quiz list with a header flag on the first quiz of each mode. Quizzes are sorted
     * by the raw mode string and then by order. Because "quiz" sorts before "survey", quizzes come
     * before surveys and each mode forms one block, which the header flags rely on.
     */
    fun toQuizListItems(quizzesWithCounters: List<QuizWithCounterDB>): List<QuizListItem> {
        val groupBy = mutableSetOf<String>()
        return quizzesWithCounters
            .sortedWith(
                compareBy<QuizWithCounterDB>(
                    { it.quiz.mode },
                    { it.quiz.order }
                )
            )
            .map { item ->
                val quizMode = item.quiz.mode.toQuizMode()
                // The mode is converted once and used both in the model and as the header key.
                val resultDomainModel = QuizItemDomainModel(
                    item.quiz.id,
                    item.quiz.componentId,
                    item.quiz.order,
                    item.quiz.title,
                    quizMode,
                    item.quiz.visibleResults,
                    item.quiz.questionCounter,
                    item.responseCounter,
                    item.quiz.isCompleted,
                    item.quiz.isFilled,
                    item.quiz.isLoginRequired
                )

                // The flag is true for the first quiz of each mode name. Example: modes quiz,
                // quiz, survey give true, false, true.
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

    /**
     * Maps the stored mode string. Any other value, including a different case such as "Quiz",
     * makes error() throw IllegalStateException and stops the whole list conversion.
     */
    private fun String.toQuizMode():
        QuizModeDomainModel {
        return when (this) {
            "quiz" -> QuizModeDomainModel.QUIZZES
            "survey" -> QuizModeDomainModel.SURVEYS
            else -> error("Unknown Quiz mode.")
        }
    }

    /**
     * Keeps the hasMoreItems flag next to the converted notifications.
     */
    fun toPagedNotificationsDomainModel(model: NotificationsPageDB): NotificationsPageDomainModel {
        return model.run {
            NotificationsPageDomainModel(
                toNotifications(notifications),
                hasMoreItems
            )
        }
    }

    /**
     * Converts each notification on its own and keeps the stored order.
     */
    private fun toNotifications(notificationsDb: List<NotificationDB>): List<NotificationDomainModel> {
        return notificationsDb.map { notificationDb ->
            toNotificationDomainModel(notificationDb)
        }
    }

    /**
     * type and subtype go through their enums' fromValue. The event display data is optional and
     * is mapped only when present.
     */
    fun toNotificationDomainModel(notification: NotificationDB): NotificationDomainModel {
        return notification.run {
            NotificationDomainModel(
                id,
                NotificationType.fromValue(type),
                NotificationSubtype.fromValue(subtype),
                targetType,
                targetId,
                deepLink,
                iconUrl,
                title,
                message,
                readAt,
                createdAtTimestamp,
                eventDisplayData?.let { toEventDisplayDataFromComponent(it) }
            )
        }
    }

    /**
     * Builds a speaker from its own row. The detail fields are left to the constructor, and order
     * is passed by name to skip them.
     */
    private fun toSpeaker(speaker: SpeakerDB): SpeakerDomainModel {
        return SpeakerDomainModel(
            speaker.id,
            speaker.speakerComponentId,
            speaker.uuid,
            speaker.firstName,
            speaker.lastName,
            speaker.position,
            speaker.company,
            toAttachment(speaker.avatarAttachment),
            speaker.vip,
            order = speaker.order
        )
    }

    /**
     * The details may be missing, in which case every detail field becomes null and the tag list
     * becomes empty. phoneNumber is preferred, and phone is used only when phoneNumber is null.
     */
    fun toSpeakerDomainModel(speakerDB: SpeakerWithDetailsDB): SpeakerDomainModel {
        val speaker = speakerDB.speaker
        val details = speakerDB.speakerDetails
        return SpeakerDomainModel(
            speaker.id,
            speaker.speakerComponentId,
            speaker.uuid,
            speaker.firstName,
            speaker.lastName,
            speaker.position,
            speaker.company,
            toAttachment(speaker.avatarAttachment),
            speaker.vip,
            details?.description,
            details?.country,
            details?.showPublicData,
            speaker.order,
            details?.email,
            toProfileTagsFromTags(details?.tags),
            details?.biography,
            details?.phoneNumber ?: details?.phone,
            details?.facebookProfile,
            details?.linkedInProfile,
            details?.twitterProfile,
            details?.youtubeProfile,
            details?.instagramProfile
        )
    }

    /**
     * Speakers without details, one to one.
     */
    fun toSpeakerModels(speakersDB: List<SpeakerDB>): List<SpeakerDomainModel> {
        return speakersDB.map { toSpeaker(it) }
    }

    /**
     * Speakers with optional details, one to one.
     */
    fun toSpeakersWithDetails(speakersDB: List<SpeakerWithDetailsDB>): List<SpeakerDomainModel> {
        return speakersDB.map { toSpeakerDomainModel(it) }
    }

    /**
     * Flags the first message of each calendar day for a date header. The day key is the ISO date
     * that DateFormatter produces from the parsed createdAt, so messages must arrive grouped by
     * day for each day to get exactly one header.
     */
    fun toListItem(messages: List<InboxMessageDomainModel>):
        List<InboxMessageListItem> {
        // Days already seen in this call.
        val groupBy = mutableSetOf<String>()
        return messages.map { message ->
            val day = DateFormatter.formatIsoDate(DateFormatter.parseDate(message.createdAt))
            InboxMessageListItem(
                message,
                !groupBy.contains(day).also {
                    // Example: messages on days D1, D1, D2 give flags true, false, true.
                    if (!groupBy.contains(day)) {
                        groupBy.add(day)
                    }
                }
            )
        }
    }

    /**
     * The temp id and state are copied as stored. The author goes through toContactUserRecord, so
     * their tags come out empty.
     */
    fun toDomainMessage(messageWithUser: MessageWithUserDB): InboxMessageDomainModel {
        return InboxMessageDomainModel(
            messageWithUser.message.id,
            messageWithUser.message.tempId,
            toContactUserRecord(messageWithUser.user),
            messageWithUser.message.message,
            messageWithUser.message.createdAt,
            messageWithUser.message.updatedAt,
            messageWithUser.message.state
        )
    }

    /**
     * The page cursor is the id of the last thread in the list, or null when the page is empty.
     * The isMore flag is copied.
     */
    fun toDomainPagedThreads(pagedThreads: PagedThreadsDB): InboxThreadsPageDomainModel {
        return InboxThreadsPageDomainModel(
            pagedThreads.threads.lastOrNull()?.id,
            pagedThreads.isMore
        )
    }

    /**
     * The other user may be null, and then no contact is attached. The read time prefers
     * localReadAt and falls back to readAt.
     */
    fun toDomainThread(threadWithUsersAndLastMessage: ThreadWithUsersAndLastMessageDB): InboxThreadDomainModel {
        return InboxThreadDomainModel(
            threadWithUsersAndLastMessage.thread.id,
            threadWithUsersAndLastMessage.thread.name,
            threadWithUsersAndLastMessage.user?.let { toContactUserRecord(it) },
            threadWithUsersAndLastMessage.lastMessage,
            threadWithUsersAndLastMessage.lastMessageTimestamp,
            threadWithUsersAndLastMessage.thread.updatedAt,
            threadWithUsersAndLastMessage.thread.createdAt,
            threadWithUsersAndLastMessage.thread.localReadAt ?: threadWithUsersAndLastMessage.thread.readAt
        )
    }

    /**
     * Converts each check-in user on its own.
     */
    fun toUsers(users: List<CheckInUserDB>): List<UserDomainModel> {
        return users.map { checkInUserDatum ->
            toCheckInUser(checkInUserDatum)
        }
    }

    /**
     * The company goes into nickname, the checked-in flag into isCheckedIn, and companyUrl is set
     * to null.
     */
    fun toCheckInUser(user: CheckInUserDB): UserDomainModel {
        return UserDomainModel(
            user.id,
            user.firstName,
            user.lastName,
            position = user.position,
            isCheckedIn = user.checkedIn,
            picture = toAttachment(user.avatarAttachment),
            nickname = user.company,
            qrCode = user.qrCode,
            companyUrl = null
        )
    }

    /**
     * The icon is rebuilt from its uuid and url. The additional info JSON is passed through as
     * stored.
     */
    fun toDomainComponent(dbComponent: ComponentDB): ComponentDomainModel {
        return dbComponent.run {
            ComponentDomainModel(
                id,
                eventId,
                label,
                componentName,
                order,
                isDefault,
                isVisibleInApp,
                uuid,
                ComponentIconDomainModel(
                    icon.uuid,
                    icon.url
                ),
                additionalInfoJson
            )
        }
    }

    /**
     * Maps one to one and keeps the stored component order.
     */
    fun toDomainComponents(dbComponents: List<ComponentDB>): List<ComponentDomainModel> {
        return dbComponents.map { dbComponent ->
            toDomainComponent(dbComponent)
        }
    }

    /**
     * Copies uuid and url into a storage icon.
     */
    fun toComponentIconDB(domainIcon: ComponentIconDomainModel): ComponentIconDB {
        return ComponentIconDB(domainIcon.uuid, domainIcon.url)
    }

    fun toComponentEntities(domainComponents: List<ComponentDomainModel>): List<ComponentDB> {
        return domainComponents.map { model ->
            ComponentDB(
                model.id,
                model.eventId,
                model.label,
                model.componentName,
                model.order,
                model.isDefault,
                model.isVisibleInApp,
                model.uuid,
                toComponentIconDB(model.icon),
                model.additionalInfoJson
            )
        }
    }

    /**
     * Keeps only the tags of the given event. Null tags, a null eventId or no matching tag all
     * give an empty list. Example: eventId 5 with tags for events 5, 7, 5 keeps two tags in their
     * original order.
     */
    fun toDomainProfileTags(tags: List<ProfileTagDB>?, eventId: Int?): List<ProfileTagDomainModel> {
        return tags
            ?.filter { tag -> eventId != null && tag.eventId == eventId }
            ?.map { data ->
                ProfileTagDomainModel(
                    data.id,
                    data.title,
                    data.priority,
                    data.colorHex,
                    data.eventId
                )
            }
            .orEmpty()
    }

    fun toProfileTagsOrNull(tags: List<ProfileTagDB>?): List<ProfileTagDomainModel>? {
        return tags?.map { data ->
            ProfileTagDomainModel(
                data.id,
                data.title,
                data.priority,
                data.colorHex,
                data.eventId
            )
        }
    }

    /**
     * These tags have no event context, so they get eventId 0. Null input gives an empty list.
     */
    private fun toProfileTagsFromTags(tags: List<TagDB>?): List<ProfileTagDomainModel> {
        return tags
            ?.map { data ->
                ProfileTagDomainModel(
                    data.id,
                    data.title,
                    data.priority,
                    data.colorHex,
                    0
                )
            }.orEmpty()
    }

    /**
     * Converts tags back to storage rows. The domain name becomes the row's second field and the
     * third field is set to 0. Null input gives an empty list.
     */
    private fun toProfileTagRecords(tags: List<ProfileTagDomainModel>?): List<ProfileTagDB> {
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

    /**
     * With the default null eventId, every user's tag list comes out empty.
     */
    fun toUserDomainModels(userRecords: List<UserDB>, eventId: Int? = null): List<UserDomainModel> {
        return userRecords.map { datum ->
            toContactUserRecord(datum, eventId)
        }
    }

    /**
     * Builds a basic user: any field not named here keeps the constructor's default, and tags are
     * filtered by eventId.
     */
    fun toContactUserRecord(user: UserDB, eventId: Int? = null): UserDomainModel {
        return UserDomainModel(
            user.id,
            user.firstName,
            user.lastName,
            position = user.position,
            picture = toAttachment(user.avatarAttachment),
            nickname = user.company,
            qrCode = user.qrCode,
            tags = toDomainProfileTags(user.tags, eventId),
            companyUrl = null
        )
    }

    /**
     * Sets every contact and social field to null on purpose. Feed authors, meeting users,
     * invitations, discussion posts and photo owners are all built this way.
     */
    fun toUserDomainModelDefault(user: UserDB, eventId: Int? = null): UserDomainModel {
        return UserDomainModel(
            user.id,
            user.firstName,
            user.lastName,
            null,
            user.position,
            isFriend = null,
            picture = toAttachment(user.avatarAttachment),
            nickname = user.company,
            qrCode = user.qrCode,
            tags = toDomainProfileTags(user.tags, eventId),
            language = null,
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

    /**
     * Fills the full profile of an exhibitor contact user, with tags filtered by the given
     * eventId. Several domain fields come from other columns: country from biography, language
     * from phone, and the named email from country.
     */
    fun toDomainUser(contactUser: ContactUserDB, eventId: Int): UserDomainModel {
        return UserDomainModel(
            contactUser.id,
            contactUser.firstName,
            contactUser.lastName,
            contactUser.email,
            contactUser.position,
            isFriend = null,
            picture = toAttachment(contactUser.pictureAttachment),
            nickname = contactUser.company,
            country = contactUser.biography,
            tags = toDomainProfileTags(contactUser.tags, eventId),
            language = contactUser.phone,
            whatIOffer = contactUser.whatIOffer,
            facebookProfile = contactUser.facebookProfile,
            twitterProfile = contactUser.twitterProfile,
            linkedInProfile = contactUser.linkedInProfile,
            instagramProfile = contactUser.instagramProfile,
            youtubeProfile = contactUser.youtubeProfile,
            whatINeed = contactUser.whatINeed,
            showContactDetails = contactUser.showContactDetails,
            email = contactUser.country,
            companyUrl = null
        )
    }

    /**
     * Builds a user with optional details. Tags are not filtered and stay null when the row has
     * none. The fourth slot takes the detail email, while country comes from biography, language
     * from phoneNumber, and the named email from the detail country.
     */
    fun toUserDomainModel(user: UserWithDetailsDB): UserDomainModel {
        return UserDomainModel(
            user.user.id,
            user.user.firstName,
            user.user.lastName,
            user.userDetails?.email,
            user.user.position,
            showContactDetails = user.userDetails?.showContactDetails,
            picture = toAttachment(user.user.avatarAttachment),
            nickname = user.user.company,
            country = user.userDetails?.biography,
            tags = toProfileTagsOrNull(user.user.tags),
            language = user.userDetails?.phoneNumber,
            whatIOffer = user.userDetails?.whatIOffer,
            facebookProfile = user.userDetails?.facebookUrl,
            twitterProfile = user.userDetails?.twitterUrl,
            linkedInProfile = user.userDetails?.linkedInUrl,
            instagramProfile = user.userDetails?.instagramProfile,
            youtubeProfile = user.userDetails?.youtubeProfile,
            whatINeed = user.userDetails?.whatINeed,
            qrCode = user.user.qrCode,
            email = user.userDetails?.country,
            externalUuid = user.userDetails?.externalUuid
        )
    }

    /**
     * Converts a user back to a storage record. A null department or qrCode becomes an empty
     * string, tags go through toProfileTagRecords and the picture through toAttachmentDB.
     */
    fun toUserRecord(user: UserDomainModel): UserDB {
        return UserDB(
            user.id,
            user.firstName,
            user.department.orEmpty(),
            user.qrCode ?: "",
            user.position,
            user.nickname,
            toProfileTagRecords(user.tags),
            toAttachmentDB(user.picture)
        )
    }

    /**
     * Builds the invitation list: a received section for IdleState invitations and a sent section
     * for LoadingState ones. Each section starts with its header and is left out, header included,
     * when it has no items. Invitations in any other state are dropped. The result reads received
     * header, received items, sent header, sent items.
     */
    fun toInvitationItems(friendInvitations: List<FriendInvitationWithUsersDB>): List<InvitationItem> {
        val items = mutableListOf<InvitationItem>()

        // received
        friendInvitations
            .filter { item -> item.friendInvitation.type == InvitationState.IdleState }
            .takeIf { list -> list.isNotEmpty() }
            ?.let { list ->
                items.add(InvitationItem.ReceivedHeader)
                // Each item shows the invitation's first user, and first() throws if there are
                // none. Items are sorted by department, then first name, then id, with nulls
                // first.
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
            .filter { item -> item.friendInvitation.type == InvitationState.LoadingState }
            .takeIf { list -> list.isNotEmpty() }
            ?.let { list ->
                items.add(InvitationItem.SentHeader)
                // Sent invitations use the same first-user rule and the same department, first
                // name, id ordering.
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

        // An empty input gives an empty list with no headers.
        return items
    }

    /**
     * Copies id, token and ticket name, and maps the stored event display data.
     */
    fun toEventTicketReservation(dbModel: EventTicketReservationDB): EventTicketReservationDomainModel {
        return dbModel.run {
            EventTicketReservationDomainModel(
                id,
                reservationToken,
                ticketName,
                toEventDisplayDataFromComponent(eventDisplayData)
            )
        }
    }

    /**
     * Keeps both the session's display data and its event's display data, so one reservation can
     * be grouped by event and also sorted by session start.
     */
    fun toAgendaSessionTicketReservation(dbModel: AgendaSessionTicketReservationDB):
        AgendaSessionTicketReservationDomainModel {
        return AgendaSessionTicketReservationDomainModel(
            dbModel.id,
            dbModel.reservationToken,
            dbModel.ticketName,
            toAgendaSessionDisplayData(dbModel.agendaSessionDisplayData),
            toEventDisplayDataFromComponent(dbModel.eventDisplayData)
        )
    }

    /**
     * Converts each session reservation on its own.
     */
    fun toAgendaSessionTicketReservations(dbModels: List<AgendaSessionTicketReservationDB>):
        List<AgendaSessionTicketReservationDomainModel> {
        return dbModels.map { toAgendaSessionTicketReservation(it) }
    }

    /**
     * Filters reservations by a case-insensitive substring search. Event tickets match on ticket
     * name or event title. Session tickets can also match on session name or place tag value. An
     * empty query matches every reservation, because every string contains an empty substring.
     */
    fun toTicketsDomainModel(
        searchQuery: String,
        eventTicketReservations: List<EventTicketReservationDB>,
        agendaSessionTicketReservations: List<AgendaSessionTicketReservationDB>
    ): TicketSearchResultDomainModel {
        val eventTickets = eventTicketReservations
            .filter {
                // ignoreCase is true, so "conf" matches "Conference".
                it.ticketName.contains(searchQuery, true) ||
                    it.eventDisplayData.title.contains(searchQuery, true)
            }
            .map { toEventTicketReservation(it) }
        val sessionTickets = agendaSessionTicketReservations
            .filter {
                // The place tag check is compared to true so that a missing tag or value counts as
                // no match instead of a null result.
                it.ticketName.contains(searchQuery, true) ||
                    it.eventDisplayData.title.contains(searchQuery, true) ||
                    it.agendaSessionDisplayData.name.contains(searchQuery, true) ||
                    it.agendaSessionDisplayData.placeTag?.value?.contains(searchQuery, true) == true
            }
            .map { toAgendaSessionTicketReservation(it) }
        // The two lists stay separate, each in its input order.
        return TicketSearchResultDomainModel(eventTickets, sessionTickets)
    }

    /**
     * The place tag is optional and is mapped through toAgendaTag only when present.
     */
    fun toAgendaSessionDisplayData(dbModel: AgendaSessionDisplayDataDB): AgendaSessionDisplayDataDomainModel {
        return AgendaSessionDisplayDataDomainModel(
            dbModel.id,
            dbModel.agendaComponentId,
            dbModel.eventId,
            dbModel.name,
            dbModel.startTimestamp,
            dbModel.endTimestamp,
            dbModel.placeTag?.let { toAgendaTag(it) }
        )
    }

    /**
     * Start and end times are formatted by DateFormatter using the 12- or 24-hour choice and
     * eventSettings. The raw timestamps are kept as well. The path tag is required and the place
     * tag optional. The session counts as the user's own whenever the mySession join is not null.
     */
    fun toAgendaSessionDomainModel(
        agendaSessionData: AgendaSessionWithFullDataDB,
        is24Format: Boolean,
        eventSettings: String
    ): AgendaSessionDomainModel {
        val session = agendaSessionData.session
        return AgendaSessionDomainModel(
            session.id,
            session.agendaComponentId,
            session.name,
            session.description,
            session.timeStart,
            session.timeEnd,
            session.order,
            DateFormatter.formatTimeInZone(session.timeStart, is24Format, eventSettings),
            DateFormatter.formatTimeInZone(session.timeEnd, is24Format, eventSettings),
            session.registration,
            session.registrationLimit,
            session.nfc,
            session.alreNorEnabled,
            session.qrCode,
            agendaSessionData.tickets.map { toSessionTicket(it) },
            toAgendaTag(session.pathTag),
            session.placeTag?.let { toAgendaTag(it) },
            toDomainEventDay(agendaSessionData.eventDay),
            session.agendaRatingOn,
            agendaSessionData.mySession != null,
            session.videoCallUrl
        )
    }

    /**
     * Applies the same format and settings to every session.
     */
    fun toAgendaSessionDomainModels(
        sessions: List<AgendaSessionWithFullDataDB>,
        is24Format: Boolean,
        eventSettings: String
    ): List<AgendaSessionDomainModel> {
        return sessions.map { toAgendaSessionDomainModel(it, is24Format, eventSettings) }
    }

    /**
     * Copies all ticket fields, including how many are left and the currency.
     */
    fun toSessionTicket(ticket: AgendaSessionTicketDB): AgendaSessionTicketDomainModel {
        return AgendaSessionTicketDomainModel(
            ticket.id,
            ticket.agendaSessionId,
            ticket.name,
            ticket.description,
            ticket.price,
            ticket.quantity,
            ticket.ticketsLeft,
            ticket.currency
        )
    }

    /**
     * Copies id, name, url, content type and size for each attachment.
     */
    fun toDomainAgendaSessionAttachment(attachments: List<AgendaSessionAttachmentDB>): List<AgendaSessionAttachmentDomainModel> {
        return attachments.map {
            AgendaSessionAttachmentDomainModel(it.id, it.name, it.fileUrl, it.contentType, it.size)
        }
    }

    /**
     * The post author may be null, and then no user is attached. Otherwise the author is built
     * with toUserDomainModelDefault.
     */
    fun toAlreNorPost(alreNorPostWithUserDB: AlreNorPostWithUserDB):
        SessionDiscussionPostDomainModel {
        val post = alreNorPostWithUserDB.alreNorPost
        val user = alreNorPostWithUserDB.user?.let { toUserDomainModelDefault(it) }
        return SessionDiscussionPostDomainModel(
            post.postId,
            post.message,
            post.createdAtTimestamp,
            user,
            post.likesCount,
            post.isLiked
        )
    }

    /**
     * Carries the session id, average rating and reviews.
     */
    fun toDomainBrileTia(ratingDB: AgendaBrileTiaDB): RatingDomainModel {
        return RatingDomainModel(ratingDB.agendaSessionId, ratingDB.rating, ratingDB.reviews)
    }

    /**
     * Copies both the chosen answer ids and the open-question text.
     */
    fun toDomainRatingResponses(responses: List<RatingResponseDB>): List<RatingResponseDomainModel> {
        return responses.map {
            RatingResponseDomainModel(it.id, it.agendaBrileTiaId, it.agendaSessionId, it.answerIdsResponse, it.openQuestionResponse)
        }
    }

    /**
     * Drops the event id and source that the rows carry.
     */
    fun toDomainSessionAttendances(attendancesDB: List<AttendanceDB>): List<AttendanceDomainModel> {
        return attendancesDB.map { AttendanceDomainModel(it.actionType, it.agendaSessionId, it.updatedAt) }
    }

    /**
     * Stamps every row with the same eventId and source. The source may be null.
     */
    fun toSessionAttendanceDbModels(attendances: List<AttendanceDomainModel>, eventId: Int, source: String?): List<AttendanceDB> {
        return attendances.map { AttendanceDB(it.agendaSessionId, it.actionType, eventId, it.updatedAt, source) }
    }

    /**
     * Wraps the attendances in one request body, keeping action type, session id and update time.
     */
    fun toSessionAttendanceRequests(attendances: List<AttendanceDomainModel>): AttendancesResponse {
        return AttendancesResponse(
            attendances.map { AttendanceResponse(it.actionType, it.agendaSessionId, it.updatedAt) }
        )
    }

    /**
     * Partners carry only their own row, and their picture goes through toAttachment.
     */
    fun toDomainPartner(partnerDB: PartnerDB): PartnerDomainModel {
        return PartnerDomainModel(
            partnerDB.id,
            partnerDB.partnersCategoryId,
            partnerDB.order,
            partnerDB.name,
            partnerDB.subname,
            partnerDB.description,
            partnerDB.forLoggedContact,
            partnerDB.phone,
            partnerDB.email,
            partnerDB.www,
            partnerDB.forLoggedSocialMedia,
            partnerDB.facebookProfile,
            partnerDB.twitterProfile,
            partnerDB.googleProfile,
            partnerDB.linkedProfile,
            partnerDB.youtubeProfile,
            partnerDB.instagramProfile,
            toAttachment(partnerDB.pictureAttachment)
        )
    }

    /**
     * Converts each partner on its own.
     */
    fun toDomainPartners(partners: List<PartnerDB>): List<PartnerDomainModel> {
        return partners.map { toDomainPartner(it) }
    }

    /**
     * Partners keep their stored order inside each category, and categories are not sorted.
     */
    fun toDomainPartnersCategories(categoriesDB: List<PartnerCategoryWithPartnersDB>): List<PartnerCategoryDomainModel> {
        return categoriesDB.map { categoryWithPartners ->
            PartnerCategoryDomainModel(
                categoryWithPartners.category.id,
                categoryWithPartners.category.partnersComponentId,
                categoryWithPartners.category.level,
                categoryWithPartners.category.name,
                categoryWithPartners.partners.map { toDomainPartner(it) }
            )
        }
    }

    /**
     * Sorts categories by order, and toResourceCategory sorts the resources inside each one. Both
     * sorts are stable, so equal order values keep their stored order.
     */
    fun toDomainResourceCategories(categories: List<ResourceCategoryWithResourcesDB>): List<ResourceCategoryDomainModel> {
        return categories
            .sortedBy { it.category.order }
            .map { toResourceCategory(it) }
    }

    /**
     * Resources are sorted by order before mapping, so the domain list is already in display
     * order.
     */
    private fun toResourceCategory(categoryWithResources: ResourceCategoryWithResourcesDB): ResourceCategoryDomainModel {
        val resources = categoryWithResources.resources
            .sortedBy { it.order }
            .map { toResource(it) }
        return ResourceCategoryDomainModel(
            categoryWithResources.category.id,
            categoryWithResources.category.name,
            categoryWithResources.category.eventComponentId,
            resources,
            categoryWithResources.category.order,
            categoryWithResources.category.createdAt,
            categoryWithResources.category.updatedAt
        )
    }

    /**
     * Copies the type, inline html and css, url and timestamps.
     */
    private fun toResource(resource: ResourceDB): ResourceDomainModel {
        return ResourceDomainModel(
            resource.id,
            resource.title,
            resource.resourcesCategoryId,
            resource.order,
            resource.resourceType,
            resource.html,
            resource.css,
            resource.url,
            resource.createdAt,
            resource.updatedAt
        )
    }

    /**
     * Unlike the category path, this list is not sorted.
     */
    fun toDomainResources(resources: List<ResourceDB>): List<ResourceDomainModel> {
        return resources.map { toResource(it) }
    }

    /**
     * The type goes through AudioVisualType.fromValue and the attachment may be null.
     */
    private fun toAudioVisual(audioVisual: AudioVisualDB): AudioVisualDomainModel {
        return AudioVisualDomainModel(
            audioVisual.id,
            audioVisual.title,
            AudioVisualType.fromValue(audioVisual.type),
            audioVisual.linkUrl,
            toAttachment(audioVisual.attachment)
        )
    }

    /**
     * Converts each item on its own.
     */
    fun toDomainJalveTec(jalveTecDB: List<AudioVisualDB>): List<AudioVisualDomainModel> {
        return jalveTecDB.map { toAudioVisual(it) }
    }

    /**
     * Copies id, component id and name.
     */
    private fun toAudioVisualCategory(category: AudioVisualCategoryDB): AudioVisualCategoryDomainModel {
        return AudioVisualCategoryDomainModel(category.id, category.componentId, category.name)
    }

    /**
     * One to one, keeping the input order.
     */
    fun toDomainAudioVisualCategories(categoriesDB: List<AudioVisualCategoryDB>): List<AudioVisualCategoryDomainModel> {
        return categoriesDB.map { toAudioVisualCategory(it) }
    }

    /**
     * Copies id, component, channel type and name.
     */
    fun toDomainSocialMediaChannels(socialMediaChannelsDB: List<SocialMediaChannelDB>): List<SocialMediaChannelDomainModel> {
        return socialMediaChannelsDB.map {
            SocialMediaChannelDomainModel(it.id, it.componentId, it.channelType, it.name)
        }
    }

    /**
     * The channel name comes from the joined channel and the type goes through
     * SocialMediaNewsType.fromValue.
     */
    fun toDomainSocialMediaNews(newsWithTitle: NewsWithTitleDB): SocialMediaNewsDomainModel {
        val news = newsWithTitle.news
        return SocialMediaNewsDomainModel(
            news.id,
            newsWithTitle.newsChannel.name,
            news.message,
            news.uuid,
            SocialMediaNewsType.fromValue(news.type),
            news.createdAt,
            news.remoteUrl,
            news.channelId,
            toAttachment(news.image)
        )
    }

    /**
     * An empty page gives a null timestamp.
     */
    fun toDomainSocialMediaNewsMeta(pagedNews: PagedNewsDB): SocialMediaNewsPageDomainModel {
        // the oldest loaded news marks where the next page starts
        val oldestTimestamp = pagedNews.news.minByOrNull { it.createdAt }?.createdAt
        return SocialMediaNewsPageDomainModel(oldestTimestamp, pagedNews.hasMoreItems)
    }

    /**
     * A missing title or redirect URL becomes an empty string. The image is required: toAttachment
     * returns null for a missing one, and !! then throws NullPointerException.
     */
    fun toBanner(quabeDor: BannerDB): BannerDomainModel {
        return BannerDomainModel(
            quabeDor.bannerId,
            quabeDor.componentId,
            quabeDor.eventId,
            quabeDor.targetComponentId,
            quabeDor.order,
            quabeDor.title ?: "",
            quabeDor.placement,
            toAttachment(quabeDor.image)!!,
            quabeDor.redirectUrl ?: ""
        )
    }

    /**
     * Any banner without an image fails the whole list.
     */
    fun toDomainBanners(banners: List<BannerDB>): List<BannerDomainModel> {
        return banners.map { toBanner(it) }
    }

    /**
     * The image is required, and a missing one makes !! throw. The owner is built with
     * toUserDomainModelDefault.
     */
    fun toPrivaRioDomainModel(photoWithUser: PhotoWithUserDB): PhotoDomainModel {
        val photo = photoWithUser.photo
        return PhotoDomainModel(
            photo.id,
            photo.userId,
            photo.createdAtTimestamp,
            photo.isLiked,
            photo.isReported,
            toAttachment(photo.imageAttachment)!!,
            toUserDomainModelDefault(photoWithUser.user)
        )
    }

    /**
     * Null stays null. Every other field is copied, with width and height passed by name.
     */
    fun toAttachment(attachment: AttachmentDB?): AttachmentDomainModel? {
        return if (attachment == null) {
            null
        } else {
            AttachmentDomainModel(
                attachment.id,
                attachment.fileUrl,
                thumbnail200Url = attachment.thumbnail200Url,
                thumbnail750Url = attachment.thumbnail750Url,
                contentType = attachment.contentType,
                width = attachment.width,
                height = attachment.height,
                size = attachment.size
            )
        }
    }

    /**
     * Reverse of toAttachment. Null stays null.
     */
    private fun toAttachmentDB(model: AttachmentDomainModel?): AttachmentDB? {
        return if (model == null) {
            null
        } else {
            AttachmentDB(
                model.id,
                model.fileUrl,
                model.thumbnail200Url,
                model.thumbnail750Url,
                model.contentType,
                model.height,
                model.width,
                model.size
            )
        }
    }

    /**
     * Converts each place tag in stored order.
     */
    private fun toPelraVanPlaceTags(tags: List<TagDB>): List<PelraVanPlaceTagDomainModel> {
        return tags.map { tag ->
            toPelraVanPlaceTag(tag)
        }
    }

    /**
     * Copies the same four tag fields as the exhibitor tags.
     */
    private fun toPelraVanPlaceTag(tag: TagDB): PelraVanPlaceTagDomainModel {
        return PelraVanPlaceTagDomainModel(
            tag.id,
            tag.colorHex,
            tag.title,
            tag.priority
        )
    }
}
