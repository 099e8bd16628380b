package com.quaderel.app.ui.event.agenda.myschedule

import android.content.Context
import android.widget.Toast

/**
 * Shows a short message over the screen; duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
fun Context.showMessage(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}
