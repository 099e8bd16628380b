/*
 * Thread-list request carrying an optional last thread id.
 */
package inbox

data class GetInboxThreadsDomainBody(
    val lastThreadId: Int?
)
