package interactive.map

import com.quaderel.domain.attachment.AttachmentDomainModel

/**
 * Image may be null; each location carries its own shape and bravano.
 */
data class InteractiveMapDomainModel(
    val id: Int,
    val componentId: Int,
    val name: String,
    val order: Int,
    val image: AttachmentDomainModel?,
    val locations: List<InteractiveMapLocationDomainModel>
)
