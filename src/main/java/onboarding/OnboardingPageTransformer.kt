/*
 * Animates onboarding pages as the ViewPager scrolls, using the position it reports (0 for the
 * centred page, -1 and 1 for its neighbours). Each page is pinned in place. Its main image moves
 * with the scroll, while the logo, image and texts fade out and the texts drop down.
 */
package onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.quaderel.app.ui.widget.MaskedImageView
import pl.icevents.events.R
import kotlin.math.abs

class OnboardingPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        val pageWidth = view.width.toFloat()
        val translationX = pageWidth * position
        val absPos = abs(position)
        // Pages beyond one width away return early and keep the last values set on them.
        if (position < -1.0f || position > 1.0f) {
            return
        }

        val companyLogoImageView = view.findViewById<ImageView>(R.id.onboarding_company_logo_image_view)
        val mainImageView = view.findViewById<MaskedImageView>(R.id.onboarding_main_image_view)
        val titleTextView = view.findViewById<TextView>(R.id.onboarding_title_text_view)
        val subtitleTextView = view.findViewById<TextView>(R.id.onboarding_subtitle_text_view)

        view.translationX = -translationX
        companyLogoImageView.alpha = 1.0f - absPos
        mainImageView.alpha = 1.0f - absPos
        // Text fades twice as fast as the images. At position 0.25 the text alpha is 0.5 and the
        // image alpha is 0.75. From 0.5 onward the text alpha is 0 or below.
        titleTextView.alpha = 1.0f - 2 * absPos
        subtitleTextView.alpha = 1.0f - 2 * absPos
        mainImageView.translationX = translationX
        // For a 900 px page at position 0.5, the texts drop by 300 px.
        val translation = absPos * pageWidth / 1.5f
        titleTextView.translationY = translation
        subtitleTextView.translationY = translation
    }
}
