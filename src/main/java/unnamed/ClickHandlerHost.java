/*
 * Shows a full-screen dialog fragment that presents a list of prizes in stages. Companion.show
 * sends the prize-list request, and PrizesLoadCallback builds the fragment, gives it the prizes
 * and the dismiss callback, and queues it. Once the view exists, child views are reached through
 * lazy lookups. onOpenClicked and setupPlayback drive the animation stages, and setupPlayback
 * installs PlaybackListener, which later reveals the prizes through the static access$ bridges.
 * Dismissal reports true to the stored callback once and then clears it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ClickHandlerHost extends BaseDialogFragment3 {

    /**
     * Static entry point; callers start the whole flow through Companion.show rather than building
     * the fragment themselves.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Loaded once in the constructor and then reused: onOpenClicked starts it on a view, and the
     * prize reveal starts the same instance again on the content layout.
     */
    public final Animation enterAnimation;

    /**
     * Each view delegate is a Kotlin lazy: its initializer runs on the first getValue and the
     * result is kept, so every later call returns the view found by that first lookup.
     */
    public final Lazy group$delegate;

    public final Lazy ivImage$delegate;

    public final Lazy svgaPlay$delegate;

    public final Lazy recyclerView$delegate;

    public final Lazy openButton$delegate;

    public final Lazy actionView$delegate;

    public final Lazy contentLayout$delegate;

    public final Lazy titleView$delegate;

    /**
     * Set by PrizesLoadCallback before the fragment is queued and read by the prize reveal, which
     * hands it to the adapter; nothing here checks or copies it.
     */
    public List<UserPrize> prizes;

    /**
     * May be null; it is assigned through access$setOnDismissCallback$p and set back to null after
     * its single call in onDismiss.
     */
    public Function1<? super Boolean, Unit> onDismissCallback;

    /**
     * Immutable prize entry from the prize-list response, holding a display name, an image source
     * for the image loader and a count; it is both mapped by Gson and Parcelable so it can cross
     * Bundles.
     */
    public static final class UserPrize implements Parcelable {

        /**
         * Gson uses the annotated key, not the field name, so renaming any of these fields leaves
         * the JSON mapping unchanged.
         */
        @SerializedName("ARMKSw===")
        private final String name;

        @SerializedName("Bh8GSQs==")
        private final String image;

        @SerializedName("AQcK=")
        private final int num;

        /**
         * Android looks this static field up by the name CREATOR when unparceling, so the name
         * must stay as it is.
         */
        public static final Parcelable.Creator<UserPrize> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator {
            /**
             * Reads name, image, then num, the same order writeToParcel writes them; if a string
             * reads back as null, the constructor's null check throws.
             */
            public final UserPrize fromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new UserPrize(parcel.readString(), parcel.readString(), parcel.readInt());
            }

            public final UserPrize[] newPrizeArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new UserPrize[size];
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return fromParcel(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return newPrizeArray(size);
            }
        }

        /**
         * name and image must be non-null, or checkNotNullParameter throws; num has no range
         * check, so zero or negative counts reach the display unchanged.
         */
        public UserPrize(String name, String image, int num) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(image, "image");
            this.name = name;
            this.image = image;
            this.num = num;
        }

        @Override
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserPrize)) {
                return false;
            }
            UserPrize userPrize = (UserPrize) obj;
            if (!Intrinsics.areEqual(this.name, userPrize.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, userPrize.image)) {
                return false;
            }
            return this.num == userPrize.num;
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // name's hash times 31 is combined with image by HashUtils2.combineHash and num is
            // added last, so two prizes differing only in num have hashes that differ by exactly
            // that amount, e.g. nums 2 and 5 give hashes 3 apart.
            return HashUtils2.combineHash(this.name.hashCode() * 31, 31, this.image) + this.num;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return CallbackDispatcher.appendIntAndSuffix(new StringBuilder(CallbackDispatcher.concatFive("UserPrizes(name=", name, ", image=", image, ", num=")), ")", num);
        }

        @Override
        public final int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "dest");
            parcel.writeString(this.name);
            parcel.writeString(this.image);
            parcel.writeInt(this.num);
        }

        public final String getName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.name;
        }

        public final String getImage() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.image;
        }

        public final int getNum() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.num;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only baseView and dialogQueue are checked, so function1 may be null. Nothing is shown
         * here: the request's callback decides whether to build and queue the dialog and passes
         * function1 on to it.
         */
        public final void show(Function1<? super Boolean, Unit> function1, ViewContract baseView, DialogQueueManager dialogQueue) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(baseView, "baseView");
            Intrinsics.checkNotNullParameter(dialogQueue, "dialogQueue");
            HttpClient.request(ApiRequests.prizeList(), new PrizesLoadCallback(baseView, function1, dialogQueue));
        }
    }

    /**
     * Adapter for the prize rows; each row comes from the new-user pack item layout and shows
     * image, count and name.
     */
    public static final class PrizeAdapter extends BaseRecyclerAdapter {
        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, Object item) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            bindItem((CellViewHolder) holder, (UserPrize) item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createPrizeHolder(viewGroup, viewType);
        }

        public CellViewHolder createPrizeHolder(ViewGroup viewGroup, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            CellViewHolder holder = CallbackDispatcher.createWrapper(viewGroup, "parent", viewGroup, R.layout.mihaa_main_recy_item_new_user_pack);
            GradientBuilder.Companion builder = GradientBuilder.Companion;
            // The count label gets a primary-colour background with one rounded side;
            // checkNotNullExpressionValue throws if the layout lacks this id.
            View count = holder.getView(R.id.mihaa_tvNum);
            Intrinsics.checkNotNullExpressionValue(count, "getView(...)");
            // Corners mirror with layout direction: left-to-right gives (0, badgeRadius,
            // badgeRadius, 0) and right-to-left gives (badgeRadius, 0, 0, badgeRadius), so the
            // rounded side flips with the text direction.
            builder.of(count).solid(ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getContext(), R.color.mihaa_primary), 0.0F)
                    .corners(UserBadgeUtils.isRtlLayout() ? Dimens2.badgeRadius : 0.0F,
                            UserBadgeUtils.isRtlLayout() ? 0.0F : Dimens2.badgeRadius,
                            UserBadgeUtils.isRtlLayout() ? 0.0F : Dimens2.badgeRadius,
                            UserBadgeUtils.isRtlLayout() ? Dimens2.badgeRadius : 0.0F);
            return holder;
        }

        public void bindItem(CellViewHolder cellViewHolder, ClickHandlerHost.UserPrize userPrize) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(cellViewHolder, "holder");
            // A null item writes nothing, so a recycled holder keeps whatever it last displayed.
            if (userPrize != null) {
                ImageLoaderProxy.getInstance().displayInImageView(userPrize.getImage(), (ImageView) cellViewHolder.getView(R.id.mihaa_ivImage));
                // The count text is the mihaa_x_num format applied to num through formatSafe.
                cellViewHolder.setText(R.id.mihaa_tvNum, UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_x_num), userPrize.getNum()));
                cellViewHolder.setText(R.id.mihaa_tvName, userPrize.getName());
            }
        }
    }

    /**
     * No view lookup runs here; each SwitchInvoker2 is only stored and is evaluated on the first
     * getValue of its delegate.
     */
    public ClickHandlerHost() {
        this.svgaPlay$delegate = LazyKt.lazy(new SwitchInvoker2(this, 2));
        this.group$delegate = LazyKt.lazy(new SwitchInvoker2(this, 3));
        // Guideline lookup; the lazy value is never stored
        LazyKt.lazy(new SwitchInvoker2(this, 4));
        this.ivImage$delegate = LazyKt.lazy(new SwitchInvoker2(this, 5));
        this.openButton$delegate = LazyKt.lazy(new SwitchInvoker2(this, 6));
        this.contentLayout$delegate = LazyKt.lazy(new SwitchInvoker2(this, 7));
        this.titleView$delegate = LazyKt.lazy(new SwitchInvoker2(this, 8));
        this.recyclerView$delegate = LazyKt.lazy(new SwitchInvoker2(this, 0));
        this.actionView$delegate = LazyKt.lazy(new SwitchInvoker2(this, 1));
        // Built from SnsCapaAlbumExport's context because the fragment has no context of its own
        // before it is attached.
        this.enterAnimation = AnimationUtils.loadAnimation(SnsCapaAlbumExport.Companion.getContext(), R.anim.mihaa_new_user_pack);
    }

    private final VSVoiceBusinessUIDataSourceView getSvgaPlay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // If the lazy lookup produced null, for example when the id is absent from the inflated
        // layout, checkNotNullExpressionValue throws here; the other getters behave the same way.
        Object value = this.svgaPlay$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (VSVoiceBusinessUIDataSourceView) value;
    }

    private final Group getGroup() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.group$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Group) value;
    }

    private final ImageView getIvImage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.ivImage$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    private final RecyclerView getRecyclerView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.recyclerView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RecyclerView) value;
    }

    private final TextView getOpenButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.openButton$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getActionView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.actionView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getTitleView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.titleView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final ConstraintLayout getContentLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.contentLayout$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ConstraintLayout) value;
    }

    public final List<UserPrize> getPrizes() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.prizes;
    }

    public final void setPrizes(List<UserPrize> prizes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.prizes = prizes;
    }

    private static final VSVoiceBusinessUIDataSourceView findSvgaPlay(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        // requireView throws IllegalStateException when the fragment has no view, so these finders
        // only work between onCreateView and onDestroyView.
        return (VSVoiceBusinessUIDataSourceView) clickHandlerHost.requireView().findViewById(R.id.mihaa_svgaPlay);
    }

    private static final RecyclerView findRecycler(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        return (RecyclerView) clickHandlerHost.requireView().findViewById(R.id.mihaa_recyclerView);
    }

    private static final Group findGroup(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        return (Group) clickHandlerHost.requireView().findViewById(R.id.mihaa_group);
    }

    private static final ImageView findImage(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        return (ImageView) clickHandlerHost.requireView().findViewById(R.id.mihaa_ivImage);
    }

    private static final TextView findOpenButton(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        return (TextView) clickHandlerHost.requireView().findViewById(R.id.mihaa_tvOpen);
    }

    private static final TextView findActionView(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        return (TextView) clickHandlerHost.requireView().findViewById(R.id.mihaa_tvAction);
    }

    private static final Guideline findGuideline(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        return (Guideline) clickHandlerHost.requireView().findViewById(R.id.mihaa_guideline);
    }

    private static final TextView findTitleView(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        return (TextView) clickHandlerHost.requireView().findViewById(R.id.mihaa_tvTitle);
    }

    private static final ConstraintLayout findContentLayout(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        return (ConstraintLayout) clickHandlerHost.requireView().findViewById(R.id.mihaa_ctlContent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Keeps the dialog built by the base class and only adjusts its window.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        Window win = dialog.getWindow();
        // getWindow can return null, in which case the dialog is returned with its default size.
        if (win != null) {
            WindowManager.LayoutParams attrs = win.getAttributes();
            Intrinsics.checkNotNullExpressionValue(attrs, "getAttributes(...)");
            // -1 is MATCH_PARENT, so the window fills the screen in both directions; the zero
            // decor padding removes the default inset around the content.
            attrs.width = -1;
            attrs.height = -1;
            win.getDecorView().setPadding(0, 0, 0, 0);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mihaa_fragment_new_user_pack, container, false);
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // super runs first, then the callback receives true, then the field is cleared so a second
        // dismiss cannot report again and the fragment drops its reference to the caller.
        super.onDismiss(dialogInterface);
        Function1<? super Boolean, Unit> function1 = this.onDismissCallback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        this.onDismissCallback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Logs the view event through CallbackDispatcher and an Analytics builder before any
        // animation starts.
        CallbackDispatcher.addDecodedParam("ieTXyOfkkMqShuXgg83Wlc25=", new Analytics.Builder(StringDecoder.decode("DgIXcQAKAD5BExwVORUGARdCDxY==")),
                StringDecoder.decode("Hx0XWx4wAxdeBg==="));
        // The loop count starts at -1 here; setupPlayback later sets it to 1 before stepping the
        // player and installing PlaybackListener.
        getSvgaPlay().setLoops(-1);
        // DispatchRunnable3 receives this fragment and the root view and runs on the main thread
        // through the view's queue 500 ms after view creation.
        view.postDelayed(new DispatchRunnable3(this, view, 22), 500L);
        // Taps on the root view and on the open button go to two ViewClickDispatcher instances
        // that differ only in their second argument.
        view.setOnClickListener(new ViewClickDispatcher(this, 0));
        getOpenButton().setOnClickListener(new ViewClickDispatcher(this, 1));
    }

    /**
     * Starts the last playback stage. The open button gets a do-nothing listener so further taps
     * have no effect, the player is set to one loop and stepped to 0.5 with the flag true, and
     * PlaybackListener is installed last so it reacts when that run finishes.
     */
    private static final void setupPlayback(ClickHandlerHost clickHandlerHost, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        clickHandlerHost.getOpenButton().setOnClickListener(ClickHandlerHost::invokeSetupPlayback$lambda$1);
        clickHandlerHost.getSvgaPlay().setLoops(1);
        clickHandlerHost.getSvgaPlay().stepToPercentage(0.5, true);
        clickHandlerHost.getSvgaPlay().setCallback(new PlaybackListener(clickHandlerHost));
    }

    /**
     * Empty handler; installing it replaces the previous listener instead of removing it, so the
     * button stays clickable but taps do nothing.
     */
    private static final void setupPlayback$lambda$1(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Guarded by isActive so a tap arriving after the fragment is gone leaves views untouched.
     * When active, it starts the shared enterAnimation on the given view, plays an asset, loads
     * the title image and restyles the open button.
     */
    private static final void onOpenClicked(ClickHandlerHost clickHandlerHost, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        if (clickHandlerHost.isActive()) {
            view.startAnimation(clickHandlerHost.enterAnimation);
            clickHandlerHost.getSvgaPlay().playAsset(StringDecoder.decode("HAQAT0ECHgZPAjYNCRwKXQpHBg4WMUAGHjoTAgoAOF4PDBxfABAfAgc=="));
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_main_new_user_pack_title, clickHandlerHost.getIvImage());
            GradientBuilder.Companion builder = GradientBuilder.Companion;
            TextView button = clickHandlerHost.getOpenButton();
            // Two parsed colours in a top-to-bottom gradient, the same pair the prize reveal uses
            // for the action view; Color.parseColor throws IllegalArgumentException if a decoded
            // string is not a valid colour.
            builder.of(button).gradient(new int[]{Color.parseColor(StringDecoder.decode("TDQhaF0sTw===")), Color.parseColor(StringDecoder.decode("TDQhaipaMQ==="))}, GradientDrawable.Orientation.TOP_BOTTOM, 0, Dimens2.buttonRadius, 0, 0);
            clickHandlerHost.getOpenButton().setText(ResourceStrings.getString(R.string.mihaa_open_now));
        }
    }

    /**
     * dismissAllowingStateLoss closes the dialog even after the activity has saved its state, and
     * onDismiss then reports true to the callback.
     */
    private static final void onCloseClicked(ClickHandlerHost clickHandlerHost, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        clickHandlerHost.dismissAllowingStateLoss();
    }

    /**
     * These static forwarders let other classes in the package reach the private finders and click
     * handlers without widening their visibility.
     */
    public static Group invokeFindGroup(ClickHandlerHost clickHandlerHost) {
        return findGroup(clickHandlerHost);
    }

    public static ConstraintLayout invokeFindContentLayout(ClickHandlerHost clickHandlerHost) {
        return findContentLayout(clickHandlerHost);
    }

    public static void invokeOnOpenClicked(ClickHandlerHost clickHandlerHost, View view) {
        onOpenClicked(clickHandlerHost, view);
    }

    public static void invokeOnCloseClicked(ClickHandlerHost clickHandlerHost, View view) {
        onCloseClicked(clickHandlerHost, view);
    }

    public static Guideline invokeFindGuideline(ClickHandlerHost clickHandlerHost) {
        return findGuideline(clickHandlerHost);
    }

    public static void invokeSetupPlayback(ClickHandlerHost clickHandlerHost, View view) {
        setupPlayback(clickHandlerHost, view);
    }

    public static RecyclerView invokeFindRecycler(ClickHandlerHost clickHandlerHost) {
        return findRecycler(clickHandlerHost);
    }

    public static void invokeSetupPlayback$lambda$1(View view) {
        setupPlayback$lambda$1(view);
    }

    public static ImageView invokeFindImage(ClickHandlerHost clickHandlerHost) {
        return findImage(clickHandlerHost);
    }

    public static TextView invokeFindTitleView(ClickHandlerHost clickHandlerHost) {
        return findTitleView(clickHandlerHost);
    }

    public static TextView invokeFindOpenButton(ClickHandlerHost clickHandlerHost) {
        return findOpenButton(clickHandlerHost);
    }

    public static TextView invokeFindActionView(ClickHandlerHost clickHandlerHost) {
        return findActionView(clickHandlerHost);
    }

    public static VSVoiceBusinessUIDataSourceView invokeFindSvgaPlay(ClickHandlerHost clickHandlerHost) {
        return findSvgaPlay(clickHandlerHost);
    }

    /**
     * PlaybackListener reaches the private getters through these bridges; they return the lazily
     * cached views, so the same lifecycle limits apply.
     */
    public static final ConstraintLayout access$getContentLayout(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return clickHandlerHost.getContentLayout();
    }

    public static final Group access$getGroup(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return clickHandlerHost.getGroup();
    }

    public static final RecyclerView access$getRecyclerView(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return clickHandlerHost.getRecyclerView();
    }

    public static final VSVoiceBusinessUIDataSourceView access$getSvgaPlay(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return clickHandlerHost.getSvgaPlay();
    }

    public static final TextView access$getActionView(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return clickHandlerHost.getActionView();
    }

    public static final TextView access$getOpenButton(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return clickHandlerHost.getOpenButton();
    }

    public static final TextView access$getTitleView(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return clickHandlerHost.getTitleView();
    }

    /**
     * PrizesLoadCallback sets the callback through this bridge before queueing the fragment.
     */
    public static final void access$setOnDismissCallback$p(ClickHandlerHost clickHandlerHost, Function1 callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        clickHandlerHost.onDismissCallback = callback;
    }

    public final Animation getEnterAnimation() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.enterAnimation;
    }
}
