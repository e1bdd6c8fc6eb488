package unnamed;

public final class SettingsViewModel extends LiteMessageBuilder implements kd7 {

    /**
     * Always starts from the default SettingsMessage instance.
     */
    public SettingsViewModel(BuilderAccess repository) {
        super(SettingsMessage.getDefaultInstance());
    }
}
