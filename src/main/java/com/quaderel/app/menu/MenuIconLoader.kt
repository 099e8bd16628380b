/*
 * Puts a menu component's icon into an ImageView, preferring a bundled drawable and otherwise
 * fetching the image from its URL with Picasso. bindIcon looks the icon's uuid up in iconResIds. A
 * hit is shown as a local drawable tinted with the given hex color. A miss goes to loadFromUrl,
 * which tries Picasso's cache only and lets IconLoadCallback retry over the network when that
 * fails. The object holds no state beyond the fixed table, and every request goes through the
 * shared Picasso.get() instance.
 */
package com.quaderel.app.menu

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.icevents.events.R

object MenuIconLoader {

    /**
     * Maps icon uuids to bundled drawables; a uuid not listed here makes bindIcon load the remote
     * image instead.
     */
    private val iconResIds = mapOf(
        1 to R.drawable.icon_3_dots,
        2 to R.drawable.icon_accept_2,
        3 to R.drawable.icon_accept,
        4 to R.drawable.icon_add_2,
        5 to R.drawable.icon_add,
        6 to R.drawable.icon_add_circle,
        7 to R.drawable.icon_agenda,
        8 to R.drawable.icon_aparat,
        9 to R.drawable.icon_attachment,
        10 to R.drawable.icon_blank,
        11 to R.drawable.icon_blocked,
        12 to R.drawable.icon_bottom,
        13 to R.drawable.icon_business_matching,
        14 to R.drawable.icon_calendar,
        15 to R.drawable.icon_chat,
        16 to R.drawable.icon_clear_search,
        17 to R.drawable.icon_comment,
        18 to R.drawable.icon_contact_person,
        19 to R.drawable.icon_crown,
        20 to R.drawable.icon_delete,
        21 to R.drawable.icon_document_text,
        22 to R.drawable.icon_download,
        23 to R.drawable.icon_download_process,
        24 to R.drawable.icon_edit,
        25 to R.drawable.icon_envelope,
        26 to R.drawable.icon_exhibitor,
        27 to R.drawable.icon_eye,
        28 to R.drawable.icon_fb_4,
        29 to R.drawable.icon_feed_wall,
        30 to R.drawable.icon_filter,
        31 to R.drawable.icon_friends,
        32 to R.drawable.icon_geo_position,
        33 to R.drawable.icon_google,
        34 to R.drawable.icon_heart,
        35 to R.drawable.icon_heart_full,
        36 to R.drawable.icon_home,
        37 to R.drawable.icon_info,
        38 to R.drawable.icon_left,
        39 to R.drawable.icon_left_long,
        40 to R.drawable.icon_li,
        41 to R.drawable.icon_link,
        42 to R.drawable.icon_log_out,
        43 to R.drawable.icon_map,
        44 to R.drawable.icon_medal,
        45 to R.drawable.icon_bottom_dashboard,
        46 to R.drawable.icon_notification,
        47 to R.drawable.icon_notification_full,
        48 to R.drawable.icon_notification_rupor,
        49 to R.drawable.icon_password,
        50 to R.drawable.icon_picture,
        51 to R.drawable.icon_pin,
        52 to R.drawable.icon_piorun,
        53 to R.drawable.icon_presentation,
        54 to R.drawable.icon_profile,
        55 to R.drawable.icon_qr_code,
        56 to R.drawable.icon_quiz,
        57 to R.drawable.icon_repeat,
        58 to R.drawable.icon_right,
        59 to R.drawable.icon_right_long,
        60 to R.drawable.icon_route,
        61 to R.drawable.icon_safeguard,
        62 to R.drawable.icon_scanner,
        63 to R.drawable.icon_search,
        64 to R.drawable.icon_search_simple,
        65 to R.drawable.icon_send,
        66 to R.drawable.icon_settings,
        67 to R.drawable.icon_settings_bar,
        68 to R.drawable.icon_smile,
        69 to R.drawable.icon_social_media,
        70 to R.drawable.icon_sponsor,
        71 to R.drawable.icon_star,
        72 to R.drawable.icon_star_full_5,
        73 to R.drawable.icon_survey,
        74 to R.drawable.icon_tea,
        75 to R.drawable.icon_ticket,
        76 to R.drawable.icon_time,
        77 to R.drawable.icon_top,
        78 to R.drawable.icon_treasure,
        79 to R.drawable.icon_trophey_3,
        80 to R.drawable.icon_tw,
        81 to R.drawable.icon_volume_in,
        82 to R.drawable.icon_x_3
    )

    // Ustawia ikonę w ImageView
    fun bindIcon(imageView: ImageView, icon: ComponentIconDomainModel, colorHex: String) {
        val resId = iconResIds[icon.uuid]
        if (resId != null) {
            // Cancels any Picasso load still pending for this view, which may be a recycled row
            // that earlier showed a remote icon, so that load cannot later overwrite the local
            // drawable.
            Picasso.get().cancelRequest(imageView)
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, resId))
            // Color.parseColor throws IllegalArgumentException on a malformed string, so colorHex
            // must be a valid color such as #RRGGBB.
            imageView.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN)
        } else {
            // Removes a tint left from an earlier local icon so the remote image keeps its own
            // colors.
            imageView.clearColorFilter()
            loadFromUrl(icon.url, imageView)
        }
    }

    // Loads from cache only; on failure IconLoadCallback loads again without the offline policy
    private fun loadFromUrl(url: String, view: ImageView) {
        // Because of fit(), Picasso waits until the ImageView has been measured before it starts
        // the request.
        Picasso.get()
            .load(url)
            .fit()
            .centerCrop()
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(view, IconLoadCallback(url, view))
    }

    /**
     * Keeps the url and view so the network retry targets the same ImageView.
     */
    private class IconLoadCallback(
        private val url: String,
        private val view: ImageView
    ) : Callback {
        /**
         * A cache hit needs no further work.
         */
        override fun onSuccess() {}

        /**
         * The second attempt has no NetworkPolicy.OFFLINE, so Picasso may fetch from the network
         * while the info drawable is shown. No callback is attached, so a failure here is not
         * retried.
         */
        override fun onError(e: Exception?) {
            Picasso
                .get()
                .load(url)
                .placeholder(R.drawable.icon_info)
                .fit()
                .centerCrop()
                .into(view)
        }
    }
}
