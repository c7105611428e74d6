// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl30, the insets builder for API 30 and up.
package unnamed;

public class InsetsImpl30 extends InsetsImpl29 {
}
