/*
 * Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper
 * 2.8.0), which no registry here serves. A plain working view: it shows its image (set directly or
 * loaded from a Uri off the main thread), rotates it for real, draws the crop window over it, and
 * getCroppedImageAsync() cuts the crop window out of the rotated image off the main thread and hands
 * the result to the OnCropImageCompleteListener on the main thread. The crop window is the library's
 * initial one: the image less 10% on every side. The progress bar shows while an image loads or is
 * cropped, if setShowProgressBar(true).
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {

  /** How the image is fitted into the view. */
  public enum ScaleType {
    FIT_CENTER,
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE
  }

  /** Called on the main thread when {@link #getCroppedImageAsync()} has cropped the image. */
  public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, CropResult result);
  }

  /** The result of a crop. */
  public static class CropResult {

    private final Bitmap bitmap;

    CropResult(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    /** The cropped image. */
    public Bitmap getBitmap() {
      return bitmap;
    }
  }

  /** Share of the image left out on each side by the initial crop window, as in the library. */
  private static final float CROP_WINDOW_PADDING_RATIO = 0.1f;

  private final ImageView imageView;
  private final ProgressBar progressBar;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint dimPaint = new Paint();
  private final Path dimPath = new Path();

  private Bitmap originalBitmap;
  private Bitmap rotatedBitmap;
  private int degreesRotated;
  private ScaleType scaleType = ScaleType.FIT_CENTER;
  private boolean autoZoomEnabled = true;
  private boolean showProgressBar = true;
  private int runningTasks;
  /** Bumped on every new image, so a Uri load that finishes late does not replace a newer image. */
  private int imageGeneration;
  private OnCropImageCompleteListener onCropImageCompleteListener;

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    progressBar.setVisibility(View.GONE);
    addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    dimPaint.setStyle(Paint.Style.FILL);
    dimPaint.setColor(0x77000000);
    setWillNotDraw(false);
  }

  public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    onCropImageCompleteListener = listener;
  }

  public ScaleType getScaleType() {
    return scaleType;
  }

  public void setScaleType(ScaleType scaleType) {
    this.scaleType = scaleType;
    switch (scaleType) {
      case CENTER:
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        break;
      case CENTER_CROP:
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        break;
      case CENTER_INSIDE:
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        break;
      default:
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        break;
    }
    invalidate();
  }

  /**
   * Whether the library may zoom in on a small crop window. The crop window here is always the
   * initial one, which the library never zooms on, so the flag is kept for callers only.
   */
  public boolean isAutoZoomEnabled() {
    return autoZoomEnabled;
  }

  public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    this.autoZoomEnabled = autoZoomEnabled;
  }

  /** Whether the progress bar shows while an image loads or is cropped. */
  public void setShowProgressBar(boolean showProgressBar) {
    this.showProgressBar = showProgressBar;
    updateProgressBar();
  }

  /** Shows the bitmap, not rotated. */
  public void setImageBitmap(Bitmap bitmap) {
    imageGeneration++;
    showImage(bitmap);
  }

  /** Loads the image at the Uri off the main thread and shows it; an unreadable Uri shows nothing. */
  public void setImageUriAsync(final Uri uri) {
    final int generation = ++imageGeneration;
    final Context context = getContext().getApplicationContext();
    startTask();
    new Thread(new Runnable() {
      @Override
      public void run() {
        Bitmap decoded = null;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
          if (stream != null) {
            decoded = BitmapFactory.decodeStream(stream);
          }
        } catch (IOException | SecurityException e) {
          decoded = null;
        }
        final Bitmap loaded = decoded;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            endTask();
            if (generation == imageGeneration && loaded != null) {
              showImage(loaded);
            }
          }
        });
      }
    }, "CropImageView-load").start();
  }

  /** Turns the image by the given degrees, clockwise; negative degrees turn it counter-clockwise. */
  public void rotateImage(int degrees) {
    if (originalBitmap == null) {
      return;
    }
    degreesRotated = (((degreesRotated + degrees) % 360) + 360) % 360;
    rotatedBitmap = rotate(originalBitmap, degreesRotated);
    imageView.setImageBitmap(rotatedBitmap);
    invalidate();
  }

  /**
   * Crops the crop window out of the shown (rotated) image off the main thread, then calls the
   * OnCropImageCompleteListener on the main thread. Does nothing while no image is shown.
   */
  public void getCroppedImageAsync() {
    final Bitmap source = rotatedBitmap;
    if (source == null) {
      return;
    }
    startTask();
    new Thread(new Runnable() {
      @Override
      public void run() {
        Rect window = cropWindow(source.getWidth(), source.getHeight());
        final Bitmap cropped =
            Bitmap.createBitmap(source, window.left, window.top, window.width(), window.height());
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            endTask();
            if (onCropImageCompleteListener != null) {
              onCropImageCompleteListener.onCropImageComplete(CropImageView.this, new CropResult(cropped));
            }
          }
        });
      }
    }, "CropImageView-crop").start();
  }

  private void showImage(Bitmap bitmap) {
    originalBitmap = bitmap;
    degreesRotated = 0;
    rotatedBitmap = bitmap;
    imageView.setImageBitmap(bitmap);
    invalidate();
  }

  private static Bitmap rotate(Bitmap bitmap, int degrees) {
    if (degrees == 0) {
      return bitmap;
    }
    Matrix matrix = new Matrix();
    matrix.setRotate(degrees);
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /** The crop window in image pixels: the image less the padding ratio on every side, at least 1px. */
  private static Rect cropWindow(int width, int height) {
    int padX = (int) (width * CROP_WINDOW_PADDING_RATIO);
    int padY = (int) (height * CROP_WINDOW_PADDING_RATIO);
    int cropWidth = Math.max(1, width - 2 * padX);
    int cropHeight = Math.max(1, height - 2 * padY);
    return new Rect(padX, padY, padX + cropWidth, padY + cropHeight);
  }

  private void startTask() {
    runningTasks++;
    updateProgressBar();
  }

  private void endTask() {
    runningTasks--;
    updateProgressBar();
  }

  private void updateProgressBar() {
    progressBar.setVisibility(showProgressBar && runningTasks > 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    Bitmap shown = rotatedBitmap;
    if (shown == null) {
      return;
    }
    // The crop window is drawn where the image view puts the image: its matrix maps image pixels
    // to the view, inside the image view's padding.
    RectF window = new RectF(cropWindow(shown.getWidth(), shown.getHeight()));
    imageView.getImageMatrix().mapRect(window);
    window.offset(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
    dimPath.reset();
    dimPath.setFillType(Path.FillType.EVEN_ODD);
    dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
    dimPath.addRect(window, Path.Direction.CW);
    canvas.drawPath(dimPath, dimPaint);
    canvas.drawRect(window, borderPaint);
  }
}
