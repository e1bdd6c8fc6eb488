/*
 * Shows, hides and restyles a window's system bars through a single strategy object fixed at
 * construction; each public method forwards to it. Below API 30 the strategies flip system UI
 * visibility bits on the decor view and window flags. From API 30 they call WindowInsetsController
 * and also set the decor view bits when a window is known. Outside the base strategy, type 8
 * always goes through InsetsUtil, and type arguments are bit masks, so one call can act on several
 * types.
 */
package unnamed;

import android.view.WindowManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.collection.SimpleArrayMap;

public final class WindowInsetsHelper2 {

    /**
     * Never replaced after construction; every public method below delegates to it.
     */
    public final BaseImpl impl;

    /**
     * Base methods throw NullPointerException, except setAppearanceLightNavigationBars, which does nothing;
     * subclasses override what their level supports.
     */
    public static class BaseImpl {
        public void hide(int n) {
            throw null;
        }

        public void show(int n) {
            throw null;
        }

        public boolean isAppearanceLightStatusBars() {
            throw null;
        }

        public void setAppearanceLightNavigationBars(boolean b) {
        }

        public void setAppearanceLightStatusBars(boolean b) {
            throw null;
        }
    }

    /**
     * Pre-API 30 strategy: reads and writes the decor view's system UI visibility and the window's
     * flags directly.
     */
    public static class LegacyImpl extends BaseImpl {
        public final InsetsUtil helper;
        public final Window window;

        public LegacyImpl(Window window, InsetsUtil insetsUtil) {
            this.window = window;
            this.helper = insetsUtil;
        }

