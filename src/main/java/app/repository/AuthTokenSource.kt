package app.repository

import app.domain.usecase.UseCaseParams
import fn.p_2

/**
 * Supplies the auth token; callers pass UseCaseParams.Empty since nothing is needed.
 */
interface AuthTokenSource {
    fun getAuthToken(params: UseCaseParams.Empty): p_2<String>
}
