/*
 * Keeps one shared manager that serves FeedItem records by id and returns at once whatever copy is
 * held locally. loadRecord is the hub: getOrFetch and refreshRecord call it with different flags,
 * and it schedules a background fetch when a record is missing, stale or forced. The fetch parses
 * the response, stamps it, writes it through persistRecord and reports to a ProfileResultCallback
 * on the main thread. lastRequestTimes is shared by shouldRefresh and fetchRemoteRecord to
 * throttle refreshes per id. Separately, applyServerConfig copies a server JSON into session,
 * settings and pending-account stores, and fetchCurrentRecord loads a record for a ProfileListener
 * and also saves its JSON for loadSavedRecord.
 */
package unnamed;

import okhttp3.Response;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.collection.LruCache;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Process-wide cache of FeedItem records keyed by getMaxValue(). Reads go memory first, then
 * RecordDatabase, then the network. Refreshed copies are written back to both local layers.
 */
public final class ProfileCacheManager {
   private static final int RECORD_CACHE_SIZE = 1024;
     /**
      * Volatile so that the double-checked lock in getInstance publishes a fully constructed
      * manager to other threads.
      */
     public static volatile ProfileCacheManager instance;
   /**
    * Bound to the main looper; notifyCallback posts through it so that callbacks raised on pool
    * threads run on the UI thread.
    */
   public final Handler mainHandler =  new Handler(Looper.getMainLooper());
   /**
    * The 1024 limit is counted in whatever unit LruCache's own sizeOf returns, because
    * sizeOfProfile only forwards to it.
    */
   public final LruCache recordCache = new LruCache(RECORD_CACHE_SIZE) {
       public transient int dummyInt;
       public transient float dummyFloat;

       public float getDummyFloat() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
       }

       public int getDummyIntFromFloat(float f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
       }

       // Casts blindly, so only Integer keys and FeedItem values may go into recordCache;
       // cacheRecord is the only put in this class and it keeps to that.
       @Override
       public int sizeOf(Object key, Object value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return sizeOfProfile((Integer) key, (FeedItem) value);
       }

