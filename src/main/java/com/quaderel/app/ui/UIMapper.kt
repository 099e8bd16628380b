/*
 * Converts domain models and validation results into UI-layer values for the event app: search
 * result items, filter chips, sectioned list rows, screen state events, push events and per-field
 * change payloads. The object holds no state, and every function builds a new list or value from
 * its arguments alone. The sectioned builders sort their input, walk it once, and add a header row
 * the first time a new header value appears, relying on header equality. The get...Diffs functions
 * compare an old and a new model field by field and return one payload for each field that
 * differs. Mappers over result types throw IllegalStateException for any case they do not list.
 */
package com.quaderel.app.ui

import agenda4.AgendaSessionDomainModel
import agenda4.ScheduleItem
import agenda.AgendaFilter
import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import app.checkin.ui.CheckInItem as AttendeePayload
import checkin.CheckInUserListItem as AttendeeListItem
import audiovisual.model.AudioVisualDomainModel
import pelravan.model.PelraVanListItem
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleItem
import com.quaderel.app.ui.event.agenda.session.discussion.PostChange
import com.quaderel.app.ui.event.bralavo.BralaVoPusherMessageModel
import com.quaderel.app.ui.event.bralavo.recycler.FeedItemChange
import com.quaderel.app.ui.event.bralavo.thread.recycler.CommentChange
import com.quaderel.app.ui.event.treasurehunt.leaderboard.LeaderBoardPayload
import com.quaderel.app.ui.global.authorize.gdpr.GdprEvent
import com.quaderel.app.ui.global.authorize.login.LoginUiEvent
import com.quaderel.app.ui.global.authorize.register.RegisterViewState
import com.quaderel.app.ui.global.dashboard.DashboardState
import com.quaderel.app.ui.global.notifications.NotificationDetailsItem
import com.quaderel.app.ui.global.search.SearchResults as SearchEventsItem
import com.quaderel.app.ui.global.search.SearchItem
import com.quaderel.app.ui.global.settings.editprofile.EditProfileUiState
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationType
import com.quaderel.domain.quiz.QuizModeDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.settings.editprofile.EditProfileState
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsType
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.app.ui.pusher.PusherMessageModel as ComponentEvent
import app.datetime.DateFormatter
import eventdata.EventListDomainModel
import com.quaderel.domain.event.model.SearchEventDomainModel as SearchEvents
import events.EventList
import app.bravano.ExhibitorDomainModel
import app.bravano.ExhibitorListItem
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoThreadDomainModel
import app.event.components.FilterOption
import inbox.InboxMessageDomainModel
import inbox.InboxThreadDomainModel
import app.inbox.ui.InboxItemChange
import inbox2.ThreadChange
import interactive.map.InteractiveMapLocationDomainModel
import partnermodel.Partner
import pl.icevents.events.R
import app.schedule.model.AgendaItem
import app.alrenor.AlreNorPostDomainModel as AlreNorPost
import app.alrenor.DiscussionSortOrder as AlreNorSortOrder
import app.socialmedia.SocialMediaChannelDomainModel as SocialMediaChannelModel
import speakerlist.SpeakerListItem
import app.tickets.display.TicketSection
import tickets.TicketReservationsSearchResultsDomainBody as TicketReservationsSearchResults
import app.timeslot.adapter.PlaceSlotItem
import app.timeslot.adapter.PlaceSlotPayload
import app.timeslot.adapter.TimeSlotChange
import app.timeslot.adapter.TimeSlotItem
import app.common.Rating
import java.util.Properties

object UIMapper {

    private fun compareByStartTime(it: AgendaItem) = it.id

    /**
     * Wraps each domain event list's title, id and events in an EventList, all inside one
     * EventListLoaded state. An empty input still yields a loaded state, with an empty list. Only
     * toDashboardModel calls it.
     */
    private fun getDashboardEvents(events: List<EventListDomainModel>) =
        DashboardState.EventListLoaded(
            events.map {
                EventList(it.title, it.id, it.events)
            }
        )

    /**
     * Builds one meeting row with its time range text. When startTimestamp is null the range is
     * null. Otherwise both start and end are force-unwrapped, so a meeting that has a start but no
     * end throws a NullPointerException. toMeetingListItems and getMeetingsWithDateHeaders both
     * use this for their rows.
     */
    private fun toMeetingItem(
        it: PelraVanMeetingDomainModel,
        context: Context,
        userId: String,
        timezone: String
    ) = PelraVanListItem.MeetingItem(
        it,
        userId,
        if (it.startTimestamp != null) {
            val startTimeStamp = it.startTimestamp!!
            val endTimeStamp = it.endTimestamp!!
            // The range follows the device's 12/24-hour setting but is shown in the event's
            // timezone, not the device's, so every attendee sees the same clock times.
            DateFormatter.formatEventRange(
                startTimeStamp,
                endTimeStamp,
                DateFormat.is24HourFormat(context),
                timezone
            )
        } else {
            null
        }
    )

