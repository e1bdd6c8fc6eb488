/*
 * Keeps one process-wide instance built around a clock and uses it to decide whether a persisted
 * installation entry's auth token needs a refresh. Static checks on installation ids and colons
 * sit alongside. needsRefresh gets the current time through currentTimeSeconds, which goes through
 * currentTimeMillis and the stored clock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import com.google.firebase.installations.time.Clock;
import com.google.firebase.installations.time.SystemClock;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * The InstallationTokenManager provides an api for token revalidation.
 */
public final class InstallationTokenManager {

    public static InstallationTokenManager instance;

    public final Clock clock;

    private InstallationTokenManager(Clock clock) {
        this.clock = clock;
    }

    public static InstallationTokenManager getDefaultInstance() {
        return InstallationTokenManager.getInstance(SystemClock.getInstance());
    }

    /**
     * Only the first call's clock is kept. Later calls return the existing instance and ignore
     * their argument.
     */
    public static InstallationTokenManager getInstance(Clock clock) {
        if (instance == null) {
            instance = new InstallationTokenManager(clock);
        }
        return instance;
    }

    public long currentTimeMillis() {
        // The cast requires the stored clock to be a SystemClock; any other Clock implementation
        // makes this throw ClassCastException.
        return ((SystemClock) clock).currentTimeMillis();
    }

    public long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }

    public long randomDelayMillis() {
        // Gives 0 to 999 milliseconds, because Math.random() is always below 1 and the long cast
        // truncates.
        return (long) (Math.random() * 1000);
    }

    /**
     * Matches only a whole string of 39 characters: a leading 'A' followed by exactly 38 letters,
     * digits, underscores or hyphens.
     */
    public static final Pattern INSTALLATION_ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);

    public static boolean hasColon(String value) {
        return value.contains(":");
    }

    public static boolean isValidInstallationId(String installationId) {
        return INSTALLATION_ID_PATTERN.matcher(installationId).matches();
    }

    public boolean needsRefresh(final PersistedInstallationEntry prefs) {
        // A null or empty token needs a refresh whatever its timestamps are.
        if (TextUtils.isEmpty(prefs.getAuthToken())) {
            return true;
        }

        // True when creation time + lifetime is less than an hour ahead, e.g. 10000 < 7000 + 3600.
        return prefs.getTokenCreationEpochInSecs() + prefs.getExpiresInSecs() <
                currentTimeSeconds() + ONE_HOUR_SECONDS;
    }
}
