/*
 * Stand-in for github.nisrulz.qreader.QREader (QREader 2.1.2, served only by JitPack, not here). This
 * build has no camera or barcode detector, so it is a plain stand-in scanner: it keeps the state the
 * app drives (started, stopped, released) and hands the codes "in front of the camera" to its
 * QRDataListener while it runs. Codes are put in front of it with StandInScanner.show(code) (a test
 * does this); see StandInScanner for when they are detected.
 */
package github.nisrulz.qreader;

import android.content.Context;
import android.view.SurfaceView;

public class QREader {

  public static final int FRONT_CAM = 1;
  public static final int BACK_CAM = 0;

  private final QRDataListener qrDataListener;
  private boolean cameraRunning;
  private boolean released;

  private QREader(Builder builder) {
    this.qrDataListener = builder.qrDataListener;
  }

  public boolean isCameraRunning() {
    return cameraRunning;
  }

  /** Starts scanning with the camera preview on the surface view. */
  public void initAndStart(SurfaceView surfaceView) {
    released = false;
    start();
  }

  public void start() {
    if (released || cameraRunning) {
      return;
    }
    cameraRunning = true;
    StandInScanner.attach(this);
  }

  public void stop() {
    if (!cameraRunning) {
      return;
    }
    cameraRunning = false;
    StandInScanner.detach(this);
  }

  /** Stops scanning and lets the camera go; initAndStart() starts again. */
  public void releaseAndCleanup() {
    stop();
    released = true;
  }

  void detect(String code) {
    qrDataListener.onDetected(code);
  }

  /**
   * Builds a scanner that reports to the listener. The camera settings (facing, autofocus, preview
   * size) have no camera to act on in the stand-in: those calls only continue the chain.
   */
  public static class Builder {

    private final QRDataListener qrDataListener;

    public Builder(Context context, SurfaceView surfaceView, QRDataListener qrDataListener) {
      this.qrDataListener = qrDataListener;
    }

    public Builder facing(int facing) {
      return this;
    }

    public Builder enableAutofocus(boolean autofocusEnabled) {
      return this;
    }

    public Builder width(int width) {
      return this;
    }

    public Builder height(int height) {
      return this;
    }

    public QREader build() {
      return new QREader(this);
    }
  }
}
