package unnamed;

import java.util.List;

/**
 * The value class behind NamedTags (what AutoValue generates for it): holds the name and tags, compares by value.
 */
final class NamedTagsImpl extends NamedTags {
    private final String name;
    private final List<String> tags;

    NamedTagsImpl(String name, List<String> tags) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (tags == null) {
            throw new NullPointerException("Null tags");
        }
        this.tags = tags;
    }

    @Override
    public List<String> tags() {
        return tags;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "NamedTags{name=" + name + ", tags=" + tags + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NamedTags)) {
            return false;
        }
        NamedTags that = (NamedTags) o;
        return name.equals(that.name()) && tags.equals(that.tags());
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 1000003) ^ tags.hashCode();
    }
}