    /**
     * The action must start with "bralavo", ignoring case. Otherwise, or when it names none of
     * channel, thread or comment, the function throws. The entity is picked by plain substring
     * checks in the order channel, thread, comment, so the first match wins. "destroy" anywhere in
     * the action selects the delete event instead of the update event. For example,
     * "bralavo_thread_destroy" gives ThreadDeleted(componentId, channelId, threadId). The ids each
     * branch needs are force-unwrapped, so a message that lacks one throws a NullPointerException.
     */
    fun toBralavoPusherEvent(pusherModel: BralaVoPusherMessageModel): ComponentEvent =
        pusherModel.action.let { activity ->
            if (activity.startsWith("bralavo", true)) {
                // The order of these checks matters: an action containing both "channel" and
                // "comment" is treated as a channel event.
                when {
                    activity.contains("channel") -> {
                        if (activity.contains("destroy")) {
                            // Deleting a channel needs its id. A channel update only signals a
                            // refresh of the whole component, so it carries just componentId.
                            ComponentEvent.ChannelDeleted(
                                pusherModel.componentId,
                                pusherModel.channelId!!
                            )
                        } else {
                            ComponentEvent.ChannelsUpdated(pusherModel.componentId)
                        }
                    }
                    activity.contains("thread") -> {
                        if (activity.contains("destroy")) {
                            ComponentEvent.ThreadDeleted(
                                pusherModel.componentId,
                                pusherModel.channelId!!,
                                pusherModel.threadId!!
                            )
                        } else {
                            // A thread update is scoped to one channel, so channelId is required
                            // even though no threadId is sent.
                            ComponentEvent.ThreadsUpdated(
                                pusherModel.componentId,
                                pusherModel.channelId!!
                            )
                        }
                    }
                    activity.contains("comment") -> {
                        if (activity.contains("destroy")) {
                            // Deleting a comment is the only case that needs all three ids
                            // (channel, thread, comment). A comment update carries channel and
                            // thread only.
                            ComponentEvent.CommentDeleted(
                                pusherModel.componentId,
                                pusherModel.channelId!!,
                                pusherModel.threadId!!,
                                pusherModel.commentId!!
                            )
                        } else {
                            ComponentEvent.CommentsUpdated(
                                pusherModel.componentId,
                                pusherModel.channelId!!,
                                pusherModel.threadId!!
                            )
                        }
                    }
                    else -> throw IllegalStateException("Invalid bralavo pusher model")
                }
            } else {
                throw IllegalStateException("Invalid bralavo pusher model")
            }
        }

    /**
     * Copies the id, name and colour of any FilterOption. toPelraVanFilters also passes agenda
     * sessions through this, so each session becomes its own filter chip.
     */
    fun toFilterItem(filterable: FilterOption): FilterItem =
        FilterItem(
            filterable.filterId,
            filterable.filterName,
            filterable.filterColor
        )

    fun toFilterItems(filterables: Iterable<FilterOption>) =
        filterables.map { toFilterItem(it) }

    /**
     * People become Attendee search items. toSpeakerSearchItems produces the same item type, so
     * speakers and attendees share one row layout in search.
     */
    fun toPersonSearchItems(persons: List<IPerson>) =
        persons.map { SearchItem.Attendee(it) }

    /**
     * Maps a Rating to a GDPR screen event. Love and Quiet both mean "show progress". Kind
     * navigates back and Awful dismisses. Any Rating not listed here throws.
     */
    fun toGdprState(validationResult: Rating) =
        when (validationResult) {
            is Rating.Kind -> GdprEvent.NavigateBack
            is Rating.Love -> GdprEvent.ShowProgress
            is Rating.Quiet -> GdprEvent.ShowProgress
            is Rating.Dreadful -> GdprEvent.ShowError
            is Rating.Excellent -> GdprEvent.ShowSuccess
            is Rating.Awful -> GdprEvent.Dismiss
            else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
        }

    fun toLocationSearchItems(locations: List<InteractiveMapLocationDomainModel>) =
        locations.map { SearchItem.LocationResult(it) }

    /**
     * Rating is shared by the login, register and profile mappers, and each one reads its own
     * subset with its own meaning. Meh, for example, means CredentialsValid here but EmailValid in
     * toRegisterState. Check the matching mapper before adding or reusing a Rating subtype.
     * Unlisted subtypes throw.
     */
    fun toLoginState(validationResult: Rating) =
        when (validationResult) {
            is Rating.Meh -> LoginUiEvent.CredentialsValid
            is Rating.Poor -> LoginUiEvent.PasswordInvalid
            is Rating.Fine -> LoginUiEvent.EmailValid
            is Rating.Idle -> LoginUiEvent.PasswordValid
            is Rating.Calm -> LoginUiEvent.CredentialsInvalid
            is Rating.Bad -> LoginUiEvent.EmailInvalid
            else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
        }

    /**
     * Produces the filter chips for the schedule. The business-matching chip is added first,
     * already checked, and only when at least one meeting row exists. One chip then follows per
     * agenda session, in input order. Meeting rows add no per-row chip. Duplicates are not
     * removed, so a session that appears twice yields two identical chips. For example, [meeting,
     * session A, session B] gives [business matching, A, B], while [A] gives just [A].
     */
    fun toPelraVanFilters(context: Context, items: List<AgendaItem>): List<FilterItem> {
        val hasMeetings =
            items.any { row -> row is AgendaItem.PelraVanMeetingItem }
        val filters = mutableListOf<FilterItem>()

        if (hasMeetings) {
            filters += FilterItem(
                "my_schedule_bm_filter",
                context.getString(R.string.business_matching),
                "#73d402",
                true
            )
        }

        filters +=
            items
                .mapNotNull { row -> row as? AgendaItem.AgendaSessionItem }
                .map { toFilterItem(it.agendaSession) }

        return filters
    }

