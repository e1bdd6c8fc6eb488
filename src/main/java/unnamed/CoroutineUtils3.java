package unnamed;

public class CoroutineUtils3 extends CoroutineUtils2 {

    /**
     * Results are compared against this shared marker by identity.
     */
    public static Object getCoroutineSuspended() {
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
