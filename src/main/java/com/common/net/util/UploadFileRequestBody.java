/*
 * An OkHttp request body that streams a file in 8 KB chunks and reports progress after each chunk.
 */
package com.common.net.util;

import com.common.net.listener.ProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * 上传文件的请求体：边写边把已写字节数报给 ProgressListener。
 */
public class UploadFileRequestBody extends RequestBody {
    private final File file;
    private final ProgressListener listener;

    public UploadFileRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        // Matches the number of bytes writeTo sends, as long as the file does not change in
        // between.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = new byte[8192];
        // A local variable, so a repeated writeTo restarts the count at 0; an empty file reports
        // nothing.
        long written = 0;
        try (InputStream in = new FileInputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                sink.write(buffer, 0, len);
                written += len;
                // Runs on whatever thread writes the body. For example, if each read fills the
                // buffer, a 20000-byte file reports 8192, 16384, then 20000.
                listener.onProgress(written, file.length());
            }
        }
    }
}
