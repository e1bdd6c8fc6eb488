/*
 * Shows a two-column grid of image slots taken from a shared view model and lets the user fill,
 * re-crop or clear each slot. The fragment lazily builds its binding, a PhotoAdapter and a
 * PublishSheetCellViewModel, and onViewCreated hands the view model's media list to the adapter.
 * Tapping an empty slot opens a picker whose result a PhotoResultLambda coroutine applies. The cut
 * button crops the slot's current image again, and the cancel button empties the slot. Each change
 * ends in refreshItem, which redraws that one position and tells the view model to send the image
 * count.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlin.Pair;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Reflection;
import subarea.filepath.axis.dete.talent.bilateral.collinear.ActivityCreationExtrasGetter;
import subarea.filepath.axis.dete.talent.bilateral.collinear.ActivityViewModelFactoryGetter;
import subarea.filepath.axis.dete.talent.bilateral.collinear.ActivityViewModelStoreGetter;

public final class PhotoPickerFragment extends ProgressFragment {
    /**
     * The binding is created on first access, from onCreateView, and the same instance is returned
     * to every later getBinding call, including the ones in onViewCreated.
     */
    public final Lazy binding$delegate = LazyKt.lazy(() -> lambdaCreateBinding(this));
    /**
     * Built on first getAdapter call by adapter_delegate$lambda$10, which also wires the cancel,
     * cut and item click listeners back to this fragment.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(() -> lambdaCreateAdapter(this));
    /**
     * Resolved on the first getViewModel call; the store, creation extras and factory come from
     * the three getter objects, each built around this fragment.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PublishSheetCellViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(null, this), new ActivityViewModelFactoryGetter(this));

    // Entry points used by the lambda classes and the photo result coroutine
    public static PhotoAdapter lambdaCreateAdapter(PhotoPickerFragment photoPickerFragment) {
        return adapter_delegate$lambda$10(photoPickerFragment);
    }

    public static Unit lambdaClearItem(PhotoPickerFragment photoPickerFragment, PicItem item) {
        return adapter_delegate$lambda$10$lambda$8(photoPickerFragment, item);
    }

    public static FragmentGiftCustomBinding lambdaCreateBinding(PhotoPickerFragment photoPickerFragment) {
        return binding_delegate$lambda$15(photoPickerFragment);
    }

    public static Unit lambdaReplaceItem(PhotoPickerFragment photoPickerFragment, PicItem item) {
        return adapter_delegate$lambda$10$lambda$9(photoPickerFragment, item);
    }

    public static void lambdaItemClick(PhotoPickerFragment photoPickerFragment, BaseRecyclerAdapter adapter, View view, int i) {
        adapter_delegate$lambda$13(photoPickerFragment, adapter, view, i);
    }

    /**
     * These two static accessors let PhotoResultLambda, a separate class, reach the private
     * getViewModel and refreshItem.
     */
    public static final PublishSheetCellViewModel access$getViewModel(PhotoPickerFragment photoPickerFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return photoPickerFragment.getViewModel();
    }

    public static final void access$refreshItem(PhotoPickerFragment photoPickerFragment, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        photoPickerFragment.refreshItem(i);
    }

    private final PhotoAdapter getAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (PhotoAdapter) this.adapter$delegate.getValue();
    }

    private final FragmentGiftCustomBinding getBinding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (FragmentGiftCustomBinding) this.binding$delegate.getValue();
    }

    private final PublishSheetCellViewModel getViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (PublishSheetCellViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The container and saved state are not used; the binding inflates itself with the
        // fragment's own layout inflater.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The 2 given here matches the divisor buildViewHolder uses, which makes each cell half
        // the parent width.
        getBinding().recyclerView.setLayoutManager(new MCATRouteDetailWalkControllerManager(requireContext(), 2));
        RecyclerView recyclerView = getBinding().recyclerView;
        PhotoAdapter adapter = getAdapter();
        // Items are set before the adapter is attached, so the first layout pass already binds
        // them. The click handlers later look up positions in this same adapter item list.
        adapter.setItems(getViewModel().getMediaItems());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Redraws only position i and then tells the view model to send the image count, so the count
     * follows every add, replace and clear.
     */
    private final void refreshItem(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        getAdapter().notifyItemChangedAt(i);
        getViewModel().sendImageCount();
    }

    private final void launchPhotoPicker(PicItem picItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // indexOf gives the first position whose item equals picItem, or -1 when none does. The
        // position is captured now and carried into the coroutine, so the result updates the slot
        // that was tapped.
        int iIndexOf = getAdapter().getItems().indexOf(picItem);
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        // The ratio is height over width; the float cast makes the division floating point, so a
        // 300 by 400 slot gives 0.75 instead of integer 0.
        PickerDialog.show(fragmentActivityRequireActivity, "", ((float) picItem.getHeight()) / picItem.getWidth(), new MediaPickerHelper.Callback() {
            @Override
            public void onSelected(List<DetailPackageInfo> photoList) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(photoList, "photoList");
                // The result is applied in a coroutine on the fragment's lifecycle scope, so the
                // work is cancelled once that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(PhotoPickerFragment.this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PhotoResultLambda(photoList, PhotoPickerFragment.this, picItem, iIndexOf, null));
            }
        });
    }

    /**
     * Re-crops the slot's current uri with the slot's own height-to-width ratio. Only the path is
     * replaced; the uri is left as it was.
     */
    private final void replacePhoto(PicItem picItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int iIndexOf = getAdapter().getItems().indexOf(picItem);
        MediaPickerHelper mediaPickerHelper = MediaPickerHelper.INSTANCE;
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        mediaPickerHelper.cropImage(fragmentActivityRequireActivity, picItem.getUri(), ((float) picItem.getHeight()) / picItem.getWidth(), new MediaPickerHelper.Callback() {
            @Override
            public void onSelected(List<DetailPackageInfo> photoList) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(photoList, "photoList");
                // The result is ignored when the fragment is no longer active or the crop returned
                // nothing; otherwise the first result's last path becomes the slot's image.
                if (PhotoPickerFragment.this.isActive() && !photoList.isEmpty()) {
                    String str = photoList.get(0).getLastResultPath();
                    picItem.setPath(str);
                    PhotoPickerFragment.this.refreshItem(iIndexOf);
                }
            }
        });
    }

    /**
     * Clearing path, uri and url together puts the slot back in the empty state, so bind shows the
     * add layout and a tap opens the picker again.
     */
    private final void clearPhoto(PicItem picItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int iIndexOf = getAdapter().getItems().indexOf(picItem);
        picItem.setPath(null);
        picItem.setUri(null);
        picItem.setUrl(null);
        refreshItem(iIndexOf);
    }

    /**
     * Binds PicItems to PhotoViewHolders, sizes each cell, and passes cancel and cut taps to two
     * function listeners that the fragment sets.
     */
    public final class PhotoAdapter extends BaseRecyclerAdapter {
        /**
         * Null until a parent with nonzero width is seen; it is then computed once and reused for
         * every later holder.
         */
        public Pair<Integer, Integer> cellSize;
        /**
         * Both listeners are null-checked before use, so a tap does nothing while they are unset.
         */
        public Function1<? super PicItem, Unit> onCancelListener;
        public Function1<? super PicItem, Unit> onCutListener;

        /**
         * Static bridges to the private cancel and cut click handlers below.
         */
        public static void lambdaCancelClick(ItemPhotoBinding itemPhotoBinding, PhotoAdapter photoAdapter, View view) {
            buildViewHolder$lambda$3$lambda$1(itemPhotoBinding, photoAdapter, view);
        }

        public static void lambdaCutClick(ItemPhotoBinding itemPhotoBinding, PhotoAdapter photoAdapter, View view) {
            buildViewHolder$lambda$3$lambda$2(itemPhotoBinding, photoAdapter, view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The base adapter passes the holder and item untyped; the casts assume every holder
            // comes from buildViewHolder and every item is a PicItem.
            bindItem((PhotoViewHolder) viewHolder, (PicItem) obj);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return buildViewHolder(viewGroup, viewType);
        }

        public void bindItem(PhotoViewHolder holder, PicItem picItem) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(holder, "holder");
            // A null item returns early, so the holder keeps whatever it showed last.
            if (picItem == null) {
                return;
            }
            holder.bind(picItem);
        }

        public PhotoViewHolder buildViewHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parent, "parent");
            // For example, a parent 1080 px wide gives square 540 by 540 cells. While the parent
            // still has width 0, this holder falls back to 160 dp on each side and cellSize stays
            // null, so a later call can compute it.
            if (parent.getWidth() > 0 && this.cellSize == null) {
                int iPx = parent.getWidth() / 2;
                this.cellSize = new Pair<>(Integer.valueOf(iPx), Integer.valueOf(iPx));
            }
            // Inflated from the inflater alone, so the root gets its size only from the params set
            // below.
            ItemPhotoBinding itemPhotoBindingInflate = ItemPhotoBinding.inflate(LayoutInflater.from(parent.getContext()));
            // Both sides are overwritten just below.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Pair<Integer, Integer> pair = this.cellSize;
            layoutParams.width = pair == null ? Dimens2.dpToPx(160.0F) : pair.getFirst().intValue();
            Pair<Integer, Integer> pair2 = this.cellSize;
            layoutParams.height = pair2 == null ? Dimens2.dpToPx(160.0F) : pair2.getSecond().intValue();
            itemPhotoBindingInflate.getRoot().setLayoutParams(layoutParams);
            itemPhotoBindingInflate.cancel.setOnClickListener(new ClickDispatcher10(itemPhotoBindingInflate, this, 0));
            itemPhotoBindingInflate.cut.setOnClickListener(new ClickDispatcher10(itemPhotoBindingInflate, this, 1));
            Intrinsics.checkNotNullExpressionValue(itemPhotoBindingInflate, "apply(...)");
            return new PhotoViewHolder(itemPhotoBindingInflate);
        }

        /**
         * Reads the item that bind last stored in the cancel view's tag, so a recycled holder
         * always acts on the item it currently shows. A missing or non-PicItem tag, or no
         * listener, turns the tap into a no-op.
         */
        private static final void buildViewHolder$lambda$3$lambda$1(ItemPhotoBinding itemPhotoBinding, PhotoAdapter photoAdapter, View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object tag = itemPhotoBinding.cancel.getTag(org.nown.ciefq.R.id.mihaa_tvActiveValue);
            PicItem picItem = tag instanceof PicItem ? (PicItem) tag : null;
            if (picItem != null) {
                Function1<? super PicItem, Unit> function1 = photoAdapter.onCancelListener;
                if (function1 != null) {
                    function1.invoke(picItem);
                }
            }
        }

        /**
         * Same lookup as the cancel handler, but the item read from the cut view's tag goes to
         * onCutListener.
         */
        private static final void buildViewHolder$lambda$3$lambda$2(ItemPhotoBinding itemPhotoBinding, PhotoAdapter photoAdapter, View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object tag = itemPhotoBinding.cut.getTag(org.nown.ciefq.R.id.mihaa_tvActiveValue);
            PicItem picItem = tag instanceof PicItem ? (PicItem) tag : null;
            if (picItem != null) {
                Function1<? super PicItem, Unit> function1 = photoAdapter.onCutListener;
                if (function1 != null) {
                    function1.invoke(picItem);
                }
            }
        }

        public final class PhotoViewHolder extends CellViewHolder {
            public final ItemPhotoBinding binding;
            /**
             * The display options are built once per holder, on the first getImageOptions call,
             * which happens when bind first loads an image.
             */
            public final Lazy imageOptions$delegate;

            public PhotoViewHolder(ItemPhotoBinding viewBindH) {
                super(viewBindH.getRoot());
                Intrinsics.checkNotNullParameter(viewBindH, "viewBindH");
                this.binding = viewBindH;
                this.imageOptions$delegate = LazyKt.lazy(new ThunkDispatcher(20));
            }

            public static DisplayOptions lambdaImageOptions() {
                return imageOptions_delegate$lambda$7();
            }

            /**
             * The same default drawable serves as the loading, error and fallback image. The image
             * is center-cropped and transformed by a ViewportState built from 6 dp converted to
             * pixels.
             */
            private static final DisplayOptions imageOptions_delegate$lambda$7() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new DisplayOptions.Builder().setLoading(org.nown.ciefq.R.drawable.mihaa_default_diagram_logo).setScaleType(ImageView.ScaleType.CENTER_CROP).setError(org.nown.ciefq.R.drawable.mihaa_default_diagram_logo).setTransform(new ViewportState(Dimens2.dpToPx(6.0F))).setFallback(org.nown.ciefq.R.drawable.mihaa_default_diagram_logo).build();
            }

            private final DisplayOptions getImageOptions() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return (DisplayOptions) this.imageOptions$delegate.getValue();
            }

            /**
             * A local path takes priority over a url. A non-empty path shows that image with both
             * cancel and cut. With no path and no url, the image and both buttons are hidden and
             * the add layout shows. Otherwise the url image shows with cancel but without cut. For
             * example, an item that has both a path and a url shows the path and the cut button.
             */
            public final void bind(PicItem data) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(data, "data");
                if (data.getPath() != null && data.getPath().length() != 0) {
                    ImageLoaderProxy.getInstance().displayWithTransform(data.getPath(), this.binding.image, getImageOptions());
                    ImageView mihaaImage = this.binding.image;
                    Intrinsics.checkNotNullExpressionValue(mihaaImage, "mihaaImage");
                    ViewVisibility.show(mihaaImage);
                    ConstraintLayout mihaaLayoutAdd = this.binding.addLayout;
                    Intrinsics.checkNotNullExpressionValue(mihaaLayoutAdd, "mihaaLayoutAdd");
                    ViewVisibility.hide(mihaaLayoutAdd);
                    View mihaaImageCancel = this.binding.cancel;
                    Intrinsics.checkNotNullExpressionValue(mihaaImageCancel, "mihaaImageCancel");
                    ViewVisibility.show(mihaaImageCancel);
                    View mihaaImageCut = this.binding.cut;
                    Intrinsics.checkNotNullExpressionValue(mihaaImageCut, "mihaaImageCut");
                    ViewVisibility.show(mihaaImageCut);
                } else if (data.getUrl() == null || data.getUrl().length() == 0) {
                    ImageView mihaaImage2 = this.binding.image;
                    Intrinsics.checkNotNullExpressionValue(mihaaImage2, "mihaaImage");
                    ViewVisibility.hide(mihaaImage2);
                    ConstraintLayout mihaaLayoutAdd2 = this.binding.addLayout;
                    Intrinsics.checkNotNullExpressionValue(mihaaLayoutAdd2, "mihaaLayoutAdd");
                    ViewVisibility.show(mihaaLayoutAdd2);
                    View mihaaImageCancel2 = this.binding.cancel;
                    Intrinsics.checkNotNullExpressionValue(mihaaImageCancel2, "mihaaImageCancel");
                    ViewVisibility.hide(mihaaImageCancel2);
                    View mihaaImageCut2 = this.binding.cut;
                    Intrinsics.checkNotNullExpressionValue(mihaaImageCut2, "mihaaImageCut");
                    ViewVisibility.hide(mihaaImageCut2);
                } else {
                    ImageLoaderProxy.getInstance().displayWithTransform(data.getUrl(), this.binding.image, getImageOptions());
                    ImageView mihaaImage3 = this.binding.image;
                    Intrinsics.checkNotNullExpressionValue(mihaaImage3, "mihaaImage");
                    ViewVisibility.show(mihaaImage3);
                    ConstraintLayout mihaaLayoutAdd3 = this.binding.addLayout;
                    Intrinsics.checkNotNullExpressionValue(mihaaLayoutAdd3, "mihaaLayoutAdd");
                    ViewVisibility.hide(mihaaLayoutAdd3);
                    View mihaaImageCancel3 = this.binding.cancel;
                    Intrinsics.checkNotNullExpressionValue(mihaaImageCancel3, "mihaaImageCancel");
                    ViewVisibility.show(mihaaImageCancel3);
                    View mihaaImageCut3 = this.binding.cut;
                    Intrinsics.checkNotNullExpressionValue(mihaaImageCut3, "mihaaImageCut");
                    ViewVisibility.hide(mihaaImageCut3);
                }
                // Tags are set in every case, even when the buttons are hidden, so the click
                // handlers always find the item this holder now shows.
                this.binding.cancel.setTag(org.nown.ciefq.R.id.mihaa_tvActiveValue, data);
                this.binding.cut.setTag(org.nown.ciefq.R.id.mihaa_tvActiveValue, data);
            }
        }

        /**
         * Replaces any earlier listener; passing null disables cut taps.
         */
        public final void setOnCutListener(Function1<? super PicItem, Unit> onCutListener) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.onCutListener = onCutListener;
        }

        public final void setOnCancelListener(Function1<? super PicItem, Unit> onCancelListener) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.onCancelListener = onCancelListener;
        }
    }

    /**
     * Cancel goes to clearPhoto and cut goes to replacePhoto. A plain item click opens the picker,
     * but only for empty slots.
     */
    private static final PhotoAdapter adapter_delegate$lambda$10(PhotoPickerFragment photoPickerFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
        PhotoAdapter photoAdapter = photoPickerFragment.new PhotoAdapter();
        photoAdapter.setOnCancelListener(item -> lambdaClearItem(photoPickerFragment, item));
        photoAdapter.setOnCutListener(item -> lambdaReplaceItem(photoPickerFragment, item));
        photoAdapter.setOnItemClickListener((adapter, view, i) -> lambdaItemClick(photoPickerFragment, adapter, view, i));
        return photoAdapter;
    }

    private static final Unit adapter_delegate$lambda$10$lambda$8(PhotoPickerFragment photoPickerFragment, PicItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(item, "item");
        photoPickerFragment.clearPhoto(item);
        return Unit.INSTANCE;
    }

    private static final Unit adapter_delegate$lambda$10$lambda$9(PhotoPickerFragment photoPickerFragment, PicItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(item, "item");
        photoPickerFragment.replacePhoto(item);
        return Unit.INSTANCE;
    }

    private static final void adapter_delegate$lambda$13(PhotoPickerFragment photoPickerFragment, BaseRecyclerAdapter adapter, View view, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
        // Items that are not PicItems are ignored.
        Object item = adapter.getItem(i);
        if (item instanceof PicItem) {
            PicItem picItem = (PicItem) item;
            // The picker opens only when both path and url are null or empty. A filled slot must
            // first be cleared with cancel, which matches bind showing the add layout only in that
            // case.
            if ((picItem.getPath() == null || picItem.getPath().length() == 0) && (picItem.getUrl() == null || picItem.getUrl().length() == 0)) {
                photoPickerFragment.launchPhotoPicker(picItem);
            }
        }
    }

    private static final FragmentGiftCustomBinding binding_delegate$lambda$15(PhotoPickerFragment photoPickerFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Inflated with the fragment's layout inflater; the tip text is set once, when the binding
        // is created.
        FragmentGiftCustomBinding photoPickerBindingInflate = FragmentGiftCustomBinding.inflate(photoPickerFragment.getLayoutInflater());
        photoPickerBindingInflate.textView.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_txt_gift_custom_edit_img_tip));
        return photoPickerBindingInflate;
    }
}
