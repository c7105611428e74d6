// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl: builds window insets, empty ones as no
// platform insets are set.
package unnamed;

public class InsetsImplBase {
    public InsetsImpl build() {
        return new InsetsImpl();
    }
}
