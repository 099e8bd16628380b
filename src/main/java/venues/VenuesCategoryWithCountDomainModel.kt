/*
 * Pairs a venue category with its venue count and exposes the pair as a FilterOption.
 */
package venues

import app.event.components.FilterOption
import com.quaderel.domain.venues.model.VenuesCategoryDomainModel

/**
 * Venue category with the count of its venues.
 */
data class VenuesCategoryWithCountDomainModel(
    val category: VenuesCategoryDomainModel,
    val venuesCount: Int,
) : FilterOption {
    /**
     * All three filter fields come from the wrapped category, so the count does not affect the
     * filter's id, color or name.
     */
    override val filterId: String
        get() = category.filterId
    override val filterColor: String
        get() = category.filterColor
    override val filterName: String
        get() = category.filterName
}
