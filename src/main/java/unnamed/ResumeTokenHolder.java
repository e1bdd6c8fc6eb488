/*
 * Holds one shared kotlinx coroutines Symbol, a named sentinel object.
 */
package unnamed;

public final class ResumeTokenHolder {
    public static final kotlinx.coroutines.internal.Symbol RESUME_TOKEN = new kotlinx.coroutines.internal.Symbol("RESUME_TOKEN");
}
