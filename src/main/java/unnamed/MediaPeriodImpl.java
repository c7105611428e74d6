package unnamed;

/**
 * A period a playlist item's source made, known by its period id.
 */
public final class MediaPeriodImpl implements MediaPeriod {
    public final Object periodId;

    public MediaPeriodImpl(Object periodId) {
        this.periodId = periodId;
    }
}