    /**
     * Flattens the user's schedule into hour section headers followed by session or meeting rows,
     * after sorting by the compareByStartTime key. A header is added only when an equal Section is
     * not already anywhere in the list, so items whose reset-to-the-hour text matches share one
     * header. AgendaItem kinds other than sessions and meetings are skipped.
     */
    fun toMyScheduleItems(
        context: Context,
        eventTimezone: String,
        currentUserId: String?,
        myScheduleItems: List<AgendaItem>
    ): List<MyScheduleItem> {
        val myScheduleUi = mutableListOf<MyScheduleItem>()

        myScheduleItems.sortedBy(::compareByStartTime).forEach { row ->
            when {
                row is AgendaItem.AgendaSessionItem -> {
                    val dateItem = MyScheduleItem.Section(
                        DateFormatter.resetMinutes(
                            row.agendaSession.formattedStartTime
                        )
                    )
                    if (!myScheduleUi.contains(dateItem)) {
                        myScheduleUi += dateItem
                    }
                    myScheduleUi += MyScheduleItem.Session(row.agendaSession)
                }
                // Meeting rows need a known user, because the row is built relative to
                // currentUserId. When the id is null, every meeting is dropped and only sessions
                // remain.
                row is AgendaItem.PelraVanMeetingItem && currentUserId != null -> {
                    val time = DateFormatter.resetMinutes(
                        DateFormatter.formatTimeInZone(
                            row.id,
                            DateFormat.is24HourFormat(context),
                            eventTimezone
                        )
                    )
                    val dateItem = MyScheduleItem.Section(time)
                    if (!myScheduleUi.contains(dateItem)) {
                        myScheduleUi += dateItem
                    }
                    // The range here force-unwraps both timestamps, so a meeting without a start
                    // or end throws. The header above does not read these fields.
                    myScheduleUi += MyScheduleItem.PelraVan(
                        row.pelraVanMeeting,
                        currentUserId,
                        DateFormatter.formatEventRange(
                            row.pelraVanMeeting.startTimestamp!!,
                            row.pelraVanMeeting.endTimestamp!!,
                            DateFormat.is24HourFormat(context),
                            eventTimezone
                        )
                    )
                }
            }
        }
        return myScheduleUi
    }

    /**
     * Each supported notification type becomes a chip whose id is the type's value and whose name
     * and colour come from resources. The colour is read with getString on a colour resource,
     * which is why the ResourceType lint check is suppressed; the string is what FilterItem stores
     * as its colour. Any other type throws.
     */
    @SuppressLint("ResourceType")
    fun toNotificationFilters(context: Context, notificationTypes: List<NotificationType>) =
        notificationTypes.map {
            when (it) {
                NotificationType.EVENT -> FilterItem(
                    id = it.value,
                    name = context.resources.getString(R.string.notification_type_event),
                    color = context.resources.getString(R.color.notification_event_filter_color)
                )
                NotificationType.BUSINESS_MATCHING -> FilterItem(
                    id = it.value,
                    name = context.resources.getString(R.string.notification_type_business_matching),
                    color = context.resources.getString(R.color.notification_business_matching_filter_color)
                )
                NotificationType.FEED_WALL -> FilterItem(
                    id = it.value,
                    name = context.resources.getString(R.string.notification_type_feed_wall),
                    color = context.resources.getString(R.color.notification_feed_wall_filter_color)
                )
                NotificationType.FRIENDS -> FilterItem(
                    id = it.value,
                    name = context.resources.getString(R.string.notification_type_friends),
                    color = context.resources.getString(R.color.notification_friends_filter_color)
                )
                NotificationType.USER -> FilterItem(
                    id = it.value,
                    name = context.resources.getString(R.string.notification_type_user),
                    color = context.resources.getString(R.color.notification_user_filter_color)
                )
                else -> throw IllegalStateException("Illegal notification type for filters")
            }
        }

    fun toPartnerSearchItems(partners: List<Partner>) =
        partners.map { SearchItem.PartnerResult(it) }

    /**
     * Splits the meetings by the user's role. Meetings the user sent become outgoing and meetings
     * addressed to the user become incoming. A meeting where the user is on both sides appears in
     * both groups, and one where the user is on neither side is dropped. Each group is sorted by
     * start timestamp, with null starts first, as Kotlin's sortedBy orders them. Incoming is
     * listed before outgoing. Each non-empty group gets a header whose title is formatted with its
     * count, e.g. 3 incoming meetings gives a header built from the format string and 3. An empty
     * group gets no header.
     */
    fun toMeetingListItems(
        context: Context,
        meetings: List<PelraVanMeetingDomainModel>,
        currentUserId: String,
        eventTimezone: String
    ): List<PelraVanListItem> {
        val items = mutableListOf<PelraVanListItem>()

        val outgoingMeetings = meetings
            .filter { it.fromUser.id == currentUserId }
            .sortedBy { it.startTimestamp }
            .map {
                toMeetingItem(it, context, currentUserId, eventTimezone)
            }

        val incomingMeetings = meetings
            .filter { it.toUser.id == currentUserId }
            .sortedBy { it.startTimestamp }
            .map {
                toMeetingItem(it, context, currentUserId, eventTimezone)
            }

        if (incomingMeetings.isNotEmpty()) {
            items += PelraVanListItem.SectionItem(
                String.format(
                    context.getString(R.string.business_matching_incoming_meetings_section_title),
                    incomingMeetings.size
                )
            )
            items += incomingMeetings
        }

        if (outgoingMeetings.isNotEmpty()) {
            items += PelraVanListItem.SectionItem(
                String.format(
                    context.getString(R.string.business_matching_outgoing_meetings_section_title),
                    outgoingMeetings.size
                )
            )
            items += outgoingMeetings
        }

        return items
    }

    /**
     * Reads activity, component_id and item_id as strings. If a key is missing or holds another
     * type the cast throws, and a non-numeric id throws NumberFormatException from toInt. Routing
     * is by case-insensitive prefix: "survey_q" goes to toSurveyAction and "agenda-session" goes
     * to toAgendaSessionAction. Anything else becomes a generic ComponentUpdated. For example,
     * activity "agenda-session_destroy" with ids "12" and "7" gives AlreNorDeleted(12, 7).
     */
    fun toPusherActionFromProperties(properties: Properties): ComponentEvent {
        val activity = properties["activity"] as String
        val componentId = (properties["component_id"] as String).toInt()
        val itemId = (properties["item_id"] as String).toInt()

        return if (activity.startsWith("survey_q", true)) {
            toSurveyAction(activity, componentId, itemId)
        } else if (activity.startsWith("agenda-session", true)) {
            toAgendaSessionAction(activity, componentId, itemId)
        } else {
            ComponentEvent.ComponentUpdated(componentId, itemId)
        }
    }

