/*
 * Warms local data and the image cache for the event whose id is held in EventSettings. createWork
 * reads the cached profile with its components and runs one Rx chain in fixed order. The chain
 * loads the components, fetches the partners, preloads their logo thumbnails, fetches the
 * resources and preloads the images named in their HTML. Each step feeds the next, though the
 * Boolean and Unit values passed along are ignored. The work fails when there is no event id or no
 * components. The nested Factory creates the worker with the injected use cases through
 * ChildWorkerFactory.
 */
package com.quaderel.app.common.work.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase
import com.quaderel.domain.resources.ResourceDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.quaderel.domain.component.model.ComponentsDomainRequest
import eventdata.EventIdDomainBody
import eventdata.EventWithComponentsDomainModel
import io.reactivex.Single
import io.reactivex.SingleSource
import app.optional.Optional
import partnermodel.Partner
import app.usecase.partner.GetEventPartnersUseCase
import repository.EventSettings
import repository.ProfileRepository
import app.resources3.ComponentResourcesUseCase as GetResourcesFromEventUseCase
import worker.ChildWorkerFactory

class LoadRemainingEventComponentsWorker(
    private val _storageRepository: EventSettings,
    private val _eventsRepository: ProfileRepository,
    private val _loadEventComponentsUseCase: LoadEventComponentsUseCase,
    private val _getPartnersFromEventUseCase: GetEventPartnersUseCase,
    private val _getResourcesFromEventUseCase: GetResourcesFromEventUseCase,
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        // A null event id skips every repository call and yields a failure Result straight away.
        val eventId = _storageRepository.getEventId()
        val sourceSingle = eventId
            ?.let { _eventsRepository.getProfileCached(EventIdDomainBody(it)) }
            ?.flatMap { loadEventComponents(it) }
            ?: Single.just(Result.failure())

        return sourceSingle
    }

    /**
     * Returns failure when the optional is empty or its component list is null or empty; otherwise
     * it returns the full load-and-preload chain.
     */
    private fun loadEventComponents(optionalEventWithComponents: Optional<EventWithComponentsDomainModel>): SingleSource<Result> {

        val components = optionalEventWithComponents.value?.components
        if (components.isNullOrEmpty()) {
            return Single.just(Result.failure())
        }

        // An error from any Single in this chain reaches createWork's Single, which RxWorker
        // treats as a failed run.
        return _loadEventComponentsUseCase.execute(ComponentsDomainRequest(components))
            .flatMap { fetchPartners(optionalEventWithComponents, it) }
            .map { preloadAttachmentsStep(it) }
            .flatMap { fetchResources(optionalEventWithComponents, it) }
            .map { preloadResourceImagesStep(it) }
            .map { mapToSuccessResult(it) }
    }

    private fun fetchPartners(
        optionalEventWithComponents: Optional<EventWithComponentsDomainModel>,
        componentsLoaded: Boolean
    ): SingleSource<out List<Partner>> {
        // The `!!` holds here because loadEventComponents has already returned early when the
        // optional's value is null, since its components would then be null too.
        val eventId = optionalEventWithComponents.value!!.event.id
        return _getPartnersFromEventUseCase.getEventPartners(EventIdDomainBody(eventId))
    }

    /**
     * The preloads only queue Picasso requests, so success does not mean the images have finished
     * downloading.
     */
    private fun mapToSuccessResult(unit: Unit): Result {
        return Result.success()
    }

    private fun preloadAttachmentsStep(partners: List<Partner>) {
        preloadAttachments(partners)
    }

    private fun preloadAttachments(partners: List<Partner>) {
        // Partners without a logo or a 200 thumbnail URL are skipped rather than failing the step.
        val partnersImages = partners.mapNotNull { it.logo?.thumbnail200Url }
        partnersImages.forEach { image ->
            preloadImage(image)
        }
    }

    private fun fetchResources(
        optionalEventWithComponents: Optional<EventWithComponentsDomainModel>,
        unit: Unit
    ): SingleSource<out List<ResourceDomainModel>> {
        val eventId = optionalEventWithComponents.value!!.event.id
        return _getResourcesFromEventUseCase.buildUseCaseObservable(EventIdDomainBody(eventId))
    }

    private fun preloadResourceImagesStep(resources: List<ResourceDomainModel>) {
        preloadResourceImages(resources)
    }

    private fun preloadResourceImages(resources: List<ResourceDomainModel>) {
        // The two halves are joined into one pattern for img tags that captures the src attribute
        // value in group 1.
        val basePattern = "<img\\b(?=\\s)(?=(?:[^>=]|='[^']*'|=\"[^\"]*\"|=[^'\"][^\\s>]*)*?\\s"
        val finalPattern = "src=['\"]([^\"]*)['\"]?)(?:[^>=]|='[^']*'|=\"[^\"]*\"|=[^'\"\\s]*)*\"\\s?\\/?>"
        val awsImageUrlPattern = Regex("${basePattern}${finalPattern}")

        val imagesToPreload = resources.mapNotNull { it.html }
            .flatMap { html ->
                awsImageUrlPattern.findAll(html)
                    .map { match -> match.groupValues }
                    .flatMap { groups -> groups.filter { url -> url.startsWith("http") && (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("jpeg")) } }
            }

        imagesToPreload.forEach { source ->
            preloadImage(source)
        }
    }

    /**
     * The first attempt reads only from Picasso's caches; on a cache miss, ImageLoadCallback
     * issues a second fetch allowed to use the network.
     */
    private fun preloadImage(source: String) {
        Picasso.get().load(source)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .fetch(ImageLoadCallback(source))
    }

    // Falls back to a network fetch when the image is not in the offline cache
    private class ImageLoadCallback(private val url: String) : Callback {
        /**
         * No action is needed because the image is already cached.
         */
        override fun onSuccess() {
        }

        override fun onError(e: Exception?) {
            Picasso.get().load(url).fetch()
        }
    }

    /**
     * Keeps the worker's dependencies so WorkManager can create it through ChildWorkerFactory,
     * which supplies only context and params; every createWorker call builds a new worker.
     */
    class Factory(
        private val _storageRepository: EventSettings,
        private val _eventsRepository: ProfileRepository,
        private val _loadEventComponentsUseCase: LoadEventComponentsUseCase,
        private val _getPartnersFromEventUseCase: GetEventPartnersUseCase,
        private val _getResourcesFromEventUseCase: GetResourcesFromEventUseCase
    ) : ChildWorkerFactory {
        override fun createWorker(
            context: Context,
            params: WorkerParameters
        ): ListenableWorker = LoadRemainingEventComponentsWorker(
            _storageRepository,
            _eventsRepository,
            _loadEventComponentsUseCase,
            _getPartnersFromEventUseCase,
            _getResourcesFromEventUseCase,
            context,
            params
        )
    }
}
