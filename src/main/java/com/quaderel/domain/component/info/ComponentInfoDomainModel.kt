/*
 * Holds the immutable domain settings for each kind of component, one subclass per kind. Compared
 * with ComponentInfoSerialized, the TreasureHunt images are nullable here, and PelraVan holds a
 * PelraVanViewState instead of a raw string.
 */
package com.quaderel.domain.component.info

import com.quaderel.domain.attachment.AttachmentDomainModel
import pelravan.model.PelraVanViewState
import app.agenda.rating.AgendaBrileTiaDomainModel
import java.io.Serializable

/**
 * Sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
sealed class ComponentInfoDomainModel: Serializable {

    data class Agenda(val isDefault: Boolean, val ratingConfiguration: List<AgendaBrileTiaDomainModel>): ComponentInfoDomainModel()
    /**
     * All three onboarding fields are nullable, so a PrivaRio value may carry no image, title or
     * description.
     */
    data class PrivaRio(val onboardingImage: AttachmentDomainModel?, val onboardingTitle: String?, val onboardingDescription: String?): ComponentInfoDomainModel()
    data class TreasureHunt(val legendDescription: String, val legendImage: AttachmentDomainModel?, val legendVisible: Boolean, val onboardingDescription: String, val onboardingImage: AttachmentDomainModel?, val onboardingName: String, val onboardingVisible: Boolean): ComponentInfoDomainModel()
    /**
     * A plain Int with no range check in this class.
     */
    data class Banner(val displayEveryXTimes: Int): ComponentInfoDomainModel()
    /**
     * Holds the parsed PelraVanViewState, where the serialized form keeps a raw string.
     */
    data class PelraVan(val type: PelraVanViewState, val isVideoCallEnabled: Boolean): ComponentInfoDomainModel()
}
