package com.quaderel.app.ui.event.gamification

import com.quaderel.domain.user.UserDomainModel

/**
 * One-shot UI commands sent from the gamification view model to the fragment.
 */
sealed class GamificationUIModel {
    /**
     * The scanned attendee, loaded; the timer's talk is with them.
     */
    data class NavigateToTimer(val user: UserDomainModel) : GamificationUIModel()
}
