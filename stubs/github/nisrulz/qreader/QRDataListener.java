/*
 * Stand-in for github.nisrulz.qreader.QRDataListener (QREader 2.1.2, served only by JitPack, not
 * here): receives the text of each QR code the scanner detects.
 */
package github.nisrulz.qreader;

public interface QRDataListener {

  void onDetected(String data);
}
