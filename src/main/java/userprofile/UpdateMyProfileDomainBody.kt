/*
 * Pairs a user model with userTags, an integer list that may itself be null.
 */
package userprofile

import com.quaderel.domain.user.UserDomainModel

data class UpdateMyProfileDomainBody(
    val user: UserDomainModel,
    val userTags: List<Int>?
)
