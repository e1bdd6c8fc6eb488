/*
 * Unchecked exception whose message names the missing item, the names sought and the names found.
 */
package unnamed;

import java.util.Arrays;

public final class ElementNotFoundException extends RuntimeException {
	public ElementNotFoundException(String missing, String[] lookingFor, String[] lookedAt) {
		super("Could not find '" + missing + "'. Looked for: " + Arrays.toString(lookingFor)
				+ ", but only found: " + Arrays.toString(lookedAt) + ".");
	}
}
