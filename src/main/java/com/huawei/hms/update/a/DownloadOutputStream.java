package com.huawei.hms.update.a;

import java.io.File;
import java.io.IOException;

/**
 * Past 209715200 bytes (200 × 1024 × 1024) the data is still written, but progress is no longer
 * reported.
 */
class DownloadOutputStream extends b {
    private static final int STATUS_DOWNLOADING = 2100;

    private int bytesWritten;

    private long lastReportTime;

    final int totalSize;

    final String tag;

    final h owner;

    DownloadOutputStream(h hVar, File file, int i, int i2, String str) throws IOException {
        super(file, i);
        lastReportTime = 0L;
        this.owner = hVar;
        this.bytesWritten = hVar.e.b();
        this.totalSize = i2;
        this.tag = str;
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        super.write(bArr, i, i2);
        int i3 = this.bytesWritten + i2;
        this.bytesWritten = i3;
        if (i3 > 209715200) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Reports at most about once a second. abs() also fires if the clock moves back by more
        // than a second. Reaching totalSize always reports, even right after a timed report.
        if (Math.abs(currentTimeMillis - this.lastReportTime) > 1000) {
            this.lastReportTime = currentTimeMillis;
            reportProgress(this.bytesWritten);
        }
        if (this.bytesWritten == this.totalSize) {
            reportProgress(this.bytesWritten);
        }
    }

    private void reportProgress(int progress) {
        this.owner.e.a(this.owner.b(), progress, this.tag);
        this.owner.a(STATUS_DOWNLOADING, progress, this.totalSize);
    }
}
