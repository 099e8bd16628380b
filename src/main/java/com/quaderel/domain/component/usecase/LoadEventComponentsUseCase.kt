/*
 * Loads the data of an event's components one after another and reports a Boolean. execute picks a
 * default component, asks CheckIfComponentDataIsLoadedUseCase which of the others still need data,
 * orders those, and chains loadComponent calls so each starts only after the previous one emits.
 * loadComponent maps a component name to the matching injected use case and turns any error into
 * false, so one failing component does not stop the chain.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Single
import agenda.LoadAgendaComponentUseCase
import app.speaker.IsSpeakerAvailableUseCase
import app.jalvetec.CheckJalveTecLoadedUseCase
import app.socialmedia.SocialMediaChannelsAvailable
import app.socialmedia.GetSocialMediaNewsMeta
import app.socialmedia.GetSocialMediaNewsDomainBody as SocialMediaNewsBody
import app.socialmedia.LoadSocialMediaChannelsDomainBody as SocialMediaChannelsBody
import app.banner.IsBannerAvailableUseCase
import app.injection.CheckInteractiveMapUseCase
import quiz2.QuizAnswerUseCase
import privario.usecase.PrivaRioLookupUseCase
import app.privario.domain.LoadPrivaRioPhotosDomainBody
import bralavo.usecase.CheckChannelSubscriptionUseCase
import app.usecase.partner.CheckPartnerUseCase
import exhibitor.ExhibitorFavoriteUseCase
import app.resources3.ResourceExistenceUseCase as LoadResourcesUseCase
import venues.LoadVenuesUseCase
import pelravan.SyncPelraVanMeetingSessionsUseCase
import app.pelravan.body.PelraVanMeetingSessionDomainBody
import app.exhibitor.domain.LoadBravanoDomainBody as LoadBravanoBody
import app.jalvetec.GetJalveTecDomainBody
import resources.LoadResourcesDomainBody
import bralavo.LoadBralaVoDomainBody
import speakers.domain.LoadSpeakersDomainBody
import app.venues.request.GetVenuesDomainBody
import agenda.LoadAgendaComponentDomainBody
import app.partners.LoadPartnersDomainBody
import banner.domain.LoadBannersDomainBody
import app.quiz.domain.LoadQuizzesDomainBody
import interactivemap.domain.LoadInteractiveMapsDomainBody
import app.usecase.base.SingleUseCase
import schedulers.SchedulersFacade
import request.DomainRequest as ComponentDomainBody
import com.quaderel.domain.component.model.ComponentsDomainRequest

/**
 * Every injected loading use case is used by exactly one branch of loadComponent; the two social
 * media use cases share the news branch.
 */
