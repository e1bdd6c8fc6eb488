package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StringConstants {

    public static final String value01;
    public static final String value02;
    public static final String value03;
    public static final String value04;
    public static final String value05;
    public static final String value06;
    public static final String value07;
    public static final String value08;
    public static final String value09;
    public static final String value10;
    public static final String value11;
    public static final String value12;
    public static final String value13;
    public static final String value14;
    public static final String value15;
    public static final String value16;
    public static final String value17;
    public static final String value18;
    public static final String value19;
    public static final String value20;
    public static final String value21;
    public static final String value22;

    static {
        new StringConstants.Helper(null);
        value01 = StringDecoder.decode("");
        value02 = StringDecoder.decode("");
        value03 = StringDecoder.decode("");
        value04 = StringDecoder.decode("");
        value05 = StringDecoder.decode("");
        value06 = StringDecoder.decode("");
        value07 = StringDecoder.decode("");
        value08 = StringDecoder.decode("");
        value09 = StringDecoder.decode("");
        value10 = StringDecoder.decode("");
        value11 = StringDecoder.decode("");
        value12 = StringDecoder.decode("");
        value13 = StringDecoder.decode("");
        value14 = StringDecoder.decode("");
        value15 = StringDecoder.decode("");
        value16 = StringDecoder.decode("");
        value17 = StringDecoder.decode("");
        value18 = StringDecoder.decode("");
        value19 = StringDecoder.decode("");
        value20 = StringDecoder.decode("");
        value21 = StringDecoder.decode("");
        value22 = StringDecoder.decode("");
    }

    public static final class Helper {

        private Helper() {
        }

        public Helper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
