/*
 * Collects the parts of a UTC offset, a sign plus hours, minutes and seconds, any of which may
 * still be unset, and turns them into a kotlinx UtcOffset through java.time.ZoneOffset. Setters
 * let the parts be filled one at a time, and copy gives a separate holder. toZoneOffset applies
 * the sign, uses hours, minutes or seconds as the leading part, and reports range errors as
 * IllegalArgumentException.
 */
package unnamed;

import kotlinx.datetime.UtcOffset;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.util.Objects;

public final class SignedOffsetFields implements OffsetFields, Copyable {
    /**
     * Every part is boxed, and null means it has not been set.
     */
    public Boolean negative;
    public Integer hours;
    public Integer minutes;
    public Integer seconds;


    public SignedOffsetFields(Boolean bool, Integer num, Integer num2, Integer num3) {
        this.negative = bool;
        this.hours = num;
        this.minutes = num2;
        this.seconds = num3;
    }

    public UtcOffset toZoneOffset() {
        UtcOffset offsetValue = null;
        // Only a true negative flips the sign; null or false counts as positive. The sign
        // multiplies every part, so ZoneOffset sees matching signs.
        int i = ObjectsUtil.areEqual(this.negative, true) ? -1 : 1;
        Number number = this.hours;
        Integer num = number != null ? Integer.valueOf(number.intValue() * i) : null;
        Number number2 = this.minutes;
        Integer num2 = number2 != null ? Integer.valueOf(number2.intValue() * i) : null;
        Number number3 = this.seconds;
        Integer num3 = number3 != null ? Integer.valueOf(number3.intValue() * i) : null;
        UtcOffset.Companion format = UtcOffset.Companion;
        try {
            // When hours are present, missing minutes and seconds count as 0; for example,
            // negative with 5 and 30 gives ofHoursMinutesSeconds(-5, -30, 0), an offset of -05:30.
            if (num != null) {
                ZoneOffset zoneOffsetOfHoursMinutesSeconds = ZoneOffset.ofHoursMinutesSeconds(num.intValue(),
                        num2 != null ? num2.intValue() : 0, num3 != null ? num3.intValue() : 0);
                offsetValue = new UtcOffset(Objects.requireNonNull(zoneOffsetOfHoursMinutesSeconds));
            } else if (num2 != null) {
                // Minutes alone carry the whole offset
                ZoneOffset zoneOffsetOfHoursMinutesSeconds2 = ZoneOffset.ofHoursMinutesSeconds(num2.intValue() / 60, num2.intValue() % 60, num3 != null ? num3.intValue() : 0);
                offsetValue = new UtcOffset(Objects.requireNonNull(zoneOffsetOfHoursMinutesSeconds2));
            } else {
                // With neither hours nor minutes set, seconds are the total offset; 3600 gives
                // +01:00, and all-null gives UTC.
                ZoneOffset zoneOffsetOfTotalSeconds = ZoneOffset.ofTotalSeconds(num3 != null ? num3.intValue() : 0);
                offsetValue = new UtcOffset(Objects.requireNonNull(zoneOffsetOfTotalSeconds));
            }
            return offsetValue;
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Integer getHours() {
        return this.hours;
    }

    @Override
    public Integer getMinutes() {
        return this.minutes;
    }

    @Override
    public Integer getSeconds() {
        return this.seconds;
    }

    @Override
    public Boolean isNegative() {
        return this.negative;
    }

    @Override
    public void setHours(Integer num) {
        this.hours = num;
    }

    @Override
    public void setMinutes(Integer num) {
        this.minutes = num;
    }

    @Override
    public void setNegative(Boolean bool) {
        this.negative = bool;
    }

    @Override
    public void setSeconds(Integer num) {
        this.seconds = num;
    }

    @Override
    public Object copy() {
        Boolean bool = this.negative;
        Integer num = this.hours;
        Integer num2 = this.minutes;
        Integer num3 = this.seconds;
        return new SignedOffsetFields(bool, num, num2, num3);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SignedOffsetFields)) {
            return false;
        }
        Boolean bool = this.negative;
        SignedOffsetFields signedoffsetfields = (SignedOffsetFields) obj;
        return ObjectsUtil.areEqual(bool, signedoffsetfields.negative) && ObjectsUtil.areEqual(this.hours, signedoffsetfields.hours) && ObjectsUtil.areEqual(this.minutes, signedoffsetfields.minutes) && ObjectsUtil.areEqual(this.seconds, signedoffsetfields.seconds);
    }

    @Override
    public int hashCode() {
        // Part hashes are summed, so hours 1 with minutes 2 hashes the same as hours 2 with
        // minutes 1.
        Boolean bool = this.negative;
        int iHashCode = bool != null ? bool.hashCode() : 0;
        Integer num = this.hours;
        int iHashCode2 = iHashCode + (num != null ? num.hashCode() : 0);
        Integer num2 = this.minutes;
        int iHashCode3 = iHashCode2 + (num2 != null ? num2.hashCode() : 0);
        Integer num3 = this.seconds;
        return iHashCode3 + (num3 != null ? num3.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        Boolean bool = this.negative;
        // The sign prints as '-', '+' or a space when unknown, and unset parts print as ??;
        // negative false, hours 5, minutes unset and seconds 0 print as +5:??:0, with no zero
        // padding.
        sb.append(bool != null ? bool.booleanValue() ? '-' : '+' : ' ');
        Object obj = this.hours;
        if (obj == null) {
            obj = "??";
        }
        sb.append(obj);
        sb.append(':');
        Object obj2 = this.minutes;
        if (obj2 == null) {
            obj2 = "??";
        }
        sb.append(obj2);
        sb.append(':');
        Object obj3 = this.seconds;
        if (obj3 == null) {
            obj3 = "??";
        }
        sb.append(obj3);
        return sb.toString();


    }
}
