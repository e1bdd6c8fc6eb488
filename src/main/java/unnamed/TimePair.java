/*
 * Immutable pair of long start and end times with a chaining builder. The builder starts both
 * values at 0, and build copies whatever values it holds at that moment, so one builder can
 * produce several pairs.
 */
package unnamed;

public final class TimePair {
  
  public final long startTime;
  public final long endTime;

  static {
    new TimePairBuilder().build();
  }

  /**
   * Any two longs are accepted; nothing requires endTime to be at or after startTime.
   */
  public TimePair(
      final long startTime,
      final long endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  public static TimePairBuilder builder() {
    return new TimePairBuilder();
  }

  @NumberAnnotation
  public long getStartTime() {
    return this.startTime;
  }
  
  @NumberAnnotation
  public long getEndTime() {
    return this.endTime;
  }

  /**
   * {@link TimePair}的构建器。
   *
   */
  public static final class TimePairBuilder {
    public long startTime;
    public long endTime;


    public TimePairBuilder() {
      this.startTime = 0;
      this.endTime = 0;
    }

    public TimePairBuilder setStartTime(final long startTime) {
      this.startTime = startTime;
      return this;
    }

    public TimePairBuilder setEndTime(final long endTime) {
      this.endTime = endTime;
      return this;
    }

    /**
     * 构建{@link TimePair}。
     *
     */
    public TimePair build() {
      return new TimePair(
          this.startTime,
          this.endTime);
    }
  }
}
