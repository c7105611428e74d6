/*
 * RenderCode with a fixed code and the symbol 's'; render maps code 1 to onStop(ViewEvent.NONE)
 * and code 2 to onStop(ViewEvent.ZERO).
 */
package unnamed;

public final class FixedCodeEncoding extends RenderCode {
    public final int code;

    public FixedCodeEncoding(int code) {
        this.code = code;
    }

    @Override // unnamed.RenderCode
    public final int getCode() {
        return this.code;
    }

    @Override // unnamed.RenderCode
    public final char getSymbol() {
        return 's';
    }

    @Override // unnamed.RenderCode
    public final void render(RenderListener2 renderListener2) {
        int i = this.code;
        // Any code other than 1 or 2 is reported through ErrorReporter and then throws, so render
        // never returns normally for it.
        if (i != 1) {
            if (i == 2) {
                renderListener2.onStop(ViewEvent.ZERO);
                return;
            } else {
                ErrorReporter.report(this);
                throw null;
            }
        }
        renderListener2.onStop(ViewEvent.NONE);
    }
}
