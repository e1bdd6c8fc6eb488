/*
 * Builds a tabbed pager of child fragments under a header with add and search icons, and reacts to
 * room data and dispatcher events. onViewCreated clears and refills the child fragment list and a
 * parallel title list (two pages, or four when reduced mode is off). It then binds both lists to a
 * ViewPager2 and a tab layout, styles the icons and tabs, wires the icon clicks, registers for
 * dispatcher event -634 and observes the view model's room data. The selectedCount field is shared
 * state: onRoomInfo raises it from the room info's path code and marks the add icon selected, and
 * onAddClick reads it to choose between dispatching an event that carries the count and fetching
 * the room list. The nested classes supply the fragment-scoped view model lazily, handle tab, page
 * and click callbacks, and adapt a Kotlin function into a LiveData observer.
 */
package unnamed;

import android.view.Gravity;
import androidx.lifecycle.LifecycleOwner;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.HighBoomFounderLRUCacheActivity;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

public final class SquareListFragment extends TabPagerFragment implements TaskDispatcher.Listener {
    /**
     * Lazily finds the add icon on its first getValue, so it may only be read while a view exists,
     * since findAddIcon calls requireView.
     */
    public final Lazy addIcon;
    /**
     * Resolved on first getValue, which happens in getViewModel; the MyRoomViewModel is created
     * then through the suppliers built in the constructor.
     */
    public final Lazy viewModel;
    /**
     * Last positive path code seen by onRoomInfo; 0 until one arrives. The add icon's selected
     * state and onAddClick's choice of branch both follow whether it is above 0.
     */
    public int selectedCount;

    public SquareListFragment() {
        super();
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The owner is this fragment, obtained through FragmentSupplier and resolved at most once.
        // LazyThreadSafetyMode.NONE adds no locking, so it must be read from one thread only.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // The store, extras and factory suppliers all read the same owner lazy, so the view model
        // lives in this fragment's own ViewModelStore, not the activity's.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MyRoomViewModel.class), new ViewModelStoreSupplier(lazy), new CreationExtrasSupplier(null, lazy), new FactorySupplier(this, lazy));
        addIcon = LazyKt.lazy(() -> callFindAddIcon(this));
    }

    // Entry points used by the shared lambda classes.
    public static void callSetupTab(PlayerDMFilterGlobalApi playerDMFilterGlobalApi, ArrayList arrayList, TabLayout.Tab tab, int position) {
        setupTab(playerDMFilterGlobalApi, arrayList, tab, position);
    }

    /**
     * Same lookup as getAddIcon. requireView throws IllegalStateException when the fragment has no
     * view, so call it only between onCreateView and onDestroyView.
     */
    public static ImageView callFindAddIcon(SquareListFragment squareListFragment) {
        return findAddIcon(squareListFragment);
    }

    public static Unit callOnRoomInfo(SquareListFragment squareListFragment, RoomInfo2 roomInfo2) {
        return onRoomInfo(squareListFragment, roomInfo2);
    }

    public static void callOnSearchClick(SquareListFragment squareListFragment, View view) {
        onSearchClick(squareListFragment, view);
    }

    // SquareListClickListener's names for the add (0) and search (1) clicks.
    public static void onConfirmClick(SquareListFragment squareListFragment, View view) {
        onAddClick(squareListFragment, view);
    }

    public static void onSecondaryClick(SquareListFragment squareListFragment, View view) {
        onSearchClick(squareListFragment, view);
    }

    public static void callOnAddClick(SquareListFragment squareListFragment, View view) {
        onAddClick(squareListFragment, view);
    }

