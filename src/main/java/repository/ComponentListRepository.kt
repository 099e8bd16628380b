/*
 * Declares agenda component access. Two methods stream lists, and isComponentSaved answers once
 * with a Boolean.
 */
package repository

import agenda.ObserveAgendaComponentsDomainBody
import agenda.ObserveAgendaSessionsDomainBody
import agenda.LoadAgendaComponentDomainBody
import app.agenda.day.DayWithAgendaSessionsDomainModel as DayWithAgendaSessions
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface ComponentListRepository {
    fun getComponentList(
        domainBody: ObserveAgendaComponentsDomainBody
    ): Observable<List<ComponentDomainModel>>
    /**
     * The stream carries DayWithAgendaSessions, an import alias of
     * DayWithAgendaSessionsDomainModel, built from a sessions body.
     */
    fun getComponentFiles(
        domainBody: ObserveAgendaSessionsDomainBody
    ): Observable<List<DayWithAgendaSessions>>
    fun isComponentSaved(domainBody: LoadAgendaComponentDomainBody): Single<Boolean>
}
