/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the server's data, held in memory. It is filled from a seed file (JSON, see seed.json and README.md in this
 * folder) and changed by the write endpoints, so later reads return what earlier writes did. Handlers run one
 * at a time under the state's lock (BackendStandIn takes it), so the collections here need no locking of
 * their own.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

/** An uploaded file as AttachmentResponse describes it. */
class Attachment(
    val id: Int,
    val fileUrl: String,
    val fileName: String?,
    val thumbnail200Url: String?,
    val thumbnail750Url: String?,
    val contentType: String,
    val height: Int,
    val width: Int,
    val size: Double
)

/** One list of the dashboard (InitResponse): its events in the order the list shows them. */
class EventGroup(val id: Int, val title: String, val eventIds: MutableList<Int>)

class EventDay(val id: Int, val onlyDate: String)

class Component(
    val id: Int,
    val eventId: Int,
    val label: String,
    val componentName: String,
    /** Sent as the JSON value itself; the app keeps it as raw text and parses it by component name. */
    val additionalInfo: JsonElement,
    val order: Int,
    val defaultComponent: Boolean,
    val visibleInApp: Boolean,
    val uuid: String,
    val iconUuid: Int,
    val iconUrl: String,
    /** The banners of a BannerComponent (GET events/{id}/components/{id}/banners), in the seed's order. */
    val banners: MutableList<Banner> = ArrayList()
)

/** A banner of an event's BannerComponent (BannerResponse); placement is "popup", "top" or "bottom". */
class Banner(
    val id: Int,
    val componentId: Int,
    val eventId: Int,
    val targetComponentId: Int?,
    val order: Int,
    val title: String,
    val placement: String,
    val image: Attachment,
    val redirectUrl: String
)

class Event(
    val id: Int,
    var title: String,
    var description: String?,
    var placeAddress: String,
    /** "open", "none", or "whitelist" (only users on the whitelist get at the event's content). */
    var accessModeType: String,
    /** When set, the event's content needs this code in the AccessCode header (access_code_on). */
    var accessCode: String?,
    var startDate: String,
    var endDate: String,
    var updatedAt: String,
    var logo: Attachment?,
    var entranceWithTickets: Boolean?,
    var hasUserTags: Boolean?,
    var banner: Attachment?,
    var lat: Double,
    var lon: Double,
    var qrcode: String,
    var timezone: String,
    /** website and the social profile links, by their JSON names; each may be null. */
    val links: MutableMap<String, String?>,
    /** main_color and the menu colours, by their JSON names (#RRGGBB). */
    val colors: MutableMap<String, String>,
    /** E-mail addresses (lower case) let into a whitelist event. */
    val whitelist: MutableSet<String>,
    val components: MutableList<Component>,
    val days: MutableList<EventDay>
) {
    companion object {
        val LINK_FIELDS = listOf(
            "website", "facebook_profile", "twitter_profile", "linked_profile", "instagram_profile", "youtube_profile"
        )
        val COLOR_FIELDS = listOf(
            "main_color", "main_text_color", "menu_item_text_color", "selected_menu_item_text_color",
            "selected_menu_item_background_color"
        )
    }
}

/** A profile tag a user can pick (ProfileTagResponse). */
class ProfileTag(val id: Int, val hex: String, val value: String, val eventId: Int)

class User(
    /** user_identity_token: the user's id on the wire. */
    val id: String,
    var externalUuid: String?,
    var email: String,
    var password: String,
    var firstName: String,
    var lastName: String,
    var qrcode: String,
    /** The nullable profile strings, by their JSON names (PROFILE_FIELDS). */
    val profile: MutableMap<String, String?>,
    var showContactDetails: Boolean,
    var picture: Attachment?,
    var checkedIn: Boolean?,
    val tagIds: MutableList<Int>,
    /** Whether the user has accepted the GDPR terms; sign_in answers 403 sign_in.no_gdpr until then. */
    var gdprAccepted: Boolean,
    /** The events the user has joined, in the order joined (GET my_events). */
    val eventIds: MutableList<Int>,
    /** Firebase registration tokens sent with user/add_firebase_token. */
    val firebaseTokens: MutableSet<String>
) {
    companion object {
        val PROFILE_FIELDS = listOf(
            "position", "company", "country", "biography", "phone_number", "what_i_offer", "what_i_need",
            "facebook_profile", "twitter_profile", "linked_profile", "youtube_profile", "instagram_profile"
        )
    }
}

/**
 * A signed-in session. The app sends back the stored refresh_token in the Token header and the stored token
 * as PUT tokens' refresh_token (api.md §2.4), so both are the same string here: the session's token.
 */
