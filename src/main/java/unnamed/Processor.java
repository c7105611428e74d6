package unnamed;

/** Printer of one directive of a date-time format. */
public interface Processor extends PrimaryBuilder {
}
