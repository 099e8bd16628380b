/*
 * Shows a ticket popup for either an event ticket or an agenda session ticket taken from
 * navigation arguments, themed with the event's colours. initViews sets brightness and colours,
 * then binds exactly one ticket. Binding renders the ticket's reservation URL as a 700 px QR image
 * file and passes it to loadImage. When the image finishes or fails, refreshLayout adds
 * ScrollLayoutListener, which reshapes the scroll view and lets ScrollReadyListener reveal it. A
 * touch outside the scroll view's on-screen area, or the close button, dismisses the popup with
 * animation.
 */
package com.quaderel.app.ui.event.tickets.popup

import com.quaderel.app.ui.event.tickets.startTime
import com.quaderel.app.ui.event.tickets.tag
import android.graphics.Color
import android.graphics.Rect
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import androidx.core.content.ContextCompat as ContextColors
import app.datetime.DateFormatter
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.firebase.analytics.ViewTag
import app.link.AppLinkUrls
import app.navigation.directions.ViewIds
import app.ui.dialog.AnimatedDialogFragment
import ticketdialog.TicketDialogArgs
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import pl.icevents.events.R
import net.glxn.qrgen.android.QRCode as QrCode

class TicketDialog : AnimatedDialogFragment() {

    /**
     * Navigation arguments carrying the optional colours and the ticket to show, read through
     * getNavArgs.
     */
    private val args by navArgs<TicketDialogArgs>()

    private fun getNavArgs() = args

