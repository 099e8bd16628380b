package com.quaderel.app.extension

import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity

/**
 * Takes a signed-out user to sign-in from the screen named by [viewTag] (e.g. the log-in button of
 * My profile); the tag is handed to the sign-in screen as its source. An authorized user stays
 * where they are.
 */
fun MainActivity.navigateToViewTag(viewTag: ViewTag) {
    authorize(viewTag)
}
