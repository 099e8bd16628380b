/*
 * A custom snackbar built on BaseTransientBottomBar that shows an inflated connection layout
 * instead of the standard snackbar view. Callers must go through make, because the constructor is
 * private and make supplies the inflated content together with its callback and duration. After
 * that, setText and setBackgroundRes change the message and colour on the bar's view before or
 * while it is shown.
 */
package com.quaderel.app.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import pl.icevents.events.R

class ConnectionSnackbar private constructor(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentCallback
) : BaseTransientBottomBar<ConnectionSnackbar>(parent, content, contentViewCallback) {

    fun setBackgroundRes(colorRes: Int) {
        view.setBackgroundResource(colorRes)
    }

    fun setText(text: String) {
        // Looks the label up by id on the bar's view, so the inflated layout must contain a
        // TextView with this id.
        view.findViewById<TextView>(R.id.snackbar_text).text = text
    }

    companion object {
        fun make(parent: ViewGroup, duration: Int): ConnectionSnackbar {

            val content = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_connection_snackbar, parent, false
            )

            val viewCallback = ContentCallback(content)

            val snackbar = ConnectionSnackbar(parent, content, viewCallback)
            snackbar.setDuration(duration)

            return snackbar
        }
    }

    private class ContentCallback constructor(private val content: View) : ContentViewCallback {

        /**
         * Both animation hooks are empty, so the content gets no animation of its own beyond what
         * the base bar does.
         */
        override fun animateContentIn(event: Int, delayInMillis: Int) {
        }

        override fun animateContentOut(event: Int, delayInMillis: Int) {
        }
    }
}
