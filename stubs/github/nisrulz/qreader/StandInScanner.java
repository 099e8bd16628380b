/*
 * Part of the QREader stand-in (not a class of the QREader library): the scene in front of the
 * stand-in camera. A test (or a run) shows a code with show(code). Like the real detector, which
 * reports from its own thread, detection comes later, not inside show(): a message on the main
 * thread hands the code to the running QREader's listener, or, if no scanner is running, the code
 * waits for the next one that starts. Each code shown is detected once, in the order shown.
 */
package github.nisrulz.qreader;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;

public final class StandInScanner {

  private static final Deque<String> waitingCodes = new ArrayDeque<>();
  private static QREader runningReader;
  private static Handler mainHandler;

  private StandInScanner() {
  }

  /** Puts a QR code with this text in front of the camera. */
  public static synchronized void show(String code) {
    waitingCodes.addLast(code);
    scheduleDetection();
  }

  /** Whether a scanner is running, i.e. a code shown now will be detected. */
  public static synchronized boolean isScanning() {
    return runningReader != null;
  }

  /**
   * Takes away the codes no scanner has detected yet and forgets the running scanner, so a run or
   * test starts with an empty scene (this state outlives the activities that scanned).
   */
  public static synchronized void reset() {
    waitingCodes.clear();
    runningReader = null;
  }

  static synchronized void attach(QREader reader) {
    runningReader = reader;
    scheduleDetection();
  }

  static synchronized void detach(QREader reader) {
    if (runningReader == reader) {
      runningReader = null;
    }
  }

  private static void scheduleDetection() {
    if (runningReader == null || waitingCodes.isEmpty()) {
      return;
    }
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    mainHandler.post(StandInScanner::detectNext);
  }

  /** Hands the first waiting code to the running scanner, if one still runs. */
  private static void detectNext() {
    QREader reader;
    String code;
    synchronized (StandInScanner.class) {
      reader = runningReader;
      if (reader == null || waitingCodes.isEmpty()) {
        return;
      }
      code = waitingCodes.pollFirst();
    }
    reader.detect(code);
  }
}
