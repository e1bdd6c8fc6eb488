package unnamed;

public final class StateHolder {
   public String title;
   public Object payload;
   public final EventChannel events = new EventChannel();

   public final String getTitle() {
      return this.title;
   }

   public final EventChannel getEvents() {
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
