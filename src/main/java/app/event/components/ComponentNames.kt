/*
 * Holds a fixed, ordered list of component name strings as a top-level read-only list.
 */
package app.event.components

/**
 * Nineteen names; the blank lines only group them for reading and add nothing to the list, and
 * listOf keeps this order.
 */
val components = listOf(
    "AgendaComponent",
    "SpeakerComponent",

    "AttendeesComponent",
    "NewsSocialMediaComponent",
    "BannerComponent",
    "InteractiveMapComponent",

    "SurveyQuizComponent",
    "PrivaRioComponent",
    "TreasureHuntComponent",
    "BralaVoComponent",

    "PartnerComponent",
    "WwwResourcesComponent",
    "ExhibitorComponent",
    "VenueComponent",

    "EventInfoComponent",
    "AdminComponent",
    "PelraVanComponent",
    "GamificationComponent",
    "AudioVisualComponent",
)
