/*
 * Creates Typefaces through a platform implementation chosen once, at class load, by SDK level.
 * Results built from resource font families are cached under a key from createFileKey. For
 * font-provider families, it first tries a named system family and otherwise fetches from the
 * provider; file-based families are built directly by IMPL. Outcomes are forwarded to an optional
 * ResourcesCompat.FontCallback. Only non-null results are cached, and getCachedTypeface reads the
 * same key.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import androidx.core.content.res.ResourcesCompat;

public final class TypefaceCompat {
    public static TypefaceCompatImpl IMPL;
    public static final MemberRepository<String, Typeface> typefaceCache;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            IMPL = new FontTypefaceLoader();
        } else if (Build.VERSION.SDK_INT >= 26) {
            IMPL = new TypefaceCompatApi26Impl();
        } else if (Build.VERSION.SDK_INT >= 24 && TypefaceCompatApi24Impl.isUsable()) {
            IMPL = new TypefaceCompatApi24Impl();
        } else {
            IMPL = new TypefaceCompatBaseImpl();
        }
        typefaceCache = new MemberRepository<>(16);
    }

    /**
     * Adapts provider fetch results to a ResourcesCompat.FontCallback. With a null callback, both
     * success and failure are silently dropped.
     */
    public static final class ResourcesFontCallback extends FontRequestResult.FontRequestCallback {
        public final ResourcesCompat.FontCallback callback;

        public ResourcesFontCallback(ResourcesCompat.FontCallback fontCallback) {
            this.callback = fontCallback;
        }

        @Override
        public void onTypefaceRetrieved(Typeface typeface) {
            ResourcesCompat.FontCallback fontCallback = this.callback;
            if (fontCallback != null) {
                fontCallback.onFontRetrieved(typeface);
            }
        }

        @Override
        public void onTypefaceRequestFailed(int i) {
            ResourcesCompat.FontCallback fontCallback = this.callback;
            if (fontCallback != null) {
                fontCallback.onFontRetrievalFailed(i);
            }
        }
    }

    public static final Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontRequestResult.FontEntry[] fontEntryArr, int i) {
        return IMPL.createFromFontInfo(context, cancellationSignal, fontEntryArr, i);
    }

    /**
     * The context is only checked for null here and is not otherwise used; the style is applied
     * through Typeface.create.
     */
    public static final Typeface create(Context context, Typeface typeface, int i) {
        if (context != null) {
            Typeface create = Typeface.create(typeface, i);
            return create;
        }
        throw new IllegalArgumentException("Context cannot be null");
    }

    public static final Typeface createFromResourcesFamilyXml(Context context, FontFamilyParser.FontFamilyResult fontFamilyResult, Resources resources, int i, String str, int i2, int i3, ResourcesCompat.FontCallback fontCallback, Handler handler, boolean z) {
        Typeface typeface;
        // Any result that is not a provider family is cast to FontFileArray and built from its
        // files by IMPL.
        if (!(fontFamilyResult instanceof FontFamilyParser.FontProviderFamily)) {
            Typeface createFromFontFileArray = IMPL.createFromFontFileArray(context, (FontFamilyParser.FontFileArray) fontFamilyResult, resources, i3);
            if (fontCallback != null) {
                if (createFromFontFileArray != null) {
                    fontCallback.callbackSuccessAsync(createFromFontFileArray, handler);
                } else {
                    // A null typeface from the file array is reported to the callback with code
                    // -3.
                    fontCallback.callbackFailAsync(-3, handler);
                }
            }
            typeface = createFromFontFileArray;
        } else {
            FontFamilyParser.FontProviderFamily fontProviderFamily = (FontFamilyParser.FontProviderFamily) fontFamilyResult;
            Typeface createFromNameIfNotDefault = createFromNameIfNotDefault(fontProviderFamily.getSystemFontFamilyName());
            // A matching system family returns at once, so this path never writes to the typeface
            // cache.
            if (createFromNameIfNotDefault != null) {
                if (fontCallback != null) {
                    fontCallback.callbackSuccessAsync(createFromNameIfNotDefault, handler);
                }
                return createFromNameIfNotDefault;
            }
            // When z is true, z3 holds if the family's getRequest() equals 0, and the family's
            // timeout is used. When z is false, z3 holds if no callback was given, and the timeout
            // is -1.
            boolean z3 = z ? fontProviderFamily.getRequest() == 0 : fontCallback == null;
            int fetchTimeout = z ? fontProviderFamily.getTimeout() : -1;
            Handler createHandler = ResourcesCompat.FontCallback.getHandler(handler);
            ResourcesFontCallback resourcesFontCallback = new ResourcesFontCallback(fontCallback);
            typeface = FontRequestResult.fetchFont(context, fontProviderFamily.getRequest(), i3, z3, fetchTimeout, createHandler, resourcesFontCallback);
        }
        if (typeface != null) {
            typefaceCache.put(createFileKey(resources, i, str, i2, i3), typeface);
        }
        return typeface;
    }

    private static final String createFileKey(Resources resources, int i, String str, int i2, int i3) {
        // Joins package, str, i2, i and i3 with hyphens in that order: package pkg, str "f.xml",
        // i2 3, i 42 and i3 0 give "pkg-f.xml-3-42-0".
        return resources.getResourcePackageName(i) + '-' + str + '-' + i2 + '-' + i + '-' + i3;
    }

    public static final Typeface getCachedTypeface(Resources resources, int i, String str, int i2, int i3) {
        return typefaceCache.get(createFileKey(resources, i, str, i2, i3));
    }

    private static final Typeface createFromNameIfNotDefault(String str) {
        // A null or empty family name means there is no system family to try.
        if (str == null || str.isEmpty()) {
            return null;
        }
        Typeface create = Typeface.create(str, 0);
        Typeface create2 = Typeface.create(Typeface.DEFAULT, 0);
        // A name that resolves to the same typeface as the default counts as missing, so the
        // caller falls back to fetching from the provider.
        if (create == null || create.equals(create2)) {
            return null;
        }
        return create;
    }

    /**
     * This overload lets IMPL handle the whole family and caches under the same key that
     * getCachedTypeface reads.
     */
    public static final Typeface createFromResourcesFamilyXml(Context context, Resources resources, int i, String str, int i2, int i3) {
        Typeface createFromResourcesFamilyXml = IMPL.createFromResourcesFamilyXml(context, resources, i, str, i3);
        if (createFromResourcesFamilyXml != null) {
            typefaceCache.put(createFileKey(resources, i, str, i2, i3), createFromResourcesFamilyXml);
        }
        return createFromResourcesFamilyXml;
    }
}
