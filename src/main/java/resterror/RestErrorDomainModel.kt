/*
 * Holds an error code and message, both non-null strings, compared by value.
 */
package resterror

data class RestErrorDomainModel(
    val code: String,
    val message: String
)
