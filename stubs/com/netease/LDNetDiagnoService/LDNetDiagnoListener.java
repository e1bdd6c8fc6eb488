/* Stand-in for LDNetDiagnoService (com.netease:LDNetDiagnoService; not served; the library's names). Probes nothing: it reports the host and finishes. */
package com.netease.LDNetDiagnoService;

public interface LDNetDiagnoListener {
    void OnNetDiagnoFinished(String log);

    void OnNetDiagnoUpdated(String log);
}
