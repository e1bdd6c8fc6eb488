/*
 * Declares access to a MessageSerializer together with an enabled flag.
 */
package unnamed;

public interface ThemeProvider {
    MessageSerializer getSerializer();

    boolean isEnabled();
}
