/*
 * Renders a protobuf lite message as indented, text-format-like output, found by reflection rather
 * than through descriptors. appendMessage scans the message class for setters, public no-argument
 * has-methods and getters. It walks the getters in sorted name order, decides which fields count
 * as present, and hands each one to appendField. appendField turns the name into lower snake case,
 * expands lists and maps into one line per element, and recurses into nested messages with the
 * indent raised by two. Extension entries and unknown fields are printed after the regular fields.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TextFormatter {
    /**
     * Shared source of indentation: appendIndent copies from it in chunks of at most 80 spaces, so
     * no new string is built for each line.
     */
    public static final char[] spaces;

    // Precompute spaces.
    static {
        spaces = new char[80];
        Arrays.fill(spaces, ' ');
    }

    public static String toDebugString(final com.google.protobuf.MessageLite message, final String str) {
        final StringBuilder buf = CallbackDispatcher.builderOf("# ", str);
        appendMessage(message, buf, 0);
        return buf.toString();
    }

    public static void appendField(final StringBuilder buf, int indentLevel, final String name,
                                   final Object p_value) {
        if (p_value instanceof List) {
            final List<?> list = (List<?>)p_value;
            // A repeated field prints one line per element under the same name; an empty list
            // prints nothing.
            for (final Object item : list) {
                appendField(buf, indentLevel, name, item);
            }
            return;
        }
        if (p_value instanceof Map) {
            final Set<?> entrySet = ((Map<?, ?>)p_value).entrySet();
            // Each map entry recurses and lands in the Map.Entry branch below, which prints a
            // key/value block.
            for (final Object entry : entrySet) {
                appendField(buf, indentLevel, name, entry);
            }
            return;
        }
        buf.append('\n');
        appendIndent(indentLevel, buf);

        String stylizedName = name;
        if (!name.isEmpty()) {
            // Converts camel case to lower snake case, for example "URLValue" becomes
            // "u_r_l_value"; an empty name is kept as is.
            final StringBuilder sb = new StringBuilder();
            sb.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                final char ch = name.charAt(i);
                if (Character.isUpperCase(ch)) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(ch));
            }

            stylizedName = sb.toString();
        }

        buf.append(stylizedName);

        if (p_value instanceof String) {
            // Strings are turned into UTF-8 bytes and go through the same byte escaping as
            // ByteString values.
            buf.append(": \"")
                    .append(TextEscaper.escapeBytes(ByteString.copyFrom(((String)p_value).getBytes(ProtoInternal.utf8))))
                    .append('"');
        }
        else if (p_value instanceof ByteString) {
            buf.append(": \"")
                    .append(TextEscaper.escapeBytes((ByteString)p_value))
                    .append('"');
        }
        else if (p_value instanceof ProtoMessageBase) {
            buf.append(" {");
            // Nested fields go two spaces deeper, and the closing brace returns to this field's
            // indent.
            appendMessage((ProtoMessageBase)p_value, buf, indentLevel + 2);
            buf.append("\n");
            appendIndent(indentLevel, buf);
            buf.append("}");
        }
        else if (p_value instanceof Map.Entry){
            // The increase is local to this call, so the closing brace uses indentLevel - 2, the
            // caller's level.
            indentLevel += 2;
            buf.append(" {");
            final Map.Entry<?, ?> entry = (Map.Entry<?, ?>)p_value;
            appendField(buf, indentLevel, "key", entry.getKey());
            appendField(buf, indentLevel, "value", entry.getValue());
            buf.append("\n");
            appendIndent(indentLevel-2, buf);
            buf.append("}");
        }
        else {
            // Numbers, booleans, enums and any other value use their string form.
            buf.append(": ").append(p_value);
        }
    }

    private static void appendIndent(int indentLevel,
                                     final StringBuilder buf) {
        while (indentLevel > 0) {
            // For indent 170 this appends 80, 80 and then 10 spaces; a zero or negative indent
            // appends nothing.
            final int spacesToAdd = indentLevel <= spaces.length
                    ? indentLevel
                    : spaces.length;
            buf.append(spaces, 0, spacesToAdd);
            indentLevel -= spacesToAdd;
        }
    }

    private static void appendMessage(final com.google.protobuf.MessageLite message,
                                      final StringBuilder buf, final int indentLevel) {
        final Set<String> knownSetters = new HashSet<>();
        final Map<String, Method> hasMethods = new HashMap<>();
        // A TreeMap orders fields by getter name, so output follows alphabetical order rather than
        // field number.
        final Map<String, Method> getMethods = new TreeMap<>();

        for (final Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (method.getName().length() < 3) {
                continue;
            }

            // Setters are recorded whatever their visibility or parameters; only their names are
            // used, to confirm that a getter belongs to a field.
            if (method.getName().startsWith("set")) {
                knownSetters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                if (method.getName().startsWith("has")) {
                    hasMethods.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getMethods.put(method.getName(), method);
                }
            }
        }

        for (final Map.Entry<String, Method> entry : getMethods.entrySet()) {
            final String methodName = entry.getKey();
            final String fieldName = methodName.substring(3);

            // The suffix check catches repeated fields, for example getTagsList prints as "tags";
            // OrBuilderList getters and a bare "List" go on to the checks below.
            if (fieldName.endsWith("List")
                    && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                final Method getMethod = entry.getValue();
                if (getMethod != null && getMethod.getReturnType().equals(List.class)) {
                    final String resolvedFieldName = fieldName.substring(0,
                            fieldName.length() - "List".length());
                    final Object value = ProtoMessageBase.invokeGetter(getMethod, message);
                    appendField(buf, indentLevel, resolvedFieldName, value);
                    continue;
                }
            }
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                final Method getMethod = entry.getValue();
                // Only a public, non-deprecated getter returning Map is treated as a map field;
                // any other getter falls through to the setter check.
                if (getMethod == null || !getMethod.getReturnType().equals(Map.class)
                        || getMethod.isAnnotationPresent(Deprecated.class)
                        || !Modifier.isPublic(getMethod.getModifiers())) {
                    // skip
                } else {
                    final String resolvedFieldName = fieldName.substring(0,
                            fieldName.length() - "Map".length());
                    final Object value = ProtoMessageBase.invokeGetter(getMethod, message);
                    appendField(buf, indentLevel, resolvedFieldName, value);
                    continue;
                }
            }

            final String setMethodName = "set" + fieldName;
            // Getters without a matching set method are not treated as fields.
            if (!knownSetters.contains(setMethodName)) {
                continue;
            }

            // Skips the XBytes accessor when getX exists, so a string field is not printed twice.
            if (fieldName.endsWith("Bytes")
                    && getMethods.containsKey("get" + fieldName.substring(0, fieldName.length() - "Bytes".length()))) {
                continue;
            }

            final Method getMethod = entry.getValue();
            final Method hasMethod = hasMethods.get("has" + fieldName);

            if (getMethod == null) {
                continue;
            }

            final Object value = ProtoMessageBase.invokeGetter(getMethod, message);

            // Without a has-method, a value equal to its type's default counts as unset. That
            // covers false, int 0, a float or double whose raw bits are zero, an empty String or
            // ByteString, a message that is its own default instance, and an enum at ordinal 0.
            if (hasMethod == null) {
                if (value instanceof Boolean && !((Boolean)value)) {
                    continue;
                }
                if (value instanceof Integer && ((Integer)value) == 0) {
                    continue;
                }
                // Comparing raw bits means -0.0, whose bits are nonzero, is still printed.
                if (value instanceof Float && Float.floatToRawIntBits((Float)value) == 0) {
                    continue;
                }
                if (value instanceof Double && Double.doubleToRawLongBits((Double)value) == 0L) {
                    continue;
                }
                if (value instanceof String && value.equals("")) {
                    continue;
                }
                if (value instanceof ByteString && value.equals(ByteString.EMPTY)) {
                    continue;
                }
                // This is a reference comparison: only the exact default instance is skipped, not
                // an equal copy.
                if (value instanceof com.google.protobuf.MessageLite
                        && value == ((com.google.protobuf.MessageLite)value).getDefaultInstanceForType()) {
                    continue;
                }
                if (value instanceof Enum && (((Enum)value).ordinal() == 0)) {
                    continue;
                }
            } else {
                // With a has-method, presence depends on it alone, so a set field that holds a
                // default value is still printed.
                final boolean has = (Boolean)ProtoMessageBase.invokeGetter(hasMethod, message);
                if (!has) {
                    continue;
                }
            }
            appendField(buf, indentLevel, fieldName, value);
        }

        if (message instanceof AbstractHolder) {
            final Iterator<?> iterator = ((AbstractHolder)message).provider.entryIterator();
            while (iterator.hasNext()) {
                final Map.Entry<?, ?> entry = (Map.Entry<?, ?>)iterator.next();
                // Extension keys are wrapped in brackets; appendField still lowercases the
                // bracketed text and puts '_' before each capital in it.
                appendField(buf, indentLevel, "[" + entry.getKey() + "]", entry.getValue());
            }
        }

        // Unknown fields come last, at the same indent as the message's own fields.
        final UnknownFieldSet2 unknownFields = ((ProtoMessageBase)message).unknownFields;
        if (unknownFields != null) {
            unknownFields.printWithIndent(buf, indentLevel);
        }
    }

}
