/*
 * Contract for turning text into a ZXing BitMatrix of a given format and size, with optional
 * encode hints, where failures surface as WriterException.
 */
package unnamed;

import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public interface BarcodeWriter {
    BitMatrix encode(String text, BarcodeFormat format, int width, int height, Map<EncodeHint, ?> hints) throws WriterException;
}
