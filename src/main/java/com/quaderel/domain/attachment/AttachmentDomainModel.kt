package com.quaderel.domain.attachment

import java.io.Serializable

/**
 * fileName defaults to empty, so an attachment can be built without a name.
 */
data class AttachmentDomainModel (
    val id: Int,
    val fileUrl: String,
    val fileName: String = "",
    val thumbnail200Url: String,
    val thumbnail750Url: String,
    val contentType: String,
    val height: Int,
    val width: Int,
    val size: Double
) : Serializable {

    /** The full-size file address (= [fileUrl]); banner and photo-booth screens read it as url. */
    val url: String
        get() = fileUrl
}
