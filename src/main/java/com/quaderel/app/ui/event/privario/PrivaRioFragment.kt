/*
 * Shows one component's photos in a paged three-column grid and lets the user upload, open, report
 * or delete them, with PrivaRioViewModel doing the data work. Setup happens in onActivityCreated:
 * the view model is created lazily and subscribed to its view-state, error and photo streams, then
 * given the component; after that the views are wired and the first page is restored or requested.
 * Photo lists arrive through onPhotosListSubmit, while one-off outcomes arrive as PrivaRioState
 * values that updateFragmentState turns into paging updates, snackbars, error dialogs or a login
 * prompt. The Paginator callbacks and updatePagingState share nextCursor and loadRequested.
 * Uploads go from the add-photo dialog through CameraActivity, and the bitmap is read back from
 * the injected cache.
 */
package com.quaderel.app.ui.event.privario

import com.quaderel.app.ui.event.name
import analytics.AppAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setAppBarListener as setNetworkState
import com.quaderel.app.extension.authorize as showLoginRequired
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.event.privario.popup.PrivaRioOptionsPopup
import com.quaderel.app.ui.global.settings.editprofile.AddPhotoDialogFragment
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.UniformSpacingDecoration
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_photo_booth.*
import componentinfo.ComponentInfoMapper
import pagination.Paginator
import privario.PrivaRioAdapter
import com.quaderel.domain.privario.PrivaRioDomainModel as PhotoBoothDomainModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.privario.PrivaRioState as PrivaRioUIModel

/**
 * Implements the callback interfaces of the adapter, paginator, add-photo dialog and options
 * popup; each one is served by the region of the same name below.
 */
