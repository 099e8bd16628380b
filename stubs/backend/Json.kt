/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the JSON the server answers with, built from the state. Each function writes one model of api.md §1.5 with
 * every field the model declares; nullable fields are written as null rather than left out.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

fun jsonArray(items: Iterable<JsonElement>): JsonArray = JsonArray().apply { items.forEach { add(it) } }

fun jsonObject(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((name, value) in pairs) {
        when (value) {
            null -> add(name, JsonNull.INSTANCE)
            is JsonElement -> add(name, value)
            is String -> addProperty(name, value)
            is Number -> addProperty(name, value)
            is Boolean -> addProperty(name, value)
            else -> throw IllegalArgumentException("no JSON form for ${value::class.java}")
        }
    }
}

/** IsSuccessResponse. */
fun successJson(success: Boolean = true): JsonObject = jsonObject("success" to success)

/** AttachmentResponse, with its AttachmentMetaResponse. */
fun attachmentJson(a: Attachment): JsonObject = jsonObject(
    "id" to a.id,
    "file_url" to a.fileUrl,
    "file_name" to a.fileName,
    "file_thumbnail_200_url" to a.thumbnail200Url,
    "file_thumbnail_750_url" to a.thumbnail750Url,
    "meta" to jsonObject(
        "content_type" to a.contentType,
        "height" to a.height,
        "width" to a.width,
        "size" to a.size
    )
)

/** EventResponse. access_code_on tells whether the event's content needs a code; the code itself is not sent. */
fun eventJson(e: Event): JsonObject = jsonObject(
    "id" to e.id,
    "title" to e.title,
    "description" to e.description,
    "place_address" to e.placeAddress,
    "access_mode_type" to e.accessModeType,
    "access_code_on" to (e.accessCode != null),
    "start_date" to e.startDate,
    "end_date" to e.endDate,
    "updated_at" to e.updatedAt,
    "logo" to e.logo?.let(::attachmentJson),
    "entrance_with_tickets" to e.entranceWithTickets,
    "has_user_tags" to e.hasUserTags,
    "banner" to e.banner?.let(::attachmentJson),
    "lat" to e.lat,
    "lon" to e.lon,
    "qrcode" to e.qrcode,
    "timezone" to e.timezone,
    *Event.LINK_FIELDS.map { it to e.links[it] }.toTypedArray(),
    *Event.COLOR_FIELDS.map { it to e.colors.getValue(it) }.toTypedArray()
)

/** EventListResponse and SearchEventsResponse: a page of events and its DashboardMetaResponse. */
fun eventPageJson(page: List<Event>, allItems: Int, currentPage: Int, limit: Int): JsonObject = jsonObject(
    "events" to jsonArray(page.map(::eventJson)),
    "meta" to jsonObject("all_item" to allItems, "current_page" to currentPage, "limit" to limit)
)

/** RestComponent with its RestComponentIcon. */
fun componentJson(c: Component): JsonObject = jsonObject(
    "id" to c.id,
    "event_id" to c.eventId,
    "label" to c.label,
    "component_name" to c.componentName,
    "additional_info" to c.additionalInfo.deepCopy(),
    "order" to c.order,
    "default_component" to c.defaultComponent,
    "visible_in_app" to c.visibleInApp,
    "uuid" to c.uuid,
    "icon" to jsonObject("uuid" to c.iconUuid, "url" to c.iconUrl)
)

/** AgendaSessionDayResponse. */
fun dayJson(d: EventDay): JsonObject = jsonObject("id" to d.id, "only_date" to d.onlyDate)

/** ProfileTagResponse. */
fun profileTagJson(t: ProfileTag): JsonObject =
    jsonObject("id" to t.id, "hex" to t.hex, "value" to t.value, "event_id" to t.eventId)

/** LoginResponse, RegisterResponse and TokenResponse (one shape). */
fun tokenJson(state: BackendState, s: Session): JsonObject = jsonObject(
    "token" to s.token,
    "refresh_token" to s.token,
    "expiration_date" to state.expirationDate(s)
)

/** UserResponse; isFriend tells whether the user asking is this user's friend (never so for oneself). */
fun userJson(state: BackendState, u: User, isFriend: Boolean = false): JsonObject = jsonObject(
    "user_identity_token" to u.id,
    "user_external_uuid" to u.externalUuid,
    "email" to u.email,
    "first_name" to u.firstName,
    "last_name" to u.lastName,
    "qrcode" to u.qrcode,
    *User.PROFILE_FIELDS.map { it to u.profile[it] }.toTypedArray(),
    "show_contact_details" to u.showContactDetails,
    "picture" to u.picture?.let(::attachmentJson),
    "is_friend" to isFriend,
    "user_checked_in" to u.checkedIn,
    "user_tags" to jsonArray(u.tagIds.mapNotNull { state.profileTags[it] }.map(::profileTagJson))
)
