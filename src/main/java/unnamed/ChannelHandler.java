/*
 * Contract for a channel: expose its info, take sequenced typed messages, and close.
 */
package unnamed;

public interface ChannelHandler {
  ChannelInfo getChannel();

  void onMessage(long seq, MessageProtocol.MessageKind kind, String payload);

  void close();
}