class PrivaRioFragment : Fragment(), PrivaRioAdapter.HostCallbacks,
    Paginator.HostCallbacks, AddPhotoDialogFragment.AddPhotoListener,
    PrivaRioOptionsPopup.PrivaRioOptionsCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var cameraCache: LruCache<String, Bitmap>

    private val navArgs: PrivaRioFragmentArgs by navArgs()

    private val _componentInfo: ComponentInfoDomainModel.PrivaRio by lazy {
        ComponentInfoMapper.toPrivaRioInfo(navArgs.component)
    }

    private val _mainViewModel: MainViewModel by lazy {
        // Scoped to the activity, so it shares the event colours with other screens; the first
        // read throws if the fragment is not attached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private val _privaRioViewModel: PrivaRioViewModel by lazy {
        // The three observers are attached only when this lazy value is first read, which happens
        // on the NetworkLoadingObserver line in onActivityCreated, so they are in place before
        // setComponent and the first load.
        ViewModelProviders.of(this, viewModelFactory)[PrivaRioViewModel::class.java].apply {
            observe(viewState, ::updateFragmentState)
            observe(mainErrorHandler, ::updateNetworkState)
            observe(photos, ::onPhotosListSubmit)
        }
    }

    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Created in setupRecyclerView, and onPhotosListSubmit and updateEmptyPlaceholder both read
     * it, so setupRecyclerView has to run before restorePhotos.
     */
    private lateinit var _recyclerAdapter: PrivaRioAdapter

    private val viewTag: ViewTag.PrivaRioViewTag
        get() = ViewTag.PrivaRioViewTag

    override fun onAttach(context: Context) {
        // Injection must come first because viewModelFactory and cameraCache are lateinit and are
        // read later in the lifecycle.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.Builder(viewTag)
            .setItemId(navArgs.component.id)
            .build()
            .attachTo(this)
        AppAnalytics.logDisplayScreen(viewTag, navArgs.component.id)
        super.onAttach(context)
    }

    // region UI

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_photo_booth, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAppBarTitle(navArgs.component.name)
        // Hooks the upload error handler of the view model into this fragment
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), _privaRioViewModel.uploadErrorHandler)
        // Called before restorePhotos, so the component is set before the view model is asked for
        // any photos.
        _privaRioViewModel.setComponent(navArgs.component)
        // Colours must be set before setupViews and openPrivaRioInfo, which both read
        // _eventColors; a missing value throws here.
        _eventColors = _mainViewModel.eventColors!!
        setupRecyclerView()
        setupViews()
        // The PrivaRio onboarding is only marked shown when uploads are allowed, and in that case
        // the onboarding popup opens each time the view is created.
        if (_privaRioViewModel.canUploadPhotos()) {
            _privaRioViewModel.markPrivaRioOnboardingShown()
            openPrivaRioInfo()
        }
        restorePhotos()
    }

    // endregion

    // region AddPhotoListener

    override fun removeAvatar() {
        // Nothing to do here
    }

    /**
     * uri may be null when the dialog asks for a plain capture; after a gallery pick it carries
     * the picked content Uri as the intent data.
     */
    override fun launchCamera(uri: Uri?) {
        val intent = Intent(context, CameraActivity::class.java)
        intent.data = uri
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    override fun pickFromGallery() {
        val intent = Intent()
        // The image MIME filter with ACTION_GET_CONTENT lets any content provider offer a picture,
        // and the chooser wraps the choice.
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(
                intent,
                resources.getString(R.string.select_picture)
            ),
            REQUEST_CODE_GALLERY
        )
    }

    // endregion

    // region Activity Result

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored. When the camera succeeds but the cache has no
        // bitmap, a red snackbar is shown and nothing is uploaded.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            val bitmap = cameraCache.get("camera_result")
            bitmap?.let {
                _privaRioViewModel.uploadPhoto(it)
            } ?: showSnackbar(getString(R.string.error_server_unavailable), R.color.snackbar_red_background_color)
        } else if (requestCode == REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            // A picked gallery image is not uploaded directly; it is handed to CameraActivity, so
            // the upload happens on the later camera result.
            data?.data?.let {
                launchCamera(it)
            }
        }
    }

    // endregion

    // region PrivaRioAdapter.HostCallbacks

    override fun onPhotoIdClicked(photoId: Int) {
        navigate(
            PrivaRioFragmentDirections.actionPrivaRioFragmentToPhotoFragment(navArgs.component, photoId)
        )
    }

    override fun onDeleted(photoId: Int) {
        _privaRioViewModel.deletePhoto(photoId)
    }

    override fun onPhotoLongClicked(photo: PhotoBoothDomainModel) {
        showOptionsPopup(photo)
    }

    // endregion

    // region PrivaRioOptionsCallbacks

    override fun onReported(photoId: Int) {
        _privaRioViewModel.reportPhoto(photoId)
    }

    // endregion

    // region Paginator.HostCallbacks

    private var nextCursor: Long? = null
    /**
     * Starts true and is set to !isMore each time a page arrives; hasMorePages returns it
     * unchanged.
     */
    private var hasLoadedAllItems: Boolean = true
    /**
     * Acts as the in-flight guard: set by loadNextPage and cleared by a loaded or failed page.
     */
    private var loadRequested: Boolean = false

    /**
     * A second call before a response is a no-op. For example, two quick scroll triggers send one
     * loadPhotos(nextCursor), and the first request sends a null cursor.
     */
    override fun loadNextPage() {
        if (!loadRequested) {
            loadRequested = true
            _privaRioViewModel.loadPhotos(nextCursor)
        }
    }

    override fun isLoading(): Boolean = loadRequested

    override fun hasMorePages(): Boolean = hasLoadedAllItems

    private fun updatePagingState(isMore: Boolean, lastCursor: Long?) {
        // The cursor comes from lastPhotoTimestamp. For example, MorePhotosLoaded(isMore = true,
        // 1500) stores 1500 for the next request and leaves hasLoadedAllItems false.
        nextCursor = lastCursor
        // All items are loaded when the view model reports no more; clearing loadRequested
        // re-enables loadNextPage after any page arrives.
        hasLoadedAllItems = !isMore
        loadRequested = false
    }

    // endregion

    // region Private

    private fun restorePhotos() {
        // If the view model already holds a list, for example after the view was recreated while
        // the view model survived, that list is shown again and no request is made.
        if (_privaRioViewModel.photos.value != null) {
            onPhotosListSubmit(_privaRioViewModel.photos.value!!)
        } else {
            loadNextPage()
        }
    }

    private fun setupRecyclerView() {
        _recyclerAdapter = PrivaRioAdapter(this)
        photo_booth_recycler_view.run {
            // Three columns with 1 dp of uniform spacing; dpToPx converts the spacing to pixels
            // for the current density.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(UniformSpacingDecoration(dpToPx(1)))
            itemAnimator = DefaultItemAnimator()
            adapter = _recyclerAdapter
        }
    }

    private fun setupViews() {
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.setOnInfoClickListener {
            openPrivaRioInfo()
        }
        photo_booth_swipe_refresh_layout.setOnRefreshListener {
            // A pull-to-refresh restarts from a null cursor with the extra flag and skips the
            // loadRequested guard. The spinner stops on MorePhotosLoadCompleted or
            // MorePhotosLoadFailed.
            _privaRioViewModel.loadPhotos(null, true)
        }
        photo_booth_empty_placeholder.setOnClickListener {
            // Tapping the empty placeholder also reloads from the start, but without the refresh
            // flag.
            _privaRioViewModel.loadPhotos(null)
        }
        photo_booth_add_photo_button.apply {
            // Color.parseColor throws IllegalArgumentException if the event colour string cannot
            // be parsed.
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(_eventColors.mainColor))
            supportImageTintList = ColorStateList.valueOf(Color.parseColor(_eventColors.mainTextColor))
            // The cast fails if the host is not MainActivity. The dialog opens only when the
            // authorize callback reports true.
            setOnClickListener {
                (activity as MainActivity).authorize(viewTag) {
                    if (it) showAddPhotoDialog()
                }
            }
        }
    }

    private fun showAddPhotoDialog() {
        AddPhotoDialogFragment().apply {
            setAddPhotoOptionsListener(this@PrivaRioFragment)
            // Avatar removal is turned off, so the empty removeAvatar callback above is never
            // needed here.
            disableAvatarRemoval()
            // fragmentManager is null once the fragment is detached, and then this line throws.
            show(this@PrivaRioFragment.fragmentManager!!, "add_photo_dialog_fragment")
        }
    }

    private fun showOptionsPopup(photo: PhotoBoothDomainModel) {
        // main_container, when it exists, only supplies layout params; the popup layout is always
        // inflated detached.
        val popupView = layoutInflater.inflate(
            R.layout.popup_photo_booth_options,
            view?.findViewById<ViewGroup>(R.id.main_container),
            false
        )
        // The popup is told whether the photo belongs to the current user, as decided by the view
        // model from photo.user.id.
        PrivaRioOptionsPopup.create(
            activity!!,
            photo,
            _privaRioViewModel.isOwnPhoto(photo.user.id),
            this,
            popupView
        ).apply {
            isTouchable = true
            setBackgroundDrawable(ColorDrawable())
            // The popup is passed as its own touch interceptor, so it handles touches before the
            // window does.
            setTouchInterceptor(this)
            // Centred over this fragment's root view with no offset.
            showAtLocation(
                this@PrivaRioFragment.view,
                Gravity.CENTER,
                0,
                0
            )
        }
    }

    private fun showErrorDialog(message: String) {
        AlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Offline, server and request errors open a dialog. Authentication and not-found errors go to
     * the app bar through setNetworkState, which is the setAppBarListener extension under another
     * name. Any other throwable shows nothing.
     */
    private fun showError(throwable: Throwable) {
        when (throwable) {
            is RestApiException.NoInternetException -> {
                showErrorDialog(resources.getString(R.string.connection_offline_text))
            }
            is RestApiException.ServerUnavailableException -> {
                showErrorDialog(resources.getString(R.string.error_server_unavailable))
            }
            is RestApiException.RequestException -> {
                // first() throws NoSuchElementException if the exception carries an empty
                // restErrors list.
                showErrorDialog(throwable.restErrors.first().message)
            }
            is RestApiException.NotAuthenticatedException -> {
                setNetworkState(NetworkUIModel.NotAuthenticated(throwable.message))
            }
            is RestApiException.NotAuthorizedException -> {
                setNetworkState(NetworkUIModel.NotAuthenticated(throwable.restErrors.first().message))
            }
            is RestApiException.NotFoundException -> {
                setNetworkState(NetworkUIModel.DataNotFound(throwable.restErrors.first().message))
            }
        }
    }

    private fun openPrivaRioInfo() {
        navigate(
            PrivaRioFragmentDirections
                .actionPrivaRioFragmentToPrivaRioOnboardingPopup(
                    navArgs.component.id,
                    _componentInfo,
                    _eventColors
                )
        )
    }

    private fun openPrivaRioScreen() {
        (activity as MainActivity).showLoginRequired(viewTag)
    }

    private fun onPhotosListSubmit(photos: PagedList<PhotoBoothDomainModel>) {
        // The callback runs after the list diff is committed, so itemCount already reflects the
        // new list when the placeholder is updated.
        _recyclerAdapter.submitList(photos) { updateEmptyPlaceholder() }
    }

    private fun updateEmptyPlaceholder() {
        // The placeholder shows only when no items are present (a diff may end after the view is gone).
        when (_recyclerAdapter.itemCount) {
            0 -> photo_booth_empty_placeholder?.makeVisible()
            else -> photo_booth_empty_placeholder?.makeGone()
        }
    }

    private fun showDeleteSuccess() {
        val message = getString(R.string.photo_booth_delete_photo_success)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    private fun showReportSuccess() {
        val message = getString(R.string.photo_booth_report_photo_success)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    private fun showUploadSuccess() {
        val message = resources.getString(R.string.photo_booth_upload_success)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    private fun onRefreshSuccess() {
        // Ends the swipe spinner and then confirms the refresh with a green snackbar.
        photo_booth_swipe_refresh_layout.isRefreshing = false
        val message = resources.getString(R.string.connection_refreshed_successfully)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    private fun stopRefreshing() {
        photo_booth_swipe_refresh_layout.isRefreshing = false
    }

    private fun updateFragmentState(state: PrivaRioUIModel) {
        when (state) {
            is PrivaRioUIModel.MorePhotosLoaded -> updatePagingState(state.isMore, state.lastPhotoTimestamp)
            is PrivaRioUIModel.MorePhotosLoadFailed -> {
                // Clearing the guard lets the next scroll trigger retry the same cursor, and
                // stopping the spinner keeps a failed refresh from spinning forever.
                loadRequested = false
                stopRefreshing()
            }
            is PrivaRioUIModel.MorePhotosLoadCompleted -> onRefreshSuccess()
            is PrivaRioUIModel.PhotoDeleted -> showDeleteSuccess()
            is PrivaRioUIModel.PhotoReported -> showReportSuccess()
            is PrivaRioUIModel.PhotoUploaded -> showUploadSuccess()
            is PrivaRioUIModel.PhotoUploadError -> showError(state.throwable)
            is PrivaRioUIModel.NotLoggedIn -> openPrivaRioScreen()
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        // Forwards loading and error states from mainErrorHandler to the app bar extension.
        setNetworkState(state)
    }

    // endregion

    // region Constants

    companion object {
        /**
         * Any two distinct values work, since onActivityResult only compares them to tell the
         * camera and gallery results apart.
         */
        private const val REQUEST_CODE_GALLERY = 42
        private const val REQUEST_CODE_CAMERA = 8419
    }

    // endregion
}
