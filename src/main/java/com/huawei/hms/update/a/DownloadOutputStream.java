/*
 * Wraps b's write to keep a running byte count that starts from owner.e.b(). It reports that count
 * through owner when more than 1000 ms have passed since the last report, plus once when the count
 * equals totalSize.
 */
package com.huawei.hms.update.a;

import java.io.File;
import java.io.IOException;

class DownloadOutputStream extends b {
    private static final int STATUS_DOWNLOADING = 2100;

    private int bytesWritten;

    private long lastReportTime;

    final int totalSize;

    final String tag;

    final h owner;

    DownloadOutputStream(h owner, File file, int offset, int totalSize, String tag) throws IOException {
        super(file, offset);
        lastReportTime = 0L;
        this.owner = owner;
        this.bytesWritten = owner.e.b();
        this.totalSize = totalSize;
        this.tag = tag;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        super.write(buffer, offset, count);
        this.bytesWritten += count;
        // Beyond 209715200 counted bytes, writes still go through but nothing is reported.
        if (this.bytesWritten > 209715200) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // lastReportTime starts at 0, so the first write under the limit reports at once; later
        // ones report only when more than 1000 ms have passed.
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
