/*
 * Shows a session's rating questions as one view per question and submits the collected answers.
 * Ratings come from the fragment-scoped AgendaBrileTiaViewModel, whose ratings, send-success and
 * loading streams are wired to this fragment's handlers when it is first accessed.
 * setupRatingViews either draws ratings that are already loaded or asks the view model to load
 * them. Colors come from the activity-scoped MainViewModel and must be applied before any rating
 * view is built. Answers are read back from the child views that implement EventResponseProvider,
 * both on submit and in onPause.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import analytics.AppAnalytics
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.rating.closed.ClosedQuestionRatingView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_session_rating.*
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.rating.OpenQuestionRatingView
import app.agenda.rating.AgendaBrileTiaDomainModel
import app.agenda.rating.AgendaBrileTiaResponseDomainModel
import app.agenda.rating.AgendaBrileTiaType
import app.events.response.EventResponseProvider
import rating.view.AgendaBrileTiaView
import app.viewmodel.ViewModelFactory

class BrileTiaFragment : Fragment() {

    /**
     * Injected in onAttach; every lazy view model below depends on it, so none of them may be
     * touched before injection.
     */
    @Inject lateinit internal var viewModelFactory: ViewModelFactory

    /**
     * Created on first access, which here is in onActivityCreated; that same access registers the
     * three observers, so they are attached once per fragment instance.
     */
    private val _ratingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(AgendaBrileTiaViewModel::class.java)
            .also { viewModel ->
                observe(viewModel.getRatings(), ::onRatingConfigurationUpdate)
                observe(viewModel.getSendSuccess(), ::onSendFeedbackSuccess)
                observe(viewModel.getLoadingEvent(), ::updateNetworkState)
            }
    }

    private val navArgs : BrileTiaFragmentArgs by navArgs()

    /**
     * Scoped to the hosting activity, so event colors are shared with that activity's other users;
     * activity!! throws if the fragment is detached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this.activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    private val viewTag: ViewTag.AgendaBrileTia
        get() = ViewTag.AgendaBrileTia

    /**
     * Set only by applyEventColors; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Builds one view per rating. The type mapping is not symmetric: OpenQuestion uses
     * AgendaBrileTiaView and MultipleChoice ("open") uses OpenQuestionRatingView.
     */
    private fun onRatingConfigurationUpdate(ratings: List<AgendaBrileTiaDomainModel>?) {
        if (agenda_rating_container_linear_layout.childCount > 1 || ratings == null) {
            // Rating views are only added while the layout holds at most one child
            return
        }
        ratings.forEach {
            when (it.type) {
                AgendaBrileTiaType.SingleChoice -> {
                    val ratingView = ClosedQuestionRatingView(context!!)
                    ratingView.setup(it, navArgs.sessionId, _eventColors)
                    agenda_rating_container_linear_layout.addView(ratingView)
                }
                AgendaBrileTiaType.OpenQuestion -> {
                    val ratingView = AgendaBrileTiaView(context!!)
                    ratingView.bind(it, navArgs.sessionId)
                    agenda_rating_container_linear_layout.addView(ratingView)
                }
                AgendaBrileTiaType.MultipleChoice -> {
                    val ratingView = OpenQuestionRatingView(context!!)
                    ratingView.bind(it, navArgs.sessionId, _eventColors)
                    agenda_rating_container_linear_layout.addView(ratingView)
                }
            }
        }
    }

    private fun onSendFeedbackSuccess(success: Boolean?) {
        showSnackbar(
            resources.getString(R.string.feedback_thank_you),
            R.color.snackbar_green_background_color
        )
        findNavController().navigateUp()
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        // Only the offline, server-unavailable and error-message states open a dialog; every other
        // state goes to setAppBarListener.
        when (networkState) {
            is NetworkUIModel.Offline -> {
                val message = resources.getString(R.string.connection_offline_text)
                showErrorDialog(message)
            }
            is NetworkUIModel.ServerUnavailable -> {
                val message = resources.getString(R.string.error_server_unavailable)
                showErrorDialog(message)
            }
            is NetworkUIModel.ErrorMessage -> {
                val message = networkState.message
                showErrorDialog(message)
            }
            else -> {
                setAppBarListener(networkState)
            }
        }
    }

    private fun getResponsesFromViews(): List<AgendaBrileTiaResponseDomainModel> {
        // Keeps the children that implement EventResponseProvider, drops null responses, then
        // drops responses whose answerIdsResponse is an empty list but keeps those where it is
        // null. Example: answer ids [3], null and [] give two results, and the [] one is removed.
        return agenda_rating_container_linear_layout.children.filter {
            it is EventResponseProvider
        }.mapNotNull {
            (it as EventResponseProvider).response
        }.filter {
            (it.answerIdsResponse?.isNotEmpty() ?: true)
        }.toList()
    }

    private fun applyEventColors() {
        // Asserts that the activity already holds event colors; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        _eventColors = _mainViewModel.eventColors!!
        val mesageColor = Color.parseColor(_eventColors.mainColor)
        val textColor = Color.parseColor(_eventColors.mainTextColor)
        btnSubmitBrileTiaFragment.setTextColor(textColor)
        btnSubmitBrileTiaFragment.backgroundTintList = ColorStateList.valueOf(mesageColor)
    }

    private fun setupRatingViews() {
        // Must run first, because the rating views built below read _eventColors.
        applyEventColors()
        // A value the view model already holds, for example after the view was recreated, is drawn
        // directly instead of being loaded again.
        val ratings = _ratingViewModel.getRatings().value
        if (ratings != null) {
            onRatingConfigurationUpdate(ratings)
        } else {
            _ratingViewModel.loadRatings(navArgs.componentId, navArgs.sessionId)
        }
        // Each tap reads the current answers from the views and sends them with the three ids from
        // the navigation arguments; repeated taps send again.
        btnSubmitBrileTiaFragment.setOnClickListener {
            val eventId = navArgs.eventId
            val componentId = navArgs.componentId
            val sessionId = navArgs.sessionId
            val ratingResponses = getResponsesFromViews()
            _ratingViewModel.sendRating(eventId, componentId, sessionId, ratingResponses)
        }
    }

    private fun showErrorDialog(message: String) {
        AlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(
                R.string.accept_capital_letters
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Ties the progress overlay and error handling to the view model's error stream. This is
        // also the first access to _ratingViewModel, so it creates the view model and attaches its
        // observers.
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            _ratingViewModel.getErrorEvent()
        )
        overrideInsetsWhenAdjustResized(agenda_rating_root_coordinator_layout)
        setupRatingViews()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is ready for any later lazy
        // view model creation.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer
            .ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(navArgs.componentId)
            .setItemName(navArgs.sessionId.toString())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, navArgs.componentId, navArgs.sessionId.toString())
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_session_rating, container, false)

    override fun onPause() {
        hideKeyboard()
        // Hands the answers entered so far to the view model before the fragment leaves the
        // foreground.
        _ratingViewModel.mergeResponses(getResponsesFromViews())
        super.onPause()
    }
}
