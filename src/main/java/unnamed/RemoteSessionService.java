/*
 * Binder interface for a remote session service: it checks readiness, creates or attaches sessions
 * from a request, and validates a session against a wrapped object.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface RemoteSessionService extends IInterface {
    boolean isReady() throws RemoteException;
    SessionResult attachSession(SessionRequest request) throws RemoteException;
    SessionResult createSession(SessionRequest request) throws RemoteException;
    boolean validateSession(SessionQuery query, ObjectWrapper wrapper) throws RemoteException;
}
