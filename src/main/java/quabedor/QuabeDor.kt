/*
 * Immutable data record tying an entry to a component and an event, with display fields plus an
 * optional target component and image; its properties are private and read only through explicit
 * getter functions.
 */
package quabedor

import app.attachment.AttachmentDB as AttachmentDb
import banner.BannerPlacement

data class QuabeDor(
    private val id: Int,
    private val componentId: Int,
    private val eventId: Int,
    private val targetComponentId: Int?,
    private val order: Int,
    private val title: String,
    private val placement: BannerPlacement,
    private val redirectUrl: String,
    private val image: AttachmentDb?
) {
    fun getComponentId() = componentId
    fun getEventId() = eventId
    fun getId() = id
    fun getTargetComponentId() = targetComponentId
    fun getOrder() = order
    fun getTitle() = title
    fun getPlacement() = placement
    fun getRedirectUrl() = redirectUrl
    fun getImage() = image
}
