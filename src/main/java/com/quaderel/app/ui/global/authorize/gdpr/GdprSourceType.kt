/*
 * Parcelable union of the ways a user can reach the GDPR screen. Each case carries the data its
 * entry point supplies: registration details, a social-login token, or an email and password.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class GdprSourceType : Parcelable {

    @Parcelize
    data class Registration(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String
    ) : GdprSourceType()

    @Parcelize
    data class FacebookLogin(val facebookToken: String) : GdprSourceType()

    @Parcelize
    data class LinkedInLogin(val linkedInToken: String) : GdprSourceType()

    @Parcelize
    data class EmailLogin(
        val email: String,
        val password: String
    ) : GdprSourceType()

}
