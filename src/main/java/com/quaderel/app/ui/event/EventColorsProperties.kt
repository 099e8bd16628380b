package com.quaderel.app.ui.event

import com.quaderel.domain.event.model.EventColorsDomainModel

/*
 * The event colors under the roles the event screens paint with (hex strings such as "#1E88E5").
 */

/** Accent color: buttons, pickers, selected items. */
val EventColorsDomainModel.primaryColor: String
    get() = mainColor

/** Background of the event's dialogs. */
val EventColorsDomainModel.backgroundColor: String
    get() = mainColor

/** Text drawn on the main color. */
val EventColorsDomainModel.textColor: String
    get() = mainTextColor
