/*
 * Maps an int through four separate int-to-int operations.
 */
package unnamed;

public interface IntMapper {
   int applyPrimary(int value);

   int applySecondary(int value);

   int applyTertiary(int value);

   int applyQuaternary(int value);
}
