package app.navigation.directions

import pl.icevents.events.R

/**
 * The attribute sets the custom views read, as declared in res/values/attrs.xml.
 */
object StyleableAttrs {
    val PersonView: IntArray = R.styleable.PersonView
    val AvatarView: IntArray = R.styleable.AvatarView
    val ColoredShadowButton: IntArray = R.styleable.ColoredShadowButton
    val EmptyStatePlaceholder: IntArray = R.styleable.EmptyStatePlaceholder
}
