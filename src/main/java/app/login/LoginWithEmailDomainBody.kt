/*
 * Email and password for login; gdprAccepted defaults to null so callers can omit it.
 */
package app.login

data class LoginWithEmailDomainBody(
  val email: String,
  val password: String,
  val gdprAccepted: Boolean? = null
)
