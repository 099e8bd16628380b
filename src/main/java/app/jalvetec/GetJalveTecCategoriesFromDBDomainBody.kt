package app.jalvetec

/**
 * Argument for loading categories belonging to one jalvetec component.
 */
data class GetJalveTecCategoriesFromDBDomainBody(val jalveTecComponentId: Int)
