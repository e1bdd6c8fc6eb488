/*
 * Hosts the friend-selection screen as an activity whose whole UI is Compose. Its
 * FriendSelectViewModel is created lazily through ViewModelLazy using the three provider lambdas
 * of this package. onCreate installs content that wraps ComposeContentHolder in AppTheme with
 * false as its first argument. ComposeContentHolder reads state and sends user actions back
 * through getViewModel.
 */
package subarea.filepath.frames.launguage.bach.current;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppThemeKt;
import androidx.compose.runtime.Composer;
import unnamed.FriendSelectViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.ComponentActivity;

public final class UMComCountEventActivity extends NewDiscoveryViewControllerActivity {

    /**
     * Built in the constructor but evaluated only on the first getValue, so constructing the
     * activity touches neither the store nor the factory.
     */
    public final ViewModelLazy viewModelDelegate;

    public UMComCountEventActivity() {
        ComponentActivity owner = this;
        // The store provider scopes the model to this activity's store, and the factory and extras
        // providers use the activity's defaults. The extras provider gets a null producer, so only
        // the default extras apply.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FriendSelectViewModel.class), new ViewModelStoreProvider(owner), new ViewModelFactoryProvider(owner), new CreationExtrasProvider(null, owner));
    }

    public final FriendSelectViewModel getViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The first call creates the model and caches it; later calls return the same instance.
        return (FriendSelectViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // Content is installed after super.onCreate. The null argument means there is no parent
        // composition.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1533844022, true, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Skips this pass when the changed flags say nothing changed and the composer
                // allows skipping.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A fresh ComposeContentHolder is created on each pass, but
                    // rememberComposableLambda keeps the lambda object in the slot table across
                    // recompositions.
                    AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(2041692932, true, new ComposeContentHolder(UMComCountEventActivity.this), composer, 54), composer, 48, 1);
                }
            }
        }));
    }
}
