/*
 * Protobuf-lite message builder that starts from the default SettingsMessage instance.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsViewModel extends LiteMessageBuilder implements MessageLiteOrBuilder {

    public SettingsViewModel(BuilderAccess repository) {
        super(SettingsMessage.getDefaultInstance());
    }
}
