/*
 * Stand-in for AHBottomNavigation's item (com.aurelhubert:ahbottomnavigation; see AHBottomNavigation.kt): a tab's
 * title and icon.
 */
package com.aurelhubert.ahbottomnavigation

import androidx.annotation.DrawableRes

class AHBottomNavigationItem(val title: String, @DrawableRes val drawableRes: Int)
