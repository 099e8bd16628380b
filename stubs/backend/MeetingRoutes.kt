/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the business meetings area. Its data is the seed's "meetings" section (see README.md), held by the state's area("meetings").
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant

fun registerMeetingRoutes(router: Router) {
    val base = "events/{event_id}/components/{component_id}/business_matching"
    router.get(base) { call -> sessions(call) }
    router.get("$base/invitations") { call -> invitations(call) }
    router.get("$base/free_places") { call -> freePlaces(call) }
    router.get("$base/suggested_availability") { call -> suggestedAvailability(call) }
    router.post("$base/meeting") { call -> createMeeting(call) }
    router.post("$base/meeting/{meeting_id}/reschedule") { call -> reschedule(call) }
    router.post("$base/meeting/{meeting_id}/accept") { call -> accept(call) }
    router.post("$base/meeting/{meeting_id}/decline") { call -> decline(call) }
    router.delete("$base/meeting/{meeting_id}") { call -> cancel(call) }
    router.post("$base/joined_video") { call -> joinedVideo(call) }
    // The app's path is written with a trailing space (QuadeRelApi); OkHttp trims it when it builds the URL.
    router.get("events/{event_id}/users/unavailability") { call -> unavailability(call) }
    router.post("events/{event_id}/users/unavailability") { call -> submitUnavailability(call) }
}

private const val PELRAVAN = "PelraVanComponent"

/** What the business-matching channel message and the app's reload need: the signed-in user in an event's component. */
private class MeetingCall(val call: Call, val user: User, val event: Event, val component: Component) {
    val meetings: MeetingsState = call.state.area("meetings") { MeetingsState(it) }
    val componentIds: Set<Int> get() = event.components.filter { it.componentName == PELRAVAN }.map { it.id }.toSet()
}

private fun meetingCall(call: Call): MeetingCall {
    val user = call.requireUser()
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val componentId = call.pathInt("component_id")
    val component = event.components.firstOrNull { it.id == componentId && it.componentName == PELRAVAN }
        ?: throw ApiException(404, "component.not_found", "Event ${event.id} has no business matching $componentId")
    if (event.id !in user.eventIds) {
        throw ApiException(403, "business_matching.not_attending", "Join the event to meet its participants")
    }
    return MeetingCall(call, user, event, component)
}

/** GET …/business_matching: the component's meeting sessions (MeetingSessionResponse). */
private fun sessions(call: Call): Reply {
    val m = meetingCall(call)
    return Reply.ok(jsonArray(m.meetings.sessions.values.filter { it.componentId == m.component.id }
        .sortedWith(compareBy({ it.order }, { it.timeStart })).map { sessionJson(m, it) }))
}

/** GET …/invitations: the user's meetings of the component, the ones they were invited to and the ones they sent. */
private fun invitations(call: Call): Reply {
    val m = meetingCall(call)
    val mine = m.meetings.meetings.values.filter { it.componentId == m.component.id }
    return Reply.ok(jsonObject(
        "ingoing" to jsonArray(mine.filter { it.toUserId == m.user.id }.map { meetingJson(m.call.state, m.meetings, it) }),
        "outgoing" to jsonArray(mine.filter { it.fromUserId == m.user.id }.map { meetingJson(m.call.state, m.meetings, it) })
    ))
}

/**
 * GET …/free_places?to_user&time_start&time_end: for a meeting at a time the users choose, each session that
 * holds that time with its places still free then. It is a common part when neither user is busy then (unavailable,
 * or in another accepted meeting), otherwise a mismatch.
 */
private fun freePlaces(call: Call): Reply {
    val m = meetingCall(call)
    val other = otherUser(m, call.requireQuery("to_user"))
    val from = MeetingsState.parseTime(call.requireQuery("time_start"))
    val to = MeetingsState.parseTime(call.requireQuery("time_end"))
    if (!from.isBefore(to)) throw ApiException(422, "business_matching.invalid_time", "The meeting must end after it starts")
    val suggestions = m.meetings.sessions.values
        .filter { it.componentId == m.component.id && !from.isBefore(it.timeStart) && !to.isAfter(it.timeEnd) }
        .map { it to suggestionJson(m, it, from, to) }
    val free = !m.meetings.isBusy(m.user.id, m.event.id, m.componentIds, from, to) &&
        !m.meetings.isBusy(other.id, m.event.id, m.componentIds, from, to)
    return suggestionsReply(suggestions.filter { free }.map { it.second }, suggestions.filter { !free }.map { it.second })
}

/**
 * GET …/suggested_availability?to_user: every slot of the component's sessions (time_period minutes long) that still
 * has a free place; the slots both users are free in are the common part, the others mismatches.
 */
