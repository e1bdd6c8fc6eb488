/*
 * Declares what a message must offer to be written out: its parser, its encoded size, a write to a
 * CodedOutputStream and its unknown fields as bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import java.io.IOException;

public interface SerializableMessage extends StateSource {
   Parser getParserForType();

   void writeToStream(CodedOutputStream output) throws IOException;

   int getSerializedSize();

   ByteString getUnknownFieldSet();
}
