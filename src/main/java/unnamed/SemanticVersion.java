/*
 * Version made of major, minor and patch numbers with optional pre-release text. Ordering compares
 * a BigInteger computed on first use from this version; equality and hashing use only the three
 * numbers, so both ignore the pre-release text.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.math.BigInteger;

public final class SemanticVersion implements Comparable {

    public final int major;

    public final int minor;

    public final int patch;

    public final String preRelease;

    public final Lazy bigIntegerValue;

    public SemanticVersion(String preRelease, int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.bigIntegerValue = LazyKt.lazy(new BigIntegerFactory(8, this));
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SemanticVersion semanticVersion = (SemanticVersion) obj;
        semanticVersion.getClass();
        return ((BigInteger) this.bigIntegerValue.getValue()).compareTo((BigInteger) semanticVersion.bigIntegerValue.getValue());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SemanticVersion)) {
            return false;
        }
        SemanticVersion semanticVersion = (SemanticVersion) obj;
        return this.major == semanticVersion.major && this.minor == semanticVersion.minor && this.patch == semanticVersion.patch;
    }

    @Override
    public final int hashCode() {
        // Example: 0.1.0 hashes to ((0 + 527) * 31 + 1) * 31 + 0 = 506478.
        return Integer.valueOf(this.patch).hashCode() + ((Integer.valueOf(this.minor).hashCode() + ((Integer.valueOf(this.major).hashCode() + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String preRelease = this.preRelease;
        // Example: 1.2.3 with pre-release rc1 prints 1.2.3-rc1; text that TextChecks judges blank
        // adds no suffix.
        String suffix = !TextChecks.isBlank(preRelease) ? "-".concat(preRelease) : "";
        return this.major + "." + this.minor + "." + this.patch + suffix;
    }

    public static final SemanticVersion VERSION_0_1;

    static {
        new SemanticVersion("", 0, 0, 0);
        VERSION_0_1 = new SemanticVersion("", 0, 1, 0);
        new SemanticVersion("", 1, 0, 0);
    }
}
