/*
 * Wraps a TlsPlatformAdapter that a factory builds on demand. isCompatibleSocket only asks the
 * factory whether a socket matches. selectProtocol and configureProtocols first resolve the
 * delegate, creating it from the first socket the factory matches, and then forward to it. Until a
 * delegate exists, both calls do nothing and selectProtocol returns null. The delegate is one
 * cached field shared across all sockets.
 */
package unnamed;

import okhttp3.Protocol;
import java.util.List;

import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.Intrinsics;

public final class LazySocketAdapter implements TlsPlatformAdapter {
    public final SocketAdapterFactory socketAdapterFactory;
    /**
     * Null until a matching socket is seen. After that it is reused for every socket, even ones
     * the factory would not match, because resolveDelegate skips the match check once it is set.
     */
    public TlsPlatformAdapter delegate;

    public LazySocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    // Creates the real adapter on first use, once the factory accepts the socket.
    private synchronized TlsPlatformAdapter resolveDelegate(SSLSocket socket) {
        // The check and the creation run under the object's lock, so concurrent first calls create
        // at most one delegate.
        if (this.delegate == null && this.socketAdapterFactory.matches(socket)) {
            this.delegate = this.socketAdapterFactory.create(socket);
        }
        return this.delegate;
    }

    @Override
    public boolean isSupported() {
        // Reports support unconditionally; whether a given socket is handled is decided per socket
        // by isCompatibleSocket.
        return true;
    }

    @Override
    public boolean isCompatibleSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return this.socketAdapterFactory.matches(sslSocket);
    }

    @Override
    public String selectProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        TlsPlatformAdapter resolveDelegate = resolveDelegate(sslSocket);
        if (resolveDelegate != null) {
            return resolveDelegate.selectProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        TlsPlatformAdapter resolveDelegate = resolveDelegate(sslSocket);
        if (resolveDelegate != null) {
            resolveDelegate.configureProtocols(sslSocket, hostname, protocols);
        }
    }

    public interface SocketAdapterFactory {
        boolean matches(SSLSocket sslSocket);

        TlsPlatformAdapter create(SSLSocket sslSocket);
    }
}
