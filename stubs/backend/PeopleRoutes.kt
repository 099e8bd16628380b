/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the speakers, attendees, friends, inbox, notifications area. Its data is the seed's "people" section (see README.md), held by the state's area("people").
 */
package backend

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant

fun registerPeopleRoutes(router: Router) {
    // speakers
    router.get("events/{event_id}/components/{component_id}/speakers") { call -> speakers(call) }
    router.get("events/{event_id}/components/{component_id}/speaker/{speaker_id}") { call -> speaker(call) }
    // attendees and other users
    router.get("user/{user_identity_token}") { call -> user(call) }
    router.get("events/{event_id}/users") { call -> eventUsers(call, null) }
    router.get("events/{event_id}/users/search") { call -> eventUsers(call, call.requireQuery("search")) }
    router.get("events/{event_id}/components/{component_id}/users_with_access") { call -> componentUsers(call, null) }
    router.get("events/{event_id}/components/{component_id}/users_with_access/search") { call ->
        componentUsers(call, call.requireQuery("search"))
    }
    router.get("events/{event_id}/components/users_similar_components") { call -> similarComponents(call) }
    router.post("joined_video") { call -> joinedVideo(call) }
    // friends
    router.get("friends") { call -> friends(call, null) }
    router.get("friends/search") { call -> friends(call, call.requireQuery("search")) }
    router.get("friends/update") { call -> updatedFriends(call) }
    router.get("friends/you_may_know") { call -> peopleYouMayKnow(call) }
    router.get("friends/pending") { call -> Reply.ok(pendingJson(call, call.requireUser())) }
    router.post("friends") { call -> addFriend(call) }
    router.patch("friends/accept/{user_identity_token}") { call -> acceptInvitation(call) }
    router.patch("friends/decline/{user_identity_token}") { call -> declineInvitation(call) }
    router.patch("friends/remove/{user_identity_token}") { call -> removeFriend(call) }
    // inbox
    router.get("inbox/my_threads") { call -> myThreads(call) }
    router.get("inbox/check_threads") { call -> checkThreads(call) }
    router.get("inbox/threads/{thread_id}") { call -> Reply.ok(threadJson(call, myThread(call))) }
    router.get("inbox/threads/{thread_id}/messages") { call -> messages(call) }
    router.post("inbox/threads/{thread_id}/mark_as_read") { call -> markAsRead(call) }
    router.post("inbox/threads/{thread_id}/response") { call -> reply(call) }
    router.post("inbox/create") { call -> createThread(call) }
    // notifications
    router.get("notifications") { call -> notifications(call, older = true) }
    router.get("notifications/update") { call -> notifications(call, older = false) }
    router.patch("notifications") { call -> markNotificationsRead(call) }
    router.delete("notifications/{notification_id}") { call -> deleteNotification(call) }
}

/** The people area's state, made from the seed's "people" section on first use. */
fun people(call: Call): PeopleState = people(call.state)

fun people(state: BackendState): PeopleState = state.area("people") { PeopleState(it, state) }

/** A seeded or signed-up user, or a person of the people area, by user_identity_token; null when unknown. */
fun peoplePerson(state: BackendState, token: String): User? = people(state).person(token)

private const val DEFAULT_LIMIT = 40

// region JSON

