/*
 * Adds the stored refresh token as a "Token" header to OkHttp requests, and first refreshes tokens
 * when ExpirationChecker reports expiry. The shared TokenServiceHolder coordinates threads: its
 * refreshing flag lets one thread call the token service synchronously, and its tokenReady
 * condition holds the other threads until that call ends. New tokens are written to
 * SessionPreferences before the waiting threads are released.
 */
package app.auth.network

import app.datetime.ExpirationChecker
import com.quaderel.data.rest.model.auth.TokenResponse
import com.quaderel.domain.exceptions.RestApiException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import repository.SessionPreferences

class TokenInterceptor(private val _tokenServiceHolder: TokenServiceHolder,
                       private val _authorizationRepository: SessionPreferences) : Interceptor {

    // Only one caller refreshes the token; the others wait until it is done.
    private fun refreshToken(): Unit {
        // Only the thread that flips the flag from false to true refreshes; closing tokenReady
        // right after makes the other callers block until open().
        if (this._tokenServiceHolder.refreshing.compareAndSet(false, true)) {
            this._tokenServiceHolder.tokenReady.close()
            try {
                val response = _tokenServiceHolder.tokenService.refreshTokens(_authorizationRepository.getToken()).execute()

                if (response.isSuccessful) {
                    val body: TokenResponse? = response.body()
                    if (body != null) {
                        _authorizationRepository.saveRefreshToken(body.refreshToken)
                        _authorizationRepository.setToken(body.token)
                        _authorizationRepository.isKeyStored(body.expirationDate)
                    }
                }
                // A non-successful response or a null body also reaches this point, so waiters are
                // released with nothing stored.
                _tokenServiceHolder.tokenReady.open()
                _tokenServiceHolder.refreshing.set(false)
            } catch (error: Throwable) {
                // An empty restErrors list is treated as some other request error.
                if (error is RestApiException.RequestException && error.restErrors.firstOrNull()?.code == "invalid_refresh_token") {
                    _authorizationRepository.signOutOnInvalidRefreshToken()
                }
                // Waiters are released and the flag is reset before rethrowing, so a failed
                // refresh leaves no thread blocked.
                _tokenServiceHolder.tokenReady.open()
                _tokenServiceHolder.refreshing.set(false)
                throw error
            }
        } else {
            // Waits at most 10000 ms. If the refresh finished and the token still counts as
            // expired, this thread tries again itself; a timeout becomes
            // ServerUnavailableException.
            if (_tokenServiceHolder.tokenReady.block(10000)) {
                if (ExpirationChecker.isExpired(_authorizationRepository.language)) {
                    refreshToken()
                }
            } else throw RestApiException.ServerUnavailableException
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val builder: Request.Builder

        // An empty refresh token sends the request on unchanged, with no Token header.
        return if (_authorizationRepository.refreshToken.isEmpty()) {
            chain.proceed(request)
        } else {
            // A request whose URL contains /api/v1/tokens never starts a refresh here, even when
            // expired.
            if (ExpirationChecker.isExpired(_authorizationRepository.language) && !request.url.toString().contains("/api/v1/tokens")) {
                refreshToken()
            }
            builder = request.newBuilder()
            builder.header("Token", _authorizationRepository.refreshToken)
            chain.proceed(builder.build())
        }
    }

}
