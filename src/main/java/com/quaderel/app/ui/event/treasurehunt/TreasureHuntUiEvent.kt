/*
 * A closed set of three screen states, so a when over them can be exhaustive.
 */
package com.quaderel.app.ui.event.treasurehunt

sealed class TreasureHuntUiEvent {
    object ShowContent : TreasureHuntUiEvent()
    object ShowLoading: TreasureHuntUiEvent()
    object ShowError: TreasureHuntUiEvent()
}
