/*
 * Extends SSLSocketFactory. applyProtocols limits an SSLSocket to the fixed protocol list in
 * enabledProtocols and returns the same socket. passThrough, getAttempts, getPriority and
 * setBufferSizes return their input or a constant, or do nothing with their arguments.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class TlsProtocolSocketFactory extends SSLSocketFactory {
	public transient int retryCount;
	public transient float ratio;
	public transient long timeoutMillis;
	/**
	 * A single-entry array, decoded once when the class is initialized and passed as is to
	 * setEnabledProtocols.
	 */
	public static final String[] enabledProtocols = {StringDecoder.decode( "Oz40WF9BRQ===")};

	public static okhttp3.OkHttpClient.Builder passThrough(okhttp3.OkHttpClient.Builder builder) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Returns the builder unchanged and adds no settings, so it can sit in a builder chain.
		return builder;
	}

	private Socket applyProtocols(Socket socket) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Non-SSL sockets are returned untouched. For SSL sockets the call replaces the enabled
		// protocols, so any protocol not in the list is turned off.
		if(socket instanceof SSLSocket)((SSLSocket)socket).setEnabledProtocols(enabledProtocols);
		return socket;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		throw null;
	}

	@Override
	public String[] getSupportedCipherSuites() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		throw null;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		throw null;
	}

	public void setBufferSizes(int first, int second) {
		// Both sizes are ignored, and the call changes no state.
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		throw null;
	}

	public int getAttempts(long timeoutMillis) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Returns 1 whatever timeoutMillis is passed. The parameter shadows the field of the same
		// name, which is left untouched.
		return 1;
	}

	public int getPriority() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		throw null;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		throw null;
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		throw null;
	}

}
