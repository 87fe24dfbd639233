package com.quavilia.logging;

import static com.quavilia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.quavilia.utils.LocalReportSender;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.SenderService;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;

/**
 * The crash report (JOBS.md 37): ACRA, set up by the app, hands an uncaught exception to
 * LocalReportSender, which writes it to GlobusLog/GlobusCrashLog.txt under external storage.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the crash first: ACRA takes the class's first app
public class CrashReportJobTest {

    /**
     * ACRA.init works once per process and the uncaught-exception handler is the JVM's, but every
     * Robolectric test before this one made an app in this same JVM: both are cleared here, before
     * Robolectric makes this test's app, as at a process start.
     */
    @BeforeClass
    public static void startAProcess() throws ReflectiveOperationException {
        for (String name : new String[]{"mApplication", "configProxy", "errorReporterSingleton"}) {
            Field field = ACRA.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void anUncaughtExceptionIsWrittenToTheLocalCrashLog() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A thread of the app dies: the JVM hands the exception to the default handler, which
        // ACRA.init installed. ACRA then ends the process (System.exit(10)); that is refused here
        // for the time of the crash, so the test's JVM lives on.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash under test");
        });
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the process ends here: " + status);
            }
        });
        try {
            crashing.start();
            crashing.join();
        } finally {
            System.setSecurityManager(none);
        }

        // ACRA's sender service, which the system runs in the app's ":acra" process.
        Intent send = shadowOf(app).getNextStartedService();
        assertNotNull(app.getPackageManager().resolveService(send, 0));
        Robolectric.buildService(SenderService.class, send).create().startCommand(0, 1);
        File crashLog = new File(Environment.getExternalStorageDirectory(), "GlobusLog/GlobusCrashLog.txt");
        waitUntil(() -> LogsJobTest.read(crashLog).contains("[STACK_TRACE]=java.lang.IllegalStateException: crash under test"));
    }

    @Test
    public void theSenderSavesEveryReportItIsGivenIntoAFolderItMakes() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        Application app = RuntimeEnvironment.getApplication();
        LocalReportSender sender = new LocalReportSender(app);
        File crashLog = new File(Environment.getExternalStorageDirectory(), "GlobusLog/GlobusCrashLog.txt");
        for (String trace : new String[]{"first", "second"}) {
            CrashReportData report = new CrashReportData();
            report.put(ReportField.STACK_TRACE, trace);
            sender.send(app, report);
            assertTrue(LogsJobTest.read(crashLog).contains("[STACK_TRACE]=" + trace));
        }
    }
}
