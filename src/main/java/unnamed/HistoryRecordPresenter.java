/*
 * Keeps one owner's list of RecordBean items in step with server pages and with record events from
 * two app-wide dispatchers. load pages the list in through HttpClient and passes the results to
 * the base list model, and loadReplies appends more CommentItems to one record. The event
 * callbacks find a record in listLiveData and then remove it, change its type and status, or
 * prepend a comment to it. The constructor registers with both dispatchers, and destroy undoes
 * both registrations.
 */
package unnamed;

import unnamed.MapFactory.OrderParams;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import subarea.filepath.frames.fecth.moderation.PingsUtils;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class HistoryRecordPresenter extends ListViewModel<RecordBean> implements RecordActionDispatcher.RecordActionListener, TaskDispatcher.EventSubscriber {
   public transient long spareLong;
   public transient int spareInt;
   public transient float spareFloat;
   /**
    * Carries the one record whose type and status just changed, sent with postValue so any thread
    * may call it.
    */
   public final MutableLiveData<RecordBean> commentChanges = new MutableLiveData<>();
   /**
    * Receives false after a record is removed and true after a new record is put at the top of the
    * list.
    */
   public final MutableLiveData<Boolean> listChanges = new MutableLiveData<>();
   /**
    * ownerId is the id whose pages the requests fetch, and it is also the targetId that every
    * record callback must match before it touches the list.
    */
   public final int ownerId;

   public HistoryRecordPresenter(int ownerId) {
      this.ownerId = ownerId;
      RecordActionDispatcher.getInstance().addListener(this);
      // 3301 is the only event type this presenter subscribes to, and it is also the only type
      // onTaskEvent acts on.
      TaskDispatcher.getInstance().register(this, 3301);
   }

   @Override
   public void onTaskEvent(TaskDispatcher.Event event) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      try {
         // Only successful events of type 3301 are handled. Any exception in this block, including
         // a ClassCastException from a targetId that is not an Integer, is caught and the event is
         // ignored.
         if (event.type == 3301 && event.success) {
            int ownerUserId = (Integer) event.targetId;
            // An id of 0 is ignored, so this path never removes records whose owner has userId 0.
            // Records with a null owner are skipped.
            if (ownerUserId == 0) {
               return;
            }
            List<RecordBean> list = this.listLiveData.getValue();
            if (list != null) {
               Iterator<RecordBean> iterator = list.iterator();
               UserInfo owner;
               do {
                  if (!iterator.hasNext()) {
                     return;
                  }
                  owner = iterator.next().owner;
               } while (owner == null || owner.userId != ownerUserId);
               // Only the first record whose owner userId matches is removed. Iterator.remove
               // changes the list held by listLiveData in place and sets no new list, so observers
               // learn of the change only through listChanges.
               iterator.remove();
               this.listChanges.postValue(Boolean.FALSE);
            }
         }
      } catch (Exception e) {
      }
   }

   @Override
   public void onRecordDeleted(boolean success, int targetId, int recordId, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      List<RecordBean> list = this.listLiveData.getValue();
      // A failed result, another owner's targetId, or a list that has not loaded yet leaves
      // everything as it is.
      if (success && targetId == this.ownerId && list != null) {
         Iterator<RecordBean> iterator = list.iterator();
         RecordBean record;
         do {
            if (!iterator.hasNext()) {
               return;
            }
            record = iterator.next();
         } while (record.updateTime != targetId || record.startTime != recordId);
         iterator.remove();
         this.listChanges.postValue(Boolean.FALSE);
      }
   }

   @Override
   public void onFavoriteChanged(boolean success, int targetId, int recordId, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (success && targetId == this.ownerId) {
         List<RecordBean> list = this.listLiveData.getValue();
         if (list != null) {
            Iterator<RecordBean> iterator = list.iterator();
            RecordBean record;
            do {
               if (!iterator.hasNext()) {
                  return;
               }
               record = iterator.next();
            } while (record.updateTime != targetId || record.startTime != recordId);
            // This reverses onRecordUpdated: type goes back to 0 and status drops by one, so
            // status 5 becomes 4. The same record object is posted, not a copy.
            record.type = 0;
            record.status--;
            this.commentChanges.postValue(record);
         }
      }
   }

   public long getTimeoutMillis(long value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1L;
   }

   public void onPageChanged(int first, int second) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   public void onReset() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   @Override
   public void destroy() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      super.destroy();
      // These two calls undo the listener and event registrations made in the constructor.
      RecordActionDispatcher.getInstance().removeListener(this);
      TaskDispatcher.getInstance().unregister(this);
   }

   public void loadReplies(RecordBean record) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // record.items must be non-null, because size() is read before the request is made.
      int size = record.items.size();
      // The page size grows with what is already shown: 3 items or fewer asks for 3, 4 to 6 asks
      // for 5, and more asks for 10. For example, 5 loaded items ask for 5 more starting at offset
      // 5. The current size is also passed as the request offset, which comes back to onSuccess.
      HttpClient.load(OrderParams.api.orderByRangeWithLimit(this.ownerId, record.startTime, record.items.size(), size <= 3 ? 3 : size <= 6 ? 5 : 10), record.items.size(), new RequestCallback() {
         public transient float spareFloat;
         public transient char spareChar;
         public transient long spareLong;

         @Override
         public void onFailure(int code, String message, int offset, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public int getPriority(float first, float second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
         }

         public void onStart() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public void onProgress(long progress) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public void onSuccess(int code, ApiResponse2<PingsUtils> response, int offset, Object tag) {
            RecordBean target = record;
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Any exception, such as a null data or ccList, is caught and printed, so the callback
            // itself does not throw.
            try {
               // append only when the list has not changed since the request was made
               if (response.data.ccList.size() > 0 && target.items.size() == offset) {
                  target.items.addAll(response.data.ccList);
                  MutableLiveData<List<RecordBean>> listData = HistoryRecordPresenter.this.listLiveData;
                  // The record's items were changed in place, so posting the same list back is
                  // what makes listLiveData observers run again.
                  listData.postValue(listData.getValue());
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         @Override
         public void onResponse(int code, Object response, int offset, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The cast is unchecked, so any response that is not an ApiResponse2 throws
            // ClassCastException here.
            onSuccess(code, (ApiResponse2) response, offset, tag);
         }
      });
   }

   public void sendDislike(RecordBean record) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // The (int) cast keeps only the low 32 bits of startTime, and the same cast is used in
      // sendLike and cancelVote.
      RecordActionDispatcher.getInstance().updateRecordStatus(this.ownerId, (int) record.startTime);
   }

   public void sendLike(RecordBean record) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      RecordActionDispatcher.getInstance().deleteRecord(this.ownerId, (int) record.startTime);
   }

   public void cancelVote(RecordBean record) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      RecordActionDispatcher.getInstance().toggleFavorite(this.ownerId, (int) record.startTime);
   }

   @Override
   public void onRecordReported(boolean success, int targetId, int recordId, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   @Override
   public void onCommentResult(boolean success, int targetId, Comment comment, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (success && comment != null && targetId == this.ownerId) {
         MutableLiveData<List<RecordBean>> listData = this.listLiveData;
         List<RecordBean> list = listData.getValue();
         if (list == null) {
            // A list that was never loaded is loaded instead of patched, and the comment is not
            // inserted.
            this.load(false);
            return;
         }
         // A positive recordId attaches the comment to the record whose startTime equals it. A
         // zero or negative id makes the comment a new record at index 0.
         if (comment.recordId > 0L) {
            for (RecordBean record : list) {
               if (record.startTime != comment.recordId) {
                  continue;
               }
               List<CommentItem> items = record.items;
               if (items == null) {
                  items = new ArrayList<>();
                  record.items = items;
               }
               // keep only the three newest comments
               items.add(0, CommentItem.fromComment(comment));
               // For example, with 3 items the new one at index 0 makes 4, and the one at index 3
               // is dropped.
               if (items.size() > 3) {
                  items.remove(items.size() - 1);
               }
               // level rises for every added comment even when the list is trimmed, so it can go
               // above 3.
               record.level++;
               break;
            }
            // Unlike the postValue calls elsewhere, setValue must run on the main thread under the
            // LiveData rules. It fires even when no record matched.
            listData.setValue(listData.getValue());
            return;
         }
         list.add(0, RecordBean.fromSource(comment));
         this.listChanges.postValue(Boolean.TRUE);
      }
   }

   @Override
   public void onRecordUpdated(boolean success, int targetId, int recordId, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (success && targetId == this.ownerId) {
         List<RecordBean> list = this.listLiveData.getValue();
         if (list != null) {
            Iterator<RecordBean> iterator = list.iterator();
            RecordBean record;
            do {
               if (!iterator.hasNext()) {
                  return;
               }
               record = iterator.next();
            } while (record.updateTime != targetId || record.startTime != recordId);
            // Sets type to 1 and raises status by one, and onFavoriteChanged undoes both changes.
            record.type = 1;
            record.status++;
            this.commentChanges.postValue(record);
         }
      }
   }

   @Override
   public void onPrivacyChanged(boolean success, int targetId, int recordId, String message) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   @Override
   public void load(final boolean refresh, final int page) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // The page number also serves as the offset that onSuccess receives and passes to
      // onLoadSucceeded.
      HttpClient.load(OrderParams.api.orderLine(this.ownerId, page), page, new RequestCallback() {
         public transient char spareChar;
         public transient long spareLong;

         @Override
         public void onFailure(int code, String message, int offset, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            boolean isRefresh = refresh;
            int pageIndex = page;
            // onLoadFailed gets the refresh flag and page as they were captured when load was
            // called, together with the server code and message.
            HistoryRecordPresenter.this.onLoadFailed(isRefresh, pageIndex, code, message);
         }

         public void onStart() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public void onProgress(long progress) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         }

         public void onSuccess(int code, ApiResponse2<List<RecordBean>> response, int offset, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            List<RecordBean> data = response.data;
            HistoryRecordPresenter.this.onLoadSucceeded(refresh, offset, data);
         }

         @Override
         public void onResponse(int code, Object response, int offset, Object tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            onSuccess(code, (ApiResponse2) response, offset, tag);
         }
      });
   }
}
