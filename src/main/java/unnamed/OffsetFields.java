package unnamed;

/** Fields of a UTC offset while it is parsed or formatted: sign and magnitudes, each possibly unset. */
public interface OffsetFields {
    Integer getHours();

    Integer getMinutes();

    Integer getSeconds();

    Boolean isNegative();

    void setHours(Integer hours);

    void setMinutes(Integer minutes);

    void setNegative(Boolean negative);

    void setSeconds(Integer seconds);
}
