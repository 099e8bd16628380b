/*
 * Replaces the current user's tags for one event and saves the profile. It emits true once the
 * save emits, or false when there is no local user. execute reads the user, and updateUserTags
 * builds the merged tag list and calls EditProfileUseCase. The whole chain is subscribed through
 * subscribeOnSubscribeScheduler.
 */
package com.quaderel.domain.tag.usecase

import app.usecase.base.SingleUseCase
import app.optional.Optional
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.UserDomainModel
import event.tags.UpdateUserEventTagsDomainBody
import io.reactivex.Single
import schedulers.SchedulersFacade
import user.usecase.EditProfileUseCase
import user.usecase.GetUserStreamUseCase
import userprofile.UpdateMyProfileDomainBody

class UpdateUserEventTagsUseCase(
    private val _getLocalCurrentUserUseCase: GetUserStreamUseCase,
    private val _updateMyProfileUseCase: EditProfileUseCase,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<UpdateUserEventTagsDomainBody, Boolean>(
    schedulersFacade.main(),
    schedulersFacade.io()
) {

    fun execute(argument: UpdateUserEventTagsDomainBody): Single<Boolean> {
        return _getLocalCurrentUserUseCase.execute().flatMap {
            updateUserTags(argument, it)
        }.let(this::subscribeOnSubscribeScheduler)
    }

    private fun updateUserTags(
        argument: UpdateUserEventTagsDomainBody,
        optionalCurrentUser: Optional<UserDomainModel>
    ): Single<Boolean> = optionalCurrentUser.value?.let { currentUser ->
        val updatedTags: MutableList<ProfileTagDomainModel> = (currentUser.tags ?: listOf()).toMutableList()

        // Replace the user's tags of this event with the given ones
        updatedTags.removeAll { profileTag ->
            profileTag.eventId == argument.eventId
        }
        // For example, tags [a(event 1), b(event 2)] with eventId 2 and new tags [c] give [a, c].
        // An empty argument.tags just removes that event's tags.
        updatedTags.addAll(argument.tags)

        // Only tag ids go into the profile update.
        val selectedTagIds = updatedTags.map(ProfileTagDomainModel::id)

        _updateMyProfileUseCase.execute(
            UpdateMyProfileDomainBody(
                user = currentUser,
                userTags = selectedTagIds
            )
        ).map { true }
    } ?: Single.just(false)
}
