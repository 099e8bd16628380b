/*
 * Screen for writing a new discussion post or editing an existing one, with an optional picture
 * attachment. The lifecycle drives the setup. onAttach injects dependencies and logs analytics,
 * and onCreate passes the navigation arguments to the thread view model. onActivityCreated wires
 * the views and requests data, and onResume subscribes to connectivity. The view model publishes
 * UI state, network state, the loaded thread and a validation flag, and observers turn these into
 * avatar, attachment, navigation, dialog and button updates. Pictures come from the add-photo
 * dialog, pass through the gallery and camera results and are uploaded. Submitting sends the text
 * and the attachment id back to the view model.
 */
package com.quaderel.app.ui.event.bralavo.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigateTo
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.showKeyboard
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.event.bralavo.BralaVoEvent as BralaVoUIModel
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragmentArgs
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel
import com.quaderel.app.ui.global.settings.editprofile.AddPhotoDialogFragment
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.rengwuxian.materialedittext.MaterialEditText
import pl.icevents.events.R
import app.viewmodel.ViewModelFactory
import app.link.AppLinkUrls
import analytics.AppAnalytics
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import bralavo.model.BralaVoThreadDomainModel
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import progressoverlay.ActivityProgressOverlay
import androidx.core.content.ContextCompat as ContextColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import com.jakewharton.rxbinding2.widget.RxTextView as TextViewEvents
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PostBralaVoThreadFragment : Fragment(), AddPhotoDialogFragment.AddPhotoListener {

    private val viewTag: ViewTag.BralaVoNewThreadViewTag
        get() = ViewTag.BralaVoNewThreadViewTag
    /**
     * Holds the most recently uploaded attachment whose picture is shown. Its id goes out with the
     * post, and removeAvatar sets it to null so the post is sent without one.
     */
    private var attachment: AttachmentDomainModel? = null
    /**
     * Assigned in applyEventColors during setupViews. Because it is lateinit,
     * onThreadValidationUpdate throws if it reads this before that assignment.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var cameraCache: LruCache<String, Bitmap>

    private val args: BralaVoThreadFragmentArgs by navArgs()

    private val loadingScreen by lazy {
        ActivityProgressOverlay(this)
    }

    /**
     * Created on first access, which is the initialize call in onCreate. That is when the four
     * observers below are registered, exactly once for this fragment instance.
     */
    private val threadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[BralaVoThreadViewModel::class.java].apply {
            observe(uiState(), ::updatePostBralaVoThreadFragmentState)
            observe(networkState(), ::updateNetworkState)
            observe(thread(), ::onThreadUpdate)
            observe(threadValidation(), ::onThreadValidationUpdate)
        }
    }

    /**
     * Scoped to the host activity, so it is shared with the activity, and it supplies the event
     * colors read in applyEventColors.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Returns true when there is unsaved input, meaning non-blank text or a visible attachment
     * frame. In that case handleBack asks for confirmation instead of leaving right away.
     */
    private fun canExit(): Boolean {
        val postPostTextEditText =
            requireView().findViewById<MaterialEditText>(ViewIds.postThreadEditText)
        val postPostAttachmentLayout =
            requireView().findViewById<FrameLayout>(ViewIds.postThreadAttachmentFrameLayout)
        return postPostTextEditText.text.toString()
            .isNotBlank() || postPostAttachmentLayout.visibility == View.VISIBLE
    }

    /**
     * Stores the attachment even when it is null. For a non-null one, the layout listener is
     * registered before the frame is made visible, so the layout pass caused by the visibility
     * change reaches the listener and the picture loads at the frame's real size.
     */
    private fun showAttachment(attachment: AttachmentDomainModel?) {
        this.attachment = attachment
        attachment?.let {
            val postPostAttachmentLayout =
                requireView().findViewById<FrameLayout>(ViewIds.postThreadAttachmentFrameLayout)
            postPostAttachmentLayout.viewTreeObserver.addOnGlobalLayoutListener(
                AttachmentLayoutListener(
                    postPostAttachmentLayout,
                    it,
                    this
                )
            )
            requireView().findViewById<FrameLayout>(ViewIds.postThreadAttachmentFrameLayout)
                .makeVisible()
        }
    }

    /**
     * A null status leaves the snackbar as it is. True hides the offline snackbar and false shows
     * a permanent one.
     */
    private fun onConnectionStatusChange(networkStatus: Boolean?) {
        networkStatus?.let {
            if (it) {
                hideOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Nothing is sent while validation has not emitted yet (null). True posts the typed text with
     * the attachment id, or with null when no picture is attached. False shows the too-short error
     * instead.
     */
    private fun submitPost() {
        hideKeyboard()
        val isPostValid = threadViewModel.threadValidation().value
        if (isPostValid != null) {
            if (isPostValid) {
                val message = requireView().findViewById<MaterialEditText>(ViewIds.postThreadEditText)
                    .text.toString()

                val attachmentId: Int? = attachment?.id

                // A threadId of -1 marks a new thread and creates a post. Any other id updates the
                // existing one.
                if (args.threadId != -1) {
                    threadViewModel.updatePost(message, attachmentId)
                } else {
                    threadViewModel.createPost(message, attachmentId)
                }
            } else {
                val errorMessage =
                    resources.getString(R.string.bralavo_length_too_short_error)
                showSnackbar(errorMessage, R.color.snackbar_red_background_color)
            }
        }
    }

    /**
     * Builds a link for this event, component and channel, then navigates with bralaVoFragment and
     * everything above it popped. The destination opened here therefore replaces the earlier list
     * screen rather than stacking on top of it.
     */
    private fun navigateToBralaVo() {
        val navigateToBralaVoUrl = AppLinkUrls.LinkBuilder.bralaVoUrl(
            args.component.eventId,
            args.component.id,
            args.channelId,
            null,
            true
        )
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.bralaVoFragment, true)
            .build()
        navigateTo(
            GlobalNavigationDirections.actionGlobalBralavoFragment(
                args.component,
                navigateToBralaVoUrl
            ),
            navOptions = navOptions
        )
    }

    private fun onThreadUpdate(newThread: BralaVoThreadDomainModel?) {
        newThread?.let {
            // Filled once: later copies of the stored thread would overwrite what the user types.
            threadViewModel.thread().removeObservers(this)
            val postPostTextEditText =
                requireView().findViewById<MaterialEditText>(ViewIds.postThreadEditText)
            it.message?.let { message ->
                postPostTextEditText.setText("")
                postPostTextEditText.append(message)
            }
        }
    }

    /**
     * An enabled button takes the event's main and text colors. A disabled one gets the fixed
     * disabled background with white text, so the tint alone shows whether a post can be sent.
     */
    private fun onThreadValidationUpdate(isEnabled: Boolean?) {
        if (isEnabled!!) {
            val postPostPostButton =
                requireView().findViewById<MaterialButton>(ViewIds.postThreadPostButton)
            postPostPostButton.isEnabled = true
            postPostPostButton.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(_eventColors.mainColor))
            postPostPostButton.setTextColor(
                Color.parseColor(
                    _eventColors.mainTextColor
                )
            )
        } else {
            val postPostPostButton =
                requireView().findViewById<MaterialButton>(ViewIds.postThreadPostButton)
            postPostPostButton.isEnabled = false
            postPostPostButton.backgroundTintList =
                ColorStateList.valueOf(
                    ContextColors.getColor(
                        postPostPostButton.context,
                        R.color.disabled_button_color
                    )
                )
            postPostPostButton.setTextColor(
                ContextColors.getColor(
                    postPostPostButton.context,
                    R.color.white_100
                )
            )
        }
    }

    /**
     * The same user drives both the avatar and its click target, so tapping the avatar opens that
     * user's profile.
     */
    private fun showUserAvatar(user: UserDomainModel) {

        requireView().findViewById<PersonView>(ViewIds.postThreadAvatarLayout).setPerson(user)

        requireView().findViewById<PersonView>(ViewIds.postThreadAvatarLayout).setOnAvatarClickListener {
            navigateToUserProfile(user)
        }
    }

    /**
     * Copies the colors from mainViewModel into _eventColors and tints the edit text, post button,
     * add-photo button and icon. Color.parseColor throws IllegalArgumentException if a color
     * string cannot be parsed.
     */
    private fun applyEventColors() {

        _eventColors = mainViewModel.eventColors!!
        val mainColor = Color.parseColor(_eventColors.mainColor)
        val mainTextColor = Color.parseColor(_eventColors.mainTextColor)

        val postPostTextEditText =
            requireView().findViewById<MaterialEditText>(ViewIds.postThreadEditText)
        postPostTextEditText.setPrimaryColor(
            mainColor
        )

        val postPostPostButton =
            requireView().findViewById<MaterialButton>(ViewIds.postThreadPostButton)
        postPostPostButton.backgroundTintList = ColorStateList.valueOf(mainColor)
        postPostPostButton.setTextColor(mainTextColor)

        val postPostAddPhotoButton =
            requireView().findViewById<MaterialButton>(ViewIds.postThreadAddPhotoButton)
        postPostAddPhotoButton.backgroundTintList = ColorStateList.valueOf(mainColor)
        val postPostIcon = requireView().findViewById<ImageView>(ViewIds.postThreadIcon)
        postPostIcon.imageTintList = ColorStateList.valueOf(mainTextColor)
    }

    /**
     * Must run after the view exists, because every lookup goes through requireView. The title
     * depends on whether an existing thread is being edited.
     */
    private fun setupViews() {
        if (args.threadId != -1) {
            setAppBarTitle(getString(R.string.bralavo_edit_post))
        } else {
            setAppBarTitle(getString(R.string.bralavo_add_post_title))
        }

        val postPostAppBar =
            activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)
        // The app bar exit button takes the same path as system back, so unsaved input is guarded
        // either way.
        postPostAppBar?.setOnExitClickListener { handleBack() }

        applyEventColors()

        val postPostTextEditText = requireView().findViewById<MaterialEditText>(ViewIds.postThreadEditText)
        // Emits the current text only after 300 ms without another change. A quick burst of
        // keystrokes therefore reaches the view model as one length check, and the validation flag
        // follows a short delay behind typing.
        val postLengthVerifier = TextViewEvents.textChangeEvents(postPostTextEditText)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.view().text.toString() }
        threadViewModel.bindPostLength(postLengthVerifier)

        val postPostTimeText = requireView().findViewById<TextView>(ViewIds.postThreadTimeText)
        postPostTimeText.text = resources.getString(R.string.time_now_uppercase)

        val postPostAddPhotoButton =
            requireView().findViewById<MaterialButton>(ViewIds.postThreadAddPhotoButton)
        postPostAddPhotoButton.setOnClickListener {
            openAddPhotoDialog()
            hideKeyboard()
        }

        val postPostAttachmentRemoveLayout =
            requireView().findViewById<FrameLayout>(ViewIds.postThreadAttachmentRemoveLayout)
        postPostAttachmentRemoveLayout.setOnClickListener {
            removeAvatar()
        }

        val postPostPostButton =
            requireView().findViewById<MaterialButton>(ViewIds.postThreadPostButton)
        postPostPostButton.setOnClickListener {
            submitPost()
        }

        postPostTextEditText.requestFocus()
        postPostTextEditText.showKeyboard()

        // The callback is tied to this fragment's lifecycle, so it intercepts back only while the
        // fragment is active and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )
    }

    /**
     * The dialog reports the user's choice back through this fragment's launchCamera,
     * pickFromGallery and removeAvatar overrides.
     */
    private fun openAddPhotoDialog() {
        val addPhotoDialogFragment = AddPhotoDialogFragment().apply {
            setAddPhotoOptionsListener(this@PostBralaVoThreadFragment)
        }
        if (requireView().findViewById<FrameLayout>(ViewIds.postThreadAttachmentFrameLayout).visibility == View.VISIBLE) {
            addPhotoDialogFragment.disableAvatarRemoval()
        }
        addPhotoDialogFragment.show(fragmentManager!!, "add_photo_dialog_fragment")
    }

    /**
     * Accept pops this screen and drops the typed text and attachment. Cancel only closes the
     * dialog and keeps the user editing.
     */
    private fun showUnsavedChangesDialog() {
        AlertDialogBuilder(context!!)
            .setMessage(getString(R.string.unsaved_changes_message))
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ ->
                dialog.dismiss()
                findNavController().popBackStack()
            }
            .setNegativeButton(R.string.cancel_capital_letters) { _, _ ->
            }
            .show()
    }

    private fun showMessageDialog(message: String) {
        AlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun navigateToUserProfile(user: UserDomainModel) {
        navigateTo(
            GlobalNavigationDirections.actionGlobalUserProfileFragment(user.id)
        )
    }

    /**
     * Shared by the system back callback and the app bar exit button. It leaves directly only when
     * canExit finds nothing to lose.
     */
    private fun handleBack() {
        if (canExit()) {
            showUnsavedChangesDialog()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Offline, server-unavailable and error-message states each open a dialog. Every other state
     * is handed to the app bar listener.
     */
    private fun updateNetworkState(networkState: NetworkUIModel) {
        when (networkState) {
            is NetworkUIModel.Offline ->
                showMessageDialog(resources.getString(R.string.connection_offline_text))
            is NetworkUIModel.ServerUnavailable ->
                showMessageDialog(resources.getString(R.string.error_server_unavailable))
            is NetworkUIModel.ErrorMessage ->
                showMessageDialog(networkState.message)
            else -> setAppBarListener(networkState)
        }
    }

    /**
     * Only three UI states matter here: the loaded profile shows the avatar, an uploaded
     * attachment is displayed, and dismissal returns to the list. All other states are ignored.
     */
    private fun updatePostBralaVoThreadFragmentState(fragmentState: BralaVoUIModel) {
        when (fragmentState) {
            is BralaVoUIModel.MyProfileLoaded ->
                showUserAvatar(fragmentState.user)
            is BralaVoUIModel.AttachmentUploaded ->
                showAttachment(fragmentState.attachment)
            is BralaVoUIModel.Dismissed ->
                navigateToBralaVo()
            else -> Unit
        }
    }

    // Add Photo Dialog callbacks

    override fun launchCamera(uri: Uri?) {
        // Also used for gallery picks: the chosen image's URI becomes the intent data. Both
        // sources therefore end in CameraActivity, and its result is handled by the camera branch
        // of onActivityResult.
        val intent = Intent(context, CameraActivity::class.java).apply {
            data = uri
        }
        startActivityForResult(
            intent,
            8421
        )
    }

    /**
     * The chooser is limited to image content, and its result comes back to onActivityResult with
     * the gallery request code.
     */
    override fun pickFromGallery() {
        val pickPhoto = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        startActivityForResult(
            Intent.createChooser(
                pickPhoto,
                resources.getString(R.string.select_picture)
            ),
            42
        )
    }

    /**
     * Clears the stored attachment so the next submit sends a null id. It also blanks the image
     * and hides the frame, which means canExit no longer counts a picture as unsaved input.
     */
    override fun removeAvatar() {
        attachment = null
        requireView().findViewById<ImageView>(ViewIds.postThreadAttachmentImage)
            .setImageDrawable(null)
        requireView().findViewById<FrameLayout>(ViewIds.postThreadAttachmentFrameLayout).makeGone()
    }

    /**
     * The order matters. The loading overlay is bound first so requests show progress. setupViews
     * then applies colors and binds inputs before any data is requested, and the existing thread
     * is loaded only when editing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val postPostRootCoordinatorLayout = requireView().findViewById<View>(ViewIds.postThreadRootCoordinatorLayout)
        overrideInsetsWhenAdjustResized(postPostRootCoordinatorLayout)

        NetworkLoadingObserver(this, loadingScreen, threadViewModel.loadingLiveData)

        setupViews()
        threadViewModel.loadThreadDetails()
        if (args.threadId != -1) {
            threadViewModel.loadExistingThread()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 42: picture picked from the gallery, 8421: picture returned by the camera screen
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            // A gallery result without a URI is ignored without showing anything.
            data?.data?.let {
                launchCamera(it)
            }
        } else if (requestCode == 8421 && resultCode == Activity.RESULT_OK) {
            // A missing cached bitmap is reported with the server-unavailable message, and nothing
            // is uploaded.
            cameraCache["camera_result"]?.let {
                threadViewModel.uploadAttachment(it)
            } ?: run {
                val errorMessage = getString(R.string.error_server_unavailable)
                showSnackbar(errorMessage, R.color.snackbar_red_background_color)
            }
        }
    }

    /**
     * Injection happens before super.onAttach, so viewModelFactory and cameraCache are set before
     * any later lifecycle step uses them. The screen timer and the display event both use the
     * component id and channel id from the navigation arguments.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(args.component.id)
            .setItemName(args.channelId.toString())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(
            viewTag,
            args.component.id,
            args.channelId.toString()
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access creates the view model and registers its observers, before any view
        // exists.
        threadViewModel.initialize(args.component.eventId, args.component.id, args.channelId, args.threadId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_post_bralavo_thread, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard opened by setupViews whenever the screen leaves the foreground.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()

        // Connectivity is observed from resume on and drives the offline snackbar shown by
        // onConnectionStatusChange.
        observe(threadViewModel.connectionStatus(), ::onConnectionStatusChange)
    }
}
