/*
 * Base class for serializers that turn one event entry and two floats into a four-element JSON
 * array of id, type name, first and second. The array is stored in the shared writer under a name
 * fixed at construction.
 */
package unnamed;

public abstract class EventSerializer implements IEventSerializer {
    public final String eventName;
    public final JsonArray2 writer;

    @Override
    public final void record(EventRecord.Entry event, float first, float second) {
        String str = EventNames.Companion.nameOf(event.getType());
        JsonContainer array = new JsonArrayNode(new char[0]);
        array.add(JsonString.fromString(event.getId().toString()));
        array.add(JsonString.fromString(str));
        array.add(new FloatValue(first));
        array.add(new FloatValue(second));
        writer.put(eventName, array);
    }

    public EventSerializer(JsonArray2 writer, int i) {
        this.writer = writer;
        // The key is looked up once here, so every record call writes under the same name.
        this.eventName = EventNames.Companion.nameOf(i);
    }
}
