/*
 * Loads paged recognition history and runs a multi-select deletion flow. doLoad requests one page
 * through HttpClient, publishes the page's artist to recordInfo and hands the tracks to
 * PagedLoader's success or failure hooks. The history list holds the current selection:
 * toggleSelection adds or removes tracks according to their explicit flag, and deleteRecords sends
 * their discNumber values to the server. A successful parse empties that list before a reload.
 * deleteResult is posted true when a delete request starts and false when that request ends,
 * whether it succeeded or failed.
 */
package unnamed;

import okhttp3.Response;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RecordHistoryViewModel5
        extends PagedLoader<Album.Track> {

    /**
     * Selected tracks, in selection order. getSelectedItems returns this object itself, so callers
     * and this class share and mutate one list.
     */
    public final ArrayList history = new ArrayList<>();

    public final SingleEventLiveData<Boolean> deleteResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<Album.Artist> recordInfo = new SingleEventLiveData<>();

    @Override
    public void doLoad(final boolean reset, final int page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        HttpClient.enqueue(
                PagedRequestFactory.historyPage(page),
                new RequestCallback() {
                    @Override
                    public void onError(int i, String s, int i1, Object o) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        onLoadFailed(reset, page, i, s);
                    }

                    // A missing response or data yields a null artist and an empty track list
                    // rather than an error, so the pager still sees a successful, empty page.
                    public void onSuccess(int i, ApiResponse2<Album> response, int i1, Object o) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                        Album.Artist artist = null;

                        if (response != null && response.data != null) {
                            artist= response.data.artist;
                        }
                        getRecordInfo().setValue(artist);

                        List<Album.Track> items = new ArrayList<>();
                        if (response != null && response.data != null) {
                            if (response.data.tracks != null) {
                                items = response.data.tracks;
                            }
                        }
                        onLoadSucceeded(reset, page, items);
                    }

                    @Override
                    public void onResponse(int i, Object o, int i1, Object o1) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // Generic responses are cast to ApiResponse2 and routed into onSuccess; an
                        // object of another type throws ClassCastException here.
                        onSuccess(i, (ApiResponse2) o, i1, o1);
                    }
                }
        );
    }

    public final void deleteRecords(final int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Same list object as history, not a copy, so the clear in parseResponse empties it too.
        ArrayList snapshot = history;

        // With nothing selected, no request is sent and deleteResult is not posted.
        if (!snapshot.isEmpty()) {
            StringBuilder idsBuilder = new StringBuilder();

            Iterator iterator = snapshot.iterator();

            while (iterator.hasNext()) {
                Album.Track item = (Album.Track) iterator.next();
                if (idsBuilder.length() > 0) {
                    idsBuilder.append(",");
                }

                // Joins discNumber values with commas; tracks with discNumber 4 and 7 give "4,7".
                idsBuilder.append(item.discNumber);
            }

            deleteResult.postValue(true);

            var idsString = idsBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(idsString, "toString(...)");

            HttpClient.enqueue(
                    PagedRequestFactory.deleteHistory(idsString, type),
                    new RequestCallback() {

                        // Set once parseResponse has parsed a body, which lets onError tell a
                        // failure after parsing from one before it.
                        public boolean removedAny;

                        @Override
                        public void onError(int i, String s, int i1, Object o) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            getDeleteResult().postValue(false);

                            boolean shouldReload = removedAny;

                            // Reloads without reset only when a body had already been parsed and
                            // the selection cleared; an earlier failure leaves the list and
                            // selection intact.
                            if (shouldReload) {
                                reload(false);
                            }
                        }

                        public void onSuccess(int i, ApiResponse2<Object> response, int i1, Object o) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            getDeleteResult().postValue(false);
                            reload(false);
                        }

                        public ApiResponse2<Object> parseResponse(Response httpResponse)
                                throws Throwable {

                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            ApiResponse2<Object> parsed = (ApiResponse2<Object>)
                                    RequestCallback.super.parse(httpResponse);

                            if (parsed != null) {
                                removedAny = true;
                                // Clears the selection once a body parses, so the IDs just sent
                                // are no longer selected.
                                getSelectedItems().clear();
                            }

                            // A null parse result throws here, and removedAny stays false.
                            Intrinsics.checkNotNull(parsed);

                            return parsed;
                        }

                        @Override
                        public void onResponse(int i, Object o, int i1, Object o1) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            onSuccess(i, (ApiResponse2) o, i1, o1);
                        }

                        @Override
                        public Object parse(Response httpResponse) throws Throwable {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return parseResponse(httpResponse);
                        }
                    }
            );
        }
    }

    /**
     * Resets explicit on each selected track before emptying the list, keeping the flag consistent
     * with list membership as toggleSelection expects.
     */
    public void clearSelection() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        ArrayList list = history;

        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            ((Album.Track) iterator.next()).explicit = false;
        }

        list.clear();
    }

    public SingleEventLiveData<Album.Artist> getRecordInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return recordInfo;
    }

    public SingleEventLiveData<Boolean> getDeleteResult() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return deleteResult;
    }

    public List<Album.Track> getSelectedItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return history;
    }

    /**
     * The caller sets info.explicit before calling: true appends and false removes the first equal
     * entry. Calling twice with true stores the track twice.
     */
    public void toggleSelection(Album.Track info) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Intrinsics.checkNotNullParameter(info, "info");

        boolean selected = info.explicit;

        ArrayList list = history;

        if (selected) {
            list.add(info);
        } else {
            list.remove(info);
        }
    }

    /**
     * Empty hook; a changed item needs no work here.
     */
    public void onItemChanged(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

    }
}
