package app.view.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import data.ChartData;

import logic.ChartInitializer;
import logic.ChartMeasurer;
import logic.ChartRenderer;

import model.ChartModel;

/**
 * Class to achieve all the logic needed for charts to work
 */
public class TouchChartController {
    private ChartModel model;
    /**
     * It has all the needed logic for drawing the chart, it also notifies when touch events happen
     */
    private ChartRenderer renderer;
    /**
     * It measures the chart base on UI needs
     */
    private ChartMeasurer measurer;
    /**
     * It initializes the chart based on xml styling
     */
    private ChartInitializer initializer;

    public TouchChartController() {
        // The renderer and initializer both receive this same model instance, so changes made by
        // one are seen by the other.
        model = new ChartModel();
        renderer = new ChartRenderer(model);
        measurer = new ChartMeasurer();
        initializer = new ChartInitializer(model);
    }

    public void draw(Canvas canvas) {
        renderer.draw(canvas);
    }

    public ChartModel getModel() {
        // If a new model is created here, the renderer and initializer still hold the model passed
        // to them in the constructor.
        if (model == null) {
            model = new ChartModel();
        }
        return model;
    }

    public void init(Context context, AttributeSet attrs) {
        initializer.init(context, attrs);
    }

    public Pair<Integer, Integer> measureSize(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurer is passed the model on each call rather than holding its own reference.
        return measurer.measure(model, widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(ChartRenderer.Listener listener) {
        renderer.setListener(listener);
    }

    public void onTouch(MotionEvent event) {
        renderer.onTouch(event);
    }

    public void setData(ChartData data) {
        // Data goes to the renderer only. The model is not given it here.
        renderer.setData(data);
    }
}
