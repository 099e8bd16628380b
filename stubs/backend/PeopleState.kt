/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the state of the people area (speakers, attendees, friends, inbox, notifications), made from the seed's
 * "people" section (README.md, "The people area"). It also reads the users of BackendState: anna, ben and
 * everyone who signs up are people too.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant

class Speaker(
    val id: Int,
    val componentId: Int,
    val uuid: String,
    val firstName: String?,
    val lastName: String,
    val vip: Boolean,
    val position: String?,
    val company: String?,
    val description: String?,
    val country: String?,
    val showPublicData: Boolean,
    val phone: String?,
    val email: String?,
    val order: Int,
    /** facebook_profile and the other links, by their JSON names. */
    val links: Map<String, String?>,
    val tags: JsonElement
) {
    companion object {
        val LINK_FIELDS = listOf("facebook_profile", "twitter_profile", "linked_profile", "youtube_profile", "instagram_profile")
    }
}

/** Two users who are friends since [since]. */
class Friendship(val a: String, val b: String, val since: Instant) {
    fun has(user: String) = a == user || b == user
    fun other(user: String) = if (a == user) b else a
}

/** A friend invitation [from] one user [to] another, waiting for an answer. */
class Invitation(val from: String, val to: String)

class InboxMessage(val id: Int, val threadId: Int, val userId: String, val message: String, val tempId: String?, val createdAt: Instant)

class InboxThread(val id: Int, val name: String?, val userIds: List<String>, val createdAt: Instant) {
    val messages = ArrayList<InboxMessage>()
    /** When each member last read the thread (a member missing here has never read it). */
    val readAt = HashMap<String, Instant>()
    val lastActivity: Instant get() = messages.maxOfOrNull { it.createdAt } ?: createdAt
}

class Notification(
    val id: Int,
    val userId: String,
    var readAt: Instant?,
    val notifyType: String,
    val notifySubtype: String,
    val targetType: String?,
    val targetId: Int?,
    val dl: String,
    val title: String,
    val message: String,
    val createdAt: Instant,
    val eventId: Int?
)

/** Somebody who called somebody else through a 1:1 video room (POST joined_video). */
class VideoJoin(val userId: String, val otherUserId: String, val at: Instant)

class PeopleState(seed: JsonObject, private val state: BackendState) {

    /** Users that exist only in this area (attendees, friends, ...): they can't sign in. */
    val persons = LinkedHashMap<String, User>()
    /** The events each person attends (a BackendState user's are its eventIds). */
    val personEvents = HashMap<String, MutableList<Int>>()
    val speakers = ArrayList<Speaker>()
    /** Who may use a component, by component id; a component not named here is open to the event's attendees. */
    val componentAccess = HashMap<Int, List<String>>()
    val friendships = ArrayList<Friendship>()
    val invitations = ArrayList<Invitation>()
    val threads = LinkedHashMap<Int, InboxThread>()
    val notifications = ArrayList<Notification>()
    val videoJoins = ArrayList<VideoJoin>()

    private var nextMessageId = 1
    private var nextThreadId = 1

