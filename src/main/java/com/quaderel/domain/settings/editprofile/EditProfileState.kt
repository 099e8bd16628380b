package com.quaderel.domain.settings.editprofile

/**
 * States emitted by tag validation and country lookup; TagValid and TagInvalid come from
 * TagValidationUseCase.
 */
sealed class EditProfileState {

    object IdleState : EditProfileState()
    object EmptyState : EditProfileState()

    data class CountriesList(val countriesList: MutableMap<String, String>) : EditProfileState()
    data class CountryAutoCompleted(val autoCorrectedString: String) : EditProfileState()
    data class CountryError(val correctString: String) : EditProfileState()

    data class TagValid(val currentText: String) : EditProfileState()
    data class TagInvalid(val validTag: String) : EditProfileState()
}
