/*
 * Fetches a LinkedIn access token by passing the login argument's userCode to the auth API and
 * emitting only the response's accessToken field.
 */
package com.quaderel.data.rest

import app.repository.AuthTokenSource
import io.reactivex.Single
import app.domain.usecase.LinkedInLoginArgument as LinkedInAccessTokenDomainBody
import app.rest.api.LinkedInAuthApi

class LinkedInAccessTokenRepository(private val _linkedInService: LinkedInAuthApi) :
    AuthTokenSource {

    override fun getAuthToken(domainBody: LinkedInAccessTokenDomainBody): Single<String> =
        _linkedInService.getLinkedInAccessToken(domainBody.userCode)
            .map { responseModel -> responseModel.accessToken }
}
