package unnamed;

import java.util.Map;

/**
 * Encodes text in the given format into a BitMatrix; failures throw WriterException.
 */
public interface BarcodeWriter {
    BitMatrix encode(String text, BarcodeFormat format, int width, int height, Map<EncodeHint, ?> hints) throws WriterException;
}
