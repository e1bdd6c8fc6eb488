package unnamed;

import subarea.filepath.frames.launguage.bach.current.UMComCountEventActivity;
import subarea.filepath.frames.launguage.bach.current.UMComCountEventActivity$ComposeContent$Holder;

public final class ActivitySupplier implements Invocable
{

    public final int kind;

    public final UMComCountEventActivity activity;

    public ActivitySupplier(UMComCountEventActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind)
        {
            case 0:
                return UMComCountEventActivity$ComposeContent$Holder.invokeFinish(activity);
            case 1:
                return UMComCountEventActivity$ComposeContent$Holder.invokeRefreshCount(activity);
            default:
                return UMComCountEventActivity$ComposeContent$Holder.invokeReloadCount(activity);
        }
    }
}
