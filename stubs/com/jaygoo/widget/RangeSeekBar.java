/*
 * Stand-in for com.jaygoo.widget.RangeSeekBar of Jay-Goo's RangeSeekBar (v3.0.0, served only by
 * JitPack, not here). A plain working view: a bar with one thumb (single mode) or two (range mode)
 * that keeps its range and its thumbs' values, lets the user drag the thumbs (snapping them to the
 * steps on release when steps auto-bonding is on), and tells its OnRangeChangedListener of every
 * change, by code or by the user. Some of the app's code still calls it under the shrunk app's
 * short names r(min, max) for setRange and q(left, right) for setProgress(left, right).
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class RangeSeekBar extends View {

  public static final int SEEKBAR_MODE_SINGLE = 1;
  public static final int SEEKBAR_MODE_RANGE = 2;
  public static final int TRICK_MARK_MODE_NUMBER = 0;
  public static final int TRICK_MARK_MODE_OTHER = 1;

  private final SeekBar leftSB;
  private final SeekBar rightSB;
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint stepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float progressHeight;

  private float minProgress = 0f;
  private float maxProgress = 100f;
  private int seekBarMode = SEEKBAR_MODE_RANGE;
  private int steps;
  private int stepsWidth;
  private int stepsHeight;
  private boolean stepsAutoBonding;
  /**
   * How tick mark texts are laid out (TRICK_MARK_MODE_*). The app gives the bar no tick mark texts,
   * so nothing is drawn for them; the mode is kept as set.
   */
  private int tickMarkMode = TRICK_MARK_MODE_NUMBER;
  private SeekBar trackedSB;
  private OnRangeChangedListener onRangeChangedListener;

  public RangeSeekBar(Context context) {
    this(context, null);
  }

  public RangeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    progressHeight = 2 * density;
    progressPaint.setStyle(Paint.Style.FILL);
    progressPaint.setColor(0xFF4BD962);
    progressDefaultPaint.setStyle(Paint.Style.FILL);
    progressDefaultPaint.setColor(0xFFD7D7D7);
    stepPaint.setStyle(Paint.Style.FILL);
    stepPaint.setColor(0xFF9A9A9A);
    leftSB = new SeekBar(this, true);
    rightSB = new SeekBar(this, false);
    rightSB.currPercent = 1f;
  }

  public SeekBar getLeftSeekBar() {
    return leftSB;
  }

  public SeekBar getRightSeekBar() {
    return rightSB;
  }

  public float getMinProgress() {
    return minProgress;
  }

  public float getMaxProgress() {
    return maxProgress;
  }

  public void setOnRangeChangedListener(OnRangeChangedListener listener) {
    onRangeChangedListener = listener;
  }

  /** SEEKBAR_MODE_SINGLE (one thumb, the left one) or SEEKBAR_MODE_RANGE (two thumbs). */
  public void setSeekBarMode(int seekBarMode) {
    this.seekBarMode = seekBarMode;
    requestLayout();
    invalidate();
  }

  /** Number of step intervals the bar is divided into; 0 for none. */
  public void setSteps(int steps) {
    this.steps = steps;
    invalidate();
  }

  public void setStepsColor(int color) {
    stepPaint.setColor(color);
    invalidate();
  }

  /** Height of a step mark, in pixels. */
  public void setStepsHeight(int stepsHeight) {
    this.stepsHeight = stepsHeight;
    invalidate();
  }

  /** Width of a step mark, in pixels. */
  public void setStepsWidth(int stepsWidth) {
    this.stepsWidth = stepsWidth;
    invalidate();
  }

  /** Whether a released thumb snaps to the nearest step. */
  public void setStepsAutoBonding(boolean stepsAutoBonding) {
    this.stepsAutoBonding = stepsAutoBonding;
  }

  public void setTickMarkMode(int tickMarkMode) {
    this.tickMarkMode = tickMarkMode;
  }

  /** Color of the bar between the thumbs (range mode) or up to the thumb (single mode). */
  public void setProgressColor(int color) {
    progressPaint.setColor(color);
    invalidate();
  }

  /** Sets the left thumb's value (in single mode the only thumb); the right one goes to the end. */
  public void setProgress(float value) {
    setProgress(value, maxProgress);
  }

  /** Places the thumbs at the values, kept within the range and in order, and tells the listener. */
  public void setProgress(float leftValue, float rightValue) {
    float low = Math.min(leftValue, rightValue);
    float high = Math.max(leftValue, rightValue);
    leftSB.currPercent = toPercent(low);
    rightSB.currPercent = toPercent(high);
    invalidate();
    notifyRangeChanged(false);
  }

  /**
   * The values the bar runs between. The thumbs keep their places along the bar, so their values
   * follow the new range; the listener is told.
   */
  public void setRange(float min, float max) {
    if (max <= min) {
      throw new IllegalArgumentException("setRange() max must be greater than min! max: " + max + " min: " + min);
    }
    minProgress = min;
    maxProgress = max;
    invalidate();
    notifyRangeChanged(false);
  }

  /** setRange under the shrunk app's short name. */
  public void r(float min, float max) {
    setRange(min, max);
  }

  /** setProgress(leftValue, rightValue) under the shrunk app's short name. */
  public void q(float leftValue, float rightValue) {
    setProgress(leftValue, rightValue);
  }

  boolean isTracking(SeekBar seekBar) {
    return trackedSB == seekBar;
  }

  private float toPercent(float value) {
    float percent = (value - minProgress) / (maxProgress - minProgress);
    return Math.max(0f, Math.min(1f, percent));
  }

  private boolean isRangeMode() {
    return seekBarMode == SEEKBAR_MODE_RANGE;
  }

  private void notifyRangeChanged(boolean isFromUser) {
    if (onRangeChangedListener != null) {
      onRangeChangedListener.onRangeChanged(this, leftSB.getProgress(), rightSB.getProgress(), isFromUser);
    }
  }

  private int thumbSize() {
    return leftSB.getThumbSize();
  }

  private int indicatorSpace() {
    int space = leftSB.getIndicatorSpace();
    if (isRangeMode()) {
      space = Math.max(space, rightSB.getIndicatorSpace());
    }
    return space;
  }

  private float lineLeft() {
    return getPaddingLeft() + thumbSize() / 2f;
  }

  private float lineRight() {
    return getWidth() - getPaddingRight() - thumbSize() / 2f;
  }

  private float lineCenterY() {
    return getPaddingTop() + indicatorSpace() + thumbSize() / 2f;
  }

  private float thumbX(SeekBar seekBar) {
    return lineLeft() + (lineRight() - lineLeft()) * seekBar.currPercent;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int wantedHeight = getPaddingTop() + indicatorSpace() + thumbSize() + getPaddingBottom();
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight() + 4 * thumbSize();
    }
    setMeasuredDimension(width, resolveSize(wantedHeight, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float left = lineLeft();
    float right = lineRight();
    if (right <= left) {
      return;
    }
    float centerY = lineCenterY();
    float half = progressHeight / 2f;
    canvas.drawRoundRect(new RectF(left, centerY - half, right, centerY + half), half, half, progressDefaultPaint);
    float progressStart = isRangeMode() ? thumbX(leftSB) : left;
    float progressEnd = isRangeMode() ? thumbX(rightSB) : thumbX(leftSB);
    canvas.drawRect(progressStart, centerY - half, progressEnd, centerY + half, progressPaint);
    if (steps > 0 && stepsWidth > 0 && stepsHeight > 0) {
      for (int step = 0; step <= steps; step++) {
        float x = left + (right - left) * step / steps;
        canvas.drawRect(x - stepsWidth / 2f, centerY - stepsHeight / 2f, x + stepsWidth / 2f,
            centerY + stepsHeight / 2f, stepPaint);
      }
    }
    leftSB.draw(canvas, thumbX(leftSB), centerY);
    if (isRangeMode()) {
      rightSB.draw(canvas, thumbX(rightSB), centerY);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        trackedSB = pickSeekBar(event.getX());
        ViewParent parent = getParent();
        if (parent != null) {
          parent.requestDisallowInterceptTouchEvent(true);
        }
        if (onRangeChangedListener != null) {
          onRangeChangedListener.onStartTrackingTouch(this, trackedSB.isLeft());
        }
        moveTrackedTo(event.getX());
        return true;
      case MotionEvent.ACTION_MOVE:
        if (trackedSB != null) {
          moveTrackedTo(event.getX());
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (trackedSB != null) {
          SeekBar released = trackedSB;
          if (stepsAutoBonding && steps > 0) {
            float snapped = Math.round(released.currPercent * steps) / (float) steps;
            if (snapped != released.currPercent) {
              released.currPercent = snapped;
              notifyRangeChanged(true);
            }
          }
          released.touched = true;
          trackedSB = null;
          invalidate();
          if (onRangeChangedListener != null) {
            onRangeChangedListener.onStopTrackingTouch(this, released.isLeft());
          }
          if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
          }
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /** In range mode the thumb nearer the touch is taken; on a tie, the one on the touched side. */
  private SeekBar pickSeekBar(float x) {
    if (!isRangeMode()) {
      return leftSB;
    }
    float leftDistance = Math.abs(x - thumbX(leftSB));
    float rightDistance = Math.abs(x - thumbX(rightSB));
    if (leftDistance == rightDistance) {
      return x > thumbX(rightSB) ? rightSB : leftSB;
    }
    return leftDistance < rightDistance ? leftSB : rightSB;
  }

  /** Moves the tracked thumb under x; in range mode a thumb cannot pass the other one. */
  private void moveTrackedTo(float x) {
    float width = lineRight() - lineLeft();
    if (width <= 0f) {
      return;
    }
    float percent = Math.max(0f, Math.min(1f, (x - lineLeft()) / width));
    if (isRangeMode()) {
      if (trackedSB == leftSB) {
        percent = Math.min(percent, rightSB.currPercent);
      } else {
        percent = Math.max(percent, leftSB.currPercent);
      }
    }
    trackedSB.currPercent = percent;
    invalidate();
    notifyRangeChanged(true);
  }
}
