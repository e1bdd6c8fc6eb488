/*
 * Shows a dialog that previews one gift: its name, its price, three level thresholds, a progress
 * bar toward them, and either a static image or an animation. Callers use Companion.show, which
 * stores the gift and the levels in fields before showing the dialog. onViewCreated reads those
 * fields and dismisses the dialog when either is missing or fewer than three levels exist;
 * otherwise it fills the views. Each view is found by id through requireView the first time its
 * getter runs. When the gift has an animation URL, the resource is preloaded and a
 * GiftBubbleCoroutine plays it in the animation view.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class GiftAtlasPreviewFragment extends BaseDialogFragment3 {
    public static final Companion Companion = new Companion(null);
    /**
     * Set before the dialog is shown and never written to the arguments bundle. If it is null when
     * the view is created, the dialog dismisses itself.
     */
    public GiftAtlasItem giftInfo;
    /**
     * The progress math treats index 0, 1 and 2 as the lower, middle and upper thresholds. A null
     * list, or one with fewer than three entries, dismisses the dialog.
     */
    public List<Long> levels;
    /**
     * Each delegate finds its view with findViewById on the first getValue and returns that same
     * object afterwards. The lookup calls requireView, so using a getter before onCreateView has
     * returned a view throws IllegalStateException.
     */
    public final Lazy closeView$delegate = LazyKt.lazy(() -> findCloseView(this));
    public final Lazy giftView$delegate = LazyKt.lazy(() -> findGiftView(this));
    public final Lazy animView$delegate = LazyKt.lazy(() -> findAnimView(this));
    public final Lazy descView$delegate = LazyKt.lazy(() -> findDescView(this));
    public final Lazy progressBar$delegate = LazyKt.lazy(() -> findProgressBar(this));
    public final Lazy lv1Icon$delegate;
    public final Lazy lv2Icon$delegate;
    public final Lazy lv3Icon$delegate;
    public final Lazy lv1Text$delegate;
    public final Lazy lv2Text$delegate;
    public final Lazy lv3Text$delegate;
    public final Lazy priceView$delegate;
    public final Lazy giftNameView$delegate;
    public final Lazy flLayout$delegate;
    public final Lazy topBgView$delegate;

    /**
     * The constructor only creates the delegates. No view lookup runs until a getter is first
     * called.
     */
    public GiftAtlasPreviewFragment() {
        // The divider lines are set up lazily but never kept
        LazyKt.lazy(() -> findLine1(this));
        LazyKt.lazy(() -> findLine2(this));
        LazyKt.lazy(() -> findLine3(this));
        lv1Icon$delegate = LazyKt.lazy(() -> findLv1Icon(this));
        lv2Icon$delegate = LazyKt.lazy(() -> findLv2Icon(this));
        lv3Icon$delegate = LazyKt.lazy(() -> findLv3Icon(this));
        lv1Text$delegate = LazyKt.lazy(() -> findLv1Text(this));
        lv2Text$delegate = LazyKt.lazy(() -> findLv2Text(this));
        lv3Text$delegate = LazyKt.lazy(() -> findLv3Text(this));
        priceView$delegate = LazyKt.lazy(() -> findPriceView(this));
        giftNameView$delegate = LazyKt.lazy(() -> findGiftNameView(this));
        flLayout$delegate = LazyKt.lazy(() -> findFlLayout(this));
        topBgView$delegate = LazyKt.lazy(() -> findTopBgView(this));
    }

    /**
     * The getters cast the cached lookup result. The cast throws ClassCastException if the layout
     * gives that id a different view type.
     */
    private final RMSquareBtnManagerView getAnimView() {
        Object value = this.animView$delegate.getValue();
        return (RMSquareBtnManagerView) value;
    }

    private final View getFlLayout() {
        Object value = this.flLayout$delegate.getValue();
        return (View) value;
    }

    private final ImageView getCloseView() {
        Object value = this.closeView$delegate.getValue();
        return (ImageView) value;
    }

    private final ImageView getGiftView() {
        Object value = this.giftView$delegate.getValue();
        return (ImageView) value;
    }

    private final ImageView getLv1Icon() {
        Object value = this.lv1Icon$delegate.getValue();
        return (ImageView) value;
    }

    private final ImageView getLv2Icon() {
        Object value = this.lv2Icon$delegate.getValue();
        return (ImageView) value;
    }

    private final ImageView getLv3Icon() {
        Object value = this.lv3Icon$delegate.getValue();
        return (ImageView) value;
    }

    private final ImageView getTopBgView() {
        Object value = this.topBgView$delegate.getValue();
        return (ImageView) value;
    }

    private final ProgressBar getProgressBar() {
        Object value = this.progressBar$delegate.getValue();
        return (ProgressBar) value;
    }

    private final TextView getDescView() {
        Object value = this.descView$delegate.getValue();
        return (TextView) value;
    }

    private final TextView getGiftNameView() {
        Object value = this.giftNameView$delegate.getValue();
        return (TextView) value;
    }

    private final TextView getLv1Text() {
        Object value = this.lv1Text$delegate.getValue();
        return (TextView) value;
    }

    private final TextView getLv2Text() {
        Object value = this.lv2Text$delegate.getValue();
        return (TextView) value;
    }

    private final TextView getLv3Text() {
        Object value = this.lv3Text$delegate.getValue();
        return (TextView) value;
    }

    private final TextView getPriceView() {
        Object value = this.priceView$delegate.getValue();
        return (TextView) value;
    }

    /** Exposes the animation view to the bubble coroutine. */
    public static final RMSquareBtnManagerView getAnimViewOf(GiftAtlasPreviewFragment fragment) {
        return fragment.getAnimView();
    }

    /**
     * Called by Companion.show before the dialog is shown. The value is kept only in this
     * instance.
     */
    public final void setGiftInfo(GiftAtlasItem giftInfo) {
        this.giftInfo = giftInfo;
    }

    public final void setLevels(List<Long> levels) {
        this.levels = levels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the dialog machinery attaches the
        // returned view itself.
        return inflater.inflate(R.layout.mihaa_gift_fragment_gift_atlas_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copied to a final local so that the lambdas below capture this gift rather than reading
        // the field again.
        final GiftAtlasItem giftAtlasItem = this.giftInfo;
        if (giftAtlasItem != null) {
            List<Long> list = this.levels;
            // A null list counts as size 0, so both a null list and a short list fall through to
            // the dismiss at the end.
            if ((list != null ? list.size() : 0) >= 3) {
                ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_gift_gift_atlas_pre_top_bg, getTopBgView());
                // The thresholds default to 0. list2 is the same list that was just checked, so it
                // is not null here and all three values are read.
                long j = 0;
                long j2 = 0;
                long j3 = 0;
                List<Long> list2 = this.levels;
                if (list2 != null) {
                    j = list2.get(0).longValue();
                    j2 = list2.get(1).longValue();
                    j3 = list2.get(2).longValue();
                    getLv1Text().setText(String.valueOf(j));
                    getLv2Text().setText(String.valueOf(j2));
                    getLv3Text().setText(String.valueOf(j3));
                }
                getGiftNameView().setText(giftAtlasItem.name);
                getPriceView().setText(String.valueOf(giftAtlasItem.price));
                double d = 0.0d;
                // All three icon colors start from the same decoded string. Each one is replaced
                // with another decoded color once the gift's exp reaches its threshold: lv1 at
                // levels[0] or more, lv2 at levels[1] or more, lv3 at levels[2] or more.
                String inactiveColor = StringDecoder.decode("TDcmay8pRQ===");
                String inactiveColor2 = StringDecoder.decode("TDcmay8pRQ===");
                String inactiveColor3 = StringDecoder.decode("TDcmay8pRQ===");
                // Progress is piecewise. Below levels[0] it spans 0 to 7.2, from levels[0] to
                // levels[1] it spans 7.2 to 50, from levels[1] to levels[2] it spans 50 to 92.8,
                // and at or above levels[2] it is 100. Example with levels 100, 500, 1000 and exp
                // 300: (300-100)*42.8/400 + 7.2 = 28.6. With exp 750: 50 + 250*42.8/500 = 71.4.
                if (giftAtlasItem.exp >= j3) {
                    d = 100.0d;
                    inactiveColor = StringDecoder.decode("TDZRFy9YRw===");
                    inactiveColor2 = StringDecoder.decode("TEtTbCgqQg===");
                    inactiveColor3 = StringDecoder.decode("TDQhbVZbQA===");
                } else {
                    if (giftAtlasItem.exp >= j2) {
                        d = 50 + ((giftAtlasItem.exp - j2) * 42.8d) / (j3 - j2);
                        inactiveColor = StringDecoder.decode("TDZRFy9YRw===");
                        inactiveColor2 = StringDecoder.decode("TEtTbCgqQg===");
                    } else if (giftAtlasItem.exp >= j) {
                        d = ((giftAtlasItem.exp - j) * 42.8d) / (j2 - j) + 7.2d;
                        inactiveColor = StringDecoder.decode("TDZRFy9YRw===");
                    } else {
                        // Reached only when exp is below levels[0]. With a positive levels[0] and
                        // a non-negative exp, the result stays between 0 and 7.2.
                        d = (giftAtlasItem.exp * 7.2d) / j;
                    }
                }
                // Each level icon gets the color chosen above as its stroke. Color.parseColor
                // throws IllegalArgumentException if a decoded string is not a valid color.
                GradientBuilder.DEFAULT.forView(getLv1Icon()).setStroke(Color.parseColor(inactiveColor), Dimens2.strokeWidth);
                GradientBuilder.DEFAULT.forView(getLv2Icon()).setStroke(Color.parseColor(inactiveColor2), Dimens2.strokeWidth);
                GradientBuilder.DEFAULT.forView(getLv3Icon()).setStroke(Color.parseColor(inactiveColor3), Dimens2.strokeWidth);
                // The cast truncates toward zero, so 28.6 shows as 28 and 71.4 as 71. Only exp at
                // or above levels[2] fills the bar.
                getProgressBar().setProgress((int) d);
                // A non-blank animUrl hides the static image and shows the animation container.
                // Otherwise the container is hidden and imageUrl is loaded into the image view.
                if (!UserBadgeUtils.isBlank(giftAtlasItem.animUrl)) {
                    getGiftView().setVisibility(View.GONE);
                    getFlLayout().setVisibility(View.VISIBLE);
                    getAnimView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getAnimView().setLoopCount(-1);
                    getAnimView().setClickable(false);
                    getAnimView().setLooping(false);
                    final GiftAtlasPreviewFragment giftAtlasPreviewFragment = this;
                    // The callback passes the success flag and the reported path to
                    // onBubbleResult, which starts playback only when the preload succeeded.
                    ResourceCache.getInstance().preloadWithCallback(giftAtlasItem.animUrl,
                            (success, path) -> onBubbleResult(giftAtlasItem, giftAtlasPreviewFragment, success, path));
                } else {
                    getFlLayout().setVisibility(View.GONE);
                    ImageLoaderProxy.getInstance().displayInImageView(giftAtlasItem.imageUrl, getGiftView());
                }
                // The description is the obtain string resource formatted with the gift's
                // obtainCount.
                getDescView().setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_gift_atlas_obtain), giftAtlasItem.obtainCount));
                getCloseView().setOnClickListener(v -> onCloseClick(this, v));
                // Returning here skips the dismiss below. That dismiss is reached only when
                // giftInfo is null or fewer than three levels exist.
                return;
            }
        }
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss can throw once
        // the fragment's state has been saved.
        dismissAllowingStateLoss();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing when SnsCapaAlbumExport.Companion.isSupported() returns true. Otherwise the
         * gift and levels go into fields, not into the empty bundle, so a fragment that the
         * framework recreates comes back without them and dismisses itself in onViewCreated.
         */
        public final void show(FragmentManager manager, GiftAtlasItem info, List<Long> levels) {
            if (SnsCapaAlbumExport.Companion.isSupported()) {
                return;
            }
            Bundle bundle = new Bundle();
            GiftAtlasPreviewFragment giftAtlasPreviewFragment = new GiftAtlasPreviewFragment();
            giftAtlasPreviewFragment.setGiftInfo(info);
            giftAtlasPreviewFragment.setLevels(levels);
            giftAtlasPreviewFragment.setArguments(bundle);
            giftAtlasPreviewFragment.show(manager, StringDecoder.decode("HwAC="));
        }
    }

    /**
     * Each find helper reads the fragment's root view when it is called. Through its lazy delegate
     * it runs at most once per fragment instance.
     */
    private static final ImageView findCloseView(GiftAtlasPreviewFragment this$0) {
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivClose);
    }

    private static final ImageView findGiftView(GiftAtlasPreviewFragment this$0) {
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivGift);
    }

    private static final RMSquareBtnManagerView findAnimView(GiftAtlasPreviewFragment this$0) {
        return (RMSquareBtnManagerView) this$0.requireView().findViewById(R.id.mihaa_animView);
    }

    private static final TextView findDescView(GiftAtlasPreviewFragment this$0) {
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvDesc);
    }

    private static final ProgressBar findProgressBar(GiftAtlasPreviewFragment this$0) {
        return (ProgressBar) this$0.requireView().findViewById(R.id.mihaa_process);
    }

    private static final View findLine1(GiftAtlasPreviewFragment this$0) {
        return this$0.requireView().findViewById(R.id.mihaa_viewLine1);
    }

    private static final View findLine2(GiftAtlasPreviewFragment this$0) {
        return this$0.requireView().findViewById(R.id.mihaa_viewLine2);
    }

    private static final View findLine3(GiftAtlasPreviewFragment this$0) {
        return this$0.requireView().findViewById(R.id.mihaa_viewLine3);
    }

    private static final ImageView findLv1Icon(GiftAtlasPreviewFragment this$0) {
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivLv1);
    }

    private static final ImageView findLv2Icon(GiftAtlasPreviewFragment this$0) {
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivLv2);
    }

    private static final ImageView findLv3Icon(GiftAtlasPreviewFragment this$0) {
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivLv3);
    }

    private static final ImageView findTopBgView(GiftAtlasPreviewFragment this$0) {
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivTopBg);
    }

    private static final TextView findLv1Text(GiftAtlasPreviewFragment this$0) {
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvLv1);
    }

    private static final TextView findLv2Text(GiftAtlasPreviewFragment this$0) {
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvLv2);
    }

    private static final TextView findLv3Text(GiftAtlasPreviewFragment this$0) {
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvLv3);
    }

    private static final TextView findPriceView(GiftAtlasPreviewFragment this$0) {
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvPrice);
    }

    private static final TextView findGiftNameView(GiftAtlasPreviewFragment this$0) {
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvGiftName2);
    }

    private static final View findFlLayout(GiftAtlasPreviewFragment this$0) {
        return this$0.requireView().findViewById(R.id.mihaa_flLayout);
    }

    /**
     * Bound to the close icon. It dismisses the same way as the missing-data path in
     * onViewCreated.
     */
    private static final void onCloseClick(GiftAtlasPreviewFragment this$0, View view) {
        this$0.dismissAllowingStateLoss();
    }

    /**
     * If the preload fails, nothing is started and the animation container stays visible but
     * empty. On success, the path becomes the key that the coroutine looks up in ResourceCache.
     */
    private static final void onBubbleResult(GiftAtlasItem $giftInfo, GiftAtlasPreviewFragment this$0, boolean success, String path) {
        if (success) {
            ThreadUtils.launchDefault(new GiftBubbleCoroutine(path, $giftInfo, this$0, null));
        }
    }
}
