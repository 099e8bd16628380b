package com.quaderel.app.ui.event.gamification

/**
 * No states yet, so updateFragmentState never gets an event to handle.
 */
sealed class GamificationUIModel {}
