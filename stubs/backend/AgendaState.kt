/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the data of the agenda area, made from the seed's "agenda" section (see README.md): the agenda tags (paths
 * and places), the sessions of each AgendaComponent with their tickets, who has
 * which session in their schedule, the session questions and their likes, the session ratings, the ticket
 * reservations, the event admins and who is checked in to an event or a session.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

/** A tag of an agenda: a session's path (track) or place (AgendaTagResponse). */
class AgendaTag(val id: Int, val value: String, val hex: String, val eventId: Int)

/** A ticket of a session (AgendaSessionTicketResponse); tickets_left is counted from the reservations. */
class SessionTicket(
    val id: Int,
    val sessionId: Int,
    val name: String,
    val description: String,
    val price: Int,
    val quantity: Int,
    val currency: String
)

class AgendaSession(
    val id: Int,
    val componentId: Int,
    val eventId: Int,
    val name: String?,
    val description: String?,
    val order: Int,
    val timeStart: String,
    val timeEnd: String,
    val registration: Boolean?,
    /** How many users may have the session in their schedule (null: no limit). */
    val registrationLimit: Int?,
    val nfc: Boolean,
    val discussionOn: Boolean,
    val qrCode: String?,
    val tickets: List<SessionTicket>,
    /** AgendaSessionAttachmentResponse and AgendaSessionExternalLinkResponse objects, sent as they are. */
    val attachments: JsonArray,
    val externalLinks: JsonArray,
    val pathTagId: Int,
    val placeTagId: Int?,
    val dayId: Int,
    /** Speakers of the people area (its "speakers", by id). */
    val speakerIds: List<Int>,
    val ratingsVisible: Boolean,
    val videoCallUrl: String?
)

/** A session in a user's schedule, with the time of the change that put it there (AttendanceResponse). */
class Attendance(val sessionId: Int, val updatedAt: String)

/** A question asked in a session's discussion (AlreNorPostResponse). */
class SessionQuestion(
    val id: Int,
    val sessionId: Int,
    val userId: String,
    val question: String,
    val anonymous: Boolean,
    val createdAt: String,
    val likedBy: MutableSet<String>
)

/** A user's answer to one rating question of a session (AgendaSessionMyRatingResponse). */
class RatingAnswer(
    val id: Int,
    val userId: String,
    val sessionId: Int,
    val ratingId: Int,
    val answerIds: List<Int>?,
    val openAnswer: String?
)

/** A user's ticket for a session (AgendaSessionTicketReservationResponse). */
class SessionReservation(
    val id: Int,
    val uuid: String,
    val userId: String,
    val sessionId: Int,
    val ticketId: Int,
    var checkedIn: Boolean = false
)

/** A ticket type of an event (EventTicketResponse). */
class EventTicket(val id: Int, val eventId: Int, val name: String)

/** A user's ticket for an event (EventTicketReservationResponse). */
class EventReservation(val id: Int, val uuid: String, val userId: String, val ticketId: Int, var checkedIn: Boolean = false)

class AgendaState(seed: JsonObject) {

    val tags = LinkedHashMap<Int, AgendaTag>()
    val sessions = LinkedHashMap<Int, AgendaSession>()
    /** Each user's schedule: user id to the sessions in it, in the order added. */
    val attendances = LinkedHashMap<String, MutableList<Attendance>>()
    val questions = LinkedHashMap<Int, SessionQuestion>()
    val ratingAnswers = ArrayList<RatingAnswer>()
    val sessionReservations = LinkedHashMap<Int, SessionReservation>()
    val eventTickets = LinkedHashMap<Int, EventTicket>()
    val eventReservations = LinkedHashMap<Int, EventReservation>()
    /** The users who may check others in, by event id. */
    val admins = LinkedHashMap<Int, MutableSet<String>>()
    /** Who is checked in to each event (by event id) and to each session (by session id). */
    val eventCheckIns = LinkedHashMap<Int, MutableSet<String>>()
    val sessionCheckIns = LinkedHashMap<Int, MutableSet<String>>()

    private var nextQuestionId = 1
    private var nextRatingAnswerId = 1
    private var nextReservationId = 1

