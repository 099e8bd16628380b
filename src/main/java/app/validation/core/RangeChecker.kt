package app.validation.core

import banner.BannerDomainModel

/**
 * Contract only; each implementation decides what range, count and acceptance mean per index.
 */
interface RangeChecker {

    fun isInRange(start: Int, end: Int): Boolean

    fun getCount(index: Int): Int

    fun accepts(banner: BannerDomainModel): Boolean

    fun getValueOrNull(index: Int): Int?
}
