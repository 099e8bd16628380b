/*
 * Names the animation styles a dialog can be given.
 */
package com.quaderel.app.ui.widget.dialog

enum class DialogAnimationType {
    EXPAND_CENTER,
    FADE,
    NONE
}
