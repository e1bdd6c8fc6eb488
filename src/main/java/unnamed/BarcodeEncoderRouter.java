package unnamed;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import java.util.Map;

/**
 * Picks the writer for the requested barcode format and delegates the encoding to it.
 */
public final class BarcodeEncoderRouter implements BarcodeWriter {
  /**
   * Encode a barcode.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param width The preferred width in pixels
   * @param height The preferred height in pixels
   * @param hints Additional parameters to supply to the encoder
   * @return The generated barcode as a {@link BitMatrix}
   * @throws WriterException if the selected writer cannot encode the contents
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHint,?> hints) throws WriterException {
    BarcodeWriter writer;
    // A new writer is created on every call, so no state carries over between encodes. A null
    // format throws NullPointerException at the switch before any case is reached.
    switch (format) {
      case EAN_8:
        writer = new Ean8Writer();
        break;
      case UPC_E:
        writer = new UpcEWriter();
        break;
      case EAN_13:
        writer = new Ean13Writer();
        break;
      case UPC_A:
        writer = new UpcAWriter();
        break;
      case QR_CODE:
        writer = new QrCodeWriter();
        break;
      case CODE_39:
        writer = new Code39Writer();
        break;
      case CODE_93:
        writer = new Code93Writer();
        break;
      case CODE_128:
        writer = new Code128Writer();
        break;
      case ITF:
        writer = new ItfWriter();
        break;
      case PDF_417:
        writer = new Pdf417Writer();
        break;
      case CODABAR:
        writer = new CodabarWriter();
        break;
      case DATA_MATRIX:
        writer = new DataMatrixWriter();
        break;
      case AZTEC:
        writer = new AztecWriter();
        break;
      default:
        // A format with no case here is rejected with IllegalArgumentException, not
        // WriterException, so callers catching only WriterException will not see it.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The format, size and hints are all passed to the chosen writer unchanged.
    return writer.encode(contents, format, width, height, hints);
  }
}
