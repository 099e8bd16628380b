/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the agenda, sessions, tickets and check-in area. Its data is the seed's "agenda" section (see README.md), held by the state's area("agenda").
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun registerAgendaRoutes(router: Router) {
    val agenda = "events/{event_id}/components/{agenda_component_id}"
    router.get("$agenda/agenda_sessions") { call -> sessions(call) }
    router.get("$agenda/agenda_session/{agenda_session_id}") { call -> session(call) }
    router.get("events/{event_id}/attendance/my_sessions") { call -> mySessions(call) }
    router.post("events/{event_id}/attendance/agenda_sessions") { call -> submitAttendances(call) }
    router.get("events/{event_id}/attendance/agenda_sessions/{agenda_session_id}") { call -> sessionAttendees(call, null) }
    router.get("events/{event_id}/attendance/agenda_sessions/{agenda_session_id}/search") { call ->
        sessionAttendees(call, call.requireQuery("search"))
    }

    router.post("$agenda/agenda_sessions/{session_id}/buy_ticket/{ticket_id}") { call -> buyTicket(call) }
    router.delete("$agenda/agenda_sessions/{session_id}/return_ticket/{ticket_id}") { call -> returnTicket(call) }
    router.get("current_user/tickets") { call -> myTickets(call) }

    router.get("$agenda/agenda_sessions/{agenda_session_id}/rating") { call -> sessionRating(call) }
    router.get("$agenda/agenda_sessions/{agenda_session_id}/my") { call -> myRatings(call) }
    router.post("$agenda/agenda_sessions/{agenda_session_id}/rating") { call -> rate(call) }

    val discussion = "$agenda/agenda_session/{session_id}/discussion"
    router.get("$discussion/questions") { call -> questions(call) }
    router.post("$discussion/question") { call -> askQuestion(call) }
    router.delete("$discussion/question/{post_id}/delete") { call -> deleteQuestion(call) }
    router.post("$discussion/{post_id}/rating/like") { call -> likeQuestion(call, true) }
    router.post("$discussion/{post_id}/rating/unlike") { call -> likeQuestion(call, false) }

    router.get("events/{event_id}/users/admin") { call -> checkInList(call, null, null) }
    router.get("events/{event_id}/users/admin/search") { call -> checkInList(call, null, call.requireQuery("search")) }
    router.get("events/{event_id}/components/{component_id}/agenda_sessions/{agenda_session_id}/users/admin") { call ->
        checkInList(call, call.pathInt("agenda_session_id"), null)
    }
    router.get("events/{event_id}/components/{component_id}/agenda_sessions/{agenda_session_id}/users/admin/search") { call ->
        checkInList(call, call.pathInt("agenda_session_id"), call.requireQuery("search"))
    }
    router.post("events/{event_id}/checkin/user/{user_uuid}") { call -> checkUser(call, null, true) }
    router.post("events/{event_id}/checkout/user/{user_uuid}") { call -> checkUser(call, null, false) }
    router.post("events/{event_id}/checkin/agenda_session/{agenda_session_id}/{user_uuid}") { call ->
        checkUser(call, call.pathInt("agenda_session_id"), true)
    }
    router.post("events/{event_id}/checkout/agenda_session/{agenda_session_id}/{user_uuid}") { call ->
        checkUser(call, call.pathInt("agenda_session_id"), false)
    }
    router.post("events/{event_id}/checkin/reservation/{reservation_id}") { call -> checkInEventReservation(call) }
    router.post("events/{event_id}/checkin/agenda_session/{reservation_id}") { call -> checkInSessionReservation(call) }
}

private const val AGENDA = "AgendaComponent"

private fun agendaOf(call: Call): AgendaState = call.state.area("agenda") { AgendaState(it) }

/** The event of the path, after its access check. */
private fun accessibleEvent(call: Call): Event {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    return event
}

/** The event's agenda component of the path. */
private fun agendaComponent(call: Call, event: Event): Component {
    val id = call.pathInt("agenda_component_id")
    return event.components.firstOrNull { it.id == id && it.componentName == AGENDA }
        ?: throw ApiException(404, "component.not_found", "Event ${event.id} has no agenda $id")
}

