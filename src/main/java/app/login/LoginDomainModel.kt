/*
 * Carries the token, refresh token and expiration date returned by each login call.
 */
package app.login

data class LoginDomainModel(
  val token: String,
  val refreshToken: String,
  val expirationDate: String
)
