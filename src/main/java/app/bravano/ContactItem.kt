/*
 * Wraps either a person or a user as one contact entry with a shared first name, where lastName
 * actually receives the wrapped object's department, or an empty string when it is null.
 */
package app.bravano

import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.UserDomainModel

sealed class ContactItem(
    val firstName: String,
    val lastName: String
) {
    data class Person(
        val person: IPerson
    ) : ContactItem(
        person.firstName,
        person.department.orEmpty()
    )

    data class User(
        val user: UserDomainModel
    ) : ContactItem(
        user.firstName,
        user.department.orEmpty()
    )
}
