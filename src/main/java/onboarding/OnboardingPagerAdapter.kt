/*
 * Supplies onboarding pages from a list of layout resources. Each page is inflated and given a
 * masked main image built from a shared pattern bitmap and a per-position icon. The page view is
 * then attached, and that same view serves as the pager's key object.
 */
package onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.image.blur.BlurUtils
import com.quaderel.app.ui.widget.MaskedImageView
import pl.icevents.events.R

class OnboardingPagerAdapter(
        private val _context: Context,
        private val _layoutList: List<Int>
) : PagerAdapter() {

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The key object is the page view returned by instantiateItem, so it can be removed
        // directly.
        collection.removeView(view as View)
    }

    override fun getCount(): Int = _layoutList.size

    /**
     * Matches by identity, since instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun getPageTitle(position: Int): CharSequence? = null

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(_context)
        val layout = inflater.inflate(_layoutList[position], collection, false) as ViewGroup

        val patternBitmap = BlurUtils.loadDrawableBitmap(_context, R.drawable.onboarding_pattern)
        // Icons exist only for positions 0 to 3, so a layout list longer than four throws when the
        // fifth page is created.
        val iconBitmap = when (position) {
            0 -> BlurUtils.loadDrawableBitmap(_context, R.drawable.onboarding_ic_agenda)
            1 -> BlurUtils.loadDrawableBitmap(_context, R.drawable.onboarding_ic_file)
            2 -> BlurUtils.loadDrawableBitmap(_context, R.drawable.onboarding_ic_mail)
            3 -> BlurUtils.loadDrawableBitmap(_context, R.drawable.onboarding_ic_cam)
            else -> throw IllegalStateException("Unknown onboarding view pager position during view creation!")
        }
        layout.findViewById<MaskedImageView>(R.id.onboarding_main_image_view)
                .applyMask(patternBitmap, iconBitmap)

        collection.addView(layout)
        // Both bitmaps are freshly loaded for each page and are recycled as soon as the mask has
        // been applied.
        patternBitmap.recycle()
        iconBitmap.recycle()
        return layout
    }

}