        /**
         * Maps a single type bit: 1 adds SYSTEM_UI_FLAG_FULLSCREEN, 2 adds
         * SYSTEM_UI_FLAG_HIDE_NAVIGATION, 8 hides the IME through the helper, and any other value
         * does nothing.
         */
        private void hideFlags(int n) {
            if (n != 1) {
                if (n != 2) {
                    if (n == 8) {
                        this.helper.hideIme();
                    }
                } else {
                    this.addUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            } else {
                this.addUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }

        /**
         * Read-modify-write on the decor view: ORs the bits into the current visibility so flags
         * set elsewhere are kept.
         */
        public void addUiFlags(int n) {
            View decorView = this.window.getDecorView();
            int currentUiFlags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(currentUiFlags | n);
        }

        @Override
        public void hide(int n) {
            int i = 1;
            // Walks the nine bits 1, 2, 4 … 256 and handles each one set in n. For example, n = 3
            // hides types 1 and 2; bits above 256 are ignored.
            while (i <= 256) {
                int j = i & n;
                if (j != 0) {
                    this.hideFlags(i);
                }
                i <<= 1;
            }
        }

        public void addWindowFlags(int n) {
            this.window.addFlags(n);
        }

        public void clearWindowFlags(int n) {
            this.window.clearFlags(n);
        }

        public void clearUiFlags(int n) {
            View decorView = this.window.getDecorView();
            int currentUiFlags = decorView.getSystemUiVisibility();
            // Clears only the given bits and keeps the rest of the visibility.
            decorView.setSystemUiVisibility(~n & currentUiFlags);
        }

        private void showFlags(int n) {
            if (n != 1) {
                if (n != 2) {
                    if (n == 8) {
                        this.helper.showIme();
                    }
                } else {
                    this.clearUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            } else {
                // Also clears the window's FLAG_FULLSCREEN, which hideFlags never sets, so showing
                // type 1 removes that window flag even when other code set it.
                this.clearUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                this.clearWindowFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        @Override
        public void show(int n) {
            int i = 1;
            while (i <= 256) {
                int j = i & n;
                if (j != 0) {
                    this.showFlags(i);
                }
                i <<= 1;
            }
        }

    }

    public static class Api23Impl extends LegacyImpl {
        public Api23Impl(Window window, InsetsUtil insetsUtil) {
            super(window, insetsUtil);
        }

        @Override
        public boolean isAppearanceLightStatusBars() {
            int i = this.window.getDecorView().getSystemUiVisibility();
            return (i & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        }

        @Override
        public void setAppearanceLightStatusBars(boolean b) {
            // Light status bar icons only take effect on a non-translucent bar whose background
            // the window draws, so those window flags are set first. Turning the setting off
            // clears only the light flag and leaves the window flags as they are.
            if (b) {
                this.clearWindowFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                this.addWindowFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                this.addUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                this.clearUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public static final class Api26Impl extends Api23Impl {
        public Api26Impl(Window window, InsetsUtil insetsUtil) {
            super(window, insetsUtil);
        }

        @Override
        public void setAppearanceLightNavigationBars(boolean b) {
            // Same order as for the status bar: drop translucency and draw the bar background
            // before setting the light navigation flag.
            if (b) {
                this.clearWindowFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                this.addWindowFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                this.addUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                this.clearUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    public static final class ApiThirtyImpl extends BaseImpl {
        public final InsetsUtil helper;
        /**
         * Taken from the window or passed in directly; all hide, show and appearance calls go
         * through it.
         */
        public final WindowInsetsController controller;
        /**
         * Null when the strategy is built from a controller alone; then the decor view flags are
         * left untouched and only the controller is updated.
         */
        public Window window;

        @Override
        public boolean isAppearanceLightStatusBars() {
            int statusBarAppearanceFlag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            // Calls this WindowInsetsHelper method on the controller before reading its appearance
            // and testing the light status bar bit, so the result comes from the controller and
            // not from the decor view.
            WindowInsetsHelper.clearSystemBarsAppearance(controller);
            int appearance = this.controller.getSystemBarsAppearance();
            int mask = appearance & statusBarAppearanceFlag;
            return mask != 0;
        }

        public ApiThirtyImpl(Window window, WindowInsetsHelper2 helper, InsetsUtil insetsUtil) {
            // Delegates to the controller constructor, then records the window so the appearance
            // setters can also update decor view flags.
            this(window.getInsetsController(), helper, insetsUtil);
            this.window = window;
        }

        public ApiThirtyImpl(WindowInsetsController windowInsetsController, WindowInsetsHelper2 helper, InsetsUtil insetsUtil) {
            new SimpleArrayMap<>();
            this.controller = windowInsetsController;
            this.helper = insetsUtil;
        }

        // Type 8 (the IME) goes through the helper, the rest through the controller.
        @Override
        public void hide(int n) {
            if ((n & 8) != 0) {
                this.helper.hideIme();
            }
            // n & -9 clears bit 8; for example, n = 9 hides the IME through the helper and passes
            // only type 1 to the controller.
            this.controller.hide(n & -9);
        }

        @Override
        public void setAppearanceLightNavigationBars(boolean b) {
            Window window = this.window;
            if (b) {
                if (window != null) {
                    // Sets the decor view flag as well as the controller appearance, so both
                    // report a light bar.
                    this.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                WindowInsetsHelper.setLightNavigationBars(this.controller);
            } else {
                if (window != null) {
                    this.clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                WindowInsetsHelper.clearLightNavigationBars(this.controller);
            }
        }

        @Override
        public void setAppearanceLightStatusBars(boolean b) {
            Window window = this.window;
            if (b) {
                if (window != null) {
                    this.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                WindowInsetsHelper.setLightStatusBars(this.controller);
            } else {
                if (window != null) {
                    this.clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                WindowInsetsHelper.clearLightStatusBars(this.controller);
            }
        }

        @Override
        public void show(int n) {
            if ((n & 8) != 0) {
                this.helper.showIme();
            }
            this.controller.show(n & -9);
        }

        /**
         * Dereferences window, so it may only be called while window is non-null, as the setters
         * check.
         */
        public void addSystemUiFlags(int n) {
            View decorView = this.window.getDecorView();
            int currentFlags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(currentFlags | n);
        }

        public void clearSystemUiFlags(int n) {
            View decorView = this.window.getDecorView();
            int currentFlags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(~n & currentFlags);
        }
    }

    @Deprecated
    private WindowInsetsHelper2(final WindowInsetsController windowInsetsController) {
        // Builds the InsetsUtil from the controller; no window is known here, so window stays null
        // in this strategy.
        this.impl = new ApiThirtyImpl(windowInsetsController, this, new InsetsUtil(windowInsetsController));
    }

    public WindowInsetsHelper2(Window window, View view) {
        // The InsetsUtil built from view handles type 8 in whichever strategy is chosen below.
        InsetsUtil helper = new InsetsUtil(view);
        // API 30+ uses the controller; 26–29 adds setAppearanceLightNavigationBars; below 26 that call is the
        // base no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.impl = new ApiThirtyImpl(window, this, helper);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.impl = new Api26Impl(window, helper);
        } else {
            this.impl = new Api23Impl(window, helper);
        }
    }

    @Deprecated
    public static WindowInsetsHelper2 wrap(WindowInsetsController controller) {
        // The only path to the private constructor; its result uses ApiThirtyImpl whatever the
        // device level.
        return new WindowInsetsHelper2(controller);
    }

    public void hide(int n) {
        this.impl.hide(n);
    }

    public void show(int n) {
        this.impl.show(n);
    }

    public boolean isAppearanceLightStatusBars() {
        return this.impl.isAppearanceLightStatusBars();
    }

    public void setAppearanceLightNavigationBars(boolean b) {
        this.impl.setAppearanceLightNavigationBars(b);
    }

    public void setAppearanceLightStatusBars(boolean b) {
        this.impl.setAppearanceLightStatusBars(b);
    }
}
