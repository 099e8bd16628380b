/*
 * Holds required search text plus four integer fields, each of which may be null.
 */
package eventdata

data class SearchForEventsDomainBody(
    val text: String,
    val groupId: Int?,
    val typeId: Int?,
    val limit: Int?,
    val maxId: Int?
)
