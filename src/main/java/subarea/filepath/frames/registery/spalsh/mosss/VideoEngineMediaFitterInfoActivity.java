/*
 * Runs network checks and prints their output in a scrolling text view. A click on the ping button
 * disables it, clears the output and hands a PingHostsTask to a background pool. That task calls
 * pingHost, runNetDiagnosis and appendOutput for each host and waits on lock until the diagnosis
 * listener sets diagnosisDone. Output may come from any thread because appendOutput posts each
 * line to the UI thread. The runnables the task posts at its end re-enable the button.
 */
package subarea.filepath.frames.registery.spalsh.mosss;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.LDNetDiagnoService.LDNetDiagnoListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;

import unnamed.CacheUtils;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;
import unnamed.ToolbarHelper;

public class VideoEngineMediaFitterInfoActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener {

    /**
     * Static and shared across instances; when it is empty, PingHostsTask takes hosts from the
     * current account instead.
     */
    public static final HashSet<String> hosts = new HashSet<>();

    /**
     * Monitor that the background task waits on and the diagnosis-finished callback notifies.
     */
    public final Object lock = new Object();

    /** Set under lock when the diagnosis finishes; PingHostsTask clears it once it has seen it. */
    public boolean diagnosisDone;

    public Button pingButton;

    public TextView outputView;

    /**
     * These static methods forward to the private appendOutput and runNetDiagnosis so
     * PingHostsTask can call them.
     */
    public static void appendOutputTo(VideoEngineMediaFitterInfoActivity activity, String line) {
        activity.appendOutput(line);
    }

    public static void runNetDiagnosisOn(VideoEngineMediaFitterInfoActivity activity, String host) {
        activity.runNetDiagnosis(host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_ping_net);

        ToolbarHelper.setBackButtonText(getToolbar(), this, StringDecoder.decode("PxsJSQ==="), backListener);

        pingButton = (Button) findViewById(R.id.mihaa_ping);
        pingButton.setOnClickListener(this);
        outputView = (TextView) findViewById(R.id.mihaa_tvPingMsg);
        // Lets long output scroll inside the view.
        outputView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Each call adds the line plus a newline, so an empty string yields a blank line; posting to
     * the UI thread lets background threads call it.
     */
    private void appendOutput(final String line) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                outputView.append(line);
                outputView.append("\n");
            }
        });
    }

    /**
     * Runs an external ping command and blocks the caller until it exits, copying each line of its
     * standard output into the view; it returns true only when the exit status is 0.
     */
    public boolean pingHost(String host, int count) {
        appendOutput(StringDecoder.decode("UUxZEE44FgdaFwALAVEJHRUOHgYZCQ4==") + host);

        // The command is one string built from count and host, which Runtime.exec splits on
        // whitespace into arguments.
        String cmd = StringDecoder.decode("HxsJSU5CFE4==") + count + StringDecoder.decode("Tw===") + host;
        Process process = null;
        BufferedReader reader = null;

        boolean isSuccess = false;
        try {
            process = Runtime.getRuntime().exec(cmd);
            if (process == null) {
                appendOutput(StringDecoder.decode("HxsJSU4JFgdCWRkXCRIKARQOBxxXAFsPBUs=="));
                return false;
            }

            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            // Reading to end of stream before waitFor keeps the process from blocking on a full
            // output pipe.
            while ((line = reader.readLine()) != null) {
                appendOutput(line);
            }

            appendOutput("");
            int status = process.waitFor();
            if (status == 0) {
                isSuccess = true;
                appendOutput(StringDecoder.decode("CgoCTU4MGgoOEBwGBRQcAV0==") + cmd);
            } else {
                isSuccess = false;
                appendOutput(StringDecoder.decode("CgoCTU4MGgoOBQgMCl9P=") + status);
            }
            appendOutput(StringDecoder.decode("CgoCTU4MGgoOBQALDwIHFwMU=") + cmd);
        } catch (Throwable throwable) {
            appendOutput(StringDecoder.decode("CgoCTU4MGgoO=") + cmd + StringDecoder.decode("TxcVXAEdTQ===") + throwable.getMessage());
        } finally {
            // The process is destroyed and the reader closed whether the ping succeeded or not.
            if (process != null) {
                process.destroy();
            }
            CacheUtils.closeQuietly(reader);
        }
        return isSuccess;
    }

    /**
     * Builds and starts the diagnosis on the UI thread; progress lines go to the view, and the
     * finished callback sets diagnosisDone and wakes the waiting task, which stays blocked until
     * that callback runs.
     */
    private void runNetDiagnosis(final String ip) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LDNetDiagnoListener netDiagnosisCallback = new LDNetDiagnoListener() {
                    @Override
                    public void OnNetDiagnoUpdated(String log) {
                        VideoEngineMediaFitterInfoActivity.this.appendOutput(log);
                    }

                    @Override
                    public void OnNetDiagnoFinished(String log) {
                        synchronized (lock) {
                            diagnosisDone = true;
                            lock.notifyAll();
                        }
                    }
                };
                Object netDiagnosisService = com.netease.LDNetDiagnoService.LDNetDiagnoService.j;
                Context applicationContext = VideoEngineMediaFitterInfoActivity.this.getApplicationContext();
                new com.netease.LDNetDiagnoService.LDNetDiagnoService(applicationContext, ip, netDiagnosisCallback).execute(new String[0]);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The enabled state guards against starting a second task while one is running; only the
        // runnables the task posts at its end enable the button again.
        if (pingButton.isEnabled()) {
            pingButton.setEnabled(false);
            outputView.setText("");
            ThreadUtils.executeOnCallbackPool(new PingHostsTask(this));
        }
    }
}
