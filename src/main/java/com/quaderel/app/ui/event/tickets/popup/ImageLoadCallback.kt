/*
 * Picasso callback that asks TicketDialog to re-run its layout adjustment when the ticket image
 * loads, and also when it fails.
 */
package com.quaderel.app.ui.event.tickets.popup

import com.squareup.picasso.Callback

class ImageLoadCallback(private val dialog: TicketDialog) : Callback {
    override fun onSuccess() {
        TicketDialog.refreshLayout(dialog)
    }

    override fun onError(e: Exception?) {
        TicketDialog.refreshLayout(dialog)
    }
}
