/*
 * Fragment showing a three-page ranking pager with a tab strip and, for one rank type, a gradient
 * button. The rank type and starting tab arrive as arguments set by Factory.newInstance, and
 * onCreateView inflates the binding. onViewCreated builds the pages for the rank type and fills
 * the button with Compose content. It then attaches a FragmentStateAdapter over the pages, binds
 * the tab strip with three titles and a listener that bolds the selected tab, and jumps to the
 * starting tab. The button's layout is a constraint layout driven by the Measurer, scope, states
 * and policy remembered inside its composable lambda.
 */
package unnamed;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.ColorKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import kotlin.collections.CollectionsKt;

public final class RankTabsFragment extends BaseFragment2 {

    /**
     * Builds fragments with their arguments in a Bundle. The marker constructor only forwards to
     * the private one, so callers go through the shared factory field.
     */
    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * rankType is stored under ARG_RANK and defaultIndex under ARG_TAB; onViewCreated reads
         * both back, using 0 when they are absent.
         */
        public final RankTabsFragment newInstance(int rankType, int defaultIndex) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle arguments = new Bundle();
            RankTabsFragment fragment = new RankTabsFragment();
            arguments.putInt(ARG_RANK, rankType);
            arguments.putInt(ARG_TAB, defaultIndex);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Bit 2 of mask marks defaultIndex as omitted. With defaultIndex 7, mask 2 builds the
         * fragment with tab 0 while mask 0 keeps 7; rankType always passes through.
         */
        public static RankTabsFragment newInstance$default(Factory factory, int rankType, int defaultIndex, int mask, Object marker) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return factory.newInstance(rankType, (mask & 2) != 0 ? 0 : defaultIndex);
        }

        private Factory() { }
    }

    public static final Factory factory = new Factory(null);


    /**
     * Bundle keys for the rank type and the starting tab index; Factory writes with these
     * constants and onViewCreated reads with them.
     */
    public static final String ARG_RANK = StringDecoder.decode("HxMVTwMwAxdeBg===");
    public static final String ARG_TAB = StringDecoder.decode("GxMFZwALEhY==");

    /**
     * Set in onCreateView and read in onViewCreated; it is null until onCreateView has run.
     */
    public RankListFragmentBinding viewBinding;

    /**
     * Static bridge so the tab listener can reach the private setTabTextBold.
     */
    public static final void updateTabTextStyle(RankTabsFragment fragment, TabLayout.Tab tab, boolean selected) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        fragment.setTabTextBold(tab, selected);
    }

    /**
     * The visibility callbacks from the base class take no action here.
     */
    @Override
    public void onVisibleChanged(boolean visible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onFirstVisible() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        RankListFragmentBinding inflated = RankListFragmentBinding.inflate(inflater, viewGroup, false);
        viewBinding = inflated;
        // Reports an uninitialised binding through the Kotlin runtime if inflation yielded null.
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            inflated = null;
        }
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RankListFragmentBinding viewBinding = this.viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            viewBinding = null;
        }
        Bundle bundle = getArguments();
        // Missing arguments and a missing key both give rank type 0, which createRankPages maps to
        // the room ranking pages.
        final int rankType = bundle != null ? bundle.getInt(ARG_RANK, 0) : 0;
        final ArrayList<BaseFragment2> pages = createRankPages(rankType);
        View view2 = viewBinding.rankButton;
        Intrinsics.checkNotNullExpressionValue(view2, "mihaaButtonRank");
        // The button shows only for rank type 5. Every other type hides it with GONE, so it takes
        // no space.
        view2.setVisibility(rankType == 5 ? View.VISIBLE : View.GONE);
        // Gradient button with a label and an arrow, laid out by a constraint layout
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1928786999, true, new Function2() {
            public final void invoke(Composer composer, int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Skips recomposition when the changed bits report no change and the composer
                // allows skipping.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    // Half a dp serves as both the horizontal padding and the border width.
                    float borderWidth = (float) 0.5;
                    // Applied in order: horizontal padding, then the throttled click modifier
                    // built through composed, then a fixed 23 dp height. ThrottledClickModifier
                    // drops clicks that come within 500 ms of the last accepted one.
                    Modifier sizedModifier = ComposeJava.height(ComposeJava.padding(companion,
                            Dimens.dp(borderWidth), 0.0F, 2, null)
                            .then(ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new ThrottledClickModifier(true, null, null, 500L, RankTabsFragment.this))), Dimens.dp(23));
                    float cornerRadius = 13;
                    // Clips to a rounded shape with 13 dp on its first and fourth corner and 0 on
                    // the other two. It then paints a horizontal three-stop gradient whose first
                    // and last stops match, and draws a half-dp border in the same shape. The
                    // gradient uses a rectangle shape because the clip already rounds the edges.
                    Modifier styledModifier = ComposeJava.border(BackgroundKt.background(ClipKt.clip(sizedModifier,
                            ComposeJava.roundedCornerShape(Dimens.dp(cornerRadius), 0.0F, 0.0F, Dimens.dp(cornerRadius), 6, null)),
                            ComposeJava.horizontalGradient(
                            CollectionsKt.listOf(new Object[]{ComposeJava.boxColor(ColorKt.Color(4285732386L)), ComposeJava.boxColor(ColorKt.Color(4291243303L)),
                            ComposeJava.boxColor(ColorKt.Color(4285732386L))})), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), Dimens.dp(borderWidth),
                            ColorKt.Color(4294818072L), ComposeJava.roundedCornerShape(Dimens.dp(cornerRadius), 0.0F, 0.0F, Dimens.dp(cornerRadius), 6, null));
                    // The remembered values below are read in a fixed order. Compose matches them
                    // by position, so inserting or reordering a remember here would give each slot
                    // another's object.
                    composer.startReplaceGroup(-1003410150);
                    composer.startReplaceGroup(212064437);
                    composer.endReplaceGroup();
                    // Density from the composition seeds the Measurer only when it is first
                    // created; later density changes do not replace it.
                    Density density = composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                    Object measurerValue = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (measurerValue == composerCompanion.getEmpty()) {
                        measurerValue = new Measurer(density);
                        composer.updateRememberedValue(measurerValue);
                    }
                    Measurer measurer = (Measurer) measurerValue;
                    Object scopeValue = composer.rememberedValue();
                    if (scopeValue == composerCompanion.getEmpty()) {
                        scopeValue = new ConstraintLayoutScope();
                        composer.updateRememberedValue(scopeValue);
                    }
                    ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) scopeValue;
                    Object flagValue = composer.rememberedValue();
                    if (flagValue == composerCompanion.getEmpty()) {
                        // The flag starts false; ToggleStateAction flips it and the measure policy
                        // reads it.
                        flagValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(flagValue);
                    }
                    MutableState flag = (MutableState) flagValue;
                    Object cacheValue = composer.rememberedValue();
                    if (cacheValue == composerCompanion.getEmpty()) {
                        // This constraint set is bound to the same scope that RankLabelContent
                        // fills, so references rebuilt there feed measurement here.
                        cacheValue = new ConstraintSetForInlineDsl(constraintLayoutScope);
                        composer.updateRememberedValue(cacheValue);
                    }
                    ConstraintSetForInlineDsl cache = (ConstraintSetForInlineDsl) cacheValue;
                    Object unitStateValue = composer.rememberedValue();
                    if (unitStateValue == composerCompanion.getEmpty()) {
                        // neverEqualPolicy makes each write of Unit count as a change. That is
                        // what lets RankLabelContent trigger remeasurement by setting the same
                        // value.
                        unitStateValue = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                        composer.updateRememberedValue(unitStateValue);
                    }
                    MutableState unitState = (MutableState) unitStateValue;
                    // The policy is rebuilt when the Measurer instance or the key 257 changes. The
                    // non-short-circuit | keeps both change checks running, and each check records
                    // its value in the composer.
                    boolean policyChanged = composer.changedInstance(measurer) | composer.changed(257);
                    Object policyValue = composer.rememberedValue();
                    if (policyChanged || policyValue == composerCompanion.getEmpty()) {
                        policyValue = new BoxMeasurePolicy(unitState, measurer, cache, 257, flag);
                        composer.updateRememberedValue(policyValue);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) policyValue;
                    Object toggleValue = composer.rememberedValue();
                    if (toggleValue == composerCompanion.getEmpty()) {
                        // Created once; it captures the flag and the constraint set, which are
                        // themselves remembered once.
                        toggleValue = new ToggleStateAction(flag, cache);
                        composer.updateRememberedValue(toggleValue);
                    }
                    Function0 toggleAction = (Function0) toggleValue;
                    boolean measurerChanged = composer.changedInstance(measurer);
                    Object semanticsValue = composer.rememberedValue();
                    // Rebuilt with the Measurer so tooling reads design info from the current
                    // instance.
                    if (measurerChanged || semanticsValue == composerCompanion.getEmpty()) {
                        semanticsValue = new SemanticsBlock(measurer);
                        composer.updateRememberedValue(semanticsValue);
                    }
                    // MultiMeasureLayout receives the styled modifier with semantics, the label
                    // content remembered under its own key, and the BoxMeasurePolicy that measures
                    // it.
                    LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(styledModifier, false, (Function1) semanticsValue),
                            (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true, new RankLabelContent(unitState, constraintLayoutScope, toggleAction), composer, 54), measurePolicy, composer, 48, 0);
                    composer.endReplaceGroup();
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        });
        // Installs the composable lambda above as the button view's content.
        viewBinding.rankButton.setContent((Function2) composableLambda);
        ViewPager2 viewPager2 = viewBinding.viewPager;
        // Turning off state saving stops the pager from restoring its own saved state; the
        // starting page is set from the arguments at the end of this method.
        viewPager2.setSaveEnabled(false);
        // Serves the prebuilt page fragments by position. The item count is the size of the page
        // list, which is three in both branches of createRankPages.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Object obj = pages.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                return (Fragment) obj;
            }

            @Override
            public int getItemCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return pages.size();
            }
        });
        // Three titles, one per page, in page order.
        ArrayList arrayList = new ArrayList();
        arrayList.add(ResourceStrings.getString(R.string.mihaa_rank_daily));
        arrayList.add(ResourceStrings.getString(R.string.mihaa_rank_week));
        arrayList.add(ResourceStrings.getString(R.string.mihaa_rank_month));
        // Selected tab text turns bold and unselected tab text turns regular; reselecting a tab
        // changes nothing.
        final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RankTabsFragment.updateTabTextStyle(RankTabsFragment.this, tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RankTabsFragment.updateTabTextStyle(RankTabsFragment.this, tab, false);
            }
        };
        PlayerDMFilterGlobalApi playerDMFilterGlobalApi = viewBinding.tabLayout;
        playerDMFilterGlobalApi.addOnTabSelectedListener(tabListener);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "mihaaViewPager");
        // Binds the tab strip to the pager, with one title per page.
        playerDMFilterGlobalApi.bindViewPager(viewPager2, arrayList);
        // Loads the tab background drawable into the tab layout view through the image loader.
        ImageLoaderProxy.getInstance().displayInto(R.drawable.mihaa_bg_rank_tab_time, playerDMFilterGlobalApi);
        Bundle arguments2 = getArguments();
        // Starting tab comes from the arguments, or 0 if there are none; false jumps straight to
        // it without the page scroll animation.
        viewPager2.setCurrentItem(arguments2 != null ? arguments2.getInt(ARG_TAB) : 0, false);
    }

    /**
     * Walks only the direct children of the tab's view and sets the typeface on each TextView. A
     * null tab or tab view leaves everything unchanged.
     */
    private final void setTabTextBold(TabLayout.Tab tab, boolean bold) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ViewGroup viewGroup;
        if (tab == null || (viewGroup = tab.view) == null) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View viewGetChildAt = viewGroup.getChildAt(i);
            if (viewGetChildAt instanceof TextView) {
                ((TextView) viewGetChildAt).setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    /**
     * Always builds three pages to match the three titles. Rank type 0 gives room ranking pages
     * for the default, first and second ranks; any other type gives list pages for that type at
     * indices 0, 1 and 2.
     */
    private final ArrayList<BaseFragment2> createRankPages(int rankType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ArrayList<BaseFragment2> arrayList = new ArrayList<>();
        if (rankType == 0) {
            arrayList.add(RankRoomFragment.companion.newInstance(RankRoomFragment.companion.getDefaultRank()));
            arrayList.add(RankRoomFragment.companion.newInstance(RankRoomFragment.companion.getFirstRank()));
            arrayList.add(RankRoomFragment.companion.newInstance(RankRoomFragment.companion.getSecondRank()));
        } else {
            arrayList.add(RankListFragment.FACTORY.newInstance(rankType, 0));
            arrayList.add(RankListFragment.FACTORY.newInstance(rankType, 1));
            arrayList.add(RankListFragment.FACTORY.newInstance(rankType, 2));
        }
        return arrayList;
    }
}
