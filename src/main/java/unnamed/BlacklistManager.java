/*
 * Keeps one process-wide object that sends user-relation requests over HttpClient and turns the
 * responses into TaskDispatcher events. The list fetches and the two action requests pass a
 * request code and a tag to HttpClient.request with this object as callback; onLoaded forwards to
 * handleResponse, which branches on that code. Blacklist add and remove and the relation-status
 * lookup use HttpClient.execute with their own callbacks, which do their work while reading the
 * response body. The blockedIds set is the shared state, changed and read through synchronized
 * methods. An action refused with server code 20001 opens a reusable dialog whose positive button
 * calls removeFromBlacklist.
 */
package unnamed;

import android.view.Gravity;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Implementing LoadCallback lets every HttpClient.request call below pass this as the callback, so
 * all of their results arrive in onLoaded.
 */
public final class BlacklistManager implements HttpClient.LoadCallback {
   /**
    * Volatile so that a thread reading a non-null instance outside the lock in getInstance sees a
    * fully built object.
    */
   public static volatile BlacklistManager instance;
   public transient long reservedLong;
   public transient int reservedInt;
   public transient float reservedFloat;
   /**
    * Null until showBlockDialog finds a top activity, and set back to null once the activity it
    * was built for is finishing.
    */
   public CountdownDialog dialog;
   /**
    * Raw set holding boxed Integer ids: markBlocked adds an int that is autoboxed, and isBlocked
    * looks one up the same way, so the entries match. The field is public, so code that uses it
    * directly does not take the instance lock that the synchronized methods hold.
    */
   public final HashSet blockedIds = new HashSet();
   // User the shared block dialog currently refers to
   private int dialogUserId;
   // Activity the shared block dialog was built against
   private Activity dialogActivity;

   /**
    * Private, so getInstance is the only way to get an instance.
    */
   private BlacklistManager() {
   }

   /**
    * Static forwarder to the private sendActionRequest, used by the runnable in
    * submitRequestAsync; the request it sends carries request code 7.
    */
   public static void invokeActionRequest(BlacklistManager dispatcher, int userId, int eventType, int targetId, String action) {
      dispatcher.sendActionRequest(userId, eventType, targetId, action);
   }