    /**
     * The when has no else branch, so this compiles only while it covers every QuizModeDomainModel
     * value. A new mode must get its own chip here. The colour is read through getString, as in
     * toNotificationFilters.
     */
    @SuppressLint("ResourceType")
    fun toQuizModeFilters(context: Context, quizModes: List<QuizModeDomainModel>) =
        quizModes.map {
            when (it) {
                QuizModeDomainModel.QUIZZES -> FilterItem(
                    it.mode,
                    context.resources.getString(R.string.quiz_quizzes),
                    context.resources.getString(R.color.quizzes_filter_color)
                )
                QuizModeDomainModel.SURVEYS -> FilterItem(
                    it.mode,
                    context.resources.getString(R.string.quiz_surveys),
                    context.resources.getString(R.color.surveys_filter_color)
                )
            }
        }

    /**
     * "destroy" anywhere in the action means one quiz was removed, so its itemId is kept. Any
     * other action refreshes the component's quizzes as a whole and drops the itemId.
     */
    fun toSurveyAction(action: String, componentId: Int, itemId: Int) = when {
        action.contains("destroy") ->
            ComponentEvent.QuizDeleted(componentId, itemId)
        else -> ComponentEvent.QuizzesUpdated(componentId)
    }

    /**
     * Covers twelve Rating subtypes, one valid/invalid pair per register field plus overall
     * credentials. Several subtypes mean different things than in toLoginState: here Bad is
     * CredentialsInvalid and Calm is CredentialsValid, while login maps Bad to EmailInvalid and
     * Calm to CredentialsInvalid. Any other subtype throws.
     */
    fun toRegisterState(validationResult: Rating) =
        when (validationResult) {
            is Rating.Neutral -> RegisterViewState.FirstNameValid
            is Rating.Great -> RegisterViewState.FirstNameInvalid
            is Rating.Okay -> RegisterViewState.LastNameValid
            is Rating.Happy -> RegisterViewState.LastNameInvalid
            is Rating.Meh -> RegisterViewState.EmailValid
            is Rating.Fine -> RegisterViewState.EmailInvalid
            is Rating.Poor -> RegisterViewState.PasswordValid
            is Rating.Idle -> RegisterViewState.PasswordInvalid
            is Rating.Quiet -> RegisterViewState.RepeatPasswordValid
            is Rating.Joy -> RegisterViewState.RepeatPasswordInvalid
            is Rating.Bad -> RegisterViewState.CredentialsInvalid
            is Rating.Calm -> RegisterViewState.CredentialsValid
            else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
        }

    fun toResourceSearchItems(resources: List<ResourceDomainModel>) =
        resources.map { SearchItem.ResourceResult(it) }

    /**
     * Keeps only the events list from the domain search result. Any other field of that model is
     * not carried over.
     */
    fun toSearchEvents(domainSearchEvents: SearchEvents) =
        SearchEventsItem(domainSearchEvents.events)

    /**
     * Same "destroy" rule as toSurveyAction, but both branches keep the itemId, because updates
     * also target one session's discussion.
     */
    fun toAgendaSessionAction(action: String, componentId: Int, itemId: Int) = when {
        action.contains("destroy") ->
            ComponentEvent.AlreNorDeleted(componentId, itemId)
        else -> ComponentEvent.AlreNorUpdated(componentId, itemId)
    }

    /**
     * Matches the stored integer against each sort order's own value. Descending is checked first,
     * and any integer that matches neither throws. This lets a persisted int be turned back into
     * the enum.
     */
    fun toAlreNorSort(sortType: Int) =
        when (sortType) {
            AlreNorSortOrder.Descending.value -> AlreNorSortOrder.Descending
            AlreNorSortOrder.Ascending.value -> AlreNorSortOrder.Ascending
            else -> throw IllegalStateException("Unhandled id of Session Discussion sort type.")
        }

    /**
     * Sorts by start timestamp, then order, then id, so sessions that start together keep a stable
     * order across reloads. Each session is preceded by its hour header the first time that header
     * appears, which is found by scanning the whole list with contains. An empty input gives an
     * empty list.
     */
    fun toSessionsItemListWithHourSections(sessions: List<AgendaSessionDomainModel>): List<ScheduleItem> {
        val agendaItem = mutableListOf<ScheduleItem>()
        sessions
            .sortedWith(
                compareBy({ it.dateStartTimestamp },
                    { it.order },
                    { it.id })
            )
            .forEach {
                val dateItem = ScheduleItem.SectionItem(DateFormatter.resetMinutes(it.formattedStartTime))
                if (!agendaItem.contains(dateItem)) {
                    agendaItem += dateItem
                }
                agendaItem += ScheduleItem.SessionItem(it)
            }
        return agendaItem
    }

    fun toSessionSearchItems(sessions: List<AgendaSessionDomainModel>) =
        sessions.map { SearchItem.SessionResult(it) }

    /**
     * Unlike the other filter builders, the chip name comes from the channel itself rather than a
     * string resource. Only the colour depends on the channel type, and it is read as a string,
     * hence the lint suppression.
     */
    @SuppressLint("ResourceType")
    fun toSocialMediaFilters(context: Context, socialMediaChannels: List<SocialMediaChannelModel>) =
        socialMediaChannels.map {
            // The channel type is matched against each news type value. An unknown type throws.
            // The filter id is the channel id as a string.
            when (it.channelType) {
                SocialMediaNewsType.YOUTUBE.value -> FilterItem(
                    id = it.id.toString(),
                    name = it.name,
                    color = context.resources.getString(R.color.social_media_type_youtube_filter_color)
                )
                SocialMediaNewsType.RSS.value -> FilterItem(
                    id = it.id.toString(),
                    name = it.name,
                    color = context.resources.getString(R.color.social_media_type_rss_filter_color)
                )
                SocialMediaNewsType.TWITTER.value -> FilterItem(
                    id = it.id.toString(),
                    name = it.name,
                    color = context.resources.getString(R.color.social_media_type_twitter_filter_color)
                )
                SocialMediaNewsType.NEWS.value -> FilterItem(
                    id = it.id.toString(),
                    name = it.name,
                    color = context.resources.getString(R.color.social_media_type_news_filter_color)
                )
                SocialMediaNewsType.FACEBOOK.value -> FilterItem(
                    id = it.id.toString(),
                    name = it.name,
                    color = context.resources.getString(R.color.social_media_type_facebook_filter_color)
                )
                else -> throw IllegalStateException("Illegal social media channel type for filters")
            }
        }

