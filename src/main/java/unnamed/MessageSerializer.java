/*
 * Message contract exposing default and current Options, unknown fields, serialized size, and
 * writing to an OutputStream2.
 */
package unnamed;

import java.io.IOException;

public interface MessageSerializer extends ThemeProvider {
   Options getDefaultOptions();

   Options getOptions();

   int getSerializedSize();

   UnknownFields getUnknownFields();

   void writeTo(OutputStream2 output) throws IOException;

   interface Options extends ThemeProvider, Cloneable {
   }
}