private fun suggestedAvailability(call: Call): Reply {
    val m = meetingCall(call)
    val other = otherUser(m, call.requireQuery("to_user"))
    val common = ArrayList<JsonElement>()
    val mismatched = ArrayList<JsonElement>()
    m.meetings.sessions.values.filter { it.componentId == m.component.id }.sortedBy { it.timeStart }.forEach { session ->
        var from = session.timeStart
        while (true) {
            val to = from.plusSeconds(session.timePeriod * 60L)
            if (to.isAfter(session.timeEnd)) break
            if (m.meetings.freePlaces(session, from, to).isNotEmpty()) {
                val free = !m.meetings.isBusy(m.user.id, m.event.id, m.componentIds, from, to) &&
                    !m.meetings.isBusy(other.id, m.event.id, m.componentIds, from, to)
                (if (free) common else mismatched).add(suggestionJson(m, session, from, to))
            }
            from = to
        }
    }
    return suggestionsReply(common, mismatched)
}

/** POST …/meeting: the user invites another participant; the meeting is pending until they answer. */
private fun createMeeting(call: Call): Reply {
    val m = meetingCall(call)
    val body = call.jsonBody()
    val other = otherUser(m, body.text("to_user_id") ?: throw ApiException(422, "validation.required", "Field to_user_id is required"))
    val time = meetingTime(m, body, required = false)
    val meeting = Meeting(
        id = m.meetings.newMeetingId(),
        componentId = m.component.id,
        status = "pending",
        sessionId = time.sessionId,
        placeId = time.placeId,
        timeStart = time.from,
        timeEnd = time.to,
        message = body.text("message"),
        fromUserId = m.user.id,
        toUserId = other.id,
        customPlaceName = body.text("custom_place_name"),
        proposedBy = m.user.id
    )
    m.meetings.meetings[meeting.id] = meeting
    notify(m, meeting, "business_matching_meeting_created")
    return Reply.ok(meetingJson(call.state, m.meetings, meeting))
}

/** POST …/meeting/{id}/reschedule: a participant proposes another time; the other one answers it. */
private fun reschedule(call: Call): Reply {
    val m = meetingCall(call)
    val meeting = participantsMeeting(m)
    if (meeting.status == "declined") throw ApiException(422, "business_matching.meeting_declined", "The meeting was declined")
    val body = call.jsonBody()
    val time = meetingTime(m, body, required = true, except = meeting.id)
    meeting.status = "rescheduled"
    meeting.sessionId = time.sessionId
    meeting.placeId = time.placeId
    meeting.timeStart = time.from
    meeting.timeEnd = time.to
    meeting.customPlaceName = body.text("custom_place_name")
    body.text("message")?.let { meeting.message = it }
    meeting.proposedBy = m.user.id
    notify(m, meeting, "business_matching_meeting_rescheduled")
    return Reply.ok(meetingJson(call.state, m.meetings, meeting))
}

/** POST …/meeting/{id}/accept: the invited side accepts, at the time and place it sends. */
private fun accept(call: Call): Reply {
    val m = meetingCall(call)
    val meeting = answerableMeeting(m)
    val body = call.jsonBody()
    val time = meetingTime(m, body, required = true, except = meeting.id)
    if (m.meetings.isBusy(m.user.id, m.event.id, m.componentIds, time.from!!, time.to!!, except = meeting.id)) {
        throw ApiException(422, "business_matching.time_taken", "You already have a meeting at that time")
    }
    meeting.status = "accepted"
    meeting.sessionId = time.sessionId
    meeting.placeId = time.placeId
    meeting.timeStart = time.from
    meeting.timeEnd = time.to
    meeting.customPlaceName = body.text("custom_place_name")
    notify(m, meeting, "business_matching_meeting_accepted")
    return Reply.ok(meetingJson(call.state, m.meetings, meeting))
}

/** POST …/meeting/{id}/decline: the invited side declines. */
private fun decline(call: Call): Reply {
    val m = meetingCall(call)
    val meeting = answerableMeeting(m)
    meeting.status = "declined"
    notify(m, meeting, "business_matching_meeting_declined")
    return Reply.ok(meetingJson(call.state, m.meetings, meeting))
}

/** DELETE …/meeting/{id}: either participant cancels the meeting; it is gone for both. */
private fun cancel(call: Call): Reply {
    val m = meetingCall(call)
    val meeting = participantsMeeting(m)
    m.meetings.meetings.remove(meeting.id)
    notify(m, meeting, "business_matching_meeting_destroyed")
    return Reply.ok(JsonObject())
}

