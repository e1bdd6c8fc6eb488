/*
 * Function0 that forwards invoke to one of ProviderHost's static value methods, passing the stored
 * host. An integer selector fixed at construction chooses which of the eleven methods is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatedProvider implements Function0 {
    public final ProviderHost owner;
    public final int selector;

    @Override
    public final Object invoke() {
        // Selectors 0 to 9 each pick their own method; any other value, negative ones included,
        // falls through to eleventhValue.
        switch (selector) {
            case 0:
                return ProviderHost.firstValue(owner);
            case 1:
                return ProviderHost.secondValue(owner);
            case 2:
                return ProviderHost.thirdValue(owner);
            case 3:
                return ProviderHost.fourthValue(owner);
            case 4:
                return ProviderHost.fifthValue(owner);
            case 5:
                return ProviderHost.sixthValue(owner);
            case 6:
                return ProviderHost.seventhValue(owner);
            case 7:
                return ProviderHost.eighthValue(owner);
            case 8:
                return ProviderHost.ninthValue(owner);
            case 9:
                return ProviderHost.tenthValue(owner);
            default:
                return ProviderHost.eleventhValue(owner);
        }
    }

    public DelegatedProvider(ProviderHost arg2, int arg3) {
        super();
        this.selector = arg3;
        this.owner = arg2;
    }
}
