package com.quaderel.app.ui.event

import app.ui.VisibilityAwareFragment
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.ui.global.search.SearchConfig

/**
 * An event screen with a search action in the app bar: [searchConfig] tells the search screen
 * what to look for, [openSearch] sets the app bar's search up with it.
 */
abstract class SearchableFragment : VisibilityAwareFragment() {

    abstract val searchConfig: SearchConfig

    open fun openSearch() {
        setupSearch(searchConfig)
    }
}
