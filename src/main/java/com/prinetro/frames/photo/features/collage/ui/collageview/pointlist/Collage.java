package com.prinetro.frames.photo.features.collage.ui.collageview.pointlist;

import android.graphics.PointF;

import com.prinetro.frames.photo.features.editor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The layouts for n photos (1 to 9) at a given size: one per layout icon, each a split of the
 * frame into n rectangles (strips across one axis, each strip cut into cells). The one-photo
 * layouts are the whole frame, plain or through a mask.
 */
public class Collage {
    public List<CollageLayout> collageLayoutList = new ArrayList<>();

    /** Masks of the one-photo layouts 1 and up, in order. */
    private static final int[] SINGLE_MASKS = {
            R.mipmap.ahihi_mask_heart, R.mipmap.ahihi_mask_circle, R.mipmap.ahihi_mask_hexagon,
            R.mipmap.ahihi_mask_diamond, R.mipmap.ahihi_mask_cloud, R.mipmap.ahihi_mask_butterfly,
            R.mipmap.ahihi_mask_clover, R.mipmap.ahihi_mask_leaf, R.mipmap.ahihi_mask_egg,
            R.mipmap.ahihi_mask_paw, R.mipmap.ahihi_mask_snowman, R.mipmap.ahihi_mask_santa,
            R.mipmap.ahihi_mask_twitter, R.mipmap.ahihi_mask_left_foot};

    /** Weight changes tried on a row of strips or cells: {index (-1 last, -2 middle), factor}. */
    private static final float[][] WEIGHT_PATTERNS = {
            {0, 1}, {0, 2}, {-1, 2}, {-2, 2}, {0, 3}, {-1, 3}, {0, 1.5f}, {-1, 1.5f}, {0, 4}, {-1, 4}};

    /** The layouts for size photos, or null for a count without layouts. */
    public static Collage CreateCollage(int size, int width, int height, boolean isScrapBook) {
        if (size < 1 || size > CollageIcons.ICONS.length) return null;
        Collage collage = new Collage();
        int count = CollageIcons.ICONS[size - 1].length;
        if (size == 1) {
            for (int k = 0; k < count; k++) {
                List<PointF[]> shapes = new ArrayList<>();
                shapes.add(rect(0, 0, width, height));
                CollageLayout layout = new CollageLayout(shapes, width, height);
                if (k > 0) layout.maskPairList.add(new MaskPair(0, SINGLE_MASKS[(k - 1) % SINGLE_MASKS.length]));
                collage.collageLayoutList.add(layout);
            }
            return collage;
        }
        for (float[][] cells : splits(size, count)) {
            List<PointF[]> shapes = new ArrayList<>();
            for (float[] c : cells) {
                shapes.add(rect(c[0] * width, c[1] * height, c[2] * width, c[3] * height));
            }
            collage.collageLayoutList.add(new CollageLayout(shapes, width, height));
        }
        return collage;
    }

    /** The icons of the layouts for index + 1 photos (empty for a count without layouts). */
    public static IconSet[] getCollageIconArray(int index) {
        if (index < 0 || index >= CollageIcons.ICONS.length) return new IconSet[0];
        return CollageIcons.ICONS[index];
    }

    private static PointF[] rect(float left, float top, float right, float bottom) {
        return new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, bottom), new PointF(left, bottom)};
    }

    /**
     * The first count distinct splits of the unit square into n cells, each cell {left, top,
     * right, bottom}: even splits first (most balanced strips first), then uneven strip weights,
     * then uneven cell weights.
     */
    static List<float[][]> splits(int n, int count) {
        List<int[]> compositions = new ArrayList<>();
        compose(n, new ArrayList<>(), compositions);
        final double root = Math.sqrt(n);
        compositions.sort(Comparator.comparingDouble((int[] c) -> spread(c) * 10 + Math.abs(c.length - root)));
        List<float[][]> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int stage = 0; stage < 3 && result.size() < count; stage++) {
            for (float[] stripPattern : stage == 1 ? WEIGHT_PATTERNS : new float[][]{WEIGHT_PATTERNS[0]}) {
                for (float[] cellPattern : stage == 2 ? WEIGHT_PATTERNS : new float[][]{WEIGHT_PATTERNS[0]}) {
                    for (int[] parts : compositions) {
                        for (int vertical = 0; vertical < 2 && result.size() < count; vertical++) {
                            float[][] cells = cells(parts, vertical == 1, stripPattern, cellPattern);
                            if (seen.add(key(cells))) result.add(cells);
                        }
                    }
                }
            }
        }
        return result;
    }

    private static void compose(int rest, List<Integer> prefix, List<int[]> out) {
        if (rest == 0) {
            int[] c = new int[prefix.size()];
            for (int i = 0; i < c.length; i++) c[i] = prefix.get(i);
            out.add(c);
            return;
        }
        for (int part = 1; part <= rest; part++) {
            prefix.add(part);
            compose(rest - part, prefix, out);
            prefix.remove(prefix.size() - 1);
        }
    }

    private static int spread(int[] parts) {
        int min = Integer.MAX_VALUE, max = 0;
        for (int p : parts) {
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        return max - min;
    }

    private static float[] weights(int length, float[] pattern) {
        float[] w = new float[length];
        Arrays.fill(w, 1f);
        int index = (int) pattern[0];
        if (index == -1) index = length - 1;
        if (index == -2) index = length / 2;
        w[index] = pattern[1];
        return w;
    }

    private static float[] edges(float[] weights) {
        float sum = 0;
        for (float w : weights) sum += w;
        float[] e = new float[weights.length + 1];
        for (int i = 0; i < weights.length; i++) e[i + 1] = e[i] + weights[i] / sum;
        e[weights.length] = 1f;
        return e;
    }

    /** Strips along one axis (rows, or columns if vertical), strip i cut into parts[i] cells. */
    private static float[][] cells(int[] parts, boolean vertical, float[] stripPattern, float[] cellPattern) {
        float[] strips = edges(weights(parts.length, stripPattern));
        List<float[]> out = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            float[] cuts = edges(weights(parts[i], cellPattern));
            for (int j = 0; j < parts[i]; j++) {
                out.add(vertical
                        ? new float[]{strips[i], cuts[j], strips[i + 1], cuts[j + 1]}
                        : new float[]{cuts[j], strips[i], cuts[j + 1], strips[i + 1]});
            }
        }
        return out.toArray(new float[0][]);
    }

    private static String key(float[][] cells) {
        List<String> keys = new ArrayList<>();
        for (float[] c : cells) keys.add(Math.round(c[0] * 1000) + "," + Math.round(c[1] * 1000) + "," + Math.round(c[2] * 1000) + "," + Math.round(c[3] * 1000));
        keys.sort(null);
        return keys.toString();
    }
}
