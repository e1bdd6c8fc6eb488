/*
 * Wraps an OutputStream and reports to a WriteProgress tracker how many bytes passed through, when
 * the stream closed, and when a delegate call failed, using times from clock.elapsed(). Each write
 * forwards first and counts only after the delegate returns, so a failed write adds nothing. Every
 * IOException records a failure time, goes to ProgressHelper.reportFailure, and is rethrown.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TrackingOutputStream extends OutputStream {
    public final WriteProgress tracker;
    public final OutputStream out;
    public final TimeSource clock;
    /**
     * -1 marks that nothing has been written; the first write treats it as 0 through Math.max, so
     * -1 followed by a 10-byte write gives 10, not 9.
     */
    public long bytesWritten = -1;

    public TrackingOutputStream(
            OutputStream delegate,
            WriteProgress tracker,
            TimeSource clock
    ) {
        this.out = delegate;
        this.tracker = tracker;
        this.clock = clock;
    }

    @Override
    public void close() throws IOException {
        long total = this.bytesWritten;

        // With no writes the payload size is left unset; the completion time is recorded either
        // way, before the delegate closes, so a failing close leaves both a completion and a
        // failure time.
        if (total != -1L) {
            this.tracker.setPayloadBytes(total);
        }
        this.tracker.setCompletionTime(this.clock.elapsed());
        try {
            this.out.close();
            return;
        } catch (IOException e) {
            this.tracker.setFailureTime(this.clock.elapsed());
            ProgressHelper.reportFailure(this.tracker);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            this.out.flush();
        } catch (IOException e) {
            this.tracker.setFailureTime(this.clock.elapsed());
            ProgressHelper.reportFailure(this.tracker);
            throw e;
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        try {
            this.out.write(oneByte);
            long total = Math.max(this.bytesWritten, 0L) + 1;
            this.bytesWritten = total;

            this.tracker.setPayloadBytes(total);
        } catch (IOException e) {
            this.tracker.setFailureTime(this.clock.elapsed());
            ProgressHelper.reportFailure(this.tracker);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        try {
            this.out.write(buffer);
            long total = Math.max(this.bytesWritten, 0L) + (long) buffer.length;
            this.bytesWritten = total;

            this.tracker.setPayloadBytes(total);
        } catch (IOException e) {
            this.tracker.setFailureTime(this.clock.elapsed());
            ProgressHelper.reportFailure(this.tracker);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            this.out.write(buffer, offset, length);
            // Adds length, not buffer.length, so only the slice actually written is counted.
            long total = Math.max(this.bytesWritten, 0L) + length;
            this.bytesWritten = total;

            this.tracker.setPayloadBytes(total);
        } catch (IOException e) {
            this.tracker.setFailureTime(this.clock.elapsed());
            ProgressHelper.reportFailure(this.tracker);
            throw e;
        }
    }
}
