/*
 * Wraps common outbound actions (downloads, store rating, dialing, email, sharing, maps, social
 * profiles, files and video calls) as Context extensions that build an implicit Intent and start
 * it. Most of those that start an activity catch ActivityNotFoundException and then either fall
 * back to openUrl in a browser or do nothing. openUrl itself ignores any url that does not start
 * with "http". Video calls all end in joinJitsiRoom: startVideoCall derives a shared room name
 * from two user ids, and joinVideoCall extracts one from a link.
 */
package com.quaderel.app.extension

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import pl.icevents.events.R
import java.net.URL

fun Context.downloadFile(fileName: String, fileUrl: String) {
    // The system DownloadManager runs the transfer in the background, and its notification stays
    // visible both during the download and after it completes.
    val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri: Uri = Uri.parse(fileUrl)
    val request: DownloadManager.Request = DownloadManager.Request(uri)
    request.setTitle(fileName)
    request.setDescription(getString(R.string.downloading))
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    manager.enqueue(request)
}

fun Context.rateApp() {
    // The market scheme is handled by the store app; without one, startActivity throws and a long
    // toast is shown instead.
    val uri = Uri.parse("market://details?id=$packageName")
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            " Google Play application seems to be not installed on your device.",
            Toast.LENGTH_LONG
        ).show()
    }
}

fun Context.openYoutube(youtubeUrl: String) {
    val splitUrl = youtubeUrl.split("/")
    if (splitUrl.size > 1) {
        val username = splitUrl.let { list -> if (list.last().isBlank()) list[list.size - 2] else list.last() }
        val webIntent = Intent(Intent.ACTION_VIEW, "https://youtube.com/${username}".toUri())
        // Pinning the YouTube package makes startActivity throw when that app is absent, which
        // triggers the browser fallback with the original URL.
        webIntent.setPackage("com.google.android.youtube")
        try {
            startActivity(webIntent)
        } catch (e: ActivityNotFoundException) {
            openUrl(youtubeUrl)
        }
    }
}

fun Context.dialPhone(
    phoneNumber: String
) {
    try {
        // ACTION_DIAL only pre-fills the dialer; it places no call and needs no call permission.
        // If no dialer exists, nothing happens.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    } catch (ex: ActivityNotFoundException) {

    }
}

fun Context.openFacebookProfile(
    profileUrl: String
) {
    // The profile opens in the browser through openUrl, so a link that does not start with "http"
    // is ignored.
    openUrl(profileUrl)
}

fun Context.openMap(
    latitude: Double,
    longitude: Double,
    address: String
) {
    try {
        val mapIntent = Intent(Intent.ACTION_VIEW).apply {
            // The address is URI-encoded as the q parameter, so spaces and "&" survive; for
            // example, "Main St 5" becomes "Main%20St%205".
            data = "geo:$latitude,$longitude?q=${Uri.encode(address)}".toUri()
        }
        startActivity(mapIntent)
    } catch (ex: ActivityNotFoundException) {
        // The web fallback searches by coordinates only, and the address is dropped.
        openUrl("https://www.google.com/maps/search/?api=1&query=${latitude},${longitude}")
    }
}

fun Context.openInstagram(
    instagramProfileUrl: String
) {
    val splitUrl = instagramProfileUrl.split("/")
    // This uses the same last-segment rule as openYoutube but without the size check; the _u path
    // combined with the Instagram package opens the profile inside the app.
    val username = splitUrl.let { list -> if (list.last().isBlank()) list[list.size - 2] else list.last() }
    val instagramIntent =
        Intent(Intent.ACTION_VIEW, "http://instagram.com/_u/${username}".toUri())
    instagramIntent.setPackage("com.instagram.android")
    try {
        startActivity(instagramIntent)
    } catch (e: ActivityNotFoundException) {
        openUrl(instagramProfileUrl)
    }
}

fun Context.openLinkedInProfile(
    linkedInProfileUrl: String
) {
    try {
        val linkedInIntent = Intent(Intent.ACTION_VIEW, linkedInProfileUrl.toUri())
        linkedInIntent.setPackage("com.linkedin.android")
        // NEW_TASK lets the activity start from a non-Activity context; this is the only function
        // here that sets it.
        linkedInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(linkedInIntent)
    } catch (ex: ActivityNotFoundException) {
        openUrl(linkedInProfileUrl)
    }
}

fun Context.openTwitterProfile(
    twitterProfileUrl: String
) {
    val splitUrl = twitterProfileUrl.split("/")
    val username = splitUrl.let { list -> if (list.last().isBlank()) list[list.size - 2] else list.last() }
    try {
        startActivity(Intent(Intent.ACTION_VIEW, "twitter://user?screen_name=${username}".toUri()))
    } catch (e: ActivityNotFoundException) {
        openUrl("https://mobile.twitter.com/${username}")
    }
}

