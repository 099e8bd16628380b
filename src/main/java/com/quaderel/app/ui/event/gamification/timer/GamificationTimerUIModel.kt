/*
 * Sealed base type for the timer screen states handled by updateFragmentState.
 */
package com.quaderel.app.ui.event.gamification.timer

sealed class GamificationTimerUIModel
