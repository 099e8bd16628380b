package componentinfo

import pelravan.model.PelraVanViewState
import com.google.gson.Gson
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoSerialized
import com.quaderel.domain.component.model.ComponentDomainModel
import app.agenda.rating.AgendaBrileTiaAnswerDomainModel
import app.agenda.rating.AgendaBrileTiaDomainModel
import app.agenda.rating.AgendaBrileTiaType

/**
 * Holds no state; each parseAdditionalInfo branch builds its own Gson instance.
 */
object ComponentInfoMapper {

    /**
     * Works only for "AgendaComponent". Any other recognised name parses into another subtype and
     * the cast throws ClassCastException, e.g. "BannerComponent" yields Banner.
     */
    fun toAgendaInfo(component: ComponentDomainModel): ComponentInfoDomainModel.Agenda =
        parseAdditionalInfo(component) as ComponentInfoDomainModel.Agenda

    private fun parseAdditionalInfo(component: ComponentDomainModel): ComponentInfoDomainModel {
        // The component name is the only discriminator. An exact, case-sensitive match is needed,
        // and any other name throws IllegalStateException before the JSON is read.
        val serialized = when (component.componentName) {
            "PelraVanComponent" -> Gson().fromJson(
                component.additionalInfoJson,
                ComponentInfoSerialized.PelraVan::class.java
            )
            "TreasureHuntComponent" -> Gson().fromJson(
                component.additionalInfoJson,
                ComponentInfoSerialized.TreasureHunt::class.java
            )
            "AgendaComponent" -> Gson().fromJson(
                component.additionalInfoJson,
                ComponentInfoSerialized.Agenda::class.java
            )
            "PrivaRioComponent" -> Gson().fromJson(
                component.additionalInfoJson,
                ComponentInfoSerialized.PrivaRio::class.java
            )
            "BannerComponent" -> Gson().fromJson(
                component.additionalInfoJson,
                ComponentInfoSerialized.Banner::class.java
            )
            else -> error("Can't parse additional info for this component.")
        }

        return toDomainModel(serialized)
    }

    /**
     * The same cast rule applies here and in the methods below: a known but different component
     * name fails at the cast.
     */
    fun toBannerInfo(component: ComponentDomainModel): ComponentInfoDomainModel.Banner =
        parseAdditionalInfo(component) as ComponentInfoDomainModel.Banner

    fun toPelraVanInfo(component: ComponentDomainModel): ComponentInfoDomainModel.PelraVan =
        parseAdditionalInfo(component) as ComponentInfoDomainModel.PelraVan

    /** [toPelraVanInfo] as an extension of the component. */
    fun ComponentDomainModel.mapToPelraVanInfo(): ComponentInfoDomainModel.PelraVan = toPelraVanInfo(this)

    fun toPrivaRioInfo(component: ComponentDomainModel): ComponentInfoDomainModel.PrivaRio =
        parseAdditionalInfo(component) as ComponentInfoDomainModel.PrivaRio

    fun toTreasureHuntInfo(component: ComponentDomainModel): ComponentInfoDomainModel.TreasureHunt =
        parseAdditionalInfo(component) as ComponentInfoDomainModel.TreasureHunt

    /**
     * Maps each serialized subtype to the domain subtype of the same name. There is no else
     * branch, so a new serialized subtype needs its own case here.
     */
    private fun toDomainModel(component: ComponentInfoSerialized): ComponentInfoDomainModel {
        return when (component) {
            is ComponentInfoSerialized.Agenda -> {
                // The rating list is converted eagerly, so one unknown rating type fails the whole
                // agenda info.
                ComponentInfoDomainModel.Agenda(
                    isDefault = component.isDefault,
                    ratingConfiguration = toRatingComponents(component.ratingConfiguration)
                )
            }
            is ComponentInfoSerialized.PrivaRio -> {
                // A null image stays null through toAttachment.
                ComponentInfoDomainModel.PrivaRio(
                    onboardingImage = toAttachment(component.onboardingImage),
                    onboardingTitle = component.onboardingTitle,
                    onboardingDescription = component.onboardingDescription,
                )
            }
            is ComponentInfoSerialized.TreasureHunt -> {
                // Either image may be null independently. The text and visibility flags are copied
                // unchanged.
                ComponentInfoDomainModel.TreasureHunt(
                    legendDescription = component.legendDescription,
                    legendImage = toAttachment(component.legendImage),
                    legendVisible = component.legendVisible,
                    onboardingDescription = component.onboardingDescription,
                    onboardingImage = toAttachment(component.onboardingImage),
                    onboardingName = component.onboardingName,
                    onboardingVisible = component.onboardingVisible,
                )
            }
            is ComponentInfoSerialized.Banner -> {
                ComponentInfoDomainModel.Banner(
                    displayEveryXTimes = component.displayEveryXTimes
                )
            }
            is ComponentInfoSerialized.PelraVan -> {
                ComponentInfoDomainModel.PelraVan(
                    type = toPelraVanType(component.type),
                    isVideoCallEnabled = component.isVideoCallEnabled
                )
            }
        }
    }

    /**
     * Only "semi", "free" and "strict" are accepted, as an exact match. For example, "free" gives
     * LoadingState, while "Free" throws IllegalStateException.
     */
    private fun toPelraVanType(type: String): PelraVanViewState {
        return when (type) {
            "semi" -> PelraVanViewState.EmptyState
            "free" -> PelraVanViewState.LoadingState
            "strict" -> PelraVanViewState.ErrorState
            else -> error("Unknown business matching component type.")
        }
    }

    fun toAttachment(attachment: AttachmentSerialized?): AttachmentDomainModel? {
        return attachment?.toDomainModel()
    }

    /**
     * For example, "closed" becomes SingleChoice. An empty string, which is the default for the
     * serialized type field, throws IllegalStateException.
     */
    fun toRatingType(ratingType: String): AgendaBrileTiaType {
        return when (ratingType) {
            "closed" -> AgendaBrileTiaType.SingleChoice
            "open" -> AgendaBrileTiaType.MultipleChoice
            "stars" -> AgendaBrileTiaType.OpenQuestion
            else -> error("Unknown agenda session rating type.")
        }
    }

    /**
     * Null and empty stay distinct: null stays null, an empty list stays empty, and otherwise each
     * answer is copied field by field in the same order.
     */
    fun toRatingAnswers(
        answers: List<AgendaBrileTiaAnswerComponentInfo>?
    ): List<AgendaBrileTiaAnswerDomainModel>? {
        return answers?.map { answer ->
            AgendaBrileTiaAnswerDomainModel(
                id = answer.id,
                agendaBrileTiaId = answer.agendaBrileTiaId,
                text = answer.text,
                order = answer.order
            )
        }
    }

    private fun toRatingComponents(
        ratings: List<AgendaBrileTiaComponentInfo>
    ): List<AgendaBrileTiaDomainModel> {
        // Produces one domain rating per configured rating, in input order. The response is null
        // because the configuration carries no reply.
        return ratings.map { rating ->
            AgendaBrileTiaDomainModel(
                id = rating.id,
                componentId = rating.componentId,
                type = toRatingType(rating.type),
                order = rating.order,
                title = rating.title,
                answers = toRatingAnswers(rating.answers),
                response = null
            )
        }
    }
}
