/*
 * ACRA report sender that appends each crash report as plain text to GlobusCrashLog.txt in a
 * GlobusLog directory on external storage. send remaps the report's default fields to string keys,
 * then writes one "[key]=value" line per field, followed by an empty line that separates
 * successive reports. IO failures are logged and rethrown as ReportSenderException.
 */
package com.quavilia.utils;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.acra.ACRAConstants;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

public class LocalReportSender implements ReportSender {

    /**
     * Never filled in this class, so remap falls back to each field's enum name as the key.
     */
    private final Map<ReportField, String> mMapping = new HashMap<>();
    private final File crashReport;

    public LocalReportSender(Context context) {
        crashReport = new File(Environment.getExternalStorageDirectory() + "/GlobusLog", "GlobusCrashLog.txt");
    }
    private boolean isNull(String aString) {
        return aString == null || ACRAConstants.NULL_VALUE.equals(aString);
    }
    private Map<String, String> remap(Map<ReportField, String> report) {
        // Only ACRA's default report fields are copied; a field absent from the report is stored
        // with a null value and written as "null".
        ReportField[] fields = ACRAConstants.DEFAULT_REPORT_FIELDS;

        Map<String, String> finalReport = new HashMap<>(report.size());
        for (ReportField field : fields) {
            if (mMapping != null && mMapping.get(field) != null) {
                finalReport.put(mMapping.get(field), report.get(field));
            } else {
                finalReport.put(field.toString(), report.get(field));
            }
        }
        return finalReport;
    }

    @Override
    public void send(@NonNull Context context, @NonNull CrashReportData errorContent) throws ReportSenderException {
        final Map<String, String> finalReport = remap(errorContent);
        try {
            // The result of mkdirs is ignored; if the directory cannot be created, the FileWriter
            // below fails with an IOException.
            crashReport.getParentFile().mkdirs();
            // Append mode keeps earlier reports in the file, so the log grows with every crash.
            BufferedWriter bw = new BufferedWriter(new FileWriter(crashReport, true));
            for (Map.Entry<String, String> entry : finalReport.entrySet()) {
                bw.append("[" + entry.getKey() + "]=" + entry.getValue() + "\n");
            }
            bw.append("\n");
            bw.flush();
            bw.close();
        } catch (IOException e) {
            Log.e("TAG", "IO ERROR", e);
            throw new ReportSenderException("IO ERROR", e);
        }

    }

}
