package com.quaderel.app.extension

/**
 * Told when the soft keyboard appears or disappears (see [addKeyboardVisibilityListener]).
 */
interface KeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(visibility: Boolean)
}