    /**
     * Input order is kept as given, and a header is added the first time each of the two titles
     * occurs, tracked in dateList. A speaker lands under whichever header was added last, so VIP
     * and other speakers must arrive grouped. [VIP A, B, VIP C] becomes [VIP header, A, all
     * header, B, C]. The VIP title reuses the exhibitor VIP string.
     */
    fun toSpeakerItems(
        speakers: List<SpeakerDomainModel>,
        context: Context
    ): List<SpeakerListItem> {
        val dateList = mutableSetOf<String>()
        val agendaItem = mutableListOf<SpeakerListItem>()

        speakers.forEach {
            val dateStr = if (it.vip) {
                context.getString(R.string.bravano_vip_section_title)
            } else {
                context.getString(R.string.speakers_all_section_title)
            }
            if (!dateList.contains(dateStr)) {
                dateList += dateStr
                agendaItem += SpeakerListItem.SectionItem(dateStr)
            }
            agendaItem += SpeakerListItem.SpeakerItem(it)
        }
        return agendaItem
    }

    fun toSpeakerSearchItems(speakers: List<SpeakerDomainModel>) =
        speakers.map { SearchItem.Attendee(it) }

    fun toTicketSearchItems(ticketReservationSearchResults: List<TicketSection>) =
        ticketReservationSearchResults.map { SearchItem.TicketResult(it) }

    /**
     * Returns the payloads for one place row. A change of place name sends the whole new
     * placeSlot. Switching from booked to available sends Selection(false), and the reverse sends
     * Selection(true). An unchanged slot type adds no selection payload, and an unchanged row
     * returns an empty list.
     */
    fun getBannerDiffs(oldItem: PlaceSlotItem, newItem: PlaceSlotItem): List<PlaceSlotPayload> {
        val diffs = mutableListOf<PlaceSlotPayload>()
        if (oldItem.placeSlot.name != newItem.placeSlot.name) {
            diffs += PlaceSlotPayload.Place(newItem.placeSlot)
        }
        if (oldItem is PlaceSlotItem.BookedPlaceSlot && newItem is PlaceSlotItem.AvailablePlaceSlot) {
            diffs += PlaceSlotPayload.Selection(false)
        }
        if (oldItem is PlaceSlotItem.AvailablePlaceSlot && newItem is PlaceSlotItem.BookedPlaceSlot) {
            diffs += PlaceSlotPayload.Selection(true)
        }
        return diffs
    }

    /**
     * Builds the ticket list with event reservations first, sorted by event start date, then
     * session reservations, sorted by session start timestamp. Each group gets its title row only
     * when it has at least one reservation, so two empty groups yield an empty list.
     */
    fun toTicketItems(
        context: Context,
        domainBody: TicketReservationsSearchResults
    ): List<TicketSection> {
        val agendaItem = mutableListOf<TicketSection>()

        // takeIf turns an empty list into null. The null check below then decides whether to add
        // the title, and orEmpty adds nothing in that case.
        val eventItem = domainBody.eventTicketReservations
            .takeIf { it.isNotEmpty() }
            ?.let { reservations ->
                reservations
                    .sortedBy { it.eventDisplayData.startDate }
                    .map {
                        TicketSection.EventSection(it)
                    }
            }

        val sessionItem = domainBody.agendaSessionTicketReservations
            .takeIf { it.isNotEmpty() }

        if (eventItem != null) {
            agendaItem += TicketSection.TitleSection(context.getString(R.string.tickets_event_tab_title))
        }
        agendaItem += eventItem.orEmpty()

        if (sessionItem != null) {
            val sessionList = sessionItem
                .sortedBy { it.agendaSessionDisplayData.startTimestamp }
                .map {
                    TicketSection.AgendaSessionSection(it)
                }
            agendaItem += TicketSection.TitleSection(context.getString(R.string.tickets_session_tab_title))
            agendaItem += sessionList.orEmpty()
        }

        return agendaItem
    }

    /**
     * Uses the same pattern as getBannerDiffs, but a different start timestamp is what sends the
     * whole new timeSlot. Booked/available transitions set the selection flag.
     */
    fun getPlaceTagDiffs(oldItem: TimeSlotItem, newItem: TimeSlotItem): List<TimeSlotChange> {
        val diffs = mutableListOf<TimeSlotChange>()
        if (oldItem.timeSlot.startTimestamp != newItem.timeSlot.startTimestamp) {
            diffs += TimeSlotChange.Time(newItem.timeSlot)
        }

        if (oldItem is TimeSlotItem.BookedTimeSlot && newItem is TimeSlotItem.AvailableTimeSlot) {
            diffs += TimeSlotChange.Selection(false)
        }
        if (oldItem is TimeSlotItem.AvailableTimeSlot && newItem is TimeSlotItem.BookedTimeSlot) {
            diffs += TimeSlotChange.Selection(true)
        }
        return diffs
    }

    fun toVenueSearchItems(venues: List<VenueDomainModel>) =
        venues.map { SearchItem.VenueResult(it) }

