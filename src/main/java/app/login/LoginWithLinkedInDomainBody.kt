/*
 * LinkedIn access token for login, plus a gdprAccepted flag that may be null.
 */
package app.login

data class LoginWithLinkedInDomainBody(
  val linkedInAccessToken: String,
  val gdprAccepted: Boolean?
)
