/*
 * Presenter that keeps one LessonInfo in currentItem and sends like, privacy, comment and delete
 * requests for it through the RecordActionDispatcher and NetworkManager singletons. Results come
 * back asynchronously through the listener callbacks, which check the record id (and for likes,
 * the owner id too), change the item in place and publish it again through currentItem or
 * finishedItems. loadCurrentItem and loadItemList fetch over HttpClient and fill currentItem and
 * loadedItems. The constructor registers this object with both singletons, and destroy must run to
 * unregister it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class TransferQueue extends BasePresenter<ViewContract> implements RecordActionDispatcher.RecordActionListener, NetworkManager.ResultListener {
   public transient float ratio;
   public transient char mark;
   public transient long stamp;
   /**
    * The item every action and callback works on; it can become null after loadCurrentItem fails
    * with the special code or after onItemUpdated matches its id.
    */
   public final MutableLiveData<LessonInfo> currentItem;
   /**
    * Gets the same object currentItem holds, after its like state changes, so currentItem's value
    * changes too without currentItem observers being notified.
    */
   public final MutableLiveData<LessonInfo> finishedItems;
   /**
    * Holds whatever data the last successful loadItemList response carried, null included.
    */
   public final MutableLiveData<ItemBundle> loadedItems;

   /**
    * LiveData.setValue must run on the main thread, so construction must as well; item may be
    * null, which leaves every null-checking action a no-op.
    */
   public TransferQueue(LessonInfo item) {
      this.finishedItems = new MutableLiveData<>();
      this.currentItem = new MutableLiveData<>();
      this.loadedItems = new MutableLiveData<>();
      this.currentItem.setValue(item);
      RecordActionDispatcher.getInstance().addListener(this);
      NetworkManager.getInstance().addListener(this);
   }

   @Override
   public void onRecordDeleted(boolean success, int recordId, int extra, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (success) {
         MutableLiveData<LessonInfo> items = this.currentItem;
         LessonInfo info = items.getValue();
         if (info != null && recordId == info.getId()) {
            info.setCommentCount(info.getCommentCount() - 1);
            items.setValue(info);
         }
      }
   }

   /**
    * No-op, as are onFilesListed, onFavoriteChanged and onUploadFinished below.
    */
   @Override
   public void onUploadFailed(boolean success, int id, Object result) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   @Override
   public void onFilesListed(boolean success, int id, List<MediaItem2> files) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   @Override
   public void onFavoriteChanged(boolean success, int id, int extra, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   @Override
   public void onUploadFinished(boolean success, int id, LessonInfo info, int extra, Object result) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   /**
    * Returns 1 whatever the arguments; getPriority and resolveCount below are constant in the same
    * way.
    */
   public long calculateDelay(float start, float end) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1L;
   }

   public int getPriority() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1;
   }

   public int resolveCount(long value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1;
   }

   /**
    * Needs a non-null item. It only sends the delete request and does not touch currentItem
    * itself.
    */
   public void cancelItem(LessonInfo item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      NetworkManager.getInstance().requestDelete(item.getId());
   }

   /**
    * Unregisters from both singletons after the base teardown, so neither keeps calling back into
    * this presenter or keeps it reachable.
    */
   @Override
   public void destroy() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      super.destroy();
      NetworkManager.getInstance().removeListener(this);
      RecordActionDispatcher.getInstance().removeListener(this);
   }

   public void startCurrent() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      LessonInfo info = this.currentItem.getValue();
      // Does nothing without a current item. The like state changes only when onRecordReported
      // reports success.
      if (info != null) {
         RecordActionDispatcher.getInstance().reportRecord(info.getId(), info.getOwnerId());
      }
   }

   /**
    * Fetches with the current item's id, or does nothing without one. Success publishes
    * response.data to loadedItems. Failure is ignored, so loadedItems keeps its previous value.
    */
   public void loadItemList() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      LessonInfo info = this.currentItem.getValue();
      if (info != null) {
         HttpClient.execute(RequestParams2.buildScoreParams(info.getId(), 0, 6), new RequestCallback() {
            public transient long lastOffset;
            public transient int retryIndex;
            public transient float ratio;

            public void addLoadedItems(int code, ApiResponse2<ItemBundle> response, int requestId, Object tag) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               TransferQueue.this.loadedItems.setValue(response.data);
            }

            public float getScale() {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               return 1.0F;
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object tag) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void setScale(float scale) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onRangeChanged(long start, long end) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onSuccess(int code, Object response, int requestId, Object tag) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               // The raw Object response is cast unchecked to ApiResponse2 before being handed on.
               addLoadedItems(code, (ApiResponse2) response, requestId, tag);
            }
         });
      }
   }

   /**
    * Refreshes the current item by id. On success with a non-null response, response.data replaces
    * currentItem, even if that data is null. Failures other than the one checked code leave
    * currentItem as it was.
    */
   public void loadCurrentItem() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      LessonInfo info = this.currentItem.getValue();
      if (info != null) {
         HttpClient.execute(ApiParams.OrderParams.orderById(info.getId()), new RequestCallback() {
            public transient int retryCount;
            public transient float progress;

            // Constant results, like getScale in the list callback; the request flow does not use
            // them.
            public int getPriority() {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               return 1;
            }

            public long calculateDelay(float value) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               return 1L;
            }

            public void onItemLoaded(int code, ApiResponse2<LessonInfo> response, int requestId, Object tag) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               if (response != null) {
                  TransferQueue.this.currentItem.setValue(response.data);
               }

            }

            @Override
            public void onFailure(int code, String message, int requestId, Object tag) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               // this error code clears the current item
               if (code == 34567) {
                  TransferQueue.this.currentItem.setValue(null);
               }

            }

            @Override
            public void onSuccess(int code, Object response, int requestId, Object tag) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               onItemLoaded(code, (ApiResponse2) response, requestId, tag);
            }
         });
      }
   }

   /**
    * Chooses by like state: state 1 goes to stopCurrent, any other state to startCurrent. For
    * example, at state 1 with 10 likes, a successful onPrivacyChanged leaves state 0 and 9 likes.
    * Unlike those two methods, this one needs a non-null current item.
    */
   public void toggleCurrent() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (this.currentItem.getValue().getLikeState() == 1) {
         this.stopCurrent();
      } else {
         this.startCurrent();
      }
   }

   /**
    * Needs a non-null current item. The comment count rises only once onCommentResult reports
    * success for this id.
    */
   public void sendCommand(int code, String text, int type) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      RecordActionDispatcher.getInstance().postComment(this.currentItem.getValue().getId(), code, text, type);
   }

   /**
    * Sends the current id and owner id; the outcome arrives in onPrivacyChanged.
    */
   public void stopCurrent() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      LessonInfo info = this.currentItem.getValue();
      if (info != null) {
         int id = info.getId();
         int ownerId = info.getOwnerId();
         RecordActionDispatcher.getInstance().updatePrivacy(id, ownerId);
      }
   }

   @Override
   public void onPrivacyChanged(boolean success, int recordId, int ownerId, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (success) {
         LessonInfo info = this.currentItem.getValue();
         // Both id and owner must match. The item goes back to state 0 with its like count lowered
         // by one, and is published through finishedItems rather than currentItem.
         if (info != null && recordId == info.getId() && ownerId == info.getOwnerId()) {
            // The change happens in place on the object currentItem also holds.
            info.setLikeStatus(0);
            info.setLikeCount(info.getLikeCount() - 1);
            this.finishedItems.setValue(info);
         }

      }
   }

   /**
    * result must be an Integer id. A null result fails on unboxing and any other type fails on the
    * cast; both are printed, and the method returns. postValue is used instead of setValue, so
    * this callback can arrive on any thread. A null current item throws inside the second try and
    * is printed too. Example: result 42 with current id 42 posts null.
    */
   @Override
   public void onItemUpdated(boolean success, int id, Object result) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (!success) return;
      int updatedId;
      try {
         updatedId = (Integer) result;
      } catch (Exception ex) {
         ex.printStackTrace();
         return;
      }
      MutableLiveData<LessonInfo> items = this.currentItem;
      try {
         // drop the current item when it is the one that was updated
         if (updatedId == items.getValue().getId()) {
            items.postValue(null);
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   /**
    * No-op, as is onRecordUpdated below.
    */
   @Override
   public void onEmptyResult(boolean success) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   /**
    * Mirror of onRecordDeleted: on success for the current record the comment count rises by one,
    * e.g. 3 to 4, and the same object is set again.
    */
   @Override
   public void onCommentResult(boolean success, int recordId, Comment comment, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (success) {
         MutableLiveData<LessonInfo> items = this.currentItem;
         LessonInfo info = items.getValue();
         if (info != null && recordId == info.getId()) {
            info.setCommentCount(info.getCommentCount() + 1);
            items.setValue(info);
         }
      }
   }

   @Override
   public void onRecordUpdated(boolean success, int id, int extra, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   @Override
   public void onRecordReported(boolean success, int recordId, int ownerId, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (success) {
         LessonInfo info = this.currentItem.getValue();
         // Both id and owner must match. The item moves to state 1 with its like count raised by
         // one, and is published through finishedItems.
         if (info != null && recordId == info.getId() && ownerId == info.getOwnerId()) {
            // Changed in place, so currentItem's value shows state 1 as well, without a
            // currentItem notification.
            info.setLikeStatus(1);
            info.setLikeCount(info.getLikeCount() + 1);
            this.finishedItems.setValue(info);
         }

      }
   }
}
