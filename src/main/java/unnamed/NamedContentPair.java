package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NamedContentPair {

    public final SpanStyle2 scope;
    public final Function3<String, Composer, Integer, Unit> content;

    public NamedContentPair(SpanStyle2 scope, Function3<? super String, ? super Composer, ? super Integer, Unit> content) {
        this.scope = scope;
        this.content = (Function3<String, Composer, Integer, Unit>) content;
    }

    public final Function3<String, Composer, Integer, Unit> getContent() {
        return content;
    }

    public final SpanStyle2 getScope() {
        return scope;
    }

}
