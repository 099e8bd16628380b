/*
 * Retrofit interface that trades a LinkedIn authorization code for an access token: fixed grant
 * and client parameters sit in the path, the code is appended as a query parameter, and the
 * content type defaults to form-encoded.
 */
package app.rest.api

import com.quaderel.data.rest.model.authorization.LinkedInAccessTokenResponse
import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LinkedInAuthApi {
    @POST("accessToken?grant_type=authorization_code&client_id=YOUR_CLIENT_ID&redirect_uri=https://app.example/linkedin_callback&client_secret=YOUR_CLIENT_SECRET")
    fun getLinkedInAccessToken(
        @Query("code") authorizationToken: String,
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded"
    ): Single<LinkedInAccessTokenResponse>
}