    init {
        seed.items("tags").forEach { o ->
            val tag = AgendaTag(o.get("id").asInt, o.get("value").asString, o.get("hex").asString, o.get("event_id").asInt)
            tags[tag.id] = tag
        }
        seed.items("sessions").forEach { o ->
            val id = o.get("id").asInt
            val s = AgendaSession(
                id = id,
                componentId = o.get("event_component_id").asInt,
                eventId = o.get("event_id").asInt,
                name = o.strOrNull("name"),
                description = o.strOrNull("description"),
                order = o.get("order")?.asInt ?: 0,
                timeStart = o.get("time_start").asString,
                timeEnd = o.get("time_end").asString,
                registration = o.get("registration")?.takeIf { !it.isJsonNull }?.asBoolean,
                registrationLimit = o.get("registration_limit")?.takeIf { !it.isJsonNull }?.asInt,
                nfc = o.get("nfc")?.asBoolean ?: false,
                discussionOn = o.get("agenda_discussion_on")?.asBoolean ?: false,
                qrCode = o.strOrNull("qr_code"),
                tickets = o.items("tickets").map { t ->
                    SessionTicket(
                        t.get("id").asInt, id, t.get("name").asString, t.get("description")?.asString ?: "",
                        t.get("price")?.asInt ?: 0, t.get("quantity").asInt, t.get("currency")?.asString ?: "PLN"
                    )
                },
                attachments = o.getAsJsonArray("session_attachments") ?: JsonArray(),
                externalLinks = o.getAsJsonArray("agenda_session_external_links") ?: JsonArray(),
                pathTagId = o.get("tag_agenda_path_id").asInt,
                placeTagId = o.get("tag_agenda_place_id")?.takeIf { !it.isJsonNull }?.asInt,
                dayId = o.get("agenda_session_day_id").asInt,
                speakerIds = o.items("speaker_ids", raw = true).map { it.asInt },
                ratingsVisible = o.get("ratings_visible")?.asBoolean ?: false,
                videoCallUrl = o.strOrNull("video_call_url")
            )
            sessions[s.id] = s
        }
        seed.getAsJsonObject("schedules")?.entrySet()?.forEach { (userId, ids) ->
            attendances[userId] = ids.asJsonArray.map { Attendance(it.asInt, "2027-05-01T08:00:00.000Z") }.toMutableList()
        }
        seed.items("questions").forEach { o ->
            val q = SessionQuestion(
                id = o.get("id").asInt,
                sessionId = o.get("agenda_session_id").asInt,
                userId = o.get("user").asString,
                question = o.get("question").asString,
                anonymous = o.get("anonymous")?.asBoolean ?: false,
                createdAt = o.get("created_at").asString,
                likedBy = o.items("liked_by", raw = true).map { it.asString }.toMutableSet()
            )
            questions[q.id] = q
            nextQuestionId = maxOf(nextQuestionId, q.id + 1)
        }
        seed.items("rating_answers").forEach { o ->
            val a = RatingAnswer(
                id = o.get("id").asInt,
                userId = o.get("user").asString,
                sessionId = o.get("agenda_session_id").asInt,
                ratingId = o.get("agenda_session_rating_id").asInt,
                answerIds = o.getAsJsonArray("agenda_session_answer_ids")?.map { it.asInt },
                openAnswer = o.strOrNull("open_question_response")
            )
            ratingAnswers.add(a)
            nextRatingAnswerId = maxOf(nextRatingAnswerId, a.id + 1)
        }
        seed.items("session_reservations").forEach { o ->
            val r = SessionReservation(
                o.get("id").asInt, o.get("ticket_reservation_uuid").asString, o.get("user").asString,
                o.get("agenda_session_id").asInt, o.get("agenda_session_ticket_id").asInt
            )
            sessionReservations[r.id] = r
            nextReservationId = maxOf(nextReservationId, r.id + 1)
        }
        seed.items("event_tickets").forEach { o ->
            val t = EventTicket(o.get("id").asInt, o.get("event_id").asInt, o.get("name").asString)
            eventTickets[t.id] = t
        }
        seed.items("event_reservations").forEach { o ->
            val r = EventReservation(
                o.get("id").asInt, o.get("ticket_reservation_uuid").asString, o.get("user").asString,
                o.get("event_ticket_id").asInt
            )
            eventReservations[r.id] = r
            nextReservationId = maxOf(nextReservationId, r.id + 1)
        }
        seed.getAsJsonObject("admins")?.entrySet()?.forEach { (eventId, ids) ->
            admins[eventId.toInt()] = ids.asJsonArray.map { it.asString }.toMutableSet()
        }
        seed.getAsJsonObject("event_check_ins")?.entrySet()?.forEach { (eventId, ids) ->
            eventCheckIns[eventId.toInt()] = ids.asJsonArray.map { it.asString }.toMutableSet()
        }
        seed.getAsJsonObject("session_check_ins")?.entrySet()?.forEach { (sessionId, ids) ->
            sessionCheckIns[sessionId.toInt()] = ids.asJsonArray.map { it.asString }.toMutableSet()
        }
    }

    fun schedule(userId: String): MutableList<Attendance> = attendances.getOrPut(userId) { ArrayList() }

    fun ticketsLeft(ticket: SessionTicket): Int =
        ticket.quantity - sessionReservations.values.count { it.ticketId == ticket.id }

    fun addQuestion(sessionId: Int, userId: String, question: String, anonymous: Boolean, at: String): SessionQuestion {
        val q = SessionQuestion(nextQuestionId++, sessionId, userId, question, anonymous, at, LinkedHashSet())
        questions[q.id] = q
        return q
    }

    fun addRatingAnswer(userId: String, sessionId: Int, ratingId: Int, answerIds: List<Int>?, openAnswer: String?) {
        ratingAnswers.removeAll { it.userId == userId && it.sessionId == sessionId && it.ratingId == ratingId }
        ratingAnswers.add(RatingAnswer(nextRatingAnswerId++, userId, sessionId, ratingId, answerIds, openAnswer))
    }

    fun reserve(userId: String, sessionId: Int, ticketId: Int): SessionReservation {
        val r = SessionReservation(nextReservationId++, UUID.randomUUID().toString(), userId, sessionId, ticketId)
        sessionReservations[r.id] = r
        return r
    }
}

private fun JsonObject.strOrNull(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

/** The objects (or, with raw, the values) of a list field; none when the field is missing. */
private fun JsonObject.items(name: String): List<JsonObject> =
    getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

private fun JsonObject.items(name: String, raw: Boolean): List<JsonElement> =
    if (raw) getAsJsonArray(name)?.toList() ?: emptyList() else items(name)
