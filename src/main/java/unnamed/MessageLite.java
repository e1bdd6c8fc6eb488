/*
 * Declares a message that can serialize to a ByteString or a CodedOutputStream and report its
 * size, plus builder access.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public interface MessageLite extends StateHolder2 {
    Builder newBuilder();

    ByteString toByteString();

    int getSerializedSize();

    Builder toBuilder();

    void writeTo(CodedOutputStream codedOutput) throws IOException;

    interface Builder extends StateHolder2, Cloneable {
    }
}
