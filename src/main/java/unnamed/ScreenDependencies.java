/*
 * Declares getters that return a Context plus session, settings, repository and navigator objects.
 */
package unnamed;

import android.content.Context;

public interface ScreenDependencies {
    Context getContext();

    ScreenSession getSession();

    ScreenSettings getSettings();

    ScreenRepository getRepository();

    ScreenNavigator getNavigator();
}
