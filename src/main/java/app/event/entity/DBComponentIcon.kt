/*
 * Icon of a component: a numeric uuid and a url.
 */
package app.event.entity

data class DBComponentIcon(
    val uuid : Int,
    val url : String
)
