/*
 * Update request; a null lastUpdateTimestamp is passed along as is.
 */
package app.friends4

data class UpdateMyFriendsDomainBody(val lastUpdateTimestamp: Long?)
