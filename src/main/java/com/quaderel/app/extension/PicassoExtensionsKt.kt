/*
 * Loads images with Picasso in two passes. Each request first tries Picasso's caches only, and on
 * an error it reissues the same load with the default network policy. The caller's success
 * callback runs after whichever pass succeeds, and a failure of the second pass is ignored. Both
 * avatar variants apply a circular transform on each pass; one of them also disables the fade-in
 * on both passes.
 */
package com.quaderel.app.extension

import android.widget.ImageView
import com.quaderel.app.ui.widget.CircleTransform
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

fun Picasso.loadImage(
    url: String?,
    target: ImageView,
    placeholder: Int? = null,
    onSuccess: () -> Unit = {}
) {
    // The callbacks below declare their own onSuccess, so the listener is kept under this name.
    val onSuccessListener = onSuccess
    val imageView = target
    // A null url skips loading altogether and shows the placeholder, if one is given, directly.
    url?.let {
        // OFFLINE restricts this pass to cached data, so an image that has never been fetched
        // fails here and goes to onError.
        load(url)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .noFade()
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    onSuccessListener()
                }

                override fun onError(e: Exception) {
                    // The retry may use the network; it sets the placeholder as both the loading
                    // and error image, and unlike the first pass it keeps the default fade.
                    load(url)
                        .apply { placeholder?.let { this.placeholder(it).error(it) } }
                        .into(imageView, object : Callback {
                            override fun onSuccess() {
                                onSuccessListener()
                            }

                            // A second failure leaves the view showing whatever the retry request
                            // set, such as the error placeholder.
                            override fun onError(e: Exception?) {}
                        })
                }
            })
    } ?: run {
        placeholder?.let { imageView.setImageResource(it) }
    }
}

fun Picasso.loadWithCacheWithCircleTransform(
    avatarUrl: String,
    imageView: ImageView,
    onSuccessListener: () -> Unit = {}
) {
    // A fresh CircleTransform is created for each pass, so both the cached and the network result
    // are cropped to a circle.
    load(avatarUrl)
        .transform(CircleTransform())
        .networkPolicy(NetworkPolicy.OFFLINE)
        .into(imageView, object : Callback {
            override fun onSuccess() {
                onSuccessListener()
            }

            override fun onError(e: Exception) {
                // The retry drops OFFLINE, so it may fetch over the network.
                load(avatarUrl)
                    .transform(CircleTransform())
                    .into(imageView, object : Callback {
                        override fun onSuccess() {
                            onSuccessListener()
                        }

                        override fun onError(e: Exception?) {}

                    })
            }
        })
}

fun Picasso.loadWithCacheWithCircleTransformNoFade(
    avatarUrl: String,
    imageView: ImageView,
    onSuccessListener: () -> Unit = {}
) {
    load(avatarUrl)
        .transform(CircleTransform())
        .networkPolicy(NetworkPolicy.OFFLINE)
        .noFade()
        .into(imageView, object : Callback {
            override fun onSuccess() {
                onSuccessListener()
            }

            override fun onError(e: Exception) {
                // Both passes use noFade, so the avatar appears without animation whichever pass
                // succeeds.
                load(avatarUrl)
                    .transform(CircleTransform())
                    .noFade()
                    .into(imageView, object : Callback {
                        override fun onSuccess() {
                            onSuccessListener()
                        }

                        override fun onError(e: Exception?) {}

                    })
            }
        })
}
