/*
 * Immutable AutoValue holder for a list of ChannelEntry. It also offers a factory for an
 * ItemsEncoder built with ChannelItemsEncoder.defaultMode and ignoreNulls set to true.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ChannelItems {

    public abstract List<ChannelEntry> getItems();

    public static ChannelItems create(List<ChannelEntry> items) {
        return new AutoValue_ChannelItems(items);
    }

    public static ItemsEncoder defaultConfig() {
        return new EncoderBuilder().configure(ChannelItemsEncoder.defaultMode).ignoreNulls(true).build();
    }
}