private fun sessionOf(call: Call, agenda: AgendaState, component: Component, param: String): AgendaSession {
    val id = call.pathInt(param)
    return agenda.sessions[id]?.takeIf { it.componentId == component.id }
        ?: throw ApiException(404, "agenda_session.not_found", "Agenda ${component.id} has no session $id")
}

/** AgendaSessionResponse. */
private fun sessionJson(call: Call, agenda: AgendaState, s: AgendaSession): JsonObject {
    val event = call.state.event(s.eventId)
    val day = event.days.firstOrNull { it.id == s.dayId }
        ?: throw ApiException(500, "server_error", "Session ${s.id} names no day of event ${event.id}")
    return jsonObject(
        "id" to s.id,
        "event_component_id" to s.componentId,
        "event_id" to s.eventId,
        "name" to s.name,
        "description" to s.description,
        "order" to s.order,
        "time_start" to s.timeStart,
        "time_end" to s.timeEnd,
        "registration" to s.registration,
        "registration_limit" to s.registrationLimit,
        "nfc" to s.nfc,
        "agenda_discussion_on" to s.discussionOn,
        "qr_code" to s.qrCode,
        "agenda_session_tickets" to jsonArray(s.tickets.map { ticketJson(agenda, it) }),
        "session_attachments" to s.attachments.deepCopy(),
        "agenda_session_external_links" to s.externalLinks.deepCopy(),
        "tag_agenda_path" to tagJson(agenda, s.pathTagId),
        "tag_agenda_place" to s.placeTagId?.let { tagJson(agenda, it) },
        "agenda_session_day" to dayJson(day),
        "speakers" to jsonArray(people(call.state).speakers.filter { it.id in s.speakerIds }.sortedBy { it.order }.map(::speakerJson)),
        "ratings_visible" to s.ratingsVisible,
        "video_call_url" to s.videoCallUrl
    )
}

private fun tagJson(agenda: AgendaState, id: Int): JsonObject {
    val t = agenda.tags[id] ?: throw ApiException(500, "server_error", "No agenda tag $id")
    return jsonObject("id" to t.id, "value" to t.value, "hex" to t.hex, "event_id" to t.eventId)
}

/** AgendaSessionTicketResponse. */
private fun ticketJson(agenda: AgendaState, t: SessionTicket): JsonObject = jsonObject(
    "id" to t.id,
    "agenda_session_id" to t.sessionId,
    "name" to t.name,
    "description" to t.description,
    "price" to t.price,
    "quantity" to t.quantity,
    "tickets_left" to agenda.ticketsLeft(t),
    "currency" to t.currency
)

/** SpeakerSummaryResponse. */
private fun speakerJson(s: Speaker): JsonObject = jsonObject(
    "id" to s.id,
    "event_component_id" to s.componentId,
    "order" to s.order,
    "uuid" to s.uuid,
    "first_name" to (s.firstName ?: ""),
    "last_name" to s.lastName,
    "vip" to s.vip,
    "position" to (s.position ?: ""),
    "company" to (s.company ?: ""),
    "picture" to null
)

/** UserSummaryResponse; user_checked_in tells whether the user is checked in where the list is about. */
private fun userSummaryJson(call: Call, u: User, checkedIn: Boolean?): JsonObject = jsonObject(
    "user_identity_token" to u.id,
    "email" to u.email,
    "first_name" to u.firstName,
    "last_name" to u.lastName,
    "qrcode" to u.qrcode,
    "position" to u.profile["position"],
    "company" to u.profile["company"],
    "picture" to u.picture?.let(::attachmentJson),
    "user_checked_in" to checkedIn,
    "user_tags" to jsonArray(u.tagIds.mapNotNull { call.state.profileTags[it] }.map(::profileTagJson))
)

/** EventDisplayDataResponse. */
private fun eventDisplayJson(call: Call, e: Event): JsonObject = jsonObject(
    "id" to e.id,
    "app_id" to call.state.appId,
    "title" to e.title,
    "place_address" to e.placeAddress,
    "start_date" to e.startDate,
    "end_date" to e.endDate,
    "logo" to e.logo?.let(::attachmentJson),
    "timezone" to e.timezone,
    "entrance_with_tickets" to e.entranceWithTickets
)

