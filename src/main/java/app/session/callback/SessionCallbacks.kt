/*
 * Declares the callbacks for session screens: speaker, URL, tag and link events in the base
 * interface, with navigation and refresh extensions.
 */
package app.session.callback

import com.quaderel.domain.common.IPerson

interface SessionCallbacks {

    fun onSpeakerSelected(speaker: IPerson)

    fun onUrlClicked(url: String)

    fun onTagSelected(tag: String)

    fun onLinkSelected(link: String)

    interface NavigationCallbacks : SessionCallbacks {

        fun onBackPressed()

        fun onTitleChanged(title: String)
    }

    interface RefreshCallbacks : SessionCallbacks {

        fun onRefresh()

        fun onDismiss()
    }

    /**
     * Adds nothing, so implementers handle only the four base events.
     */
    interface EmptyCallbacks : SessionCallbacks
}