    private final ImageView getAddIcon() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return findAddIcon(this);
    }

    private final MyRoomViewModel getViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The first call creates the view model; later calls return the same instance.
        return (MyRoomViewModel) viewModel.getValue();
    }

    private final void applyIconTheme() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        AppearanceProxy appearanceProxy = AppearanceProxy.INSTANCE;
        // Both icons are looked up in the current view on every call, so this must run after the
        // view is created, as onViewCreated does.
        appearanceProxy.applySearchIcon((ImageView) requireView().findViewById(R.id.mihaa_iv_serach));
        appearanceProxy.applyAddIcon((ImageView) requireView().findViewById(R.id.mihaa_iv_add));
    }

    private static final ImageView findAddIcon(SquareListFragment squareListFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (ImageView) squareListFragment.requireView().findViewById(R.id.mihaa_iv_add);
    }

    private static final void setupTab(PlayerDMFilterGlobalApi playerDMFilterGlobalApi, ArrayList arrayList, TabLayout.Tab tab, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A new TextView becomes the tab's custom view; TabSelectionListener later finds it
        // through getCustomView and restyles it.
        TextView textView = new TextView(playerDMFilterGlobalApi.getContext());
        tab.setCustomView(textView);
        // Gravity.BOTTOM keeps the title on the bottom edge of the tab.
        textView.setGravity(Gravity.BOTTOM);
        AppearanceProxy.INSTANCE.applySubtitle(textView);
        TextViewCompat.setTextAppearance(textView, R.style.mihaa_main_top_TabLayoutStyle);
        // position indexes the title list, so the list needs at least as many entries as there are
        // tabs, or get throws IndexOutOfBoundsException.
        textView.setText((CharSequence) arrayList.get(position));
        // The 5 dp bottom margin lifts
        // the bottom-aligned text off the tab edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = DimensionUtils.dpToPx(5.0F);
        textView.setLayoutParams(layoutParams);
    }

    private static final void onAddClick(SquareListFragment squareListFragment, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both conditions come from onRoomInfo, which selects the icon exactly when selectedCount
        // is above 0. For example, a path code of 12 sets selectedCount to 12, so a click
        // dispatches a type 6601 event whose bundle holds 12. With selectedCount still 0, the
        // click fetches the room list instead.
        if (view.isSelected() && squareListFragment.selectedCount > 0) {
            Bundle bundle = new Bundle();
            // The current count travels under MusicRoomFragment.KEY_ROOM_ID in the event's extras.
            bundle.putInt(MusicRoomFragment.KEY_ROOM_ID, squareListFragment.selectedCount);
            TaskDispatcher.Event event = new TaskDispatcher.Event(6601);
            event.extras = bundle;
            TaskDispatcher.getInstance().dispatch(event);
            // The report is sent only on the dispatch branch, after the event has been dispatched;
            // the fetch branch reports nothing.
            EventReporter.executeQuery("HR0IQzEbDh5L=",
                    new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")).put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("ivfRytX5=")),
                    "");
        } else {
            RoomApi.getInstance().fetchRoomList();
        }
    }

    private static final void onSearchClick(SquareListFragment squareListFragment, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The search icon always opens HighBoomFounderLRUCacheActivity from this fragment's
        // context, whatever the current page or count.
        squareListFragment.startActivity(new Intent(squareListFragment.getContext(), HighBoomFounderLRUCacheActivity.class));
    }

    private static final Unit onRoomInfo(SquareListFragment squareListFragment, RoomInfo2 roomInfo2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ImageView ivAdd = squareListFragment.getAddIcon();
        // Fails fast if the layout has no add icon, rather than letting hide receive null.
        Intrinsics.checkNotNullExpressionValue(ivAdd, "<get-ivAdd>(...)");
        ViewVisibility.hide(ivAdd);
        // Only a positive path code overwrites the count. A later info with code 0 keeps the
        // earlier value, say 12, so the icon stays selected.
        if (roomInfo2.getPathCode() > 0) {
            squareListFragment.selectedCount = roomInfo2.getPathCode();
        }
        // Recomputed on every update, so the selected state always matches selectedCount after
        // this call.
        squareListFragment.getAddIcon().setSelected(squareListFragment.selectedCount > 0);
        return Unit.INSTANCE;
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Event -634 triggers the add action.
        if (event.type == -634 && getAddIcon() != null) {
            getAddIcon().callOnClick();
        }
    }

    @Override
    public void onVisibilityChanged(boolean param) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only the change to visible triggers a refresh; becoming hidden does nothing. The first
        // such call also creates the view model.
        if (param) {
            getViewModel().refreshRoom();
        }
    }

    @Override
    public void onShown() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mihaa_fragment_square_list, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unregistering before the view goes away keeps onEvent from reaching requireView when
        // there is no view.
        TaskDispatcher.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        applyIconTheme();
        // Clearing first keeps a second onViewCreated on the same fragment instance, after its
        // view was rebuilt, from appending a second set of pages.
        getChildFragments().clear();
        ArrayList arrayList = new ArrayList();
        RoomHomeFragment roomHomeFragment = new RoomHomeFragment();
        PartyRankFragment partyRankFragment = new PartyRankFragment();
        getChildFragments().add(roomHomeFragment);
        getChildFragments().add(partyRankFragment);
        // Titles are added in the same order as the fragments, so the title at index i labels page
        // i; the two lists must always change together.
        arrayList.add(ResourceUtils.getString(R.string.mihaa_my));
        arrayList.add(ResourceUtils.getString(R.string.mihaa_party));
        // In reduced mode only the first two pages exist: two fragments and two titles.
        if (!SnsCapaAlbumExport.instance.isReducedMode()) {
            PartyActivityFragment partyActivityFragment = new PartyActivityFragment();
            CountryPartyFragment countryPartyFragment = new CountryPartyFragment();
            getChildFragments().add(partyActivityFragment);
            getChildFragments().add(countryPartyFragment);
            arrayList.add(ResourceUtils.getString(R.string.mihaa_activity));
            arrayList.add(ResourceUtils.getString(R.string.mihaa_country2));
        }
        setPager((ViewPager2) view.findViewById(R.id.mihaa_msg_viewpager));
        View pager = getPager();
        if (pager != null) {
            // The pager neither saves nor restores its own state with the view hierarchy, so a
            // rebuilt view starts from the freshly filled child list.
            pager.setSaveEnabled(false);
        }
        ViewPager2 pager2 = getPager();
        if (pager2 != null) {
            // FragmentStateAdapter(this) hosts the pages in this fragment's child fragment
            // manager. getItemCount reads the list live, so the list must not change later without
            // notifying the adapter.
            pager2.setAdapter(new androidx.viewpager2.adapter.FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Object obj = SquareListFragment.this.getChildFragments().get(position);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    // Hands the adapter the instance already stored in the list instead of
                    // building a new page.
                    return (Fragment) obj;
                }

                @Override
                public int getItemCount() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return SquareListFragment.this.getChildFragments().size();
                }
            });
        }
        PlayerDMFilterGlobalApi playerDMFilterGlobalApi = (PlayerDMFilterGlobalApi) requireView()
                .findViewById(R.id.mihaa_tabLayout);
        AppearanceProxy.INSTANCE.applyTabs(playerDMFilterGlobalApi);
        ViewPager2 pager3 = getPager();
        if (pager3 != null) {
            pager3.registerOnPageChangeCallback(new PageChangeCallback());
        }
        ViewPager2 pager4 = getPager();
        Intrinsics.checkNotNull(pager4);
        // Tabs are created from the pager's pages, and TabConfigurator labels each one through
        // setupTab using the parallel title list.
        playerDMFilterGlobalApi.attachViewPager(pager4, new TabConfigurator(playerDMFilterGlobalApi, arrayList, 1));
        playerDMFilterGlobalApi.addOnTabSelectedListener(new TabSelectionListener());
        selectPage(1);
        ImageView ivAdd = getAddIcon();
        Intrinsics.checkNotNullExpressionValue(ivAdd, "<get-ivAdd>(...)");
        // Shown here, but the first room data update that reaches onRoomInfo hides the icon again.
        ViewVisibility.show(ivAdd);
        // Listener kind 0 routes to onAddClick and kind 1 to onSearchClick.
        getAddIcon().setOnClickListener(new ClickDispatcher11(this, 0));
        requireView().findViewById(R.id.mihaa_iv_serach).setVisibility(View.VISIBLE);
        requireView().findViewById(R.id.mihaa_iv_serach).setOnClickListener(new ClickDispatcher11(this, 1));
        // Registered after the add icon's click listener is set, so a -634 event arriving right
        // away finds a listener to call.
        TaskDispatcher.getInstance().register(this, -634);
        androidx.lifecycle.LiveData roomData = getViewModel().getRoomData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        IndexedCallback indexedCallback = new IndexedCallback(this, 15);
        // Observing with the view's lifecycle owner stops updates when the view is destroyed and
        // starts them again for a new view, without manual removal.
        roomData.observe(viewLifecycleOwner, new FunctionObserver(indexedCallback));
    }

    public static final class OwnerSupplier extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public OwnerSupplier(Function0 function0) {
            super(0);
            this.ownerProducer = function0;
        }

        /**
         * Invokes the wrapped producer on every call; caching comes only from the lazy that wraps
         * this supplier.
         */
        public final ViewModelStoreOwner getOwner() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ViewModelStoreOwner) this.ownerProducer.invoke();
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getOwner();
        }
    }

    /**
     * Toggles each tab's title between the selected style and the normal style that setupTab first
     * applied. A null tab, or a custom view that is not a TextView, leaves everything unchanged.
     */
    public static final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View customView;
            TextView textView;
            if (tab != null) {
                customView = tab.getCustomView();
            } else {
                customView = null;
            }
            if (customView instanceof TextView) {
                textView = (TextView) customView;
            } else {
                textView = null;
            }
            if (textView != null) {
                AppearanceProxy.INSTANCE.applyCaption(textView);
                // The selected style mirrors onTabUnselected, which restores the subtitle and
                // mihaa_main_top_TabLayoutStyle pair that setupTab set.
                TextViewCompat.setTextAppearance(textView, R.style.mihaa_main_top_select_TabLayoutStyle);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View customView;
            TextView textView;
            if (tab != null) {
                customView = tab.getCustomView();
            } else {
                customView = null;
            }
            if (customView instanceof TextView) {
                textView = (TextView) customView;
            } else {
                textView = null;
            }
            if (textView != null) {
                AppearanceProxy.INSTANCE.applySubtitle(textView);
                TextViewCompat.setTextAppearance(textView, R.style.mihaa_main_top_TabLayoutStyle);
            }
        }
    }

    public static final class FragmentSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        /**
         * Always returns the fragment given at construction, which in this class is the
         * SquareListFragment itself.
         */
        public final Fragment getFragment() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.fragment;
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getFragment();
        }
    }

    /**
     * Supplies the ViewModelProvider.Factory for createViewModelLazy; it runs only when the view
     * model is first requested.
     */
    public static final class FactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy ownerLazy;

        public FactorySupplier(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = lazy;
        }

        public final androidx.lifecycle.ViewModelProvider.Factory getFactory() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The owner's own default factory wins when the owner is an androidx.lifecycle.HasDefaultViewModelProviderFactory and
            // supplies one. Otherwise the fragment's default factory is used.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            androidx.lifecycle.HasDefaultViewModelProviderFactory g = null;
            if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                g = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
            }
            androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory;
            if (g != null) {
                defaultViewModelProviderFactory = g.getDefaultViewModelProviderFactory();
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            // Reached only when the owner offers no default factory; with this fragment as owner,
            // both paths read from the same fragment.
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getFactory();
        }
    }

    /**
     * Reports page selections to analytics, one distinct report per page index from 0 to 3. In
     * reduced mode there are only two pages, so only positions 0 and 1 can occur. Any other
     * position reports nothing.
     */
    public static final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public PageChangeCallback() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // super runs first; the report for the selected page follows it.
            super.onPageSelected(position);
            if (position == 0) {
                CallbackDispatcher.addDecodedParam("ifr2yfTr=", new Analytics.Builder(StringDecoder.decode("DgIXcR4OBRpXNwgHORIDGwRF=")), StringDecoder.decode("HxMVWhcwAw9MKi0=="));
            } else if (position == 1) {
                CallbackDispatcher.addDecodedParam("ifzPxuP/=", new Analytics.Builder(StringDecoder.decode("DgIXcR4OBRpXNwgHORIDGwRF=")), StringDecoder.decode("HxMVWhcwAw9MKi0=="));
            } else if (position == 2) {
                CallbackDispatcher.addDecodedParam("icbcy+TH=", new Analytics.Builder(StringDecoder.decode("DgIXcR4OBRpXNwgHORIDGwRF=")), StringDecoder.decode("HxMVWhcwAw9MKi0=="));
            } else if (position == 3) {
                CallbackDispatcher.addDecodedParam("iunay8DZ=", new Analytics.Builder(StringDecoder.decode("DgIXcR4OBRpXNwgHORIDGwRF=")), StringDecoder.decode("HxMVWhcwAw9MKi0=="));
            }
        }
    }

    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        public final Function0 extrasProducer;
        public final Lazy ownerLazy;

        public CreationExtrasSupplier(Function0 function0, Lazy lazy) {
            super(0);
            this.extrasProducer = function0;
            this.ownerLazy = lazy;
        }

        public final CreationExtras getCreationExtras() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            CreationExtras creationExtras;
            Function0 function0 = this.extrasProducer;
            // The constructor call passes null as the producer, so here the extras always come
            // from the owner below.
            if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
                return creationExtras;
            }
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            androidx.lifecycle.HasDefaultViewModelProviderFactory g = null;
            if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                g = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
            }
            // Owners that are not an androidx.lifecycle.HasDefaultViewModelProviderFactory get CreationExtras.Empty rather than
            // null.
            return g != null ? g.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getCreationExtras();
        }
    }

    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Lazy ownerLazy;

        public ViewModelStoreSupplier(Lazy lazy) {
            super(0);
            this.ownerLazy = lazy;
        }

        public final ViewModelStore getViewModelStore() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The store is read from the owner on every call; with this fragment as owner, the
            // view model is cleared when the fragment's store is cleared.
            return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        }

        @Override
        public Object invoke() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return getViewModelStore();
        }
    }

    /**
     * Adapts a Kotlin Function1 into a LiveData Observer by passing each new value straight to the
     * function.
     */
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public FunctionObserver(Function1 function1) {
            Intrinsics.checkNotNullParameter(function1, "function");
            this.function = function1;
        }

        @Override
        public final void onChanged(Object p0) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.function.invoke(p0);
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.function;
        }

        /**
         * Two adapters are equal when they wrap equal functions, and the other object must be both
         * an Observer and a FunctionAdapter, so LiveData can match wrappers of the same function
         * as one observer.
         */
        @Override
        public final boolean equals(Object other) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Hashes the wrapped function, which keeps hashCode consistent with equals.
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * The header icons' clicks: 0 the add icon (onAddClick), 1 the search icon (onSearchClick).
     */
    public static final class ClickDispatcher11 implements View.OnClickListener {
        public final SquareListFragment fragment;
        public final int kind;

        public ClickDispatcher11(SquareListFragment fragment, int kind) {
            this.fragment = fragment;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            // Any kind other than 0 is handled as the search click.
            if (this.kind == 0) {
                onAddClick(this.fragment, view);
            } else {
                onSearchClick(this.fragment, view);
            }
        }
    }

    /**
     * Gives each tab of the tab layout its title view (setupTab).
     */
    public static final class TabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
        public final PlayerDMFilterGlobalApi tabLayout;
        public final ArrayList titles;
        public final int kind;

        public TabConfigurator(PlayerDMFilterGlobalApi tabLayout, ArrayList titles, int kind) {
            this.tabLayout = tabLayout;
            this.titles = titles;
            this.kind = kind;
        }

        @Override
        public void onConfigureTab(TabLayout.Tab tab, int position) {
            // position comes from the tab being configured and selects the matching entry of the
            // title list.
            setupTab(this.tabLayout, this.titles, tab, position);
        }
    }
}