/** AgendaSessionTicketReservationResponse. */
private fun sessionReservationJson(call: Call, agenda: AgendaState, r: SessionReservation): JsonObject {
    val s = agenda.sessions.getValue(r.sessionId)
    val event = call.state.event(s.eventId)
    return jsonObject(
        "id" to r.id,
        "ticket_reservation_uuid" to r.uuid,
        "event_display_data" to eventDisplayJson(call, event),
        "agenda_session_display_data" to jsonObject(
            "id" to s.id,
            "event_component_id" to s.componentId,
            "event_id" to s.eventId,
            "name" to s.name,
            "time_start" to s.timeStart,
            "time_end" to s.timeEnd,
            "tag_agenda_place" to s.placeTagId?.let { tagJson(agenda, it) }
        ),
        "agenda_session_ticket" to ticketJson(agenda, s.tickets.first { it.id == r.ticketId })
    )
}

/** GET …/agenda_sessions: the agenda's sessions by day and order. */
private fun sessions(call: Call): Reply {
    val event = accessibleEvent(call)
    val component = agendaComponent(call, event)
    val agenda = agendaOf(call)
    return Reply.ok(jsonArray(agenda.sessions.values.filter { it.componentId == component.id }
        .sortedWith(compareBy({ it.timeStart }, { it.order })).map { sessionJson(call, agenda, it) }))
}

/** GET …/agenda_session/{id}. */
private fun session(call: Call): Reply {
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    return Reply.ok(sessionJson(call, agenda, sessionOf(call, agenda, agendaComponent(call, event), "agenda_session_id")))
}

private fun scheduledSessions(agenda: AgendaState, user: User, event: Event): List<AgendaSession> =
    agenda.schedule(user.id).mapNotNull { agenda.sessions[it.sessionId] }.filter { it.eventId == event.id }

/** GET events/{id}/attendance/my_sessions: the sessions in the user's schedule. */
private fun mySessions(call: Call): Reply {
    val user = call.requireUser()
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    return Reply.ok(jsonArray(scheduledSessions(agenda, user, event).map { sessionJson(call, agenda, it) }))
}

/**
 * POST events/{id}/attendance/agenda_sessions: {attendances:[{action_type, agenda_session_id, updated_at}]}, each
 * "insert" (into the schedule) or "delete"; answers with the schedule after the changes. A session whose
 * registration limit is reached is refused with 422 buy_ticket.session_limit_places_exceeded.
 */
private fun submitAttendances(call: Call): Reply {
    val user = call.requireUser()
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    val changes = call.jsonBody().getAsJsonArray("attendances")
        ?: throw ApiException(422, "attendances.missing", "attendances is required")
    val schedule = agenda.schedule(user.id)
    for (element in changes) {
        val change = element.asJsonObject
        val sessionId = change.get("agenda_session_id").asInt
        val session = agenda.sessions[sessionId]?.takeIf { it.eventId == event.id }
            ?: throw ApiException(404, "agenda_session.not_found", "Event ${event.id} has no session $sessionId")
        val at = change.get("updated_at")?.takeIf { !it.isJsonNull }?.asString ?: call.state.now()
        when (val action = change.get("action_type").asString) {
            "insert" -> if (schedule.none { it.sessionId == sessionId }) {
                val limit = session.registrationLimit
                if (limit != null && agenda.attendances.values.count { list -> list.any { it.sessionId == sessionId } } >= limit) {
                    throw ApiException(422, "buy_ticket.session_limit_places_exceeded", "The session has no free places left")
                }
                schedule.add(Attendance(sessionId, at))
            }
            "delete" -> schedule.removeAll { it.sessionId == sessionId }
            else -> throw ApiException(422, "attendances.invalid_action", "Unknown action $action")
        }
    }
    return Reply.ok(jsonArray(scheduledSessions(agenda, user, event).map { sessionJson(call, agenda, it) }))
}

/** GET events/{id}/attendance/agenda_sessions/{s}(/search): the users who have the session in their schedule. */
private fun sessionAttendees(call: Call, search: String?): Reply {
    call.requireUser()
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    val sessionId = call.pathInt("agenda_session_id")
    agenda.sessions[sessionId]?.takeIf { it.eventId == event.id }
        ?: throw ApiException(404, "agenda_session.not_found", "Event ${event.id} has no session $sessionId")
    val users = agenda.attendances.filterValues { list -> list.any { it.sessionId == sessionId } }.keys
        .mapNotNull { people(call.state).person(it) }
    return Reply.ok(userPage(call, users, search) { null })
}

