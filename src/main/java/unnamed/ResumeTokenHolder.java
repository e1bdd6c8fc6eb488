package unnamed;

public final class ResumeTokenHolder {
    /**
     * A single static instance labelled RESUME_TOKEN, created when the class loads.
     */
    public static final m35 RESUME_TOKEN = new m35("RESUME_TOKEN");
}
