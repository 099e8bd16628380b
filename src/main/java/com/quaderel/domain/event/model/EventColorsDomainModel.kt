package com.quaderel.domain.event.model

import java.io.Serializable

/**
 * The colours an event brands the app with, as "#RRGGBB" strings for Color.parseColor.
 * mainLightColor and mainDarkColor are derived from mainColor when the event is mapped; the menu
 * colours style the side navigation. Serializable so it can travel in navigation arguments.
 */
data class EventColorsDomainModel(
    val mainColor: String,
    val mainLightColor: String,
    val mainDarkColor: String,
    val mainTextColor: String,
    val menuItemTextColor: String,
    val selectedMenuItemTextColor: String,
    val selectedMenuItemBackgroundColor: String
) : Serializable
