/*
 * Immutable banner record linking an image and redirect URL to a component, event, placement and
 * order, with an optional targetWidth.
 */
package banner

import com.quaderel.domain.attachment.AttachmentDomainModel

data class BannerDomainModel(
    val id: Int,
    val componentId: Int,
    val eventId: Int,
    val targetComponentId: Int?,
    val order: Int,
    val title: String,
    val placement: BannerPlacement,
    val image: AttachmentDomainModel,
    val redirectUrl: String,
    val targetWidth: Int? = null
)
