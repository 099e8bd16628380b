/*
 * A closed set of sign-in types, each carrying its lowercase text in name.
 */
package analytics

sealed class AuthorizationType(val name: String) {

    object Email : AuthorizationType("email")
    object Facebook : AuthorizationType("facebook")
    object LinkedIn : AuthorizationType("linked_in")

}
