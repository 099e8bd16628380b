/*
 * Holds the JSON forms of component settings, one subclass per domain subclass. Each field is a
 * mutable var mapped to a snake_case key through Gson's SerializedName, imported under the alias
 * JsonFieldName.
 */
package com.quaderel.domain.component.info

import com.google.gson.annotations.SerializedName as JsonFieldName
import componentinfo.AgendaBrileTiaComponentInfo
import componentinfo.AttachmentSerialized
import java.io.Serializable

/**
 * Sealed and Serializable, with the same five subclass names as ComponentInfoDomainModel.
 */
sealed class ComponentInfoSerialized : Serializable {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
     * class, which yields false and an empty list.
     */
    data class Agenda(
        @JsonFieldName("default_agenda")
        var isDefault: Boolean = false,
        @JsonFieldName("ratings_session")
        var ratingConfiguration: List<AgendaBrileTiaComponentInfo> = emptyList()
    ) : ComponentInfoSerialized()

    /**
     * All three fields default to null and are nullable, as in the domain PrivaRio.
     */
    data class PrivaRio(
        @JsonFieldName("logo_image")
        var onboardingImage: AttachmentSerialized? = null,
        @JsonFieldName("title")
        var onboardingTitle: String? = null,
        @JsonFieldName("description")
        var onboardingDescription: String? = null
    ) : ComponentInfoSerialized()

    /**
     * The text and image parameters have no defaults, so every constructor call must pass them.
     * Only the two visibility flags fall back to false, and both images are non-null here.
     */
    data class TreasureHunt(
        @JsonFieldName("legend_description")
        var legendDescription: String,
        @JsonFieldName("legend_image")
        var legendImage: AttachmentSerialized,
        @JsonFieldName("legend_show")
        var legendVisible: Boolean = false,
        @JsonFieldName("onboarding_description")
        var onboardingDescription: String,
        @JsonFieldName("onboarding_image")
        var onboardingImage: AttachmentSerialized,
        @JsonFieldName("onboarding_name")
        var onboardingName: String,
        @JsonFieldName("onboarding_show")
        var onboardingVisible: Boolean = false
    ) : ComponentInfoSerialized()

    /**
     * If the value is not passed, it defaults to 0.
     */
    data class Banner(
        @JsonFieldName("display_every_x_times")
        var displayEveryXTimes: Int = 0
    ) : ComponentInfoSerialized()


    /**
     * Kept as a raw string; it still has to be turned into PelraVanViewState for the
     * domain model.
     */
    data class PelraVan(
        @JsonFieldName("business_matching_type")
        var type: String,
        @JsonFieldName("is_video_call_enabled")
        var isVideoCallEnabled: Boolean = false
    ) : ComponentInfoSerialized()

}
