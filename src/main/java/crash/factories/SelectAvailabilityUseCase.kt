/*
 * Turns a tap into a figure selection: the first figure whose contains accepts the tap point
 * decides the selected itemId, every figure's selected flag is rewritten to match, and the result
 * carries the figures plus that id or null. buildUseCaseSingle wraps this step in a Single,
 * running it between the two schedulers taken from the facade.
 */
package crash.factories

import app.interactivemap.state.SelectFigureResult
import app.interactivemap.state.SetFigureSelectionFromTapBody
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import schedulers.SchedulersFacade

class SelectAvailabilityUseCase(
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SetFigureSelectionFromTapBody, SelectFigureResult>(
    schedulersFacade.mainScheduler(),
    schedulersFacade.subscribeScheduler()
) {

    companion object {
        private fun selectAvailability(body: SetFigureSelectionFromTapBody) : SelectFigureResult {

            // List order breaks ties, so when figures overlap at the tap the earliest one wins; an
            // empty list yields null.
            val selectedFigures = body.figures.firstOrNull {
                it.contains(body.xTap, body.yTap)
            }

            return if (selectedFigures != null) {
                val figures = body.figures.map {
                    it.apply {
                        // Matching is by itemId, so every figure sharing the tapped figure's id is
                        // marked selected; apply returns the same instance, so the input figures
                        // are changed too.
                        this.selected = it.itemId == selectedFigures.itemId
                    }
                }

                SelectFigureResult(
                    transformedFigures = figures,
                    selectedMapLocationId = selectedFigures.itemId
                )
            }
            else {

                // A tap outside every figure clears all selections and reports no location id.
                val figures = body.figures.map {
                    it.apply {
                        this.selected = false
                    }
                }

                SelectFigureResult(
                    transformedFigures = figures,
                    selectedMapLocationId = null
                )
            }
        }
    }

    fun buildUseCaseSingle(argument: SetFigureSelectionFromTapBody): Single<SelectFigureResult> {
        return Single.just(argument)
            .observeOnSubscribeScheduler()
            .map {
                selectAvailability(it)
            }
            .observeOnMainScheduler()
    }
}
