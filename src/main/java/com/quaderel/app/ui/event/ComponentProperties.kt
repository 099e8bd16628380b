package com.quaderel.app.ui.event

import com.quaderel.domain.component.model.ComponentDomainModel

/** The component's display name, shown as the title of its screen. */
val ComponentDomainModel.name: String
    get() = label
