/*
 * Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar 0.1.5), which no registry here serves.
 * A plain working view: it draws five stars filled up to its rating (fractions fill part of a star),
 * keeps the rating set by code or by touch, and tells its OnRatingBarChangeListener of every change.
 * Touching a star sets the rating to that star's number (the first star gives 1).
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a fixed five stars, with fixed size, spacing and colours, each filled up to the rating,
 * and sets a whole-star rating when a touch is lifted; the library lets the number of stars be
 * set, but here it is always five.
 */
public class SimpleRatingBar extends View {

  public interface OnRatingBarChangeListener {
    void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
  }

  private static final int NUMBER_OF_STARS = 5;
  private static final float DEFAULT_STAR_SIZE_DP = 24f;
  private static final float STARS_SEPARATION_DP = 4f;

  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path starPath = new Path();

  private float rating;
  private OnRatingBarChangeListener listener;

  public SimpleRatingBar(Context context) {
    this(context, null);
  }

  /**
   * The library reads its srb_ attributes, such as star count, size, colours and rating, from the
   * layout; this stub passes attrs only to View, so those layout settings have no effect here.
   */
  public SimpleRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(Color.parseColor("#FFC107"));
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(dp(1));
    borderPaint.setColor(Color.parseColor("#FFA000"));
  }

  public float getRating() {
    return rating;
  }

  /** Sets the rating, kept between 0 and the number of stars, and tells the listener. */
  public void setRating(float rating) {
    setRating(rating, false);
  }

  public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
    this.listener = listener;
  }

  private void setRating(float newRating, boolean fromUser) {
    rating = Math.max(0f, Math.min(newRating, NUMBER_OF_STARS));
    invalidate();
    if (listener != null) {
      listener.onRatingChanged(this, rating, fromUser);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int wantedWidth = Math.round(NUMBER_OF_STARS * dp(DEFAULT_STAR_SIZE_DP)
        + (NUMBER_OF_STARS - 1) * dp(STARS_SEPARATION_DP)) + getPaddingLeft() + getPaddingRight();
    int wantedHeight = Math.round(dp(DEFAULT_STAR_SIZE_DP)) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
  }

  private float starSize() {
    float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()
        - (NUMBER_OF_STARS - 1) * dp(STARS_SEPARATION_DP)) / NUMBER_OF_STARS;
    float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    return Math.max(0f, Math.min(byWidth, byHeight));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float size = starSize();
    if (size <= 0f) {
      return;
    }
    float top = getPaddingTop();
    for (int i = 0; i < NUMBER_OF_STARS; i++) {
      float left = getPaddingLeft() + i * (size + dp(STARS_SEPARATION_DP));
      buildStar(left, top, size);
      float fill = Math.max(0f, Math.min(1f, rating - i));
      if (fill > 0f) {
        canvas.save();
        canvas.clipRect(left, top, left + size * fill, top + size);
        canvas.drawPath(starPath, fillPaint);
        canvas.restore();
      }
      canvas.drawPath(starPath, borderPaint);
    }
  }

  /** A five-pointed star inside the square at (left, top) with the given side. */
  private void buildStar(float left, float top, float size) {
    starPath.reset();
    float cx = left + size / 2f;
    float cy = top + size / 2f;
    float outer = size / 2f;
    float inner = outer * 0.4f;
    for (int point = 0; point < 10; point++) {
      double angle = Math.toRadians(-90 + point * 36);
      float radius = point % 2 == 0 ? outer : inner;
      float x = cx + (float) (radius * Math.cos(angle));
      float y = cy + (float) (radius * Math.sin(angle));
      if (point == 0) {
        starPath.moveTo(x, y);
      } else {
        starPath.lineTo(x, y);
      }
    }
    starPath.close();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        return true;
      case MotionEvent.ACTION_UP:
        float size = starSize();
        if (size > 0f) {
          float x = event.getX() - getPaddingLeft();
          int star = (int) (x / (size + dp(STARS_SEPARATION_DP))) + 1;
          setRating(Math.max(1, Math.min(star, NUMBER_OF_STARS)), true);
        }
        performClick();
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  private float dp(float value) {
    return value * getResources().getDisplayMetrics().density;
  }
}
