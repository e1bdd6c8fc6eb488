package unnamed;

import java.io.IOException;

/**
 * Reads and writes the unknownFields slot of pj1 messages.
 */
public final class UnknownFieldSetSchema2 extends gl5<il5, il5> {
    @Override
    public il5 g(Object message) {
        return ((pj1) message).unknownFields;
    }

    @Override
    public int h(il5 message) {
        return message.f();
    }

    @Override
    public int i(il5 message) {
        return message.g();
    }

    @Override
    public il5 k(il5 target, il5 updates) {
        // An empty update skips il5.k and returns target itself.
        return !updates.equals(il5.e()) ? il5.k(target, updates) : target;
    }

    @Override
    public il5 n() {
        return il5.l();
    }

    @Override
    public void o(Object message, il5 target) {
        // Same as p: replaces the message's unknown fields.
        p(message, target);
    }

    @Override
    public void p(Object message, il5 unknownFields) {
        ((pj1) message).unknownFields = unknownFields;
    }

    @Override
    public il5 r(il5 message) {
        // Calls j() on the given set and returns that same instance.
        message.j();
        return message;
    }

    @Override
    public void s(il5 fieldSet, my5 options) throws IOException {
        fieldSet.o(options);
    }

    @Override
    public void t(il5 fieldSet, my5 options) throws IOException {
        fieldSet.q(options);
    }

    @Override
    public void j(Object message) {
        // Acts on whichever set is attached to the message now.
        g(message).j();
    }

    @Override
    public boolean q(d64 reader) {
        // Always false.
        return false;
    }

    @Override
    public void a(il5 fieldSet, int number, int value) {
        int tag = qx5.c(number, 5);
        fieldSet.n(tag, value);
    }

    @Override
    public void b(il5 fieldSet, int number, long value) {
        int tag = qx5.c(number, 1);
        fieldSet.n(tag, value);
    }

    @Override
    public void c(il5 fieldSet, int number, il5 value) {
        int tag = qx5.c(number, 3);
        fieldSet.n(tag, value);
    }

    @Override
    public void d(il5 fieldSet, int number, cv value) {
        int tag = qx5.c(number, 2);
        fieldSet.n(tag, value);
    }

    @Override
    public void e(il5 fieldSet, int number, long value) {
        int tag = qx5.c(number, 0);
        fieldSet.n(tag, value);
    }

    /**
     * Returns a set that can be written to, installing it on the message if needed.
     */
    @Override
    public il5 f(Object message) {
        il5 toMessage = g(message);
        // the shared empty instance is replaced by a fresh mutable one
        if (toMessage == il5.e()) {
            toMessage = il5.l();
            // Stored back so later reads get this same instance.
            p(message, toMessage);
        }
        return toMessage;
    }
}
