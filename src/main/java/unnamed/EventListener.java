package unnamed;

import android.os.Bundle;

/** Implemented by components that wish to listen to events. */
public interface EventListener {
  /**
   * Called when an event has occurred with the supplied name and data.
   *
   * @param name The name of the event that has occurred.
   * @param parameters A Bundle containing event data.
   */
  void onEvent(String name, Bundle parameters);
}
