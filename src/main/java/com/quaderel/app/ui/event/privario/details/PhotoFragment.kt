/*
 * Shows one photo full screen with its author, time and like state, and lets the user like,
 * report, delete or open the author's profile. The fragment lazily creates PhotoViewModel, passes
 * it the navigation arguments and then observes three streams. Photo updates redraw the views, and
 * one-shot actions close the screen, show a snackbar or request sign-in. Network errors go to the
 * app bar. Taps on the views and the PrivaRioOptionsPopup callbacks are forwarded to the view
 * model. Full-screen mode and the hidden bottom navigation are applied in onResume and undone in
 * onPause.
 */
package com.quaderel.app.ui.event.privario.details

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AppAnalytics
import app.datetime.DateFormatter
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.privario.popup.PrivaRioOptionsPopup
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.privario.PrivaRioDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import app.navigation.directions.GlobalNavigationDirections
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_photo.*
import pl.icevents.events.R
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.privario.details.PhotoDetailsAction as PhotoUIModel

class PhotoFragment : Fragment(),
    PrivaRioOptionsPopup.PrivaRioOptionsCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val args: PhotoFragmentArgs by navArgs()
    /**
     * Created on first access. initViewModel runs inside apply before any observe call, so setArgs
     * has stored the photo index before photoLiveData is first read and its lazy stream is built
     * from that index.
     */
    private val photoViewModel: PhotoViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PhotoViewModel::class.java].apply {
            initViewModel(this)
            observe(this@PhotoFragment, photoLiveData) { onPhotoUpdate(it) }
            observe(this@PhotoFragment, uiEvents) { updateFragmentState(it) }
            observe(this@PhotoFragment, errorHandler) { updateNetworkState(it) }
        }
    }
    /**
     * Scoped to the activity rather than this fragment, so it is the same instance the hosting
     * activity holds; the !! throws if the fragment is not attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        )[MainViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_photo, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // Reading the property only forces the lazy initialisation above, which sets the arguments
        // and starts all three observers.
        photoViewModel
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModelFactory is set before anything in the
        // fragment can read it.
        FragmentInjector.inject(this)

        // Screen timing and the display event both use the component id and the photo id,
        // converted to a string, from the navigation arguments.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(getPhotoViewTag())
            .setItemId(args.component.id)
            .setItemName(args.photoId.toString())
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(
            getPhotoViewTag(),
            args.component.id,
            args.photoId.toString()
        )

        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        // Undoes what onResume applied, so the screen shown next is not full screen and has its
        // bottom navigation back.
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as MainActivity).showBottomNavigation()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.run {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            hideBottomNavigation()
            findViewById<MeetingAppBar>(R.id.meetingAppBar)?.hideAppBar()
        }
    }

    override fun onReported(photoId: Int) {
        photoViewModel.reportPhoto()
    }

    override fun onDeleted(photoId: Int) {
        photoViewModel.deletePhoto()
    }

    private fun getPhotoViewTag(): ViewTag.PhotoViewTag = ViewTag.PhotoViewTag

    private fun initViewModel(viewModel: PhotoViewModel) {
        viewModel.setArgs(args.component.eventId, args.component.id, args.photoId)
    }

    private fun setupViews() {
        photo_touch_image_view.minZoom = -1.0f
        photo_touch_image_view.setMaxZoomRatio(8.0f)
        // The filled heart is visible only when the photo is liked, so tapping it sends unlike and
        // tapping the outline sends like.
        photo_like_filled_image_view.setOnClickListener { photoViewModel.setLiked(false) }
        photo_like_image_view.setOnClickListener { photoViewModel.setLiked(true) }
        photo_back_image_view.setOnClickListener { findNavController().navigateUp() }
    }

    private fun onPhotoUpdate(photo: PrivaRioDomainModel?) {
        // A null photo leaves every view as it was.
        photo?.let {
            photo_username_text_view.text = "${photo.user.firstName} ${photo.user.department}"
            photo_time_text_view.text = DateFormatter.formatTimeOrDate(photo.createdAt, DateFormat.is24HourFormat(context))
            loadPhoto(photo_touch_image_view, photo.image.url)

            if (photo.isLiked) {
                makeVisible(photo_like_filled_image_view)
            } else {
                makeGone(photo_like_filled_image_view)
            }

            photo_avatar_view.setPersonAvatar(photo.user)
            // Listeners are set again on each update so they capture the latest photo and its
            // author.
            photo_options_image_view.setOnClickListener { showOptionsPopup(photo) }
            photo_avatar_view.setOnClickListener { navigateToPerson(photo.user.id) }
            photo_username_text_view.setOnClickListener { navigateToPerson(photo.user.id) }
        }
    }

    /**
     * PhotoDeleted means the photo was deleted and the screen closes; PhotoReported means a
     * report succeeded; SignInRequired means there is no stored user id and sign-in is requested.
     */
    private fun updateFragmentState(state: PhotoUIModel) {
        when (state) {
            is PhotoUIModel.PhotoDeleted -> navigateBack()
            is PhotoUIModel.PhotoReported -> showReportSuccess()
            is PhotoUIModel.SignInRequired -> setActivityViewTag()
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        setAppBarListener(state)
    }

    private fun loadPhoto(view: ImageView, url: String) {
        // Cached copy first; on failure the photo is loaded again without the offline policy
        Picasso.get().run {
            // NetworkPolicy.OFFLINE limits this first request to Picasso's cache, and noFade shows
            // the cached image without a fade.
            load(url)
                .fit()
                .centerCrop()
                .noFade()
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(view, object : Callback {
                    override fun onSuccess() {}

                    // The retry drops the offline policy so the image can come from the network,
                    // and shows the triangle placeholder while loading and if this request also
                    // fails.
                    override fun onError(e: Exception) {
                        Picasso.get()
                            .load(url)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.placeholder_photo_triangles)
                            .error(R.drawable.placeholder_photo_triangles)
                            .into(view)
                    }
                })
        }
    }

    /**
     * Private extension so click handlers read as photoViewModel.setLiked; it only forwards to
     * updateLikeStatus.
     */
    private fun PhotoViewModel.setLiked(isLiked: Boolean) {
        updateLikeStatus(isLiked)
    }

    private fun showOptionsPopup(photo: PrivaRioDomainModel) {
        // If the layout has no clEventFeed view, findViewById returns null and the popup layout is
        // inflated with no parent.
        val popupView = layoutInflater.inflate(
            R.layout.popup_photo_booth_options,
            view?.findViewById(R.id.clEventFeed)
        )
        // The popup is told whether the stored user id matches the photo's author, and gets this
        // fragment for the report and delete callbacks.
        PrivaRioOptionsPopup.create(
            activity!!,
            photo,
            photoViewModel.isOwner(photo.user.id),
            this,
            popupView
        ).apply {
            isTouchable = true
            setBackgroundDrawable(ColorDrawable())
            setTouchInterceptor(this)
            // Dismissing the popup sets the full-screen flag again, so the photo stays full screen
            // afterwards.
            setOnDismissListener {
                activity!!.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            showAtLocation(view, Gravity.CENTER, 0, 0)
        }
    }

    private fun navigateToPerson(id: String) {
        // When no user is logged in the tap does nothing.
        if (mainViewModel.isUserLoggedIn) {
            navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(id))
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun showReportSuccess() {
        showSnackbar(
            getString(R.string.photo_booth_report_photo_success),
            R.color.snackbar_green_background_color
        )
    }

    /**
     * Called for SignInRequired; passes PhotoViewTag to MainActivity's authorize extension.
     */
    private fun setActivityViewTag() {
        (activity as MainActivity).authorize(ViewTag.PhotoViewTag)
    }
}
