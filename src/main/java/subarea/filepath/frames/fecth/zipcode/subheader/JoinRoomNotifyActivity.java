/*
 * Shows a screen whose base layout hosts a record-history fragment under a titled header, and
 * provides a static launcher that starts it. Any view passed to setContentView(View) gets a white
 * background before the base class installs it.
 */
package subarea.filepath.frames.fecth.zipcode.subheader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RecognizedRecordHistoryFragment;

public final class JoinRoomNotifyActivity extends NewDiscoveryViewControllerActivity {

    /**
     * One shared launcher instance; the marker-taking constructor exists only to reach the private
     * no-argument one, so null is passed.
     */
    public static final Launcher companion = new Launcher((DefaultConstructorMarker) null);

    @Override
    public void onCreate(Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(bundle);
        setContentView(R.layout.mihaa_activity_base);
        toggleCheckState(R.string.mihaa_dynamic_under_review, true);
        // replace swaps out whatever fragment the frame holds, so each onCreate, including after
        // recreation, installs a fresh instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.mihaa_frame_layout, RecognizedRecordHistoryFragment.Companion.newInstance()).commit();
    }

    @Override
    public void setContentView(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null view skips the background step but is still handed to the base class.
        if (view != null) {
            view.setBackgroundColor(getColor(R.color.mihaa_white));
        }
        super.setContentView(view);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(Context context) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Throws before any Intent is built when context is null.
            Intrinsics.checkNotNullParameter(context, "context");
            ActivityRouter.startActivitySafely(context, new Intent(context, JoinRoomNotifyActivity.class));
        }
    }
}
