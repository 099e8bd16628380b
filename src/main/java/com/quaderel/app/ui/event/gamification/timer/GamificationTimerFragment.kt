/*
 * Shows a two-minute timer screen with a dial of grey tick views on a circle, an indicator that
 * sweeps around it, a minutes and seconds label, and a button that opens the friend dialog.
 * Injection happens in onAttach, and onCreate creates the timer view model and feeds it the
 * navigation arguments. onActivityCreated then builds the dial and the animator before starting
 * it. A single ValueAnimator drives each frame, where onTimerTick turns its value into elapsed
 * seconds, an indicator angle and the ticks to recolor. The ConstraintSet, the angle-to-tick map
 * and the animator are lateinit fields filled by setupViews and read on every frame.
 */
package com.quaderel.app.ui.event.gamification.timer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import androidx.core.content.ContextCompat as ContextColors
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_gamification_timer.*
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.viewmodel.ViewModelFactory
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions")
class GamificationTimerFragment : Fragment() {

    /**
     * Injected in onAttach; both lazy view models read it, so neither may be touched before
     * injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs by navArgs<GamificationTimerFragmentArgs>()

    private val _loadingScreen by lazy { ActivityProgressOverlay(this) }

    /**
     * The first access creates the view model and registers its result and navigation observers,
     * so registration happens exactly once, in onCreate.
     */
    private val _gamificationTimerViewModel: TimerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TimerViewModel::class.java).also {
            observe(this, it.result, ::updateFragmentState)
            observe(this, it.navigation, ::updateNetworkState)
        }
    }

    /**
     * Scoped to the host activity rather than this fragment, so it is the instance shared across
     * that activity; here it supplies the event colors.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private lateinit var _eventColors: EventColorsDomainModel
    /**
     * Maps each tick angle in degrees (30, 36, up to 330) to its tick view; setupTicks fills it
     * and every frame scans it to recolor passed ticks.
     */
    private lateinit var _angleViewMap: Map<Float, View>

    /**
     * Cloned once after the ticks exist, then changed and re-applied on every animation frame to
     * move the indicator.
     */
    private lateinit var _constraintSet: ConstraintSet
    private lateinit var _timerAnimation: ValueAnimator

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is already set when anything reaches the
        // lazy view models.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the lazy property here creates the view model and its observers before it
        // receives the navigation arguments.
        _gamificationTimerViewModel.init(navArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gamification_timer, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Shows or hides the progress overlay according to the view model's navigation stream.
        NetworkLoadingObserver(
            this,
            _loadingScreen,
            _gamificationTimerViewModel.navigation
        )

        // Must run before start, because setupTimer is what initializes the lateinit
        // _timerAnimation.
        setupViews()

        setupObservers()

        _timerAnimation.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        // cancel is only needed while running; removing the listeners afterwards keeps onTimerTick
        // from being called once the fragment is destroyed.
        if (_timerAnimation.isRunning) {
            _timerAnimation.cancel()
        }

        _timerAnimation.removeAllUpdateListeners()
    }

    // region Setup View & Observers

    private fun createTimerAnimator(duration: Long): ValueAnimator {
        // The 0 to 300 range is degrees of sweep, covering 30 to 330 on the dial; the linear
        // interpolator keeps degrees proportional to elapsed time, and the animation plays once.
        return ValueAnimator.ofFloat(0f, 300f).apply {
            setDuration(duration)
            interpolator = LinearInterpolator()
            repeatCount = 0
        }
    }

    private fun updateTimerText(seconds: Int) {
        // Both parts are zero-padded to two digits, so 75 seconds gives 1 and 15, shown as "01 :
        // 15".
        val minutes = seconds / 60
        val finalSeconds = seconds % 60
        val minuteText = if (minutes < 10) "0$minutes" else "$minutes"
        val secondText = if (finalSeconds < 10) "0$finalSeconds" else "$finalSeconds"
        gamification_timer_text.text =
            "$minuteText : $secondText"
    }

    private fun parseEventColors() {
        // Throws if the activity view model has no event colors yet; the stored value is later
        // passed to the friend dialog.
        _eventColors = _mainViewModel.eventColors!!
        Color.parseColor(_eventColors.mainColor)
        Color.parseColor(_eventColors.mainTextColor)
    }

    private fun setupObservers() {}

    private fun setupTicks() {
        var index = 0
        // The dial starts at 30 degrees; every circle constraint and rotation below adds 180,
        // shifting all positions half a turn around the anchor.
        val firstAngle = 30f // position
        gamification_timer_indicator.rotation = firstAngle

        // Places the indicator at the starting angle before the first animation frame, using a
        // ConstraintSet local to this block.
        run {
            val constraintLayout = gamification_timer_container
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.constrainCircle(
                gamification_timer_indicator.id,
                gamification_timer_anchor.id,
                resources.getDimensionPixelSize(R.dimen.gamification_timer_tick_radius),
                firstAngle + 180f
            )
            constraintSet.applyTo(constraintLayout)
        }

        val angleEntryPairs = mutableMapOf<Float, View>()

        // index runs from 0 to 50, giving 51 ticks 6 degrees apart at 30, 36, up to 330; the
        // modulo never wraps because the largest angle is 330.
        do {
            val id = View.generateViewId()
            val ANGLE_STEP = 6f
            val angle = (firstAngle + ANGLE_STEP * index) % 360
            index++

            val view = View(context).apply {
                this.id = id
                background = ColorDrawable(ContextColors.getColor(context, R.color.gamification_tick_grey_color))
                layoutParams = ViewGroup.LayoutParams(2.dpToPx, 38.dpToPx)
                rotation = angle + 180f
            }
            angleEntryPairs[angle] = view

            gamification_timer_container
                .addView(view)
        } while (index <= 50)

        // All ticks are constrained in one set and applied once, after they have been added to the
        // container, because the constraints refer to their ids.
        val constraintLayout = gamification_timer_container
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        angleEntryPairs.forEach { (angle, v) ->
            constraintSet.constrainCircle(
                v.id,
                gamification_timer_anchor.id,
                resources.getDimensionPixelSize(R.dimen.gamification_timer_tick_radius),
                angle + 180f
            )
        }
        constraintSet.applyTo(constraintLayout)

        this._angleViewMap = angleEntryPairs.toMap()
    }

    /**
     * Cloning after setupTicks means this reused set also holds every tick's circle constraint, so
     * re-applying it each frame keeps the ticks in place.
     */
    private fun setupTimer() {
        _constraintSet = ConstraintSet()
        _constraintSet.clone(gamification_timer_container)
        val radius = resources.getDimensionPixelSize(R.dimen.gamification_timer_tick_radius)

        // 120 seconds in milliseconds; the listener captures the tick radius, which is read once
        // here.
        _timerAnimation = createTimerAnimator(TimeUnit.SECONDS.toMillis(120))
        _timerAnimation.addUpdateListener { animation ->
            onTimerTick(radius, animation)
        }
    }

    private fun onTimerTick(
        radius: Int,
        animation: ValueAnimator
    ) {
        val currentValue = animation.animatedValue as Float

        // Maps the 0 to 300 value to elapsed seconds, so 150 gives 60 and the label "01 : 00", and
        // 300 at the end gives "02 : 00".
        updateTimerText(((currentValue / 300f) * 120).toInt())

        // Uses the same 180 offset as the ticks, so value 0 gives 210, matching the first tick at
        // 30.
        val currentAngle = 180f + 30f + currentValue
        _constraintSet.constrainCircle(
            gamification_timer_indicator.id,
            gamification_timer_anchor.id,
            radius,
            currentAngle
        )
        _constraintSet.setRotation(
            gamification_timer_indicator.id,
            currentAngle
        )
        _constraintSet.applyTo(gamification_timer_container)

        // A tick takes the main color once the sweep passes it: at value 6 the cutoff is 36, so
        // only the tick at 30 changes; the comparison is strict, so the tick at 330 stays grey
        // even at value 300.
        _angleViewMap.forEach { (angle, v) ->
            if (angle < 30f + currentValue) {
                v.background = ColorDrawable(ContextColors.getColor(context!!, R.color.APP_MAIN_COLOR))
            }
        }
    }

    private fun setupViews() {
        // Colors must be read before the button can open the dialog, and the ticks must exist
        // before setupTimer clones the layout.
        parseEventColors()
        setupTicks()
        setupTimer()
        gamification_timer_header_person_view.setPerson(navArgs.user)
        gamification_timer_button.setOnClickListener(::onButtonClick)
    }

    private fun onButtonClick(v: View) {
        openFriendDialog()
    }

    private fun openFriendDialog() {
        // Passes the stored event colors and the argument user with isFriend set to false.
        navigate(
            GamificationTimerFragmentDirections.actionGamificationFriendDialog(
                _eventColors,
                navArgs.user,
                false
            )
        )
    }

    private fun updateFragmentState(state: GamificationTimerUIModel) {}

    // endregion

    // region Observers
    private fun updateNetworkState(state: NetworkUIModel) {
        setAppBarListener(state)
    }
    // endregion
}
