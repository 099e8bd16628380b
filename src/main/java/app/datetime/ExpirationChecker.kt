package app.datetime

import org.joda.time.DateTime

/**
 * Reports an ISO timestamp as expired once it is at or before now.
 */
object ExpirationChecker {
    fun isExpired(expirationDate: String): Boolean = DateFormatter.parseTimeMillis(expirationDate) <= DateTime.now().millis
}
