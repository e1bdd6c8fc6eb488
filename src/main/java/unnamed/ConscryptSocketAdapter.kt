/*
 * Adapts Conscrypt SSL sockets for the TLS layer. FACTORY picks out Conscrypt sockets when the
 * Conscrypt platform is supported and hands out a new adapter. That adapter sets the ALPN names
 * and session tickets before the handshake and reads back the negotiated protocol afterwards.
 */
package unnamed

import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import unnamed.LazySocketAdapter.SocketAdapterFactory

/**
 * Socket adapter that enables session tickets and sets the ALPN protocols
 * on Conscrypt sockets.
 */
class ConscryptSocketAdapter : TlsPlatformAdapter {
    companion object {
        val FACTORY = object : SocketAdapterFactory {
            // Both checks must hold, so a Conscrypt socket is still rejected when the platform
            // reports no support.
            override fun matches(sslSocket: SSLSocket) =
                ConscryptPlatform.Companion.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket) =
                ConscryptSocketAdapter()
        }
    }

    override fun isCompatibleSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun selectProtocol(sslSocket: SSLSocket): String? =
        if (isCompatibleSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isCompatibleSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Protocols become their ALPN names, so HTTP_2 and HTTP_1_1 are sent as h2 and
            // http/1.1.
            Conscrypt.setApplicationProtocols(
                sslSocket,
                Platform.Companion.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    override fun isSupported() = ConscryptPlatform.Companion.isSupported
}
