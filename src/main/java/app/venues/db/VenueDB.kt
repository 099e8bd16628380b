/*
 * Holds one venue row as text fields, with the coordinates stored as strings and an optional
 * header image attachment.
 */
package app.venues.db

import app.attachment.AttachmentDB as AttachmentDb

data class VenueDB(
    val id: Int,
    val venuesCategoryId: Int,
    val name: String,
    val websiteUrl: String,
    val address: String,
    val latitude: String,
    val longitude: String,
    val description: String,
    val headerImage: AttachmentDb?
)
