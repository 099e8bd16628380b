/*
 * Immutable audiovisual item whose link and attachment are each optional, so either, both or
 * neither may be set.
 */
package audiovisual.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType

data class AudioVisualDomainModel(
    val id: Int,
    val title: String,
    val type: AudioVisualType,
    val linkUrl: String?,
    val attachment: AttachmentDomainModel?,
)
