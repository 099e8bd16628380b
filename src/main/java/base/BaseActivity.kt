package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Common parent of the app's activities. The toolbar's up arrow goes through [navigateUp], which an
 * activity with a navigation graph overrides to pop its back stack; by default up leaves the screen
 * the way the back button does.
 */
open class BaseActivity : AppCompatActivity() {

    open fun navigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onSupportNavigateUp(): Boolean = navigateUp()
}
