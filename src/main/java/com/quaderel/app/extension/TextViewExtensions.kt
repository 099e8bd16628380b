package com.quaderel.app.extension

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import pl.icevents.events.R

/**
 * Set clickable spans with substrings which have custom action.
 * If you use one substring which occurs more than once please remember calling again this method
 * for all items will highlight only the first occurrence.
 */
fun TextView.setClickableSpans(
    string: String,
    color: Int,
    vararg clickableSubstrings: ClickableSubstring,
) {
    val spannableString = SpannableString(string)

    // TODO apply for every occurrence of the substring
    for (clickableSubstring in clickableSubstrings) {
        val foregroundSpan = ForegroundColorSpan(color)

        // indexOf finds only the first occurrence; a substring missing from the text gives -1 and
        // setSpan then throws.
        val startIndex: Int = string.indexOf(clickableSubstring.text)
        val endIndex: Int = string.indexOf(clickableSubstring.text) + clickableSubstring.text.length

        // The span only stores the callback; clicks reach it through the movement method set
        // below.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                clickableSubstring.onClick()
            }
        }

        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(foregroundSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    setText(spannableString)
    // Without LinkMovementMethod the clickable spans never receive touch events.
    movementMethod = LinkMovementMethod.getInstance()
    // Stops the pressed span from being painted with the default highlight.
    highlightColor = Color.TRANSPARENT
}

fun TextView.setEmptyText() {
    // Only a hidden view gets the placeholder; a view that is already visible keeps its current
    // text.
    if (visibility == View.GONE) {
        text = resources.getString(R.string.empty)
        makeVisible()
    }
}

/**
 * Null and "" both hide the view, so an empty string never shows as a blank line.
 */
fun TextView.setTextOrHide(string: String?) =
    if (string.isNullOrEmpty()) {
        makeGone()
    } else {
        text = string
        makeVisible()
    }

/**
 * Function form of [TextView.setTextOrHide], for callers that pass the view.
 */
@JvmName("setTextOrHideOn")
fun setTextOrHide(textView: TextView, string: String?) = textView.setTextOrHide(string)

/**
 * Function form of [TextView.setEmptyText], for callers that pass the view.
 */
@JvmName("setEmptyTextOn")
fun setEmptyText(textView: TextView) = textView.setEmptyText()

/**
 * Function form of [TextView.setClickableSpans], for callers that pass the view.
 */
@JvmName("setClickableSpansOn")
fun setClickableSpans(
    textView: TextView,
    string: String,
    color: Int,
    vararg clickableSubstrings: ClickableSubstring,
) = textView.setClickableSpans(string, color, *clickableSubstrings)
