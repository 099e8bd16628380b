/*
 * Pairs a profile tag with an event in one value.
 */
package com.quaderel.domain.settings.editprofile

import com.quaderel.domain.event.model.EventDomainModel

data class ProfileTagWithEventDomainModel(
    val tag: ProfileTagDomainModel,
    val event: EventDomainModel
)
