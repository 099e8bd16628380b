/*
 * Mutable pairing of one photo with one user record.
 */
package app.privario

import app.tags.model.UserRecord

data class PrivaRioPhotoWithUserDB(
    var photo: PrivaRioPhotoDB,
    var user: UserRecord,
)
