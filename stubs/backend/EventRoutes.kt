/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the start and events area (api.md §1.2, "Events, dashboard, joining"): the dashboard lists, paging, search,
 * the signed-in user's events, one event with its components and days, joining and leaving, access codes and
 * whitelist join requests.
 */
package backend

import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun registerEventRoutes(router: Router) {
    router.get("init") { call -> init(call) }
    router.get("events") { call -> events(call) }
    router.get("events/text") { call -> searchEvents(call) }
    router.get("my_events") { call -> myEvents(call) }
    router.get("events/{event_id}") { call -> Reply.ok(eventJson(call.state.event(call.pathInt("event_id")))) }
    router.get("events/{event_id}/components") { call -> components(call) }
    router.get("events/{event_id}/days") { call -> days(call) }
    router.post("events/join") { call -> joinEvents(call) }
    router.delete("events/leave") { call -> leaveEvents(call) }
    router.post("events/{event_id}/check_access_code") { call -> checkAccessCode(call) }
    router.post("events/{event_id}/user/request_join_to_event") { call -> requestJoin(call) }
    router.get("events/{event_id}/components/{component_id}/banners") { call -> banners(call) }
    router.get("events/{event_id}/tags/tag_users") { call -> eventTags(call) }
}

/**
 * Lets the caller at an event's content or answers 403: the AccessCode header must hold the event's code
 * (user_access.access_code_missing / access_code_invalid), and a whitelist event lets in only signed-in users
 * whose e-mail is on its list (not_authorized_with_whitelist). Later areas call this for every
 * events/{event_id}/... read.
 */
fun requireEventAccess(call: Call, event: Event) {
    val code = event.accessCode
    if (code != null) {
        val sent = call.request.header("AccessCode")
        if (sent.isNullOrEmpty()) {
            throw ApiException(403, "user_access.access_code_missing", "This event needs an access code")
        }
        if (sent.trim() != code) {
            throw ApiException(403, "user_access.access_code_invalid", "The access code is not valid")
        }
    }
    if (!mayEnter(call.userOrNull(), event)) {
        throw ApiException(403, "not_authorized_with_whitelist", "Only invited participants can enter this event")
    }
}

/** Whether the user (null: anonymous) gets past the event's whitelist, if it has one. */
fun mayEnter(user: User?, event: Event): Boolean =
    event.accessModeType != WHITELIST || (user != null && user.email.lowercase() in event.whitelist)

private const val WHITELIST = "whitelist"

/** The AppId header, when sent, must name the seeded app. */
private fun requireApp(call: Call) {
    val sent = call.request.header("AppId") ?: return
    if (sent.trim() != call.state.appId.toString()) {
        throw ApiException(404, "app.not_found", "Application $sent does not exist")
    }
}

private fun init(call: Call): Reply {
    requireApp(call)
    val state = call.state
    return Reply.ok(jsonArray(state.groups.map { group ->
        val first = pageAfter(group.eventIds.map { state.event(it) }, null, state.pageSize)
        jsonObject(
            "id" to group.id,
            "title" to group.title,
            "events" to jsonArray(first.items.map(::eventJson))
        )
    }))
}

/** One page of a list: the items after the cursor and the 1-based number of that page. */
private class Page(val items: List<Event>, val number: Int)

/**
 * The page of `limit` events that follows the event whose id is maxId in `list` (the first page when maxId
 * is null). A cursor that is not in the list is a client error.
 */
private fun pageAfter(list: List<Event>, maxId: Int?, limit: Int): Page {
    val start = if (maxId == null) 0 else {
        val at = list.indexOfFirst { it.id == maxId }
        if (at < 0) throw ApiException(422, "events.invalid_max_id", "Event $maxId is not in this list")
        at + 1
    }
    return Page(list.drop(start).take(limit), start / limit + 1)
}

/** GET events: either an event group's list (type_id) or the events near a point (latitude, longitude). */
private fun events(call: Call): Reply {
    requireApp(call)
    val state = call.state
    val maxId = call.queryInt("max_id")
    val typeId = call.queryInt("type_id")
    val latitude = call.queryDouble("latitude")
    val longitude = call.queryDouble("longitude")
    val list: List<Event> = when {
        typeId != null -> state.groups.firstOrNull { it.id == typeId }?.eventIds?.map { state.event(it) } ?: emptyList()
        latitude != null && longitude != null -> nearby(state, latitude, longitude)
        else -> throw ApiException(422, "validation.required", "Give type_id, or latitude and longitude")
    }
    val page = pageAfter(list, maxId, state.pageSize)
    return Reply.ok(eventPageJson(page.items, list.size, page.number, state.pageSize))
}

/** The events within the seed's nearby radius of the point, nearest first. */
private fun nearby(state: BackendState, latitude: Double, longitude: Double): List<Event> {
    if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
        throw ApiException(422, "validation.invalid_location", "latitude must lie in -90..90 and longitude in -180..180")
    }
    return state.events.values
        .map { it to distanceKm(latitude, longitude, it.lat, it.lon) }
        .filter { it.second <= state.nearbyRadiusKm }
        .sortedBy { it.second }
        .map { it.first }
}

