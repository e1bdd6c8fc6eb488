/*
 * Builds fresh HashMap request-parameter maps, one static builder per request kind, grouped into
 * nested classes. Every builder passes an action string to buildParams, which makes a new map
 * holding that action, an optional user entry, a language tag and a device id. The builder then
 * adds its own entries and hands the map to the caller, who owns it and may change it. Several
 * builders nest ParamsHelper.prepareKey calls, using each returned string as the key for the next
 * value. No static builder keeps state between calls.
 */
package unnamed;

import java.util.HashMap;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/*
 * Parameter-map builders; every builder starts from the shared base block.
 */
public class MapFactory {
    public transient char marker;
    public transient long stamp;

    // Base parameter block shared by every builder below.
    public static HashMap<String, Object> buildParams(String action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A new map is made on every call, so two requests never share or overwrite each other's
        // entries, even when both come from the same builder.
        HashMap<String, Object> params = new HashMap<>();

        // The action string is the only value that differs between builders that add nothing else.
        // HashMap accepts a null value, so a null action is stored rather than rejected here.
        params.put(StringDecoder.decode("DhETRwEB="), action);

        // optional, only when > 0
        int userId = UserSession.getUserId();
        // A user id of 0 or below skips both the key preparation and the user entry, so such a map
        // holds only the action, language and device entries.
        if (userId > 0) {
            // prepareKey gets the session token, the map under construction and two string
            // literals, and its String result becomes the key for the user id. It runs before the
            // put, so anything it does to params happens before the user entry lands.
            String kUserId = ParamsHelper.prepareKey(UserSession.getToken(), params, StringDecoder.decode("Gx0MSwA=="), "MB4ISQcBKBtHBw===");
            params.put(kUserId, userId);
        }

        // The language tag comes from ApiEndpoints on each call rather than being cached, so a
        // change there shows up in the next map built.
        params.put(StringDecoder.decode("AxMJSQ==="), ApiEndpoints.getLanguageTag());

        // The device id is fetched through the instance that SnsCapaAlbumExport.requireInstance
        // returns, and that call happens on every build, for signed-in and signed-out sessions
        // alike.
        String b64DeviceId = DeviceInfo.getDeviceId(SnsCapaAlbumExport.requireInstance());
        params.put(StringDecoder.decode("CxcRRw0KHgo=="), b64DeviceId);

        return params;
    }

