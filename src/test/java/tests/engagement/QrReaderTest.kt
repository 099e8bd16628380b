package tests.engagement

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quaderel.app.ui.qrreader.QrReaderActivity
import github.nisrulz.qreader.StandInScanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** The QR reader in each of its modes, fed codes by the scanner stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class QrReaderTest {

    @get:Rule
    val server = BackendRule()

    @Before
    fun scanner() {
        StandInScanner.reset()
        EngagementUi.grantCamera()
    }

    /** Opens the reader for [requestCode] as the screens do, shows it [code] and waits until it closes or shows an error. */
    private fun scan(requestCode: Int, code: String): QrReaderActivity {
        val intent = Intent(Robolectric.setupActivity(Activity::class.java), QrReaderActivity::class.java)
            .putExtra("extra_qr_request_code", requestCode)
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, intent).setup().get()
        assertTrue("the scanner runs once the camera may be used", StandInScanner.isScanning())
        StandInScanner.show(code)
        AppStart.waitUntil("the reader to take the code") {
            reader.isFinishing || reader.findViewById<View>(R.id.scanAgainButton).hasOnClickListeners()
        }
        return reader
    }

    private fun result(reader: QrReaderActivity): String? {
        assertTrue(AppStart.texts(reader).toString(), reader.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)
        return shadowOf(reader).resultIntent.getStringExtra("RQ_result")
    }

    @Test
    fun eachModeTakesItsOwnKindOfCode() {
        val userLink = "https://events.example/app/27/user/user-olga/olga-hash"
        val eventLink = "https://events.example/app/27/event/1"
        // gamification (24419, 24420) and adding a friend (24422) take a user's page
        for (mode in listOf(24419, 24420, 24422)) {
            assertEquals(userLink, result(scan(mode, userLink)))
        }
        // opening an event (24423) takes an event's root page
        assertEquals(eventLink, result(scan(24423, eventLink)))
        assertFalse(scan(24422, eventLink).isFinishing)
        assertFalse(scan(24423, userLink).isFinishing)
    }

    @Test
    fun aCodeThatIsNoLinkOfTheAppIsRefusedInEveryMode() {
        for (mode in listOf(24419, 24420, 24421, 24422, 24423, 24424)) {
            val reader = scan(mode, "https://example.org/some/other/page/1")
            assertFalse(reader.isFinishing)
            assertEquals("Invalid QR code", reader.findViewById<TextView>(if (mode == 24421) R.id.scanErrorTitle else R.id.scanErrorMessage).text.toString())
            // the words once, under a heading of their own; a refused rescan (24419) shows no "Success!" above them
            val shown = AppStart.texts(reader)
            assertEquals(shown.toString(), 1, shown.count { it == "Invalid QR code" })
            assertTrue(shown.toString(), mode == 24421 || "Scan failed" in shown)
            assertFalse(shown.toString(), "Success!" in shown)
        }
    }
}
