package unnamed;

import kotlin.text.StringsKt;

/** Text checks: blank means empty or only whitespace. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
