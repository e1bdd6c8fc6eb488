/*
 * Bottom-anchored, non-fullscreen dialog fragment that shows a topic chooser. onCreateDialog sizes
 * its window, onCreateView inflates the layout, and onViewCreated places a FeaturedTopicsFragment
 * into the layout's sub-container and sets the title. Companion.showIn creates a new instance and
 * shows it on a given FragmentManager.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopicChooserDialog extends BaseDialogFragment2 {
    public static final Companion companion = new Companion(null);

    @Override
    public boolean isFullScreen() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Window window;
        WindowManager.LayoutParams attributes;
        Dialog dialog = super.onCreateDialog(bundle);
        // Window sizing is skipped when the dialog has no window or no attributes; gravity 80
        // equals Gravity.BOTTOM, and the height is 496dp converted to pixels.
        if ((window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            attributes.gravity = 80;
            attributes.height = Dimens2.dpToPx(496.0F);
            // The edited attributes are written back with setAttributes so the window applies
            // them.
            Window currentWindow = dialog.getWindow();
            if (currentWindow != null) {
                currentWindow.setAttributes(attributes);
            }
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.mihaa_dynamic_fragment_topic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager scopes FeaturedTopicsFragment to this dialog, and
        // commitAllowingStateLoss lets the commit go through even after state was saved, though
        // the change is then lost if that state is restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FragmentTransaction replaced = transaction != null ? transaction.replace(R.id.mihaa_subLayout, FeaturedTopicsFragment.factory.newInstance(), StringDecoder.decode("Gx0XRw0==")) : null;
        if (replaced != null) {
            replaced.commitAllowingStateLoss();
        }
        TextView textView = (TextView) view.findViewById(R.id.mihaa_tvTitle);
        // Without a title view the method returns and leaves the title unset.
        if (textView == null) {
            return;
        }
        textView.setText(ResourceStrings.getString(R.string.mihaa_choose_topic));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call builds a fresh dialog, shows it under the same decoded tag used for the child
         * fragment, and returns it to the caller.
         */
        public final TopicChooserDialog showIn(FragmentManager manager) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(manager, "manaer");
            TopicChooserDialog topicChooserDialog = new TopicChooserDialog();
            topicChooserDialog.show(manager, StringDecoder.decode("Gx0XRw0=="));
            return topicChooserDialog;
        }
    }
}
