package com.quavilia.logging;

import static com.quavilia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.quavilia.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * The app's local log (JOBS.md 37): XLog writes it to GlobusLog/GlobusLog.txt under external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class LogsJobTest {

    private final File logFolder = new File(Environment.getExternalStorageDirectory(), "GlobusLog");

    static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theAppsLogLinesGoToGlobusLogTxtWhichRollsOverPast2MiB() throws IOException {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        File log = new File(logFolder, "GlobusLog.txt");
        waitUntil(() -> read(log).contains("LFCL Added ForegroundBackgroundListener"));
        // MyLogFlattener: the time in brackets, then the message (no level, no tag).
        assertTrue(read(log).matches("(?s)(.*\\n)?\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d] LFCL Added ForegroundBackgroundListener\\n.*"));

        // Grown past 2 MiB, the file is kept as GlobusLog.txt.bak and the next line starts a new one.
        Files.write(log.toPath(), new byte[2 * 1024 * 1024], StandardOpenOption.APPEND);
        login.pause().stop();
        waitUntil(() -> read(log).contains("PHONE: "));
        assertTrue(new File(logFolder, "GlobusLog.txt.bak").length() > 2 * 1024 * 1024);
        assertFalse(read(log).contains("LFCL"));
    }
}
