package unnamed;

import kotlin.jvm.functions.Function2;

/** The callback of a PromptHelper check: invoked with the text and the check's flag. */
public interface TextCheckCallback extends Function2<Object, Object, Object> {
}
