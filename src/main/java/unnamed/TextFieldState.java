/*
 * Read-only access to a text field's state: its text message, cursor and focus.
 */
package unnamed;

public abstract interface TextFieldState {
   com.google.protobuf.MessageLite getTextState();

   int getCursor();

   boolean isFocused();
}
