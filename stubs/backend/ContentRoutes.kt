/*
 * Part of the backend stand-in (stands in for the app's REST server, https://api.sample-host.example/api/v1/):
 * the exhibitors, map, partners, venues, resources, audio-visual area. Its data is the seed's "content" section (see README.md), held by the state's area("content").
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

fun registerContentRoutes(router: Router) {
    router.get("events/{event_id}/components/{component_id}/bravano") { call ->
        val (_, component) = contentComponent(call, "ExhibitorComponent")
        val content = call.content()
        Reply.ok(jsonArray(content.exhibitorsOf(component.id).map { content.exhibitorJson(it) }))
    }
    router.get("events/{event_id}/components/{component_id}/interactive_maps") { call ->
        val (_, component) = contentComponent(call, "InteractiveMapComponent")
        val content = call.content()
        Reply.ok(jsonArray(content.ofComponent(content.interactiveMaps, component.id).map { content.interactiveMapJson(it) }))
    }
    router.get("events/{event_id}/components/{component_id}/partner/categories") { call ->
        val (_, component) = contentComponent(call, "PartnerComponent")
        val content = call.content()
        Reply.ok(jsonArray(content.ofComponent(content.partnerCategories, component.id).map { it.deepCopy() }))
    }
    router.get("events/{event_id}/components/{component_id}/venues") { call ->
        val (_, component) = contentComponent(call, "VenueComponent")
        val content = call.content()
        Reply.ok(jsonArray(content.ofComponent(content.venueCategories, component.id).map { it.deepCopy() }))
    }
    router.get("events/{event_id}/components/{component_id}/www_resources") { call ->
        val (_, component) = contentComponent(call, "WwwResourcesComponent")
        val content = call.content()
        Reply.ok(jsonArray(content.ofComponent(content.resourceCategories, component.id).map { it.deepCopy() }))
    }
    router.get("events/{event_id}/components/{component_id}/audio_visuals") { call ->
        val (_, component) = contentComponent(call, "AudioVisualComponent")
        val content = call.content()
        Reply.ok(jsonArray(content.ofComponent(content.audioVisualCategories, component.id).map { it.deepCopy() }))
    }
}

/** The area's state, made from the seed's "content" section the first time the area is used. */
fun Call.content(): ContentState = state.area("content") { ContentState(it) }

/**
 * The event and component of the path, after the event's access rules (requireEventAccess); 404 when the
 * component is not one of the event's or is not of the kind the endpoint serves.
 */
private fun contentComponent(call: Call, componentName: String): Pair<Event, Component> {
    val event = call.state.event(call.pathInt("event_id"))
    requireEventAccess(call, event)
    val componentId = call.pathInt("component_id")
    val component = event.components.firstOrNull { it.id == componentId && it.componentName == componentName }
        ?: throw ApiException(404, "component.not_found", "Event ${event.id} has no $componentName $componentId")
    return event to component
}

/**
 * The seed's "content" section. Each list holds the API's response objects (notes/api.md §1.5) as the server
 * keeps them, each naming its component in event_component_id:
 * * `exhibitors`: ExhibitorResponse objects.
 * * `interactive_maps`: InteractiveMapResponse objects; a location names the exhibitors on it with
 *   `exhibitor_ids` (ids from `exhibitors`), answered as its `bravano` list.
 * * `partner_categories`: PartnersCategoryResponse (with their partners and contact people).
 * * `venue_categories`: VenuesCategoryResponse (with venue_places).
 * * `resource_categories`: ResourcesCategoryResponse (with www_resources_items).
 * * `audio_visual_categories`: JalveTecCategoryResponse (with audio_visual_files).
 * Lists are answered in their `order`.
 */
class ContentState(seed: JsonObject) {
    val exhibitors: MutableList<JsonObject> = objects(seed, "exhibitors")
    val interactiveMaps: MutableList<JsonObject> = objects(seed, "interactive_maps")
    val partnerCategories: MutableList<JsonObject> = objects(seed, "partner_categories")
    val venueCategories: MutableList<JsonObject> = objects(seed, "venue_categories")
    val resourceCategories: MutableList<JsonObject> = objects(seed, "resource_categories")
    val audioVisualCategories: MutableList<JsonObject> = objects(seed, "audio_visual_categories")

    init {
        val all = exhibitors + interactiveMaps + partnerCategories + venueCategories + resourceCategories +
            audioVisualCategories
        all.forEach {
            require(it.has("id") && it.has("event_component_id")) { "seed: content item without id or event_component_id: $it" }
        }
        interactiveMaps.flatMap { it.list("interactive_map_locations") }.forEach { location ->
            location.ids("exhibitor_ids").forEach { id ->
                requireNotNull(exhibitor(id)) { "seed: map location ${location.get("id")} names unknown exhibitor $id" }
            }
        }
    }

    fun exhibitor(id: Int): JsonObject? = exhibitors.firstOrNull { it.get("id").asInt == id }

    fun exhibitorsOf(componentId: Int): List<JsonObject> = ofComponent(exhibitors, componentId)

    /** The items of one component, in their order. */
    fun ofComponent(items: List<JsonObject>, componentId: Int): List<JsonObject> =
        items.filter { it.get("event_component_id").asInt == componentId }
            .sortedBy { it.get("order")?.takeIf { o -> !o.isJsonNull }?.asInt ?: 0 }

    /** ExhibitorResponse: the lists the app reads as non-null are always sent. */
    fun exhibitorJson(exhibitor: JsonObject): JsonObject = exhibitor.deepCopy().apply {
        for (name in listOf("tags_bravano", "exhibitor_contact_people", "exhibitor_contact_users")) {
            if (get(name)?.isJsonArray != true) add(name, JsonArray())
        }
        if (!has("exhibitor_attachments")) add("exhibitor_attachments", JsonNull.INSTANCE)
    }

    /** InteractiveMapResponse: each location's bravano list holds the exhibitors it names. */
    fun interactiveMapJson(map: JsonObject): JsonObject = map.deepCopy().apply {
        for (location in list("interactive_map_locations")) {
            val ids = location.ids("exhibitor_ids")
            location.remove("exhibitor_ids")
            location.add("bravano", jsonArray(ids.map { exhibitorJson(exhibitor(it)!!) }))
        }
    }

    private companion object {
        fun objects(seed: JsonObject, name: String): MutableList<JsonObject> {
            val list = seed.get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: return ArrayList()
            return list.mapIndexedTo(ArrayList()) { i, it ->
                require(it.isJsonObject) { "seed: content.$name[$i] must be an object" }
                it.asJsonObject.deepCopy()
            }
        }

        fun JsonObject.list(name: String): List<JsonObject> =
            get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map(JsonElement::getAsJsonObject) ?: emptyList()

        fun JsonObject.ids(name: String): List<Int> =
            get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt } ?: emptyList()
    }
}