class Session(val token: String, val userId: String, val expiresAt: Instant?) {
    /** The firebase tokens this session registered; signing out drops them from the user. */
    val firebaseTokens = LinkedHashSet<String>()
}

/** A user's request to be let into a whitelist event (events/{id}/user/request_join_to_event). */
class JoinRequest(val eventId: Int, val userId: String, val createdAt: String)

/** A mail the server would have sent (a new password, ...); tests read them from BackendState.sentMails. */
data class SentMail(val to: String, val subject: String, val text: String)

class BackendState(seedJson: String) {

    val appId: Int
    val pageSize: Int
    val nearbyRadiusKm: Double
    private val tokenLifetimeSeconds: Long?

    val groups = ArrayList<EventGroup>()
    val events = LinkedHashMap<Int, Event>()
    val profileTags = LinkedHashMap<Int, ProfileTag>()
    val attachments = LinkedHashMap<Int, Attachment>()
    val users = LinkedHashMap<String, User>()
    val sessions = LinkedHashMap<String, Session>()
    val joinRequests = ArrayList<JoinRequest>()
    val sentMails = ArrayList<SentMail>()

    private var nextUserNumber = 1

    /** The seed as given: an area of the API reads its own section of it (see [area]). */
    private val seed: JsonObject
    private val areaStates = HashMap<String, Any>()

    /**
     * The state of one area of the API (agenda, people, ...), made from the seed's section of that name (an
     * empty object when the seed has none) the first time the area is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> area(name: String, create: (JsonObject) -> T): T =
        areaStates.getOrPut(name) { create(seed.objOrNull(name) ?: JsonObject()) } as T

    init {
        val root = JsonParser.parseString(seedJson).let {
            require(it.isJsonObject) { "seed: the seed must be a JSON object" }
            it.asJsonObject
        }
        seed = root
        val settings = root.objOrNull("settings") ?: JsonObject()
        pageSize = settings.intOr("page_size", 15)
        nearbyRadiusKm = settings.doubleOr("nearby_radius_km", 100.0)
        tokenLifetimeSeconds = settings.longOrNull("token_lifetime_seconds")

        root.arrOrEmpty("profile_tags").forEachIndexed { i, it ->
            val o = it.obj("profile_tags[$i]")
            val tag = ProfileTag(o.int("id"), o.str("hex"), o.str("value"), o.int("event_id"))
            profileTags[tag.id] = tag
        }
        root.arrOrEmpty("attachments").forEachIndexed { i, it -> attachment(it.obj("attachments[$i]")) }

        root.arrOrEmpty("events").forEachIndexed { i, it ->
            val event = readEvent(it.obj("events[$i]"))
            require(!events.containsKey(event.id)) { "seed: event ${event.id} is seeded twice" }
            events[event.id] = event
        }

        val app = root.objOrNull("app") ?: throw IllegalArgumentException("seed: app is missing")
        appId = app.int("id")
        app.arrOrEmpty("event_groups").forEachIndexed { i, it ->
            val o = it.obj("app.event_groups[$i]")
            val ids = o.arrOrEmpty("event_ids").map { id -> id.asInt }
            ids.forEach { id -> require(events.containsKey(id)) { "seed: group ${o.int("id")} names unknown event $id" } }
            groups.add(EventGroup(o.int("id"), o.str("title"), ids.toMutableList()))
        }

        root.arrOrEmpty("users").forEachIndexed { i, it ->
            val user = readUser(it.obj("users[$i]"))
            require(!users.containsKey(user.id)) { "seed: user ${user.id} is seeded twice" }
            require(userByEmail(user.email) == null) { "seed: e-mail ${user.email} is seeded twice" }
            users[user.id] = user
        }
    }

    // region sessions

    fun newSession(user: User): Session {
        val session = Session(
            "tok-" + UUID.randomUUID().toString(),
            user.id,
            tokenLifetimeSeconds?.let { Instant.now().plusSeconds(it) }
        )
        sessions[session.token] = session
        return session
    }

    fun isExpired(session: Session): Boolean = session.expiresAt?.let { !Instant.now().isBefore(it) } ?: false

    /** The session of a token while it lives, else null. */
    fun liveSession(token: String): Session? = sessions[token]?.takeIf { !isExpired(it) }

    /** The expiration_date the app stores: ISO-8601 UTC, far in the future when sessions don't expire. */
    fun expirationDate(session: Session): String = session.expiresAt?.let { isoFormat(it) } ?: FAR_FUTURE

