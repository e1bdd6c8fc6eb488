/*
 * Rescales the app's display metrics so that the physical screen width maps to a fixed design
 * width in dp, then reapplies that scale to activities. init stores the design width, computes the
 * scaled values once through applyDensity and keeps them in static fields. restoreDefaults later
 * copies those cached values into any Context's DisplayMetrics and Configuration. A lifecycle
 * listener reapplies them before each activity is created, and a configuration listener recomputes
 * them on changes with a positive font scale. init must run before the other entry points, because
 * until then every cached value is zero.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;

import subarea.filepath.axis.hodor.KFChatViewCellActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 屏幕自适应缩放工具类
 */
public final class DisplayScaler {
    /**
     * Density computed by applyDensity as screen width in px divided by designWidth. It stays 0
     * until the first run: init uses that to detect first use, and updateDensity compares the live
     * density against it.
     */
    public static float defaultDensity;
    public static float defaultScaledDensity;
    /**
     * DPI scaled by the same ratio as the density. Besides going into the metrics and
     * configuration, it is passed to the reflective Bitmap call in applyDefaultDensity.
     */
    public static int defaultDensityDpi;
    /**
     * Screen width and height in dp under the computed density, written into Configuration by
     * applyDensity and restoreDefaults.
     */
    public static int screenWidthDp;
    public static int screenHeightDp;
    /**
     * Target screen width in dp; init sets it before applyDensity divides by it. A value of 0
     * makes the density infinite under float division.
     */
    public static float designWidth;

    /**
     * Caches the reflected Bitmap method after the first successful lookup; while lookups fail it
     * stays null and the lookup is repeated on each call.
     */
    public static Method setDefaultDensityMethod;

    public transient float scratchFloat;
    public transient char scratchChar;
    public transient long scratchLong;

    /**
     * Copies the cached scaled values into the activity's own resources through restoreActivity.
     * Nothing is recomputed, so applyDensity must have run first.
     */
    public static void applyToActivity(final Activity activity) {
        restoreActivity(activity);
    }

    /**
     * Acts only when the context's current density differs from the cached one. true recomputes
     * from that context's metrics via applyDensity; false just rewrites the cached values into it.
     */
    public static void updateDensity(Context context, boolean applyDensity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 当系统值变化时更新适配
        if (context.getResources().getDisplayMetrics().density != defaultDensity) {
            if (applyDensity) {
                applyDensity(context);
            } else {
                restoreDefaults(context);
            }
        }
    }

    /**
     * Reads the context's DisplayMetrics and Configuration, derives every cached value from the
     * pixel size and designWidth, writes them back into those same objects and pushes them with
     * updateConfiguration. Every later restoreDefaults reuses the statics set here.
     */
    public static void applyDensity(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The assignments further down modify this object, so its original values are read into
        // locals first.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();

        // ==================== 初始化默认值 ====================
        final float initialDensity = displayMetrics.density;         // 原始逻辑密度
        final float initialScaledDensity = displayMetrics.scaledDensity; // 原始字体密度
        final int initialDpi = displayMetrics.densityDpi;            // 原始屏幕DPI
        final int screenWidthPx = displayMetrics.widthPixels;        // 屏幕物理宽度
        final int screenHeightPx = displayMetrics.heightPixels;      // 屏幕物理高度

        // ==================== 调试日志 ====================
        Logger2.infoAsync(StringDecoder.decode("IhsPTw8rEgBdCh0c="),
                StringDecoder.decode("HAYGXBpPFh5eJwwLFRgbC1o==") + initialDensity +
                        StringDecoder.decode("Q1IGXh48FA9CBg0hAx8cGxNXUw===") + initialScaledDensity +
                        StringDecoder.decode("Q1IDXgdS=") + initialDpi +
                        StringDecoder.decode("Q1IQRwobHz5HGwwJFUw==") + screenWidthPx +
                        StringDecoder.decode("QwEEXAsKGTlHBx0NIgFS=") + configuration.screenWidthDp +
                        StringDecoder.decode("Qxo3RxYKGx0OXg===") + screenHeightPx +
                        StringDecoder.decode("Q1IUTRwKEgBmBgACDgUrAlo==") + configuration.screenHeightDp +
                        StringDecoder.decode("Q1Ja=") + configuration.densityDpi);

        // ==================== 核心适配逻辑 ====================
        try {
            // 1. 计算缩放比例
            defaultDensity = screenWidthPx / designWidth;
        } catch (final NumberFormatException ignored) {
            defaultDensity = initialDensity;
        }

        // 2. 计算字体缩放密度
        final float fontDensity = defaultDensity * (initialScaledDensity / initialDensity);
        // Keeps the user's font scale by multiplying the original scaledDensity/density ratio onto
        // the new density. For example, 1080 px wide with designWidth 360 gives density 3.0; with
        // system density 2.75 and scaledDensity 3.3 (font scale 1.2), this is 3.0 * 1.2 = 3.6.
        defaultScaledDensity = fontDensity;

        // 3. 计算调整后的DPI
        final int adjustedDpi = (int) (initialDpi * defaultDensity / initialDensity);
        // Same ratio applied to the DPI, truncated: with system dpi 440 and density 2.75, 440 *
        // 3.0 / 2.75 = 480.
        defaultDensityDpi = adjustedDpi;

        // 4. 更新屏幕尺寸（dp单位）
        screenWidthDp = (int) (screenWidthPx / defaultDensity);
        // Dividing px by the new density makes the width come out as designWidth, truncated: 1080
        // / 3.0 = 360, and a 2340 px height gives 780.
        screenHeightDp = (int) (screenHeightPx / defaultDensity);

        // ==================== 应用配置更新 ====================
        // 更新显示度量
        displayMetrics.density = defaultDensity;
        displayMetrics.scaledDensity = defaultScaledDensity;
        displayMetrics.densityDpi = defaultDensityDpi;

        // 更新配置
        configuration.screenWidthDp = screenWidthDp;
        configuration.screenHeightDp = screenHeightDp;
        // These Configuration fields must be set before the updateConfiguration call that follows,
        // which passes them on together with the modified metrics. applyDefaultDensity reads
        // defaultDensityDpi, so it must stay after step 3.
        configuration.densityDpi = defaultDensityDpi;

        // 应用配置变更
        context.getResources().updateConfiguration(context.getResources().getConfiguration(), displayMetrics);

        // 5. 应用默认密度
        applyDefaultDensity();
    }

