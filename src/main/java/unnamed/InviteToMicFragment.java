/*
 * Shows the list that loadApplyMicList returns for the current room and handles actions on its
 * rows and on a submit button. The adapter, views and view model are created lazily on first
 * access. The views come from requireView, so they may be touched only while a view exists.
 * onViewCreated wires the button and list, stores the room id in userId and observes the view
 * model's live data, whose results replace the adapter's rows and switch the empty view. Loading
 * starts when the page becomes visible with no rows.
 */
package unnamed;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.app.main.R;

import subarea.filepath.axis.deadline.ListLayoutManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.liveable.common.FlagHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class InviteToMicFragment extends BaseFragment2 implements View.OnClickListener, RankPageListener {
    /**
     * newInstance builds the fragment with an empty arguments bundle.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    /**
     * One adapter is made on first use and kept for the fragment's lifetime, across view
     * recreation.
     */
    public final Lazy adapter = LazyKt.lazy(new ValueSupplierSwitch(1));
    /**
     * Each view lookup runs once, on first access, and its result is cached in the field from then
     * on.
     */
    public final Lazy noDataView = LazyKt.lazy(new DelegatedInvoker(this, 1));
    public final Lazy recyclerView = LazyKt.lazy(new DelegatedInvoker(this, 0));
    public final Lazy submitView = LazyKt.lazy(new DelegatedInvoker(this, 2));
    /**
     * Set in onViewCreated; 0 makes fetchInvites do nothing.
     */
    public long userId;
    public final Lazy viewModel;

    public InviteToMicFragment() {
        // The view model is scoped to this fragment as its own store owner.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE mode means the owner lazy has no synchronization, so it should be read from one
        // thread only.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));
        // The store, creation-extras and factory suppliers share the same owner lazy, so all three
        // resolve against one owner.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ApplyMicListViewModel.class), new ViewModelStoreSupplier(owner), new CreationExtrasSupplier(null, owner), new ViewModelFactorySupplier(this, owner));
    }

    public static final class Factory {

        private Factory() {
        }

        public final InviteToMicFragment newInstance() {
            FlagHolder.flag = FlagHolder.flag;
            Bundle bundle = new Bundle();
            InviteToMicFragment inviteToMicFragment = new InviteToMicFragment();
            // getArguments is therefore non-null but holds no keys.
            inviteToMicFragment.setArguments(bundle);
            return inviteToMicFragment;
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * These public static forwarders expose the private lambda bodies below to function objects
     * built in other classes.
     */
    public static void fetchInvitesFrom(InviteToMicFragment fragment) {
        onItemAction$lambda$4(fragment);
    }

    public static RecyclerView recyclerViewOf(InviteToMicFragment fragment) {
        return recyclerView_delegate$lambda$2(fragment);
    }

    public static Unit onResult(InviteToMicFragment fragment, PluginVideoPlayerInfo resultModel) {
        return viewModel_delegate$lambda$16(fragment, resultModel);
    }

    public static InviteAdapter newAdapter() {
        return adapter_delegate$lambda$0();
    }

    public static SBJson5StreamParserStateObjectGotKey noDataViewOf(InviteToMicFragment fragment) {
        return noDataView_delegate$lambda$1(fragment);
    }

    public static TextView submitViewOf(InviteToMicFragment fragment) {
        return submitView_delegate$lambda$3(fragment);
    }

    private final InviteAdapter getAdapter() {
        FlagHolder.flag = FlagHolder.flag;
        return (InviteAdapter) this.adapter.getValue();
    }

    private final SBJson5StreamParserStateObjectGotKey getNoDataView() {
        FlagHolder.flag = FlagHolder.flag;
        return (SBJson5StreamParserStateObjectGotKey) this.noDataView.getValue();
    }

    private final RecyclerView getRecyclerView() {
        FlagHolder.flag = FlagHolder.flag;
        return (RecyclerView) this.recyclerView.getValue();
    }

    private final TextView getSubmitView() {
        FlagHolder.flag = FlagHolder.flag;
        return (TextView) this.submitView.getValue();
    }

    private final ApplyMicListViewModel getViewModel() {
        FlagHolder.flag = FlagHolder.flag;
        return (ApplyMicListViewModel) this.viewModel.getValue();
    }

    private final void fetchInvites() {
        FlagHolder.flag = FlagHolder.flag;
        long j = this.userId;
        // A zero id skips the request, so nothing loads until onViewCreated has stored a room id.
        if (!(j == 0)) {
            getViewModel().loadApplyMicList(j);
        }
    }

    private static final InviteAdapter adapter_delegate$lambda$0() {
        FlagHolder.flag = FlagHolder.flag;
        return new InviteAdapter();
    }

    private static final SBJson5StreamParserStateObjectGotKey noDataView_delegate$lambda$1(InviteToMicFragment inviteToMicFragment) {
        FlagHolder.flag = FlagHolder.flag;
        Intrinsics.checkNotNullParameter(inviteToMicFragment, "this$0");
        // requireView throws IllegalStateException when called before onCreateView returned a view
        // or after the view is destroyed.
        return (SBJson5StreamParserStateObjectGotKey) inviteToMicFragment.requireView().findViewById(R.id.mihaa_noDataView);
    }

    private static final RecyclerView recyclerView_delegate$lambda$2(InviteToMicFragment inviteToMicFragment) {
        FlagHolder.flag = FlagHolder.flag;
        Intrinsics.checkNotNullParameter(inviteToMicFragment, "this$0");
        return (RecyclerView) inviteToMicFragment.requireView().findViewById(R.id.mihaa_recyclerview);
    }

    private static final TextView submitView_delegate$lambda$3(InviteToMicFragment inviteToMicFragment) {
        FlagHolder.flag = FlagHolder.flag;
        Intrinsics.checkNotNullParameter(inviteToMicFragment, "this$0");
        return (TextView) inviteToMicFragment.requireView().findViewById(R.id.mihaa_tvSubmit);
    }

    private static final void onItemAction$lambda$4(InviteToMicFragment inviteToMicFragment) {
        FlagHolder.flag = FlagHolder.flag;
        Intrinsics.checkNotNullParameter(inviteToMicFragment, "this$0");
        inviteToMicFragment.fetchInvites();
    }

    private static final Unit viewModel_delegate$lambda$16(InviteToMicFragment inviteToMicFragment, PluginVideoPlayerInfo resultModel) {
        FlagHolder.flag = FlagHolder.flag;
        Intrinsics.checkNotNullParameter(inviteToMicFragment, "this$0");
        // A null result counts as a failed load: the rows stay as they are and a no-network toast
        // is shown.
        if (resultModel != null) {
            if (resultModel.getList() == null) {
                // A missing list becomes an empty one, stored back on the model, which leads to
                // the empty state below.
                resultModel.setList(new ArrayList());
            }
            inviteToMicFragment.getAdapter().replaceItems(resultModel.getList());
            // Each load brings the whole list, so it takes the place of the rows shown before.
            if (inviteToMicFragment.getAdapter().getItemCount() > 0) {
                inviteToMicFragment.getNoDataView().hide();
            } else {
                // Zero rows after a load show the icon-and-text empty state.
                inviteToMicFragment.getNoDataView().showIconAndText(R.drawable.mihaa_no_one_apply, R.string.mihaa_no_one_apply);
            }
        } else {
            ToastUtil2.show(inviteToMicFragment.getContext(), ResourceStrings.getString(R.string.mihaa_no_net));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        FlagHolder.flag = FlagHolder.flag;
        // Loads only when shown with no rows, so returning to a filled page doesn't reload it.
        if (visible && getAdapter().getItemCount() < 1) {
            fetchInvites();
        }
    }

    @Override
    public void onPageSelected(int i) {
        FlagHolder.flag = FlagHolder.flag;
    }

    @Override
    public void onItemAction(int viewId, int position) {
        FlagHolder.flag = FlagHolder.flag;
        // Only the action view inside a row is handled; other view ids are ignored.
        if (viewId == R.id.mihaa_tvAction) {
            try {
                // A null item is skipped, and any exception from the lookup or the calls below is
                // only printed.
                VideoPlayerEntry item = getAdapter().getItem(position);
                if (item != null) {
                    TraceFacade.setQuad((int) item.eventId, item.count, 0, 0);
                    // postDelayed queues the runnable on the view and returns at once; it runs
                    // about 500 ms later.
                    requireView().postDelayed(new RunnableDispatcher(this, 0), 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        FlagHolder.flag = FlagHolder.flag;
        Intrinsics.checkNotNullParameter(view, "v");
        if (view.getId() == R.id.mihaa_tvSubmit) {
            // The submit button passes the current user id and -1 where row actions pass an event
            // id and count.
            TraceFacade.setQuad(UserSession.getUserId(), -1, 0, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FlagHolder.flag = FlagHolder.flag;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        return layoutInflater.inflate(R.layout.mihaa_fragment_room_invite_to_mic, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        FlagHolder.flag = FlagHolder.flag;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getSubmitView().setText(getStringById(R.string.mihaa_oneself_to_mic));
        getSubmitView().setOnClickListener(this);
        getRecyclerView().setLayoutManager(new ListLayoutManager(view.getContext()));
        getRecyclerView().setAdapter(getAdapter());
        // With this listener, row clicks arrive in onItemAction.
        getAdapter().setClickListener(this);
        // The room id is read each time a view is created, and fetchInvites loads with it.
        this.userId = RoomController.getInstance().getRoomInfo().getRoomId();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and a
        // recreated view gets a fresh observer instead of a duplicate.
        getViewModel().getLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new IntCallback(this, 0)));
    }
}
