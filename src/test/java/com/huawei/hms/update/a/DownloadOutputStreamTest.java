/*
 * Writes to a DownloadOutputStream in fixed chunks and records, through Recorder, each received
 * count passed to a. The tests check which counts are reported, the values left in h, and the
 * bytes in the file.
 */
package com.huawei.hms.update.a;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DownloadOutputStreamTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Calls the inherited a first, then records the received count it was given.
     */
    private static class Recorder extends c {
        final List<Integer> reports = new ArrayList<>();

        Recorder(int received) {
            super(received);
        }

        @Override
        void a(String url, int received, String tag) {
            super.a(url, received, tag);
            reports.add(received);
        }
    }

    @Test
    public void reportsOncePerSecondAndAlwaysAtTheTotal() throws Exception {
        Recorder checkpoint = new Recorder(0);
        h manager = new h(checkpoint, "https://update.example/app.apk");
        File file = folder.newFile();
        // Three 10-byte writes reach the total of 30; the first and last are reported, giving [10,
        // 30].
        try (DownloadOutputStream out = new DownloadOutputStream(manager, file, 0, 30, "app")) {
            out.write(new byte[10], 0, 10); // first write: the clock says a report is due
            out.write(new byte[10], 0, 10); // within the same second: no report
            out.write(new byte[10], 0, 10); // reaches the total: always reported
        }
        assertEquals(List.of(10, 30), checkpoint.reports);
        assertEquals(2100, manager.status);
        assertEquals(30, manager.progress);
        // Every byte reaches the file, whether reported or not.
        assertEquals(30, Files.size(file.toPath()));
    }

    @Test
    public void reportsNothingPastTwoHundredMegabytes() throws Exception {
        // 200 × 1024 × 1024 = 209,715,200 bytes are received before the write; writing 4 more
        // reaches the total, yet nothing is reported.
        int start = 200 * 1024 * 1024;
        Recorder checkpoint = new Recorder(start);
        h manager = new h(checkpoint, "https://update.example/app.apk");
        try (DownloadOutputStream out = new DownloadOutputStream(manager, folder.newFile(), 0, start + 4, "app")) {
            out.write(new byte[4], 0, 4);
        }
        assertEquals(List.of(), checkpoint.reports);
    }
}
