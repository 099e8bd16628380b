/*
 * Shows and saves the signed-in user's profile form, including avatar, country and tag pickers.
 * Field text is turned into debounced Rx streams and passed to EditProfileViewModel, which answers
 * through several LiveData streams; most of them come back through updateFragmentState as
 * EditProfileUiState actions. The view model is created lazily, and its observers are attached on
 * first access, which happens in onActivityCreated. The avatar flow always goes through
 * CameraActivity: a gallery pick is forwarded there too, and the resulting bitmap is read from the
 * shared cameraCache. Saving builds a copy of the loaded user from the fields, and exiting
 * compares that copy with the loaded user to decide whether to warn about unsaved changes.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigateTo
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.CircleTransform
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.ui.global.settings.editprofile.EditProfileUiState as EditProfileUIModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.icevents.events.R
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding2.widget.RxTextView
import app.navigation.directions.GlobalNavigationDirections
import app.viewmodel.ViewModelFactory

class EditProfileFragment : Fragment(), AddPhotoDialogFragment.AddPhotoListener {

    /**
     * Provides both view models; it must be injected in onAttach before either lazy delegate below
     * is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared with CameraActivity, which leaves its result under the "camera_result" key read in
     * onActivityResult.
     */
    @Inject
    lateinit var cameraCache: LruCache<String, Bitmap>

    /**
     * Several streams share the updateFragmentState handler, so each one must emit
     * EditProfileUiState subtypes that the when block in that method recognises.
     */
    private val _editProfileViewModel: EditProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[EditProfileViewModel::class.java].apply {
            observe(uiStateLiveData, ::updateFragmentState)
            observe(tagsLiveData, ::setTagList)
            observe(currentUserLiveData, ::setupFieldsWithUser)
            observe(errorHandler, ::updateNetworkState)
            observe(connectivityLiveData, ::onConnectionStatusChange)
            //Field UI Observers
            observe(firstNameErrorLiveData, ::updateFragmentState)
            observe(lastNameErrorLiveData, ::updateFragmentState)
            observe(tagValidationLiveData, ::updateFragmentState)
            observe(countryLiveData, ::updateFragmentState)
            observe(submitLiveData, ::updateFragmentState)
        }
    }

    /**
     * Scoped to the host activity, so the instance is shared with the activity and its other
     * fragments. The !! throws if the fragment is detached when this is first read.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // lifecycle step touches the lazy view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        overrideInsetsWhenAdjustResized(
            requireView().findViewById<View>(R.id.edit_root_view_coordinator_layout)
        )
        // Casting to MainActivity throws a ClassCastException if the fragment is hosted by any
        // other activity.
        val loadingScreen = (activity as MainActivity).getLoadingScreen()
        val networkLiveData = _editProfileViewModel.loadingHandler
        // No reference to the observer is kept here; it receives the fragment, the loading screen
        // and the view model's loading stream.
        NetworkLoadingObserver(this, loadingScreen, networkLiveData)
        // The order matters: setupFieldVerifiers needs the inflated view and triggers
        // loadCountries, whose suggestions later cause the current user to load.
        applyEventColors()
        setupListeners()
        setupFieldVerifiers()
    }

    // 42: picture picked from the gallery, 8420: result of CameraActivity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A gallery pick is not uploaded directly. Its URI is passed on to CameraActivity, so
            // both avatar sources end up at the 8420 branch.
            requestCode == 42 && resultCode == Activity.RESULT_OK && data != null -> {
                val uri = data.data
                uri?.let { launchCamera(it) }
            }
            // The bitmap comes from cameraCache, not from the result Intent. If the entry is
            // missing, a generic server-unavailable snackbar is shown and nothing is uploaded.
            requestCode == 8420 && resultCode == Activity.RESULT_OK -> {
                val image = cameraCache["camera_result"]
                if (image != null) {
                    _editProfileViewModel.uploadAvatar(image)
                } else {
                    val message = getString(R.string.error_server_unavailable)
                    showSnackbar(message, R.color.snackbar_red_background_color)
                }
            }
        }
    }

    /**
     * Puts the given URI, possibly null, on the Intent as its data. The result always comes back
     * under request code 8420.
     */
    override fun launchCamera(uri: Uri?) {
        val intent = Intent(context, CameraActivity::class.java)
        intent.data = uri
        startActivityForResult(intent, 8420)
    }

    /**
     * Wraps an ACTION_GET_CONTENT request for any image type in a system chooser; the picked URI
     * arrives in onActivityResult under request code 42.
     */
    override fun pickFromGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        val title = resources.getString(R.string.select_picture)
        startActivityForResult(Intent.createChooser(intent, title), 42)
    }

    override fun removeAvatar() {
        _editProfileViewModel.deleteAvatar()
    }

    /**
     * Each stream skips the value RxBinding emits on subscription, so the current text is not
     * validated straight away. It then waits for 300 ms without typing before it emits. For
     * example, typing "Ann" quickly produces a single "Ann". Countries are requested before the
     * streams are handed over.
     */
    private fun setupFieldVerifiers() {
        val firstNameVerifier = RxTextView.textChangeEvents(requireView().findViewById<TextView>(R.id.et_fist_name))
            .skipInitialValue()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }
        val lastNameVerifier = RxTextView.textChangeEvents(requireView().findViewById<TextView>(R.id.et_last_name))
            .skipInitialValue()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }
        val countryVerifier = RxTextView.textChangeEvents(requireView().findViewById<TextView>(R.id.et_country))
            .skipInitialValue()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }
        _editProfileViewModel.loadCountries()
        _editProfileViewModel.observeFields(firstNameVerifier, lastNameVerifier, countryVerifier)
    }

    /**
     * Called from onConnectionStatusChange, not from onActivityCreated. Each connected status
     * builds a new debounced stream for the tag field and passes it to observeTags.
     */
    private fun setupTagVerifier() {
        val tagVerifier = RxTextView.textChangeEvents(requireView().findViewById<TextView>(R.id.et_tag))
            .skipInitialValue()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }
        _editProfileViewModel.observeTags(tagVerifier)
    }

    /**
     * Does nothing when the main view model has no event colors. mainColor must be a string that
     * Color.parseColor accepts, such as "#RRGGBB", otherwise an IllegalArgumentException is
     * thrown.
     */
    private fun applyEventColors() {
        _mainViewModel.eventColors?.let { colors ->
            val color = Color.parseColor(colors.mainColor)
            requireView().findViewById<ImageView>(R.id.iv_pencil).setColorFilter(color)
            requireView().findViewById<MaterialEditText>(R.id.et_fist_name).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_last_name).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_job_position)
                .setPrimaryColor(color)
            requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_tag)
                .setPrimaryColor(color)
            requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_country)
                .setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_city).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_nick_name).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_language).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_offer).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_need).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_department).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_report_to).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_company).setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_description)
                .setPrimaryColor(color)
            requireView().findViewById<MaterialEditText>(R.id.et_website).setPrimaryColor(color)
        }
    }

    private fun setupListeners() {
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.apply {
            // If no current user is loaded, buildUserFromFields returns null and the click does
            // nothing. Otherwise the ids of all tags currently in the tag group are sent along
            // with the user.
            setOnSaveClickListener {
                buildUserFromFields()?.let { user ->
                    val tags = requireView().findViewById<MeetingTagGroup>(R.id.edit_tag_group)
                        .allTags
                        .map { tag -> tag.id }

                    _editProfileViewModel.updateProfile(user, tags)
                }
            }
            // The app bar exit button and the system back button both go through handleExit, so
            // both get the unsaved-changes check.
            setOnExitClickListener { handleExit() }
        }

        requireView().findViewById<ImageView>(R.id.iv_pencil).setOnClickListener {
            showPhotoDialog()
        }

        // The callback is enabled from the start and bound to this fragment's lifecycle, so back
        // presses are intercepted only while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleExit()
                }
            }
        )
    }

    private fun showPhotoDialog() {
        // A visible placeholder means no avatar image is currently shown, so the dialog does not
        // offer removal.
        val isPlaceholderVisible =
            requireView().findViewById<TextView>(R.id.edit_avatar_placeholder).visibility == View.VISIBLE
        val dialog = AddPhotoDialogFragment()
        dialog.setAddPhotoOptionsListener(this)
        if (isPlaceholderVisible) {
            dialog.disableAvatarRemoval()
        }
        dialog.show(fragmentManager!!, "add_photo_dialog_fragment")
    }

    /**
     * Accept drops the edits and navigates up. Cancel has an empty handler, so the dialog simply
     * closes and the form stays as it is.
     */
    private fun showUnsavedChangesDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.unsaved_changes_message))
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ ->
                dialog.dismiss()
                findNavController().navigateUp()
            }
            .setNegativeButton(R.string.cancel_capital_letters) { _, _ -> }
            .show()
    }

    private fun showErrorDialog(errorMessage: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(errorMessage)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun handleExit() {
        if (hasUnsavedChanges()) {
            showUnsavedChangesDialog()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Acts as the single dispatcher for every EditProfileUiState emitted by the shared streams.
     * Any subtype without a branch here fails fast with an IllegalStateException instead of being
     * ignored.
     */
    private fun updateFragmentState(action: EditProfileUIModel) {
        when (action) {
            is EditProfileUIModel.ClearFirstNameError -> clearFirstNameError()
            is EditProfileUIModel.ShowFirstNameError -> showFirstNameError()
            is EditProfileUIModel.ClearLastNameError -> clearLastNameError()
            is EditProfileUIModel.ShowLastNameError -> showLastNameError()
            is EditProfileUIModel.SetCountrySuggestions -> setCountrySuggestions(action.countries)
            is EditProfileUIModel.ShowCountryError -> showCountryError(action.lastValidCountry)
            is EditProfileUIModel.SetCountryText -> setCountryText(action.text)
            is EditProfileUIModel.ClearCountryError -> clearCountryError()
            is EditProfileUIModel.ShowTagDropDown -> showTagDropDownIfEmpty(action.text)
            is EditProfileUIModel.SetTagText -> setTagText(action.tagText)
            is EditProfileUIModel.ProfileUpdated -> onProfileUpdated()
            is EditProfileUIModel.DisableSaveButton -> disableSaveButton()
            is EditProfileUIModel.FormValid -> enableSaveButton()
            is EditProfileUIModel.ShowAvatarPlaceholder -> showAvatarPlaceholder()
            is EditProfileUIModel.OnAvatarUploaded -> onAvatarUploaded(action.attachment)
            is EditProfileUIModel.NavigateToDestination -> navigateToDestination()
            is EditProfileUIModel.HandleError -> handleError(action.error)
            else -> throw IllegalStateException("There is an UI action that is not handled in this Fragment!")
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        setAppBarListener(networkUIModel)
    }

    /**
     * Besides setting the field error, this hides the app bar's availability button, the same as
     * showLastNameError does.
     */
    private fun showFirstNameError() {
        requireView().findViewById<MaterialEditText>(R.id.et_fist_name).error =
            getString(R.string.error_first_name)
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.hideAvailabilityButton()
    }

    private fun clearFirstNameError() {
        requireView().findViewById<MaterialEditText>(R.id.et_fist_name).error = null
    }

    private fun showLastNameError() {
        requireView().findViewById<MaterialEditText>(R.id.et_last_name).error =
            getString(R.string.error_last_name)
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.hideAvailabilityButton()
    }

    private fun clearLastNameError() {
        requireView().findViewById<MaterialEditText>(R.id.et_last_name).error = null
    }

    private fun disableSaveButton() {
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.disableSaveButton()
    }

    private fun enableSaveButton() {
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.enableSaveButton()
    }

    private fun clearCountryError() {
        requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_country).error = null
    }

    /**
     * Clears any earlier country error before replacing the text, and moves the cursor to the end
     * of the new text.
     */
    private fun setCountryText(countryText: String) {
        requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_country).apply {
            error = null
            setText(countryText)
            setSelection(countryText.length)
        }
    }

    /**
     * An empty lastValidCountry only sets the error and leaves the typed text in place. A
     * non-empty value replaces the text and moves the cursor to its end.
     */
    private fun showCountryError(countryText: String) {
        requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_country).apply {
            error = getString(R.string.country_error)
            if (countryText != "") {
                setText(countryText)
                setSelection(countryText.length)
            }
        }
    }

    /**
     * The current user is requested only once country suggestions arrive, which links the user
     * load, and therefore findCountryKey in setupFieldsWithUser, to the country list. A threshold
     * of 1 shows matches after the first typed character.
     */
    private fun setCountrySuggestions(countries: List<String>) {
        _editProfileViewModel.loadCurrentUser()
        val arrayAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, countries)

        requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_country).apply {
            setAdapter(arrayAdapter)
            threshold = 1
        }
    }

    /**
     * Opens the tag suggestions only when the field is empty, so the full list appears while the
     * user is not filtering.
     */
    private fun showTagDropDownIfEmpty(text: String) {
        if (text.isEmpty()) {
            requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_tag).showDropDown()
        }
    }

    private fun setTagText(tagText: String) {
        if (tagText.isNotEmpty()) {
            requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_tag).apply {
                setText(tagText)
                setSelection(tagText.length)
            }
        }
    }

    /**
     * A null list leaves the tag field without an adapter. A threshold of 0, together with the
     * click and focus listeners, lets the dropdown open before anything is typed.
     */
    private fun setTagList(profileTags: List<ProfileTagWithEventDomainModel>?) {
        profileTags?.let {
            val arrayAdapter =
                ProfileTagAdapter(requireContext(), R.layout.layout_dropdown_tag_item, it)

            requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_tag)
                .apply {
                    setAdapter(arrayAdapter)
                    threshold = 0
                    setOnClickListener {
                        showDropDown()
                    }
                    setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            this.showDropDown()
                        }
                    }
                    // The selected tag is added to the tag group and the field is cleared, so the
                    // next search starts empty.
                    setOnItemClickListener { _, _, position, _ ->
                        val selected = (adapter as ProfileTagAdapter).getTagAt(position)
                        requireView().findViewById<MeetingTagGroup>(R.id.edit_tag_group)
                            .addTag(selected.tag, true)
                        setText("")
                    }
                }
        }
    }

    /**
     * Each field is filled from the same user property that buildUserFromFields writes it back to.
     * That pairing is what makes an untouched form compare equal in hasUnsavedChanges. A null user
     * leaves the form unchanged.
     */
    private fun setupFieldsWithUser(user: UserDomainModel?) {
        user?.let {
            requireView().findViewById<MaterialEditText>(R.id.et_fist_name)
                .setText(it.firstName)
            requireView().findViewById<MaterialEditText>(R.id.et_last_name)
                .setText(it.department)
            // The avatar is loaded only when the user has a picture; otherwise the layout's
            // initial avatar state stays.
            user.picture?.let { loadAvatar(it.fileUrl) }
            requireView().findViewById<MaterialEditText>(R.id.et_job_position)
                .setText(user.position)
            requireView().findViewById<MaterialEditText>(R.id.et_need)
                .setText(user.whatINeed)
            requireView().findViewById<MaterialEditText>(R.id.et_nick_name)
                .setText(user.company)
            requireView().findViewById<MaterialEditText>(R.id.et_city).setText(user.city)
            requireView().findViewById<MaterialEditText>(R.id.et_offer).setText(user.whatIOffer)
            requireView().findViewById<MaterialEditText>(R.id.et_language).setText(user.language)
            // The user stores a country code in email; the field shows the matching key
            // from the view model, and getCountryCode maps it back when saving.
            user.email?.let {
                requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_country)
                    .setText(_editProfileViewModel.findCountryKey(it))
            }
            requireView().findViewById<MaterialEditText>(R.id.et_company)
                .setText(user.nickname)

            requireView().findViewById<MaterialEditText>(R.id.et_report_to)
                .setText(user.reportTo)
            requireView().findViewById<MaterialEditText>(R.id.et_department)
                .setText(user.lastName)
            requireView().findViewById<MaterialEditText>(R.id.et_description)
                .setText(user.description)
            requireView().findViewById<MaterialEditText>(R.id.et_website)
                .setText(user.website)
            // A user with no stored preference is shown with contact details switched on.
            requireView().findViewById<Switch>(R.id.toggle_button)
                .isChecked = user.showContactDetails ?: true

            // Tags are added to whatever the group already holds, and nothing is cleared first.
            user.tags?.forEach { tag ->
                requireView().findViewById<MeetingTagGroup>(R.id.edit_tag_group).addTag(tag, true)
            }
        }
    }

    /**
     * Returns null when no current user is loaded. Otherwise it copies that user with values taken
     * from the form. Most optional fields turn blank text into null; for example, "  " in the city
     * field becomes null. firstName and department keep the raw text, and lastName turns blank
     * into an empty string.
     */
    private fun buildUserFromFields(): UserDomainModel? {
        return _editProfileViewModel.loadCurrentUserValue()?.copy(
            firstName = requireView().findViewById<MaterialEditText>(R.id.et_fist_name)
                .text.toString(),
            department = requireView().findViewById<MaterialEditText>(R.id.et_last_name)
                .text.toString(),
            position = requireView().findViewById<MaterialEditText>(R.id.et_job_position)
                .text.toString().run { if (isBlank()) null else this },
            whatINeed = requireView().findViewById<MaterialEditText>(R.id.et_need)
                .text.toString().run { if (isBlank()) null else this },
            company = requireView().findViewById<MaterialEditText>(R.id.et_nick_name)
                .text.toString().run { if (isBlank()) null else this },
            city = requireView().findViewById<MaterialEditText>(R.id.et_city)
                .text.toString().run { if (isBlank()) null else this },
            email = _editProfileViewModel.getCountryCode(
                requireView().findViewById<MaterialAutoCompleteTextView>(R.id.et_country)
                    .text.toString()
            ),
            language = requireView().findViewById<MaterialEditText>(R.id.et_language)
                .text.toString().run { if (isBlank()) null else this },
            whatIOffer = requireView().findViewById<MaterialEditText>(R.id.et_offer)
                .text.toString().run { if (isBlank()) null else this },
            showContactDetails = requireView().findViewById<Switch>(R.id.toggle_button).isChecked,
            nickname = requireView().findViewById<MaterialEditText>(R.id.et_company)
                .text.toString().run { if (isBlank()) null else this },
            reportTo = requireView().findViewById<MaterialEditText>(R.id.et_report_to)
                .text.toString().run { if (isBlank()) null else this },
            lastName = requireView().findViewById<MaterialEditText>(R.id.et_department)
                .text.toString().run { if (isBlank()) null else this }.orEmpty(),
            website = requireView().findViewById<MaterialEditText>(R.id.et_website)
                .text.toString().run { if (isBlank()) null else this },
            description = requireView().findViewById<MaterialEditText>(R.id.et_description)
                .text.toString().run { if (isBlank()) null else this }
        )
    }

    /**
     * After the new image is shown, the main view model is asked to refresh its local copy of the
     * current user. The same pattern is used in showAvatarPlaceholder and onProfileUpdated.
     */
    private fun onAvatarUploaded(attachment: AttachmentDomainModel) {
        loadAvatar(attachment.fileUrl)
        // ViewModelProviders.of on the activity returns the same activity-scoped instance as
        // _mainViewModel.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
            .getLocalCurrentUserOrNothing()
    }

    private fun showAvatarPlaceholder() {
        requireView().findViewById<ImageView>(R.id.edit_avatar_image_view).makeGone()
        requireView().findViewById<TextView>(R.id.edit_avatar_placeholder).makeVisible()
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
            .getLocalCurrentUserOrNothing()
    }

    /**
     * Shows the image view in place of the placeholder before loading starts. Picasso then fetches
     * the URL and applies CircleTransform before setting the image.
     */
    private fun loadAvatar(url: String) {
        requireView().findViewById<TextView>(R.id.edit_avatar_placeholder).makeGone()
        requireView().findViewById<ImageView>(R.id.edit_avatar_image_view).makeVisible()
        Picasso.get()
            .load(url)
            .transform(CircleTransform())
            .into(requireView().findViewById<ImageView>(R.id.edit_avatar_image_view))
    }

    /**
     * Relies on data-class equality between the loaded user and the rebuilt copy. With no user
     * loaded, both sides are null, so this returns false and exit proceeds directly.
     */
    private fun hasUnsavedChanges(): Boolean =
        _editProfileViewModel.loadCurrentUserValue() != buildUserFromFields()

    /**
     * Hides the keyboard, refreshes the shared user, confirms with a green snackbar and then
     * leaves the screen.
     */
    private fun onProfileUpdated() {
        hideKeyboard()
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
            .getLocalCurrentUserOrNothing()
        val message = resources.getString(R.string.edit_profile_success)
        showSnackbar(message, R.color.snackbar_green_background_color)
        findNavController().navigateUp()
    }

    /**
     * Turns known RestApiException types into either a dialog or an app bar state. Any other
     * Throwable falls through the when block without any visible reaction.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is RestApiException.NoInternetException -> {
                val messageId = resources.getString(R.string.connection_offline_text)
                showErrorDialog(messageId)
            }
            is RestApiException.ServerUnavailableException -> {
                val messageId = resources.getString(R.string.error_server_unavailable)
                showErrorDialog(messageId)
            }
            is RestApiException.RequestException -> {
                val errorMessage = error.restErrors.first().message
                showErrorDialog(errorMessage)
            }
            is RestApiException.NotAuthenticatedException -> {
                // Both authentication and authorization failures are reported to the app bar as
                // NotAuthenticated, using different message sources.
                setAppBarListener(NetworkUIModel.NotAuthenticated(error.message))
            }
            is RestApiException.NotAuthorizedException -> {
                setAppBarListener(NetworkUIModel.NotAuthenticated(error.restErrors.first().message))
            }
        }
    }

    /**
     * A null status is ignored. Going offline shows a permanent snackbar. Coming back online hides
     * it and wires the tag stream again through setupTagVerifier.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let {
            if (isConnected) {
                hideOfflineSnackbar()
                setupTagVerifier()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Navigates to the availability screen through the global navigation action, not through a
     * route local to this screen.
     */
    private fun navigateToDestination() {
        navigateTo(GlobalNavigationDirections.actionGlobalAvailabilityFragment())
    }
}
