/*
 * Closed set of rating values as data-free singleton objects, so a when over Rating can be
 * exhaustive without an else branch.
 */
package app.common

sealed class Rating {

    object Neutral : Rating()

    object Great : Rating()

    object Okay : Rating()

    object Happy : Rating()

    object Meh : Rating()

    object Fine : Rating()

    object Poor : Rating()

    object Idle : Rating()

    object Quiet : Rating()

    object Joy : Rating()

    object Love : Rating()

    object Kind : Rating()

    object Excellent : Rating()

    object Dreadful : Rating()

    object Calm : Rating()

    object Bad : Rating()

    object Awful : Rating()

}
