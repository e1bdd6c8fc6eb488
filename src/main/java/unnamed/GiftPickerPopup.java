/*
 * Extends GiftPanel with an extra sheet, shown only while the selected gift's host equals what
 * StringDecoder.decode returns for a fixed argument, and sized to backgroundView's measured
 * height. Showing the popup and selecting a gift both call refreshSheet, which shows or dismisses
 * the sheet, and dismissing the popup dismisses it as well. The sheet reports picks through
 * sheetListener, which sets giftCount and the send button state, and createEmptyParams copies the
 * sheet's values while the sheet still matches the selected gift. The class also builds the tab
 * list and reconciles the receiver selection with new user lists.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.hugging.toprk.GiftPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftPickerPopup extends GiftPanel {
    /**
     * Callback handed to GiftSheet: invoke casts its two arguments to Integer and Boolean and
     * passes them to onBaseStream, so any other argument types end in a ClassCastException.
     */
    public final Function2 sheetListener =
        new Function2() {

          public Unit onBaseStream(Integer count, Boolean multiGift) {
            int selectedCount = count;

            // A count of zero is stored as one
            giftCount = selectedCount == 0 ? 1 : selectedCount;

            // Update the number text to reflect sheet selection
            if (selectedCount == 0) {
                // With nothing picked, the text shows 1 to match the stored giftCount, and the
                // button goes to state 0.
                countText.setText(String.valueOf(1));
                setSendButtonState(0);
            } else {
                boolean actualMultiGift = multiGift.booleanValue();
                int state;
                if (actualMultiGift) {
                    // The state depends on multiGift and the count: multi-gift with 12 gives 3,
                    // multi-gift with 4 gives 2, and a single gift gives 1 whatever the count.
                    state =
                            selectedCount >= 10
                                    ? 3
                                    : 2;
                } else {
                    state = 1;
                }
                setSendButtonState(state);
            }
            return null;
          }

          @Override
          public Object invoke(Object first, Object second) {
            return onBaseStream((Integer) first, (Boolean) second);
          }
        };

    /**
     * Created on first need in showSheetWhenReady and reused after that; dismissSheet leaves the
     * instance in place.
     */
    public GiftSheet sheet = null;

    public GiftPickerPopup(Activity activity) {
        super(activity);
    }

    /**
     * Dismisses the sheet, if present.
     */
    public void dismissSheet() {
      if (sheet != null) {
        sheet.dismiss();
      }
    }

    // ========== Lifecycle ==========

    @Override
    public void onDismiss() {
        super.onDismiss();
        dismissSheet();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        refreshSheet();
    }

    /**
     * Shows the sheet for the selected gift at the anchor view's height, waiting for layout if the
     * anchor view has not been measured yet.
     */
    public void showSheetWhenReady() {
        // This is zero until backgroundView has been laid out, which is why the else branch defers
        // the work.
        int measuredHeight = backgroundView.getMeasuredHeight();
        if (measuredHeight > 0) {
            // With a height but a null or non-matching gift nothing happens here; refreshSheet is
            // what dismisses the sheet in that case.
            if (selectedGift != null
                    && StringDecoder.decode("WA===").equals(selectedGift.host)) {

                if (sheet == null) {
                    sheet = new GiftSheet(activity, sheetListener);
                }
                sheet.setGift(selectedGift);
                sheet.setHeight(measuredHeight);
            }
        } else {
            // Wait for view layout.
            Dimens2.addLayoutListener(
                    backgroundView,
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int measuredHeight = backgroundView.getMeasuredHeight();
                            if (measuredHeight > 0) {
                                // The listener stays registered through layout passes that still
                                // report zero height, and removes itself once a positive height
                                // appears, so it calls showSheetWhenReady only once.
                                backgroundView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Re-entry now takes the measured branch and checks selectedGift
                                // again, since it may have changed while layout was pending.
                                showSheetWhenReady();
                            }
                        }
                    });
        }
    }

    public void refreshSheet() {
        if (selectedGift == null || !StringDecoder.decode("WA===").equals(selectedGift.host)) {
            dismissSheet();
        } else {
            showSheetWhenReady();
        }
    }

    @Override
    public void setSelectedGift(RoomMemberInfo value) {
        super.setSelectedGift(value);
        // Resets the send button to state 0 for the new gift; sheetListener raises it again when a
        // pick is made in the sheet.
        setSendButtonState(0);
        refreshSheet();
    }

    public long getDefaultDuration() {
        return 1L;
    }

    public int computeGiftDuration(long durationMillis) {
        return 1;
    }

    @Override
    public int getTabCount() {
        return 2;
    }

    @Override
    public List<GiftData> getTabs() {
        // Builds at most three tabs: commonly used, gifts and, when SnsCapaAlbumExport is
        // disabled, backpack. Each gets tabType and its own number (-3, 0, -5), and only the gifts
        // tab passes true as the last argument.
        List<GiftData> tabs = new ArrayList<>();

        // 0: Commonly used gifts
        tabs.add(
                new GiftData(
                        ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_commonly_used),
                        tabType,
                        -3,
                        false));

        // 1: Gifts
        tabs.add(
                new GiftData(
                        ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_gift),
                        tabType,
                        0,
                        true));
        // 2: Backpack - only when SnsCapaAlbumExport is not enabled
        if (!SnsCapaAlbumExport.isEnabled()) {
            tabs.add(
                    new GiftData(
                            ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_backpack),
                            tabType,
                            -5,
                            false));
        }

        return tabs;
    }

    @Override
    public Map<String, Object> createEmptyParams() {
        Map<String, Object> params = new ArrayMap<>();
        // The map stays empty unless the sheet exists and still describes the selected gift: the
        // host must match, the gift's index must equal the sheet's current index, and its type
        // must be zero or below.
        if (sheet != null
                && selectedGift != null
                && StringDecoder.decode("WA===").equals(selectedGift.host)
                && selectedGift.index == sheet.getCurrentIndex()
                && selectedGift.type <= 0) {
            Map<String, Object> audioParams = sheet.getValues();
            if (!audioParams.isEmpty()) {
                params.putAll(audioParams);
            }
        }
        return params;
    }

    /**
     * Clears the selections of the first tab (or sub-tab) with a non-negative id and switches the
     * pager to its tab. Runs in the background.
     */
    public void applySelectionToItems() {
        // The scan runs on the IO queue and stops at the first tab, or the first sub-tab in tab
        // order, with a non-negative id. Selections are cleared there, while the pager switch is
        // posted to rootView; any exception ends the scan silently.
        ThreadUtils.executeOnIoQueue(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (final GiftData tab : tabItems) {
                                if (tab.tabId >= 0) {
                                    tab.selections.clear();
                                    if (rootView != null) {
                                        // Without a rootView the selections are still cleared, but
                                        // the pager does not move.
                                        rootView.post(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        pagerAdapter.selectTab(tab.tabIndex);
                                                    }
                                                });
                                    }
                                    return;
                                } else if (tab.subTabs != null && tab.subTabs.size() > 0) {
                                    // Look in the sub-tabs; the pager switches to the outer tab.
                                    for (GiftData subTab : tab.subTabs) {
                                        if (subTab.tabId >= 0) {
                                            subTab.selections.clear();
                                            if (rootView != null) {
                                                // The pager moves to the outer tab's index, not the
                                                // sub-tab's.
                                                final GiftData outerTab = tab;
                                                rootView.post(
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                pagerAdapter.selectTab(
                                                                        outerTab.tabIndex);
                                                            }
                                                        });
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * The gifts SeatDialogController hands over: they become the given tab's one page, once the
     * panel has that tab (judged).
     */
    public void setItems(List<RoomMemberInfo> gifts, int tab) {
        // Null gifts or a tab index outside tabItems are ignored; for example, tab 3 with three
        // tabs does nothing.
        if (gifts != null && tab >= 0 && tab < tabItems.size()) {
            List<Object> pages = new ArrayList<>();
            // The whole gift list becomes the single element of pages, so the tab gets exactly one
            // page.
            pages.add(gifts);
            tabItems.get(tab).groups = pages;
            refreshTabs();
        }
    }

    /** The receivers (RoomController.getSeatInfo): updateSelection under another name. */
    public void setTarget(List<RoomUserInfo> users) {
        updateSelection(users);
    }

    /**
     * Sets a new user list, keeping only the selected users that are still in it. When none
     * remain, selects the first user, or the second one if the first is the current user.
     */
    public void updateSelection(List<RoomUserInfo> gruusList) {
        if (gruusList != null) {
            List<RoomUserInfo> selected = userAdapter.getSelectedUsers();
            List<RoomUserInfo> newSelections = new ArrayList<>();

            // Keeps the previously selected users that still appear, matched by id, in their old
            // selection order, and stores the object from the new list; the break takes the first
            // match when ids repeat.
            for (RoomUserInfo existing : selected) {
                for (RoomUserInfo item : gruusList) {
                    if (existing.getId() == item.getId()) {
                        newSelections.add(item);
                        break;
                    }
                }
            }
            selected.clear();
            selected.addAll(newSelections);

            userAdapter.setItems(gruusList);

            int muffinCount = gruusList.size();

            // Fallback when no selection survives: for [current user, A] it picks A, for [current
            // user] alone it picks the current user, and for [A, B] it picks A.
            if (selected.isEmpty() && muffinCount > 0) {
                RoomUserInfo uid = gruusList.get(0);

                if (uid.getId() == UserSession.getUserId() && muffinCount > 1) {
                    uid = gruusList.get(1);
                }
                userAdapter.toggleUser(uid);
            }
        } else {
            userAdapter.setItems(new ArrayList<>());
            userAdapter.clearSelection();
        }
        allUserButton.setSelected(!userAdapter.getSelectedUsers().isEmpty());
    }
}
