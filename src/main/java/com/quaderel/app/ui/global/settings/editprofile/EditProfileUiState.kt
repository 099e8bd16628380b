/*
 * Each UI update the edit-profile screen can receive is one subtype of this sealed class, so a
 * `when` over it can cover every case; objects carry no data, and data classes carry the value to
 * show.
 */
package com.quaderel.app.ui.global.settings.editprofile

import com.quaderel.domain.attachment.AttachmentDomainModel

sealed class EditProfileUiState {
    /**
     * Each field's error comes as a show and clear pair, so each field's error can be switched on
     * its own.
     */
    object ClearFirstNameError : EditProfileUiState()
    object ShowFirstNameError : EditProfileUiState()
    object ClearLastNameError : EditProfileUiState()
    object ShowLastNameError : EditProfileUiState()
    data class SetCountrySuggestions(val countries: List<String>) : EditProfileUiState()

    /**
     * The typed country is unknown; lastValidCountry is the longest known prefix (may be empty).
     */
    data class ShowCountryError(val lastValidCountry: String) : EditProfileUiState()
    data class SetCountryText(val text: String) : EditProfileUiState()
    object ClearCountryError : EditProfileUiState()
    data class ShowTagDropDown(val text: String) : EditProfileUiState()
    data class SetTagText(val tagText: String) : EditProfileUiState()
    object ProfileUpdated : EditProfileUiState()
    object DisableSaveButton : EditProfileUiState()
    object FormValid : EditProfileUiState()
    object ShowAvatarPlaceholder : EditProfileUiState()
    data class OnAvatarUploaded(val attachment: AttachmentDomainModel) : EditProfileUiState()
    object NavigateToDestination : EditProfileUiState()

    /**
     * The failure is passed as a Throwable rather than a message, so its display is left to the
     * consumer.
     */
    data class HandleError(val error: Throwable) : EditProfileUiState()
}
