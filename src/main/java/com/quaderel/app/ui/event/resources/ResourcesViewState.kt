/*
 * The two result states the resources screen can show: success or error.
 */
package com.quaderel.app.ui.event.resources

sealed class ResourcesViewState {
    object ResourcesSuccess : ResourcesViewState()
    object ResourcesError : ResourcesViewState()
}
