package com.quaderel.app.ui.global.settings.editprofile

import com.quaderel.domain.attachment.AttachmentDomainModel

/**
 * These are the edit-profile screen states. Objects carry no data; data classes carry the value
 * that state needs.
 */
sealed class EditProfileUiState {
    object Idle : EditProfileUiState()
    object Empty : EditProfileUiState()
    object Loading : EditProfileUiState()
    object UpdateSuccess : EditProfileUiState()
    object NoCountries : EditProfileUiState()
    object Dismissed : EditProfileUiState()
    data class TagValid(val currentText: String) : EditProfileUiState()
    data class TagInvalid(val validTag: String): EditProfileUiState()
    object AvatarCleared : EditProfileUiState()
    object AvatarRemoved : EditProfileUiState()
    object Submitted : EditProfileUiState()

    /**
     * Keeps the whole throwable so the observer can choose how to report the failure.
     */
    data class UpdateError(val throwable: Throwable): EditProfileUiState()
    data class CountriesList(val countriesList: List<String>) : EditProfileUiState()
    data class CountryInvalid(val correctCountry: String) : EditProfileUiState()
    data class CountryAutoCompleted(val autoCompletedCountry: String) : EditProfileUiState()
    data class AvatarUploaded(val attachment: AttachmentDomainModel) : EditProfileUiState()
}
