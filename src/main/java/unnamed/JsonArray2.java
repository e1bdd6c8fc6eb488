/*
 * A JSON container built from a char array that can be iterated element by element. Each iterator
 * keeps its own index into the inherited list e, and hasNext bounds that index by size().
 */
package unnamed;

import java.util.Iterator;
import com.google.gson.JsonElement;

public final class JsonArray2 extends JsonContainer implements Iterable<JsonElement> {
    public JsonArray2(char[] content) {
        super(content);
    }

    @Override
    public JsonArray2 clone() {
        return (JsonArray2) super.clone();
    }

    @Override
    public Iterator<JsonElement> iterator() {
        return new JsonArrayIterator(this);
    }

    public static final class JsonArrayIterator implements Iterator<JsonElement> {
        public int index = 0;
        public final JsonArray2 array;
        public JsonArrayIterator(JsonArray2 array) {
            this.array = array;
        }

        @Override
        public JsonElement next() {
            // next does not call hasNext, so callers must check hasNext first.
            JsonElement value = (JsonElement) this.array.e.get(index);
            ++index;

            return value;
        }

        @Override
        public boolean hasNext() {
            return this.index < this.array.size();
        }
    }
}
