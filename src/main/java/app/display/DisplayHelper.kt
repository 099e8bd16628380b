package app.display

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.WindowManager

/**
 * Finds the display a context shows its windows on: the context's own display where it has one
 * (API 30+), otherwise the window manager's default display.
 */
object DisplayHelper {

    fun getDisplay(context: Context): Display {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            try {
                context.display?.let { return it }
            } catch (notAVisualContext: UnsupportedOperationException) {
                // An application or service context has no display of its own.
            }
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            return displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        }
        @Suppress("DEPRECATION")
        return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }
}
