/*
 * Writes one value using a context, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Writer2<TValue, TContext> {
	void write(TValue value, TContext context) throws IOException;
}
