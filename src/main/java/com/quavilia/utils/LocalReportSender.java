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

    private final Map<ReportField, String> mMapping = new HashMap<>();
    private FileWriter crashReport = null;

    public LocalReportSender(Context context) {
        File file = new File(Environment.getExternalStorageDirectory() + "/GlobusLog", "GlobusCrashLog.txt");
        try {
            crashReport = new FileWriter(file, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private boolean isNull(String aString) {
        return aString == null || ACRAConstants.NULL_VALUE.equals(aString);
    }
    private Map<String, String> remap(Map<ReportField, String> report) {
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
            BufferedWriter bw = new BufferedWriter(crashReport);
            for (Map.Entry<String, String> entry : finalReport.entrySet()) {
                bw.append("[" + entry.getKey() + "]=" + entry.getValue());
            }
            bw.flush();
            bw.close();
        } catch (IOException e) {
            Log.e("TAG", "IO ERROR", e);
        }

    }

}
