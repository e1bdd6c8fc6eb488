/*
 * Contract for a stream component that loads chunks at a position, reads format, buffer and side
 * data into a format holder and decoder buffer under flags, skips samples, checks readability and
 * moves to a position.
 */
package unnamed;

public interface TrackSampleStream extends StreamComponent {
    ChunkLoadResult loadChunk(ChunkSource source, ChunkHolder holder, long position);

    int readFormat(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags);

    int readBuffer(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags);

    int readSideData(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags);

    int skipSamples(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags);

    boolean canReadFrom(PlacementHost.PlacementBuilder builder, ReadFlags flags);

    boolean skipTo(long positionUs);
}
