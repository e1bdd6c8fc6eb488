/*
 * AutoValue value type pairing a name with a list of tags; create builds it through NamedTagsImpl.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue public abstract class NamedTags {

    public static NamedTags create(String name, List<String> tags) {
        return new NamedTagsImpl(name, tags);
    }

    public abstract List<String> tags();

    public abstract String name();
}
