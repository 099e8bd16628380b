package user

import app.tags.model.UserTag

/**
 * A titled group of an event's user tags, as RestApi.loadEventUserTags returns them.
 */
data class UserTagGroup(val title: String, val tags: List<UserTag>)
