/*
 * Reads a font-family XML resource into one of two FontFamilyResult forms. parseFontFamily moves
 * the parser to the first start tag and hands it to readFontFamily, which requires that tag to be
 * font-family. parseFontFamilyElement then reads the family's attributes: it builds a
 * FontProviderFamily when authority, package and query are all present, and otherwise collects the
 * nested font elements, each read by parseFontElement, into a FontFileArray. skipElement discards
 * subtrees that are not needed, and loadCertificates turns a certificate array resource into
 * decoded byte arrays.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.core.provider.FontRequest;

public final class FontFamilyParser {

    /**
     * Event 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT. Reaching the end of the document
     * before any start tag throws. For example, leading whitespace and comments are passed over,
     * and the loop stops at the font-family tag.
     */
    public static FontFamilyResult parseFontFamily(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        int next;
        do {
            next = parser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next == 2) {
            return readFontFamily(parser, resources);
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * A resource id of 0, or an empty array, gives an empty list. When the first item has type 1
     * (TypedValue.TYPE_REFERENCE), each item is read as a reference to its own string array,
     * giving one certificate set per item and skipping ids of 0. Otherwise the resource itself is
     * read as a single string array, giving one set. The typed array is recycled in finally, even
     * when decoding throws.
     */
    public static List<List<byte[]>> loadCertificates(Resources resources, int i) {
        if (i == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArrayObtainTypedArray2 = resources.obtainTypedArray(i);
        try {
            if (typedArrayObtainTypedArray2.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList();
            if (readAttributeType(typedArrayObtainTypedArray2, 0) == 1) {
                for (int i2 = 0; i2 < typedArrayObtainTypedArray2.length(); i2++) {
                    int resourceId = typedArrayObtainTypedArray2.getResourceId(i2, 0);
                    if (resourceId != 0) {
                        arrayList.add(decodeCertificates(resources.getStringArray(resourceId)));
                    }
                }
            } else {
                arrayList.add(decodeCertificates(resources.getStringArray(i)));
            }
            return arrayList;
        } finally {
            typedArrayObtainTypedArray2.recycle();
        }
    }

    private static FontFamilyResult readFontFamily(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        // require throws unless the parser is on a font-family start tag, so any other root
        // element fails here.
        xmlPullParser.require(2, null, "font-family");
        if (xmlPullParser.getName().equals("font-family")) {
            return parseFontFamilyElement(xmlPullParser, resources);
        }
        skipElement(xmlPullParser);
        return null;
    }

    private static FontFamilyResult parseFontFamilyElement(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray typedArrayObtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamily);
        String string = typedArrayObtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderAuthority);
        String string2 = typedArrayObtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderPackage);
        String string3 = typedArrayObtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderQuery);
        int resourceId = typedArrayObtainAttributes.getResourceId(androidx.core.R.styleable.FontFamily_fontProviderCerts, 0);
        // When these attributes are absent, the fetch strategy defaults to 1 and the timeout to
        // 500.
        int integer = typedArrayObtainAttributes.getInteger(androidx.core.R.styleable.FontFamily_fontProviderFetchStrategy, 1);
        int integer2 = typedArrayObtainAttributes.getInteger(androidx.core.R.styleable.FontFamily_fontProviderFetchTimeout, 500);
        String string4 = typedArrayObtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderSystemFontFamily);
        // All attribute values are copied out before recycle, because a TypedArray must not be
        // used after it goes back to the pool.
        typedArrayObtainAttributes.recycle();
        // If any of the three provider attributes is missing, the local-file form is used. If all
        // three are present, the provider form is used and the nested elements are not read.
        if (string == null || string2 == null || string3 == null) {
            List<FontFile> arrayList = new ArrayList<>();
            // Runs until the family's END_TAG (3). Each font element and each skipped element
            // consumes its own end tag, so the next END_TAG seen belongs to the family. Only
            // START_TAG events are acted on; text between tags is ignored.
            while (xmlPullParser.next() != 3) {
                if (xmlPullParser.getEventType() == 2) {
                    if (xmlPullParser.getName().equals("font")) {
                        arrayList.add(parseFontElement(xmlPullParser, resources));
                    } else {
                        skipElement(xmlPullParser);
                    }
                }
            }
            // A family with no font children gives null rather than an empty array.
            if (arrayList.isEmpty()) {
                return null;
            }
            return new FontFileArray(arrayList.toArray(new FontFile[0]));
        }
        while (xmlPullParser.next() != 3) {
            skipElement(xmlPullParser);
        }
        // Certificates are loaded only here, so only the provider form reads the certificate
        // resource.
        return new FontProviderFamily(new FontRequest(string, string2, string3, loadCertificates(resources, resourceId)), integer, integer2, string4);
    }

    private static FontFile parseFontElement(XmlPullParser xmlPullParser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray typedArrayObtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamilyFont);
        // Each attribute is read from the app namespace when present and from the android: one
        // otherwise. For example, a font with only android:fontWeight="700" gets weight 700, and a
        // font with neither attribute gets 400.
        int i = typedArrayObtainAttributes.hasValue(androidx.core.R.styleable.FontFamilyFont_fontWeight)
                ? androidx.core.R.styleable.FontFamilyFont_fontWeight
                : androidx.core.R.styleable.FontFamilyFont_android_fontWeight;
        int i3 = typedArrayObtainAttributes.getInt(i, 400);
        // The font is italic only when the style value is exactly 1; the default 0, or any other
        // value, means upright.
        boolean z = 1 == typedArrayObtainAttributes.getInt(typedArrayObtainAttributes.hasValue(androidx.core.R.styleable.FontFamilyFont_fontStyle)
                ? androidx.core.R.styleable.FontFamilyFont_fontStyle
                : androidx.core.R.styleable.FontFamilyFont_android_fontStyle, 0);
        int i4 = typedArrayObtainAttributes.hasValue(androidx.core.R.styleable.FontFamilyFont_ttcIndex)
                ? androidx.core.R.styleable.FontFamilyFont_ttcIndex
                : androidx.core.R.styleable.FontFamilyFont_android_ttcIndex;
        int i5 = androidx.core.R.styleable.FontFamilyFont_fontVariationSettings;
        String string = typedArrayObtainAttributes.getString(typedArrayObtainAttributes.hasValue(i5)
                ? i5
                : androidx.core.R.styleable.FontFamilyFont_android_fontVariationSettings);
        int i6 = typedArrayObtainAttributes.getInt(i4, 0);
        int i7 = androidx.core.R.styleable.FontFamilyFont_font;
        if (!typedArrayObtainAttributes.hasValue(i7)) {
            i7 = androidx.core.R.styleable.FontFamilyFont_android_font;
        }
        // The same attribute gives both the resource id, which is 0 when the value is not a
        // reference, and the string value used as the file name.
        int resourceId = typedArrayObtainAttributes.getResourceId(i7, 0);
        String string2 = typedArrayObtainAttributes.getString(i7);
        typedArrayObtainAttributes.recycle();
        while (xmlPullParser.next() != 3) {
            skipElement(xmlPullParser);
        }
        return new FontFile(string2, i3, z, string, i6, resourceId);
    }

    /**
     * Must be called when the parser is on a start tag. Depth starts at 1, each nested start tag
     * adds one and each end tag subtracts one, and the loop stops right after the matching end
     * tag. For example, starting at <a> in <a><b/></a>: <b> raises depth to 2, </b> lowers it to
     * 1, and </a> lowers it to 0.
     */
    private static void skipElement(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        int i = 1;
        while (i > 0) {
            int next = xmlPullParser.next();
            if (next == 2) {
                i++;
            } else if (next == 3) {
                i--;
            }
        }
    }

    /**
     * Each string is Base64-decoded with flags 0 (Base64.DEFAULT). Input that is not valid Base64
     * throws IllegalArgumentException, which passes out through loadCertificates.
     */
    private static List<byte[]> decodeCertificates(String[] strArr) {
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            arrayList.add(Base64.decode(str, 0));
        }
        return arrayList;
    }

    private static int readAttributeType(TypedArray typedArray, int index) {
        return TypedArrayHelper.getType(typedArray, index);
    }

    /**
     * Marker type returned by parseFontFamily; callers tell the forms apart by testing for
     * FontFileArray or FontProviderFamily.
     */
    public interface FontFamilyResult {
    }

    public static final class FontFile {
        public final String mFileName;
        public final boolean mItalic;
        public final int mResourceId;
        public final int mTtcIndex;
        public final String mVariationSettings;
        public final int mWeight;

        public FontFile(String fileName, int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId) {
            this.mFileName = fileName;
            this.mWeight = weight;
            this.mItalic = italic;
            this.mVariationSettings = variationSettings;
            this.mTtcIndex = ttcIndex;
            this.mResourceId = resourceId;
        }

        public String getFileName() {
            return this.mFileName;
        }

        public int getWeight() {
            return this.mWeight;
        }

        public boolean isItalic() {
            return this.mItalic;
        }

        public String getVariationSettings() {
            return this.mVariationSettings;
        }

        public int getResourceId() {
            return this.mResourceId;
        }

        public int getTtcIndex() {
            return this.mTtcIndex;
        }
    }

    public static final class FontFileArray implements FontFamilyResult {
        public final FontFile[] mFonts;

        public FontFileArray(FontFile[] fonts) {
            this.mFonts = fonts;
        }

        public FontFile[] getFiles() {
            return this.mFonts;
        }
    }

    public static final class FontProviderFamily implements FontFamilyResult {
        public final int mFetchStrategy;
        public final FontRequest mRequest;
        public final int mTimeoutMs;
        public final String mSystemFontFamilyName;

        public FontProviderFamily(FontRequest request, int fetchStrategy, int timeoutMs, String systemFontFamilyName) {
            this.mRequest = request;
            this.mFetchStrategy = fetchStrategy;
            this.mTimeoutMs = timeoutMs;
            this.mSystemFontFamilyName = systemFontFamilyName;
        }

        public int getFetchStrategy() {
            return this.mFetchStrategy;
        }

        public FontRequest getRequest() {
            return this.mRequest;
        }

        public String getSystemFontFamilyName() {
            return this.mSystemFontFamilyName;
        }

        public int getTimeout() {
            return this.mTimeoutMs;
        }
    }

    public static final class TypedArrayHelper {
        public static int getType(TypedArray typedArray, int i) {
            return typedArray.getType(i);
        }
    }
}
