/*
 * A mutable holder for a title, a payload of any type and an events sequence. Title and payload
 * start as null and can be replaced. The events object is created once per holder and is final, so
 * getEvents always returns that same instance.
 */
package unnamed;

import androidx.compose.ui.platform.ValueElementSequence;

public final class StateHolder {
   public String title;
   public Object payload;
   public final ValueElementSequence events = new ValueElementSequence();

   public final String getTitle() {
      return this.title;
   }

   public final ValueElementSequence getEvents() {
      return this.events;
   }

   public final Object getPayload() {
      return this.payload;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setPayload(Object payload) {
      this.payload = payload;
   }
}
