/*
 * Wraps an InputStream and reports to a WriteProgress how many bytes pass through and when the
 * response started and ended, taking times from a TimeSource. A value of -1 in startPosition,
 * endPosition or markedCount means not yet recorded. The first read or skip sets the start time,
 * and the first end of stream sets the end time and calls finish. Any wrapped call that throws
 * IOException records the failure time as the end time, logs through ProgressHelper and rethrows
 * the same exception. mark and markSupported pass straight through without recording anything.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class MeasuredInputStream extends InputStream {
    public final TimeSource clock;
    /**
     * Holds a clock time, not a byte offset. It is set once, at end of stream or on close.
     */
    public long endPosition;
    public final InputStream wrapped;
    public final WriteProgress recorder;
    /**
     * Seeded from the recorder's existing start time so close can write it back. A value of -1
     * lets the first read or skip fill it in.
     */
    public long startPosition;
    /**
     * Running total of bytes read or skipped, reported to the recorder after every change.
     */
    public long markedCount = -1;


    public MeasuredInputStream(InputStream inputStream, WriteProgress recorder, TimeSource clock) {
        this.endPosition = -1;
        this.clock = clock;
        this.wrapped = inputStream;
        this.recorder = recorder;
        this.startPosition = recorder.getResponseStartTime();
    }

    @Override
    public final int available() throws IOException {
        try {
            return wrapped.available();
        } catch (IOException ie) {
            long durationMs = clock.getElapsedTime();
            recorder.setResponseEndTime(durationMs);
            ProgressHelper.logError(recorder);
            throw ie;
        }
    }

    @Override
    public final void close() throws IOException {
        WriteProgress requestProgress = recorder;
        TimeSource timeSource = clock;
        long stopTime = timeSource.getElapsedTime();
        // Keeps an end time already captured at end of stream. Otherwise the close time becomes
        // the end time.
        if (endPosition == -1) {
            endPosition = stopTime;
        }
        try {
            wrapped.close();
            // Bytes and start time are reported only when something set them, so no -1 value is
            // written.
            if (markedCount != -1) {
                requestProgress.setPayloadBytes(markedCount);
            }
            if (startPosition != -1) {
                requestProgress.setResponseStartTime(startPosition);
            }
            requestProgress.setResponseEndTime(endPosition);
            requestProgress.finish();
        } catch (IOException e) {
            long new_stop_time = timeSource.getElapsedTime();
            requestProgress.setResponseEndTime(new_stop_time);
            ProgressHelper.logError(requestProgress);
            throw e;
        }
    }

    @Override
    public final void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public final boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public final int read() throws IOException {
        WriteProgress progress = recorder;
        TimeSource timeSource = clock;
        int read;
        try {
            read = wrapped.read();
            long currentTime = timeSource.getElapsedTime();
            if (startPosition == -1) {
                startPosition = currentTime;
            }
            // End of stream is recorded and finished only once. A later -1 read changes neither
            // the time nor the count.
            if (read == -1 && endPosition == -1) {
                endPosition = currentTime;
                progress.setResponseEndTime(currentTime);
                progress.finish();
            } else if (read != -1) {
                // Math.max turns the initial -1 into 0 before counting, so the first byte gives 1,
                // not 0.
                markedCount = Math.max(markedCount, 0) + 1;
                progress.setPayloadBytes(markedCount);
            }
            return read;
        } catch (IOException ie) {
            var errorTime = timeSource.getElapsedTime();
            progress.setResponseEndTime(errorTime);
            ProgressHelper.logError(progress);
            throw ie;
        }
    }

    @Override
    public final void reset() throws IOException {
        try {
            wrapped.reset();
        } catch (IOException ie) {
            var errorTime = clock.getElapsedTime();
            recorder.setResponseEndTime(errorTime);
            ProgressHelper.logError(recorder);
            throw ie;
        }
    }

    @Override
    public final long skip(long bytesToSkip) throws IOException {
        WriteProgress progress = recorder;
        TimeSource timeSource = clock;
        try {
            // Skipped bytes count toward the same total as bytes read.
            long skipped = wrapped.skip(bytesToSkip);
            long currentTime = timeSource.getElapsedTime();
            if (startPosition == -1) {
                startPosition = currentTime;
            }
            // Here, reaching the end sets the end time without calling finish, unlike the read
            // methods.
            if (skipped == -1 && endPosition == -1) {
                endPosition = currentTime;
                progress.setResponseEndTime(currentTime);
            } else {
                markedCount = Math.max(markedCount, 0) + skipped;
                progress.setPayloadBytes(markedCount);
            }
            return skipped;
        } catch (IOException ie) {
            var errorTime = timeSource.getElapsedTime();
            progress.setResponseEndTime(errorTime);
            ProgressHelper.logError(progress);
            throw ie;
        }
    }

    @Override
    public final int read(byte[] buf, int offset, int length) throws IOException {
        WriteProgress progress = recorder;
        TimeSource timeSource = clock;
        try {
            int bytesRead = wrapped.read(buf, offset, length);
            long currentTime = timeSource.getElapsedTime();
            if (startPosition == -1) {
                startPosition = currentTime;
            }
            if (bytesRead == -1 && endPosition == -1) {
                endPosition = currentTime;
                progress.setResponseEndTime(currentTime);
                progress.finish();
            } else if (bytesRead != -1) {
                // Example: with markedCount -1, a read of 100 bytes gives 100, and a second read
                // of 50 gives 150.
                markedCount = Math.max(markedCount, 0) + bytesRead;
                progress.setPayloadBytes(markedCount);
            }
            return bytesRead;
        } catch (IOException ie) {
            var errorTime = timeSource.getElapsedTime();
            progress.setResponseEndTime(errorTime);
            ProgressHelper.logError(progress);
            throw ie;
        }
    }

    @Override
    public final int read(byte[] b) throws IOException {
        WriteProgress progress = recorder;
        TimeSource timeSource = clock;
        try {
            // Calls wrapped.read(b) directly and counts here, so each call's bytes are counted
            // once.
            int bytesRead = wrapped.read(b);
            long currentTime = timeSource.getElapsedTime();
            if (startPosition == -1) {
                startPosition = currentTime;
            }
            if (bytesRead == -1 && endPosition == -1) {
                endPosition = currentTime;
                progress.setResponseEndTime(currentTime);
                progress.finish();
            } else if (bytesRead != -1) {
                markedCount = Math.max(markedCount, 0) + bytesRead;
                progress.setPayloadBytes(markedCount);
            }
            return bytesRead;
        } catch (IOException ie) {
            var errorTime = timeSource.getElapsedTime();
            progress.setResponseEndTime(errorTime);
            ProgressHelper.logError(progress);
            throw ie;
        }
    }
}
