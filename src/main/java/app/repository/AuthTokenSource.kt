package app.repository

import app.domain.usecase.LinkedInLoginArgument
import io.reactivex.Single as p_2

/**
 * Supplies the auth token; callers pass UseCaseParams.Empty since nothing is needed.
 */
interface AuthTokenSource {
    fun getAuthToken(params: LinkedInLoginArgument): p_2<String>
}
