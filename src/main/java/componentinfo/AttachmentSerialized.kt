package componentinfo

import com.google.gson.annotations.SerializedName
import com.quaderel.domain.attachment.AttachmentDomainModel

/**
 * An image inside a component's additional info JSON (an onboarding or legend image), in the same
 * shape as the API's attachments: the file, its thumbnails and its meta data.
 */
data class AttachmentSerialized(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("file_url") var fileUrl: String = "",
    @SerializedName("file_name") var fileName: String? = null,
    @SerializedName("file_thumbnail_200_url") var thumbnail200Url: String? = null,
    @SerializedName("file_thumbnail_750_url") var thumbnail750Url: String? = null,
    @SerializedName("meta") var meta: AttachmentMetaSerialized? = null
) {
    /** Missing thumbnails fall back to the file itself. */
    fun toDomainModel(): AttachmentDomainModel = AttachmentDomainModel(
        id = id,
        fileUrl = fileUrl,
        fileName = fileName ?: "",
        thumbnail200Url = thumbnail200Url ?: fileUrl,
        thumbnail750Url = thumbnail750Url ?: fileUrl,
        contentType = meta?.contentType ?: "",
        height = meta?.height ?: 0,
        width = meta?.width ?: 0,
        size = meta?.size ?: 0.0
    )
}

/**
 * The meta data of an [AttachmentSerialized]: its content type, pixel size and file size.
 */
data class AttachmentMetaSerialized(
    @SerializedName("content_type") var contentType: String = "",
    @SerializedName("height") var height: Int = 0,
    @SerializedName("width") var width: Int = 0,
    @SerializedName("size") var size: Double = 0.0
)
