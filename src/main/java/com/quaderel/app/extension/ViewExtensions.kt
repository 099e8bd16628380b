package com.quaderel.app.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.runWhenLaidOut(action: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Fires only when the bottom edge moves up, such as when the keyboard shrinks the
            // window; other layout passes leave the listener attached.
            if (bottom < oldBottom) {
                action()
                v.removeOnLayoutChangeListener(this)
            }
        }
    })
}

fun View.toggleKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Toggles, so calling it while the keyboard is open closes it.
    inputMethodManager.toggleSoftInputFromWindow(applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
}

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The same as [View.makeVisible], for callers that pass the view instead of calling it on the view.
 */
@JvmName("makeViewVisible")
fun makeVisible(view: View) = view.makeVisible()

/**
 * The same as [View.makeGone], for callers that pass the view instead of calling it on the view.
 */
@JvmName("makeViewGone")
fun makeGone(view: View) = view.makeGone()

/** Short form of [View.makeVisible]. */
fun View.visible() = makeVisible()

/** Short form of [View.makeGone]. */
fun View.gone() = makeGone()
