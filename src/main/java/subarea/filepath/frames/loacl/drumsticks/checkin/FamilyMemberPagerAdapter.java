/*
 * Hands the activity's prebuilt fragment list to ViewPager2: the page count is the list size, and
 * each position returns the fragment stored at that index.
 */
package subarea.filepath.frames.loacl.drumsticks.checkin;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BaseFragment2;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FamilyMemberPagerAdapter extends FragmentStateAdapter {

    /**
     * Built in showPages, with two or three pages.
     */
    public final ArrayList<BaseFragment2> pages;

    public FamilyMemberPagerAdapter(AdSearchGameConfigModelActivity activity, ArrayList<BaseFragment2> pages) {
        super(activity);
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.pages.size();
    }

    @Override
    public Fragment createFragment(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns the stored instance rather than a new one, so each position maps to exactly one
        // fragment object.
        Object page = this.pages.get(position);
        Intrinsics.checkNotNullExpressionValue(page, "get(...)");
        return (Fragment) page;
    }
}
