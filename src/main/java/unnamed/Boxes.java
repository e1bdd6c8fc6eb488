/*
 * Hands back the given value as a plain Object, unchanged.
 */
package unnamed;

public final class Boxes<T> {

   public static <T extends Object> Object box(T value) {
      return value;
   }
}
