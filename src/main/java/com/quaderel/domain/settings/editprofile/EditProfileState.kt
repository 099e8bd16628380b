/*
 * Lists the states the edit-profile logic can emit, from idle and empty markers through country
 * list and correction results to tag validation outcomes and a finished profile update.
 */
package com.quaderel.domain.settings.editprofile

sealed class EditProfileState {

    object IdleState : EditProfileState()
    object EmptyState : EditProfileState()

    data class CountriesListState(val countriesList: Map<String, String>) : EditProfileState()
    data class CountryAutoCompletedState(val autoCorrectedString: String) : EditProfileState()
    data class CountryErrorState(val correctString: String) : EditProfileState()

    data class TagValidState(val currentText: String) : EditProfileState()
    /**
     * validTag is the input cut back to the longest leading part that equals a tag name, or empty.
     */
    data class TagInvalidState(val validTag: String) : EditProfileState()

    /**
     * The profile update was accepted by the backend and stored locally.
     */
    object ProfileUpdated : EditProfileState()
}
