/*
 * Supplies fragments and titles to a pager from two lists that addFragment fills in step, so one
 * position indexes both.
 */
package ui.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PelraVanPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

  private val fragmentList: MutableList<Fragment> = mutableListOf()
  private val fragmentTitleList: MutableList<String> = mutableListOf()

  override fun getCount(): Int = fragmentList.size

  override fun getItem(position: Int): Fragment = fragmentList[position]

  /**
   * Appending to both lists together keeps getItem and getPageTitle on the same page, with
   * positions in insertion order.
   */
  fun addFragment(fragment: Fragment, title: String) {
    fragmentList.add(fragment)
    fragmentTitleList.add(title)
  }

  override fun getPageTitle(position: Int): String = fragmentTitleList[position]
}
