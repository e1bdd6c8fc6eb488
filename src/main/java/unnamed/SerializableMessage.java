package unnamed;

import java.io.IOException;

public interface SerializableMessage extends StateSource {
   MessageParser getParserForType();

   void writeToStream(CodedSizer output) throws IOException;

   int getSerializedSize();

   ByteBlob getUnknownFieldSet();
}