/** PaginatedUsersResponse: the users after max_id (a user token), at most limit of them, that match search. */
private fun userPage(call: Call, all: List<User>, search: String?, checkedIn: (User) -> Boolean?): JsonObject {
    val matching = all.filter { u ->
        search.isNullOrBlank() || "${u.firstName} ${u.lastName} ${u.email}".contains(search.trim(), ignoreCase = true)
    }.sortedWith(compareBy({ it.lastName.lowercase() }, { it.firstName.lowercase() }, { it.id }))
    val after = call.query("max_id")?.takeIf { it.isNotEmpty() }
    val start = if (after == null) 0 else matching.indexOfFirst { it.id == after } + 1
    val limit = call.queryInt("limit") ?: 40
    val page = matching.drop(start).take(limit)
    return jsonObject(
        "users" to jsonArray(page.map { userSummaryJson(call, it, checkedIn(it)) }),
        "meta" to jsonObject("all_items" to matching.size, "is_more" to (start + page.size < matching.size))
    )
}

/**
 * POST …/agenda_sessions/{s}/buy_ticket/{t}: reserves a ticket of the session for the user (422
 * buy_ticket.you_have_ticket_for_this_session when they hold one, buy_ticket.session_limit_places_exceeded when
 * none is left).
 */
private fun buyTicket(call: Call): Reply {
    val user = call.requireUser()
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    val session = sessionOf(call, agenda, agendaComponent(call, event), "session_id")
    val ticketId = call.pathInt("ticket_id")
    val ticket = session.tickets.firstOrNull { it.id == ticketId }
        ?: throw ApiException(404, "ticket.not_found", "Session ${session.id} has no ticket $ticketId")
    if (agenda.sessionReservations.values.any { it.userId == user.id && it.sessionId == session.id }) {
        throw ApiException(422, "buy_ticket.you_have_ticket_for_this_session", "You already have a ticket for this session")
    }
    if (agenda.ticketsLeft(ticket) <= 0) {
        throw ApiException(422, "buy_ticket.session_limit_places_exceeded", "No tickets are left for this session")
    }
    val reservation = agenda.reserve(user.id, session.id, ticket.id)
    val schedule = agenda.schedule(user.id)
    if (schedule.none { it.sessionId == session.id }) schedule.add(Attendance(session.id, call.state.now()))
    return Reply.ok(sessionReservationJson(call, agenda, reservation))
}

/** DELETE …/agenda_sessions/{s}/return_ticket/{t}: gives the user's ticket of the session back. */
private fun returnTicket(call: Call): Reply {
    val user = call.requireUser()
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    val session = sessionOf(call, agenda, agendaComponent(call, event), "session_id")
    val ticketId = call.pathInt("ticket_id")
    val reservation = agenda.sessionReservations.values
        .firstOrNull { it.userId == user.id && it.sessionId == session.id && it.ticketId == ticketId }
        ?: throw ApiException(404, "ticket_reservation.not_found", "You have no such ticket for this session")
    agenda.sessionReservations.remove(reservation.id)
    agenda.schedule(user.id).removeAll { it.sessionId == session.id }
    return Reply.ok(JsonObject())
}

/** GET current_user/tickets: the user's session and event tickets (UserTicketReservationsResponse). */
private fun myTickets(call: Call): Reply {
    val user = call.requireUser()
    val agenda = agendaOf(call)
    return Reply.ok(jsonObject(
        "agenda_session_ticket_reservations" to jsonArray(agenda.sessionReservations.values.filter { it.userId == user.id }
            .map { sessionReservationJson(call, agenda, it) }),
        "event_ticket_reservations" to jsonArray(agenda.eventReservations.values.filter { it.userId == user.id }.map { r ->
            val ticket = agenda.eventTickets.getValue(r.ticketId)
            jsonObject(
                "id" to r.id,
                "ticket_reservation_uuid" to r.uuid,
                "event_display_data" to eventDisplayJson(call, call.state.event(ticket.eventId)),
                "event_ticket" to jsonObject("id" to ticket.id, "name" to ticket.name)
            )
        })
    ))
}

