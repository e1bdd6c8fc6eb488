/*
 * Turns text into a QR code bitmap. encode checks its arguments, reads the error-correction level
 * and quiet-zone width from the hints, gets the module grid from QrEncoder, and renderMatrix
 * scales that grid into a BitMatrix no smaller than the requested size.
 */
package unnamed;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import java.util.Map;

public final class QrCodeWriter implements BarcodeWriter {

    /**
     * Each module becomes a whole-pixel square, and the code is centred. For example, a 21-module
     * grid with margin 4 at 100x100 needs 29 modules per side, so scale is 100/29 = 3 and padding
     * is (100 - 63)/2 = 18 on each axis.
     */
    private static BitMatrix renderMatrix(MatrixSource input, int outputWidth, int outputHeight, int marginModules) {
        ByteMatrix matrix = input.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }

        int moduleColumns = matrix.e();
        int moduleRows = matrix.d();

        int requiredWidth = moduleColumns + (marginModules << 1);
        int requiredHeight = moduleRows + (marginModules << 1);
        // Any requested size below the grid plus both margins is raised to that minimum, so scale
        // is always at least 1.
        int targetWidth = Math.max(outputWidth, requiredWidth);
        int targetHeight = Math.max(outputHeight, requiredHeight);

        // Taking the smaller ratio keeps the modules square. Integer division drops the remainder,
        // and that remainder ends up in the padding.
        int scale = Math.min(targetWidth / requiredWidth, targetHeight / requiredHeight);
        int leftPadding = (targetWidth - (moduleColumns * scale)) / 2;
        int topPadding = (targetHeight - (moduleRows * scale)) / 2;

        BitMatrix output = new BitMatrix(targetWidth, targetHeight);
        int y = topPadding;
        for (int row = 0; row < moduleRows; row++) {
            int x = leftPadding;
            for (int column = 0; column < moduleColumns; column++) {
                if (matrix.b(column, row) == 1) {
                    output.h(x, y, scale, scale);
                }
                x += scale;
            }
            y += scale;
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHint, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got ".concat(String.valueOf(format)));
        }
        // Zero width or height passes this check, because renderMatrix enlarges undersized output.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" + height);
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHint.ERROR_CORRECTION)) {
                // The hint's string form must name an ErrorCorrectionLevel constant, or valueOf
                // throws IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHint.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHint.MARGIN)) {
                // If the MARGIN hint is not an integer string, parseInt throws
                // NumberFormatException.
                quietZone = Integer.parseInt(hints.get(EncodeHint.MARGIN).toString());
            }
        }

        MatrixSource code = QrEncoder.encode(contents, errorCorrectionLevel, hints);
        return renderMatrix(code, width, height, quietZone);
    }
}
