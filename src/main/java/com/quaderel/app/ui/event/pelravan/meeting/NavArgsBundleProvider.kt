/*
 * Zero-argument function that returns a fragment's arguments Bundle, read afresh on every call.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NavArgsBundleProvider(
    private val fragment: Fragment
) : Lambda<Bundle>(0), Function0<Bundle> {
    /**
     * Calling it before arguments are set throws.
     */
    override operator fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