    init {
        seed.list("persons").forEach { p ->
            val o = p.asJsonObject
            val id = o.s("user_identity_token")!!
            require(state.users[id] == null && persons[id] == null) { "seed: people.persons: $id is seeded twice" }
            persons[id] = User(
                id, null, o.s("email")!!, "", o.s("first_name")!!, o.s("last_name")!!,
                o.s("qrcode") ?: "QR-${id.uppercase()}",
                User.PROFILE_FIELDS.associateWithTo(LinkedHashMap()) { o.s(it) },
                o.b("show_contact_details") ?: false, null, o.b("user_checked_in"),
                o.list("user_tags").map { it.asInt }.toMutableList(), true, ArrayList(), LinkedHashSet()
            )
            personEvents[id] = o.list("event_ids").map { it.asInt }.toMutableList()
        }
        seed.list("speakers").forEachIndexed { i, s ->
            val o = s.asJsonObject
            speakers.add(
                Speaker(
                    o.i("id")!!, o.i("event_component_id")!!, o.s("uuid") ?: "spk-${o.i("id")}", o.s("first_name"),
                    o.s("last_name")!!, o.b("vip") ?: false, o.s("position"), o.s("company"), o.s("description"),
                    o.s("country"), o.b("show_public_data") ?: true, o.s("phone"), o.s("email"), o.i("order") ?: i + 1,
                    Speaker.LINK_FIELDS.associateWith { o.s(it) }, o.get("tags_speaker") ?: com.google.gson.JsonArray()
                )
            )
        }
        seed.obj("component_access")?.entrySet()?.forEach { (cid, users) ->
            componentAccess[cid.toInt()] = users.asJsonArray.map { requirePerson(it.asString) }
        }
        seed.list("friendships").forEach { f ->
            val pair = f.asJsonArray.map { requirePerson(it.asString) }
            friendships.add(Friendship(pair[0], pair[1], Instant.parse("2026-01-01T00:00:00Z")))
        }
        seed.list("invitations").forEach { f ->
            val o = f.asJsonObject
            invitations.add(Invitation(requirePerson(o.s("from")!!), requirePerson(o.s("to")!!)))
        }
        seed.list("inbox_threads").forEach { t ->
            val o = t.asJsonObject
            val messages = o.list("messages").map { it.asJsonObject }
            val thread = InboxThread(
                o.i("id")!!, o.s("name"), o.list("users").map { requirePerson(it.asString) },
                Instant.parse(o.s("created_at") ?: messages.first().s("created_at")!!)
            )
            messages.forEach { m ->
                thread.messages.add(
                    InboxMessage(
                        m.i("id") ?: nextMessageId, thread.id, requirePerson(m.s("user")!!), m.s("message")!!, null,
                        Instant.parse(m.s("created_at")!!)
                    )
                )
                nextMessageId = maxOf(nextMessageId, thread.messages.last().id + 1)
            }
            o.obj("read_at")?.entrySet()?.forEach { (user, at) -> thread.readAt[requirePerson(user)] = Instant.parse(at.asString) }
            threads[thread.id] = thread
            nextThreadId = maxOf(nextThreadId, thread.id + 1)
        }
        seed.list("notifications").forEach { n ->
            val o = n.asJsonObject
            notifications.add(
                Notification(
                    o.i("id")!!, requirePerson(o.s("user")!!), o.s("read_at")?.let { Instant.parse(it) }, o.s("notify_type")!!,
                    o.s("notify_subtype")!!, o.s("target_type"), o.i("target_id"), o.s("dl")!!, o.s("title")!!,
                    o.s("message")!!, Instant.parse(o.s("created_at")!!), o.i("event_id")
                )
            )
        }
    }

    private fun requirePerson(id: String): String {
        require(person(id) != null) { "seed: people names unknown user $id" }
        return id
    }

    /** A user of BackendState or a person of this area. */
    fun person(id: String): User? = state.users[id] ?: persons[id]

    fun eventIdsOf(id: String): List<Int> = state.users[id]?.eventIds ?: personEvents[id] ?: emptyList()

    /** Everybody who attends the event. */
    fun attendees(eventId: Int): List<User> =
        (state.users.values + persons.values).filter { eventId in eventIdsOf(it.id) }

    fun areFriends(a: String, b: String) = friendships.any { it.has(a) && it.has(b) }

    fun friendsOf(id: String): List<User> = friendships.filter { it.has(id) }.mapNotNull { person(it.other(id)) }

    fun newThread(name: String?, userIds: List<String>): InboxThread {
        val thread = InboxThread(nextThreadId++, name, userIds, Instant.now())
        threads[thread.id] = thread
        return thread
    }

    fun addMessage(thread: InboxThread, userId: String, message: String, tempId: String?): InboxMessage {
        // A new message is never older than the thread's last one, so paging by time stays in order.
        val at = maxOf(Instant.now(), thread.lastActivity.plusMillis(1))
        val m = InboxMessage(nextMessageId++, thread.id, userId, message, tempId, at)
        thread.messages.add(m)
        thread.readAt[userId] = at
        return m
    }
}

private fun JsonObject.present(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }
private fun JsonObject.s(name: String): String? = present(name)?.asString
private fun JsonObject.i(name: String): Int? = present(name)?.asInt
private fun JsonObject.b(name: String): Boolean? = present(name)?.asBoolean
private fun JsonObject.obj(name: String): JsonObject? = present(name)?.takeIf { it.isJsonObject }?.asJsonObject
private fun JsonObject.list(name: String): List<JsonElement> = present(name)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
