/*
 * Shows the user's friends in a searchable RecyclerView backed by a FriendViewModel. Paged friend
 * lists arrive in handleFriendsResult, which puts every entry into allFriends and only those whose
 * status is not 1 into friendList; the adapter is built from friendList and refreshed after each
 * change. A search result replaces friendList after first copying the previous list into
 * backupFriends, and emptying the search box puts that backup back and clears it. View lookups are
 * lazies rebuilt in onViewCreated, while the list lazies live as long as the fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.app.R;

import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.deadline.ListDecorator;
import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * 好友联系人 Fragment
 */
public final class FriendContactsFragment extends BaseFragment
        implements PageLifecycle, TextWatcher, View.OnClickListener, MessageVisibilityListener {

    // ── ViewModel ──────────────────────────────────────────────────────────────
    public final Lazy viewModelLazy;

    /**
     * The ViewModel is scoped to this fragment itself: FragmentProvider returns this, ownerLazy
     * resolves it once, and the store, extras and factory providers all read that same owner. The
     * null initializer makes CreationExtrasProvider use the owner's default extras.
     */
    public FriendContactsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips synchronization, so this lazy assumes it is only read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Nothing is created yet; the ViewModel is built or fetched from the store on the first
        // getViewModel call.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FriendViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
    }

    private FriendViewModel getViewModel() {
        // mihaaBoo is only assigned to itself; the sole effect is touching its class
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (FriendViewModel) viewModelLazy.getValue();
    }

    // ── View ───────────────────────────────────────────────────────────────────
    public Lazy searchInputLazy;
    /**
     * Each view getter caches the view it finds until the view is recreated. onViewCreated makes
     * the lazies, so the first call must come after it.
     */
    private EditText getSearchInput() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (EditText) searchInputLazy.getValue();
    }

    public Lazy loadingViewLazy;
    private GProQueryRecommendGuildInfoCallbackView getLoadingView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (GProQueryRecommendGuildInfoCallbackView) loadingViewLazy.getValue();
    }

    public Lazy clearButtonLazy;
    private Button getClearButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Button) clearButtonLazy.getValue();
    }

    public Lazy listViewLazy;
    private RecyclerView getListView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (RecyclerView) listViewLazy.getValue();
    }

    public Lazy emptyViewLazy;
    private SBJson5StreamParserStateObjectGotKey getEmptyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (SBJson5StreamParserStateObjectGotKey) emptyViewLazy.getValue();
    }

    // ── 状态 ───────────────────────────────────────────────────────────────────
    public final Lazy allFriendsLazy = LazyKt.lazy(new CollectionInitializer(22));
    /**
     * Holds every friend received across pages, status 1 entries included; its size is the offset
     * that onLoadMore requests next.
     */
    private List<FeedItem> getAllFriends() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (List<FeedItem>) allFriendsLazy.getValue();
    }

    /**
     * The list the adapter shows: the visible friends, or the search results while a search is
     * showing.
     */
    public final Lazy friendListLazy = LazyKt.lazy(new CollectionInitializer(23));
    private ArrayList<FeedItem> getFriendList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (ArrayList<FeedItem>) friendListLazy.getValue();
    }

    public final Lazy adapterLazy = LazyKt.lazy(new FriendContactsInitializer(this, 0));
    private FriendListAdapter getAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (FriendListAdapter) adapterLazy.getValue();
    }

    /**
     * Copy of friendList saved when a search result first replaces it; it is emptied again when
     * the search box becomes empty.
     */
    public final Lazy backupFriendsLazy = LazyKt.lazy(new CollectionInitializer(21));
    private List<FeedItem> getBackupFriends() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (List<FeedItem>) backupFriendsLazy.getValue();
    }

    // ── 生命周期 ────────────────────────────────────────────────────────────────

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mihaa_fragment_contacts_friends, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        // Each new view hierarchy gets fresh view lazies, so the getters find the current views.
        searchInputLazy = LazyKt.lazy(new FriendContactsInitializer(this, 1));
        loadingViewLazy = LazyKt.lazy(new FriendContactsInitializer(this, 5));
        clearButtonLazy = LazyKt.lazy(new FriendContactsInitializer(this, 2));
        listViewLazy = LazyKt.lazy(new FriendContactsInitializer(this, 3));
        emptyViewLazy = LazyKt.lazy(new FriendContactsInitializer(this, 4));
        // setupViews must run after the view lazies exist, since every view getter it calls reads
        // them.
        setupViews();
    }

    /**
     * Wires the listeners, the adapter and the two LiveData observers. Observing with
     * getViewLifecycleOwner ties each observer to this view, so it is removed when the view is
     * destroyed and added again on the next onViewCreated.
     */
    private void setupViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        getSearchInput().setHint(ResourceUtils.getString(R.string.mihaa_search_friends_nick));
        // The search container is optional: with no view or no such id, its background is left
        // unchanged.
        View rvSearch = getView() != null ? getView().findViewById(R.id.mihaa_rl_search) : null;
        if (rvSearch != null) {
            rvSearch.setBackgroundResource(R.drawable.mihaa_shape_search_bg2);
        }
        getSearchInput().addTextChangedListener(this);
        getSearchInput().setOnEditorActionListener(new EditorActionHandler(this, 1));

        getClearButton().setOnClickListener(this);
        // Starts hidden because the box starts empty; submitSearch shows it, and an empty box in
        // afterTextChanged hides it again.
        getClearButton().setVisibility(View.INVISIBLE);

        getEmptyView().setOnClickListener(new ViewClickHandler(this, 14));

        getAdapter().setListener(this);
        // Load-more is enabled once here; after that, the two result handlers toggle setLoading.
        getAdapter().setLoadMoreEnabled(true);
        ListDecorator decorator = new ListDecorator(getActivity());
        getListView().addItemDecoration(decorator);
        getListView().setAdapter(getAdapter());

        getViewModel().getSearchResult().observe(getViewLifecycleOwner(),
                new FunctionObserver(new DelegatingInvoker(this, 0)));

        getViewModel().getFriendList().observe(getViewLifecycleOwner(),
                new FunctionObserver(new DelegatingInvoker(this, 1)));
    }

    /**
     * Hides the empty view, shows the spinner and reloads from offset 0. A page-0 response then
     * clears both lists before refilling them.
     */
    private static final void onClearClick(FriendContactsFragment f, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        f.getEmptyView().setVisibility(View.INVISIBLE);
        f.getLoadingView().show();
        f.loadPage(0);
    }

    // ── OnEditorAction ─────────────────────────────────────────────────────────
    static final boolean handleEditorAction(FriendContactsFragment f, TextView v, int actionId, KeyEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 3 is EditorInfo.IME_ACTION_SEARCH. Other actions return false, so the default IME
        // handling still runs.
        if (actionId == 3) {
            // The spinner is shown before submitSearch, which hides it again if the query is
            // blank.
            f.getLoadingView().show();
            f.submitSearch();
            ClipboardUtil.hideInput(f.getSearchInput());
            return true;
        }
        return false;
    }

    // ── 数据加载 ───────────────────────────────────────────────────────────────
    @Override
    public void onLoadState(boolean isLoadState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A true state reloads from offset 0. It shows the spinner only when nothing is listed
        // yet, so existing rows stay visible during a refresh. A false state hides the spinner and
        // calls hideInput on the search box.
        if (isLoadState) {
            if (getFriendList().isEmpty()) {
                getLoadingView().show();
            }
            loadPage(0);
        } else {
            getLoadingView().hide();
            ClipboardUtil.hideInput(getSearchInput());
        }
    }

    @Override
    public void onReset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onPageSelected(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Called with 0 to restart the list and with allFriends.size() to fetch the next page.
     */
    private void loadPage(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        getViewModel().loadFriendList(offset);
    }

    // ── 好友列表结果 ───────────────────────────────────────────────────────────
    private static final Unit handleFriendsResult(FriendContactsFragment f, FriendListResponse response) {
        // A null response only hides the spinner and updates the empty view. Page 0 clears both
        // lists first, so a reload does not duplicate rows. Example: page 0 with friends of status
        // 0, 1 and 2 leaves allFriends at 3 and friendList at 2, and the next onLoadMore asks for
        // offset 3.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        f.getLoadingView().hide();

        if (response != null) {
            int page = response.getPage();
            if (page == 0) {
                f.getFriendList().clear();
                f.getAllFriends().clear();
            }

            Iterable friends = response.getList();
            if (friends != null) {
                for (Object obj : friends) {
                    FeedItem friend = (FeedItem) obj;
                    f.getAllFriends().add(friend);
                    if (friend.status != 1) {
                        f.getFriendList().add(friend);
                    }
                }
            }

            f.getAdapter().refresh();
            // Paging stays on unless the page's list is non-null and empty; a null list leaves it
            // on. The end of the list is therefore seen only when a request returns an empty page.
            f.getAdapter().setLoading(response.getList() == null || !response.getList().isEmpty());
        }

        // Runs even for a null response, so the empty view always matches the current friendList.
        if (f.getFriendList().isEmpty()) {
            f.getEmptyView().showIconAndText(0, R.string.mihaa_no_friends);
        } else {
            f.getEmptyView().hide();
        }

        return Unit.INSTANCE;
    }

    // ── 搜索 ───────────────────────────────────────────────────────────────────
    private void submitSearch() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // trim makes a query of only spaces count as empty.
        String query = getSearchInput().getText().toString().trim();
        if (query.isEmpty()) {
            // Hides the spinner that handleEditorAction showed just before this call.
            getLoadingView().hide();
            return;
        }
        getClearButton().setVisibility(View.VISIBLE);
        getViewModel().searchFriend(query);
    }

    private static final Unit handleSearchResult(FriendContactsFragment f, List<FeedItem> results) {
        // A null result only hides the spinner and updates the empty view. The first result after
        // a search starts copies friendList into backupFriends. While the backup is non-empty,
        // later results leave it alone, so it keeps the pre-search list. friendList is then
        // replaced by the results.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        f.getLoadingView().hide();

        if (results != null) {
            if (f.getBackupFriends().isEmpty()) {
                f.getBackupFriends().addAll(f.getFriendList());
            }
            f.getFriendList().clear();
            f.getFriendList().addAll(results);
            // A result of fewer than 20 items turns loading off: with 7 results setLoading(false)
            // is called, and with 20 or more the setting is left as it was.
            if (results.size() < 20) {
                f.getAdapter().setLoading(false);
            }
            f.getAdapter().refresh();
        }

        // An empty search result sets the cant_find_friend title and calls showNoFriend, not the
        // no-friends text used for paged lists.
        if (f.getFriendList().isEmpty()) {
            f.getEmptyView().setVisibility(View.VISIBLE);
            f.getEmptyView().setTitleRes(R.string.mihaa_cant_find_friend);
            f.getEmptyView().showNoFriend();
        } else {
            f.getEmptyView().setVisibility(View.INVISIBLE);
        }

        return Unit.INSTANCE;
    }

    // ── TextWatcher ─────────────────────────────────────────────────────────────
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void afterTextChanged(Editable s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String query = s.toString().trim();
        // An empty box ends the search. The keyword is cleared, and if a backup exists, friendList
        // gets back the pre-search entries. The backup is then emptied so that the next search
        // takes a fresh copy.
        if (query.isEmpty()) {
            getClearButton().setVisibility(View.INVISIBLE);
            getAdapter().setKeyword(null);
            if (!getBackupFriends().isEmpty()) {
                getFriendList().clear();
                getFriendList().addAll(getBackupFriends());
            }
            getAdapter().refresh();
            getBackupFriends().clear();

            // The empty view is checked for null here, unlike in the result handlers.
            if (getEmptyView() != null) {
                if (getFriendList().isEmpty()) {
                    getEmptyView().showIconAndText(0, R.string.mihaa_no_friends);
                } else {
                    getEmptyView().hide();
                }
            }

            getSearchInput().setHint(ResourceUtils.getString(R.string.mihaa_search_friends_nick));
        } else {
            // Any typed text removes the hint; only an empty box shows it again.
            getSearchInput().setHint("");
        }
    }

    @Override
    public void onItemClick(int section, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Ignores positions at or past the end of friendList, so a stale index cannot throw.
        if (position >= getFriendList().size()) return;
        FeedItem friend = getFriendList().get(position);
        Intent intent = new Intent(getActivity(), ValkyrieGeometricalChordSegmentActivity.class);
        // Only the friend's user id is passed to the started activity.
        intent.putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, friend.getUserId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The offset counts every friend fetched, status 1 entries included, so it matches the
        // number of entries already received, not the number shown.
        loadPage(getAllFriends().size());
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Setting empty text fires afterTextChanged, which hides this button and restores the
        // pre-search list.
        getSearchInput().setText("");
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
        // Only friendList and backupFriends are cleared here; allFriends and the adapter lazy keep
        // their contents.
        getFriendList().clear();
        getBackupFriends().clear();
    }

    /**
     * Each finder uses requireView, which throws IllegalStateException while the fragment has no
     * view. The view lazies are made in onViewCreated so that the lookups happen only once a view
     * exists.
     */
    private static final EditText findSearchInput(FriendContactsFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (EditText) f.requireView().findViewById(R.id.mihaa_search_focus_friend_edittext);
    }

    private static final SBJson5StreamParserStateObjectGotKey findEmptyView(FriendContactsFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (SBJson5StreamParserStateObjectGotKey) f.requireView().findViewById(R.id.mihaa_emptyview);
    }

    private static final GProQueryRecommendGuildInfoCallbackView findLoadingView(FriendContactsFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (GProQueryRecommendGuildInfoCallbackView) f.requireView().findViewById(R.id.mihaa_loading_view);
    }

    private static final Button findDeleteButton(FriendContactsFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Button) f.requireView().findViewById(R.id.mihaa_delete_btn);
    }

    private static final RecyclerView findListView(FriendContactsFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (RecyclerView) f.requireView().findViewById(R.id.mihaa_listview);
    }

    private static final FriendListAdapter createAdapter(FriendContactsFragment f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Hands the adapter friendList and this fragment; setupViews also sets this fragment as
        // the adapter's listener.
        return new FriendListAdapter(f.getFriendList(), f);
    }

    /**
     * The three list factories each return a new, empty ArrayList.
     */
    private static final ArrayList<FeedItem> createFriendList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new ArrayList<>();
    }

    private static final List<FeedItem> createAllList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new ArrayList<>();
    }

    private static final List<FeedItem> createEmptyList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new ArrayList<>();
    }

    /**
     * The static call* methods forward to the private helpers so that code outside the class can
     * reach them, passing the fragment explicitly.
     */
    public static void callOnClearClick(FriendContactsFragment f, View view) {
        onClearClick(f, view);
    }

    public static FriendListAdapter callCreateAdapter(FriendContactsFragment f) {
        return createAdapter(f);
    }

    public static boolean callHandleEditorAction(FriendContactsFragment f, TextView view, int actionId, KeyEvent event) {
        return handleEditorAction(f, view, actionId, event);
    }

    public static ArrayList callCreateFriendList() {
        return createFriendList();
    }

    public static EditText callFindSearchInput(FriendContactsFragment f) {
        return findSearchInput(f);
    }

    public static GProQueryRecommendGuildInfoCallbackView callFindLoadingView(FriendContactsFragment f) {
        return findLoadingView(f);
    }

    public static RecyclerView callFindListView(FriendContactsFragment f) {
        return findListView(f);
    }

    public static Unit callHandleSearchResult(FriendContactsFragment f, List list) {
        return handleSearchResult(f, list);
    }

    public static List callCreateAllList() {
        return createAllList();
    }

    public static Unit callHandleFriendsResult(FriendContactsFragment f, FriendListResponse response) {
        return handleFriendsResult(f, response);
    }

    public static Button callFindDeleteButton(FriendContactsFragment f) {
        return findDeleteButton(f);
    }

    public static List callCreateEmptyList() {
        return createEmptyList();
    }

    public static SBJson5StreamParserStateObjectGotKey callFindEmptyView(FriendContactsFragment f) {
        return findEmptyView(f);
    }
}
