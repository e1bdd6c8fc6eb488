/* Stand-in for LDNetDiagnoService's listener (com.netease:LDNetDiagnoService, LDNetDiagnoListener; not served), under one of the names the app uses (see DiagnoseListener). */
package unnamed;

import com.netease.LDNetDiagnoService.LDNetDiagnoListener;

public abstract class NetCallback implements LDNetDiagnoListener {
    public abstract void onProgress(String log);

    public abstract void onFinished(String log);

    @Override
    public final void OnNetDiagnoUpdated(String log) {
        onProgress(log);
    }

    @Override
    public final void OnNetDiagnoFinished(String log) {
        onFinished(log);
    }
}
