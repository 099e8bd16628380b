/*
 * Serializable venue record whose only mutable field, distanceInKilometers, starts null. Because
 * it is a constructor property, changing it also changes equals and hashCode.
 */
package com.quaderel.domain.venues.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

data class VenueDomainModel(
    val id: Int,
    val venuesCategoryId: Int,
    val name: String,
    val websiteUrl: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val description: String,
    val headerImage: AttachmentDomainModel?,
    val category: VenuesCategoryDomainModel,
    var distanceInKilometers: Double? = null
) : Serializable
