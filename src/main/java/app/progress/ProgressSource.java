/*
 * Counts bytes as they pass through to the delegate source and posts work to the main thread each
 * time the running total grows.
 */
package app.progress;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

/**
 * @Description: 自定义 ForwardingSource 对象
 */
final public class ProgressSource extends ForwardingSource {

    public long totalBytesRead = 0L;
    public long lastNotifiedBytes = 0L;
    public final ProgressResponseBody body;

    public ProgressSource(ProgressResponseBody ResponseBody, BufferedSource delegate) {
        super(delegate);
        body = ResponseBody;
    }

    @Override
    final public long read(Buffer sink, long byteCount) throws IOException {
        // reads up to byteCount bytes
        long bytesRead = super.read(sink, byteCount);
        // At end of stream, read returns -1, which adds nothing. For example, reads of 8192, then
        // 4096, then -1 give totals of 8192 and 12288 and two posts; the last read posts nothing.
        totalBytesRead += (bytesRead == -1) ? 0 : bytesRead;
        if (body.listener != null && lastNotifiedBytes != totalBytesRead) {
            lastNotifiedBytes = totalBytesRead;
            ProgressResponseBody.mainHandler.post(new androidx.activity.d_2(this, 22));
        }
        return bytesRead;
    }
}
