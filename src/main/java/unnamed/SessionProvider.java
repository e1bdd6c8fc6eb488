/*
 * Asynchronous source of an installation token result and a string id.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface SessionProvider {
    Task<InstallationTokenResult> fetchSession(boolean z);

    Task<String> getId();
}
