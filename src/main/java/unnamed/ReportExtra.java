package unnamed;

/** The extra value sent with a report (NetworkManager.submitReport). */
public class ReportExtra {
    public String value;
}