    public float weightOf(char value) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1.0F; }
    public long span(long start, long end) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1L; }

    /**
     * Holds one builder whose map carries only the base entries, told apart from other requests
     * solely by its action string.
     */
    public static final class StatusParams {
        public transient char flag;
        public transient long seed;

        public static HashMap<String, Object> statusDefault() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // No entries follow buildParams, so the result is exactly the base block for this
            // action.
            HashMap<String, Object> p = buildParams(StringDecoder.decode("HRcXQRwbWQlLFzsAFh4dBiRBAAkeCQ==="));
            return p;
        }
        public int statusCode() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        public long statusAge(long limit) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
    }

    public static final class MediaParams {
        public transient float ratio;
        public transient char tag;
        public transient long offset;

        /**
         * The int id is autoboxed to Integer when stored, so a reader of this map must cast the
         * value as Integer, not Long.
         */
        public static HashMap<String, Object> mediaById(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> p = buildParams(StringDecoder.decode("LhETRwEBWCJbAAIcKAQCEAJcQAgSGm0MBwMPFg==="));
            p.put(StringDecoder.decode("HRsD="), id);
            return p;
        }

        public static HashMap<String, Object> mediaByRegion(int w, int h, int c) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The map is created before the key string t is decoded, so the base entries are
            // already present when the prepareKey chain below receives p.
            HashMap<String, Object> p = buildParams(StringDecoder.decode("LhETRwEBWCJbAAIcKAQCEAJcQBwSGm0MBwMPFg==="));
            String t = StringDecoder.decode("HRsD=");
            // each buildKey stores its value under the given key and yields the next key
            p.put(ParamsHelper.prepareKey(h, p, ParamsHelper.prepareKey(w, p, t, "DB0OQDEMGABICg46DxU=="), "AQcKTAsdKA1BDQ8MAS4GFg==="), c);
            return p;
        }

        public void mediaSetSize(float width, float height) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
        public int mediaKind() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        public void mediaSetOffset(long offset) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
    }

    public static final class RangeParams {
        public transient char flag;
        public transient long seed;

        /**
         * Same nesting shape as mediaByRegion, but the starting key and both literals differ, so
         * the two builders produce unrelated keys for the same w, h and c.
         */
        public static HashMap<String, Object> rangeByGrid(int w, int h, int c) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DB0SXgIKWQFAIgcWERQdMQhbHgMS="));
            // Evaluation order is w's prepareKey, then h's prepareKey, then the put of c under the
            // key h's call returned.
            p.put(ParamsHelper.prepareKey(h, p, ParamsHelper.prepareKey(w, p, StringDecoder.decode("CQAIQzEaHgo=="), "HRsJSTEGEw==="), "AAI4WhcfEg==="), c);
            return p;
        }

        public static HashMap<String, Object> rangeByLabel(int w, int h, String a, String b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DB0SXgIKWQFAIhoOJR4aAgtL="));
            // Only w passes through prepareKey here; h is stored under the key it returns, while a
            // and b below go in under fixed decoded keys with no preparation.
            p.put(ParamsHelper.prepareKey(w, p, StringDecoder.decode("GxMVSQsbKBtHBw==="), "HRsJSTEGEw==="), h);
            // String values are stored as given; a null a or b becomes a null value under its key
            // rather than being omitted.
            p.put(StringDecoder.decode("DB0JWgsBAw==="), a);
            p.put(StringDecoder.decode("Bh8kfiMcECxBBxA=="), b);
            return p;
        }

        public long rangeWeight(char r, char g) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        public void rangeReset() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
    }

    public static final class ListParams {
        public transient long offset;
        public transient int count;
        public transient float ratio;

        /**
         * The name is stored under a fixed key with no check, so an empty or null name still
         * produces an entry.
         */
        public static HashMap<String, Object> listByName(String name) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DhETRxgGAxcAAAUMBRotEwlACx0=="));
            p.put(StringDecoder.decode("DhETZwo=="), name);
            return p;
        }

        public static HashMap<String, Object> listByPage(int page) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Passing size 0 means the size entry is never added, so listByPage(3) equals
            // listByPageAndSize(3, 0).
            return listByPageAndSize(page, 0);
        }

        public static HashMap<String, Object> listByPageAndSize(int page, int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DhETRxgGAxcABAwRJBABHAJcIgYEGg==="));
            // The page entry is always written, including page 0 or a negative page.
            p.put(StringDecoder.decode("GwsXSw==="), page);
            // Only a positive size is sent: listByPageAndSize(3, 20) adds size 20, while sizes 0
            // or -1 leave the key absent so the receiving side uses its own default.
            if (size > 0) {
                p.put(StringDecoder.decode("HRsD="), size);
            }
            return p;
        }

        public static HashMap<String, Object> listDefault() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Base-only builder; the action string is the only thing that sets it apart from the
            // other list requests.
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DhETRxgGAxcABAwRLh4bMwRaBxkeGlcvABYS="));
            return p;
        }

        public float listScore() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        public int listLimit(int limit) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        public void listSetBounds(float score, float ratio) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
    }

    public static final class OrderParams {
        /** The instance its callers reach the builders through. */
        public static final OrderParams INSTANCE = new OrderParams();
        /**
         * api refers to the same object as INSTANCE, so either name yields an identical reference
         * and an identity comparison between them is true.
         */
        public static final OrderParams api = INSTANCE;

        public transient long offset;
        public transient int count;
        public transient float ratio;

        /**
         * The id is a long and is stored as a Long; orderLine stores its second value as an
         * Integer, so readers of these maps must not assume one numeric box type.
         */
        public static HashMap<String, Object> orderById(long id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DB0KQwsBA0BMDB0RChQmHAFBIAoA="));
            p.put(StringDecoder.decode("GgEOSg==="), id);
            return p;
        }

        public static HashMap<String, Object> orderByRangeWithLimit(long s, long e, int lim, int off) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The s and e keys below are the same literals orderByRange, orderByOwner and
            // orderByStatus use, so all four maps share that pair of keys and differ in action and
            // extras.
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DB0KQwsBA0BNDAQIAx8bMQhDAwoZGmIKGhE=="));
            p.put(StringDecoder.decode("GgEOSg==="), s);
            p.put(StringDecoder.decode("HBE4Rwo=="), e);
            // lim goes through prepareKey with the map and a fixed key, and off is stored under
            // whatever key that call returns. Example: orderByRangeWithLimit(1L, 9L, 50, 100) puts
            // 1, then 9, then runs prepareKey with 50, then stores 100.
            p.put(ParamsHelper.prepareKey(lim, p, StringDecoder.decode("HAYGXBo=="), "CBcTcQ0AAgBa="), off);
            return p;
        }

        public static HashMap<String, Object> orderByRange(long s, long e) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Same two entries as orderByOwner and orderByStatus; only the action string differs
            // among the three.
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DB0KQwsBA0BKBgUoHzIAHwpLABs=="));
            p.put(StringDecoder.decode("GgEOSg==="), s);
            p.put(StringDecoder.decode("HBE4Rwo=="), e);
            return p;
        }

        public static HashMap<String, Object> orderByOwner(long s, long e) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Stores s and e as Long values under the shared range keys, after the base block.
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DB0KQwsBA0BeEQgMFRQsHQpDCwED="));
            p.put(StringDecoder.decode("GgEOSg==="), s);
            p.put(StringDecoder.decode("HBE4Rwo=="), e);
            return p;
        }

        public static HashMap<String, Object> orderByStatus(long s, long e) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A third variant of the two-value range request, again differing only in its action.
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DB0KQwsBA0BbDRkXBxgcFyRBAwISAFo=="));
            p.put(StringDecoder.decode("GgEOSg==="), s);
            p.put(StringDecoder.decode("HBE4Rwo=="), e);
            return p;
        }

        public float orderScore(long id) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        public void orderSetPage(int p, int lim) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
        public long orderTotal() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }

        /**
         * Four plain puts with no conditions: id, uid and lim box to Long, and k is stored even if
         * null or empty.
         */
        public static HashMap<String, Object> orderDetail(long id, long uid, String k, long lim) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DB0KQwsBA0BPBw0mCRwCFwla="));
            p.put(StringDecoder.decode("GgEOSg==="), id);
            p.put(StringDecoder.decode("HBE4Rwo=="), uid);
            // This key literal also appears in rangeByLabel, so both maps carry a string under the
            // same key.
            p.put(StringDecoder.decode("DB0JWgsBAw==="), k);
            p.put(StringDecoder.decode("Gx0SRwo=="), lim);
            return p;
        }

        public static HashMap<String, Object> orderLine(long aid, int bid) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // aid is stored as a Long and bid as an Integer under the key orderByRangeWithLimit
            // passes to prepareKey.
            HashMap<String, Object> p = buildParams(StringDecoder.decode("DB0KQwsBA0BMDB0RChQsHQpDCwEDIkcQHQ==="));
            p.put(StringDecoder.decode("GgEOSg==="), aid);
            p.put(StringDecoder.decode("HAYGXBo=="), bid);
            return p;
        }
    }

    public static final class ItemParams {
        public transient char flag;
        public transient long seed;

        /**
         * The caller's string goes in under a single fixed key; nothing is trimmed or checked.
         */
        public static HashMap<String, Object> itemsForUser(String p) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWQxcDB4WAyQcGwNd="));
            r.put(StringDecoder.decode("GgEOSh0=="), p);
            return r;
        }

        public static HashMap<String, Object> itemsDefault() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // itemsDefault, itemsAll and itemsRecent each return only the base entries, separated
            // solely by their action strings.
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWQpLDy8KBQQcPAhaBwkOLUAX="));
            return r;
        }

        public static HashMap<String, Object> itemsByPage(int page) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWQhBDwUKEQ==="));
            // Only page 0 is left out: itemsByPage(0) has no page entry, while itemsByPage(-1) or
            // itemsByPage(2) adds one.
            if (page != 0) {
                r.put(StringDecoder.decode("AxMUWjEaBAdK="), page);
            }
            return r;
        }

        public static HashMap<String, Object> itemsAll() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWQlLFy8KBQQcPAhaBwkOLUAX="));
            return r;
        }

        public static HashMap<String, Object> itemsByKeyword(String t, String k) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWQlLFzkQBB0GETRBAAgjFlo=="));
            // t goes under the same key that listByPageAndSize uses for its page, so the value
            // type under that key depends on which builder made the map.
            r.put(StringDecoder.decode("GwsXSw==="), t);
            r.put(StringDecoder.decode("Gx0XRw0wHgo=="), k);
            return r;
        }

        public static HashMap<String, Object> itemsRecent() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWQZPECEMFQUAAB4=="));
            return r;
        }

        public static HashMap<String, Object> itemsInRange(int a, int b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWQZHEB0KFAg=="));
            // a passes through prepareKey and b is stored under the returned key; the put happens
            // only after prepareKey has returned.
            r.put(ParamsHelper.prepareKey(a, r, StringDecoder.decode("HxMASw==="), "HBcf="), b);
            return r;
        }

        public static HashMap<String, Object> itemsInGrid(int x, int y, int z) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWRxLAAYIMEI=="));
            // Innermost first: prepareKey(x, r, firstKey, ...) yields k1, prepareKey(x, r, k1,
            // ...) yields k2, prepareKey(y, r, k2, ...) yields k3, and z is put under k3. For
            // itemsInGrid(1, 2, 3) the calls see 1, 1 and 2, then 3 is stored.
            r.put(ParamsHelper.prepareKey(y, r, ParamsHelper.prepareKey(x, r, ParamsHelper.prepareKey(x, r, StringDecoder.decode("HAYGXBo=="), "HxMASw==="), "ARcfWjEBGBxDAgU6Dx8LFx8=="), "ARcfWjEfBQdBEQARHy4GHANLFg==="), z);
            return r;
        }

        public static HashMap<String, Object> itemsByIndex(int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWR1BDQ4=="));
            // The index is stored under the same key literal that starts the prepareKey chains in
            // itemsInGrid and itemsByOffset.
            r.put(StringDecoder.decode("HAYGXBo=="), i);
            return r;
        }

        public static HashMap<String, Object> itemsByOffset(int s, int e) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("Ah0KSwAbWRpBEwAG="));
            // s is handed to prepareKey with a fixed key and a second literal, and e is stored
            // under the key it returns.
            r.put(ParamsHelper.prepareKey(s, r, StringDecoder.decode("HAYGXBo=="), "GwIOSg==="), e);
            return r;
        }

        public int itemWeight(char sep) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }
        public void itemSpan(long mobileFirst, long mobileLast) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; }
    }

    public static final class SessionParams {
        public transient char flag;
        public transient long seed;

        public long sessionWeight(char c) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1L; }
        public float sessionRatio(long width, long height) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1L; }
        public static HashMap<String, Object> sessionDefaults() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The session map holds only the base block; no value from the caller reaches it.
            HashMap<String, Object> o = buildParams(StringDecoder.decode("LhETRwEBWDhBCgoANQYKFxNGCw4FGgAEDBEqGBwG="));
            return o;
        }
    }

    public static final class AccountParams {
        public transient char flag;
        public transient long seed;

        /**
         * accountByIdA through accountByIdG all store one int id after the base block; they differ
         * in action string and in which of three key literals holds the id.
         */
        public static HashMap<String, Object> accountByIdA(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNoDwIeAlcqBwMJ="));
            // This key literal is also used by accountByName, accountByToken and accountByPlan for
            // their int argument.
            r.put(StringDecoder.decode("BhY=="), id);
            return r;
        }

        public static HashMap<String, Object> accountByIdB(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNoDwIeAlcxBgoL="));
            // accountByIdB through accountByIdF share this key literal, so their maps differ only
            // in the action entry.
            r.put(StringDecoder.decode("CRMKRwIWKAdK="), id);
            return r;
        }

        public static HashMap<String, Object> accountByIdC(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNjCwIVC1wwAAgWHQo+Dl0a="));
            r.put(StringDecoder.decode("CRMKRwIWKAdK="), id);
            return r;
        }

        public static HashMap<String, Object> accountByIdD(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNjAQEDBm8AHQwQFDsdFw==="));
            r.put(StringDecoder.decode("CRMKRwIWKAdK="), id);
            return r;
        }

        public static HashMap<String, Object> accountByIdE(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNjAQEDBm0LCBcLJQAC="));
            r.put(StringDecoder.decode("CRMKRwIWKAdK="), id);
            return r;
        }

        public static HashMap<String, Object> accountByIdF(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNjAQEDBnkGCAkSGTsdFw==="));
            r.put(StringDecoder.decode("CRMKRwIWKAdK="), id);
            return r;
        }

        public static HashMap<String, Object> accountByIdG(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> r = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNjFykWA0cPEDYPHB8eAg==="));
            // accountByIdG is the only account builder that uses this key literal for its id.
            r.put(StringDecoder.decode("GhsD="), id);
            return r;
        }

        public static HashMap<String, Object> accountDefault() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Returns the base block directly with no local, just like accountEmpty.
            return buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxN6DxwcIkcQHQ==="));
        }

        public static HashMap<String, Object> accountEmpty() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18eBw5aKA4aB0Ia="));
        }

        public static HashMap<String, Object> accountByName(int a, String b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> p = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18aAgNPGgo5AVoKCgA=="));
            // The put order of b and a has no effect on the result, since a HashMap keeps no
            // insertion order.
            p.put(StringDecoder.decode("AR0TRw0K="), b);
            p.put(StringDecoder.decode("BhY=="), a);
            return p;
        }

        public static HashMap<String, Object> accountByToken(int x, String y) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            HashMap<String, Object> p = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18aAgNPGgokAkEECAs=="));
            // The string is stored as given, and x goes under the same key accountByName uses for
            // its int.
            p.put(StringDecoder.decode("HB4ISQ8B="), y);
            p.put(StringDecoder.decode("BhY=="), x);
            return p;
        }

        public long accountWeight(char qu, char off) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1L; }
        public long accountSpan() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return 1; }

        public static HashMap<String, Object> accountByPlan(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Same shape as accountByIdA, with the id under the shared key and only the action
            // string differing.
            HashMap<String, Object> p = buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18OAhdCFyUYB0AlCAgPHRY=="));
            p.put(StringDecoder.decode("BhY=="), id);
            return p;
        }
    }
}