fun Context.openUrl(
    url: String
) {
    try {
        if (url.startsWith("http", true)) {
            startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        }
    } catch (e: ActivityNotFoundException) {
        // do nothing
    }
}

fun Context.sendEmail(
    email: String
) {
    try {
        // SENDTO with a mailto URI limits the chooser to email apps and pre-fills the address.
        startActivity(
            Intent.createChooser(
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", email, null)
                ), getString(R.string.send_email_app_picker_title)
            )
        )
    } catch (ex: ActivityNotFoundException) {
        // No app available to handle Email mimetype
    }
}

fun Context.openFile(
    fileUrl: String
) {
    try {
        // A viewer is resolved from the URI alone; if none matches, the call silently does
        // nothing.
        val openFileIntent = Intent(Intent.ACTION_VIEW)
        openFileIntent.data = fileUrl.toUri()
        startActivity(openFileIntent)
    } catch (ex: ActivityNotFoundException) {
    }
}

fun Context.shareText(text: String) {
    // A plain-text SEND intent is wrapped in a chooser whose title comes from resources.
    val shareLinkIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    var shareChooserIntent: Intent? = null
    try {
        shareChooserIntent =
            Intent.createChooser(shareLinkIntent, getString(R.string.share))
        startActivity(shareChooserIntent)
    } catch (ex: ActivityNotFoundException) {
    }
}

fun Context.joinJitsiRoom(room: String) {
    // The server URL comes from a string resource; a malformed value makes URL() throw
    // MalformedURLException, which is not caught here.
    val url = URL(getString(R.string.jitsi_server_url))
    // With the welcome page disabled, the meeting activity goes straight into the given room.
    val options = JitsiMeetConferenceOptions.Builder()
        .setServerURL(url)
        .setWelcomePageEnabled(false)
        .setRoom(room)
        .build()
    JitsiMeetActivity.launch(this, options)
}

fun Context.startVideoCall(
    fromUserUuid: String,
    toUserUuid: String
) {
    val firstUserUuid = fromUserUuid
    val secondUserUuid = toUserUuid
    // Ordering the ids case-insensitively gives both sides the same room: ids "b7" and "a3" yield
    // "users_a3_b7" whichever user starts the call. Ids that are equal ignoring case take the else
    // branch.
    val room = if (firstUserUuid.compareTo(secondUserUuid, true) < 0) {
        "users_${firstUserUuid}_${secondUserUuid}"
    } else {
        "users_${secondUserUuid}_${firstUserUuid}"
    }
    joinJitsiRoom(room)
}

fun Context.joinVideoCall(
    videoCallUrl: String
) {
    // Only links containing the Jitsi server string open the embedded meeting, and the link is
    // lower-cased before the check; all other links go to openUrl.
    if (videoCallUrl.toLowerCase().contains(getString(R.string.jitsi_server_url))) {
        val splitUrl = videoCallUrl.split("/")
        // The room is the last segment, or the one before a trailing "/": ".../team-sync/" gives
        // "team-sync".
        val roomName = splitUrl.let { url ->
            url.last().run ret@{
                if (this.isNotBlank()) return@ret this
                else url[url.size - 2]
            }
        }
        joinJitsiRoom(roomName)
    } else {
        openUrl(videoCallUrl)
    }
}

fun Context.showToast(message: CharSequence) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/** Function form of [Context.openInstagram], for callers that pass the context. */
@JvmName("openInstagramFrom")
fun openInstagram(context: Context, instagramProfileUrl: String) = context.openInstagram(instagramProfileUrl)

/** Function form of [Context.openYoutube], for callers that pass the context. */
@JvmName("openYoutubeFrom")
fun openYoutube(context: Context, youtubeUrl: String) = context.openYoutube(youtubeUrl)

/** Function form of [Context.sendEmail], for callers that pass the context. */
@JvmName("sendEmailFrom")
fun sendEmail(context: Context, email: String) = context.sendEmail(email)

/** Function form of [Context.dialPhone], for callers that pass the context. */
@JvmName("dialPhoneFrom")
fun dialPhone(context: Context, phoneNumber: String) = context.dialPhone(phoneNumber)

/** Function form of [Context.openUrl], for callers that pass the context. */
@JvmName("openUrlFrom")
fun openUrl(context: Context, url: String) = context.openUrl(url)

/** Function form of [Context.downloadFile], for callers that pass the context. */
@JvmName("downloadFileWith")
fun downloadFile(context: Context, fileName: String, url: String) = context.downloadFile(fileName, url)

/**
 * Writes [message] to the debug log, tagged with the calling context's class name.
 */
fun Context.logDebug(message: String) {
    android.util.Log.d(javaClass.simpleName, message)
}
