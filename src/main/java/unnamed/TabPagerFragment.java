/*
 * Base fragment that holds a list of child fragments and a ViewPager2, and switches the shown page
 * by index or by a child's class name. selectPageByName and selectPageIndex record their request
 * in pendingTag or pendingIndex before moving the pager. selectPage replays a recorded name first,
 * then a recorded index, and uses its own position argument only when neither is set. While pager
 * is null, requests change nothing on screen but stay recorded.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public abstract class TabPagerFragment extends BaseFragment2 {
    public final ArrayList<Fragment> childFragments;
    public int pendingIndex;
    public String pendingTag;
    public ViewPager2 pager;

    public TabPagerFragment() {
        Dimens2.dpToPx(19.0f);
        int px = Dimens2.pxValue;
        // -1 marks that no index request has been recorded.
        this.pendingIndex = -1;
        this.childFragments = new ArrayList<>();
    }

    public final ArrayList<Fragment> getChildFragments() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.childFragments;
    }

    public final ViewPager2 getPager() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.pager;
    }

    public final void selectPage(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Nothing in this class resets pendingTag or pendingIndex, so once either is set it
        // overrides position on every later call.
        if (!TextUtils.isEmpty(this.pendingTag)) {
            selectPageByName(this.pendingTag);
        } else if (this.pendingIndex != -1) {
            selectPageIndex(this.pendingIndex);
        } else {
            ViewPager2 pager = this.pager;
            if (pager != null) {
                pager.setCurrentItem(position);
            }
        }
    }

    public final void setPager(ViewPager2 pager) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.pager = pager;
    }

    public final void selectPageByName(String pageName) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.pendingTag = pageName;
        // Loop over all available fragments
        for (int i = 0, size = this.childFragments.size(); i < size; i++) {
            Fragment fragment = this.childFragments.get(i);
            // Matches the fully qualified class name, so the first child of that class wins. With
            // no match, the pager stays put while the name remains recorded.
            if (Intrinsics.areEqual(fragment.getClass().getName(), pageName)) {
                ViewPager2 pager = this.pager;
                if (pager != null) {
                    pager.setCurrentItem(i);
                }
                return;
            }
        }
    }

    public final void selectPageIndex(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.pendingIndex = index;
        ViewPager2 pager = this.pager;
        if (pager != null) {
            pager.setCurrentItem(index);
        }
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // After the list is cleared, selectPageByName finds no match until the list is filled
        // again.
        this.childFragments.clear();
        super.onDestroyView();
    }

}
