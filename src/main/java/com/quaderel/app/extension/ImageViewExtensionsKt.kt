/*
 * Loads a URL into the view through Picasso's shared instance.
 */
package com.quaderel.app.extension

import android.widget.ImageView
import com.squareup.picasso.Picasso

fun ImageView.loadImage(url: String?) {
    Picasso.get().load(url).into(this)
}
