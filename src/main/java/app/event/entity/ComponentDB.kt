/*
 * Stored component row of an event, with display order, visibility and default flags, an icon and
 * extra info as a JSON string.
 */
package app.event.entity

data class ComponentDB (
    val id : Int,
    val eventId : Int,
    val label : String,
    val componentName : String,
    val order : Int,
    val isDefault : Boolean,
    val isVisibleInApp : Boolean,
    val uuid: String,
    val icon: DBComponentIcon,
    val additionalInfoJson: String,
)
