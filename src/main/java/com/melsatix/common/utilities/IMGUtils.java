package com.melsatix.common.utilities;

import android.graphics.Matrix;
import android.graphics.RectF;

public class IMGUtils {
    /**
     * Shared scratch matrix reused by rectFill, so calls to it from several threads at once could
     * clash.
     */
    private static final Matrix MATRIX = new Matrix();

    private IMGUtils() {
        super();
    }

    public static void center(final RectF container, final RectF r) {
        r.offset(container.centerX() - r.centerX(), container.centerY()
                - r.centerY());
    }

    /**
     * fit the center of the rectangle r to the full container
     *
     * @param container The destination rectangle
     * @param r         The source rectangle to translate and scale to the container
     */

    public static void fitCenter(final RectF container, final RectF r) {
        fitCenter(container, r, 0);
    }

    public static void fitCenter(final RectF container, final RectF r,
                                 final float padding) {
        fitCenter(container, r, padding, padding, padding, padding);
    }

    public static void fitCenter(final RectF container, final RectF r,
                                 final float leftPadding, final float topPadding,
                                 final float rightPadding, final float bottomPadding) {
        // An empty rectangle would give a zero or infinite scale, so nothing is changed.
        if (container.isEmpty() || r.isEmpty()) {
            return;
        }
        float leftPaddingT = leftPadding;
        float rightPaddingT = rightPadding;
        float topPaddingT = topPadding;
        float bottomPaddingT = bottomPadding;

        // Padding wider than the container is dropped on that axis, so the available width never
        // goes negative.
        if (container.width() < leftPadding + rightPadding) {
            leftPaddingT = 0;
            rightPaddingT = 0;
        }
        if (container.height() < topPadding + bottomPadding) {
            topPaddingT = 0;
            bottomPaddingT = 0;
        }

        final float sx = (container.width() - leftPaddingT - rightPaddingT)
                / r.width();
        final float sy = (container.height() - topPaddingT - bottomPaddingT)
                / r.height();
        // The smaller scale keeps the whole of r inside, e.g. 200x100 into 100x100 gives s=0.5, so
        // 100x50.
        final float s = Math.min(sx, sy);

        r.set(0, 0, r.width() * s, r.height() * s);

        // Unequal padding shifts the centre by half the difference, e.g. left 10, right 0 moves it
        // 5 right.
        r.offset(container.centerX() + (leftPaddingT - rightPaddingT) / 2
                - r.centerX(), container.centerY()
                + (topPaddingT - bottomPaddingT) / 2 - r.centerY());
    }

    public static void rectFill(final RectF container, final RectF r) {
        if (container.equals(r)) {
            return;
        }

        final float sx = container.width() / r.width();
        final float sy = container.height() / r.height();
        // The larger scale makes r cover the container on both axes.
        final float s = Math.max(sx, sy);

        final Matrix matrix = MATRIX;
        matrix.setScale(s, s, r.centerX(), r.centerY());
        matrix.mapRect(r);

        // Only one edge per axis is pulled out to the container, so a covering edge can end up
        // stretched.
        if (r.left > container.left) {
            r.left = container.left;
        } else if (r.right < container.right) {
            r.right = container.right;
        } // else don't change

        if (r.top > container.top) {
            r.top = container.top;
        } else if (r.bottom < container.bottom) {
            r.bottom = container.bottom;
        } // don't change
    }

    /**
     * gets the in sample size parameter for a scaled bitmap
     *
     * @param size The scaling factor
     * @return a power of 2 value
     */
    public static int inSampleSize(final int size) {
        // Rounds size up to a power of two, e.g. 5 gives 8 and 8 stays 8; size 1 or less gives 1.
        int in = 1;
        int i = size;
        while (i > 1) {
            i >>= 1;
            in <<= 1;
        }
        if (in != size) {
            in <<= 1;
        }
        return in;
    }
}
