/*
 * Gives the gl5 schema access to the UnknownFieldSetLite stored in pj1 messages. It covers reading
 * and storing that set, merging, freezing, writing and adding fields of each protobuf wire type.
 * Methods f and p work together: f swaps the shared empty default for a fresh set and stores it
 * with p before anything is added.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSetLite;
import java.io.IOException;

public final class UnknownFieldSetSchema2 extends gl5<UnknownFieldSetLite, UnknownFieldSetLite> {
    @Override
    public UnknownFieldSetLite g(Object message) {
        // May return the shared default instance; callers that add fields go through f instead.
        return ((pj1) message).unknownFields;
    }

    @Override
    public int h(UnknownFieldSetLite message) {
        return message.f();
    }

    @Override
    public int i(UnknownFieldSetLite message) {
        return message.g();
    }

    @Override
    public UnknownFieldSetLite k(UnknownFieldSetLite target, UnknownFieldSetLite updates) {
        // An empty update skips UnknownFieldSetLite.k and returns target itself.
        return !updates.equals(UnknownFieldSetLite.getDefaultInstance()) ? UnknownFieldSetLite.k(target, updates) : target;
    }

    @Override
    public UnknownFieldSetLite n() {
        // Creates a new empty set through UnknownFieldSetLite.l.
        return UnknownFieldSetLite.l();
    }

    @Override
    public void o(Object message, UnknownFieldSetLite target) {
        p(message, target);
    }

    @Override
    public void p(Object message, UnknownFieldSetLite unknownFields) {
        ((pj1) message).unknownFields = unknownFields;
    }

    @Override
    public UnknownFieldSetLite r(UnknownFieldSetLite message) {
        // Freezes the given set in place and returns that same object.
        message.makeImmutable();
        return message;
    }

    @Override
    public void s(UnknownFieldSetLite fieldSet, my5 options) throws IOException {
        fieldSet.o(options);
    }

    @Override
    public void t(UnknownFieldSetLite fieldSet, my5 options) throws IOException {
        fieldSet.q(options);
    }

    @Override
    public void j(Object message) {
        // Freezes the set currently stored on the message.
        g(message).makeImmutable();
    }

    @Override
    public boolean q(d64 reader) {
        // Answers false for any reader.
        return false;
    }

    @Override
    public void a(UnknownFieldSetLite fieldSet, int number, int value) {
        // Wire type 5 is fixed32 in the protobuf encoding.
        int tag = qx5.c(number, 5);
        fieldSet.n(tag, value);
    }

    @Override
    public void b(UnknownFieldSetLite fieldSet, int number, long value) {
        // Wire type 1 is fixed64.
        int tag = qx5.c(number, 1);
        fieldSet.n(tag, value);
    }

    @Override
    public void c(UnknownFieldSetLite fieldSet, int number, UnknownFieldSetLite value) {
        // Wire type 3 marks a start group, so a nested field set is added as a group.
        int tag = qx5.c(number, 3);
        fieldSet.n(tag, value);
    }

    @Override
    public void d(UnknownFieldSetLite fieldSet, int number, ByteString value) {
        // Wire type 2 is length-delimited, used for raw bytes.
        int tag = qx5.c(number, 2);
        fieldSet.n(tag, value);
    }

    @Override
    public void e(UnknownFieldSetLite fieldSet, int number, long value) {
        // Wire type 0 is varint.
        int tag = qx5.c(number, 0);
        fieldSet.n(tag, value);
    }

    @Override
    public UnknownFieldSetLite f(Object message) {
        UnknownFieldSetLite toMessage = g(message);
        // the shared empty instance is replaced by a fresh mutable one
        if (toMessage == UnknownFieldSetLite.getDefaultInstance()) {
            toMessage = UnknownFieldSetLite.l();
            // Stored back so later additions land in the message's own set, not the shared
            // default.
            p(message, toMessage);
        }
        return toMessage;
    }
}
