/*
 * Retrofit interface that sends a refresh token as a query parameter on a PUT to obtain new
 * tokens.
 */
package app.rest.api

import com.quaderel.data.rest.model.auth.TokenResponse
import retrofit2.Call
import retrofit2.http.PUT
import retrofit2.http.Query

interface TokenApi {
    @PUT("tokens")
    fun refreshTokens(@Query("refresh_token") token: String): Call<TokenResponse>
}