    fun endSession(session: Session) {
        sessions.remove(session.token)
        users[session.userId]?.firebaseTokens?.removeAll(session.firebaseTokens)
    }

    // endregion

    // region users

    fun userByEmail(email: String): User? = users.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    /** Adds a user signed up through the API; the caller has checked the e-mail is free. */
    fun addUser(email: String, password: String, firstName: String, lastName: String): User {
        var id: String
        do {
            id = "user-${nextUserNumber++}"
        } while (users.containsKey(id))
        val user = User(
            id, null, email.trim(), password, firstName.trim(), lastName.trim(), "QR-${id.uppercase()}",
            User.PROFILE_FIELDS.associateWithTo(LinkedHashMap()) { null }, false, null, null, ArrayList(),
            true, ArrayList(), LinkedHashSet()
        )
        users[id] = user
        return user
    }

    fun removeUser(user: User) {
        users.remove(user.id)
        sessions.values.removeAll { it.userId == user.id }
        joinRequests.removeAll { it.userId == user.id }
    }

    // endregion

    fun event(id: Int): Event = events[id] ?: throw ApiException(404, "event.not_found", "Event $id does not exist")

    // region real-time

    /**
     * Receives what an area publishes to a real-time channel: the Pusher stand-in (stubs/pusher) sets it while
     * it serves; without it a publish reaches no one, as when no app is connected.
     */
    @Volatile
    var publishListener: ((channel: String, event: String, dataJson: String) -> Unit)? = null

    /**
     * Tells the app's real-time channel of a change ("user-{user_identity_token}" or "event-{id}"; events such as
     * "inbox-updated", "component-updated", "business-matching"); dataJson is the message's data (a JSON text).
     */
    fun publish(channel: String, event: String, dataJson: String = "{}") {
        publishListener?.invoke(channel, event, dataJson)
    }

    // endregion

    fun now(): String = isoFormat(Instant.now())

    // region seed reading

    private fun readEvent(o: JsonObject): Event {
        val id = o.int("id")
        val where = "event $id"
        val accessCode = o.strOrNull("access_code")
        if (o.boolOrNull("access_code_on") == true) {
            require(accessCode != null) { "seed: $where has access_code_on but no access_code" }
        }
        val event = Event(
            id = id,
            title = o.str("title"),
            description = o.strOrNull("description"),
            placeAddress = o.str("place_address"),
            accessModeType = o.strOrNull("access_mode_type") ?: "open",
            accessCode = accessCode,
            startDate = o.str("start_date"),
            endDate = o.str("end_date"),
            updatedAt = o.strOrNull("updated_at") ?: o.str("start_date"),
            logo = o.objOrNull("logo")?.let { attachment(it) },
            entranceWithTickets = o.boolOrNull("entrance_with_tickets"),
            hasUserTags = o.boolOrNull("has_user_tags"),
            banner = o.objOrNull("banner")?.let { attachment(it) },
            lat = o.double("lat"),
            lon = o.double("lon"),
            qrcode = o.strOrNull("qrcode") ?: "EVT-$id",
            timezone = o.strOrNull("timezone") ?: "UTC",
            links = Event.LINK_FIELDS.associateWithTo(LinkedHashMap()) { o.strOrNull(it) },
            colors = Event.COLOR_FIELDS.associateWithTo(LinkedHashMap()) { o.str(it) },
            whitelist = o.arrOrEmpty("whitelist").map { it.asString.trim().lowercase() }.toMutableSet(),
            components = ArrayList(),
            days = ArrayList()
        )
        o.arrOrEmpty("components").forEachIndexed { i, it ->
            val c = it.obj("$where components[$i]")
            val icon = c.objOrNull("icon")
            val cid = c.int("id")
            event.components.add(
                Component(
                    id = cid,
                    eventId = id,
                    label = c.str("label"),
                    componentName = c.str("component_name"),
                    additionalInfo = c.get("additional_info")?.takeIf { !it.isJsonNull } ?: JsonObject(),
                    order = c.intOr("order", i + 1),
                    defaultComponent = c.boolOrNull("default_component") ?: false,
                    visibleInApp = c.boolOrNull("visible_in_app") ?: true,
                    uuid = c.strOrNull("uuid") ?: "component-$cid",
                    iconUuid = icon?.intOr("uuid", cid) ?: cid,
                    iconUrl = icon?.strOrNull("url") ?: "https://img.events.example/icons/${c.str("component_name")}.png"
                )
            )
            c.arrOrEmpty("banners").forEachIndexed { j, b ->
                val o2 = b.obj("$where component $cid banners[$j]")
                event.components.last().banners.add(
                    Banner(
                        id = o2.int("id"),
                        componentId = cid,
                        eventId = id,
                        targetComponentId = o2.present("target_component_id")?.asInt,
                        order = o2.intOr("order", j + 1),
                        title = o2.str("title"),
                        placement = o2.str("placement"),
                        image = attachment(o2.objOrNull("image") ?: throw IllegalArgumentException("seed: banner ${o2.int("id")} has no image")),
                        redirectUrl = o2.str("redirect_url")
                    )
                )
            }
        }
        o.arrOrEmpty("days").forEachIndexed { i, it ->
            val d = it.obj("$where days[$i]")
            event.days.add(EventDay(d.int("id"), d.str("only_date")))
        }
        return event
    }