/** POST …/business_matching/joined_video?user_identity_token: the user joined the meeting's video call with that user. */
private fun joinedVideo(call: Call): Reply {
    val m = meetingCall(call)
    val otherId = call.requireQuery("user_identity_token")
    if (!call.state.users.containsKey(otherId)) throw ApiException(404, "user.not_found", "User $otherId does not exist")
    m.meetings.videoJoins.add(MeetingVideoJoin(m.user.id, otherId, m.event.id, m.component.id, call.state.now()))
    return Reply.ok(JsonObject())
}

/** GET events/{id}/users/unavailability: the user's unavailable time ranges in the event. */
private fun unavailability(call: Call): Reply {
    val user = call.requireUser()
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    return Reply.ok(unavailabilityJson(call.state.area("meetings") { MeetingsState(it) }, user, event))
}

/** POST events/{id}/users/unavailability {unavailability:[{from, to}]}: replaces the user's ranges in the event. */
private fun submitUnavailability(call: Call): Reply {
    val user = call.requireUser()
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val list = call.jsonBody().get("unavailability")?.takeIf { it.isJsonArray }?.asJsonArray
        ?: throw ApiException(422, "validation.required", "Field unavailability must be a list")
    val ranges = list.map {
        val o = it.takeIf { e -> e.isJsonObject }?.asJsonObject
            ?: throw ApiException(422, "validation.invalid", "Each unavailability needs from and to")
        val from = MeetingsState.parseTime(o.text("from") ?: throw ApiException(422, "validation.required", "Field from is required"))
        val to = MeetingsState.parseTime(o.text("to") ?: throw ApiException(422, "validation.required", "Field to is required"))
        if (!from.isBefore(to)) throw ApiException(422, "validation.invalid_range", "An unavailability must end after it starts")
        from to to
    }
    val meetings = call.state.area("meetings") { MeetingsState(it) }
    meetings.unavailabilities.removeAll { it.userId == user.id && it.eventId == event.id }
    ranges.forEach { (from, to) ->
        meetings.unavailabilities.add(MeetingUnavailability(meetings.newUnavailabilityId(), user.id, event.id, from, to))
    }
    return Reply.ok(unavailabilityJson(meetings, user, event))
}

// region helpers

private class MeetingTime(val sessionId: Int?, val placeId: Int?, val from: Instant?, val to: Instant?)

/**
 * The time and place a body names (time_start, time_end, bm_session_id, tag_agenda_place_id): the time must lie in
 * the session and the place be one of the session's, free then.
 */
private fun meetingTime(m: MeetingCall, body: JsonObject, required: Boolean, except: Int? = null): MeetingTime {
    val start = body.text("time_start")
    val end = body.text("time_end")
    if (start == null || end == null) {
        if (required) throw ApiException(422, "validation.required", "Fields time_start and time_end are required")
        return MeetingTime(body.int("bm_session_id"), body.int("tag_agenda_place_id"), null, null)
    }
    val from = MeetingsState.parseTime(start)
    val to = MeetingsState.parseTime(end)
    if (!from.isBefore(to)) throw ApiException(422, "business_matching.invalid_time", "The meeting must end after it starts")
    val sessionId = body.int("bm_session_id")
    val placeId = body.int("tag_agenda_place_id")
    if (sessionId != null) {
        val session = m.meetings.sessions[sessionId]?.takeIf { it.componentId == m.component.id }
            ?: throw ApiException(422, "business_matching.session_not_found", "Session $sessionId does not exist")
        if (from.isBefore(session.timeStart) || to.isAfter(session.timeEnd)) {
            throw ApiException(422, "business_matching.outside_session", "The meeting must lie within ${session.title}")
        }
        if (placeId != null && m.meetings.freePlaces(session, from, to, except).none { it.id == placeId }) {
            throw ApiException(422, "business_matching.place_taken", "That place is not free at that time")
        }
    } else if (placeId != null && !m.meetings.places.containsKey(placeId)) {
        throw ApiException(422, "business_matching.place_not_found", "Place $placeId does not exist")
    }
    return MeetingTime(sessionId, placeId, from, to)
}

/** Another participant of the event, by user_identity_token. */
private fun otherUser(m: MeetingCall, userId: String): User {
    val other = m.call.state.users[userId]?.takeIf { m.event.id in it.eventIds }
        ?: throw ApiException(422, "business_matching.user_not_found", "User $userId does not take part in the event")
    if (other.id == m.user.id) throw ApiException(422, "business_matching.self", "You can't meet yourself")
    return other
}

private fun participantsMeeting(m: MeetingCall): Meeting {
    val meeting = m.meetings.meeting(m.component.id, m.call.pathInt("meeting_id"))
    if (!meeting.involves(m.user.id)) throw ApiException(404, "business_matching.meeting_not_found", "Meeting ${meeting.id} does not exist")
    return meeting
}

