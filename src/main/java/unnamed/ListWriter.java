package unnamed;

import com.google.protobuf.ByteString;

import java.io.IOException;

/** The field writer UnknownFieldSet2 writes its fields to, one call a wire type. */
public interface ListWriter extends SortingOptions {
    void writeVarint(int fieldNumber, long value) throws IOException;

    void writeFixed64(int fieldNumber, long value) throws IOException;

    void writeFixed32(int fieldNumber, int value) throws IOException;

    void writeBytes(int fieldNumber, ByteString value) throws IOException;

    void writeStartGroup(int fieldNumber) throws IOException;

    void writeEndGroup(int fieldNumber) throws IOException;

    void writeMessageSetItem(int fieldNumber, Object value) throws IOException;
}
