package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Prints a DecimalFraction field with minDigits to maxDigits digits: trailing zeros are dropped
 * down to minDigits, and zerosToAdd (by digits left - 1) gives how many of them to keep after all.
 */
public final class GridProcessor implements Processor {
    public final Function1 getter;
    public final int minDigits;
    public final int maxDigits;
    public final List zerosToAdd;

    public GridProcessor(Function1 getter, int minDigits, int maxDigits, List zerosToAdd) {
        this.getter = getter;
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
        this.zerosToAdd = zerosToAdd;
    }

    @Override
    public void format(Object container, StringBuilder out) {
        int[] powers = DecimalConstants.POWERS_OF_TEN;
        int number = ((DecimalFraction) this.getter.invoke(container)).valueAtScale(this.maxDigits);
        int zerosToStrip = 0;
        while (this.maxDigits > this.minDigits + zerosToStrip && number % powers[zerosToStrip + 1] == 0) {
            zerosToStrip++;
        }
        int zerosToAddBack = (Integer) this.zerosToAdd.get(this.maxDigits - zerosToStrip - 1);
        if (zerosToStrip >= zerosToAddBack) {
            zerosToStrip -= zerosToAddBack;
        }
        int digits = this.maxDigits - zerosToStrip;
        out.append(String.valueOf(number / powers[zerosToStrip] + powers[digits]).substring(1));
    }
}
