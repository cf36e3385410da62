/*
 * Stand-in for Tiny (com.zxy.tiny), the image compressor: decodes the source image scaled down so its
 * longer side is at most 1280 px, then writes it as JPEG at the given quality, lowering the quality in
 * steps while the file is above the given size (KB). The result goes to FileCompressOptions.outfile
 * (or over the source with overrideSource, else beside it). The compression runs and calls back on the
 * calling thread.
 */
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Tiny {

    private static final int MAX_SIDE = 1280;
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileJob source(File file) {
        return new FileJob(file);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
        /** Largest wanted file size in KB; 0 for no limit. */
        public float size;
        public String outfile;
        public boolean overrideSource;
    }

    public static class FileJob {
        private final File source;
        private FileCompressOptions options = new FileCompressOptions();

        FileJob(File source) {
            this.source = source;
        }

        public FileJob asFile() {
            return this;
        }

        public FileJob withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(FileCallback callback) {
            String out;
            try {
                out = compress();
            } catch (Exception e) {
                callback.callback(false, null, e);
                return;
            }
            callback.callback(true, out, null);
        }

        private String compress() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not an image: " + source);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= MAX_SIDE) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), decode);
            if (bitmap == null) throw new IOException("can't decode " + source);
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longer;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            int quality = Math.max(1, Math.min(100, options.quality));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (options.size > 0 && bytes.size() > options.size * 1024 && quality > 10) {
                quality = Math.max(10, quality - 10);
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            String out = options.outfile != null ? options.outfile
                    : options.overrideSource ? source.getPath()
                    : new File(source.getParentFile(), "tiny_" + System.currentTimeMillis() + ".jpg").getPath();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            return out;
        }
    }
}
