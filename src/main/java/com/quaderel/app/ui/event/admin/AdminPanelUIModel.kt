/*
 * Sealed root type for one-off states delivered through the view model's fragmentState.
 */
package com.quaderel.app.ui.event.admin

sealed class AdminPanelUIModel
