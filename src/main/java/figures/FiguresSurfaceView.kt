/*
 * Renders a list of shape models onto a SurfaceView, redrawing whenever a new list is pushed into
 * figuresBehaviourSubject. The surface callbacks drive the lifecycle: surfaceCreated subscribes to
 * the subject and draws each list on a locked canvas, and surfaceDestroyed releases the surface
 * and disposes that subscription. Touch events go to the scale and gesture detectors built from
 * the listeners given to the constructor.
 */
package figures

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.shapes.Shape as FigureUIModel
import app.util.PerformanceTimer
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class FiguresSurfaceView(
    context: Context,
    scaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener,
    gestureListener: GestureDetector.SimpleOnGestureListener
) : SurfaceView(context), SurfaceHolder.Callback {

    private val scaleDetector = ScaleGestureDetector(context, scaleListener)
    private val gestureDetector = GestureDetector(context, gestureListener)
    var disposableFiguresObserver: Disposable? = null
    /**
     * Being a BehaviorSubject, it replays its latest list to each new subscriber, so a recreated
     * surface draws the last figures at once.
     */
    var figuresBehaviourSubject: BehaviorSubject<List<FigureUIModel>> = BehaviorSubject.create<List<FigureUIModel>>()
    private val frameTimer = PerformanceTimer()

    init {
        holder.addCallback(this)
    }

    private fun drawFigures(figures: List<FigureUIModel>, canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        for (figure in figures) {
            figure.draw(canvas)
        }
    }

    private fun drawOnSurface(surfaceHolder: SurfaceHolder, figures: List<FigureUIModel>) {
        val start = System.nanoTime()
        var canvas: Canvas? = null
        try {
            // Any exception from locking or drawing is swallowed, and the finally block posts the
            // canvas only if one was locked.
            canvas = surfaceHolder.lockCanvas()
            synchronized(canvas) {
                drawFigures(figures, canvas)
            }
        } catch (e: Exception) {
        } finally {
            if (canvas != null) {
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
        }
        // Timing is recorded even when drawing threw.
        frameTimer.recordTime("Drawing", start, System.nanoTime())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Returning true consumes every event, so the detectors keep receiving the rest of each
        // gesture.
        return true
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        disposableFiguresObserver = figuresBehaviourSubject
            .subscribeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribe({ figures -> drawOnSurface(holder,figures) })
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        holder.getSurface().release()
        val disposable = disposableFiguresObserver
        if (disposable != null) {
            disposable.dispose()
        }
    }

}
