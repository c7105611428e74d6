// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29, the insets builder for API 29 and up.
package unnamed;

public class InsetsImpl29 extends InsetsImplBase {
}
