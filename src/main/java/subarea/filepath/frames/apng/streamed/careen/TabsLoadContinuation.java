/*
 * Coroutine body launched by the activity once region data arrives. It builds three or four rank
 * fragments with matching titles, attaches them to the view pager and the tab strip, registers the
 * background listener and then picks the starting page from the intent. create and invoke follow
 * the suspend-lambda pattern: each invoke makes a fresh instance and runs invokeSuspend once. The
 * body has no suspension point, so it finishes in one pass on the main thread.
 */
package subarea.filepath.frames.apng.streamed.careen;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;

import unnamed.BaseFragment2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineUtils3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.RankTabsBinding;
import unnamed.RankTabsFragment;
import unnamed.ResourceStrings;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity$onCreate$1$1$onSuccessful$1", f = "RangersAPMForSDKActivity.kt", l = {}, m = "invokeSuspend")
public final class TabsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RankTabsBinding binding;
    public final RangersAPMForSDKActivity activity;

    // The activity passes a null completion; 2 is the lambda's arity (scope and continuation).
    public TabsLoadContinuation(RankTabsBinding binding, RangersAPMForSDKActivity activity, Continuation<? super TabsLoadContinuation> completion) {
        super(2, (Continuation) completion);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TabsLoadContinuation(binding, activity, (Continuation) completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TabsLoadContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation) p2);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineUtils3.getCoroutineSuspended();
        // Rethrows any failure carried in from the start result before the pages are built.
        ResultKt.throwOnFailure($result);
        List<BaseFragment2> fragments = new ArrayList<>();
        // The first argument is the rank type (0, 1, 2, and 5 for game); mask 2 lets the factory's
        // default replace the second argument.
        fragments.add(RankTabsFragment.Factory.newInstance$default(RankTabsFragment.factory, 0, 0, 2, null));
        fragments.add(RankTabsFragment.Factory.newInstance$default(RankTabsFragment.factory, 1, 0, 2, null));
        fragments.add(RankTabsFragment.Factory.newInstance$default(RankTabsFragment.factory, 2, 0, 2, null));
        List titles = new ArrayList();
        titles.add(ResourceStrings.getString(R.string.mihaa_all_list));
        titles.add(ResourceStrings.getString(R.string.mihaa_rank_gift));
        titles.add(ResourceStrings.getString(R.string.mihaa_rank_charm));

        SnsCapaAlbumExport.Companion companion = SnsCapaAlbumExport.Companion;

        // The game page and its title are added together, so fragments and titles always have the
        // same length and the same order.
        if (!companion.isApprovalEnabled()) {
            fragments.add(RankTabsFragment.Factory.newInstance$default(RankTabsFragment.factory, 5, 0, 2, null));
            titles.add(ResourceStrings.getString(R.string.mihaa_game));
        }

        RankTabsBinding binding = this.binding;
        RangersAPMForSDKActivity activity = this.activity;

        // Turns off the view's own state saving for the pager, so the view hierarchy does not save
        // and restore it.
        binding.mihaaViewPager.setSaveEnabled(false);
        binding.mihaaViewPager.setAdapter(new TabPagerAdapter(activity, fragments));
        binding.mihaaViewPager.registerOnPageChangeCallback(new TabPageChangeListener(activity, binding));

        // Titles are matched to pages by list order, so the tab labels line up with the adapter
        // positions.
        binding.tabs.bindViewPager(binding.mihaaViewPager, titles);

        int selectedTab;
        if (activity.getIntent().hasExtra(RangersAPMForSDKActivity.EXTRA_TAB)) {
            selectedTab = activity.getIntent().getIntExtra(RangersAPMForSDKActivity.EXTRA_TAB, 0);
            // Map the requested rank type to its page position.
            int index;
            // Worked cases: type 2 selects page 2, and type 5 selects page 3 only while approval
            // is off. With approval on, type 5 falls to page 0, as does any other value such as 3.
            if (selectedTab == 1) {
                index = 1;
            } else if (selectedTab == 2) {
                index = 2;
            } else if (selectedTab == 5 && !companion.isApprovalEnabled()) {
                index = 3;
            } else {
                index = 0;
            }
            binding.mihaaViewPager.setCurrentItem(index);
        } else {
            // Without EXTRA_TAB, EXTRA_INITIAL_TAB is used as a raw page position, defaulting to
            // the first page.
            binding.mihaaViewPager.setCurrentItem(activity.getIntent().getIntExtra(RangersAPMForSDKActivity.EXTRA_INITIAL_TAB, 0));
        }

        return Unit.INSTANCE;
    }
}
