package events

import androidx.lifecycle.LiveData
import com.quaderel.domain.event.model.EventDomainModel

/**
 * Paginated data list to display.
 */
data class PaginatedEventList(
    val livePagedLists: LiveData<androidx.paging.PagedList<EventDomainModel>>, // Event item content list
    val title: String, // Group title
    val eventListId: Int? = null,
    val userCoordinates: Pair<Double, Double>? = null,
)