/** The rating questions of an agenda component (its additional_info's ratings_session). */
private fun ratingQuestions(component: Component): List<JsonObject> =
    component.additionalInfo.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray("ratings_session")
        ?.map { it.asJsonObject } ?: emptyList()

/**
 * GET …/agenda_sessions/{s}/rating: the session's star rating (BrileTiaResponse): the mean number of stars given
 * to its "stars" questions (star N is the Nth answer by order), and how many users rated it.
 */
private fun sessionRating(call: Call): Reply {
    val event = accessibleEvent(call)
    val component = agendaComponent(call, event)
    val agenda = agendaOf(call)
    val session = sessionOf(call, agenda, component, "agenda_session_id")
    val starQuestions = ratingQuestions(component).filter { it.get("rating_type").asString == "stars" }
        .associateBy({ it.get("id").asInt }) { q ->
            q.getAsJsonArray("agenda_session_rating_answers").map { it.asJsonObject }
                .sortedBy { it.get("order").asInt }.map { it.get("id").asInt }
        }
    val stars = agenda.ratingAnswers.filter { it.sessionId == session.id }.mapNotNull { a ->
        val answerId = a.answerIds?.firstOrNull() ?: return@mapNotNull null
        starQuestions[a.ratingId]?.indexOf(answerId)?.takeIf { it >= 0 }?.plus(1)
    }
    val reviews = agenda.ratingAnswers.filter { it.sessionId == session.id }.map { it.userId }.distinct().size
    return Reply.ok(jsonObject("ratings" to jsonObject(
        "rating" to if (stars.isEmpty()) null else stars.average().toFloat(),
        "reviews" to reviews
    )))
}

/** GET …/agenda_sessions/{s}/my: the user's answers to the session's rating questions. */
private fun myRatings(call: Call): Reply {
    val user = call.requireUser()
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    val session = sessionOf(call, agenda, agendaComponent(call, event), "agenda_session_id")
    return Reply.ok(jsonArray(agenda.ratingAnswers.filter { it.userId == user.id && it.sessionId == session.id }.map {
        jsonObject(
            "agenda_session_id" to it.sessionId,
            "agenda_session_rating_id" to it.ratingId,
            "agenda_session_answer_ids" to it.answerIds?.let { ids -> JsonArray().apply { ids.forEach(::add) } },
            "id" to it.id,
            "open_question_response" to it.openAnswer
        )
    }))
}

/**
 * POST …/agenda_sessions/{s}/rating: {responses:[{agenda_session_rating_id, agenda_session_answer_ids,
 * open_question_answer}]}; each answer replaces the user's earlier answer to that question. Answers must belong
 * to their question (422 otherwise).
 */
private fun rate(call: Call): Reply {
    val user = call.requireUser()
    val event = accessibleEvent(call)
    val component = agendaComponent(call, event)
    val agenda = agendaOf(call)
    val session = sessionOf(call, agenda, component, "agenda_session_id")
    val questions = ratingQuestions(component).associateBy { it.get("id").asInt }
    val responses = call.jsonBody().getAsJsonArray("responses")
        ?: throw ApiException(422, "ratings.missing", "responses is required")
    val parsed = responses.map { it.asJsonObject }.map { r ->
        val ratingId = r.get("agenda_session_rating_id").asInt
        val question = questions[ratingId]
            ?: throw ApiException(422, "ratings.unknown_question", "The agenda has no rating question $ratingId")
        val allowed = question.getAsJsonArray("agenda_session_rating_answers").map { it.asJsonObject.get("id").asInt }
        val answerIds = r.get("agenda_session_answer_ids")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }
        if (answerIds != null && !allowed.containsAll(answerIds)) {
            throw ApiException(422, "ratings.unknown_answer", "An answer does not belong to question $ratingId")
        }
        Triple(ratingId, answerIds, r.get("open_question_answer")?.takeIf { !it.isJsonNull }?.asString)
    }
    parsed.forEach { (ratingId, answerIds, open) -> agenda.addRatingAnswer(user.id, session.id, ratingId, answerIds, open) }
    return Reply.ok(successJson())
}