   /**
    * Lazily creates the single instance with double-checked locking.
    */
   public static BlacklistManager getInstance() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // The first check skips the lock on every call once the instance exists.
      if (instance == null) {
         synchronized (BlacklistManager.class) {
            // The second check stops two threads that both saw null from each creating an
            // instance.
            if (instance == null) {
               instance = new BlacklistManager();
            }
         }
      }
      return instance;
   }

   /**
    * Used by handleResponse for request codes 1 and 2: the array sits inside an object under the
    * root, and each element becomes a FeedItem through FeedItem.parseProfile. A null or empty body
    * returns null. A JSONException returns the items already parsed, which is an empty list when a
    * key is missing.
    */
   private ArrayList<FeedItem> parseNestedUserList(String json) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (TextUtils.isEmpty(json)) {
         return null;
      }
      ArrayList<FeedItem> list = new ArrayList<>();
      try {
         // getJSONObject and getJSONArray throw when their key is absent, which lands in the catch
         // and leaves the list empty.
         JSONArray jsonArray = new JSONObject(json).getJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="))
               .getJSONArray(StringDecoder.decode("GgECXB0=="));
         // Items keep the order they have in the JSON array.
         for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(FeedItem.parseProfile(jsonArray.getJSONObject(i)));
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return list;
   }

   /**
    * Used by handleResponse for request code 10. The array hangs directly off the root under the
    * same key that parseNestedUserList uses for its outer object. Null or empty input returns
    * null, and a parse failure returns whatever was added before it.
    */
   private ArrayList<FeedItem> parseUserList(String json) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (TextUtils.isEmpty(json)) {
         return null;
      }
      ArrayList<FeedItem> list = new ArrayList<>();
      try {
         JSONArray jsonArray = new JSONObject(json).getJSONArray(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
         for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(FeedItem.parseProfile(jsonArray.getJSONObject(i)));
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return list;
   }

   /**
    * The dialog is built against whatever activity is on top at that moment, and reused for later
    * calls until that activity finishes. If there is no top activity, nothing is shown and the next call tries
    * again. Message and user are refreshed on every call.
    */
   private void showBlockDialog(String message, int userId) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Stored before anything else, so a reused dialog's positive button acts on the user from
      // the latest call, not the one it was built for.
      this.dialogUserId = userId;
      // dialog and dialogActivity are always set and cleared together, so dialogActivity is
      // non-null whenever the first test passes.
      if (this.dialog != null && this.dialogActivity.isFinishing()) {
         this.dialog = null;
         this.dialogActivity = null;
      }
      if (this.dialog == null) {
         // A null result leaves dialog null, and the show step below is skipped.
         Activity activity = ActivityRouter.getTopActivity();
         if (activity != null) {
            this.dialogActivity = activity;
            this.dialog = new CountdownDialog(activity);
            this.dialog.setGravity(Gravity.CENTER);
            // The negative button only closes the dialog.
            this.dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
               public transient int reservedInt;
               public transient float reservedFloat;

               public float defaultRatio(int value) {
                  RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                  return 1.0F;
               }

               public void noop(float first, float second) {
                  RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               }

               @Override
               public void paint(DialogCallback callback, int which) {
                  RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                  callback.cancel();
               }
            });
            // The positive button closes the dialog, then reads dialogUserId at click time and
            // sends the remove request for that user.
            this.dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_remove_black), new ItemPainter() {
               public transient long reservedLong;
               public transient int reservedInt;
               public transient float reservedFloat;

               public void noop() {
                  RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               }

               public long defaultCount(int value) {
                  RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                  return 1L;
               }

               public long defaultCount(float first, float second) {
                  RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                  return 1L;
               }

               @Override
               public void paint(DialogCallback callback, int which) {
                  RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                  callback.cancel();
                  BlacklistManager.this.removeFromBlacklist(BlacklistManager.this.dialogUserId);
               }
            });
         }
      }

      // Null here only when no top activity was found on this or an earlier call.
      if (this.dialog != null) {
         this.dialog.setMessage(message);
         this.dialog.show();
      }
   }

   /**
    * Builds the query map from the action name, the session user id, the token and the target
    * user, and sends it with request code 7. The Bundle tag carries eventType, targetId and userId
    * back to handleResponse, which needs all three to build the event it posts. A null action
    * picks a fixed default that is used both as a map value and as the request path.
    */
   private void sendActionRequest(int userId, int eventType, int targetId, String action) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> map = new HashMap<>();
      map.put(StringDecoder.decode("DhETRwEB="), action == null ? StringDecoder.decode("GgECXEAcAgxNEQAHAw===") : action);
      // String concatenation turns the id and token into text; a null token becomes the text
      // "null".
      map.put(StringDecoder.decode("GhsD="), "" + UserSession.getUserId());
      map.put(StringDecoder.decode("Gx0MSwA=="), "" + UserSession.getToken());
      map.put(StringDecoder.decode("Gx0SRwo=="), userId);
      Bundle bundle = new Bundle();
      // These three keys must match the ones handleResponse reads back from the Bundle in its code
      // 7 and code 8 branches.
      bundle.putInt(StringDecoder.decode("CgQCQBomEw==="), eventType);
      bundle.putInt(StringDecoder.decode("DgAAHw==="), targetId);
      bundle.putInt(StringDecoder.decode("DgAAHA==="), userId);
      HttpClient.request(AppConfig.cacheDirPath, action == null ? StringDecoder.decode("GgECXEAcAgxNEQAHAw===") : action,
            HttpClient.HttpMethod.GET, map, this, 7, bundle);
   }

   @Override
   public void onLoaded(int statusCode, Object body, int requestCode, Object tag) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.handleResponse(statusCode, (String) body, requestCode, tag);
   }

   /**
    * Shortcut with targetId 0 and a null action, so the default path is used. It ends in
    * sendSecondaryActionRequest, request code 8, which clears the cached flag on success.
    */
   public void submitAction(int userId, int eventType) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.submitActionAsync(userId, eventType, 0, null);
   }

   /**
    * Sends from ThreadUtils' callback pool rather than the calling thread. All four arguments are
    * captured as they are at call time.
    */
   public void submitActionAsync(int userId, int eventType, int targetId, String action) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      ThreadUtils.executeOnCallbackPool(new Runnable() {
         public transient float reservedFloat;
         public transient char reservedChar;
         public transient long reservedLong;

         public long defaultCount(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
         }

         public float defaultRatio(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
         }

         public float defaultRatio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
         }

         @Override
         public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Runs on the callback pool thread, using the values captured when submitActionAsync
            // was called.
            BlacklistManager.this.sendSecondaryActionRequest(userId, eventType, targetId, action);
         }
      });
   }

   /**
    * Same map and Bundle as sendActionRequest, but with its own default path and request code 8,
    * so its response goes to the branch that calls updateFlag with false.
    */
   public void sendSecondaryActionRequest(int userId, int eventType, int targetId, String action) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> map = new HashMap<>();
      map.put(StringDecoder.decode("DhETRwEB="), action == null ? StringDecoder.decode("GgECXEAaGR1bAQoXDxMK=") : action);
      map.put(StringDecoder.decode("GhsD="), "" + UserSession.getUserId());
      map.put(StringDecoder.decode("Gx0MSwA=="), "" + UserSession.getToken());
      map.put(StringDecoder.decode("Gx0SRwo=="), userId);
      Bundle bundle = new Bundle();
      bundle.putInt(StringDecoder.decode("CgQCQBomEw==="), eventType);
      bundle.putInt(StringDecoder.decode("DgAAHw==="), targetId);
      bundle.putInt(StringDecoder.decode("DgAAHA==="), userId);
      HttpClient.request(AppConfig.cacheDirPath, action == null ? StringDecoder.decode("GgECXEAaGR1bAQoXDxMK=") : action,
            HttpClient.HttpMethod.GET, map, this, 8, bundle);
   }

   /**
    * Shortcut with targetId 0 and a null action. It ends in sendActionRequest, request code 7,
    * whose success sets the cached flag and whose 20001 refusal opens the block dialog.
    */
   public void submitRequest(int userId, int eventType) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.submitRequestAsync(userId, eventType, 0, null);
   }

   /**
    * Same as submitActionAsync, but the runnable calls invokeActionRequest, so the request goes
    * out with code 7 instead of 8.
    */
   public void submitRequestAsync(int userId, int eventType, int targetId, String action) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      ThreadUtils.executeOnCallbackPool(new Runnable() {
         public transient char reservedChar;
         public transient long reservedLong;

         public long defaultCount(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
         }

         public float defaultRatio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
         }

         @Override
         public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            BlacklistManager.invokeActionRequest(BlacklistManager.this, userId, eventType, targetId, action);
         }
      });
   }

   /**
    * Synchronized with markBlocked, removeBlocked and clearBlocked, so a check never overlaps a
    * change made through them.
    */
   public synchronized boolean isBlocked(int userId) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.blockedIds.contains(userId);
   }

   /**
    * Requests one page of the blacklist with request code 10. The session user id and token go in
    * through two nested ParamsHelper.prepareKey calls, and the outer call's return value is the
    * key under which the token is stored.
    */
   public void fetchBlackList(int page) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> map = new HashMap<>();
      map.put(ParamsHelper.prepareKey(UserSession.getUserId(), map, ParamsHelper.prepareKey("HRcXQRwbWQlLFysJBxIEPg5dGg===", map, StringDecoder.decode("DhETRwEB="), "GhsD="), "Gx0MSwA=="),
            UserSession.getToken());
      // Page 0 is sent. A negative page, such as -1, leaves the page parameter out of the request.
      if (page >= 0) {
         map.put(StringDecoder.decode("HAYGXBo=="), page);
      }

      // The page is passed as the tag, and handleResponse copies it into the posted event's
      // payload so listeners can tell which page came back.
      HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HRcXQRwbWQlLFysJBxIEPg5dGg==="), HttpClient.HttpMethod.GET, map, this, 10, page);
   }

   /**
    * Same parameter building as fetchBlackList, with its own path and request code 2, so
    * handleResponse posts event 305.
    */
   public void fetchRecommendList(int page) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> map = new HashMap<>();
      map.put(ParamsHelper.prepareKey(UserSession.getUserId(), map, ParamsHelper.prepareKey("GgECXEAIEhpoAgcWKhgcBg===", map, StringDecoder.decode("DhETRwEB="), "GhsD="), "Gx0MSwA=="),
            UserSession.getToken());
      if (page >= 0) {
         map.put(StringDecoder.decode("HAYGXBo=="), page);
      }

      HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("GgECXEAIEhpoAgcWKhgcBg==="), HttpClient.HttpMethod.GET, map, this, 2, page);
   }

   /**
    * Same parameter building, with its own path and request code 1, so handleResponse posts event
    * 310 with every item marked followed.
    */
   public void fetchFriendList(int page) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> map = new HashMap<>();
      map.put(ParamsHelper.prepareKey(UserSession.getUserId(), map, ParamsHelper.prepareKey("GgECXEAIEhp9FgsGFBgNFytHHRs==", map, StringDecoder.decode("DhETRwEB="), "GhsD="), "Gx0MSwA=="),
            UserSession.getToken());
      if (page >= 0) {
         map.put(StringDecoder.decode("HAYGXBo=="), page);
      }

      HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("GgECXEAIEhp9FgsGFBgNFytHHRs=="), HttpClient.HttpMethod.GET, map, this, 1, page);
   }

   /**
    * Same parameter building, with its own path and request code 3.
    */
   public void fetchFollowList(int page) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> map = new HashMap<>();
      map.put(ParamsHelper.prepareKey(UserSession.getUserId(), map, ParamsHelper.prepareKey("GgECXEAIEhpoEQAACBUjGxRa=", map, StringDecoder.decode("DhETRwEB="), "GhsD="), "Gx0MSwA=="),
            UserSession.getToken());
      if (page >= 0) {
         map.put(StringDecoder.decode("HAYGXBo=="), page);
      }

      HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("GgECXEAIEhpoEQAACBUjGxRa="), HttpClient.HttpMethod.GET, map, this, 3, page);
   }

   /**
    * Runs one list fetch on the callback pool. listType 1 gives request code 1, 2 gives code 2, 3
    * gives code 3, and 4 gives the blacklist with code 10. Any other value sends nothing.
    */
   public void dispatchFetch(int listType, int page) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      ThreadUtils.executeOnCallbackPool(new Runnable() {
         public transient char reservedChar;
         public transient long reservedLong;

         public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public int defaultFlag(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
         }

         @Override
         public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            BlacklistManager dispatcher = BlacklistManager.this;
            if (listType == 1) {
               dispatcher.fetchFriendList(page);
            } else if (listType == 2) {
               dispatcher.fetchRecommendList(page);
            } else if (listType == 3) {
               dispatcher.fetchFollowList(page);
            } else if (listType == 4) {
               dispatcher.fetchBlackList(page);
            }
         }
      });
   }

   /**
    * Dispatches on the request code given to HttpClient.request. Codes 1 and 2 are lists, 7 and 8 are
    * actions, 10 is the blacklist. Any other code, and code 10 without a 200, posts nothing.
    */
   public void handleResponse(int statusCode, String body, int requestCode, Object tag) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (requestCode == 1) {
         // Event type 310 carries the code 1 list.
         TaskDispatcher.Event event = new TaskDispatcher.Event(310);
         if (statusCode == 200) {
            // A null result from an empty body leaves the loop with no iterations, so a 200 with
            // an empty body still posts success with an empty list.
            ArrayList<FeedItem> profiles = this.parseNestedUserList(body);
            ArrayList<ListItem> items = new ArrayList<>();
            for (int i = 0; profiles != null && i < profiles.size(); ++i) {
               ListItem item = new ListItem();
               FeedItem profile = profiles.get(i);
               // For code 1 (the users followed), status 1 marks an item mutual and every item is
               // followed. Code 2 below (the fans) marks only the items with status 1 followed.
               if (profile.getStatus() == 1) {
                  item.mutual = true;
               }

               item.followed = true;
               item.userId = profile.getMaxValue();
               item.info = profile;
               items.add(item);
            }

            event.data = items;
            event.success = true;
            TaskDispatcher.getInstance().post(event);
         } else {
            // A non-200 response posts the same event type with failed set and no data.
            event.failed = true;
            TaskDispatcher.getInstance().post(event);
         }
      } else if (requestCode == 2) {
         // Event type 305 carries the code 2 list.
         TaskDispatcher.Event event = new TaskDispatcher.Event(305);
         if (statusCode == 200) {
            ArrayList<FeedItem> profiles = this.parseNestedUserList(body);
            ArrayList<ListItem> items = new ArrayList<>();
            for (int i = 0; profiles != null && i < profiles.size(); ++i) {
               ListItem item = new ListItem();
               FeedItem profile = profiles.get(i);
               // Items whose status is not 1 keep whatever mutual and followed values a new
               // ListItem starts with.
               if (profile.getStatus() == 1) {
                  item.mutual = true;
                  item.followed = true;
               }

               item.userId = profile.getMaxValue();
               item.info = profile;
               items.add(item);
            }

            event.data = items;
            event.success = true;
            TaskDispatcher.getInstance().post(event);
         } else {
            event.failed = true;
            TaskDispatcher.getInstance().post(event);
         }
      } else if (requestCode == 7) {
         // The tag is the Bundle built in sendActionRequest. The event type is the caller's
         // eventType, not a fixed number.
         Bundle bundle = (Bundle) tag;
         TaskDispatcher.Event event = new TaskDispatcher.Event(bundle.getInt(StringDecoder.decode("CgQCQBomEw===")));
         event.targetId = bundle.getInt(StringDecoder.decode("DgAAHw==="));
         int userId = bundle.getInt(StringDecoder.decode("DgAAHA==="));
         // The same userId goes into payload, extra and data, and tag takes targetId, so listeners
         // can read either value from several fields.
         event.payload = userId;
         event.extra = userId;
         event.data = userId;
         event.tag = event.targetId;
         if (statusCode == 200) {
            try {
               JSONObject object = new JSONObject(body);
               // TextUtils.isEmpty is true for both null and "", so a response with no message at
               // all counts as success.
               if (TextUtils.isEmpty(ResponseChecker.getMessage(object))) {
                  event.success = true;
                  // The room reads the cached profile's mark when it hears this event (3103), and updateFlag
                  // sets it later on the IO queue: mark the held copy first.
                  FeedItem followed = ProfileCacheManager.getInstance().getCached(userId);
                  if (followed != null) followed.setLevel(1);
                  ProfileCacheManager.getInstance().updateFlag(userId, true);
                  // position is set only on success.
                  event.position = userId;
               } else {
                  // Only server code 20001 opens the dialog; any other error only fills the error
                  // fields.
                  if (ResponseChecker.getCode(object) == 20001) {
                     this.showBlockDialog(ResponseChecker.getMessage(object), userId);
                  }
                  // errorMessage and errorCode are set whether or not the dialog was shown.
                  event.errorMessage = ResponseChecker.getMessage(object);
                  event.errorCode = ResponseChecker.getCode(object);
               }
            } catch (JSONException e) {
               // On a parse failure neither success nor failed is set, but the event is still
               // posted when its type is positive.
               e.printStackTrace();
            }
         } else {
            event.failed = true;
         }

         // Callers that pass an eventType of 0 or below get no event from code 7. submitRequest
         // with eventType 0, for example, posts nothing.
         if (event.type > 0) {
            TaskDispatcher.getInstance().post(event);
         }
      } else if (requestCode == 8) {
         Bundle bundle = (Bundle) tag;
         TaskDispatcher.Event event = new TaskDispatcher.Event(bundle.getInt(StringDecoder.decode("CgQCQBomEw===")));
         event.targetId = bundle.getInt(StringDecoder.decode("DgAAHw==="));
         int userId = bundle.getInt(StringDecoder.decode("DgAAHA==="));
         event.payload = userId;
         event.data = userId;
         event.tag = event.targetId;
         if (statusCode == 200) {
            try {
               // Success here is judged by ResponseChecker.isSuccess, not by an empty message as
               // in the code 7 branch.
               if (ResponseChecker.isSuccess(new JSONObject(body))) {
                  event.success = true;
                  // Only the flag update is made here; no cached profile copy is changed first.
                  ProfileCacheManager.getInstance().updateFlag(userId, false);
                  event.position = userId;
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         } else {
            event.failed = true;
         }

         // Unlike code 7, this branch posts whatever the event type is, including 0.
         TaskDispatcher.getInstance().post(event);
      } else if (requestCode == 10 && statusCode == 200) {
         // Only a 200 reaches this branch. profiles is null for an empty body and a possibly
         // partial list after a parse error.
         ArrayList<FeedItem> profiles = this.parseUserList(body);
         TaskDispatcher.Event event = new TaskDispatcher.Event(309);
         // targetId holds the profile list, and payload holds the page number passed as the tag in
         // fetchBlackList.
         event.targetId = profiles;
         event.payload = tag;
         TaskDispatcher.getInstance().post(event);
      }
   }

   /**
    * Asks for the relation state with one user and acts on it inside readResponse. A missing or 0
    * state posts nothing. State 1 marks the user blocked and posts event -180 naming the session
    * user as subject. State 2 names the other user as subject. Any other positive state, for
    * example 3, posts -180 with data false and no subject set.
    */
   public void loadRelationStatus(int userId) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("HRcXQRwbWQ1GBgoOLx8tHgZNBSMeHVo=="));
      // The value stored is the same path string given to MapFactory.buildParams, under whatever
      // key prepareKey returns.
      map.put(ParamsHelper.prepareKey(userId, map, StringDecoder.decode("Gx0SRwo=="), "DhETRwEB="),
            StringDecoder.decode("HRcXQRwbWQ1GBgoOLx8tHgZNBSMeHVo=="));
      HttpClient.execute(map, new RequestCallback() {
         public transient float reservedFloat;
         public transient char reservedChar;
         public transient long reservedLong;

         @Override
         public void onFailure(int statusCode, String body, int requestCode, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public long defaultCount(float first, float second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
         }

         public int defaultFlag() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
         }

         public int defaultFlag(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
         }

         public void onResult(int statusCode, String body, int requestCode, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public String handleBody(okhttp3.Response response) throws Throwable {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Calls the interface's default readResponse for the body text; the override of
            // readResponse routes here, so this parsing runs while the body is read, and the same
            // string is returned unchanged.
            String result = (String) RequestCallback.super.readResponse(response);
            JSONObject object = new JSONObject(result);
            // Both a null message and an empty one count as success.
            if (ResponseChecker.getMessage(object) == null || Objects.equals(ResponseChecker.getMessage(object), "")) {
               JSONObject data = ResponseChecker.getData(object);
               String stateKey = StringDecoder.decode("BhwFQg8MHAJHEB0==");
               boolean related = false;
               // optInt returns the default 0 when the key is absent, so a missing state behaves
               // like state 0.
               int state = data.optInt(stateKey, 0);
               if (state > 0) {
                  TaskDispatcher.Event event = new TaskDispatcher.Event(-180);
                  if (state == 1) {
                     // The block set is updated before the event is posted, so a listener that
                     // calls isBlocked already sees the user.
                     BlacklistManager.this.markBlocked(userId);
                     event.subjectId = UserSession.getUserId();
                     related = true;
                  } else if (state == 2) {
                     event.subjectId = userId;
                     related = true;
                  }
                  event.data = related;
                  event.position = userId;
                  event.success = true;
                  TaskDispatcher.getInstance().post(event);
               }
            }
            return result;
         }

         @Override
         public void onLoaded(int statusCode, Object body, int requestCode, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.onResult(statusCode, (String) body, requestCode, tag);
         }

         @Override
         public Object readResponse(okhttp3.Response response) throws Throwable {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.handleBody(response);
         }
      });
   }

   /**
    * Sends the add-to-blacklist request for one user. On success it updates the block set, posts
    * event 3301 with the user as targetId, and shows a toast through MainThreadPoster. Failures
    * and unsuccessful responses post nothing.
    */
   public void addToBlacklist(int userId) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("HRcXQRwbWQ9KBysJBxIEPg5dGg==="));
      map.put(StringDecoder.decode("Gx0SRwo=="), userId);
      HttpClient.execute(map, new RequestCallback() {
         public transient int reservedInt;
         public transient float reservedFloat;

         @Override
         public void onFailure(int statusCode, String body, int requestCode, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public long defaultCount(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
         }

         public long defaultCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
         }

         public void onResult(int statusCode, String body, int requestCode, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public String handleBody(okhttp3.Response response) throws Throwable {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            String result = (String) RequestCallback.super.readResponse(response);
            // Any other response is returned without changing the block set or posting an event.
            if (ResponseChecker.isSuccess(new JSONObject(result))) {
               // Added before event 3301 is posted, so listeners see the new state through
               // isBlocked.
               BlacklistManager.this.markBlocked(userId);
               TaskDispatcher.Event event = new TaskDispatcher.Event(3301);
               event.targetId = userId;
               event.success = true;
               TaskDispatcher.getInstance().post(event);
               // The toast goes through MainThreadPoster instead of being shown from the thread
               // that runs readResponse.
               MainThreadPoster.post(new Runnable() {
                  public transient float reservedFloat;
                  public transient char reservedChar;
                  public transient long reservedLong;

                  public long defaultCount() {
                     RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                     return 1L;
                  }

                  public float defaultRatio(char value) {
                     RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                     return 1.0F;
                  }

                  public int defaultFlag(long first, long second) {
                     RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                     return 1;
                  }

                  @Override
                  public void run() {
                     RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                     ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_user_black_success);
                  }
               });
            }
            return result;
         }

         @Override
         public void onLoaded(int statusCode, Object body, int requestCode, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.onResult(statusCode, (String) body, requestCode, tag);
         }

         @Override
         public Object readResponse(okhttp3.Response response) throws Throwable {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.handleBody(response);
         }
      });
   }

   /**
    * Mirror of addToBlacklist: on success it removes the user from the block set, posts event 3302
    * and shows a toast through MainThreadPoster. The block dialog's positive button also calls
    * this.
    */
   public void removeFromBlacklist(int userId) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("HRcXQRwbWQpLDysJBxIEPg5dGg==="));
      map.put(StringDecoder.decode("Gx0SRwo=="), userId);
      HttpClient.execute(map, new RequestCallback() {
         public transient long reservedLong;
         public transient int reservedInt;
         public transient float reservedFloat;

         @Override
         public void onFailure(int statusCode, String body, int requestCode, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public float defaultRatio(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
         }

         public void noop(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public int defaultFlag() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
         }

         public void onResult(int statusCode, String body, int requestCode, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public String handleBody(okhttp3.Response response) throws Throwable {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            String result = (String) RequestCallback.super.readResponse(response);
            if (ResponseChecker.isSuccess(new JSONObject(result))) {
               // Removed before event 3302 is posted, so listeners already see the user as not
               // blocked.
               BlacklistManager.this.removeBlocked(userId);
               TaskDispatcher.Event event = new TaskDispatcher.Event(3302);
               event.targetId = userId;
               event.success = true;
               TaskDispatcher.getInstance().post(event);
               MainThreadPoster.post(new Runnable() {
                  public transient char reservedChar;
                  public transient long reservedLong;

                  public int defaultFlag(char value) {
                     RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                     return 1;
                  }

                  public int defaultFlag(long first, long second) {
                     RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                     return 1;
                  }

                  @Override
                  public void run() {
                     RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                     ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_remove_black_success);
                  }
               });
            }
            return result;
         }

         @Override
         public void onLoaded(int statusCode, Object body, int requestCode, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.onResult(statusCode, (String) body, requestCode, tag);
         }

         @Override
         public Object readResponse(okhttp3.Response response) throws Throwable {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.handleBody(response);
         }
      });
   }

   /**
    * Adding an id that is already present leaves the set unchanged.
    */
   public synchronized void markBlocked(int userId) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.blockedIds.add(userId);
   }

   /**
    * Removing an id that is not present does nothing.
    */
   public synchronized void removeBlocked(int userId) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.blockedIds.remove(userId);
   }

   /**
    * Empties the local set only; no request is sent to the server.
    */
   public synchronized void clearBlocked() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.blockedIds.clear();
   }

   public long defaultCount(int value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1L;
   }

   public float defaultRatio(float first, float second) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;
   }

   public float defaultRatio() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;
   }
}
