/*
 * Lists the outcomes the PrivaRio view model reports to its screen after paging, reporting,
 * uploading and deleting photos.
 */
package com.quaderel.app.ui.event.privario

/**
 * One-shot screen events sent through a SingleEventLiveData in PrivaRioViewModel.
 */
sealed class PrivaRioState {
    /**
     * Sent after a first-page load, not after a load-more; lastPhotoTimestamp may be null.
     */
    data class MorePhotosLoaded(val isMore: Boolean, val lastPhotoTimestamp: Long?): PrivaRioState()
    object MorePhotosLoadCompleted: PrivaRioState()
    object MorePhotosLoadFailed: PrivaRioState()
    object PhotoReported: PrivaRioState()
    object NotLoggedIn: PrivaRioState()
    object PhotoUploaded: PrivaRioState()
    data class PhotoUploadError(val throwable: Throwable): PrivaRioState()
    object PhotoDeleted: PrivaRioState()
}
