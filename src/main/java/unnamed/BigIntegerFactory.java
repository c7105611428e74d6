package unnamed;

import java.math.BigInteger;

import kotlin.jvm.functions.Function0;

/** Lazily built number of a version (kind 8): major, minor and patch packed 32 bits apart, so it orders versions. */
public final class BigIntegerFactory implements Function0 {
    public final int kind;
    public final SemanticVersion version;

    public BigIntegerFactory(int kind, SemanticVersion version) {
        this.kind = kind;
        this.version = version;
    }

    @Override
    public final Object invoke() {
        return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32)
                .or(BigInteger.valueOf(version.patch));
    }
}
