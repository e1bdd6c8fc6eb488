/*
 * Holds the route strings for the navigation graph as four singleton subclasses of one abstract
 * base, each passing its decoded string to the private constructor. ArgumentRoute can also build
 * concrete routes from an int.
 */
package subarea.filepath.frames.undirectional;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageOptions;
import unnamed.StringDecoder;

/**
 * Navigation routes used inside ComVisualCheckerActivity.
 */
public abstract class Route {
    public final String route;

    /**
     * The marker is ignored; this public overload only forwards to the private constructor.
     */
    public Route(String route, DefaultConstructorMarker marker) {
        this(route);
    }

    public final String getRoute() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return route;
    }

    public static final class ArgumentRoute extends Route {
        public static final ArgumentRoute INSTANCE = new ArgumentRoute();

        private ArgumentRoute() {
            super(StringDecoder.decode("BAAIQQMwGgtDAQwXFRkGAjhbHQoF="), null);
        }

        /**
         * Appends to the base route a suffix that StringDecoder produces from value;
         * renderNavGraph registers the same base with its own decoded suffix and a named argument.
         */
        public static final String formatRoute(int value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return ImageOptions.concat(INSTANCE.getRoute(), StringDecoder.decode("QB8ORg8OKE0fRVg==", value));
        }
    }

    public static final class FirstRoute extends Route {
        public static final FirstRoute INSTANCE = new FirstRoute();

        private FirstRoute() {
            super(StringDecoder.decode("CAAGXgYwBBpPER0=="), null);
        }
    }

    public static final class SecondRoute extends Route {
        public static final SecondRoute INSTANCE = new SecondRoute();

        private SecondRoute() {
            super(StringDecoder.decode("BAAIQQMwGgtDAQwXOR0OEAJC="), null);
        }
    }

    public static final class ThirdRoute extends Route {
        public static final ThirdRoute INSTANCE = new ThirdRoute();

        private ThirdRoute() {
            super(StringDecoder.decode("AxMJSRsOEAtxEAwREhgBFQ==="), null);
        }
    }

    private Route(String route) {
        this.route = route;
    }
}
