/* Stand-in for LDNetDiagnoService (com.netease:LDNetDiagnoService; not served; the library's names, but for the static field j, which the minified app reads and the library's published source does not show). Diagnoses its host with the platform's networking: the name lookup, then a TCP connect to each address found. */
package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/** The diagnosis task. */
public class LDNetDiagnoService {
    /** The service's shared state (minified name kept). */
    public static final Object j = new Object();

    /** The port each address is connected on, and how long a connect may take. */
    private static final int PORT = 80;
    private static final int TIMEOUT_MS = 2000;

    private final String host;
    private final LDNetDiagnoListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final StringBuilder log = new StringBuilder();

    public LDNetDiagnoService(Context context, String host, LDNetDiagnoListener listener) {
        this.host = host;
        this.listener = listener;
    }

    /** Diagnoses the host off the main thread; each step and then the whole log reach the listener on the main thread. */
    public void execute(String... params) {
        if (listener == null) return;
        new Thread(() -> {
            step("diagnosis of " + host);
            InetAddress[] addresses;
            long start = System.currentTimeMillis();
            try {
                addresses = InetAddress.getAllByName(host);
            } catch (Exception e) {
                step("lookup failed: " + e + " (" + (System.currentTimeMillis() - start) + " ms)");
                finish();
                return;
            }
            StringBuilder found = new StringBuilder();
            for (InetAddress address : addresses) found.append(found.length() == 0 ? "" : ", ").append(address.getHostAddress());
            step("lookup: " + found + " (" + (System.currentTimeMillis() - start) + " ms)");
            for (InetAddress address : addresses) step("connect " + address.getHostAddress() + ":" + PORT + ": " + connect(address));
            finish();
        }, "net-diagnosis").start();
    }

    /** One TCP connect: connected, refused, timed out or its error, with the time it took. */
    private static String connect(InetAddress address) {
        long start = System.currentTimeMillis();
        String result;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, PORT), TIMEOUT_MS);
            result = "connected";
        } catch (ConnectException e) {
            result = "refused";
        } catch (SocketTimeoutException e) {
            result = "timed out";
        } catch (Exception e) {
            result = "failed: " + e;
        }
        return result + " (" + (System.currentTimeMillis() - start) + " ms)";
    }

    private void step(String line) {
        log.append(line).append('\n');
        main.post(() -> listener.OnNetDiagnoUpdated(line + "\n"));
    }

    private void finish() {
        String whole = log.toString();
        main.post(() -> listener.OnNetDiagnoFinished(whole));
    }
}
