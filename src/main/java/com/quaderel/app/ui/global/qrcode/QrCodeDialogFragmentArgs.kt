/*
 * Holds the QR dialog's navigation arguments and builds them from a Bundle. The qr_code string is
 * required and must not be null, and description_visible is true when its key is absent.
 */
package com.quaderel.app.ui.global.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class QrCodeDialogFragmentArgs(
    val qrCode: String,
    val descriptionVisible: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeDialogFragmentArgs {
            bundle.classLoader = QrCodeDialogFragmentArgs::class.java.classLoader
            val __qrCode : String?
            if (bundle.containsKey("qr_code")) {
                __qrCode = bundle.getString("qr_code")
                if (__qrCode == null) {
                    throw IllegalArgumentException("Argument \"qr_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Both a missing qr_code key and a null value stop construction with
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"qr_code\" is missing and does not have an android:defaultValue")
            }
            val __descriptionVisible : Boolean
            // Only this Bundle path supplies the true default. The constructor has no default for
            // descriptionVisible, so direct callers must pass it.
            __descriptionVisible = if (bundle.containsKey("description_visible")) {
                bundle.getBoolean("description_visible")
            } else {
                true
            }
            return QrCodeDialogFragmentArgs(__qrCode, __descriptionVisible)
        }
    }
}
