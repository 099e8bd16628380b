/*
 * Inflates the create-account block and lets a caller attach actions to its two entry points: the
 * shadow button and a phrase inside the already-have-an-account sentence. Both setters look up
 * their child views on each call, so they work only after the init block has inflated the layout.
 * Calling the button setter again replaces its earlier action.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat as ContextColors
import com.quaderel.app.extension.ClickableSubstring
import com.quaderel.app.extension.setClickableSpans
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class CreateAccountLayout(
    context: Context,
    attrs: AttributeSet
): LinearLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_create_account, this, true)
    }

    fun setCreateAccountClickListener(listener: () -> Unit) {
        findViewById<ColoredShadowButton>(ViewIds.cv_create_account).setOnClickListener {
            listener()
        }
    }

    fun setAlreadyHaveAccountClickListener(listener: () -> Unit) {
        val text = findViewById<TextView>(ViewIds.create_account_already_text_view)
        val content = context.getString(R.string.already_have_an_account)
        val textColor = ContextColors.getColor(context, R.color.APP_MAIN_COLOR)
        // Pairs the substring resource with the listener; setClickableSpans is then given the full
        // sentence, the main app color and this pair.
        val clickableSubstring = ClickableSubstring(
            context.getString(R.string.already_have_an_account_substring),
            listener
        )
        text.setClickableSpans(content, textColor, clickableSubstring)
    }
}
