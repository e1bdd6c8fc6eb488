/*
 * Hosts a Compose screen backed by a LoadDataViewModel. The model is created lazily from this
 * activity's store, its default factory and its default creation extras. onCreate sets the content
 * to ComposeScreen inside AppTheme and then asks the model to refresh. The static showChangeOf and
 * viewModelOf bridges let ComposeScreen reach the private dialog and model accessors.
 */
package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppThemeKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import unnamed.CelebrityCustomItem;
import unnamed.LoadDataViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.StringDecoder;
import kotlin.Unit;

public final class BroadcastMessageOgvRoomMemberChangeEventActivity extends NewDiscoveryViewControllerActivity {
    // 获取ViewModel的委托
    public final ViewModelLazy viewModel =
            new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(
                    LoadDataViewModel.class),
                    new ViewModelStoreProvider(this),
                    new DefaultFactoryProvider(this),
                    new CreationExtrasProvider(null, this));
    // 获取ViewModel实例
    private LoadDataViewModel getViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // ViewModelLazy creates the model on the first getValue and returns the same instance
        // afterwards; the store provider ties it to this activity's ViewModelStore, so it is
        // reused across recreation for as long as that store is kept.
        return (LoadDataViewModel)this.viewModel.getValue();
    }
    // 展示操作记录的对话框
    private void showChangeDialog(CelebrityCustomItem data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog is built from the item and shown through the activity's fragment manager
        // under a fixed tag string.
        RecordingDetailDialog.Companion.newInstance(data).show(getSupportFragmentManager(), StringDecoder.decode("IhsPTw8sEgJLARsMEggsBxRaAQInHEsVAAARNQYTC0EJ="));
    }
    // 创建Activity
    @Override
    public void onCreate(Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(bundle);

        // Compose invokes this lambda with a composer and an int of change flags; invoke unboxes
        // the flags and forwards both to renderContent.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1359195477, true,
                new Function2() {
                    public final void renderContent(Composer composer, int i) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // When the low two bits of i are 2 and composer.getSkipping() is true, only
                        // composer.skipToGroupEnd() runs and the content is not rebuilt.
                        if ((i & 3) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            // AppTheme wraps ComposeScreen, whose lambda the composer remembers,
                            // so recompositions reuse the same instance.
                            AppThemeKt.AppTheme(false,
                                    (Function2)ComposableLambdaKt.rememberComposableLambda(-1228716003, true,
                                            new ComposeScreen(BroadcastMessageOgvRoomMemberChangeEventActivity.this),
                                            composer, 54), composer, 48, 1);
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        this.renderContent((Composer)o, ((Number)o1).intValue());
                        return Unit.INSTANCE;
                    }
                }));

        // Runs after setContent on every onCreate, so a recreated activity triggers another
        // refresh on the model that survived.
        getViewModel().refresh();
    }
    // 展示操作记录
    public static final void showChangeOf(BroadcastMessageOgvRoomMemberChangeEventActivity activity, CelebrityCustomItem data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Static bridge that lets ComposeScreen open the private dialog.
        activity.showChangeDialog(data);
    }
    // 获取ViewModel
    public static final LoadDataViewModel viewModelOf(BroadcastMessageOgvRoomMemberChangeEventActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Static bridge that gives ComposeScreen and its callbacks the lazily created model.
        return activity.getViewModel();
    }
}