    private fun readUser(o: JsonObject): User {
        val id = o.str("user_identity_token")
        val eventIds = o.arrOrEmpty("event_ids").map { it.asInt }
        eventIds.forEach { require(events.containsKey(it)) { "seed: user $id joined unknown event $it" } }
        val tagIds = o.arrOrEmpty("user_tags").map { it.asInt }
        tagIds.forEach { require(profileTags.containsKey(it)) { "seed: user $id has unknown tag $it" } }
        return User(
            id = id,
            externalUuid = o.strOrNull("user_external_uuid"),
            email = o.str("email"),
            password = o.str("password"),
            firstName = o.str("first_name"),
            lastName = o.str("last_name"),
            qrcode = o.strOrNull("qrcode") ?: "QR-${id.uppercase()}",
            profile = User.PROFILE_FIELDS.associateWithTo(LinkedHashMap()) { o.strOrNull(it) },
            showContactDetails = o.boolOrNull("show_contact_details") ?: false,
            picture = o.objOrNull("picture")?.let { attachment(it) },
            checkedIn = o.boolOrNull("user_checked_in"),
            tagIds = tagIds.toMutableList(),
            gdprAccepted = o.boolOrNull("gdpr_accepted") ?: true,
            eventIds = eventIds.toMutableList(),
            firebaseTokens = LinkedHashSet()
        )
    }

    /** Reads an attachment (AttachmentResponse fields) and keeps it by id, so later writes can name it. */
    private fun attachment(o: JsonObject): Attachment {
        val meta = o.objOrNull("meta") ?: JsonObject()
        val a = Attachment(
            id = o.int("id"),
            fileUrl = o.str("file_url"),
            fileName = o.strOrNull("file_name"),
            thumbnail200Url = o.strOrNull("file_thumbnail_200_url"),
            thumbnail750Url = o.strOrNull("file_thumbnail_750_url"),
            contentType = meta.strOrNull("content_type") ?: "image/png",
            height = meta.intOr("height", 0),
            width = meta.intOr("width", 0),
            size = meta.doubleOr("size", 0.0)
        )
        attachments[a.id] = a
        return a
    }

    // endregion

    companion object {
        const val FAR_FUTURE = "2099-01-01T00:00:00.000Z"
        private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
        fun isoFormat(instant: Instant): String = ISO.format(instant)
    }
}

// region JSON reading helpers for the seed (a missing required value names its place)

private fun JsonElement.obj(where: String): JsonObject {
    require(isJsonObject) { "seed: $where must be an object" }
    return asJsonObject
}

private fun JsonObject.present(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }

private fun JsonObject.str(name: String): String =
    present(name)?.asString ?: throw IllegalArgumentException("seed: $name is missing in $this")

private fun JsonObject.strOrNull(name: String): String? = present(name)?.asString

private fun JsonObject.int(name: String): Int =
    present(name)?.asInt ?: throw IllegalArgumentException("seed: $name is missing in $this")

private fun JsonObject.intOr(name: String, default: Int): Int = present(name)?.asInt ?: default

private fun JsonObject.longOrNull(name: String): Long? = present(name)?.asLong

private fun JsonObject.double(name: String): Double =
    present(name)?.asDouble ?: throw IllegalArgumentException("seed: $name is missing in $this")

private fun JsonObject.doubleOr(name: String, default: Double): Double = present(name)?.asDouble ?: default

private fun JsonObject.boolOrNull(name: String): Boolean? = present(name)?.asBoolean

private fun JsonObject.objOrNull(name: String): JsonObject? = present(name)?.takeIf { it.isJsonObject }?.asJsonObject

private fun JsonObject.arrOrEmpty(name: String): List<JsonElement> =
    present(name)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()

// endregion
