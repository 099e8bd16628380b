/*
 * Answers whether the local data behind a component is already present, as a Single<Boolean>. The
 * component name inside the request picks one repository validity check, and that repository does
 * all the work. LoadEventComponentsUseCase calls checkDataLoaded and leaves out every non-default
 * component that reports true, so a true here means that component is not fetched again.
 */
package com.quaderel.domain.component.usecase

import io.reactivex.Single
import schedulers.SchedulersFacade
import app.usecase.base.SingleUseCase
import request.DomainRequest as ComponentDomainBody
import repository.AgendaRepository2
import repository.PelraVanRepository
import repository.ChatRepository
import repository.ComponentFilesRepository
import repository.ComponentRepository
import repository.ContentRepository
import repository.ConversationRepository
import repository.BravanoRepository
import repository.NotificationRepository
import repository.QuizRepository
import repository.QuizResultRepository
import repository.ResourceRepository
import repository.SpeakerRepository
import repository.VenueRepository

/**
 * Each injected repository is used by exactly one branch of checkDataLoaded, so match a branch by
 * the method it calls rather than by the parameter name.
 */
class CheckIfComponentDataIsLoadedUseCase(
    facade: SchedulersFacade,
    private val _sessionsRepository: AgendaRepository2,
    private val _speakersRepository: SpeakerRepository,
    private val _jalveTecRepository: ContentRepository,
    private val _socialMediaRepository: ConversationRepository,
    private val _bannersRepository: ComponentRepository,
    private val _interactiveMapRepository: ComponentFilesRepository,
    private val _quizRepository: QuizResultRepository,
    private val _privaRioRepository: NotificationRepository,
    private val _bralaVoRepository: QuizRepository,
    private val _partnersRepository: ChatRepository,
    private val _resourcesRepository: ResourceRepository,
    private val _bravanoRepository: BravanoRepository,
    private val _venuesRepository: VenueRepository,
    private val _pelraVanRepository: PelraVanRepository
) : SingleUseCase<ComponentDomainBody, Boolean>(
    facade.observeScheduler(),
    facade.subscribeScheduler()
) {
    /**
     * Returns the chosen repository's answer unchanged. Names mapped to Single.just(true),
     * including any name not listed, are always reported as loaded, so LoadEventComponentsUseCase
     * never fetches them unless they are the default component.
     */
    fun checkDataLoaded(argument: ComponentDomainBody): Single<Boolean> {
        // Matching is on the exact, case-sensitive componentName string; a misspelled name falls
        // into the else branch.
        return when (argument.component.componentName) {
            "PelraVanComponent" -> _pelraVanRepository.isMatchingValid(
                argument
            )

            "ExhibitorComponent" -> _bravanoRepository.isExhibitorValid(
                argument
            )

            "AudioVisualComponent" -> _jalveTecRepository.isContentValid(
                argument
            )

            "WwwResourcesComponent" -> _resourcesRepository.isResourceValid(argument)

            "BralaVoComponent" -> _bralaVoRepository.isQuizValid(argument)

            "TreasureHuntComponent" -> {
                // Treasure hunt has no repository check here and counts as loaded.
                Single.just(true)
            }

            "NewsSocialMediaComponent" -> {
                // News and social media validity is judged only by the conversation repository.
                _socialMediaRepository.isConversationValid(argument)
            }

            "SpeakerComponent" -> _speakersRepository.isSpeakerValid(argument)
            "EventInfoComponent" -> Single.just(true)
            "VenueComponent" -> _venuesRepository.isVenueValid(argument)
            "AgendaComponent" -> _sessionsRepository.isAgendaValid(argument)
            "AdminComponent" -> Single.just(true)
            "AttendeesComponent" -> Single.just(true)
            "PrivaRioComponent" -> _privaRioRepository.isNotificationValid(
                argument
            )

            "PartnerComponent" -> _partnersRepository.isChatValid(argument)
            "BannerComponent" -> _bannersRepository.isComponentValid(argument)
            "SurveyQuizComponent" -> _quizRepository.isResultValid(argument)
            "InteractiveMapComponent" -> _interactiveMapRepository.isFileValid(
                argument
            )

            else -> Single.just(true)
        }.subscribeOnSubscribeScheduler()
    }
}
