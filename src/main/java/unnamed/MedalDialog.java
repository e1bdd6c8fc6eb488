/*
 * Dialog that shows one SourceEntry's medal: icon, image or animation, name, description and a
 * formatted obtain time; it closes when its root view is tapped. The view binding is inflated
 * lazily on the first getBinding call, which also loads the light drawable into it, and
 * onCreateView returns that binding's root. showWithItem stores the entry before showing.
 * onViewCreated wires the click, prefers the entry restored from the saved bundle, and binds it.
 * onSaveInstanceState writes the entry as JSON under the key item so that a recreated dialog can
 * read it back.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer.PlayDynamicInfo;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer.ShowInfo;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MedalDialog extends BaseDialogFragment {
    
    /**
     * This is set by showWithItem before the dialog is shown, and kept in the saved state so that a
     * recreated dialog gets it back. onViewCreated binds it only when it is non-null, so a dialog
     * shown any other way keeps its unbound views.
     */
    public SourceEntry item;
    /**
     * Inflated on first access and then cached by the Lazy, so every later getBinding returns the
     * same binding instance.
     */
    public final Lazy binding$delegate = LazyKt.lazy(() -> createBinding(this));
    
    /**
     * Options passed only to loadImage, the static-image path of bindItem.
     */
    public final PlayDynamicInfo imageOptions = new PlayDynamicInfo(null, null, new ShowInfo(DisplayOptions.DEFAULT, null, false, 6, null), null, 8, null);
    
    public static MedalDetailDialogBinding2 createBinding(MedalDialog medalDialog) {
        return binding_delegate$lambda$1(medalDialog);
    }
    
    public static void onRootClicked(MedalDialog medalDialog, View view) {
        setupClickListener$lambda$2(medalDialog, view);
    }
    
    private final void setupClickListener() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Any tap on the root view dismisses the dialog.
        getBinding().getRoot().setOnClickListener(clicked -> MedalDialog.onRootClicked(this, clicked));
    }
    
    private static final void setupClickListener$lambda$2(MedalDialog medalDialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(medalDialog, "this$0");
        medalDialog.dismiss();
    }
    
    private final MedalDetailDialogBinding2 getBinding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (MedalDetailDialogBinding2) this.binding$delegate.getValue();
    }
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
    
    private final void bindItem(SourceEntry sourceEntry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MedalDetailDialogBinding2 binding = getBinding();
        binding.labelIcon.setImageResource(MedalIcons.getIconRes(sourceEntry.getCategory()));
        // The static PNG is used when the global settings ask for static images or the animation
        // URL is blank; otherwise the animation is played from its URL and type.
        if (SnsCapaAlbumExport.settings.useStaticImage() || UserBadgeUtils.isBlank(sourceEntry.animationUrl)) {
            getBinding().medalView.loadImage(sourceEntry.imageUrl, DownloadTask.ImageFormat.PNG, this.imageOptions);
        } else {
            getBinding().medalView.playAnimation(sourceEntry.animationUrl, sourceEntry.animationType);
        }
        binding.nameText.setText(sourceEntry.name);
        String str = sourceEntry.description;
        // A null description is shown as empty text.
        if (str == null) {
            str = "";
        }
        binding.descText.setText(str);
        // The level line formats the obtain time into the mihaa_for_get string resource through
        // formatSafe.
        binding.levelText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_for_get), sourceEntry.getObtainTime()));
    }
    
    private static final MedalDetailDialogBinding2 binding_delegate$lambda$1(MedalDialog medalDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(medalDialog, "this$0");
        // Because of requireContext, the first getBinding call must happen while the fragment is
        // attached, or it throws IllegalStateException.
        MedalDetailDialogBinding2 medalDetailDialogBinding2 = MedalDetailDialogBinding2.inflate(LayoutInflater.from(medalDialog.requireContext()));
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_ic_medal_dialog_apv_light, medalDetailDialogBinding2.medalLight);
        return medalDetailDialogBinding2;
    }
    
    public final void showWithItem(FragmentManager fragmentManager, SourceEntry sourceEntry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(fragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(sourceEntry, "item");
        // Set before show so that the onViewCreated that follows finds the entry to bind.
        this.item = sourceEntry;
        super.show(fragmentManager, StringDecoder.decode("AhcDTwIwExpC="));
    }
    
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupClickListener();
        // A non-null bundle replaces item with the JSON saved by onSaveInstanceState, taking
        // precedence over any value set before show.
        if (bundle != null) {
            this.item = GsonUtils.fromJson(bundle.getString("item"), SourceEntry.class);
        }
        SourceEntry sourceEntry = this.item;
        if (sourceEntry == null) {
            return;
        }
        bindItem(sourceEntry);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("item", GsonUtils.getGson().toJson(this.item));
    }
}
