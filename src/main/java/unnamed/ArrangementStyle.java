/*
 * Holds a named arrangement style with an optional numeric value, and exposes a shared default,
 * which is the packed style with value 0.5.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArrangementStyle {

    public static final Companion Companion = new Companion(null);
    public static final ArrangementStyle DEFAULT;

    public final String name;
    public final Float value;

    static {
	new ArrangementStyle("spread", null, 2, null);
	new ArrangementStyle("spread_inside", null, 2, null);
	// The default is built once when the class loads, so getDefaultStyle and Companion.getDefault
	// both return this same instance.
	DEFAULT = Companion.packed(0.5F);
    }

    public ArrangementStyle(String str, Float f, int i, DefaultConstructorMarker marker) {
	// Bit 2 of the mask selects the default value: with i = 2 the value becomes null whatever f
	// is, and with i = 0 f is kept.
	this(str, (i & 2) != 0 ? null : f);
    }

    public ArrangementStyle(String str, Float f) {
	this.name = str;
	this.value = f;
    }

    public static final ArrangementStyle getDefaultStyle() {
	return DEFAULT;
    }

    public final Float getValue() {
	return this.value;
    }

    public final String getName() {
	return this.name;
    }

    public static final class Companion {

	public Companion(DefaultConstructorMarker marker) {
	    this();
	}

	private Companion() {
	}

	public final ArrangementStyle packed(float value) {
	    return new ArrangementStyle("packed", value);
	}

	public final ArrangementStyle getDefault() {
	    return ArrangementStyle.getDefaultStyle();
	}
    }
}
