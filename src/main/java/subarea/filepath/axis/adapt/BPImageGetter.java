/*
 * Walks a received byte buffer from front to back, copying each slice into one reused 128-byte
 * array and handing it with a single shared 20480-byte output array to processBlock. Marked Keep
 * so code shrinking leaves onDataCallback in place.
 */
package subarea.filepath.axis.adapt;

import androidx.annotation.Keep;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.Intrinsics;

public class BPImageGetter {

    private final void processBlock(byte[] input, byte[] output) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Keep
    public void onDataCallback(byte[] playBuf) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    Intrinsics.checkNotNullParameter(playBuf, "playBuf");
    byte[] chunk = new byte[128];
    byte[] output = new byte[20480];
    int offset = 0;

    // Hands the buffer to processBlock in chunks of at most 128 bytes.
    while(true) {
      // For a 300-byte buffer the lengths are 128, 128 and 44, then 0, which returns; an empty
      // buffer returns at once.
      int length = Math.min(128, playBuf.length - offset);
      if (length <= 0) {
        return;
      }

      System.arraycopy(playBuf, offset, chunk, 0, length);
      offset += length;
      this.processBlock(chunk, output);
    }
  }
}
