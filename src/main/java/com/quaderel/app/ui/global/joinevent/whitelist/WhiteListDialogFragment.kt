/*
 * A dialog fragment that asks the user to send a whitelist request for one event. The send button
 * calls the view model, whose network statuses switch the dialog between a loading look (spinner
 * shown, send button blank and disabled) and an idle look. Every error status opens a separate
 * alert that cannot be cancelled. Once the view model reports a sent request, the dialog closes
 * and the host's callback runs. A touch outside the container fades the window out over 500 ms
 * before dismissing, and a shared flag makes sure that fade runs only once.
 */
package com.quaderel.app.ui.global.joinevent.whitelist

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.observe
import com.quaderel.app.firebase.analytics.ViewTag
import app.ui.dialog.AnimatedDialogFragment
import javax.inject.Inject
import pl.icevents.events.R
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory

/**
 * The event and the listener are constructor arguments, so a dialog rebuilt by the system after a
 * configuration change would not have them: such a dialog closes at once.
 */
class WhiteListDialogFragment(
    private val eventId: Int,
    private val _onRequestSentSuccessListener: () -> Unit,
) : AnimatedDialogFragment() {

    /**
     * An instance built this way has event 0 and a callback that does nothing.
     */
    constructor() : this(0, {})

    /**
     * Must be set before _whiteListViewModel is first read, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so the three observers are registered on first access, which in this class is the
     * first send click. Both network streams feed the same handler.
     */
    private val _whiteListViewModel: WhiteListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[WhiteListViewModel::class.java].apply {
            this@WhiteListDialogFragment.observe(requestSent, ::onRequestSent)
            this@WhiteListDialogFragment.observe(networkStatus, ::onNetworkStatusUpdate)
            this@WhiteListDialogFragment.observe(networkStatusEvents, ::onNetworkStatusUpdate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.popup_white_list, container, false)

    /**
     * Compares the touch's raw screen point with the container's on-screen rectangle. For a
     * container at (100,400)-(980,1200), a touch at (50,300) lies outside, so the dialog fades out
     * and the touch is consumed. A touch inside returns false and passes through.
     */
    override fun handleTouch(view: View?, event: MotionEvent): Boolean {
        val outRect = Rect()
        requireView().findViewById<ConstraintLayout>(ViewIds.popup_white_list_container).getGlobalVisibleRect(outRect)
        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismissWithAnimation()
            return true
        }
        return false
    }

    override fun initViews() {
        requireView().findViewById<MaterialButton>(ViewIds.popup_white_list_send_button).setOnClickListener(::onSendRequestClicked)
        requireView().findViewById<MaterialButton>(ViewIds.popup_white_list_cancel_button).setOnClickListener(::onCancelClicked)
    }

    /**
     * getAndSet(true) returns the previous flag value, so only the first call animates and later
     * calls do nothing. The dialog and its window must exist, or the !! operators throw.
     */
    override fun dismissWithAnimation() {
        if (!dismissing.getAndSet(true)) {
            val window = dialog!!.window!!
            val alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(
                window.decorView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            )
            // Only the end of the animation acts: it calls the plain dismiss once alpha reaches 0
            // on the decor view.
            alphaAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) { }

                override fun onAnimationEnd(animator: Animator) {
                    dismiss()
                }

                override fun onAnimationCancel(animator: Animator) { }

                override fun onAnimationStart(animator: Animator) { }
            })
            alphaAnimator.duration = 500
            alphaAnimator.start()
        }
    }

    override fun getViewTag(): ViewTag = ViewTag.WhiteListPopupViewTag

    private fun onSendRequestClicked(view: View) = _whiteListViewModel.sendRequest(eventId)

    private fun onCancelClicked(view: View) = dismiss()

    /**
     * Success restores the idle look and Loading shows the spinner. Offline and ServerUnavailable
     * show fixed strings, while the other error kinds show the message carried by the status.
     */
    private fun onNetworkStatusUpdate(status: NetworkUIModel) {
        when (status) {
            is NetworkUIModel.Success -> showIdleState()
            is NetworkUIModel.Loading -> showLoading()
            is NetworkUIModel.ErrorMessage -> showErrorDialog(status.message)
            is NetworkUIModel.Offline -> showErrorDialog(getString(R.string.connection_offline_text))
            is NetworkUIModel.ServerUnavailable -> showErrorDialog(getString(R.string.error_server_unavailable))
            is NetworkUIModel.NotAuthorized -> showErrorDialog(status.message)
            is NetworkUIModel.NotAuthenticated -> showErrorDialog(status.message)
        }
    }

    /**
     * The value is not checked, so any emission, including false or null, closes the dialog and
     * calls the host.
     */
    private fun onRequestSent(requestSent: Boolean?) {
        dismiss()
        _onRequestSentSuccessListener()
    }

    /**
     * Needs an attached fragment because of context!!. The alert cannot be cancelled, so only OK
     * closes it, and the whitelist dialog stays open behind it.
     */
    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.ok, ::onErrorDialogOk)
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Empty, because an AlertDialog button already closes its dialog.
     */
    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) { }

    private fun showIdleState() {
        requireView().apply {
            findViewById<View>(ViewIds.popup_white_list_progress_bar).makeGone()
            findViewById<MaterialButton>(ViewIds.popup_white_list_send_button).let {
                it.text = getString(R.string.white_list_send_request)
                it.isEnabled = true
            }
        }
    }

    /**
     * Blanking the text lets the spinner take the button's place, and disabling it stops repeat
     * sends while loading.
     */
    private fun showLoading() {
        requireView().apply {
            findViewById<View>(ViewIds.popup_white_list_progress_bar).makeVisible()
            findViewById<MaterialButton>(ViewIds.popup_white_list_send_button).let {
                it.text = ""
                it.isEnabled = false
            }
        }
    }
}
