/*
 * Computes CRC-32 checksums with java.util.zip.CRC32, over a byte range in memory or by streaming
 * a file through a 64 KiB buffer; each call builds its own checksum object, so calls share no
 * state.
 */
package com.brivevel.hgsp.utils.qiniu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

/**
 * CRC API
 *
 */
public final class Crc32 {

	private Crc32() {
	}

	/**
	 * 计算byte数组或byte数组的一部分的CRC-32校验码
	 *
	 * @param bytes
	 *            输入的byte数组
	 * @param offset
	 *            起始位置
	 * @param length
	 *            总长度
	 * @return CRC-32校验码
	 */
	public static long bytes(byte[] bytes, int offset, int length) {
		CRC32 crc32 = new CRC32();
		crc32.update(bytes, offset, length);
		return crc32.getValue();
	}

	public static long bytes(byte[] bytes) {
		return bytes(bytes, 0, bytes.length);
	}

	/**
	 * Reads until read returns -1 and feeds only the bytes actually read; the stream is closed in
	 * finally, and a read failure is printed, then rethrown.
	 */
	public static long file(File f) throws IOException {
		FileInputStream stream = new FileInputStream(f);
		byte[] buffer = new byte[65536];

		CRC32 crc32 = new CRC32();

		try {
			while (true) {
				int read = stream.read(buffer);
				if (read == -1) {
					break;
				}
				crc32.update(buffer, 0, read);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			stream.close();
		}
		return crc32.getValue();
	}
}