/** Great-circle distance (haversine, mean Earth radius). */
private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** GET events/text: events whose title, description or address holds the text, optionally in one group. */
private fun searchEvents(call: Call): Reply {
    val state = call.state
    val text = call.requireQuery("text").trim().lowercase()
    val typeId = call.queryInt("type_id")
    val pool: List<Event> = if (typeId == null) state.events.values.toList()
    else state.groups.firstOrNull { it.id == typeId }?.eventIds?.map { state.event(it) } ?: emptyList()
    val found = pool.filter { e ->
        listOfNotNull(e.title, e.description, e.placeAddress).any { it.lowercase().contains(text) }
    }
    val page = pageAfter(found, call.queryInt("max_id"), state.pageSize)
    return Reply.ok(eventPageJson(page.items, found.size, page.number, state.pageSize))
}

private fun myEvents(call: Call): Reply {
    val user = call.requireUser()
    return Reply.ok(jsonArray(user.eventIds.mapNotNull { call.state.events[it] }.map(::eventJson)))
}

private fun components(call: Call): Reply {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    return Reply.ok(jsonArray(event.components.sortedBy { it.order }.map(::componentJson)))
}

private fun days(call: Call): Reply {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    return Reply.ok(jsonArray(event.days.sortedBy { it.onlyDate }.map(::dayJson)))
}

/**
 * POST events/join: adds each event to the user's events. An entry is "ok" when the user now attends the
 * event (also when they already did), "error" for an unknown event or one whose whitelist keeps them out.
 */
private fun joinEvents(call: Call): Reply {
    val user = call.requireUser()
    val ids = call.jsonIntList(call.jsonBody(), "event_ids")
    return Reply.ok(jsonArray(ids.map { id ->
        val event = call.state.events[id]
        val status = if (event == null || !mayEnter(user, event)) "error" else {
            if (id !in user.eventIds) user.eventIds.add(id)
            "ok"
        }
        jsonObject("id" to id, "status" to status)
    }))
}

/** DELETE events/leave (JSON body): "ok" for each event the user attended and now has left, else "error". */
private fun leaveEvents(call: Call): Reply {
    val user = call.requireUser()
    val ids = call.jsonIntList(call.jsonBody(), "event_ids")
    return Reply.ok(jsonArray(ids.map { id ->
        jsonObject("event_id" to id, "status" to if (user.eventIds.remove(id)) "ok" else "error")
    }))
}

/** POST events/{event_id}/check_access_code with the AccessCode header: 200 when it opens the event. */
private fun checkAccessCode(call: Call): Reply {
    val event = call.state.event(call.pathInt("event_id"))
    val code = event.accessCode
    if (code != null) {
        val sent = call.request.header("AccessCode")
        if (sent.isNullOrEmpty()) {
            throw ApiException(403, "user_access.access_code_missing", "Enter the event's access code")
        }
        if (sent.trim() != code) {
            throw ApiException(403, "user_access.access_code_invalid", "The access code is not valid")
        }
    }
    return Reply.ok(successJson())
}

/**
 * POST events/{event_id}/user/request_join_to_event: asks the organisers of a whitelist event to let the
 * signed-in user in. Asking again while a request is pending changes nothing; a user who already gets in
 * has nothing to ask for (422).
 */
private fun requestJoin(call: Call): Reply {
    val user = call.requireUser()
    val state = call.state
    val event = state.event(call.pathInt("event_id"))
    if (mayEnter(user, event)) {
        throw ApiException(422, "request_join.already_has_access", "You already have access to this event")
    }
    if (state.joinRequests.none { it.eventId == event.id && it.userId == user.id }) {
        state.joinRequests.add(JoinRequest(event.id, user.id, state.now()))
    }
    return Reply.ok(successJson())
}

/**
 * GET events/{event_id}/components/{component_id}/banners: the banners of the event's BannerComponent (popup,
 * top and bottom), in their order. The component must be a BannerComponent of that event.
 */
private fun banners(call: Call): Reply {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val componentId = call.pathInt("component_id")
    val component = event.components.firstOrNull { it.id == componentId && it.componentName == "BannerComponent" }
        ?: throw ApiException(404, "component.not_found", "Event ${event.id} has no banner component $componentId")
    return Reply.ok(jsonArray(component.banners.sortedBy { it.order }.map(::bannerJson)))
}

/** BannerResponse. */
private fun bannerJson(b: Banner): JsonObject = jsonObject(
    "id" to b.id,
    "event_component_id" to b.componentId,
    "event_id" to b.eventId,
    "target_component_id" to b.targetComponentId,
    "order" to b.order,
    "title" to b.title,
    "placement" to b.placement,
    "image" to attachmentJson(b.image),
    "redirect_url" to b.redirectUrl
)

/** GET events/{event_id}/tags/tag_users: the profile tags attendees of the event can pick (ProfileTagResponse). */
private fun eventTags(call: Call): Reply {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    return Reply.ok(jsonArray(call.state.profileTags.values.filter { it.eventId == event.id }.map(::profileTagJson)))
}
