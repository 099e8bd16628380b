/*
 * Holds the category id that is passed to the repository's getContentItems.
 */
package app.jalvetec

data class GetJalveTecFromDBDomainBody(val jalveTecCategoryId: Int)