/** A meeting the user may answer: pending or rescheduled, proposed by the other participant. */
private fun answerableMeeting(m: MeetingCall): Meeting {
    val meeting = participantsMeeting(m)
    if (meeting.status != "pending" && meeting.status != "rescheduled") {
        throw ApiException(422, "business_matching.already_answered", "The meeting is already ${meeting.status}")
    }
    if (meeting.proposedBy == m.user.id) {
        throw ApiException(403, "business_matching.not_invited", "Only the invited participant can answer")
    }
    return meeting
}

/** Tells the other participant's user channel (PusherViewModel's "business-matching") which meeting changed. */
private fun notify(m: MeetingCall, meeting: Meeting, activity: String) {
    val data = jsonObject("activity" to activity, "component_id" to m.component.id, "item_id" to meeting.id)
    m.call.state.publish("user-${meeting.otherThan(m.user.id)}", "business-matching", data.toString())
}

private fun suggestionsReply(common: List<JsonElement>, mismatched: List<JsonElement>) =
    Reply.ok(jsonObject("common_part_list" to jsonArray(common), "mismatched_list" to jsonArray(mismatched)))

private fun suggestionJson(m: MeetingCall, session: MeetingSession, from: Instant, to: Instant): JsonObject = jsonObject(
    "session_id" to session.id,
    "time_start" to BackendState.isoFormat(from),
    "time_end" to BackendState.isoFormat(to),
    "places" to jsonArray(m.meetings.freePlaces(session, from, to).map(::placeJson)),
    "agenda_session_day" to dayOf(m.event, session.dayId)
)

private fun sessionJson(m: MeetingCall, s: MeetingSession): JsonObject = jsonObject(
    "id" to s.id,
    "event_component_id" to s.componentId,
    "title" to s.title,
    "time_start" to BackendState.isoFormat(s.timeStart),
    "time_end" to BackendState.isoFormat(s.timeEnd),
    "time_period" to s.timePeriod,
    "order" to s.order,
    "agenda_session_day" to dayOf(m.event, s.dayId),
    "tag_agenda_places" to jsonArray(s.placeIds.mapNotNull { m.meetings.places[it] }.map(::placeJson))
)

private fun dayOf(event: Event, dayId: Int): JsonObject =
    event.days.firstOrNull { it.id == dayId }?.let(::dayJson) ?: jsonObject("id" to dayId, "only_date" to "")

private fun placeJson(p: MeetingPlace): JsonObject = jsonObject("id" to p.id, "hex" to p.hex, "value" to p.value)

/** PelraVanMeetingResponse. */
private fun meetingJson(state: BackendState, meetings: MeetingsState, mt: Meeting): JsonObject = jsonObject(
    "id" to mt.id,
    "event_component_id" to mt.componentId,
    "tag_agenda_place" to mt.placeId?.let { meetings.places[it] }?.let(::placeJson),
    "status" to mt.status,
    "business_matching_meeting_session_id" to mt.sessionId,
    "time_start" to mt.timeStart?.let(BackendState::isoFormat),
    "time_end" to mt.timeEnd?.let(BackendState::isoFormat),
    "message" to mt.message,
    "from_user" to meetingUserJson(state, mt.fromUserId),
    "to_user" to meetingUserJson(state, mt.toUserId),
    "custom_place_name" to mt.customPlaceName
)

/** UserSummaryResponse of a meeting's participant. */
private fun meetingUserJson(state: BackendState, userId: String): JsonObject {
    val u = state.users[userId] ?: throw ApiException(500, "server_error", "Meeting names unknown user $userId")
    return jsonObject(
        "user_identity_token" to u.id,
        "email" to u.email,
        "first_name" to u.firstName,
        "last_name" to u.lastName,
        "qrcode" to u.qrcode,
        "position" to u.profile["position"],
        "company" to u.profile["company"],
        "picture" to u.picture?.let(::attachmentJson),
        "user_checked_in" to u.checkedIn,
        "user_tags" to jsonArray(u.tagIds.mapNotNull { state.profileTags[it] }.map(::profileTagJson))
    )
}

private fun unavailabilityJson(meetings: MeetingsState, user: User, event: Event) =
    jsonArray(meetings.unavailabilities.filter { it.userId == user.id && it.eventId == event.id }.sortedBy { it.from }.map {
        jsonObject(
            "id" to it.id,
            "unavailability_from" to BackendState.isoFormat(it.from),
            "unavailability_to" to BackendState.isoFormat(it.to),
            "event_id" to it.eventId
        )
    })

private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

private fun JsonObject.int(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt

// endregion
