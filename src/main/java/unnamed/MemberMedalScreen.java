/*
 * Composable screen for a member's medals. It gets a UserVipMedalViewModel for memberSeq through a
 * factory tied to the current ViewModelStoreOwner. It collects the view model's paged data and
 * loading flag, and passes them with a pull-to-refresh state to ScreenScaffold under the
 * member-medal title. A restart scope re-invokes the screen with the same memberSeq.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;

public final class MemberMedalScreen {

    /**
     * Public entry to the private createViewModel.
     */
    public static UserVipMedalViewModel newViewModel(int memberSeq) {
        return createViewModel(memberSeq);
    }

    /**
     * Public entry to the private restartContent.
     */
    public static Unit restart(int memberSeq, int changed, Composer composer, int force) {
        return restartContent(memberSeq, changed, composer, force);
    }

    public static final void MemberMedal(int memberSeq, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Composer startRestartGroup = composer.startRestartGroup(-215844242);
        int dirty;
        // When the caller has not reported memberSeq, the composer compares it: 4 means changed, 2
        // means unchanged.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(memberSeq) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips the whole screen when memberSeq is unchanged, the force bit is clear, and the
        // composer allows skipping.
        if ((dirty & 3) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startReplaceGroup(817743810);
            // True only when the slot reports a change. For example, memberSeq going from 5 to 7
            // sets 4, and the creation lambda is rebuilt for 7.
            boolean seqChanged = (dirty & 0xe) == 4;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (seqChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> createViewModel(memberSeq);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            startRestartGroup.endReplaceGroup();
            // The factory is consulted only when the owner's store has no UserVipMedalViewModel
            // under the default key.
            androidx.lifecycle.ViewModelProvider.Factory initializerViewModelFactory = ViewModelFactoryKt.viewModelFactory(function0);
            startRestartGroup.startReplaceableGroup(1729797275);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
            // The screen cannot run without a ViewModelStoreOwner in the composition.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Only owners of type androidx.lifecycle.HasDefaultViewModelProviderFactory contribute creation extras; any other owner
            // gets CreationExtras.Empty.
            CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                    ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            BaseViewModel2 resolve = (BaseViewModel2) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(UserVipMedalViewModel.class), viewModelStoreOwner, null, initializerViewModelFactory, defaultViewModelCreationExtras, startRestartGroup, 0, 0);
            startRestartGroup.endReplaceableGroup();
            UserVipMedalViewModel userVipMedalViewModel = (UserVipMedalViewModel) resolve;
            // Paged medal data becomes LazyPagingItems, which are read by both the refresh
            // callback and the list.
            LazyPagingItems collectAsLazyPagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(userVipMedalViewModel.getDatas(), null, startRestartGroup, 0, 1);
            // The loading flow is read as state, so each change recomposes the screen and updates
            // isRefreshing.
            boolean booleanValue = SnapshotStateKt.collectAsState(userVipMedalViewModel.isLoading(), null, startRestartGroup, 0, 1).getValue();
            PullToRefreshState rememberRefreshAnimation = PullToRefreshKt.rememberPullToRefreshState(startRestartGroup, 0);
            // Defaults mask 30 sets bits 1 to 4, marking null, false, 0 and null as defaulted.
            ScreenScaffold.render(StringResources_androidKt.stringResource(R.string.mihaa_member_medal, startRestartGroup, 0), null, false, 0, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(880092750, true, new MemberMedalScreen$ScaffoldContent(booleanValue, collectAsLazyPagingItems, rememberRefreshAnimation), startRestartGroup, 54), startRestartGroup, 196608, 30);
        }
        ScopeUpdateScope xiEndRestartGroup = startRestartGroup.endRestartGroup();
        if (xiEndRestartGroup != null) {
            xiEndRestartGroup.updateScope((c, force) -> restartContent(memberSeq, changed, c, force));
        }
    }

    private static final UserVipMedalViewModel createViewModel(int memberSeq) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new UserVipMedalViewModel(memberSeq);
    }

    private static final Unit restartContent(int memberSeq, int changed, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // OR-ing 1 marks the rerun as forced.
        MemberMedal(memberSeq, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
