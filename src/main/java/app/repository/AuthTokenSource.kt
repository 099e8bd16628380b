/*
 * Supplies an auth token string for a LinkedIn login argument.
 */
package app.repository

import app.domain.usecase.LinkedInLoginArgument
import io.reactivex.Single

interface AuthTokenSource {
    fun getAuthToken(params: LinkedInLoginArgument): Single<String>
}