       // The androidx LruCache default sizeOf returns 1 per entry, so the limit works out to at
       // most 1024 records.
       public int sizeOfProfile(Integer key, FeedItem value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return super.sizeOf(key, value);
       }
   };
   /**
    * Maps a record id to the wall-clock millis at which shouldRefresh last approved a refresh. A
    * missing entry reads as 0, which always passes the two-minute gate.
    */
   public final SparseArray<Long> lastRequestTimes = new SparseArray<>();
   public Object requestTag;
   /**
    * Skips null and any record whose getMaxValue is zero or negative, matching getCached, which
    * never looks such ids up.
    */
   private void cacheRecord(FeedItem userProfile){
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    if (userProfile == null || userProfile.getMaxValue() <= 0){
        return;
    }
    recordCache.put(Integer.valueOf(userProfile.getMaxValue()), userProfile);
   }
   // A record is stale after ten minutes; requests for the same record are throttled to one per two minutes.
   private boolean shouldRefresh(FeedItem userProfile){
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    long now = System.currentTimeMillis();
    long timestamp = userProfile.timestamp;
    // A timestamp in the future also counts as stale, so a clock set backwards still leads to a
    // refresh. Example: now 1,000,000 and timestamp 300,000 give 700,000, which is over 600,000,
    // so the record is stale.
    if (timestamp > now || now - timestamp > 600000L) {
        Long lastRequest = this.lastRequestTimes.get(userProfile.getMaxValue());
        long lastRequestTime = lastRequest != null ? lastRequest : 0L;
        // The same future-or-expired test is applied to the throttle. With no entry the last time
        // is 0, so now minus 0 exceeds 120000 and the first stale check for an id is let through.
        if (lastRequestTime > now || now - lastRequestTime > 120000L) {
            // Storing now before returning true is what makes later calls for the same id return
            // false for the next two minutes. True comes back only when both gates pass.
            this.lastRequestTimes.put(userProfile.getMaxValue(), Long.valueOf(now));
            return true;
        }
    }
    return false;
   }
    /**
     * Private so that getInstance is the only way to obtain a manager.
     */
    private ProfileCacheManager(){}
   /**
    * success is false with a null record when the response is not 2xx or its status object carries
    * an error field. The last argument echoes the obj given to the load call, so one callback can
    * tell its requests apart.
    */
   public interface ProfileResultCallback{
    void onResult(boolean success,FeedItem userProfile2,Object o);
   }
    /**
     * onEmpty has an empty default, so a listener need only implement onLoaded; onEmpty is called
     * only from fetchCurrentRecord's onFailure.
     */
    public interface  ProfileListener{
        default void onEmpty() {
        }
        void onLoaded(FeedItem userProfile2);
    }
    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from building two managers.
     */
    public static ProfileCacheManager getInstance(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (instance == null){
            synchronized (ProfileCacheManager.class){
                if (instance == null){
                    instance = new ProfileCacheManager();
                }
            }
        }
        return instance;
    }
    /**
     * A null callback is dropped. On the main thread the callback runs inline before this returns;
     * on any other thread it is posted and runs later on the main looper.
     */
    private void notifyCallback(boolean success,FeedItem userProfile,ProfileResultCallback callback,Object obj){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (callback != null){
            if (UserBadgeUtils.isMainThread()){
                callback.onResult(success,userProfile,obj);
            }
            else {
                this.mainHandler.post(new Runnable() {
                    public transient float dummyFloat;
                    public transient char dummyChar;
                    public transient long dummyLong;

                    public int getDummyInt() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    public void noopWithChar(char c) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    public long getDummyLongFromLongs(long first, long second) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    @Override
                    public void run() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        callback.onResult(success,userProfile,obj);
                    }
                });
            }
        }
    }
    /**
     * obj serves twice: its string value chooses which extra flag parameters go into the request,
     * and it is echoed back unchanged through the callback.
     */
    private void fetchRemoteRecord(final int recordId,final ProfileResultCallback profileResultCallback,final Object obj){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> hashMap = new HashMap<>();
        // The first key is produced by ConcatHelper and ParamsHelper, which receive recordId and
        // the map itself.
        hashMap.put(ConcatHelper.concat(recordId, hashMap, ParamsHelper.prepareKey("GgECXEAIEhp7EAwXDx8JHQ===", hashMap, StringDecoder.decode("DhETRwEB="), "Gx0SRwo=="), "GBsTRisXAxxP=") ,1);
        hashMap.put(StringDecoder.decode("GBsTRigdHgtAByoEFBU=="),1);
        hashMap.put(StringDecoder.decode("Gx0MSwA=="),UserSession.getToken());
        // This extra flag is added only when the id is not the logged-in user's and obj equals the
        // class name of AudioKit6AKDripActivity.
        if (recordId != UserSession.getUserId()){
            if (obj != null && obj.equals(AudioKit6AKDripActivity.class.getName())){
                hashMap.put(StringDecoder.decode("BgE4WAcKADFbEAwXFhAIFw==="),1);
            }
        }
        // Each of these checks compares obj with a decoded name and, on a match, adds that name as
        // a key, in some cases with companion keys. A caller selects extra response data by
        // passing the matching string as obj.
        if (StringDecoder.decode("GBsTRisXAxxP=").equals(obj)){
            hashMap.put(StringDecoder.decode("GBsTRisXAxxP="),1);
        }
        if (StringDecoder.decode("GBsTRjwKGw9aCgYL=").equals(obj)){
            hashMap.put(StringDecoder.decode("GBsTRjwKGw9aCgYL="),1);
            hashMap.put(StringDecoder.decode("GBsTRi0HFhptBQ4=="),1);
        }
        if (StringDecoder.decode("BgE4Wx0KBTFGDAQAOQEOFQI==").equals(obj)){
            hashMap.put(StringDecoder.decode("BgE4Wx0KBTFGDAQAOQEOFQI=="),1);
            hashMap.put(StringDecoder.decode("GBsTRjwKGw9aCgYL="),1);
            hashMap.put(StringDecoder.decode("GBsTRi0HFhptBQ4=="),1);
            hashMap.put(StringDecoder.decode("GBsTRikaHgJK="),1);
        }
        // The request uses request code 0 and a null extra. parse does the real work: onSuccess
        // only forwards to onAck, which is empty, and onFailure does not call
        // profileResultCallback.
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("GgECXEAIEhp7EAwXDx8JHQ==="), HttpClient.HttpMethod.GET, hashMap, new HttpClient.ResponseCallback() {
            public transient char dummyChar;
            public transient long dummyLong;

            @Override
            public void onFailure(int status, String message, int requestCode, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int getDummyIntFromChar(char c) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float getDummyFloatFromLongs(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void onAck(int status,String result,int requestCode, Object extra){
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            // Reads the body once. A non-2xx status reports failure; a 2xx whose status object has
            // an error field also reports failure; otherwise the profile is parsed, stamped,
            // persisted and reported as success. The raw body string is returned in every case
            // that gets that far.
            public String parseResponse(Response httpResponse) throws Throwable {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                String string = httpResponse.body().string();
                if (httpResponse.isSuccessful()){
                    JSONObject jSONObject = new JSONObject(string);
                    if (jSONObject.getJSONObject(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")).has(StringDecoder.decode("DB0DSw===")))
                    {
                        ProfileCacheManager.dispatchCallback(ProfileCacheManager.this,profileResultCallback,false,null,obj);
                    }
                    else {
                        FeedItem parseProfile = FeedItem.parseProfile(jSONObject.getJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")));
                        // shouldRefresh measures staleness from this stamp, so the fetched copy
                        // counts as fresh for ten minutes.
                        parseProfile.timestamp = System.currentTimeMillis();
                        // persistRecord only schedules the memory and database write on the pool,
                        // so that write may finish after the success callback below.
                        ProfileCacheManager.this.persistRecord(parseProfile);
                        ProfileCacheManager.dispatchCallback(ProfileCacheManager.this,profileResultCallback,true,parseProfile,obj);
                    }
                }
                else {
                    ProfileCacheManager.dispatchCallback(ProfileCacheManager.this,profileResultCallback,false,null,obj);
                }
                return string;
            }

            @Override
            public void onSuccess(int status, Object result, int requestCode, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onAck(status,(String) result,requestCode,extra);
            }

            @Override
            public Object parse(Response httpResponse) throws Throwable {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return parseResponse(httpResponse);
            }
        },0,null);
        // The throttle entry for this id is removed as soon as the request is issued, before any
        // response arrives, so the next shouldRefresh for the id sees no recent request.
        this.lastRequestTimes.remove(recordId);
    }
    /**
     * Moves the network call off the caller's thread onto the callback pool; fetchRemoteFor is the
     * static bridge into the private fetchRemoteRecord.
     */
    private void scheduleRemoteRequest(int recordId, final ProfileResultCallback profileResultCallback, final Object obj){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final int requestId = recordId;
        ThreadUtils.executeOnCallbackPool(new Runnable() {
            public transient long dummyLong;
            public transient int dummyInt;
            public transient float dummyFloat;

            public void noopWithLongs(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float getDummyFloat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float getDummyFloatFromFloat(float f) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                ProfileCacheManager.fetchRemoteFor(ProfileCacheManager.this,requestId,profileResultCallback,obj);
            }
        });
    }
    /**
     * forceRefresh is true here, so a fetch is scheduled even for a fresh cached record and
     * without consulting the throttle; the local copy, or null, is still returned at once.
     */
    public FeedItem refreshRecord(int recordId,ProfileResultCallback callback,Object obj){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return loadRecord(recordId,callback,obj,true,true);
    }
        /**
         * Keys that are present overwrite their stores. Most settings below are reset when their
         * key is absent. A malformed JSON string ends in the catch, so writes made before the
         * failing point stay applied and the pending account is not saved.
         */
        public void applyServerConfig(String json){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            long now = System.currentTimeMillis();
            String token = "";
            // When their keys are missing these keep 0 and the empty string, and those values are
            // still written into the pending account further down.
            int userType = 0;
            try {
                JSONObject jSONObject = new JSONObject(json);
                String userTypeKey = StringDecoder.decode("GhsD=");
                if (jSONObject.has(userTypeKey)){
                    userType = jSONObject.optInt(userTypeKey);
                    AccountStore.getInstance().setUserType(userType);
                    UserSession.setUserType(userType);
                    AppSettings.getInstance().reload();
                }
                String tokenKey = StringDecoder.decode("Gx0MSwA==");
                if (jSONObject.has(tokenKey)){
                    token = jSONObject.optString(tokenKey);
                    AccountStore.getInstance().setToken(token);
                    UserSession.setToken(token);
                }
                String cacheModeKey = StringDecoder.decode("HBcf=");
                if (jSONObject.has(cacheModeKey)){
                    int optInt = jSONObject.optInt(cacheModeKey);
                    SnsCapaAlbumExport.requireInstance().setCacheMode(optInt);
                }
                // Stays 886 when the key is missing; it is only stored on the pending account when
                // the session is not type four.
                int serverCode = 886;
                String serverCodeKey = StringDecoder.decode("DB0SQBodDg===");
                if (jSONObject.has(serverCodeKey)){
                    serverCode = jSONObject.optInt(serverCodeKey);
                }
                // From here each absent key resets its setting to an empty or false value, so a
                // response without it clears a value set by an earlier response.
                String remoteTextKey = StringDecoder.decode("Ah0FRwIK=");
                if (jSONObject.has(remoteTextKey)){
                    String optString = jSONObject.optString(remoteTextKey);
                    AppSettings.getInstance().setRemoteText(optString);
                }
                else {
                    AppSettings.getInstance().setRemoteText("");
                }
                String remoteFlagKey = StringDecoder.decode("ARcQex0KBQ===");
                if (jSONObject.has(remoteFlagKey)){
                    boolean optBoolean = jSONObject.optBoolean(remoteFlagKey,false);
                    AppSettings.getInstance().setRemoteFlag(optBoolean);
                }
                else {
                    AppSettings.getInstance().setRemoteFlag(false);
                }
                String remoteSwitchKey = StringDecoder.decode("ARcQaAw6BAtc=");
                if (jSONObject.has(remoteSwitchKey)){
                    AppSettings.getInstance().setRemoteSwitch(jSONObject.optBoolean(remoteSwitchKey,false));
                }
                else {
                    // The one reversed default: a missing switch key turns the switch on, while a
                    // present key that is not a boolean reads as false.
                    AppSettings.getInstance().setRemoteSwitch(true);
                }
                String remoteLabelKey = StringDecoder.decode("CRA4QA8CEg===");
                if (jSONObject.has(remoteLabelKey)){
                    String optString = jSONObject.optString(remoteLabelKey);
                    AppSettings.getInstance().setRemoteLabel(optString);
                }
                else {
                    AppSettings.getInstance().setRemoteLabel("");
                }
                String remoteNumberKey = StringDecoder.decode("CRA4SQsBEwtc=");
                if (jSONObject.has(remoteNumberKey)){
                    AppSettings.getInstance().setRemoteNumber(jSONObject.optInt(remoteNumberKey));
                }
                else{
                    AppSettings.getInstance().setRemoteNumber(0);
                }
                String remoteToggleKey = StringDecoder.decode("ARcQaQEAEAJLNhoAFA===");
                if (jSONObject.has(remoteToggleKey)){
                    AppSettings.getInstance().setRemoteToggle(jSONObject.optBoolean(remoteToggleKey,false));
                }
                else{
                    AppSettings.getInstance().setRemoteToggle(false);
                }
                String primaryValueKey = StringDecoder.decode("CB0ISQIKKAdDBA===");
                if (jSONObject.has(primaryValueKey)){
                    AppSettings.getInstance().setRemotePrimaryValue(jSONObject.optString(primaryValueKey));
                }
                else {
                    AppSettings.getInstance().setRemotePrimaryValue("");
                }
                String secondaryValueKey = StringDecoder.decode("CB0ISQIKKABPDgw==");
                if (jSONObject.has(secondaryValueKey)){
                    AppSettings.getInstance().setRemoteSecondaryValue(jSONObject.optString(secondaryValueKey));
                }
                else {
                    AppSettings.getInstance().setRemoteSecondaryValue("");
                }
                // The stored pending account is reused when there is one, so fields not assigned
                // below keep their earlier values.
                PendingAccount pendingAccount = AccountStore.getInstance().getPendingAccount();
                if (pendingAccount == null){
                    pendingAccount = new PendingAccount();
                }
                pendingAccount.userId = userType;
                pendingAccount.token = token;
                pendingAccount.updateTime = now;
                // When UserSession reports type four, serverCode, type, account and password stay
                // as they were on the reused record, or at their defaults on a new one.
                if (!UserSession.isTypeFour()){
                    pendingAccount.serverCode = serverCode;
                    pendingAccount.type = UserSession.getUserType();
                    pendingAccount.account = UserSession.getAccount();
                    pendingAccount.password = UserSession.getPassword();
                }
                AccountStore.getInstance().savePendingAccount(pendingAccount);
            }
            catch (JSONException e){
                e.printStackTrace();
            }
        }

        /**
         * Ids at or below zero return null without a cache lookup, matching cacheRecord's rule. A
         * hit also marks the entry as most recently used in the LruCache.
         */
        public FeedItem getCached(int recordId){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (recordId > 0){
            return (FeedItem) recordCache.get(Integer.valueOf(recordId));
        }
        return null;
        }

        /**
         * The cached profile of the logged-in user, or null when it is not cached.
         */
        public FeedItem getCurrentUser(){
        return getCached(UserSession.getUserId());
        }

        /**
         * The tag of the screen that asked for the next profile; null clears it.
         */
        public void setRequestTag(Object tag){
        requestTag = tag;
        }

        /**
         * Never forces a refresh: a local copy is fetched again only when shouldRefresh approves,
         * and a complete miss always schedules a fetch.
         */
        public FeedItem getOrFetch(int recordId,ProfileResultCallback callback,Object obj){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return loadRecord(recordId,callback,obj,false,true);
        }

        /**
         * Answers synchronously from memory or the database; the callback fires only if a fetch is
         * scheduled. Id 0 returns null with no callback. Example with forceRefresh false and
         * allowRefresh true: a cached copy eleven minutes old with no throttle entry schedules a
         * fetch and returns the old copy; calling again within two minutes returns the same copy
         * without a fetch.
         */
        public FeedItem loadRecord(int recordId,ProfileResultCallback callback,Object obj,boolean forceRefresh,boolean allowRefresh){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (recordId == 0){
            return null;
        }
        FeedItem cached = getCached(recordId);
        if (cached != null){
            if ((allowRefresh && shouldRefresh(cached)) || forceRefresh){
                scheduleRemoteRequest(recordId,callback,obj);
            }
            return cached;
        }
        // A database hit is put into memory before the refresh check, so the next call for this id
        // takes the memory path.
        RecordDatabase database = RecordDatabase.getInstance(SnsCapaAlbumExport.requireInstance());
        FeedItem stored = database.find(recordId);
        if (stored != null){
            cacheRecord(stored);
            if ((allowRefresh && shouldRefresh(stored)) || forceRefresh){
                scheduleRemoteRequest(recordId,callback,obj);
            }
            return stored;
        }
        // With both flags false this is a purely local lookup: null on a miss and no network
        // request.
        if (!allowRefresh && !forceRefresh){
            return null;
        }
        // A full miss schedules a fetch without consulting the throttle, so each call for a
        // missing id issues its own request until one of them stores a result.
        scheduleRemoteRequest(recordId,callback,obj);
        return null;
        }


        /**
         * Reads the profile JSON that fetchCurrentRecord saves. When parsing yields null, it
         * returns a placeholder FeedItem coded with the logged-in user's id instead of null.
         */
        public FeedItem loadSavedRecord(){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            FeedItem userProfile2 = GsonUtils.fromJson(AppSettings.getInstance().getSavedProfileJson(), FeedItem.class);
            if (userProfile2 == null){
                userProfile2 =  new FeedItem();
                userProfile2.setCode(UserSession.getUserId());
            }
            return userProfile2;
        }
        /**
         * Looks in memory, then the database, then the saved JSON, and never goes to the network.
         * A database hit is cached, but the saved-JSON fallback is not.
         */
        public FeedItem getCurrentRecord(){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            FeedItem cached = getCached(UserSession.getUserId());
            if (cached == null){
                cached = RecordDatabase.getInstance(SnsCapaAlbumExport.requireInstance()).find(UserSession.getUserId());
                if (cached != null){
                    cacheRecord(cached);
                }
                else {
                    cached = loadSavedRecord();
                }
            }
            return cached;
        }
        /**
         * On the pool, puts the record in memory and then updates or inserts its database row by
         * getMaxValue. cacheRecord skips ids at or below zero, but the database write is still
         * made for them.
         */
        public void persistRecord(final FeedItem profile){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ThreadUtils.executeOnCallbackPool(new Runnable() {
                public transient long dummyLong;
                public transient int dummyInt;
                public transient float dummyFloat;

                public long getDummyLongFromLong(long value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public float getDummyFloatFromInts(int first, int second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public long getDummyLong() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                @Override
                public void run() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    cacheRecord(profile);
                    RecordDatabase database = RecordDatabase.getInstance(SnsCapaAlbumExport.requireInstance());
                    if (database.contains(profile.getMaxValue())){
                        database.update(profile);
                    }
                    else {
                        database.insert(profile);
                    }
                }
            });
        }

        /**
         * Sets the record's level to 1 when enabled, otherwise 0, on the memory copy if there is
         * one, else on the database copy. If neither exists nothing changes. It runs on the IO
         * queue, not the callback pool used by persistRecord.
         */
        public void updateFlag(final int recordId,final boolean enabled){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            final int enabledLevel = 1;
            ThreadUtils.executeOnIoQueue(new Runnable() {
                public transient char dummyChar;
                public transient long dummyLong;

                public int getDummyInt() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public float getDummyFloatFromLong(long value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                @Override
                public void run() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    RecordDatabase database = RecordDatabase.getInstance(SnsCapaAlbumExport.requireInstance());
                    FeedItem cached = ProfileCacheManager.this.getCached(recordId);
                    if (cached != null){
                        if (enabled){
                            cached.setLevel(enabledLevel);
                        }
                        else {
                            cached.setLevel(0);
                        }
                        // The cached object was changed in place; putting it again refreshes its
                        // recency.
                        cacheRecord(cached);
                        // An existing row gets only its level updated, while a missing row
                        // receives the whole cached record.
                        if (database.contains(recordId)){
                            database.updateLevel(recordId,cached.getLevelValue());
                        }
                        else {
                            database.insert(cached);
                        }
                        // Returns here so the database copy is not read once the memory copy has
                        // been handled.
                        return;
                    }
                    // This copy was not in memory, so after its level is written it is cached,
                    // making the next read take the memory path.
                    FeedItem stored = database.find(recordId);
                    if (stored != null){
                        if (enabled){
                            stored.setLevel(enabledLevel);
                        }
                        else {
                            stored.setLevel(0);
                        }
                        database.updateLevel(recordId,stored.getLevelValue());
                        cacheRecord(stored);
                    }
                }
            });
        }

        /**
         * Sends a GET with fixed flag parameters and delivers the result to profileListener. On
         * success the record is persisted and its JSON saved for loadSavedRecord. If the body
         * cannot be used, the listener gets getCurrentRecord's local copy instead. HTTP failure
         * calls onEmpty; a null listener is allowed.
         */
        public void fetchCurrentRecord(final ProfileListener profileListener){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int flagValue = 1;
            HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("GgECXEAIEhp7EAwXDx8JHQ==="));
            params.put(StringDecoder.decode("GBsTRisXAxxP="), flagValue);
            params.put(StringDecoder.decode("GBsTRigdHgtAByoEFBU=="), flagValue);
            params.put(StringDecoder.decode("GBsTRigdHgtAByoEFBU=="), flagValue);
            params.put(StringDecoder.decode("GBsTRikaHgJK="), flagValue);
            HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("GgECXEAIEhp7EAwXDx8JHQ==="), HttpClient.HttpMethod.GET, params, new HttpClient.ResponseCallback() {
                public transient float dummyFloat;
                public transient char dummyChar;
                public transient long dummyLong;

                @Override
                public void onFailure(int status, String message, int requestCode, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    if (profileListener != null){
                        profileListener.onEmpty();
                    }
                }

                public int getDummyIntFromFloats(float first, float second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public void noop() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public int getDummyIntFromLong(long value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                // Does nothing when the listener or the record is null, so neither onLoaded nor
                // onEmpty is called in that case.
                public void deliverProfile(int status,FeedItem userProfile2,int requestCode, Object extra){
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    if (profileListener != null && userProfile2 != null){
                        profileListener.onLoaded(userProfile2);
                    }
                }

                // If reading the body throws, null is returned and the listener is not notified.
                // Otherwise a usable 2xx profile is persisted and its JSON stored.
                public FeedItem parseResponse(Response httpResponse) throws Throwable {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    FeedItem userProfile2 = null;
                    String string;
                    boolean success;
                    try {
                        string = httpResponse.body().string();
                        success = httpResponse.isSuccessful();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return userProfile2;
                    }
                    try {
                        if (success) {
                            JSONObject jSONObject = new JSONObject(string);
                            if (!jSONObject.getJSONObject(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")).has(StringDecoder.decode("DB0DSw==="))){
                                JSONObject profileJson = jSONObject.getJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
                                userProfile2 = FeedItem.parseProfile(profileJson);
                                userProfile2.timestamp = System.currentTimeMillis();
                                ProfileCacheManager.this.persistRecord(userProfile2);
                                // Saving the raw profile JSON is what lets loadSavedRecord rebuild
                                // this record when neither memory nor the database has it.
                                AppSettings.getInstance().setSavedProfileJson(profileJson.toString());
                            }
                        }
                        // Covers non-2xx responses and error status objects: the listener still
                        // receives the best local copy, or a placeholder.
                        if (userProfile2 == null) {
                            userProfile2 = ProfileCacheManager.this.getCurrentRecord();
                        }
                        return userProfile2;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return userProfile2;
                }

                @Override
                public void onSuccess(int status, Object result, int requestCode, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    deliverProfile(status,(FeedItem)result,requestCode,extra);
                }

                @Override
                public Object parse(Response httpResponse) throws Throwable{
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return parseResponse(httpResponse);
                }
            },0,null);
        }
        public long getDummyLongFromFloat(float f){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
        public void noopWithChars(char c,char c2){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
        public transient char dummyChar;
        public transient float dummyFloat;
        public transient long dummyLong;
        public long getDummyLong(){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
        /**
         * Empties the memory cache and the throttle table only. Database rows and the saved JSON
         * stay, so the next load fills memory again from the database.
         */
        public void clear(){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            recordCache.evictAll();
            lastRequestTimes.clear();
        }

    /**
     * Public static access to the private cacheRecord, with the same rules on null and
     * non-positive ids.
     */
    public static void cacheRecordFor(ProfileCacheManager profileCacheManager,FeedItem profile){
        profileCacheManager.cacheRecord(profile);
    }
    /**
     * Static bridge used by the fetch response code to reach the private notifyCallback, so
     * callbacks still go to the main thread.
     */
    public static void dispatchCallback(ProfileCacheManager profileCacheManager,ProfileResultCallback callback,boolean success,FeedItem profile,Object object){
        profileCacheManager.notifyCallback(success,profile,callback,object);
    }
    /**
     * Static bridge that scheduleRemoteRequest's pool task uses to run the private
     * fetchRemoteRecord.
     */
    public static void fetchRemoteFor(ProfileCacheManager profileCacheManager,int recordId,ProfileResultCallback callback,Object object){
        profileCacheManager.fetchRemoteRecord(recordId,callback,object);
    }
}
