/*
 * Holds one agenda session file attachment; content type and size may be null.
 */
package com.quaderel.domain.agenda

import java.io.Serializable

data class AgendaSessionAttachmentDomainModel(
    val id: Int,
    val name: String,
    val fileUrl: String,
    val contentType: String?,
    val size: Double?
) : Serializable
