package subarea.filepath.frames.launguage.evidence;

import android.os.Build;

import com.tencent.bugly.crashreport.CrashReport;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppConfig;
import unnamed.dh0;
import unnamed.el5;
import unnamed.hi0;
import unnamed.kh1;
import unnamed.ob4;
import unnamed.yz1;
import unnamed.z25;
import unnamed.zm0;

/**
 * Runs once for each new id passed to bindNewUid. It keeps the service rather than the id, so the
 * id is read through getUid when the body runs. A newer bindNewUid before then makes it report the
 * newer id.
 */
@zm0(c = "subarea.filepath.frames.launguage.evidence.DynamicPluginRegisterService$mBinder$1$bindNewUid$1", f = "DynamicPluginRegisterService.kt", l = {}, m = "invokeSuspend")
public final class BindNewUidCoroutine extends z25 implements kh1 {
    public final  boolean flag;
    public final  DynamicPluginRegisterService service;

    public BindNewUidCoroutine(boolean flag, DynamicPluginRegisterService dynamicPluginRegisterService, dh0<? super BindNewUidCoroutine> continuation) {
        super(2, (dh0) continuation);
        this.flag = flag;
        this.service = dynamicPluginRegisterService;
    }

    @Override
    public final dh0<el5> create(Object obj, dh0<?> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (dh0<el5>) (dh0) new BindNewUidCoroutine(this.flag, this.service, (dh0) continuation);
    }

    public final Object invoke(hi0 coroutineScope, dh0<? super el5> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((BindNewUidCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(el5.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        yz1.e();
        ob4.b(obj);
        // Crash reporting is set up for the new uid only when the flag is off
        if (!this.flag) {
            DynamicPluginRegisterService dynamicPluginRegisterService = this.service;
            // While the flag is off, crash reporting is set up again for every new id. The user id
            // is the decimal uid, so 4521 becomes "4521".
            CrashReport.initCrashReport(dynamicPluginRegisterService.getApplicationContext(), AppConfig.crashAppId, false);
            CrashReport.setUserId(String.valueOf(dynamicPluginRegisterService.getUid()));
            CrashReport.setDeviceModel(SnsCapaAlbumExport.Companion.getAppContext(), Build.MODEL);
        }
        return el5.a;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((hi0) coroutineScope, (dh0) continuation);
    }
}