class LoadEventComponentsUseCase(
    facade: SchedulersFacade,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _loadAgendaUseCase: LoadAgendaComponentUseCase,
    private val _loadSpeakersUseCase: IsSpeakerAvailableUseCase,
    private val _loadJalveTecUseCase: CheckJalveTecLoadedUseCase,
    private val _loadSocialMediaChannelsUseCase: SocialMediaChannelsAvailable,
    private val _loadSocialMediaNewsUseCase: GetSocialMediaNewsMeta,
    private val _loadBannersUseCase: IsBannerAvailableUseCase,
    private val _loadInteractiveMapsUseCase: CheckInteractiveMapUseCase,
    private val _loadQuizzesUseCase: QuizAnswerUseCase,
    private val _loadPrivaRioUseCase: PrivaRioLookupUseCase,
    private val _loadBralaVoUseCase: CheckChannelSubscriptionUseCase,
    private val _loadPartnersUseCase: CheckPartnerUseCase,
    private val _loadBravanoUseCase: ExhibitorFavoriteUseCase,
    private val _loadResources: LoadResourcesUseCase,
    private val _loadVenuesUseCase: LoadVenuesUseCase,
    private val _loadPelraVanUseCase: SyncPelraVanMeetingSessionsUseCase
) : SingleUseCase<ComponentsDomainRequest, Boolean>(
    facade.observeScheduler(),
    facade.subscribeScheduler()
) {

    /**
     * The result is the Boolean of the last component in the chain, since each flatMap discards
     * the previous value. Example: default Speaker loads false, then Venue true, then Agenda true,
     * and the Single emits true; if Agenda instead fails, onErrorReturn makes it false and execute
     * emits false even though Venue succeeded.
     */
    fun execute(argument: ComponentsDomainRequest): Single<Boolean> {
        // An empty list emits false without consulting any repository or use case.
        return if (argument.components.isNotEmpty()) {
            // The first component flagged isDefault wins; with none flagged, the last list element
            // is used. The default is loaded first and is never checked for existing data, so it
            // is fetched even when already present.
            val defaultComponent = argument.components.firstOrNull { it.isDefault }
                ?: argument.components.last()
            // not yet loaded components, agenda last and bravano right before it
            val restComponents = argument.components.toMutableList()
                .apply { remove(defaultComponent) }.filter {
                    // The filter runs eagerly inside execute, before any subscription: blockingGet
                    // waits for each check on the calling thread, and an error from a check is
                    // rethrown from execute. remove drops only the first element equal to the
                    // default under data-class equality, so a duplicate of it stays in the list
                    // and can be loaded again. compareBy puts false before true on each key and
                    // the sort is stable, so [Agenda, Speaker, Exhibitor, Venue] becomes [Speaker,
                    // Venue, Exhibitor, Agenda].
                    !_checkIfComponentDataIsLoadedUseCase.checkDataLoaded(ComponentDomainBody(it))
                        .blockingGet()
                }
                .sortedWith(
                    compareBy(
                        { it.componentName == "AgendaComponent" },
                        { it.componentName == "ExhibitorComponent" },
                    )
                )

            // each remaining component is loaded after the previous one
            restComponents.fold(loadComponent(defaultComponent)) { acc, component ->
                acc.flatMap {
                    // Runs inside flatMap, so the next component's Single is only built once the
                    // previous one has emitted; the previous Boolean is ignored.
                    loadComponent(component)
                }
            }
        } else {
            Single.just(false)
        }
    }

    /**
     * Never fails: onErrorReturn converts any error, including the unknown-name error, into false.
     * An unknown name can only get here as the default component, because the checker reports
     * unknown names as loaded and they are filtered out of the rest.
     */
    private fun loadComponent(component: ComponentDomainModel): Single<Boolean> {
        // Each branch passes the component's eventId and id, under branch-specific field names, to
        // the matching use case; PelraVan alone receives the whole component.
        return when (component.componentName) {
            "PelraVanComponent" -> _loadPelraVanUseCase.buildObservable(
                PelraVanMeetingSessionDomainBody(component)
            )

            "ExhibitorComponent" -> _loadBravanoUseCase.buildUseCaseSingle(
                LoadBravanoBody(
                    eventId = component.eventId,
                    bravanoComponentId = component.id
                )
            )

            "AudioVisualComponent" -> _loadJalveTecUseCase.buildUseCaseObservable(
                GetJalveTecDomainBody(
                    eventId = component.eventId,
                    venuesComponentId = component.id
                )
            )

            "WwwResourcesComponent" -> _loadResources.buildUseCaseObservable(
                domainBody = LoadResourcesDomainBody(
                    eventId = component.eventId,
                    resourcesComponentId = component.id
                )
            )

            "BralaVoComponent" -> _loadBralaVoUseCase.checkChannelsSubscribed(
                argument = LoadBralaVoDomainBody(
                    eventId = component.eventId,
                    componentId = component.id
                )
            )

            "TreasureHuntComponent" -> {
                Single.just(true)
            }

            "NewsSocialMediaComponent" -> {
                // Channels are loaded first and news only after channels emit, with no timestamp;
                // the news result is replaced by true, and a failure in either step becomes false.
                _loadSocialMediaChannelsUseCase.buildSingle(
                    SocialMediaChannelsBody(
                        eventId = component.eventId,
                        componentId = component.id
                    )
                ).flatMap {
                    _loadSocialMediaNewsUseCase.buildSingle(
                        SocialMediaNewsBody(
                            eventId = component.eventId,
                            componentId = component.id,
                            timestamp = null
                        )
                    )
                }.map { true }
            }

            "SpeakerComponent" -> _loadSpeakersUseCase.execute(
                LoadSpeakersDomainBody(
                    eventId = component.eventId,
                    componentId = component.id
                )
            )

            "EventInfoComponent" -> Single.just(true)

            "VenueComponent" -> _loadVenuesUseCase.execute(
                GetVenuesDomainBody(
                    eventId = component.eventId,
                    venuesComponentId = component.id
                )
            )

            "AgendaComponent" -> _loadAgendaUseCase.execute(
                LoadAgendaComponentDomainBody(
                    eventId = component.eventId,
                    componentId = component.id
                )
            )

            "AdminComponent" -> Single.just(true)
            "AttendeesComponent" -> Single.just(true)

            "PrivaRioComponent" -> _loadPrivaRioUseCase.execute(
                LoadPrivaRioPhotosDomainBody(
                    eventId = component.eventId,
                    componentId = component.id,
                    lastPhotoTimestamp = null
                )
            ).map { true }

            "PartnerComponent" -> _loadPartnersUseCase.checkPartner(
                LoadPartnersDomainBody(
                    eventId = component.eventId,
                    partnersComponentId = component.id
                )
            )

            "BannerComponent" -> _loadBannersUseCase.execute(
                LoadBannersDomainBody(
                    eventId = component.eventId,
                    componentId = component.id
                )
            )

            "SurveyQuizComponent" -> _loadQuizzesUseCase.execute(
                LoadQuizzesDomainBody(
                    eventId = component.eventId,
                    componentId = component.id
                )
            )

            "InteractiveMapComponent" -> _loadInteractiveMapsUseCase.checkInteractiveMap(
                LoadInteractiveMapsDomainBody(
                    eventId = component.eventId,
                    componentId = component.id
                )
            )

            else -> Single.error<Boolean>(IllegalStateException("Use case for this component is not provided"))

        }.onErrorReturn { false }
    }
}
