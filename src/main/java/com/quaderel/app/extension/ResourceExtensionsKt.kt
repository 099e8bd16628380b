/*
 * Builds an HTML page from a resource's markup and CSS.
 */
package com.quaderel.app.extension

import com.quaderel.domain.resources.ResourceDomainModel

/**
 * Every "#", including those in the CSS, is replaced with "%23".
 */
fun ResourceDomainModel.toHtml() = "<html> $html <style type=\"text/css\">${css}</style> </html>"
    .replace("#", "%23")