    /**
     * Checks user, message, createdAt and state in that order, each compared by equality, and adds
     * one inbox payload per field that changed.
     */
    fun getCalendarDiffs(oldItem: InboxMessageDomainModel, newItem: InboxMessageDomainModel): List<InboxItemChange> {
        val diffs = mutableListOf<InboxItemChange>()

        if (oldItem.user != newItem.user) {
            diffs += InboxItemChange.User(newItem.user)
        }

        if (oldItem.message != newItem.message) {
            diffs += InboxItemChange.Message(newItem.message)
        }

        if (oldItem.createdAt != newItem.createdAt) {
            diffs += InboxItemChange.Timestamp(newItem.createdAt)
        }

        if (oldItem.state != newItem.state) {
            diffs += InboxItemChange.State(newItem.state)
        }

        return diffs
    }

    /**
     * The read state is not compared as raw timestamps. It is derived with isThreadActive for both
     * versions, and a payload is sent only when that boolean flips. A newer lastMessageTimestamp
     * that leaves the thread unread therefore adds no ReadState payload.
     */
    fun getThreadDiffs(
        oldItem: InboxThreadDomainModel,
        newItem: InboxThreadDomainModel
    ): List<ThreadChange> {
        val diffs = mutableListOf<ThreadChange>()

        if (oldItem.lastMessageDate != newItem.lastMessageDate) {
            diffs += ThreadChange.Timestamp(newItem.lastMessageDate)
        }

        if (oldItem.lastMessage != newItem.lastMessage) {
            diffs += ThreadChange.Message(newItem.lastMessage)
        }

        if (oldItem.name != newItem.name) {
            diffs += ThreadChange.Name(newItem.name)
        }

        if (oldItem.user != newItem.user) {
            diffs += ThreadChange.User(newItem.user)
        }

        if (isThreadActive(oldItem) != isThreadActive(newItem)) {
            diffs += ThreadChange.ReadState(isThreadActive(newItem))
        }

        return diffs
    }

    /**
     * Adds one detail payload each for a changed title, description, creation date, icon and read
     * time. A notification whose readAt moves from null to a value gets a ReadAtItem carrying the
     * new time.
     */
    fun getNotificationDiffs(
        oldItem: NotificationDomainModel,
        newItem: NotificationDomainModel
    ): List<NotificationDetailsItem> {
        val diffs = mutableListOf<NotificationDetailsItem>()
        if (oldItem.title != newItem.title) {
            diffs += NotificationDetailsItem.TitleItem(newItem.title)
        }
        if (oldItem.description != newItem.description) {
            diffs += NotificationDetailsItem.SubtitleItem(newItem.description)
        }
        if (oldItem.createdAt != newItem.createdAt) {
            diffs += NotificationDetailsItem.DateItem(newItem.createdAt)
        }
        val oldIconUrl = oldItem.eventDisplayData?.logo?.fileUrl
        val newIconUrl = newItem.eventDisplayData?.logo?.fileUrl
        if (oldIconUrl != newIconUrl) {
            diffs += NotificationDetailsItem.IconUrlItem(newItem.iconUrl)
        }
        if (oldItem.readAt != newItem.readAt) {
            diffs += NotificationDetailsItem.ReadAtItem(newItem.readAt)
        }
        return diffs
    }

    /**
     * The like count and the liked flag go in one payload, so the count and the heart state are
     * always updated together, even when only one of them changed. User, date and message each get
     * their own payload.
     */
    fun getAlreNorDiffs(
        oldItem: AlreNorPost,
        newItem: AlreNorPost
    ): List<PostChange> {
        val diffs = mutableListOf<PostChange>()
        if (oldItem.user != newItem.user) {
            diffs += PostChange.UserChange(newItem.user)
        }

        if (oldItem.likesCount != newItem.likesCount || oldItem.isLiked != newItem.isLiked) {
            diffs += PostChange.LikeChange(newItem.isLiked, newItem.likesCount)
        }

        if (oldItem.createdAtTimestamp != newItem.createdAtTimestamp) {
            diffs += PostChange.DateChange(newItem.createdAtTimestamp)
        }

        if (oldItem.message != newItem.message) {
            diffs += PostChange.MessageChange(newItem.message)
        }

        return diffs
    }

    /**
     * The user is compared with isSameUser instead of equals, so what counts as a change depends
     * on that method. Points and place are plain value comparisons.
     */
    fun getLeaderBoardDiffs(
        oldItem: TreasureHuntLeaderBoardEntryDomainModel,
        newItem: TreasureHuntLeaderBoardEntryDomainModel
    ): List<LeaderBoardPayload> {
        val diffs = mutableListOf<LeaderBoardPayload>()
        if (!oldItem.user.isSameUser(newItem.user)) {
            diffs += LeaderBoardPayload.User(newItem.user)
        }
        if (oldItem.points != newItem.points) {
            diffs += LeaderBoardPayload.Points(newItem.points)
        }
        if (oldItem.place != newItem.place) {
            diffs += LeaderBoardPayload.Place(newItem.place)
        }
        return diffs
    }

    /**
     * A change in isFetchedFromBackend is reported as HasBeenSent with the new flag. First name
     * and department are merged into one name payload, and a null department is sent as an empty
     * string.
     */
    fun getEventDetailDiffs(
        oldItem: BralaVoCommentDomainModel,
        newItem: BralaVoCommentDomainModel
    ): List<CommentChange> {
        val diffs = mutableListOf<CommentChange>()
        if (oldItem.isFetchedFromBackend != newItem.isFetchedFromBackend) {
            diffs += CommentChange.HasBeenSent(newItem.isFetchedFromBackend)
        }
        if (oldItem.message != newItem.message) {
            diffs += CommentChange.Message(newItem.message)
        }
        if (oldItem.user.firstName != newItem.user.firstName ||
            oldItem.user.department != newItem.user.department
        ) {
            diffs += CommentChange.UserName(
                newItem.user.firstName,
                newItem.user.department.orEmpty()
            )
        }
        if (oldItem.createdAtTimestamp != newItem.createdAtTimestamp) {
            diffs += CommentChange.Date(newItem.createdAtTimestamp)
        }
        return diffs
    }

