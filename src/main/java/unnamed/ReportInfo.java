package unnamed;

/** What a report is about (NetworkManager.submitReport): its kind, its values and an optional attached file. */
public class ReportInfo {
    public int type;
    public String typeValue;
    public String typeExtra;
    public String label;
    public String filePath;
    public long fileSize;
}
