/*
 * Paged loader of VipMedalProfile lists that also sends per-member actions. doLoad builds request
 * parameters from the rid value, the page index and the search key, then calls HttpClient.load. It
 * reports back to PagedLoader through onLoadSucceeded or onLoadFailed. setSearchKey resets paging
 * and reloads from page 1. The two submit methods post an action for a target id; on success they
 * publish that id to one of three LiveData fields, which observers read through the getters.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class PagedSearchViewModel extends PagedLoader<VipMedalProfile> {
   /**
    * Not a page index: doLoad sends it as rid, while paging uses the loader's own page field,
    * reached through super.page. It starts at 0 until setPage is called.
    */
   public int page;
   /**
    * Starts empty; doLoad adds it as the search parameter only when it is non-empty.
    */
   public String searchKey;
   /**
    * Receives targetId after a successful submitLikeAction whose type does not match the compared
    * value.
    */
   public final MutableLiveData<Integer> likeCounts;

   public final MutableLiveData<Integer> getLikeCounts() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return likeCounts;
   }

   /**
    * Receives targetId after a successful submitLikeAction whose type matches the compared value.
    */
   public final MutableLiveData<Integer> followCounts;

   public final MutableLiveData<Integer> getFollowCounts() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return followCounts;
   }

   /**
    * Receives targetId after each submitFollowAction that gets a non-null response.
    */
   public final MutableLiveData<Integer> unfollowCounts;

   public final MutableLiveData<Integer> getUnfollowCounts() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return unfollowCounts;
   }

   public PagedSearchViewModel() {
      this.searchKey = "";
      this.likeCounts = new MutableLiveData<>();
      this.followCounts = new MutableLiveData<>();
      this.unfollowCounts = new MutableLiveData<>();
   }

   public final void setPage(int page) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.page = page;
   }

   public final void setSearchKey(String key) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // A null key is rejected before any state changes.
      Intrinsics.checkNotNullParameter(key, "key");
      this.searchKey = key;
      // Resets the loader's page, not the rid field, then loads page 1 as a fresh load with
      // loadMore false.
      super.page = 1;
      this.doLoad(false, 1);
   }

   @Override
   public void doLoad(final boolean loadMore, final int pageIndex) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("HR0IQ0AIEhp4ChkpDwIb="));
      // The room (page), the page index and the fixed page size 20.
      params.put("rid", this.page);
      params.put(StringDecoder.decode("HxMASw==="), pageIndex);
      params.put(StringDecoder.decode("HxMASz0GDQs=="), 20);
      // TextUtils.isEmpty is true for both null and an empty string, so neither adds a search
      // parameter.
      if (!TextUtils.isEmpty(this.searchKey)) {
         params.put("search", this.searchKey);
      }

      HttpClient.load(params, pageIndex, new RequestCallback() {
         @Override
         public void onFailure(int code, String message, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null message is passed on as an empty string.
            String text = message == null ? "" : message;
            PagedSearchViewModel.this.onLoadFailed(loadMore, requestId, code, text);
         }

         public void onSuccess(int code, ApiResponse2<ProfileListData> response, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null response or null data calls neither onLoadSucceeded nor onLoadFailed, so the
            // loader hears nothing about that request.
            if (response != null) {
               ProfileListData data = response.data;
               if (data != null) {
                  int index = pageIndex;
                  List<VipMedalProfile> list = data.getList();
                  PagedSearchViewModel.this.onLoadSucceeded(loadMore, index, list);
               }
            }
         }

         @Override
         public void onResult(int code, Object result, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The result is cast to ApiResponse2 and forwarded; any other type makes the cast
            // throw ClassCastException.
            this.onSuccess(code, (ApiResponse2) result, requestId, extra);
         }
      });
   }

   /**
    * Posts rid, target id and type as three parameters; the endpoint and the last two keys come
    * from StringDecoder.decode.
    */
   public final void submitFollowAction(final int targetId, String type, int rid) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(type, "type");
      HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("HR0IQ0AOEwp8DAUA="));
      params.put("rid", rid);
      params.put(StringDecoder.decode("CQAIQzscEhxnBw==="), targetId);
      params.put(StringDecoder.decode("GwsXSw==="), type);
      // Failures publish nothing; only a non-null response updates unfollowCounts.
      HttpClient.post(params, new RequestCallback() {
         @Override
         public void onFailure(int code, String message, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public void onSuccess(int code, ApiResponse2<Object> response, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (response != null) {
               response.getMessage();
               PagedSearchViewModel.this.getUnfollowCounts().setValue(targetId);
            }
         }

         @Override
         public void onResult(int code, Object result, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.onSuccess(code, (ApiResponse2) result, requestId, extra);
         }
      });
   }

   public final void submitLikeAction(final int targetId, final String type, int rid) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(type, "type");
      HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("HR0IQ0ALEgJ8DAUA="));
      params.put("rid", rid);
      params.put(StringDecoder.decode("CQAIQzscEhxnBw==="), targetId);
      params.put(StringDecoder.decode("GwsXSw==="), type);
      // As with submitFollowAction, failures and null responses publish nothing.
      HttpClient.post(params, new RequestCallback() {
         @Override
         public void onFailure(int code, String message, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public void onSuccess(int code, ApiResponse2<Object> response, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (response != null) {
               response.getMessage();
               // A removed admin goes to followCounts (back to a plain member). Every other type,
               // unknown ones included, goes to likeCounts (the member leaves the list).
               if (type.equals(StringDecoder.decode("DhYKRwA=="))) {
                  PagedSearchViewModel.this.getFollowCounts().setValue(targetId);
               } else {
                  PagedSearchViewModel.this.getLikeCounts().setValue(targetId);
               }
            }
         }

         @Override
         public void onResult(int code, Object result, int requestId, Object extra) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.onSuccess(code, (ApiResponse2) result, requestId, extra);
         }
      });
   }
}
