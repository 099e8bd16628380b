/*
 * Backs the edit-profile screen by running the user, country, tag, profile-update and avatar use
 * cases, moving their results to the main thread and turning them into EditProfileUiState values
 * on the LiveData fields the screen observes. Every subscription goes into one
 * CompositeDisposable, which onCleared clears. The user loaded by loadCurrentUser is kept in
 * currentUser; uploadAvatar needs it and replaces it after a successful upload. loadCountries must
 * succeed before findCountryKey or getCountryCode are called, because both read the lateinit
 * country map.
 */
package com.quaderel.app.ui.global.settings.editprofile

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import attachment.AttachmentIdDomainBody
import attachment.AttachmentUploadUseCase
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.settings.editprofile.CountryValidator as CountryValidationUseCase
import com.quaderel.domain.settings.editprofile.EditProfileState
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase
import com.quaderel.domain.settings.editprofile.GetCountriesListUseCase
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.settings.editprofile.TagValidationUseCase
import com.quaderel.domain.user.UserDomainModel
import app.network.ConnectivityLiveData
import app.common.ObservableCombiner
import app.image.blur.BlurUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.optional.Optional
import user.usecase.DeleteUserAvatarUseCase
import user.usecase.EditProfileUseCase
import user.usecase.GetUserStreamUseCase
import userprofile.UpdateMyProfileDomainBody
import app.validation.fields.FirstNameValidator
import app.validation.fields.LastNameValidator

