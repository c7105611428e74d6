/*
 * An immutable design token that groups a corner shape, a border width and a color set. All three
 * are required, and value equality and hashing cover all three.
 */
package unnamed;

public final class RtkDesignToken {
    public final CornerShape borderRadius;
    public final BorderWidth borderWidth;
    public final RtkColors colors;

    /**
     * Each argument must be non-null, since getClass throws on null.
     */
    public RtkDesignToken(CornerShape cornerShape, BorderWidth borderWidth, RtkColors rtkColors) {
        cornerShape.getClass();
        borderWidth.getClass();
        rtkColors.getClass();
        this.borderRadius = cornerShape;
        this.borderWidth = borderWidth;
        this.colors = rtkColors;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RtkDesignToken)) {
            return false;
        }
        RtkDesignToken rtkDesignToken = (RtkDesignToken) obj;
        // Corner shape and border width are compared by reference, so only the same instance
        // matches. Colors use ObjectsUtil.e.
        if (this.borderRadius != rtkDesignToken.borderRadius) {
            return false;
        }
        if (this.borderWidth != rtkDesignToken.borderWidth) {
            return false;
        }
        if (!ObjectsUtil.e(this.colors, rtkDesignToken.colors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The result is (radius * 31 + width) * 31 + colors: hashes 1, 2 and 3 give (31 + 2) * 31
        // + 3 = 1026.
        return this.colors.hashCode() + ((this.borderWidth.hashCode() + (this.borderRadius.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "RtkDesignToken(borderRadius=" + this.borderRadius + ", borderWidth=" + this.borderWidth + ", colors=" + this.colors + ")";
    }
}
