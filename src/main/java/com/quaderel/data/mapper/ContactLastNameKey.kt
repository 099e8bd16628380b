/*
 * Yields a contact's last name in lowercase as a sort key, so ordering ignores letter case.
 */
package com.quaderel.data.mapper

import app.bravano.ContactItem

/**
 * Used when sorting [ContactItem].
 * */
object ContactLastNameKey : (ContactItem) -> Comparable<*>? {

    override fun invoke(it: ContactItem): Comparable<String> {
        return it.lastName.toLowerCase()
    }
}