    /**
     * Produces feed row payloads in a fixed order: sticky flag, author name, author details,
     * avatar, message, likes, comment count, then the last-comment preview. Likes merge the count
     * and the flag, as in getAlreNorDiffs. An unchanged thread returns an empty list.
     */
    fun getBralavoPostDiffs(
        oldItem: BralaVoThreadDomainModel,
        newItem: BralaVoThreadDomainModel
    ): List<FeedItemChange> {

        val diffs = mutableListOf<FeedItemChange>()

        if (oldItem.isSticky != newItem.isSticky) {
            diffs += FeedItemChange.ThreadIsSticky(newItem.isSticky)
            if (oldItem.image != newItem.image) {
                newItem.image?.let {
                    diffs += FeedItemChange.ThreadUserAvatar(
                        it.fileUrl,
                        " ",
                        " "
                    )
                }
            }
        }

        if (oldItem.user.firstName != newItem.user.firstName ||
            oldItem.user.department != newItem.user.department
        ) {
            diffs += FeedItemChange.ThreadUserName(
                newItem.user.firstName,
                newItem.user.department.orEmpty()
            )
        }

        if (oldItem.user.position != newItem.user.position ||
            oldItem.user.nickname != newItem.user.nickname
        ) {
            diffs += FeedItemChange.ThreadUserDetails(
                newItem.user.position,
                newItem.user.nickname
            )
        }

        // The whole picture objects are compared, so any difference in them sends a new avatar
        // payload. That payload carries the name and department too, which lets the row rebuild
        // placeholder content when the URL is null.
        val avatarsEqual = oldItem.user.picture == newItem.user.picture
        if (!avatarsEqual) {
            diffs += FeedItemChange.ThreadUserAvatar(
                newItem.user.picture?.fileUrl,
                newItem.user.firstName,
                newItem.user.department.orEmpty()
            )
        }

        if (oldItem.message != newItem.message) {
            diffs += FeedItemChange.ThreadMessage(
                newItem.message
            )
        }

        if (oldItem.likesCount != newItem.likesCount || oldItem.isLiked != newItem.isLiked) {
            diffs += FeedItemChange.ThreadIsLiked(
                newItem.isLiked,
                newItem.likesCount
            )
        }

        if (oldItem.commentsCount != newItem.commentsCount) {
            diffs += FeedItemChange.ThreadCommentsCounter(
                newItem.commentsCount
            )
        }

        // When the last comment appears or disappears, the whole preview is replaced with one
        // LastComment payload. That payload may carry null. When both versions have a comment, its
        // name, message, date and avatar are diffed one by one. When both are null nothing is
        // added.
        if (oldItem.lastComment == null && newItem.lastComment != null ||
            oldItem.lastComment != null && newItem.lastComment == null
        ) {
            diffs += FeedItemChange.LastComment(
                newItem.lastComment
            )
        } else if (oldItem.lastComment != null && newItem.lastComment != null) {
            if (oldItem.lastComment!!.user.firstName != newItem.lastComment!!.user.firstName ||
                oldItem.lastComment!!.user.department != newItem.lastComment!!.user.department
            ) {
                diffs += FeedItemChange.CommentUserName(
                    newItem.lastComment!!.user.firstName,
                    newItem.lastComment!!.user.department.orEmpty()
                )
            }

            if (oldItem.lastComment!!.message != newItem.lastComment!!.message) {
                diffs += FeedItemChange.CommentMessage(
                    newItem.lastComment!!.message
                )
            }

            if (oldItem.lastComment!!.createdAtTimestamp != newItem.lastComment!!.createdAtTimestamp) {
                diffs += FeedItemChange.CommentDate(
                    newItem.lastComment!!.createdAtTimestamp
                )
            }

            if (oldItem.lastComment!!.user.picture != newItem.lastComment!!.user.picture) {
                diffs += FeedItemChange.CommentUserAvatar(
                    newItem.lastComment!!.user.picture?.fileUrl,
                    newItem.lastComment!!.user.firstName,
                    newItem.lastComment!!.user.department.orEmpty()
                )
            }
        }

        return diffs
    }

    /**
     * Check-in status is compared on its own, apart from isSameUser. The HasSection payload also
     * carries a one-letter label taken from the department: "sales" gives "S", and a null or empty
     * department gives "".
     */
    fun getAgendaItemDiffs(
        oldItem: AttendeeListItem,
        newItem: AttendeeListItem
    ): List<AttendeePayload> {
        val diffs = mutableListOf<AttendeePayload>()
        if (!oldItem.user.isSameUser(newItem.user)) {
            diffs += AttendeePayload.User(newItem.user)
        }
        if (oldItem.user.isCheckedIn != newItem.user.isCheckedIn) {
            diffs += AttendeePayload.CheckInStatus(newItem.user.isCheckedIn)
        }
        if (oldItem.hasSection != newItem.hasSection) {
            // the section letter is the upper-cased first character of the name
            diffs += AttendeePayload.HasSection(
                newItem.hasSection,
                newItem.user.department.orEmpty().take(1).uppercase()
            )
        }
        return diffs
    }

    /**
     * Prefers the read timestamp and falls back to the join timestamp. If both are null the thread
     * is not active. Equal times count as active: read 100 with last message 100 gives true, while
     * read null, joined 50 and last message 80 gives false.
     */
    fun isThreadActive(thread: InboxThreadDomainModel): Boolean {
        val timestamp = thread.readTimestamp ?: thread.joinedTimestamp
        return timestamp != null && timestamp >= thread.lastMessageTimestamp
    }

