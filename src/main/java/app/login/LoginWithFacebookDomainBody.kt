/*
 * Facebook access token for login, plus a gdprAccepted flag that may be null.
 */
package app.login

data class LoginWithFacebookDomainBody(
  val facebookAccessToken: String,
  val gdprAccepted: Boolean?
)
