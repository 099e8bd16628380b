package app.navigation.directions

/**
 * Build-time switches of this app flavour, read like BuildConfig fields. The screens branch on them
 * to turn whole features on or off; nothing changes them at run time.
 */
object AppConfig {

    /** QR codes carry the user's external UUID instead of the plain qrCode value; the scan button is removed. */
    const val USE_USER_EXTERNAL_UUID = false

    /** The side menu and the app bar of My profile offer the Tickets button. */
    const val SIDE_MENU_SHOW_TICKETS = true

    /** Log in and registration offer the Facebook and LinkedIn buttons. */
    const val SOCIAL_LOGIN = true

    /** The first launch shows the onboarding walkthrough. */
    const val IS_ONBOARDING_ENABLED = true

    /** An agenda component is listed in the side menu only when its own info marks it as shown in the menu. */
    const val FILTER_AGENDA_IN_MENU = true

    /** When the dashboard lists exactly one event, it is joined directly once after sign-in. */
    const val SKIP_DASHBOARD = false

    /** A white-label build hides feedback, demo request and the maker's contact card on About. */
    const val IS_WHITE_LABEL = false

    /** Partner tiles show the partner's name and scope under the logo. */
    const val SHOW_SPONSORS_NAME_AND_SCOPE = true

    /**
     * With preselection on, the agenda always opens on its default component; with it off, the
     * component the caller asked for is remembered and selected.
     */
    const val isPreselectionEnabled = false

    /** Deep links into an agenda component navigate straight to it when the component is visible to the user. */
    const val agendaComponentCheckEnabled = true

    /** The general schedule lets the user switch between several agenda components with a spinner. */
    const val isComponentSpinnerEnabled = true
}
