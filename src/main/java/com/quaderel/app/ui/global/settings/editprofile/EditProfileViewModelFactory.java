/*
 * Builds an EditProfileViewModel from twelve dependencies: a Context, an ObservableCombiner,
 * first-name, last-name and country validators, and use cases for the country list, available user
 * tags, tag validation, profile editing, the user stream, attachment upload and avatar deletion.
 * Each dependency is kept as a Provider, so none is resolved when the factory is built; all twelve
 * are fetched only inside get. The static create method and the constructor are interchangeable
 * ways to obtain the factory.
 */
package com.quaderel.app.ui.global.settings.editprofile;

import android.content.Context;

import attachment.AttachmentUploadUseCase;

import com.quaderel.domain.settings.editprofile.CountryValidator;
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase;
import com.quaderel.domain.settings.editprofile.GetCountriesListUseCase;
import com.quaderel.domain.settings.editprofile.TagValidationUseCase;

import app.common.ObservableCombiner;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.usecase.DeleteUserAvatarUseCase;
import user.usecase.EditProfileUseCase;
import user.usecase.GetUserStreamUseCase;

import app.validation.fields.FirstNameValidator;
import app.validation.fields.LastNameValidator;

public final class EditProfileViewModelFactory implements Factory<EditProfileViewModel> {
    private final Provider<Context> contextProvider;
    /**
     * The same ObservableCombiner type is also passed to the ChangeEmail and ChangePassword
     * ViewModels, each through its own Provider.
     */
    private final Provider<ObservableCombiner> settingsProvider;
    /**
     * Go by the declared type, not the name: profileRepositoryProvider gives the
     * FirstNameValidator, profileServiceProvider the LastNameValidator,
     * updateProfileUseCaseProvider the CountryValidator and getProfileUseCaseProvider the
     * GetCountriesListUseCase, which are arguments three to six.
     */
    private final Provider<FirstNameValidator> profileRepositoryProvider;
    private final Provider<LastNameValidator> profileServiceProvider;
    private final Provider<CountryValidator> updateProfileUseCaseProvider;
    private final Provider<GetCountriesListUseCase> getProfileUseCaseProvider;
    private final Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider;
    /**
     * Likewise, userTagsUseCaseProvider gives the TagValidationUseCase, userDataProvider the
     * EditProfileUseCase, tagsProvider the GetUserStreamUseCase, imageProvider the
     * AttachmentUploadUseCase and avatarProvider the DeleteUserAvatarUseCase, which are arguments
     * eight to twelve.
     */
    private final Provider<TagValidationUseCase> userTagsUseCaseProvider;
    private final Provider<EditProfileUseCase> userDataProvider;
    private final Provider<GetUserStreamUseCase> tagsProvider;
    private final Provider<AttachmentUploadUseCase> imageProvider;
    private final Provider<DeleteUserAvatarUseCase> avatarProvider;

    public EditProfileViewModelFactory(Provider<Context> contextProvider,
                                       Provider<ObservableCombiner> settingsProvider,
                                       Provider<FirstNameValidator> profileRepositoryProvider,
                                       Provider<LastNameValidator> profileServiceProvider,
                                       Provider<CountryValidator> updateProfileUseCaseProvider,
                                       Provider<GetCountriesListUseCase> getProfileUseCaseProvider,
                                       Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider,
                                       Provider<TagValidationUseCase> userTagsUseCaseProvider,
                                       Provider<EditProfileUseCase> userDataProvider,
                                       Provider<GetUserStreamUseCase> tagsProvider,
                                       Provider<AttachmentUploadUseCase> imageProvider,
                                       Provider<DeleteUserAvatarUseCase> avatarProvider) {
        // Only stores the twelve Providers and calls none of them, so no dependency is resolved
        // here. A null Provider is accepted now and would only fail with a NullPointerException
        // once get calls it.
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
        this.getAvailableUserTagsUseCaseProvider = getAvailableUserTagsUseCaseProvider;
        this.userTagsUseCaseProvider = userTagsUseCaseProvider;
        this.userDataProvider = userDataProvider;
        this.tagsProvider = tagsProvider;
        this.imageProvider = imageProvider;
        this.avatarProvider = avatarProvider;
    }

    public static EditProfileViewModelFactory create(Provider<Context> contextProvider,
                                                     Provider<ObservableCombiner> settingsProvider,
                                                     Provider<FirstNameValidator> profileRepositoryProvider,
                                                     Provider<LastNameValidator> profileServiceProvider,
                                                     Provider<CountryValidator> updateProfileUseCaseProvider,
                                                     Provider<GetCountriesListUseCase> getProfileUseCaseProvider,
                                                     Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider,
                                                     Provider<TagValidationUseCase> userTagsUseCaseProvider,
                                                     Provider<EditProfileUseCase> userDataProvider,
                                                     Provider<GetUserStreamUseCase> tagsProvider,
                                                     Provider<AttachmentUploadUseCase> imageProvider,
                                                     Provider<DeleteUserAvatarUseCase> avatarProvider) {
        // Forwards to the constructor with the same twelve Providers in the same order, adding no
        // checks and no caching.
        return new EditProfileViewModelFactory(contextProvider, settingsProvider, profileRepositoryProvider, profileServiceProvider, updateProfileUseCaseProvider, getProfileUseCaseProvider, getAvailableUserTagsUseCaseProvider, userTagsUseCaseProvider, userDataProvider, tagsProvider, imageProvider, avatarProvider);
    }

    @Override
    public EditProfileViewModel get() {
        // Each call makes a fresh EditProfileViewModel and calls get on all twelve Providers left
        // to right, in field declaration order. If one Provider throws, the later ones are not
        // asked and no ViewModel is returned. The arguments are positional, so this order must
        // stay aligned with the parameter order of the EditProfileViewModel constructor.
        return new EditProfileViewModel(contextProvider.get(),
                settingsProvider.get(),
                profileRepositoryProvider.get(),
                profileServiceProvider.get(),
                updateProfileUseCaseProvider.get(),
                getProfileUseCaseProvider.get(),
                getAvailableUserTagsUseCaseProvider.get(),
                userTagsUseCaseProvider.get(),
                userDataProvider.get(),
                tagsProvider.get(),
                imageProvider.get(),
                avatarProvider.get());
    }
}
