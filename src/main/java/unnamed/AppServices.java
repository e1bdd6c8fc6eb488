/*
 * Holds three app-wide references (router, session image and path drawer) in static fields. The
 * getters and setters on INSTANCE read and write those statics, so every caller shares one value,
 * and each one reads as null until its setter has run.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

public final class AppServices {

    public static final AppServices INSTANCE = new AppServices();
    public static RouterCallback router;
    public static ImageBitmap session;
    public static PathDrawer config;

    private AppServices() {
    }

    public final RouterCallback getRouter() {
        return router;
    }

    public final void setRouter(RouterCallback routerCallback) {
        AppServices.router = routerCallback;
    }

    public final ImageBitmap getSession() {
        return session;
    }

    public final void setSession(ImageBitmap session) {
        AppServices.session = session;
    }

    public final PathDrawer getConfig() {
        return config;
    }

    public final void setConfig(PathDrawer config) {
        AppServices.config = config;
    }

}
