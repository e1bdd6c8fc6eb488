/*
 * Supplies a title as a CharSequence for whatever displays it.
 */
package unnamed;

public interface TitleProvider {
    CharSequence getTitle();
}
