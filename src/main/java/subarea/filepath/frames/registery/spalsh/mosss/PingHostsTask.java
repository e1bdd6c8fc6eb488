/*
 * Checks a set of hosts one at a time on a background pool thread, started from the activity's
 * click handler. Each host gets a ping, then a diagnosis started on the UI thread, and the task
 * waits on the activity's lock until the diagnosis callback sets diagnosisDone. When the loop ends
 * it posts a runnable that re-enables the button.
 */
package subarea.filepath.frames.registery.spalsh.mosss;

import android.net.Uri;

import java.util.HashSet;

import unnamed.Account2;
import unnamed.AppConfig;
import unnamed.SessionManager;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;

public final class PingHostsTask implements Runnable {
    public final VideoEngineMediaFitterInfoActivity activity;

    public PingHostsTask(VideoEngineMediaFitterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The copy means later changes to the shared static set do not affect this loop, and the
        // set drops duplicates, so a host given as both base and API host is checked once.
        HashSet<String> pingSet = new HashSet<>(VideoEngineMediaFitterInfoActivity.hosts);
        if (pingSet.isEmpty()) {
            Account2 account = SessionManager.currentAccount();
            String baseUrl = account == null ? null : account.baseUrl;
            // Falls back to the configured environment URL when there is no account or its base
            // URL is blank; only the host part of the URL is kept.
            if (UserBadgeUtils.isBlank(baseUrl)) baseUrl = AppConfig.currentEnvUrl;
            String baseHost = Uri.parse(baseUrl).getHost();
            if (!UserBadgeUtils.isBlank(baseHost)) pingSet.add(baseHost);
            String apiHost = account == null ? null : account.apiHost;
            if (!UserBadgeUtils.isBlank(apiHost)) pingSet.add(apiHost);
            String cdnHost = account == null ? null : account.cdnHost;
            if (!UserBadgeUtils.isBlank(cdnHost)) pingSet.add(cdnHost);
        }

        // Still empty when the account gave no usable host; the fallback runnable re-enables the
        // button, which would otherwise stay disabled.
        if (pingSet.isEmpty()) {
            activity.runOnUiThread(new NoHostsFallbackRunnable(this));
            return;
        }

        for (String host : pingSet) {
            if (UserBadgeUtils.isBlank(host)) continue;

            // The boolean result is ignored; pingHost writes its own output to the view.
            activity.pingHost(host, 3);

            VideoEngineMediaFitterInfoActivity.runNetDiagnosisOn(activity, host);

            VideoEngineMediaFitterInfoActivity.appendOutputTo(activity, "\n");
            try {
                // 等待网络诊断回调通知完成
                synchronized (activity.lock) {
                    // Blocks this pool thread until onFinished has set diagnosisDone. If the wait
                    // throws, the error is logged and the loop goes on.
                    while (!activity.diagnosisDone) activity.lock.wait();
                    // Reset so the next host's wait blocks until its own diagnosis finishes
                    // instead of passing at once.
                    activity.diagnosisDone = false;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                VideoEngineMediaFitterInfoActivity.appendOutputTo(activity, StringDecoder.decode("GwAGTQsdGBtaBkk==") + host + StringDecoder.decode("TxcVXAEdTQ===") + exception.getMessage());
            }
            VideoEngineMediaFitterInfoActivity.appendOutputTo(activity, StringDecoder.decode("MC04cTEwKDFxPDY6OS4wLThxMTAoMXE8Njo5LjAtOA==="));
        }

        activity.runOnUiThread(new FinishPingRunnable(this));
    }
}
