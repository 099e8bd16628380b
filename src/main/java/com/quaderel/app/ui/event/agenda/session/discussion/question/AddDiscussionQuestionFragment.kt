/*
 * Lets the user write a new question for a session discussion and post it through
 * AlreNorViewModel. Typing feeds a debounced text stream to the view model, whose textLengthValid
 * result enables or greys out the submit button. Submit sends the text, the switch state and the
 * ids from the navigation arguments. The screen navigates back only when the view model emits
 * PostSent, while network failures open an error dialog. onAttach injects before any view model is
 * read, and onActivityCreated then builds the view model and sets up the views.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.question

import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showKeyboard
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorEvent as AlreNorUIModel
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import progressoverlay.ActivityProgressOverlay
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import analytics.AppAnalytics
import pl.icevents.events.R
import app.viewmodel.ViewModelFactory
import androidx.core.content.ContextCompat as ContextColors
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent as TextChangeEvent
import com.jakewharton.rxbinding2.widget.RxTextView
import app.navigation.directions.ViewIds

class AddDiscussionQuestionFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: AddDiscussionQuestionFragmentArgs by navArgs()

    /**
     * Created on first read, which happens in onActivityCreated; creation also hooks the three
     * handlers, so they are registered once per fragment instance.
     */
    private val alreNorViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AlreNorViewModel::class.java].apply {
            observe(events, ::updateFragmentState)
            observe(primaryErrorHandler, ::updateNetworkState)
            observe(textLengthValid, ::onEditTextValidationUpdate)
        }
    }

    /**
     * Scoped to the activity, so the event colors come from the shared view model; activity!!
     * throws if the fragment is detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * A getter that returns the same object each time; both the screen timer and the display log
     * use it.
     */
    private val analyticsView: ViewTag.AgendaAlreNorNewQuestionView
        get() = ViewTag.AgendaAlreNorNewQuestionView

    /**
     * The enabled state uses the event's colors and the disabled state uses fixed resource colors.
     * A null value throws at valid!!, and _eventColors must already be set by applyEventColors.
     */
    private fun onEditTextValidationUpdate(valid: Boolean?) {
        val button = requireView().findViewById<MaterialButton>(ViewIds.addQuestionSubmitButton)
        if (valid!!) {
            button.isEnabled = true
            button.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(_eventColors.mainColor))
            button.setTextColor(Color.parseColor(_eventColors.mainTextColor))
        } else {
            button.isEnabled = false
            button.backgroundTintList =
                ColorStateList.valueOf(ContextColors.getColor(
                    button.context,
                    R.color.disabled_button_color
                ))
            button.setTextColor(ContextColors.getColor(button.context, R.color.white_100))
        }
    }

    private fun navigateBack() {
        hideKeyboard()
        findNavController().navigateUp()
    }

    /**
     * mainViewModel.eventColors must be non-null here. Both strings must be colors that
     * Color.parseColor accepts, such as "#1E88E5", or it throws IllegalArgumentException.
     */
    private fun applyEventColors() {
        _eventColors = mainViewModel.eventColors!!

        val mainColor = Color.parseColor(_eventColors.mainColor)
        val mainTextColor = Color.parseColor(_eventColors.mainTextColor)
        requireView().findViewById<MaterialEditText>(ViewIds.addQuestionEditText)
            .setPrimaryColor(mainColor)
        requireView().findViewById<MaterialButton>(ViewIds.addQuestionSubmitButton).setTextColor(mainTextColor)
        requireView().findViewById<MaterialButton>(ViewIds.addQuestionSubmitButton).backgroundTintList =
            ColorStateList.valueOf(mainColor)
    }

    private fun setupViews() {
        applyEventColors()

        requireView().findViewById<MaterialButton>(ViewIds.addQuestionSubmitButton).setOnClickListener { onSubmitClick(it) }

        // Debounce passes text on only after typing pauses for 300 ms, so typing "abc" quickly
        // yields a single "abc". The rxbinding stream starts with the field's current text, so
        // validation also runs once before any typing.
        val postLengthVerifier = RxTextView.textChangeEvents(requireView().findViewById<TextView>(ViewIds.addQuestionEditText))
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(::extractText)
        alreNorViewModel.observeTextLength(postLengthVerifier)

        requireView().findViewById<MaterialEditText>(ViewIds.addQuestionEditText).apply {
            requestFocus()
            showKeyboard()
        }
    }

    /**
     * Does not navigate by itself; navigation happens in updateFragmentState once PostSent
     * arrives. The switch's checked state is sent as the last argument.
     */
    private fun onSubmitClick(view: View) {
        with(navArgs) {
            alreNorViewModel.sendPost(
                eventId,
                componentId,
                sessionId,
                requireView().findViewById<MaterialEditText>(ViewIds.addQuestionEditText).text.toString(),
                requireView().findViewById<Switch>(ViewIds.addQuestionSwitch).isChecked
            )
        }
    }

    private fun extractText(textChangeEvent: TextChangeEvent): String {
        return textChangeEvent.view().text.toString()
    }

    private fun showErrorDialog(description: String) {
        // context!! throws if the fragment is not attached. The positive button only closes the
        // dialog.
        AlertDialogBuilder(context!!)
            .setMessage(description)
            .setPositiveButton(
                R.string.accept_capital_letters,
                ::dismissDialog
            )
            .show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Every other event value, including null, is ignored.
     */
    private fun updateFragmentState(event: AlreNorUIModel?) {
        if (event == AlreNorUIModel.PostSent) {
            navigateBack()
        }
    }

    /**
     * Offline and ServerUnavailable show fixed string resources, and ErrorMessage shows the
     * message it carries. Any other state, including null, goes to setAppBarListener.
     */
    private fun updateNetworkState(state: NetworkUIModel?) {
        when (state) {
            is NetworkUIModel.Offline -> {
                val description = resources.getString(R.string.connection_offline_text)
                showErrorDialog(description)
            }

            is NetworkUIModel.ServerUnavailable -> {
                val description = resources.getString(R.string.error_server_unavailable)
                showErrorDialog(description)
            }

            is NetworkUIModel.ErrorMessage -> {
                showErrorDialog(state.message)
            }

            else -> {
                setAppBarListener(state)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading secondaryErrorHandler here is the first access to alreNorViewModel, so the view
        // model and its observers exist before setupViews runs.
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            alreNorViewModel.secondaryErrorHandler
        )
        setupViews()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and before any read of viewModelFactory. Analytics
        // use componentId as the item id and sessionId as text, so session 42 is logged as "42".
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(analyticsView)
            .setItemId(navArgs.componentId)
            .setItemName(navArgs.sessionId.toString())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(
            analyticsView,
            navArgs.componentId,
            navArgs.sessionId.toString()
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_discussion_question, container, false)
    }

    override fun onPause() {
        // Closes the keyboard opened in setupViews whenever the fragment pauses.
        super.onPause()
        hideKeyboard()
    }
}