    /**
     * Sorts meetings by start timestamp and adds an hour header from the start time in the event
     * timezone, added once per distinct header value. startTimestamp is force-unwrapped here, so
     * unlike toMeetingItem a meeting with no start throws.
     */
    fun getMeetingsWithDateHeaders(
        context: Context,
        meetings: List<PelraVanMeetingDomainModel>,
        currentUserId: String,
        eventTimezone: String
    ): List<PelraVanListItem> {
        val meetingItems = mutableListOf<PelraVanListItem>()

        meetings.sortedBy { it.startTimestamp }
            .forEach {
                val dateItem = PelraVanListItem.SectionItem(
                    DateFormatter.resetMinutes(
                        DateFormatter.formatTimeInZone(
                            it.startTimestamp!!,
                            DateFormat.is24HourFormat(context),
                            eventTimezone
                        )
                    )
                )
                if (!meetingItems.contains(dateItem)) {
                    meetingItems += dateItem
                }
                meetingItems += toMeetingItem(it, context, currentUserId, eventTimezone)
            }
        return meetingItems
    }

    /**
     * The numeric tag id becomes a string id, and the tag's hex colour is used as the chip colour
     * directly.
     */
    fun toProfileTagFilters(tags: List<ProfileTagDomainModel>) =
        tags.map { FilterItem(it.id.toString(), it.name, it.colorHex) }

    fun toAudioVisualSearchItems(jalveTec: List<AudioVisualDomainModel>) =
        jalveTec.map { SearchItem.AudioVisualResult(it) }

    /**
     * Every given place becomes an available slot. One extra entry with id -1, a localized name
     * and a fixed colour is then appended last as a booked slot, so the list always has
     * places.size + 1 rows, even when places is empty.
     */
    fun toPlaceTagItems(places: List<PelraVanPlaceTagDomainModel>, context: Context) =
        mutableListOf<PlaceSlotItem>().apply {
            val specialPlace = PelraVanPlaceTagDomainModel(
                -1,
                "#000000",
                context.getString(R.string.business_matching_free_custom_place),
                0
            )
            addAll(
                places.map {
                    PlaceSlotItem.AvailablePlaceSlot(it)
                }
            )
            add(PlaceSlotItem.BookedPlaceSlot(specialPlace))
        }

    fun toDashboardModel(domainEvents: List<EventListDomainModel>) =
        getDashboardEvents(domainEvents)

    /**
     * Copies id, name, colour and checked state one-to-one, so the filter selection made in search
     * carries over unchanged.
     */
    fun toSearchFilterModels(filters: List<FilterItem>): List<AgendaFilter> =
        filters.map {
            AgendaFilter(
                it.id,
                it.name,
                it.color,
                it.isChecked
            )
        }

    /**
     * The when has no else branch, so every EditProfileState must be listed for this to compile.
     * Idle and ProfileUpdated both map to ProfileUpdated. Country suggestions are only the map's
     * keys, in the map's iteration order.
     */
    fun toEditProfileAction(editProfileDomainModel: EditProfileState) =
        when (editProfileDomainModel) {
            is EditProfileState.CountriesListState -> EditProfileUiState.SetCountrySuggestions(
                editProfileDomainModel.countriesList.keys.toList()
            )
            is EditProfileState.EmptyState -> EditProfileUiState.ClearCountryError
            is EditProfileState.TagInvalidState -> EditProfileUiState.SetTagText(
                editProfileDomainModel.validTag
            )
            is EditProfileState.CountryErrorState -> EditProfileUiState.ShowCountryError(
                editProfileDomainModel.correctString
            )
            is EditProfileState.CountryAutoCompletedState -> EditProfileUiState.SetCountryText(
                editProfileDomainModel.autoCorrectedString
            )
            is EditProfileState.TagValidState -> EditProfileUiState.ShowTagDropDown(
                editProfileDomainModel.currentText
            )
            is EditProfileState.IdleState -> EditProfileUiState.ProfileUpdated
            is EditProfileState.ProfileUpdated -> EditProfileUiState.ProfileUpdated
        }

    /**
     * Reads only the first-name and last-name Rating pairs, with the same meaning as in
     * toRegisterState. Any other subtype throws.
     */
    fun toProfileValidationState(validationResult: Rating) =
        when (validationResult) {
            is Rating.Neutral -> EditProfileUiState.ClearFirstNameError
            is Rating.Great -> EditProfileUiState.ShowFirstNameError
            is Rating.Okay -> EditProfileUiState.ClearLastNameError
            is Rating.Happy -> EditProfileUiState.ShowLastNameError
            else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
        }

    fun toEventSearchItems(list: List<EventDomainModel>) =
        list.map { SearchItem.EventResult(it) }

    /**
     * Splits exhibitors into VIP and other groups, each sorted by order, with VIPs listed first.
     * Section headers are added only when both groups are non-empty and condition is true. With
     * one group there is no header. For example, two VIPs and three others give [VIP header, 2
     * VIPs, all header, 3 others], and with condition false the same rows appear without headers.
     */
    fun toExhibitorItems(
        bravano: List<ExhibitorDomainModel>,
        context: Context,
        condition: Boolean = true
    ): List<ExhibitorListItem> = mutableListOf<ExhibitorListItem>().apply {
        val vipList = bravano
            .filter { it.vip }
            .sortedBy { it.order }
            .map { ExhibitorListItem.ExhibitorVipItem(it) }

        val bravanoList = bravano
            .filter { !it.vip }
            .sortedBy { it.order }
            .map { ExhibitorListItem.ExhibitorItem(it) }

        if (vipList.isNotEmpty() && bravanoList.isNotEmpty()) {
            if (condition) {
                add(ExhibitorListItem.SectionItem(context.getString(R.string.bravano_vip_section_title)))
            }
            addAll(vipList)
            if (condition) {
                add(ExhibitorListItem.SectionItem(context.getString(R.string.bravano_all_section_title)))
            }
            addAll(bravanoList)
        } else if (vipList.isNotEmpty()) {
            addAll(vipList)
        } else if (bravanoList.isNotEmpty()) {
            addAll(bravanoList)
        }
    }

    fun toExhibitorSearchItems(bravano: List<ExhibitorDomainModel>) =
        bravano.map { SearchItem.ExhibitorResult(it) }
}
