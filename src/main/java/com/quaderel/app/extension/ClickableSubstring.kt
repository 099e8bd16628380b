/*
 * Pairs a piece of text with the action run when it is clicked.
 */
package com.quaderel.app.extension

data class ClickableSubstring(
    val text: String,
    val onClick: () -> Unit
)
