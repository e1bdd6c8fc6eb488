package unnamed;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy lazy;

    public CreationExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.lazy = lazy;
    }

    /**
     * Order: the explicit producer first, if present and non-null. Then the owner's default
     * extras, when it is an androidx.lifecycle.g. Otherwise Empty. HistoryPickerDialog passes a
     * null producer, so the first step never applies there.
     */
    public final CreationExtras getCreationExtras() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        ViewModelStoreOwner owner = FragmentViewModels.ownerOf(this.lazy);
        androidx.lifecycle.g gVar = owner instanceof androidx.lifecycle.g ? (androidx.lifecycle.g) owner : null;
        return gVar != null ? gVar.getDefaultViewModelCreationExtras() : CreationExtras.Empty.b;
    }

    @Override
    public Object invoke() {
        return getCreationExtras();
    }
}
