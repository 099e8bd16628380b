/*
 * Displays a dialog that renders the argument string as a 500 by 500 QR image, with full window
 * brightness and the screen kept on. Event colours from the activity-scoped MainViewModel style
 * the scan button, with app colour resources as the fallback when there are none. The scan button
 * dismisses the dialog and starts QrReaderActivity for a result. onActivityResult parses the
 * returned text as a deep link; when the link points at a user page, it asks MainViewModel to add
 * that user as a friend. Touches outside the content area and the close button both dismiss the
 * dialog with animation.
 */
package com.quaderel.app.ui.global.qrcode

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeInvisible
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat as ContextColors
import app.link.DeepLinkParser
import app.ui.dialog.AnimatedDialogFragment
import app.navigation.directions.AppConfig
import app.navigation.directions.ViewIds
import javax.inject.Inject
import pl.icevents.events.R
import net.glxn.qrgen.android.QRCode as QrCodeGenerator
import app.viewmodel.ViewModelFactory

class QrCodeDialogFragment : AnimatedDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val args : QrCodeDialogFragmentArgs by navArgs()

    /**
     * Scoped to the host activity, so this dialog reads the same event colours and sends friend
     * requests through the same instance as the activity. viewModelFactory must be injected before
     * first access.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun getViewTag(): ViewTag = ViewTag.QrCodePopupViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_qr_code, container, false)
    }

    override fun initViews() {
        dialog?.window?.attributes?.screenBrightness = 1f
        requireView().findViewById<FrameLayout>(ViewIds.dialog_qr_code_root_layout).keepScreenOn = true

        val eventColors = mainViewModel.eventColors
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so
        // mainColor and mainTextColor must be valid colour strings such as #RRGGBB.
        val primaryColorEvent = eventColors?.let { Color.parseColor(it.mainColor) } ?: ContextColors.getColor(context!!, R.color.APP_MAIN_COLOR)
        val textColorEvent = eventColors?.let { Color.parseColor(it.mainTextColor) } ?: ContextColors.getColor(context!!, R.color.APP_MAIN_TEXT_COLOR)

        // The generator writes the bitmap to a file, and Picasso then loads that file into the
        // image view.
        QrCodeGenerator.from(args.qrCode)
            .withSize(500, 500)
            .file()
            .let { Picasso.get().load(it) }
            .into(requireView().findViewById<ImageView>(ViewIds.dialog_qr_code_image_view))

        if (args.descriptionVisible.not()) {
            requireView().findViewById<View>(ViewIds.dialog_qr_code_footer_text_view).makeInvisible()
        }

        // When external user ids are in use, the footer is hidden and the scan button removed,
        // whatever descriptionVisible says. Otherwise the button is shown and tinted with the
        // event colours.
        if (AppConfig.USE_USER_EXTERNAL_UUID) {
            requireView().findViewById<View>(ViewIds.dialog_qr_code_footer_text_view).makeInvisible()
            requireView().findViewById<View>(ViewIds.dialog_qr_code_scan_button).makeGone()
        } else {
            requireView().findViewById<MaterialButton>(ViewIds.dialog_qr_code_scan_button).apply {
                makeVisible()
                rippleColor = ColorStateList.valueOf(primaryColorEvent)
                backgroundTintList = ColorStateList.valueOf(primaryColorEvent)
                setTextColor(textColorEvent)
                setOnClickListener {
                    onScanButtonClicked(it)
                }
            }
        }

        requireView().findViewById<MaterialButton>(ViewIds.dialog_qr_code_close_button).apply {
            setOnClickListener {
                onCloseButtonClicked(it)
            }
        }
    }

    // Dismisses the dialog when the touch lands outside the content area
    override fun handleTouch(view: View?, event: MotionEvent): Boolean {
        val outRect = Rect()

        return requireView().findViewById<View>(ViewIds.dialog_qr_code_content_layout).apply {
            getGlobalVisibleRect(outRect)
        }.let {
            // The content rect and rawX/rawY are both in screen coordinates, so they compare
            // directly. Returning false passes touches inside the content on to its views, while a
            // touch outside is consumed after it starts the dismissal.
            val inside = outRect.contains(event.rawX.toInt(), event.rawY.toInt())

            if (inside) {
                false
            } else {
                dismissWithAnimation()
                true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying the request code used in onScanButtonClicked is
        // handled. Any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 24422) {
            data!!.getStringExtra("RQ_result")!!.let { qrResult ->
                qrResult.let { DeepLinkParser.withoutEventSegments(it) }.let {
                    if (DeepLinkParser.isNonNumeric(it)) {
                        if (DeepLinkParser.MainNavLinks.isUserPage(it)) {
                            val uuid = DeepLinkParser.MainNavLinks.getSecondSegmentText(it)
                            mainViewModel.addFriend(uuid!!)
                        }
                    }
                }
            }
        }
    }

    private fun onScanButtonClicked(view: View) {
        // The same request code goes both into the intent extra and into startActivityForResult,
        // and it is the value onActivityResult compares against.
        dismissWithAnimation()

        activity?.apply {
            val intent = Intent(this, QrReaderActivity::class.java)
            intent.putExtra("extra_qr_request_code", 24422)
            startActivityForResult(intent, 24422)
        }
    }

    private fun onCloseButtonClicked(view: View) {
        dismissWithAnimation()
    }
}
