package app.auth.network

import repository.SessionPreferences

/**
 * The stored token expiration date read as a property, as TokenInterceptor checks it before each
 * request.
 */
val SessionPreferences.language: String
    get() = getLanguage()

/**
 * The refresh token that TokenInterceptor sends in the Token header; empty when none is stored.
 */
val SessionPreferences.refreshToken: String
    get() = getRefreshToken()
