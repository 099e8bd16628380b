/*
 * Request for opening an inbox thread: first message text plus recipient ids.
 */
package inbox

data class CreateInboxThreadDomainBody (
    val message: String,
    val recipientsIds: List<String>
)
