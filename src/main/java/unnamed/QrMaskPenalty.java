/*
 * Scores a QR ByteMatrix, where 1 marks a dark cell, with four penalty rules, and reports which
 * cells each of eight mask patterns selects. Each scoring method only reads the matrix and returns
 * its own score, so they can run in any order and be added together. The run and finder checks
 * scan both directions. The block and balance checks work over the whole grid.
 */
package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class QrMaskPenalty {

    /**
     * Adds the row-by-row and column-by-column run scores from the shared helper.
     */
    public static int computeRunPenalty(ByteMatrix matrix) {
        return (runPenalty(matrix, true) + runPenalty(matrix, false));
    }

    /**
     * For each line, counts runs of equal bytes; a run of length n >= 5 adds n - 2, so a run of 5
     * costs 3 and a run of 7 costs 5. The flag picks whether the outer index walks rows (height)
     * or columns (width).
     */
    private static int runPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int outerLen = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int innerLen = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] arr = matrix.getArray();

        int totalPenalty = 0;
        for (int i = 0; i < outerLen; i++) {
            byte lastRunVal = -1;
            int runLen = 0;
            for (int j = 0; j < innerLen; j++) {
                byte currentVal = isHorizontal ? arr[i][j] : arr[j][i];
                if (currentVal == lastRunVal) {
                    runLen++;
                } else {
                    if (runLen >= 5) {
                        totalPenalty += runLen - 2;
                    }
                    lastRunVal = currentVal;
                    runLen = 1;
                }
            }
            // The run still open at the end of a line has no later change to close it, so it is
            // scored here.
            if (runLen >= 5) {
                totalPenalty += runLen - 2;
            }
        }
        return totalPenalty;
    }


    public static int blockPenalty(ByteMatrix matrix) {
        byte[][] arr = matrix.getArray();
        int cols = matrix.getWidth();
        int rows = matrix.getHeight();
        int totalPenalty = 0;
        // Each 2x2 square of four equal cells adds one before the final multiply by 3. Overlapping
        // squares count separately, so a solid 3x2 area holds two and scores 6. Both loops stop
        // one short so i + 1 and j + 1 stay in range.
        for (int i = 0; i < rows - 1; i++) {
            byte[] arri = arr[i];
            for (int j = 0; j < cols - 1; j++) {
                byte val = arri[j];
                byte[] arrj = arr[i + 1];
                if (val == arri[j + 1] && val == arrj[j] && val == arrj[j + 1]) {
                    totalPenalty++;
                }
            }
        }
        return (totalPenalty * 3);
    }


    public static int finderPatternPenalty(ByteMatrix matrix) {
        byte[][] arr = matrix.getArray();
        int cols = matrix.getWidth();
        int rows = matrix.getHeight();
        int totalPenalty = 0;

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                byte[] arri = arr[i];
                // Looks for 1 0 1 1 1 0 1 starting at column j, counted when the four cells before
                // it or the four after it hold no 1. The range check is clamped to the row, so
                // space past an edge counts as clear.
                if (j + 6 < cols && arri[j] == 1 && arri[j + 1] == 0 && arri[j + 2] == 1 && (arri[j + 3] == 1 && arri[j + 4] == 1) && arri[j + 5] == 0 && arri[j + 6] == 1 && (isRowRangeClear(arri, j - 4, j) || isRowRangeClear(arri, j + 7, j + 11))) {
                    totalPenalty++;
                }
                // Same pattern read downward from row i in column j, with clear space checked
                // above or below.
                if (i + 6 < rows && arr[i][j] == 1 && arr[i + 1][j] == 0 && arr[i + 2][j] == 1 && (arr[i + 3][j] == 1 && arr[i + 4][j] == 1) && arr[i + 5][j] == 0 && arr[i + 6][j] == 1 && (isColumnRangeClear(arr, j, i - 4, i) || isColumnRangeClear(arr, j, i + 7, i + 11))) {
                    totalPenalty++;
                }
            }
        }
        return totalPenalty * 40;
    }

    public static int balancePenalty(ByteMatrix matrix) {
        byte[][] arr = matrix.getArray();
        int cols = matrix.getWidth();
        int rows = matrix.getHeight();
        int darkCount = 0;
        for (int i = 0; i < rows; i++) {
            byte[] arra = arr[i];
            for (int j = 0; j < cols; j++) {
                if (arra[j] == 1) {
                    darkCount++;
                }
            }
        }
        int total = matrix.getHeight() * matrix.getWidth();
        // Integer division buckets how far the dark count is from half: |2*dark - total| * 10 /
        // total, times 10. Example: 441 cells with 260 dark gives 79 * 10 / 441 = 1, so the
        // penalty is 10.
        return (Math.abs((darkCount << 1) - total) * 10 / total) * 10;
    }

    /**
     * Returns whether mask pattern 0 to 7 selects the cell at (i, j). For example, pattern 0
     * selects cells where i + j is even. Any other pattern number throws IllegalArgumentException.
     */
    public static boolean isMaskPatternHit(int maskPattern, int i, int j) {
        boolean bitMatch;
        switch (maskPattern) {
            case 0:
                bitMatch = ((i + j) & 1) == 0;
                break;
            case 1:
                bitMatch = (j & 1) == 0;
                break;
            case 2:
                bitMatch = i % 3 == 0;
                break;
            case 3:
                bitMatch = (i + j) % 3 == 0;
                break;
            case 4:
                bitMatch = ((i / 3 + j / 2) & 1) == 0;
                break;
            case 5: {
                int value5 = i * j;
                // For non-negative i and j, both terms are non-negative, so this holds only when
                // i*j is even and divisible by 3, that is, divisible by 6.
                bitMatch = ((value5 & 1) + (value5 % 3)) == 0;
                break;
            }
            case 6: {
                int value6 = i * j;
                int total = (value6 & 1) + (value6 % 3);
                bitMatch = (total & 1) == 0;
                break;
            }
            case 7: {
                int valueX = i * j;
                int xx = (valueX % 3 + ((i + j) & 1)) & 1;
                bitMatch = (xx) == 0;
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return bitMatch;
    }


    /**
     * Half-open range whose bounds are clamped to the row, so callers may pass a negative start or
     * an end past the last column.
     */
    private static boolean isRowRangeClear(byte[] row, int startCol, int endColNoInclude) {
        int start = Math.max(startCol, 0);
        int end = Math.min(endColNoInclude, row.length);
        for (int i = start; i < end; ++i) {
            if (row[i] == 1) {
                return false;
            }
        }
        return true;
    }


    private static boolean isColumnRangeClear(byte[][] matrix, int col, int startRow, int endRowNoInclude) {
        int start = Math.max(startRow, 0);
        int end = Math.min(endRowNoInclude, matrix.length);
        for (int i = start; i < end; ++i) {
            if (matrix[i][col] == 1) {
                return false;
            }
        }
        return true;
    }

}