    // adjusts the popup layout once the scroll view has been measured
    private fun addScrollLayoutListener() {
        val scrollView = requireView().findViewById<View>(ViewIds.scrollView)
        val listener = ScrollLayoutListener(
            scrollView,
            this
        )
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Loads the QR file into the ticket image as a square. If the scroll view already has a width,
     * the load starts now, sized to the image view's width. Otherwise ImageSizeListener waits for
     * layout and sizes the image from the scroll view's width. Either way, success or failure
     * triggers refreshLayout.
     */
    private fun loadImage(file: File) {
        val scrollView = requireView().findViewById<NestedScrollView>(ViewIds.scrollView)

        if (scrollView.width > 0) {
            // Example: an image view 500 px wide turns the 700 px QR bitmap into 500 x 500. A view
            // 800 px wide keeps it at 700, because onlyScaleDown never enlarges.
            Picasso.get()
                .load(file)
                .resize(
                    requireView().findViewById<ImageView>(ViewIds.ticketImage).width,
                    requireView().findViewById<ImageView>(ViewIds.ticketImage).width
                )
                .centerCrop()
                .onlyScaleDown()
                .into(requireView().findViewById<ImageView>(ViewIds.ticketImage), object : Callback {

                    override fun onSuccess() {
                        refreshLayout(this@TicketDialog)
                    }

                    override fun onError(e: Exception?) {
                        refreshLayout(this@TicketDialog)
                    }
                })
        } else {
            val listener = ImageSizeListener(
                scrollView,
                file,
                this
            )
            requireView()
                .findViewById<View>(ViewIds.scrollView)
                .viewTreeObserver
                .addOnGlobalLayoutListener(listener)
        }
    }

    override fun initViews() {
        // Sets this dialog window to full brightness and keeps the screen awake while the root
        // layout is shown.
        dialog?.window?.attributes?.screenBrightness = 1f
        requireView().findViewById<ConstraintLayout>(ViewIds.rootLayout).keepScreenOn = true
        val eventColors = getNavArgs().eventColors

        // Without event colours the app's default colours are used. Otherwise the colour strings
        // go through Color.parseColor, which throws IllegalArgumentException on a string it cannot
        // parse.
        val mainColor = if (eventColors == null) {
            ContextColors.getColor(context!!, R.color.APP_MAIN_COLOR)
        } else {
            Color.parseColor(eventColors.mainColor)
        }

        val mainTextColor = if (eventColors == null) {
            ContextColors.getColor(context!!, R.color.APP_MAIN_TEXT_COLOR)
        } else {
            Color.parseColor(eventColors.mainTextColor)
        }

        requireView().findViewById<View>(ViewIds.headerView).backgroundTintList = ColorStateList.valueOf(mainColor)
        requireView().findViewById<TextView>(ViewIds.eventName).setTextColor(mainTextColor)

        val closeButton = requireView().findViewById<MaterialButton>(ViewIds.closeButton)
        closeButton.backgroundTintList = ColorStateList.valueOf(mainColor)
        closeButton.setTextColor(mainTextColor)
        closeButton.setOnClickListener(::onCloseButtonClick)

        // Exactly one ticket must be passed. Both or neither throws IllegalStateException, so two
        // tickets are never bound into the same views.
        when {
            getNavArgs().eventTicket != null && getNavArgs().agendaSessionTicket != null -> {
                throw IllegalStateException(
                    "Too much tickets was passed to TicketDialog. It can handle only single one."
                )
            }
            getNavArgs().eventTicket != null -> {
                bindEventTicket()
            }
            getNavArgs().agendaSessionTicket != null -> {
                bindAgendaTicket()
            }
            else -> {
                throw IllegalStateException("Ticket data is null")
            }
        }
    }

    override fun getViewTag() = ViewTag.TicketPopupViewTag

    private fun bindEventTicket() {
        val eventTicket = getNavArgs().eventTicket
        if (eventTicket != null) {
            val eventDisplayData = eventTicket.eventDisplayData

            requireView().findViewById<TextView>(ViewIds.title).text = eventDisplayData.name
            requireView().findViewById<TextView>(ViewIds.ticketName).text = eventTicket.ticketName
            requireView().findViewById<TextView>(ViewIds.reservationToken).text = eventTicket.reservationToken

            // Both dates are parsed in the event's time zone, so the same-day test below compares
            // local calendar days.
            val startDate = DateFormatter.parseDateInZone(
                eventDisplayData.startDate,
                eventDisplayData.timeZone
            )
            val endDate = DateFormatter.parseDateInZone(
                eventDisplayData.endDate,
                eventDisplayData.timeZone
            )

            requireView().findViewById<TextView>(ViewIds.dateText).apply {
                // A start and end on the same calendar day show a single date. Otherwise the text
                // is a range formatted with the event's time zone.
                if (startDate.year == endDate.year && startDate.monthOfYear == endDate.monthOfYear &&
                    startDate.dayOfMonth == endDate.dayOfMonth
                ) {
                    text = DateFormatter.formatDateString(eventDisplayData.startDate)
                } else {
                    text = DateFormatter.formatDateRange(
                        eventDisplayData.startDate,
                        eventDisplayData.endDate,
                        eventDisplayData.timeZone
                    )
                }
            }
            requireView().findViewById<TextView>(ViewIds.tagText).text = eventDisplayData.location

            // The reservation URL is encoded into a 700 x 700 QR image written to a file, which
            // loadImage then fits to the view.
            val qrCodeUrl = QrCode.from(
                AppLinkUrls.LinkBuilder.eventReservationUrl(eventTicket)
            )
                .withSize(700, 700)
                .file()
            loadImage(qrCodeUrl)
        }
    }

    /**
     * Unlike the event ticket, the agenda ticket also shows the event logo and puts the event name
     * in its own view. It uses the session name as the title, and the session start time as the
     * date, following the device's 12 or 24 hour setting.
     */
    private fun bindAgendaTicket() {
        val agendaTicket = getNavArgs().agendaSessionTicket
        if (agendaTicket != null) {
            // The logo view is made visible only on this path. The placeholder drawable shows
            // while loading and when the load fails.
            requireView().findViewById<ImageView>(ViewIds.eventLogo).apply {
                makeVisible()
                Picasso.get()
                    .load(agendaTicket.eventDisplayData.logo?.thumbnail200Url)
                    .placeholder(R.drawable.icon_event_logo_placeholder)
                    .error(R.drawable.icon_event_logo_placeholder)
                    .into(this)
            }
            requireView().findViewById<TextView>(ViewIds.eventName).text = agendaTicket.eventDisplayData.name
            requireView().findViewById<TextView>(ViewIds.title).text =
                agendaTicket.agendaSessionDisplayData.name
            requireView().findViewById<TextView>(ViewIds.ticketName).text = agendaTicket.ticketName
            requireView().findViewById<TextView>(ViewIds.reservationToken).text = agendaTicket.reservationToken
            // A session without a tag sets null text, which leaves the tag view empty.
            requireView().findViewById<TextView>(ViewIds.tagText).text = agendaTicket.agendaSessionDisplayData.tag?.value
            requireView().findViewById<TextView>(ViewIds.dateText).text = DateFormatter.formatDateTimeWithZone(
                agendaTicket.agendaSessionDisplayData.startTime,
                DateFormat.is24HourFormat(context),
                agendaTicket.eventDisplayData.timeZone
            )

            val qrCodeUrl =
                QrCode.from(AppLinkUrls.LinkBuilder.agendaSessionReservationUrl(getNavArgs().agendaSessionTicket!!))
                    .withSize(700, 700)
                    .file()
            loadImage(qrCodeUrl)
        }
    }

    /**
     * Returns true and dismisses only when the touch falls outside the scroll view's visible
     * rectangle in screen coordinates. Example: with the popup at left 100, top 200, right 980,
     * bottom 1600, a touch at raw (50, 300) is outside, so the dialog closes. A touch at (500,
     * 900) is inside and returns false.
     */
    override fun handleTouch(view: View?, event: MotionEvent): Boolean {
        val popupRect = Rect()
        requireView().findViewById<NestedScrollView>(ViewIds.scrollView).getGlobalVisibleRect(
            popupRect
        )
        return popupRect.contains(event.rawX.toInt(), event.rawY.toInt()).not().apply {
            if (this) {
                dismissWithAnimation()
            }
        }
    }

    private fun onCloseButtonClick(view: View) {
        dismissWithAnimation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.popup_ticket, container, false)
    }

    companion object {

        /**
         * Called from the image callbacks, which may arrive after the fragment's view is gone. The
         * null check keeps requireView from throwing inside addScrollLayoutListener. Each call
         * registers a new ScrollLayoutListener.
         */
        fun refreshLayout(dialog: TicketDialog) {
            if (dialog.view != null) {
                dialog.addScrollLayoutListener()
            }
        }
    }

}
