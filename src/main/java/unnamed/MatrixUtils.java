/*
 * Checks whether a float array holds the 4x4 identity matrix.
 */
package unnamed;

public final class MatrixUtils {
   public static final boolean isIdentity(float[] matrix) {
      boolean result;
      // Arrays shorter than 16 are never identity, and entries beyond the first 16 are ignored.
      if (matrix.length < 16) {
         result = false;
      } else {
         float value;
         boolean identity;
         check:
         {
            value = matrix[0];
            // Comparisons are exact: -0.0 counts as zero, while NaN or any rounding error such as
            // 0.9999999 fails.
            if (1.0F == value && 0.0F == matrix[1] && 0.0F == matrix[2] && 0.0F == matrix[3] && 0.0F == matrix[4] && 1.0F == matrix[5] && 0.0F == matrix[6] && 0.0F == matrix[7] && 0.0F == matrix[8] && 0.0F == matrix[9] && 1.0F == matrix[10] && 0.0F == matrix[11] && 0.0F == matrix[12] && 0.0F == matrix[13] && 0.0F == matrix[14]) {
               value = matrix[15];
               if (1.0F == value) {
                  identity = true;
                  break check;
               }
            }

            identity = false;
         }

         result = identity;
      }

      return result;
   }
}