/** The session of a discussion path, which must have its discussion on. */
private fun discussionSession(call: Call): Pair<AgendaState, AgendaSession> {
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    val session = sessionOf(call, agenda, agendaComponent(call, event), "session_id")
    if (!session.discussionOn) throw ApiException(403, "agenda.discussion.off", "The session has no discussion")
    return agenda to session
}

/** AlreNorPostResponse; an anonymous question is sent without its user. */
private fun questionJson(call: Call, q: SessionQuestion, viewer: User?): JsonObject = jsonObject(
    "id" to q.id,
    "question" to q.question,
    "created_at" to q.createdAt,
    "agenda_session_id" to q.sessionId,
    "user" to if (q.anonymous) null else people(call.state).person(q.userId)?.let { userSummaryJson(call, it, null) },
    "likes" to q.likedBy.size,
    "liked_by_me" to (viewer != null && viewer.id in q.likedBy)
)

/** GET …/discussion/questions: the session's questions, newest first. */
private fun questions(call: Call): Reply {
    val viewer = call.userOrNull()
    val (agenda, session) = discussionSession(call)
    return Reply.ok(jsonArray(agenda.questions.values.filter { it.sessionId == session.id }.reversed()
        .map { questionJson(call, it, viewer) }))
}

/** POST …/discussion/question: {question, anonymous}. */
private fun askQuestion(call: Call): Reply {
    val user = call.requireUser()
    val (agenda, session) = discussionSession(call)
    val body = call.jsonBody()
    val text = body.get("question")?.takeIf { !it.isJsonNull }?.asString?.trim()
    if (text.isNullOrEmpty()) throw ApiException(422, "agenda.discussion.question_blank", "The question is empty")
    val anonymous = body.get("anonymous")?.takeIf { !it.isJsonNull }?.asBoolean ?: false
    val q = agenda.addQuestion(session.id, user.id, text, anonymous, call.state.now())
    return Reply.ok(questionJson(call, q, user))
}

private fun questionOf(call: Call, agenda: AgendaState, session: AgendaSession): SessionQuestion {
    val id = call.pathInt("post_id")
    return agenda.questions[id]?.takeIf { it.sessionId == session.id }
        ?: throw ApiException(404, "agenda.discussion.not_found", "Session ${session.id} has no question $id")
}

/** DELETE …/discussion/question/{p}/delete: only the asker deletes a question. */
private fun deleteQuestion(call: Call): Reply {
    val user = call.requireUser()
    val (agenda, session) = discussionSession(call)
    val q = questionOf(call, agenda, session)
    if (q.userId != user.id) throw ApiException(403, "agenda.discussion.not_owner", "Only the author can delete the question")
    agenda.questions.remove(q.id)
    return Reply.ok(JsonObject())
}

/** POST …/discussion/{p}/rating/like|unlike: answers with the question's likes ({rating}). */
private fun likeQuestion(call: Call, like: Boolean): Reply {
    val user = call.requireUser()
    val (agenda, session) = discussionSession(call)
    val q = questionOf(call, agenda, session)
    if (like && !q.likedBy.add(user.id)) {
        throw ApiException(422, "agenda.discussion.ratings.already_liked", "You already like this question")
    }
    if (!like && !q.likedBy.remove(user.id)) {
        throw ApiException(422, "agenda.discussion.ratings.not_liked_yet", "You don't like this question yet")
    }
    return Reply.ok(jsonObject("rating" to q.likedBy.size))
}

/** The signed-in admin of the path's event (403 for anyone else). */
private fun requireAdmin(call: Call, agenda: AgendaState, event: Event): User {
    val user = call.requireUser()
    if (user.id !in agenda.admins[event.id].orEmpty()) {
        throw ApiException(403, "admin.not_authorized", "Only the event's admins check users in")
    }
    return user
}

private fun checkInSession(call: Call, agenda: AgendaState, event: Event, sessionId: Int): AgendaSession =
    agenda.sessions[sessionId]?.takeIf { it.eventId == event.id }
        ?: throw ApiException(404, "agenda_session.not_found", "Event ${event.id} has no session $sessionId")

/**
 * GET events/{e}/users/admin(/search) and …/agenda_sessions/{s}/users/admin(/search): the event's participants
 * (or those with the session in their schedule or a ticket for it), with whether each is checked in there.
 */
