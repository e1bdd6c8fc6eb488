package unnamed;

public interface SessionProvider {
    Continuation3<SessionToken> fetchSession(boolean z);

    Continuation3<String> getId();
}
