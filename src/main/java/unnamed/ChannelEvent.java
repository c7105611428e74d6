package unnamed;

/** One part of a date-time format: it knows how to print its part and how to parse it back. */
public interface ChannelEvent {
    PrimaryBuilder formatter();

    SecondaryBuilder parser();
}
