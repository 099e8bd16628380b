/*
 * Yields a contact's first name in lowercase as a sort key, so ordering ignores letter case.
 */
package com.quaderel.data.mapper

import app.bravano.ContactItem

/**
 * Used when sorting [ContactItem].
 * */
object ContactFirstNameKey : (ContactItem) -> Comparable<*>? {

    override fun invoke(it: ContactItem): Comparable<String> {
        return it.firstName.toLowerCase()
    }
}
