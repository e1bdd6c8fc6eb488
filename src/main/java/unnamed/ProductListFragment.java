/*
 * Shows products as a paged list inside a fragment. ProductListViewModel loads each page over HTTP
 * and reports success or failure to the paging base. A tap on the preview image opens a preview
 * dialog and sends an analytics event. A tap on the buy control hands the product to the shared
 * RingRecordViewModel. The load status of that shared view model drives what happens next:
 * refresh, popping the back stack or dismissing the dialog. onDestroyView clears the selected
 * record so the shared view model does not keep the product after the view is gone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProductListFragment extends PagedListFragment<ProductPage.Product, CellViewHolder> {
    public static final Companion companion;

    static {
        companion = new Companion(null);
    }

    /**
     * Static bridges, called by the lambdas in onViewCreated and createAdapter.
     */
    public static void onLoadStatus(final ProductListFragment productListFragment, final Integer n) {
        handleLoadStatus(productListFragment, n);
    }

    public static void onItemChildClick(final ProductListFragment productListFragment, final BaseRecyclerAdapter baseRecyclerAdapter, final View view, final int n) {
        handleItemChildClick(productListFragment, baseRecyclerAdapter, view, n);
    }

    @Override
    public BaseViewModel2 createViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.obtainViewModel();
    }

    private static final void handleItemChildClick(final ProductListFragment productListFragment, final BaseRecyclerAdapter baseRecyclerAdapter, final View view, final int n) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(productListFragment, "this$0");
        // A position with no item ends handling quietly.
        final ProductPage.Product product = productListFragment.adapter.getItemOrNull(n);
        if (product == null) {
            return;
        }
        final int id = view.getId();
        // Only the preview and buy ids are handled; taps on any other child are ignored.
        if (id != org.nown.ciefq.R.id.mihaa_iv_product_preview) {
            // A product with status 1 is not passed on; any other status sets it as the selected
            // record.
            if (id == org.nown.ciefq.R.id.mihaa_tv_buy && product.status != 1) {
                ViewModelUtils.getSharedViewModel(productListFragment, RingRecordViewModel.class).setSelectedRecord(product);
            }
        }
        else {
            final String q = product.previewImage;
            // A product with no preview image opens no dialog and sends no event.
            if (q != null) {
                // The dialog goes to the child fragment manager with an empty tag.
                CpDialogFragment.Companion.newInstance(q).show(productListFragment.getChildFragmentManager(), "");
                new Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYGCQcKADdcCxkeC1k==")).build().send();
            }
        }
    }

    private static final void handleLoadStatus(final ProductListFragment productListFragment, final Integer n) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(productListFragment, "this$0");
        // Status 0 refreshes the list; 1 pops the back stack and dismisses the dialog; 2 only
        // dismisses; null and any other value do nothing.
        if (n == null || n != 0) {
            if (n == null || n != 1) {
                if (n != null && n == 2) {
                    productListFragment.dismissDialog();
                }
            }
            else {
                // The manager is null when the fragment is detached; the pop is then skipped but
                // the dismiss still runs.
                final FragmentManager fragmentManager = productListFragment.getFragmentManager();
                if (fragmentManager != null) {
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named after this class is
                    // removed along with everything above it.
                    fragmentManager.popBackStack(ProductListFragment.class.getName(), 1);
                }
                productListFragment.dismissDialog();
            }
        }
        else {
            productListFragment.onRefresh();
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new MCATRouteDetailWalkControllerManager(this.getActivity(), 2);
    }

    @Override
    public BaseRecyclerAdapter<ProductPage.Product, CellViewHolder> createAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final BaseRecyclerAdapter<ProductPage.Product, CellViewHolder> packProductAdapter = new PackProductAdapter();
        // Every tap on an item child goes through onItemChildClick with the adapter, view and
        // position.
        packProductAdapter.setOnItemClickListener((clicked, view, position) -> onItemChildClick(this, clicked, view, position));
        return packProductAdapter;
    }

    public ProductListViewModel obtainViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final BaseViewModel2 e = ViewModelUtils.getViewModel(this, ProductListViewModel.class, true);
        // Throws if the lookup returned null, before the cast.
        Intrinsics.checkNotNullExpressionValue(e, "getViewModel(...)");
        return (ProductListViewModel)e;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(org.nown.ciefq.R.layout.mihaa_cp_fragment_bg, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The selection is cleared before super tears the view down.
        ViewModelUtils.getSharedViewModel(this, RingRecordViewModel.class).setSelectedRecord(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The title is optional; if the layout has no such view, setting the text is skipped.
        final TextView textView = (TextView)view.findViewById(org.nown.ciefq.R.id.mihaa_tvTitle);
        if (textView != null) {
            textView.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cp_bg));
        }
        // Observing with the view lifecycle owner ties the observer to this view, so it stops when
        // the view is destroyed and each new view registers its own.
        ViewModelUtils.getSharedViewModel(this, RingRecordViewModel.class).getLoadStatus().observe(this.getViewLifecycleOwner(), status -> onLoadStatus(this, status));
    }

    /** Static form of Companion.newInstance, for Kotlin callers. */
    public static ProductListFragment newInstance() {
        return companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final ProductListFragment newInstance() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Arguments are an empty Bundle, so the fragment reads nothing from them.
            final Bundle arguments = new Bundle();
            final ProductListFragment productListFragment = new ProductListFragment();
            productListFragment.setArguments(arguments);
            return productListFragment;
        }
    }

    public static final class ProductListViewModel extends PagedLoader<ProductPage.Product> {
        @Override
        public void doLoad(final boolean refresh, final int page) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Request params are built from the page only; the refresh flag is captured for the
            // callbacks.
            HttpClient.request(RequestParams3.buildPageParams(page), new RequestCallback() {
                @Override
                public void onFailure(final int code, final String message, final int n2, final Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    final boolean isRefresh = refresh;
                    final int pageIndex = page;
                    // Passes the request's refresh flag and page back with the error, so the base
                    // can tell which load failed.
                    ProductListViewModel.this.onLoadFailed(isRefresh, pageIndex, code, message);
                }

                public void handleSuccess(final int code, final ApiResponse2<ProductPage> response, final int n2, final Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    ProductPage data;
                    List<ProductPage.Product> items;
                    // A null response, data or item list becomes an empty list, so onLoadSucceeded
                    // always receives a non-null list.
                    if (response == null || (data = response.data) == null || (items = data.items) == null) {
                        items = new ArrayList<>();
                    }
                    ProductListViewModel.this.onLoadSucceeded(refresh, page, items);
                }

                @Override
                public void onSuccess(final int code, final Object response, final int n2, final Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The raw response is cast to ApiResponse2; any other type throws
                    // ClassCastException.
                    handleSuccess(code, (ApiResponse2)response, n2, extra);
                }
            });
        }
    }
}
