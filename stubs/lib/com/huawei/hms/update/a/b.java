/*
 * Stand-in for the Huawei HMS update SDK's download file stream (obfuscated name "b"), which
 * DownloadOutputStream extends: an output stream into a file that starts writing at a given offset,
 * so that a download can resume where an earlier one stopped.
 */
package com.huawei.hms.update.a;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

class b extends OutputStream {
    private final RandomAccessFile file;

    b(File file, int offset) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        this.file.seek(offset);
    }

    @Override
    public void write(int oneByte) throws IOException {
        file.write(oneByte);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        file.write(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
