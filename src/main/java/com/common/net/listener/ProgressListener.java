/*
 * Receives the cumulative bytes written and the total file size from UploadFileRequestBody.
 */
package com.common.net.listener;

/**
 * 上传进度回调。
 */
public interface ProgressListener {
    void onProgress(long written, long total);
}
