package eventdata

import com.quaderel.domain.user.UserDomainModel

/**
 * One page of a people search (attendees of an event or a component, or friends), in the order the
 * server ranked them; the id of the last one is the cursor of the next page.
 */
data class SearchResponse(
    val results: List<UserDomainModel>
)