private fun checkInList(call: Call, sessionId: Int?, search: String?): Reply {
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    requireAdmin(call, agenda, event)
    return if (sessionId == null) {
        val checkedIn = agenda.eventCheckIns[event.id].orEmpty()
        Reply.ok(userPage(call, people(call.state).attendees(event.id), search) { it.id in checkedIn })
    } else {
        val session = checkInSession(call, agenda, event, sessionId)
        val checkedIn = agenda.sessionCheckIns[session.id].orEmpty()
        val ids = agenda.attendances.filterValues { list -> list.any { it.sessionId == session.id } }.keys +
            agenda.sessionReservations.values.filter { it.sessionId == session.id }.map { it.userId }
        Reply.ok(userPage(call, ids.mapNotNull { people(call.state).person(it) }, search) { it.id in checkedIn })
    }
}

/**
 * POST events/{e}/checkin|checkout/user/{uuid} and …/agenda_session/{s}/{uuid}: {user_hash}. The uuid is the
 * user's token and the hash the last segment of their QR code; a hash that isn't theirs is refused (422).
 */
private fun checkUser(call: Call, sessionId: Int?, checkIn: Boolean): Reply {
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    requireAdmin(call, agenda, event)
    val uuid = call.pathParams.getValue("user_uuid")
    val user = people(call.state).person(uuid) ?: throw ApiException(404, "user.not_found", "User $uuid does not exist")
    val hash = call.jsonBody().get("user_hash")?.takeIf { !it.isJsonNull }?.asString
    if (hash.isNullOrEmpty() || user.qrcode.substringAfterLast('/') != hash) {
        throw ApiException(422, "checkin.invalid_user_hash", "The code does not belong to this user")
    }
    if (event.id !in people(call.state).eventIdsOf(user.id)) throw ApiException(422, "checkin.not_participant", "The user does not take part in the event")
    val set = if (sessionId == null) {
        agenda.eventCheckIns.getOrPut(event.id) { LinkedHashSet() }
    } else {
        agenda.sessionCheckIns.getOrPut(checkInSession(call, agenda, event, sessionId).id) { LinkedHashSet() }
    }
    if (checkIn) set.add(user.id) else set.remove(user.id)
    return Reply.ok(userSummaryJson(call, user, checkIn))
}

/** POST events/{e}/checkin/reservation/{r}: {ticket_reservation_uuid} of an event ticket. */
private fun checkInEventReservation(call: Call): Reply {
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    requireAdmin(call, agenda, event)
    val id = call.pathInt("reservation_id")
    val r = agenda.eventReservations[id]?.takeIf { agenda.eventTickets[it.ticketId]?.eventId == event.id }
        ?: throw ApiException(404, "ticket_reservation.not_found", "Event ${event.id} has no reservation $id")
    if (call.jsonBody().get("ticket_reservation_uuid")?.asString != r.uuid) {
        throw ApiException(422, "checkin.invalid_ticket", "The ticket code is not valid")
    }
    r.checkedIn = true
    agenda.eventCheckIns.getOrPut(event.id) { LinkedHashSet() }.add(r.userId)
    return Reply.ok(userSummaryJson(call, people(call.state).person(r.userId)!!, true))
}

/** POST events/{e}/checkin/agenda_session/{r}: {ticket_reservation_uuid} of a session ticket. */
private fun checkInSessionReservation(call: Call): Reply {
    val event = accessibleEvent(call)
    val agenda = agendaOf(call)
    requireAdmin(call, agenda, event)
    val id = call.pathInt("reservation_id")
    val r = agenda.sessionReservations[id]?.takeIf { agenda.sessions[it.sessionId]?.eventId == event.id }
        ?: throw ApiException(404, "ticket_reservation.not_found", "Event ${event.id} has no session reservation $id")
    if (call.jsonBody().get("ticket_reservation_uuid")?.asString != r.uuid) {
        throw ApiException(422, "checkin.invalid_ticket", "The ticket code is not valid")
    }
    r.checkedIn = true
    agenda.sessionCheckIns.getOrPut(r.sessionId) { LinkedHashSet() }.add(r.userId)
    return Reply.ok(userSummaryJson(call, people(call.state).person(r.userId)!!, true))
}
