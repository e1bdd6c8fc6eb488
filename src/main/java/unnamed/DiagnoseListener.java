/* Stand-in for LDNetDiagnoService's listener (com.netease:LDNetDiagnoService, LDNetDiagnoListener; not served), under one of the names the app uses (see NetCallback). */
package unnamed;

import com.netease.LDNetDiagnoService.LDNetDiagnoListener;

public abstract class DiagnoseListener implements LDNetDiagnoListener {
    public abstract void onLine(String line);

    public abstract void onComplete(String log);

    @Override
    public final void OnNetDiagnoUpdated(String log) {
        onLine(log);
    }

    @Override
    public final void OnNetDiagnoFinished(String log) {
        onComplete(log);
    }
}
