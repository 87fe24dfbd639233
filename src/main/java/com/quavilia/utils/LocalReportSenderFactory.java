/*
 * Factory through which ACRA obtains a LocalReportSender; the configuration is ignored and each
 * call returns a new sender writing to the local crash log file.
 */
package com.quavilia.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

public class LocalReportSenderFactory implements ReportSenderFactory {
    @Override
    @NonNull
    public ReportSender create(@NonNull Context context, @NonNull ACRAConfiguration config) {
        return new LocalReportSender(context);
    }
}
