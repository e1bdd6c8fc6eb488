/*
 * Writer whose methods return a FluentWriter so calls can be chained. Each may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface FluentWriter {
    FluentWriter replaceContent(String str) throws IOException;

    FluentWriter transition(boolean z) throws IOException;
}
