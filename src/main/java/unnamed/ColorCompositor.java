/*
 * Blends one ARGB colour over another with integer source-over maths: compositeColors works out
 * the combined alpha, then blend weights each channel by it.
 */
package unnamed;

import android.graphics.Color;

/**
 * Colour blending: a draws the foreground colour over the background colour (source-over).
 */
public final class ColorCompositor {
    private ColorCompositor() {
    }

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // For example, fgAlpha 128 over bgAlpha 255 gives 255 - 127*0/255 = 255, and 0 over 0
        // gives 0.
        int alpha = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
        return Color.argb(alpha, blend(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, alpha),
                blend(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, alpha),
                blend(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, alpha));
    }

    private static int blend(int fg, int fgAlpha, int bg, int bgAlpha, int alpha) {
        // When both inputs are fully transparent, alpha is 0; returning 0 here avoids dividing by
        // zero below.
        if (alpha == 0) {
            return 0;
        }
        return (fg * 255 * fgAlpha + bg * bgAlpha * (255 - fgAlpha)) / (alpha * 255);
    }
}
