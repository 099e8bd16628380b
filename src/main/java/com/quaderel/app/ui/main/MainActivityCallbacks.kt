/*
 * Single navigation-request callback, Serializable so implementations can be written out.
 */
package com.quaderel.app.ui.main

import java.io.Serializable

interface MainActivityCallbacks : Serializable {
    fun onNavigationRequested()
}
