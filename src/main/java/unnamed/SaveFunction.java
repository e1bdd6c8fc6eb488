package unnamed;

import subarea.filepath.axis.dete.saves.ChatMessageManager;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that routes to one of two ChatMessageManager calls depending on mode.
 */
public final class SaveFunction implements Function2 {
  public final int mode;
  public final ChatMessageManager saver;
  public final FeedItem argument;

  public SaveFunction(ChatMessageManager saver, FeedItem argument, int mode) {
    this.mode = mode;
    this.saver = saver;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object param1, Object param2) {
    // Mode 0 checks the follow prompt and every other mode sends the follow message. The arguments
    // must be a String and a Boolean, or the casts throw.
    switch (this.mode) {
      case 0:
        return ChatMessageManager.checkFollowPrompt(this.saver, this.argument, (String)param1, (Boolean)param2);
      default:
        return ChatMessageManager.sendFollowMessageAsync(this.saver, this.argument, (String)param1, (Boolean)param2);
    }
  }
}
