/*
 * Pairs one message record with a user record, both non-null.
 */
package app.inbox.db

import app.tags.model.UserRecord

data class InboxMessageWithUserDB(
    val message: InboxMessageDB,
    val user: UserRecord
)