/** UserSummaryResponse. */
fun userSummaryJson(state: BackendState, u: User): JsonObject = jsonObject(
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

private fun speakerJson(s: Speaker): JsonObject = jsonObject(
    "id" to s.id,
    "event_component_id" to s.componentId,
    "uuid" to s.uuid,
    "first_name" to s.firstName,
    "last_name" to s.lastName,
    "vip" to s.vip,
    "position" to s.position,
    "company" to s.company,
    "description" to s.description,
    "country" to s.country,
    "show_public_data" to s.showPublicData,
    "phone" to s.phone,
    "email" to s.email,
    "order" to s.order,
    *Speaker.LINK_FIELDS.map { it to s.links[it] }.toTypedArray(),
    "picture" to null,
    "tags_speaker" to s.tags.deepCopy()
)

/** A page of users (PaginatedUsersResponse) with its LastIdMetaResponse. */
private fun usersPageJson(state: BackendState, users: List<User>, call: Call): JsonObject {
    val page = pageFrom(users, call.query("max_id")?.takeIf { it.isNotEmpty() }, call.queryInt("limit") ?: DEFAULT_LIMIT) { it.id }
    return jsonObject(
        "users" to jsonArray(page.first.map { userSummaryJson(state, it) }),
        "meta" to jsonObject("all_items" to users.size, "is_more" to page.second)
    )
}

/** The items after the one whose key is [after] (all when null), at most [limit]; and whether more follow. */
private fun <T> pageFrom(items: List<T>, after: String?, limit: Int, key: (T) -> String): Pair<List<T>, Boolean> {
    val start = if (after == null) 0 else items.indexOfFirst { key(it) == after } + 1
    val rest = if (after != null && start == 0) emptyList() else items.drop(start)
    return rest.take(limit) to (rest.size > limit)
}

private fun iso(at: Instant) = BackendState.isoFormat(at)

private fun messageJson(state: BackendState, m: InboxMessage): JsonObject = jsonObject(
    "id" to m.id,
    "user" to userSummaryJson(state, people(state).person(m.userId)!!),
    "message" to m.message,
    "temp_id" to m.tempId,
    "created_at" to iso(m.createdAt),
    "updated_at" to iso(m.createdAt)
)

/** InboxThreadResponse as the signed-in user sees it: read_at is their own reading time. */
private fun threadJson(call: Call, t: InboxThread): JsonObject {
    val me = call.requireUser()
    val p = people(call)
    val last = t.messages.maxByOrNull { it.createdAt }
    return jsonObject(
        "id" to t.id,
        "name" to t.name,
        "users" to jsonArray(t.userIds.mapNotNull { p.person(it) }.map { userSummaryJson(call.state, it) }),
        "message" to (last?.let { messageJson(call.state, it) } ?: JsonNull.INSTANCE),
        "created_at" to iso(t.createdAt),
        "updated_at" to iso(t.lastActivity),
        "read_at" to t.readAt[me.id]?.let(::iso)
    )
}

private fun notificationJson(state: BackendState, n: Notification): JsonObject = jsonObject(
    "id" to n.id,
    "read_at" to n.readAt?.let(::iso),
    "notify_type" to n.notifyType,
    "notify_subtype" to n.notifySubtype,
    "target_type" to n.targetType,
    "target_id" to n.targetId,
    "dl" to n.dl,
    "title" to n.title,
    "message" to n.message,
    "created_at" to iso(n.createdAt),
    "event" to n.eventId?.let { state.events[it] }?.let { e ->
        jsonObject(
            "id" to e.id,
            "app_id" to state.appId,
            "title" to e.title,
            "place_address" to e.placeAddress,
            "start_date" to e.startDate,
            "end_date" to e.endDate,
            "logo" to e.logo?.let(::attachmentJson),
            "timezone" to e.timezone,
            "entrance_with_tickets" to e.entranceWithTickets
        )
    }
)

// endregion

// region speakers

/** The event's component of that id and name, else 404. */
private fun component(call: Call, event: Event, name: String): Component {
    val id = call.pathInt("component_id")
    return event.components.firstOrNull { it.id == id && it.componentName == name }
        ?: throw ApiException(404, "component.not_found", "Event ${event.id} has no $name $id")
}

/** GET events/{e}/components/{c}/speakers: the speakers of a SpeakerComponent, in their order. */
private fun speakers(call: Call): Reply {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val c = component(call, event, "SpeakerComponent")
    return Reply.ok(jsonArray(people(call).speakers.filter { it.componentId == c.id }.sortedBy { it.order }.map(::speakerJson)))
}

private fun speaker(call: Call): Reply {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val c = component(call, event, "SpeakerComponent")
    val id = call.pathInt("speaker_id")
    val s = people(call).speakers.firstOrNull { it.id == id && it.componentId == c.id }
        ?: throw ApiException(404, "speaker.not_found", "Speaker $id does not exist")
    return Reply.ok(speakerJson(s))
}

// endregion

// region attendees and users

/** GET user/{token}: another user's profile; is_friend tells whether they are the caller's friend. */
private fun user(call: Call): Reply {
    val me = call.userOrNull()
    val p = people(call)
    val u = p.person(call.pathParams.getValue("user_identity_token"))
        ?: throw ApiException(404, "user.not_found", "This user does not exist")
    return Reply.ok(userJson(call.state, u, me != null && p.areFriends(me.id, u.id)))
}

private val BY_NAME = compareBy<User>({ it.lastName.lowercase() }, { it.firstName.lowercase() }, { it.id })

/** Whether the user's name, e-mail, company or position contains the text. */
private fun User.matches(text: String): Boolean {
    val t = text.trim().lowercase()
    return listOfNotNull("$firstName $lastName", "$lastName $firstName", email, profile["company"], profile["position"])
        .any { it.lowercase().contains(t) }
}

/** Attendees are seen by signed-in users who may enter the event. */
private fun attendeeEvent(call: Call): Event {
    call.requireUser()
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    return event
}

private fun eventUsers(call: Call, search: String?): Reply {
    val event = attendeeEvent(call)
    val users = people(call).attendees(event.id).filter { search == null || it.matches(search) }.sortedWith(BY_NAME)
    return Reply.ok(usersPageJson(call.state, users, call))
}

/** The users who may use a component: those the seed names for it, else all the event's attendees. */
private fun componentUsers(call: Call, search: String?): Reply {
    val event = attendeeEvent(call)
    val cid = call.pathInt("component_id")
    if (event.components.none { it.id == cid }) throw ApiException(404, "component.not_found", "Event ${event.id} has no component $cid")
    val p = people(call)
    val all = p.componentAccess[cid]?.mapNotNull { p.person(it) } ?: p.attendees(event.id)
    val users = all.filter { search == null || it.matches(search) }.sortedWith(BY_NAME)
    return Reply.ok(usersPageJson(call.state, users, call))
}

/**
 * GET events/{e}/components/users_similar_components?user_identity_token=: the event's business-matching
 * components both the caller and the other user can use (both attend the event).
 */
private fun similarComponents(call: Call): Reply {
    val me = call.requireUser()
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val p = people(call)
    val other = p.person(call.requireQuery("user_identity_token"))
        ?: throw ApiException(404, "user.not_found", "This user does not exist")
    val both = event.id in p.eventIdsOf(me.id) && event.id in p.eventIdsOf(other.id)
    val components = if (!both) emptyList() else event.components.filter { c ->
        c.componentName == "PelraVanComponent" && c.visibleInApp &&
            p.componentAccess[c.id].let { it == null || (me.id in it && other.id in it) }
    }
    return Reply.ok(jsonArray(components.map(::componentJson)))
}

/** POST joined_video?user_identity_token=: the caller has joined the 1:1 video room with that user. */
private fun joinedVideo(call: Call): Reply {
    val me = call.requireUser()
    val p = people(call)
    val other = p.person(call.requireQuery("user_identity_token"))
        ?: throw ApiException(404, "user.not_found", "This user does not exist")
    p.videoJoins.add(VideoJoin(me.id, other.id, Instant.now()))
    return Reply.ok(successJson())
}

// endregion

// region friends

private fun friends(call: Call, search: String?): Reply {
    val me = call.requireUser()
    val users = people(call).friendsOf(me.id).filter { search == null || it.matches(search) }.sortedWith(BY_NAME)
    return Reply.ok(usersPageJson(call.state, users, call))
}

/** GET friends/update?timestamp=: the friends made at or after the time (milliseconds), all without one. */
private fun updatedFriends(call: Call): Reply {
    val me = call.requireUser()
    val since = call.query("timestamp")?.toLongOrNull()?.let { Instant.ofEpochMilli(it) }
    val p = people(call)
    val users = p.friendships.filter { it.has(me.id) && (since == null || !it.since.isBefore(since)) }
        .mapNotNull { p.person(it.other(me.id)) }.sortedWith(BY_NAME)
    return Reply.ok(jsonObject(
        "users" to jsonArray(users.map { userSummaryJson(call.state, it) }),
        "meta" to jsonObject("all_items" to users.size, "is_more" to false)
    ))
}

/** GET friends/you_may_know: people who attend one of the caller's events and are not yet friends or invited. */
private fun peopleYouMayKnow(call: Call): Reply {
    val me = call.requireUser()
    val p = people(call)
    val mine = p.eventIdsOf(me.id).toSet()
    val users = (call.state.users.values + p.persons.values).filter { u ->
        u.id != me.id && p.eventIdsOf(u.id).any { it in mine } && !p.areFriends(me.id, u.id) &&
            p.invitations.none { (it.from == me.id && it.to == u.id) || (it.from == u.id && it.to == me.id) }
    }.sortedWith(BY_NAME)
    return Reply.ok(usersPageJson(call.state, users, call))
}

/** PendingInvitationsResponse: requested_friends are the caller's own invitations, pending_friends those to them. */
private fun pendingJson(call: Call, me: User): JsonObject {
    val p = people(call)
    return jsonObject(
        "requested_friends" to jsonArray(p.invitations.filter { it.from == me.id }.mapNotNull { p.person(it.to) }
            .map { userSummaryJson(call.state, it) }),
        "pending_friends" to jsonArray(p.invitations.filter { it.to == me.id }.mapNotNull { p.person(it.from) }
            .map { userSummaryJson(call.state, it) })
    )
}

private fun otherUser(call: Call, token: String): User {
    val u = people(call).person(token) ?: throw ApiException(404, "user.not_found", "This user does not exist")
    if (u.id == call.requireUser().id) throw ApiException(422, "friends.self", "You can't be your own friend")
    return u
}

/**
 * POST friends (form user_identity_token): invites the user. When they had invited the caller already, the
 * two become friends at once.
 */
private fun addFriend(call: Call): Reply {
    val me = call.requireUser()
    val other = otherUser(call, call.requireField("user_identity_token"))
    val p = people(call)
    if (p.areFriends(me.id, other.id)) throw ApiException(422, "friends.already_friends", "You are already friends")
    val theirs = p.invitations.firstOrNull { it.from == other.id && it.to == me.id }
    if (theirs != null) {
        p.invitations.remove(theirs)
        p.friendships.add(Friendship(me.id, other.id, Instant.now()))
        call.state.publish("user-${other.id}", "friends-updated")
    } else if (p.invitations.none { it.from == me.id && it.to == other.id }) {
        p.invitations.add(Invitation(me.id, other.id))
        call.state.publish("user-${other.id}", "invitations-updated")
    }
    return Reply.ok(pendingJson(call, me))
}

private fun acceptInvitation(call: Call): Reply {
    val me = call.requireUser()
    val other = otherUser(call, call.pathParams.getValue("user_identity_token"))
    val p = people(call)
    val invitation = p.invitations.firstOrNull { it.from == other.id && it.to == me.id }
        ?: throw ApiException(404, "friends.invitation_not_found", "There is no invitation from this user")
    p.invitations.remove(invitation)
    p.friendships.add(Friendship(me.id, other.id, Instant.now()))
    call.state.publish("user-${other.id}", "friends-updated")
    return Reply.ok(pendingJson(call, me))
}

/** PATCH friends/decline/{token}: declines the user's invitation, or withdraws the caller's own to them. */
private fun declineInvitation(call: Call): Reply {
    val me = call.requireUser()
    val other = otherUser(call, call.pathParams.getValue("user_identity_token"))
    val p = people(call)
    val removed = p.invitations.removeAll { (it.from == other.id && it.to == me.id) || (it.from == me.id && it.to == other.id) }
    if (!removed) throw ApiException(404, "friends.invitation_not_found", "There is no invitation between you and this user")
    call.state.publish("user-${other.id}", "invitations-updated")
    return Reply.ok(pendingJson(call, me))
}

/** PATCH friends/remove/{token}: ends the friendship; answers the caller's remaining friends. */
private fun removeFriend(call: Call): Reply {
    val me = call.requireUser()
    val other = otherUser(call, call.pathParams.getValue("user_identity_token"))
    val p = people(call)
    if (!p.friendships.removeAll { it.has(me.id) && it.has(other.id) }) {
        throw ApiException(404, "friends.not_friends", "This user is not your friend")
    }
    call.state.publish("user-${other.id}", "friends-updated")
    return Reply.ok(jsonArray(p.friendsOf(me.id).sortedWith(BY_NAME).map { userSummaryJson(call.state, it) }))
}

// endregion

// region inbox

/** The caller's threads, the most recently active first. */
private fun threadsOf(call: Call, me: User): List<InboxThread> =
    people(call).threads.values.filter { me.id in it.userIds }
        .sortedWith(compareByDescending<InboxThread> { it.lastActivity }.thenByDescending { it.id })

private fun myThreads(call: Call): Reply {
    val me = call.requireUser()
    val all = threadsOf(call, me)
    val page = pageFrom(all, call.queryInt("max_id")?.toString(), call.queryInt("limit") ?: DEFAULT_LIMIT) { it.id.toString() }
    return Reply.ok(jsonObject(
        "inbox_threads" to jsonArray(page.first.map { threadJson(call, it) }),
        "meta" to jsonObject("all_items" to all.size, "is_more" to page.second)
    ))
}

/** GET inbox/check_threads?users[]=…: the caller's thread with exactly those users, or null when there is none. */
private fun checkThreads(call: Call): Reply {
    val me = call.requireUser()
    val wanted = call.request.rawQuery.split('&').filter { it.isNotEmpty() }.mapNotNull { pair ->
        val eq = pair.indexOf('=')
        if (eq < 0) return@mapNotNull null
        val name = java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8")
        if (name == "users[]") java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8") else null
    }.toSet() + me.id
    val thread = threadsOf(call, me).firstOrNull { it.userIds.toSet() == wanted }
    return Reply.ok(thread?.let { threadJson(call, it) } ?: JsonNull.INSTANCE)
}

private fun myThread(call: Call): InboxThread {
    val me = call.requireUser()
    val id = call.pathInt("thread_id")
    val thread = people(call).threads[id] ?: throw ApiException(404, "inbox.thread_not_found", "Thread $id does not exist")
    if (me.id !in thread.userIds) throw ApiException(403, "inbox.not_a_member", "You are not in this conversation")
    return thread
}

/** GET inbox/threads/{id}/messages?limit=&timestamp=: the newest messages older than the time (milliseconds) first. */
private fun messages(call: Call): Reply {
    val thread = myThread(call)
    val before = call.query("timestamp")?.toLongOrNull()?.let { Instant.ofEpochMilli(it) }
    val older = thread.messages.filter { before == null || it.createdAt.isBefore(before) }
        .sortedWith(compareByDescending<InboxMessage> { it.createdAt }.thenByDescending { it.id })
    val limit = call.queryInt("limit") ?: DEFAULT_LIMIT
    return Reply.ok(jsonObject(
        "inbox_messages" to jsonArray(older.take(limit).map { messageJson(call.state, it) }),
        "meta" to jsonObject("all_items" to thread.messages.size, "is_more" to (older.size > limit))
    ))
}

private fun markAsRead(call: Call): Reply {
    val thread = myThread(call)
    thread.readAt[call.requireUser().id] = Instant.now()
    return Reply.ok(successJson())
}

/** POST inbox/threads/{id}/response?message=&temp_id=: the caller writes in the thread. */
private fun reply(call: Call): Reply {
    val thread = myThread(call)
    val text = call.requireQuery("message")
    if (text.isBlank()) throw ApiException(422, "validation.required", "The message is empty")
    val m = people(call).addMessage(thread, call.requireUser().id, text, call.query("temp_id"))
    thread.userIds.filter { it != m.userId }.forEach { call.state.publish("user-$it", "inbox-updated") }
    return Reply.ok(messageJson(call.state, m))
}

/** POST inbox/create {message, users}: a new thread of the caller and those users, with its first message. */
private fun createThread(call: Call): Reply {
    val me = call.requireUser()
    val body = call.jsonBody()
    val text = body.get("message")?.takeIf { it.isJsonPrimitive }?.asString
    if (text.isNullOrBlank()) throw ApiException(422, "validation.required", "The message is empty")
    val users = body.get("users")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
        ?.filter { it != me.id }?.distinct()
    if (users.isNullOrEmpty()) throw ApiException(422, "validation.required", "Choose who to write to")
    val p = people(call)
    users.forEach { if (p.person(it) == null) throw ApiException(404, "user.not_found", "User $it does not exist") }
    val thread = p.newThread(null, listOf(me.id) + users)
    p.addMessage(thread, me.id, text, null)
    users.forEach { call.state.publish("user-$it", "inbox-updated") }
    return Reply.ok(threadJson(call, thread))
}

// endregion

// region notifications

/**
 * GET notifications?limit=&timestamp=: the caller's notifications older than the time (milliseconds), newest
 * first. GET notifications/update: those at or after it.
 */
private fun notifications(call: Call, older: Boolean): Reply {
    val me = call.requireUser()
    val at = call.query("timestamp")?.toLongOrNull()?.let { Instant.ofEpochMilli(it) }
    val mine = people(call).notifications.filter { it.userId == me.id }
    val chosen = mine.filter { n -> at == null || (if (older) n.createdAt.isBefore(at) else !n.createdAt.isBefore(at)) }
        .sortedWith(compareByDescending<Notification> { it.createdAt }.thenByDescending { it.id })
    val limit = call.queryInt("limit") ?: DEFAULT_LIMIT
    return Reply.ok(jsonObject(
        "notifications" to jsonArray(chosen.take(limit).map { notificationJson(call.state, it) }),
        "meta" to jsonObject("all_items" to mine.size, "is_more" to (chosen.size > limit))
    ))
}

/** PATCH notifications {ids}: marks the caller's notifications of those ids read. */
private fun markNotificationsRead(call: Call): Reply {
    val me = call.requireUser()
    val ids = call.jsonIntList(call.jsonBody(), "ids").toSet()
    val now = Instant.now()
    people(call).notifications.filter { it.userId == me.id && it.id in ids && it.readAt == null }.forEach { it.readAt = now }
    return Reply.ok(jsonObject("read" to true))
}

private fun deleteNotification(call: Call): Reply {
    val me = call.requireUser()
    val id = call.pathInt("notification_id")
    if (!people(call).notifications.removeAll { it.id == id && it.userId == me.id }) {
        throw ApiException(404, "notification.not_found", "Notification $id does not exist")
    }
    return Reply.ok(jsonObject("status" to true))
}

// endregion
