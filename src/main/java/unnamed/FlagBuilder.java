/*
 * Builds immutable flag settings rooted at one content Uri. Each with-method returns a new
 * FlagBuilder carrying the changed setting. Each define method creates a flag bound to this
 * builder, with a name and a boxed default value.
 */
package unnamed;

import android.net.Uri;

import javax.annotation.Nullable;

public final class FlagBuilder {

    public final Uri uri;
    public final boolean skipGservices;
    public final boolean directBoot;
    public final String gservicesPrefix;
    public final String appPrefix;

    private FlagBuilder(String name, Uri uri, String gservicesPrefix, String appPrefix, boolean skipGservices, boolean spareFlag, boolean directBoot, boolean spareFlag2, @Nullable ConfigHolder configHolder) {
        this.uri = uri;
        // Both prefixes are always set to the empty string, whatever values are passed in.
        this.gservicesPrefix = "";
        this.appPrefix = "";
        this.skipGservices = skipGservices;
        this.directBoot = directBoot;
    }

    public FlagBuilder(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }

    public final FlagBuilder withDirectBoot() {
        // Keeps uri and skipGservices from this builder, so withDirectBoot and withoutGservices
        // give the same result in either order.
        return new FlagBuilder(null, this.uri, this.gservicesPrefix, this.appPrefix, this.skipGservices, false, true, false, null);
    }

    public final FlagBuilder withoutGservices() {
        // Skipping Gservices is refused with IllegalStateException when a Gservices prefix is set.
        if (this.gservicesPrefix.isEmpty()) {
            return new FlagBuilder(null, this.uri, this.gservicesPrefix, this.appPrefix, true, false, this.directBoot, false, null);
        }
        throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
    }

    public final BooleanFlag defineBooleanFlag(String name, boolean defaultValue) {
        Boolean valueOf = Boolean.valueOf(defaultValue);
        // The flag holds this builder, so it keeps the settings in force when it was defined.
        // Later with-calls return other builders and leave it unchanged.
        return new BooleanFlagImpl(this, name, valueOf, true);
    }

    public final BooleanFlag defineStringFlag(String name, String defaultValue) {
        return new StringFlagImpl(this, name, defaultValue, true);
    }

    public final BooleanFlag defineLongFlag(String name, long defaultValue) {
        Long valueOf = Long.valueOf(defaultValue);
        return new LongFlagImpl(this, name, valueOf, true);
    }

    // Builds a double flag with the given name and default value
    public final BooleanFlag defineDoubleFlag(String name, double defaultValue) {
        Double valueOf = Double.valueOf(defaultValue);
        return new DoubleFlagImpl(this, name, valueOf, true);
    }
}
