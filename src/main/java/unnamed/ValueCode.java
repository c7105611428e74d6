/*
 * Pairs an int with a mode. getValue returns the int for every mode, and getSymbol maps mode 0 to
 * 'v', 1 to 'V' and any other mode to 'z'.
 */
package unnamed;

public final class ValueCode extends ValueBase {
    public final int mode;
    public final int value;

    /**
     * The value comes first and the mode second.
     */
    public ValueCode(int i, int mode) {
        super();
        this.mode = mode;
        this.value = i;
    }

    @Override
    public final int getValue() {
        switch (mode) {
            case 0:
                return value;
            case 1:
                return value;
            default:
                return value;
        }
    }

    @Override
    public final char getSymbol() {
        switch (mode) {
            case 0:
                return 'v';
            case 1:
                return 'V';
            default:
                return 'z';
        }
    }
}
