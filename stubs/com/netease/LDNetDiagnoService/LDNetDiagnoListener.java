/* Stand-in for LDNetDiagnoService (com.netease:LDNetDiagnoService; not served; names as the minified app calls them). Probes nothing: it reports the host and finishes. */
package com.netease.LDNetDiagnoService;

public interface LDNetDiagnoListener {
    void OnNetDiagnoFinished(String log);

    void OnNetDiagnoUpdated(String log);
}
