/*
 * Shows a tag picker for one event: row checks go to EventTagPickerViewModel, and the selection it
 * publishes is drawn back into the list. onCreate injects dependencies before the lazily built
 * view model is touched. It then inflates the layout, wires the views and asks the view model to
 * load tags for the event id from the navigation args. Each selected-tags update resubmits the
 * list and attaches a LayoutHeightListener that sizes the container once the list is measured. A
 * Close result, an unlisted network state, back and cancel all fade the root layout out before the
 * activity finishes.
 */
package com.quaderel.app.ui.event.tag

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.BaseActivity

import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.observe
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

import analytics.AppAnalytics
import androidx.core.content.ContextCompat as ContextColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.navigation.directions.ViewIds
import dagger.android.AndroidInjection as Injection
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import app.viewmodel.ViewModelFactory

import javax.inject.Inject

class EventTagPickerActivity : BaseActivity() {

    /**
     * Filled by Injection.inject in onCreate, so the lazy _viewModel must not be read before that
     * call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var _recyclerAdapter: EventTagPickerAdapter

    private val args by navArgs<EventTagPickerActivityArgs>()
    private val viewTag: ViewTag.UserTagPickerViewTag
        get() = ViewTag.UserTagPickerViewTag

    /**
     * Built on first read, which is in setupViews after injection; the three observers are
     * registered during that same first access.
     */
    private val _viewModel: EventTagPickerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[EventTagPickerViewModel::class.java].apply {
            observe(selectedTags, ::onTagsUpdate)
            observe(saveSuccess, ::updateActivityState)
            observe(errorHandler, ::updateNetworkState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injection.inject(this)
        ScreenOnTimeTimer.Builder(viewTag).build().startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag)

        super.onCreate(savedInstanceState)

        // Portrait is locked on every API level except 26 (Build.VERSION_CODES.O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_event_tag_picker)

        setupWindow()
        setupViews()

        // Called after setupViews, so _recyclerAdapter is assigned before any selected-tags update
        // reaches onTagsUpdate.
        _viewModel.loadTags(args.eventId)

        fadeIn()
    }

    override fun onBackPressed() {
        fadeOutAndFinish()
    }

    private fun onTagCheckChanged(model: ProfileTagDomainModel, isChecked: Boolean) {
        _viewModel.updateTagSelection(model, isChecked)
    }

    /**
     * Each update adds a new listener, and each one removes itself after the first layout with
     * nonzero height, so the container height is recomputed after every update.
     */
    private fun onTagsUpdate(tags: List<TagListItem>) {
        _recyclerAdapter.submitList(tags)
        val list = findViewById<RecyclerView>(ViewIds.tagPickerRecyclerView)
        list.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(list, this))
    }

    private fun setupViews() {
        findViewById<LinearLayout>(ViewIds.tagPickerContainer).clipToOutline = true

        // The `!!` means eventColors must already be set before loadTags runs, or this throws.
        val eventColors = _viewModel.eventColors!!
        _recyclerAdapter = EventTagPickerAdapter(eventColors, ::onTagCheckChanged)

        findViewById<RecyclerView>(ViewIds.tagPickerRecyclerView).apply {
            adapter = _recyclerAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    context, LinearLayoutManager.VERTICAL
                ).apply {
                    setDrawable(
                        ContextColors.getDrawable(
                            context,
                            R.drawable.item_space_divider_1dp
                        )!!
                    )
                }
            )
        }

        _viewModel.eventColors?.let {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
            val mainColor = Color.parseColor(it.mainColor)
            val mainTextColor = Color.parseColor(it.mainTextColor)

            findViewById<MaterialButton>(ViewIds.tagPickerSaveButton).apply {
                backgroundTintList = ColorStateList.valueOf(mainColor)
                setTextColor(mainTextColor)
            }
        }

        findViewById<MaterialButton>(ViewIds.tagPickerSaveButton)
            .setOnClickListener { _viewModel.saveTags(args.eventId) }
        findViewById<MaterialButton>(ViewIds.tagPickerCancelButton)
            .setOnClickListener {
                // Cancelling logs zero picked tags and closes without saving.
                AppAnalytics.logPickUserTags(0)
                fadeOutAndFinish()
            }
    }

    private fun setupWindow() {
        // The content is laid out behind the system bars, so the inset listener below must add the
        // top inset itself.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The padding is 16dp on each side, plus the system window top inset on top, so the
        // content clears the status bar.
        findViewById<ConstraintLayout>(ViewIds.tagPickerRootLayout).setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(
                16.dpToPx(),
                16.dpToPx() + insets.systemWindowInsetTop,
                16.dpToPx(),
                16.dpToPx()
            )
            // The insets are consumed here so child views do not apply them again.
            insets.consumeSystemWindowInsets()
        }
    }

    private fun showErrorDialog(message: String) {
        AlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    private fun fadeIn() {
        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ConstraintLayout>(ViewIds.tagPickerRootLayout),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ).apply { duration = 500 }.start()
    }

    /**
     * The activity finishes only in onAnimationEnd; onAnimationCancel does nothing, so a cancelled
     * fade leaves the activity open.
     */
    private fun fadeOutAndFinish() {
        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ConstraintLayout>(ViewIds.tagPickerRootLayout),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        ).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) {
                    supportFinishAfterTransition()
                }

                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit
            })
        }.start()
    }

    /**
     * Close is the only subtype, so this branch covers every value.
     */
    private fun updateActivityState(uiModel: EventTagPickerUIModel) {
        when (uiModel) {
            is EventTagPickerUIModel.Close -> fadeOutAndFinish()
        }
    }

    /**
     * Offline, ServerUnavailable and ErrorMessage show a dialog and keep the screen open; any
     * other state is handled as done and fades out.
     */
    private fun updateNetworkState(networkState: NetworkUIModel) {
        when (networkState) {
            is NetworkUIModel.Offline -> {
                showErrorDialog(
                    resources.getString(R.string.connection_offline_text)
                )
            }
            is NetworkUIModel.ServerUnavailable -> {
                showErrorDialog(
                    resources.getString(R.string.error_server_unavailable)
                )
            }
            is NetworkUIModel.ErrorMessage -> {
                showErrorDialog(networkState.message)
            }
            else -> {
                fadeOutAndFinish()
            }
        }
    }
}