    /**
     * Registers a listener whose only effect is in onActivityPreCreated; the other callbacks do
     * nothing with the activity. It is called on every init, not only the first.
     */
    private static void registerLifecycleCallbacks(Application application) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public transient float scratchFloat;
            public transient char scratchChar;
            public transient long scratchLong;

            public int constantInt() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int constantIntForChar(char ch) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int constantIntForPair(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Runs before the activity's onCreate, so views it inflates already see the scaled
                // metrics. KFChatViewCellActivity instances are left at the system density.
                if (!(activity instanceof KFChatViewCellActivity)
                ) {
                    applyToActivity(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
    }

    /**
     * Writes the cached statics into the given context's metrics and configuration without
     * recomputing; before applyDensity has run, these are all zero.
     */
    public static void restoreDefaults(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        displayMetrics.density = defaultDensity;
        displayMetrics.scaledDensity = defaultScaledDensity;
        displayMetrics.densityDpi = defaultDensityDpi;

        Configuration configuration = context.getResources().getConfiguration();
        configuration.screenWidthDp = screenWidthDp;
        configuration.screenHeightDp = screenHeightDp;
        configuration.densityDpi = defaultDensityDpi;
        context.getResources().updateConfiguration(context.getResources().getConfiguration(), displayMetrics);
    }

    /**
     * 应用默认密度（用于Bitmap）
     */
    public static void applyDefaultDensity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Any reflection failure is swallowed, leaving the Bitmap default unchanged.
        try {
            // Resolves the method by its decoded name with a single int parameter and caches it.
            // The null receiver in the invoke below means it is called as a static method.
            Method method = setDefaultDensityMethod != null ? setDefaultDensityMethod : (setDefaultDensityMethod = ReflectionUtils.getMethod(Bitmap.class, StringDecoder.decode("HBcTagsJFhtCFy0ACAIGBh4=="), new Class[]{int.class}));
            method.setAccessible(true);
            method.invoke(null, defaultDensityDpi);
        } catch (final Exception ignored) {
            // 忽略反射异常
        }
    }

    /**
     * 将适配后的密度应用到Activity
     */
    private static void restoreActivity(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        restoreDefaults(activity);
    }

    /**
     * Stores the design width on every call. Only the first call, while defaultDensity is still 0,
     * computes the values and registers the configuration listener; later calls only change the
     * width used by the next recompute.
     */
    public static void init(Application application, float designWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DisplayScaler.designWidth = designWidth;
        if (defaultDensity == 0) {
            applyDensity(application);
            //监听字体修改
            application.registerComponentCallbacks(new ComponentCallbacks() {
                public transient char scratchChar;
                public transient long scratchLong;

                public float constantFloatForChar(char ch) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public long constantLongForPair(long first, long second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                @Override
                public void onConfigurationChanged(android.content.res.Configuration newConfig) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Recomputes from the application's metrics so a new font scale flows into
                    // defaultScaledDensity. A null config or a non-positive font scale is ignored.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        applyDensity(application);
                    }
                }

                @Override
                public void onLowMemory() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }
            });
        }
        // This sits outside the first-run check, so each init call adds another lifecycle
        // listener.
        registerLifecycleCallbacks(application);
    }

    public long constantLong() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long constantLongFor(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float constantFloat(float x, float y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
