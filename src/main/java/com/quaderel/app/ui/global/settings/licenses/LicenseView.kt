/*
 * Displays one license entry as a ConstraintLayout that holds a title, a header and a description
 * text view, which callers fill through setters. LicensesFragment sets a title, usually a header,
 * and then one description, either a bundled Apache or MIT string resource or a custom text.
 */
package com.quaderel.app.ui.global.settings.licenses

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quaderel.app.extension.makeVisible

import app.navigation.directions.ViewIds

import pl.icevents.events.R

class LicenseView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    init {
        // Inflates with this view as the parent, so the layout's text views become children here
        // and the setters below can find them by id.
        View.inflate(context, R.layout.layout_license, this)
    }

    fun setCustomDescription(description: String) {
        findViewById<TextView>(ViewIds.license_description).text = description
    }

    fun setHeader(header: String) {
        // The header is made visible before its text is set, so entries that never call setHeader
        // keep whatever visibility the layout gives it.
        findViewById<TextView>(ViewIds.license_header).makeVisible()
        findViewById<TextView>(ViewIds.license_header).text = header
    }

    fun setTitle(title: String) {
        findViewById<TextView>(ViewIds.license_title).text = title
    }

    fun setApacheLicense() {
        findViewById<TextView>(ViewIds.license_description).setText(R.string.license_apache)
    }

    fun setMitLicense() {
        findViewById<TextView>(ViewIds.license_description).setText(R.string.license_mit)
    }

}
