/*
 * A closed set of failures a REST call can end in, so a when over RestApiException can cover every
 * case without an else branch.
 */
package com.quaderel.domain.exceptions

import resterror.RestErrorDomainModel

sealed class RestApiException : Throwable() {

    data class NotFoundException(val restErrors: List<RestErrorDomainModel>) : RestApiException()

    data class NotAuthorizedException(val restErrors: List<RestErrorDomainModel>) : RestApiException()

    /**
     * Overrides Throwable's message, so the given text is what message returns.
     */
    data class NotAuthenticatedException(override val message: String) : RestApiException()

    /**
     * The event id is nullable, so this failure can be raised without one.
     */
    data class AccessCodeInvalid(val eventId: Int?) : RestApiException()

    data class WhiteListException(val restErrors: List<RestErrorDomainModel>) : RestApiException()

    object NoInternetException : RestApiException()

    object ServerUnavailableException : RestApiException()

    data class RequestException(val restErrors: List<RestErrorDomainModel>) : RestApiException()

}
