/*
 * Contract for a TLS helper: checks whether it fits a socket, configures the socket for a host and
 * OkHttp protocols, selects a protocol, and reports whether it is supported.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface TlsPlatformAdapter {
    boolean isCompatibleSocket(SSLSocket sslSocket);

    void configureProtocols(SSLSocket sslSocket, String hostName, List<? extends Protocol> protocols);

    String selectProtocol(SSLSocket sslSocket);

    boolean isSupported();
}
