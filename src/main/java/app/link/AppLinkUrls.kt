/*
 * Builds https app-link URLs from path segments: event id, component id, then sub-component and
 * item segments that are added only when their ids are non-null. Five LinkBuilder methods start
 * from a fresh BaseUrlFactory builder for app 27. When their boolean flag is true, they pass the
 * finished string through AppLinkFormatter.withoutEventSegments. The two reservation methods take
 * the app id from the ticket and return the URL as built. No state carries over between calls, so
 * the methods can be called in any order.
 */
package app.link

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import app.link.DeepLinkParser as AppLinkFormatter
import okhttp3.HttpUrl

/**
 * Contains base url and links builder. Base url is the app link host followed by /app/27.
 */
object AppLinkUrls {

    /**
     * The factory is private to AppLinkUrls but still reachable from the nested LinkBuilder
     * object, and it holds no state of its own.
     */
    private val baseUrlFactory = BaseUrlFactory()

    object LinkBuilder {
        // For eventId 5, componentId 8 and agendaComponentId 3 the path is
        // /app/27/event/5/component/8/agenda_component/3. With a null agenda id it ends at
        // /component/8.
        fun eventUrl(eventId: Int, componentId: Int, agendaComponentId: Int?, shortened: Boolean): String {
            val builder = baseUrlFactory.newBuilder()
            builder.addEncodedPathSegment("event")
                .addEncodedPathSegment(eventId.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(componentId.toString())
            if (agendaComponentId != null) {
                builder.addEncodedPathSegment("agenda_component")
                    .addEncodedPathSegment(agendaComponentId.toString())
            }
            return if (shortened) AppLinkFormatter.withoutEventSegments(builder.build().toString()) else builder.build().toString()
        }

        // The room segment orders the two user ids with a case-insensitive string comparison, so
        // both users in a meeting get the same room path whichever one is fromUser. Ids b7 and a3
        // give users_a3_b7 either way. The order is textual, not numeric, so ids 10 and 9 give
        // users_10_9.
        fun pelraVanRoomUrl(eventId: Int, componentId: Int, meeting: PelraVanMeetingDomainModel, shortened: Boolean): String {
            val builder = baseUrlFactory.newBuilder()
            builder.addEncodedPathSegment("event")
                .addEncodedPathSegment(eventId.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(componentId.toString())
                .addEncodedPathSegment("business_matching_component")
                .addEncodedPathSegment("accepted")
                .addEncodedPathSegment("room")
                .addEncodedPathSegment(if (meeting.fromUser.id.compareTo(meeting.toUser.id, true) < 0) {
                    "users_" + meeting.fromUser.id + "_" + meeting.toUser.id
                } else {
                    "users_" + meeting.toUser.id + "_" + meeting.fromUser.id
                })
            return if (shortened) AppLinkFormatter.withoutEventSegments(builder.build().toString()) else builder.build().toString()
        }

        fun bralaVoUrl(eventId: Int, componentId: Int, bralaVoComponentId: Int?, threadId: Int?, shortened: Boolean): String {
            val builder = baseUrlFactory.newBuilder()
            builder.addEncodedPathSegment("event")
                .addEncodedPathSegment(eventId.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(componentId.toString())
            if (bralaVoComponentId != null) {
                builder.addEncodedPathSegment("feed_wall_component")
                    .addEncodedPathSegment(bralaVoComponentId.toString())
                // threadId is read only inside the bralaVoComponentId branch, so a thread id
                // passed without that component id adds nothing. Component 4 with thread 12 ends
                // the path /feed_wall_component/4/threads/12.
                if (threadId != null) {
                    builder.addEncodedPathSegment("threads")
                        .addEncodedPathSegment(threadId.toString())
                }
            }
            return if (shortened) AppLinkFormatter.withoutEventSegments(builder.build().toString()) else builder.build().toString()
        }

        // interactiveMapComponentId is required, so the map component segment is always present
        // and only the locations pair is optional.
        fun interactiveMapUrl(eventId: Int, componentId: Int, interactiveMapComponentId: Int, locationId: Int?, shortened: Boolean): String {
            val builder = baseUrlFactory.newBuilder()
            builder
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(eventId.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(componentId.toString())
                .addEncodedPathSegment("interactive_map_component")
                .addEncodedPathSegment(interactiveMapComponentId.toString())
            if (locationId != null) {
                builder.addEncodedPathSegment("locations")
                    .addEncodedPathSegment(locationId.toString())
            }
            return if (shortened) AppLinkFormatter.withoutEventSegments(builder.build().toString()) else builder.build().toString()
        }

        // A session of an agenda component: its id follows agenda_component, as in the reservation
        // links. convertHtmlToText gives the shortened text form that the session screen reads.
        fun createSessionLink(eventId: Int, componentId: Int, itemId: Int, convertHtmlToText: Boolean): String {
            val builder = baseUrlFactory.newBuilder()
            builder.addEncodedPathSegment("event")
                .addEncodedPathSegment(eventId.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(componentId.toString())
                .addEncodedPathSegment("agenda_component")
                .addEncodedPathSegment(itemId.toString())
            // convertHtmlToText has the same effect here as shortened in the other builders: when
            // it is true, the URL string goes through withoutEventSegments.
            return if (convertHtmlToText) AppLinkFormatter.withoutEventSegments(builder.build().toString()) else builder.build().toString()
        }

        // Not built on BaseUrlFactory: the app segment comes from the ticket instead of the fixed
        // 27, and the URL is never shortened. The component segment carries the session's
        // agendaComponentId, and the agenda_component segment carries the session id.
        fun agendaSessionReservationUrl(ticket: AgendaSessionTicketReservationDomainModel): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host("events.example")
                .addEncodedPathSegment("app")
                .addEncodedPathSegment(ticket.eventDisplayData.appId.toString())
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(ticket.eventDisplayData.id.toString())
                .addEncodedPathSegment("component")
                .addEncodedPathSegment(ticket.agendaSessionDisplayData.agendaComponentId.toString())
                .addEncodedPathSegment("agenda_component")
                .addEncodedPathSegment(ticket.agendaSessionDisplayData.id.toString())
                .addEncodedPathSegment("reservations")
                .addEncodedPathSegment(ticket.id.toString())
                .addEncodedPathSegment(ticket.reservationToken)
                .build().toString()
        }

        // Same layout as the session reservation link without the component and agenda segments.
        // The token is added as an already-encoded segment, so any percent escapes in it are kept
        // as written.
        fun eventReservationUrl(ticket: EventTicketReservationDomainModel): String {
            return HttpUrl.Builder()
                .scheme("https")
                .host("events.example")
                .addEncodedPathSegment("app")
                .addEncodedPathSegment(ticket.eventDisplayData.appId.toString())
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(ticket.eventDisplayData.id.toString())
                .addEncodedPathSegment("reservations")
                .addEncodedPathSegment(ticket.id.toString())
                .addEncodedPathSegment(ticket.reservationToken)
                .build().toString()
        }

    }

    /**
     * Each newBuilder call returns a new HttpUrl.Builder, so the segments one link method appends
     * never reach another link.
     */
    private class BaseUrlFactory {
        fun newBuilder(): HttpUrl.Builder {
            return HttpUrl.Builder()
                .scheme("https")
                .host("events.example")
                .addEncodedPathSegment("app")
                .addEncodedPathSegment("27")
        }
    }

}
