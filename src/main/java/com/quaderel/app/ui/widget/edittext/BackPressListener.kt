package com.quaderel.app.ui.widget.edittext

/**
 * Told when the back key closes the keyboard of an EditTextOnBackEvent.
 */
fun interface BackPressListener {
    fun onBackPressed()
}
