package unnamed;

/** The courting page's preset confession text, as the server answers it. */
public class CourtingTextData {
    private String text;

    public String getText() {
        return text;
    }
}
