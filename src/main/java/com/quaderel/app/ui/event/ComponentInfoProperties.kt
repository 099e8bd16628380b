package com.quaderel.app.ui.event

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel

/*
 * What the onboarding and prize dialogs of the PrivaRio and treasure hunt components show, read
 * from the components' additional info.
 */

/** Title of the PrivaRio onboarding dialog. */
val ComponentInfoDomainModel.PrivaRio.title: String?
    get() = onboardingTitle

/** Text of the PrivaRio onboarding dialog. */
val ComponentInfoDomainModel.PrivaRio.description: String?
    get() = onboardingDescription

/** Picture of the PrivaRio onboarding dialog. */
val ComponentInfoDomainModel.PrivaRio.image: AttachmentDomainModel?
    get() = onboardingImage

/** Name of the treasure hunt, the title of its dialogs. */
val ComponentInfoDomainModel.TreasureHunt.title: String
    get() = onboardingName

/** Text of the treasure hunt onboarding dialog. */
val ComponentInfoDomainModel.TreasureHunt.description: String
    get() = onboardingDescription

/** Picture of the treasure hunt onboarding dialog. */
val ComponentInfoDomainModel.TreasureHunt.image: AttachmentDomainModel?
    get() = onboardingImage

/** Picture of the prizes, shown in the legend (prizes) dialog. */
val ComponentInfoDomainModel.TreasureHunt.prizeImage: AttachmentDomainModel?
    get() = legendImage

/** Whether the onboarding dialog is shown on the first visit. */
val ComponentInfoDomainModel.TreasureHunt.isOnboardingVisible: Boolean
    get() = onboardingVisible

/** Whether the legend (prizes) button is shown. */
val ComponentInfoDomainModel.TreasureHunt.isLegendVisible: Boolean
    get() = legendVisible
