/*
 * Collects year, month, day and ISO day of week as nullable fields that a parser fills in, and
 * codec turns them into a LocalDate. The three date fields are required, while the day of week
 * only checks the built date. copy gives an object with the same field values, so each can be
 * changed separately.
 */
package unnamed;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.LocalDate;

/** Date fields gathered while parsing; codec builds the date once year, month and day are known. */
public final class IncompleteDate implements Copyable {
    public Integer year;
    public Integer monthNumber;
    public Integer dayOfMonth;
    public Integer isoDayOfWeek;

    public IncompleteDate(Integer year, Integer monthNumber, Integer dayOfMonth, Integer isoDayOfWeek) {
        this.year = year;
        this.monthNumber = monthNumber;
        this.dayOfMonth = dayOfMonth;
        this.isoDayOfWeek = isoDayOfWeek;
    }

    public LocalDate codec() {
        // require throws before LocalDate is built, so a missing field is reported by name rather
        // than as an invalid date.
        LocalDate date = new LocalDate(require(this.year, "year"), require(this.monthNumber, "monthNumber"),
                require(this.dayOfMonth, "dayOfMonth"));
        // For example, a date on a Wednesday (value 3) with isoDayOfWeek 5 fails; a null day of
        // week skips the check.
        if (this.isoDayOfWeek != null && this.isoDayOfWeek != date.getDayOfWeek().getValue()) {
            throw new DateTimeFormatException("Can not create a LocalDate from the given input: the day of week is "
                    + date.getDayOfWeek() + " but " + this.isoDayOfWeek + " was specified");
        }
        return date;
    }

    /**
     * Package-private, so IncompleteTime reuses the same missing-field error.
     */
    static int require(Integer field, String name) {
        if (field == null) {
            throw new DateTimeFormatException("Can not create a value from the given input: the field " + name + " is missing");
        }
        return field;
    }

    @Override
    public Object copy() {
        return new IncompleteDate(this.year, this.monthNumber, this.dayOfMonth, this.isoDayOfWeek);
    }
}
