/*
 * Declares event and component access. Reads come back as Single or Observable. saveProfile and
 * deleteProfile return Unit, so callers get no reactive result from them. Seven methods take
 * EventIdDomainBody. Two cached reads return Optional, and three methods stream.
 */
package repository

import app.optional.Optional
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import eventdata.DeleteEventsDomainBody
import eventdata.EventIdDomainBody
import eventdata.EventWithComponentsDomainModel
import eventdata.InsertEventWithComponentsDomainBody
import eventdata.LoadEventDomainBody
import event.tags.LoadEventUserTagsDomainBody
import event.tags.ObserveUserTagsDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import request.ComponentIdDomainBody

interface ProfileRepository {
    /**
     * Takes an event id body and returns a Boolean.
     */
    fun isProfileValid(domainBody: EventIdDomainBody): Single<Boolean>
    /**
     * Returns Unit: the caller gets no value, completion signal or error stream.
     */
    fun saveProfile(domainBody: InsertEventWithComponentsDomainBody)
    /**
     * Loads user tags once.
     */
    fun getProfileTags(domainBody: LoadEventUserTagsDomainBody): Single<List<ProfileTagDomainModel>>
    /**
     * Returns an Optional, so callers unwrap it before use.
     */
    fun getProfileCached(domainBody: EventIdDomainBody): Single<Optional<EventWithComponentsDomainModel>>
    /**
     * Loads the event list once; getEventsStream streams the same type.
     */
    fun getEvents(): Single<List<EventDomainModel>>
    /**
     * Takes a raw event id.
     */
    fun getComponentsByEvent(eventId: Int): Single<List<ComponentDomainModel>>
    /**
     * Like saveProfile, returns Unit.
     */
    fun deleteProfile(domainBody: DeleteEventsDomainBody)
    /**
     * Returns plain Int ids.
     */
    fun getProfileIds(): Single<List<Int>>
    /**
     * Looks up by the LoadEventDomainBody, not by the event id body.
     */
    fun getProfileById(domainBody: LoadEventDomainBody): Single<EventWithComponentsDomainModel>
    /**
     * Also returns plain Int ids.
     */
    fun getFavoriteIds(): Single<List<Int>>
    /**
     * The streaming counterpart of getEvents.
     */
    fun getEventsStream(): Observable<List<EventDomainModel>>
    /**
     * Takes a ComponentIdDomainBody and returns an Optional.
     */
    fun getComponentCached(domainBody: ComponentIdDomainBody): Single<Optional<ComponentDomainModel>>
    /**
     * getComponentsForProfile, getComponentsByProfile and getProfileComponents share the same
     * signature: EventIdDomainBody in, one component list out.
     */
    fun getComponentsForProfile(domainBody: EventIdDomainBody): Single<List<ComponentDomainModel>>
    fun getComponentsByProfile(domainBody: EventIdDomainBody): Single<List<ComponentDomainModel>>
    /**
     * The streaming counterpart of getProfileTags, using the observe body.
     */
    fun getProfileTagsStream(domainBody: ObserveUserTagsDomainBody): Observable<List<ProfileTagDomainModel>>
    /**
     * Streams the event with its components for an event id.
     */
    fun getProfileStream(domainBody: EventIdDomainBody): Observable<EventWithComponentsDomainModel>
    /**
     * Takes an event id body and returns a Boolean.
     */
    fun isProfileSaved(domainBody: EventIdDomainBody): Single<Boolean>
    fun getProfileComponents(domainBody: EventIdDomainBody): Single<List<ComponentDomainModel>>
}
