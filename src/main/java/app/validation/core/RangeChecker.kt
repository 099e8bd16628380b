package app.validation.core

import banner.BannerDomainModel

/**
 * Contract only; each implementation decides what the counter, count and shown banner mean per index.
 */
interface RangeChecker {

    fun saveBannerCounter(eventId: Int, count: Int): Boolean

    fun getCount(index: Int): Int

    fun saveLastShownBanner(banner: BannerDomainModel): Boolean

    fun getValueOrNull(index: Int): Int?
}