class EditProfileViewModel(
    context: Context,
    private val credentialsValidationUseCase: ObservableCombiner,
    private val firstNameValidationUseCase: FirstNameValidator,
    private val lastNameValidationUseCase: LastNameValidator,
    private val countryValidationUseCase: CountryValidationUseCase,
    private val countriesListUseCase: GetCountriesListUseCase,
    private val getAvailableUserTagsUseCase: GetAvailableUserTagsUseCase,
    private val tagValidationUseCase: TagValidationUseCase,
    private val updateMyProfileUseCase: EditProfileUseCase,
    private val getLocalCurrentUserUseCase: GetUserStreamUseCase,
    private val uploadAttachmentUseCase: AttachmentUploadUseCase,
    private val deleteAvatarUseCase: DeleteUserAvatarUseCase,
) : ViewModel() {

    /**
     * Holds every subscription started here, including the long-running validation streams, so
     * that one clear in onCleared stops them all.
     */
    private val disposables = CompositeDisposable()
    /**
     * Keys are what getCountryCode looks up and values are what findCountryKey matches. Only
     * handleCountryCodes assigns it, so either lookup throws if no country load has succeeded.
     */
    private lateinit var countryCodeMap: Map<String, String>

    val connectivityLiveData = ConnectivityLiveData(context)
    /**
     * Passed to every NetworkResultObserver below and also given load errors directly through
     * postError.
     */
    val errorHandler: NetworkLiveData = NetworkLiveData()
    val loadingHandler: NetworkLiveData = NetworkLiveData()
    val currentUserLiveData = MutableLiveData<UserDomainModel>()
    val tagsLiveData = MutableLiveData<List<ProfileTagWithEventDomainModel>>()
    /**
     * Shared screen state: save-button disabling, the country list, and the results and errors of
     * profile updates and avatar changes.
     */
    val uiStateLiveData = MutableLiveData<EditProfileUiState>()
    val firstNameErrorLiveData = MutableLiveData<EditProfileUiState>()
    val lastNameErrorLiveData = MutableLiveData<EditProfileUiState>()
    val countryLiveData = MutableLiveData<EditProfileUiState>()
    val tagValidationLiveData = MutableLiveData<EditProfileUiState>()
    val submitLiveData = MutableLiveData<EditProfileUiState>()

    /**
     * Last known user. It is set from the user stream and again after an avatar upload, and read
     * by uploadAvatar and loadCurrentUserValue.
     */
    private var currentUser: UserDomainModel? = null

    //region Load current user
    fun loadCurrentUser() {
        disposables.add(
            getLocalCurrentUserUseCase
                .execute()
                // The use cases answer on io threads; the states below are set on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleCurrentUser(it) },
                    { handleCurrentUserError(it) }
                )
        )
    }

    private fun handleCurrentUser(user: Optional<UserDomainModel>) {
        // An empty Optional leaves currentUser as it was and disables saving, since there is no
        // user to edit.
        if (user.value != null) {
            currentUser = user.value
            currentUserLiveData.value = user.value
        } else {
            uiStateLiveData.value = EditProfileUiState.DisableSaveButton
        }
    }

    private fun handleCurrentUserError(it: Throwable) {
        errorHandler.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
    }
    //endregion

    //region Validators
    fun observeFields(
        firstNameVerifier: Observable<String>,
        lastNameVerifier: Observable<String>,
        countryVerifier: Observable<String>
    ) {
        // Both name validators report their own errors through their callbacks; the combined
        // stream emits true only when both are valid.
        // The fields' debounced texts arrive on a computation thread; the validators' states are set
        // on the main thread.
        disposables.add(
            credentialsValidationUseCase
                .combineAllTrue(
                    firstNameValidationUseCase.validateFirstName(firstNameVerifier.observeOn(AndroidSchedulers.mainThread())) {
                        // Each first-name result is mapped and published as it arrives, separately
                        // from the combined valid flag that drives Save.
                        firstNameErrorLiveData.value = UIMapper.toProfileValidationState(it)
                    },
                    lastNameValidationUseCase.validateLastName(lastNameVerifier.observeOn(AndroidSchedulers.mainThread())) {
                        lastNameErrorLiveData.value = UIMapper.toProfileValidationState(it)
                    }
                )
                .subscribe { handleFormValid(it) }
        )

        // The country check is not part of the combined valid flag; it is subscribed only for its
        // callback, which publishes to countryLiveData.
        disposables.add(
            countryValidationUseCase.validate(countryVerifier.observeOn(AndroidSchedulers.mainThread())) {
                countryLiveData.value = UIMapper.toEditProfileAction(it)
            }.subscribe()
        )
    }

    private fun handleFormValid(isValid: Boolean) {
        // True enables Save (FormValid); false disables it until the form is valid again.
        if (isValid) {
            submitLiveData.value = EditProfileUiState.FormValid
        } else {
            submitLiveData.value = EditProfileUiState.DisableSaveButton
        }
    }
    //endregion

    //region Country codes
    fun loadCountries() {
        // On failure the error is dropped, so countryCodeMap stays unset and the lookups stay
        // unusable until a later call succeeds.
        disposables.add(
            countriesListUseCase
                .loadCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleCountryCodes(it) },
                    { ignoreCountryCodesError(it) }
                )
        )
    }

    private fun handleCountryCodes(it: EditProfileState.CountriesListState) {
        // The map is stored before the state is published, so an observer reacting to the new
        // state can already call the lookups.
        countryCodeMap = it.countriesList
        uiStateLiveData.value = UIMapper.toEditProfileAction(it)
    }

    private fun ignoreCountryCodesError(it: Throwable) {
        //Do nothing
    }
    //endregion

    //region Tags
    private fun handleTagsResult(it: List<ProfileTagWithEventDomainModel>) {
        tagsLiveData.value = it
    }

    private fun handleTagsError(it: Throwable) {
        errorHandler.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    fun observeTags(tagVerifier: Observable<String>) {
        // Tag validation needs the full tag list, so it is started from doAfterSuccess once the
        // one-shot list request succeeds and then keeps running on tagVerifier. doAfterSuccess
        // sits before observeOn, so it runs on the thread that delivered the list. Each call to
        // observeTags adds another validation stream, and earlier ones stay until onCleared.
        disposables.add(
            getAvailableUserTagsUseCase
                .execute()
                .doAfterSuccess { handleTagsLoaded(this, tagVerifier, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleTagsResult(it) },
                    { handleTagsError(it) }
                )
        )
    }

    private fun handleTagsLoaded(
        model: EditProfileViewModel,
        tagVerifier: Observable<String>,
        list: List<ProfileTagWithEventDomainModel>
    ) {
        // An error ends this validation subscription and is dropped, so tag states stop updating
        // for this tagVerifier.
        disposables.add(
            tagValidationUseCase
                .validate(tagVerifier.observeOn(AndroidSchedulers.mainThread()), list)
                .subscribe(
                    { handleTagValidated(it) },
                    { ignoreTagsError(it) }
                )
        )
    }

    private fun handleTagValidated(domainModel: EditProfileState) {
        tagValidationLiveData.value = UIMapper.toEditProfileAction(domainModel)
    }

    private fun ignoreTagsError(it: Throwable) {
        //Do nothing.
    }
    //endregion

    //region Update profile
    fun updateProfile(updatedUser: UserDomainModel, userTagIds: List<Int>) {
        // The domain result is mapped to a UI state before the switch to the main thread.
        // errorHandler and loadingHandler go to the observer with ONLY_LOADING mode, while the
        // overrides publish either the mapped state or HandleError to uiStateLiveData.
        disposables.add(
            updateMyProfileUseCase
                .execute(
                    UpdateMyProfileDomainBody(
                        updatedUser,
                        userTagIds
                    )
                )
                .map { UIMapper.toEditProfileAction(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : NetworkResultObserver<EditProfileUiState>(
                    errorHandler,
                    loadingHandler,
                    NetworkObserverMode.ONLY_LOADING
                ) {
                    override fun onErrorReceived(error: Throwable) {
                        uiStateLiveData.value = EditProfileUiState.HandleError(error)
                    }

                    override fun onValueReceived(uiModel: EditProfileUiState) {
                        uiStateLiveData.value = uiModel
                    }
                })
        )
    }
    //endregion

    //region Upload avatar
    fun uploadAvatar(avatarBitmap: Bitmap) {
        // Copied to a local so the chain below works on one fixed user even if currentUser changes
        // meanwhile. With no user loaded the upload is refused and saving is disabled.
        val originalUser = currentUser

        if (originalUser == null) {
            uiStateLiveData.value = EditProfileUiState.DisableSaveButton
            return
        }
        // Steps run in order: the bitmap becomes JPEG bytes, the bytes are uploaded as an
        // attachment, the profile is updated with that attachment as its picture, and the result
        // becomes OnAvatarUploaded. Nothing sets subscribeOn here, so the JPEG conversion runs on
        // the thread that calls uploadAvatar.
        disposables.add(
            Single.just(avatarBitmap)
                .map { compressAvatar(avatarBitmap, it) }
                .flatMap { sendAvatarBytes(it) }
                .flatMap { updateAvatar(this, originalUser, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : NetworkResultObserver<EditProfileUiState>(
                    errorHandler,
                    loadingHandler,
                    NetworkObserverMode.ONLY_LOADING
                ) {
                    override fun onErrorReceived(error: Throwable) {
                        uiStateLiveData.value = EditProfileUiState.HandleError(
                            error
                        )
                    }

                    override fun onValueReceived(uiModel: EditProfileUiState) {
                        uiStateLiveData.value = uiModel
                    }
                })
        )
    }

    /**
     * Both parameters receive the same bitmap; only avatar is converted.
     */
    private fun compressAvatar(
        avatar: Bitmap,
        it: Bitmap
    ) = BlurUtils.toJpegBytes(avatar)

    private fun sendAvatarBytes(avatarByteArray: ByteArray) =
        uploadAttachmentUseCase.execute(avatarByteArray)

    /**
     * Sends the original user with only picture replaced and null for the tag ids, unlike
     * updateProfile, which sends the caller's tag list. On success currentUser is updated and the
     * server's EditProfileState is replaced by a state carrying the attachment.
     */
    private fun updateAvatar(
        model: EditProfileViewModel,
        originalUser: UserDomainModel,
        attachment: AttachmentDomainModel
    ) = model.updateMyProfileUseCase
        .execute(
            UpdateMyProfileDomainBody(
                originalUser.copy(
                    picture = attachment
                ),
                null
            )
        )
        .doOnSuccess { storeUpdatedUser(model, originalUser, attachment, it) }
        .map { mapAttachmentResult(attachment, it) }

    /**
     * Builds the user from originalUser rather than from the returned state, so currentUser gets
     * the new picture over the fields held when the upload began.
     */
    private fun storeUpdatedUser(
        model: EditProfileViewModel,
        originalUser: UserDomainModel,
        attachment: AttachmentDomainModel,
        it: EditProfileState
    ) {
        model.currentUser = originalUser.copy(picture = attachment)
    }

    private fun mapAttachmentResult(
        attachment: AttachmentDomainModel,
        it: EditProfileState
    ) = EditProfileUiState.OnAvatarUploaded(attachment)
//endregion


//region Delete avatar
    fun deleteAvatar() {
        // Records whether a delete request was started. If no user is loaded or the user has no
        // picture, the placeholder is shown at once without a network call.
        var action = false
        currentUserLiveData.value?.let {
            // Reads the picture from currentUserLiveData, which only handleCurrentUser sets, and
            // sends that attachment's id in the delete request.
            it.picture?.let { attachment ->
                action = true
                disposables.add(
                    deleteAvatarUseCase
                        .execute(AttachmentIdDomainBody(attachment.id))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : NetworkResultObserver<Boolean>(
                            errorHandler,
                            loadingHandler,
                            NetworkObserverMode.ONLY_LOADING
                        ) {
                            override fun onErrorReceived(error: Throwable) {
                                uiStateLiveData.value = EditProfileUiState.HandleError(
                                    error
                                )
                            }

                            // Any delivered Boolean, true or false, shows the placeholder.
                            override fun onValueReceived(value: Boolean) {
                                uiStateLiveData.value = EditProfileUiState.ShowAvatarPlaceholder
                            }
                        })
                )
            }
        }
        if (!action) {
            uiStateLiveData.value = EditProfileUiState.ShowAvatarPlaceholder
        }
    }
    //endregion


    fun loadCurrentUserValue() = currentUser

    /**
     * Reverse lookup: scans every entry for a value equal to countryCode and returns the first key
     * met, or null when none matches. If keys A and B both map to x, the result is whichever key
     * the map's iteration reaches first.
     */
    fun findCountryKey(countryCode: String) =
        countryCodeMap.filterValues { it == countryCode }.keys.firstOrNull()

    /**
     * Null when country is not a key in the loaded map.
     */
    fun getCountryCode(country: String) = countryCodeMap[country]

    override fun onCleared() {
        super.onCleared()

        // Disposes every stream added above, including the validation and tag streams that would
        // otherwise keep running.
        disposables.clear()
    }
}
