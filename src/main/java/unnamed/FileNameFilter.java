/*
 * One FilenameFilter class whose filterId picks the rule each name is checked against; ids 0 to 2
 * and 4 to 6 delegate to static helpers.
 */
package unnamed;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int filterId;

    public FileNameFilter(int id) {
        this.filterId = id;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch(this.filterId) {
            case 0:
                return FileFilters.acceptFile(file, name);
            case 1:
                return ReportFileFilters.acceptReport(file, name);
            case 2:
                return ReportFileFilters.acceptEntry(file, name);
            case 3:
                // String.matches tests the whole name, so error_log_12.json passes and
                // error_log_.json, with no digit, fails.
                return name.matches("^error_log_[0-9]+.json$");
            case 4:
                return InstrumentUtility.b(file, name);
            case 5:
                return InstrumentUtility.a(file, name);
            case 6:
                return InstrumentUtility.c(file, name);
            default:
                // Every other id ends here: cpu0 and cpu12 pass, cpufreq fails.
                return name.matches("cpu[0-9]+");
        }
    }
}
