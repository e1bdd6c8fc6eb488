/*
 * Encodes a string as a Data Matrix barcode bitmap. encode checks its input and reads optional
 * shape and size hints. It then runs the encoder stages in a fixed order: high-level codewords,
 * symbol size lookup, error correction and module placement. encodeMatrix wraps the placed data
 * bits in the region borders, and placeMatrix scales and centres the result into the requested
 * width and height.
 */
package unnamed;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import java.util.Map;

public final class DataMatrixWriter implements BarcodeWriter {

  /**
   * Scales each module by the largest whole factor that fits both axes and centres the symbol;
   * when the request is smaller than the symbol in either axis, the symbol is drawn at one pixel
   * per module with no padding.
   */
  private static BitMatrix placeMatrix(ByteMatrix skeletonMatrix, int width, int height) {
    int matrixWidth = skeletonMatrix.getWidth();
    int matrixHeight = skeletonMatrix.getHeight();
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);
    // Example: a 12x12 symbol into 100x50 gives multiple min(8, 4) = 4, leftPadding (100 - 48) / 2
    // = 26 and topPadding (50 - 48) / 2 = 1; a width of 0 falls back to the symbol width through
    // the Math.max above.
    int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int leftPadding = (outputWidth - matrixWidth * multiple) / 2;
    int topPadding  = (outputHeight - matrixHeight * multiple) / 2;
    BitMatrix output;

    if (height < matrixHeight || width < matrixWidth) {
        output = new BitMatrix(matrixWidth, matrixHeight);
        leftPadding = 0;
        topPadding = 0;
    } else {
        output = new BitMatrix(width, height);
    }

    output.clear();
    for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
      for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
        if (skeletonMatrix.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  /**
   * Builds the full symbol row by row: symbolX walks data rows and symbolY walks data columns,
   * while matrixX and matrixY track the write position in the larger symbol grid and move past
   * each border module added at a region edge.
   */
  private static BitMatrix encodeMatrix(DefaultPlacement encoder, SymbolInfo symbolInfo, int width, int height) {
    int symbolWidth = symbolInfo.getSymbolDataWidth();
    int symbolHeight = symbolInfo.getSymbolDataHeight();
    ByteMatrix codewordBytes = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

    int matrixX, matrixY = 0;

    for (int symbolX = 0; symbolX < symbolHeight; symbolX++) {
      // Fill the top edge with alternate 0 / 1
      matrixX = 0;
      if ((symbolX % symbolInfo.matrixHeight) == 0) {
        for (int i = 0; i < symbolInfo.getSymbolWidth(); i++) {
          codewordBytes.set(matrixX, matrixY, (i % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      matrixX = 0;
      for (int symbolY = 0; symbolY < symbolWidth; symbolY++) {
        // Fill the left edge with full 1
        if ((symbolY % symbolInfo.matrixWidth) == 0) {
          codewordBytes.set(matrixX, matrixY, true);
          matrixX++;
        }
        // getBit takes column then row, matching the DefaultPlacement grid that encode builds from
        // the data width and height.
        codewordBytes.set(matrixX, matrixY, encoder.getBit(symbolY, symbolX));
        matrixX++;
        // Fill the right edge with alternate 0 / 1
        if ((symbolY % symbolInfo.matrixWidth) == symbolInfo.matrixWidth - 1) {
          codewordBytes.set(matrixX, matrixY, (symbolX % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full 1
      if ((symbolX % symbolInfo.matrixHeight) == symbolInfo.matrixHeight - 1) {
        matrixX = 0;
        for (int i = 0; i < symbolInfo.getSymbolWidth(); i++) {
          codewordBytes.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }

    // ByteMatrix stores each true as 1, which is the value placeMatrix tests for.
    return placeMatrix(codewordBytes, width, height);
  }

  /**
   * Throws IllegalArgumentException for empty contents, any format other than DATA_MATRIX, or a
   * negative width or height; hint values are cast directly, so a hint of the wrong type raises
   * ClassCastException.
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHint,?> hints) {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions can't be negative: " + width + 'x' + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    if (hints != null) {
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHint.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHint.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHint.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    //1. step: Data encodation
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

    // With the last argument true, the lookup throws instead of returning null when no symbol size
    // fits the codeword count within the shape and size limits.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(),
                                                     shape,
                                                     minSize,
                                                     maxSize,
                                                     true);

    //2. step: ECC generation
    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

    //3. step: Module placement in Matrix
    DefaultPlacement encoder = new DefaultPlacement(
        codewords,
        symbolInfo.getSymbolDataWidth(),
        symbolInfo.getSymbolDataHeight());
    // place must run before encodeMatrix reads bits through getBit.
    encoder.place();

    //4. step: low-level encoding
    return encodeMatrix(encoder, symbolInfo, width, height);
  }
}
