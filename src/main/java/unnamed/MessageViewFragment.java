/*
 * Builds a fragment whose whole view is a ComposeView that draws RoomThemeContent inside AppTheme
 * from two int arguments, type and index. Callers get an instance through newInstance or
 * Companion.create, which store both ints in the arguments Bundle under MessageViewActivity's
 * extra keys. onCreateView reads them back inside the composition and falls back to 0 when they
 * are absent. The composition is disposed with the view tree's lifecycle, so each new view of the
 * fragment composes afresh.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import subarea.filepath.frames.launguage.bach.sheltered.MessageViewActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;

public final class MessageViewFragment extends BaseFragment {

    public static final MessageViewFragment.Companion Companion = new MessageViewFragment.Companion(null);

    /**
     * Holds the factory; the public constructor takes a DefaultConstructorMarker only to reach the
     * private one, and the static Companion field passes null for it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores both values as fragment arguments before returning, so they survive the fragment
         * being recreated by the framework; for example create(2, 5) yields arguments holding
         * EXTRA_TYPE=2 and EXTRA_INDEX=5.
         */
        public final MessageViewFragment create(int type, int index) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle bundle = new Bundle();
            bundle.putInt(MessageViewActivity.EXTRA_TYPE, type);
            bundle.putInt(MessageViewActivity.EXTRA_INDEX, index);
            MessageViewFragment fragment = new MessageViewFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Static entry point that simply delegates to Companion.create with the same two ints.
     */
    public static final MessageViewFragment newInstance(int type, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Companion.create(type, index);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Ignores the inflater and container and returns a new ComposeView; requireContext() throws
     * IllegalStateException if the fragment is not attached when this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context);
        // Ties disposal of the composition to the lifecycle of the view tree's owner rather than
        // to window detachment.
        composeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The outer composable lambda only sets up the theme; the int key and the true tracking
        // flag go straight to the Compose runtime.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1565026930, true, new Function2() {
            public final void a(Composer p01, int p12) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Skip recomposition when nothing changed
                if ((p12 & 3) == 2 && p01.getSkipping()) {
                    p01.skipToGroupEnd();
                } else {
                    // Wraps the inner content in AppTheme with true as its first argument; the
                    // inner lambda is remembered against the outer composer p01.
                    AppThemeKt.AppTheme(true, (Function2) ComposableLambdaKt.rememberComposableLambda(1335236928, true, new Function2() {
                        public final void a(Composer p02, int p13) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            // Same skip test for the inner lambda, so the content can be skipped
                            // independently of the theme wrapper.
                            if ((p13 & 3) == 2 && p02.getSkipping()) {
                                p02.skipToGroupEnd();
                            } else {
                                // Arguments are read on every recomposition of this group; a null
                                // Bundle gives 0, and so does a Bundle missing the key, since
                                // getInt defaults to 0. A fragment made with new
                                // MessageViewFragment() therefore shows RoomThemeContent(0, 0).
                                Bundle arguments = MessageViewFragment.this.getArguments();
                                int type = arguments != null ? arguments.getInt(MessageViewActivity.EXTRA_TYPE) : 0;
                                Bundle arguments1 = MessageViewFragment.this.getArguments();
                                RoomThemeScreen.RoomThemeContent(type, arguments1 != null ? arguments1.getInt(MessageViewActivity.EXTRA_INDEX) : 0, p02, 0);
                            }
                        }

                        @Override
                        public Object invoke(Object composer, Object num) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            a((Composer) composer, ((Number) num).intValue());
                            return Unit.INSTANCE;
                        }
                    }, p01, 54), p01, 54, 0);
                }
            }

            @Override
            public Object invoke(Object composer, Object num) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                a((Composer) composer, ((Number) num).intValue());
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }
}
