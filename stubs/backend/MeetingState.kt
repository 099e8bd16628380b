/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the data of the business meetings area, made from the seed's "meetings" section (see README.md): the meeting
 * places, the meeting sessions of each PelraVanComponent, the meetings between users, each user's
 * unavailability in an event, and who joined whose video call.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** A place a meeting can take place in (TagResponse). */
class MeetingPlace(val id: Int, val hex: String, val value: String)

/** A time block of a PelraVanComponent in which meetings take place (MeetingSessionResponse). */
class MeetingSession(
    val id: Int,
    val componentId: Int,
    val title: String,
    val timeStart: Instant,
    val timeEnd: Instant,
    /** The length of one meeting slot, in minutes. */
    val timePeriod: Int,
    val order: Int,
    val dayId: Int,
    val placeIds: List<Int>
)

/** A meeting between two users (PelraVanMeetingResponse). */
class Meeting(
    val id: Int,
    val componentId: Int,
    /** "pending", "accepted", "rescheduled" or "declined". */
    var status: String,
    var sessionId: Int?,
    var placeId: Int?,
    var timeStart: Instant?,
    var timeEnd: Instant?,
    var message: String?,
    val fromUserId: String,
    val toUserId: String,
    var customPlaceName: String?,
    /** The user who proposed the current time (the inviter, or the one who rescheduled); the other one answers. */
    var proposedBy: String
) {
    fun involves(userId: String) = fromUserId == userId || toUserId == userId
    fun otherThan(userId: String) = if (fromUserId == userId) toUserId else fromUserId
}

/** A time range in which a user can't meet (UnavailabilityResponse). */
class MeetingUnavailability(val id: Int, val userId: String, val eventId: Int, val from: Instant, val to: Instant)

/** A user joined the video call with another user (joined_video); componentId is null for a plain 1:1 call. */
class MeetingVideoJoin(val userId: String, val otherUserId: String, val eventId: Int?, val componentId: Int?, val at: String)

class MeetingsState(seed: JsonObject) {

    val places = LinkedHashMap<Int, MeetingPlace>()
    val sessions = LinkedHashMap<Int, MeetingSession>()
    val meetings = LinkedHashMap<Int, Meeting>()
    val unavailabilities = ArrayList<MeetingUnavailability>()
    val videoJoins = ArrayList<MeetingVideoJoin>()

    private var nextMeetingId: Int
    private var nextUnavailabilityId: Int

    init {
        seed.list("places").forEach {
            val o = it.asJsonObject
            val place = MeetingPlace(o.get("id").asInt, o.get("hex").asString, o.get("value").asString)
            places[place.id] = place
        }
        seed.list("sessions").forEachIndexed { i, it ->
            val o = it.asJsonObject
            val session = MeetingSession(
                id = o.get("id").asInt,
                componentId = o.get("event_component_id").asInt,
                title = o.get("title").asString,
                timeStart = parseTime(o.get("time_start").asString),
                timeEnd = parseTime(o.get("time_end").asString),
                timePeriod = o.get("time_period")?.asInt ?: 30,
                order = o.get("order")?.asInt ?: (i + 1),
                dayId = o.get("day_id").asInt,
                placeIds = o.list("place_ids").map { id -> id.asInt }
            )
            session.placeIds.forEach { id -> require(places.containsKey(id)) { "seed: meetings session ${session.id} names unknown place $id" } }
            sessions[session.id] = session
        }
        seed.list("meetings").forEach {
            val o = it.asJsonObject
            val from = o.get("from_user").asString
            val meeting = Meeting(
                id = o.get("id").asInt,
                componentId = o.get("event_component_id").asInt,
                status = o.get("status").asString,
                sessionId = o.intOrNull("session_id"),
                placeId = o.intOrNull("place_id"),
                timeStart = o.strOrNull("time_start")?.let(::parseTime),
                timeEnd = o.strOrNull("time_end")?.let(::parseTime),
                message = o.strOrNull("message"),
                fromUserId = from,
                toUserId = o.get("to_user").asString,
                customPlaceName = o.strOrNull("custom_place_name"),
                proposedBy = o.strOrNull("proposed_by") ?: from
            )
            meetings[meeting.id] = meeting
        }
        seed.list("unavailability").forEach {
            val o = it.asJsonObject
            unavailabilities.add(
                MeetingUnavailability(o.get("id").asInt, o.get("user").asString, o.get("event_id").asInt,
                    parseTime(o.get("from").asString), parseTime(o.get("to").asString))
            )
        }
        nextMeetingId = (meetings.keys.maxOrNull() ?: 0) + 1
        nextUnavailabilityId = (unavailabilities.maxOfOrNull { it.id } ?: 0) + 1
    }

    fun newMeetingId() = nextMeetingId++
    fun newUnavailabilityId() = nextUnavailabilityId++

    fun meeting(componentId: Int, id: Int): Meeting = meetings[id]?.takeIf { it.componentId == componentId }
        ?: throw ApiException(404, "business_matching.meeting_not_found", "Meeting $id does not exist")

    /** Whether the user is busy from..to: unavailable in the event, or in an accepted meeting then. */
    fun isBusy(userId: String, eventId: Int, componentIds: Set<Int>, from: Instant, to: Instant, except: Int? = null): Boolean =
        unavailabilities.any { it.userId == userId && it.eventId == eventId && overlaps(it.from, it.to, from, to) } ||
            meetings.values.any {
                it.id != except && it.status == "accepted" && it.involves(userId) && it.componentId in componentIds &&
                    it.timeStart != null && it.timeEnd != null && overlaps(it.timeStart!!, it.timeEnd!!, from, to)
            }

    /** The session's places no accepted meeting holds from..to. */
    fun freePlaces(session: MeetingSession, from: Instant, to: Instant, except: Int? = null): List<MeetingPlace> {
        val taken = meetings.values.filter {
            it.id != except && it.status == "accepted" && it.timeStart != null && it.timeEnd != null &&
                overlaps(it.timeStart!!, it.timeEnd!!, from, to)
        }.mapNotNull { it.placeId }.toSet()
        return session.placeIds.filter { it !in taken }.mapNotNull { places[it] }
    }

    companion object {
        fun overlaps(aFrom: Instant, aTo: Instant, bFrom: Instant, bTo: Instant) = aFrom < bTo && bFrom < aTo

        /** An ISO-8601 time with an offset ("2027-05-10T10:00:00.000Z", "...+02:00"), as the app sends it. */
        fun parseTime(text: String): Instant = try {
            OffsetDateTime.parse(text.trim(), DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
        } catch (e: DateTimeParseException) {
            throw ApiException(422, "validation.invalid_date", "$text is not a date and time")
        }
    }
}

private fun JsonObject.list(name: String): List<JsonElement> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()

private fun JsonObject.intOrNull(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt

private fun JsonObject.strOrNull(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
