/*
 * Inflates a layout resource into a view sized for this group but not attached to it.
 */
package com.quaderel.app.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
