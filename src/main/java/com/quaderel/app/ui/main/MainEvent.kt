/*
 * Events the main screen reacts to, sealed so a when can cover every case. Objects are plain
 * signals. Data classes carry the event id, user or event model that each case needs.
 */
package com.quaderel.app.ui.main

import androidx.navigation.ActivityNavigator
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.UserDomainModel

sealed class MainEvent {
    object Retry : MainEvent()
    object Refresh : MainEvent()

    object Back : MainEvent()
    object Welcome : MainEvent()
    object Splash : MainEvent()
    object Dismiss : MainEvent()
    object Logout : MainEvent()
    object Close : MainEvent()
    data class EventPrepared(val eventId: Int) : MainEvent()
    data class MyProfileLoaded(val user: UserDomainModel) : MainEvent()

    /**
     * The navigator extras and transition key are nullable, so a join can start without either.
     */
    data class StartJoinActivity(
        val event: EventDomainModel,
        val activityNavigatorExtras: ActivityNavigator.Extras?,
        val transitionKey: String?
    ) : MainEvent()

    data class ShowEventTagPicker(val eventId: Int) : MainEvent()

    data class ShowBanner(val eventId: Int) : MainEvent()

    /**
     * Both access-code outcomes name the event id that the code was checked for.
     */
    data class AccessCodeValid(val eventId: Int) : MainEvent()

    data class AccessCodeInvalid(val eventId: Int) : MainEvent()

    /**
     * A sign-out was asked for while no user is stored, so there is nobody to sign out.
     */
    object NotLoggedIn : MainEvent()
}
