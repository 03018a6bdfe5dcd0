package com.prinetro.frames.photo.features.collage.ui.collageview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;

/**
 * One cell of a collage layout: a polygon (points in collage coordinates, moved by the offsets)
 * that shows a photo through bitmapMatrix, optionally through an alpha mask. In scrapbook mode the
 * photo itself is the shape, moved, scaled and rotated by bitmapMatrix.
 */
public class Shape {
    /** Maps the bitmap onto the canvas. */
    public Matrix bitmapMatrix = new Matrix();
    /** Bounds of the drawn path, in view coordinates. */
    public RectF bounds = new RectF();
    /** Hit-test area of the drawn path, in view coordinates. */
    public Region region = new Region();

    private PointF[] points;
    private int[] exceptionIndex;
    private Bitmap bitmap;
    private final Bitmap maskBitmap;
    private boolean isScrapBook;
    private int index;
    private final boolean isDelete;
    private final Bitmap btmDelete;
    private final Bitmap btmScale;
    private final int screenWidth;
    private int offsetX;
    private int offsetY;
    private NinePatchDrawable shadow;

    private final Path path = new Path();
    private final Path drawPath = new Path();
    private Matrix pathMatrix = new Matrix();
    /** The transforms applied through setScaleMatrix(int), in view coordinates. */
    private Matrix scaleMatrix = new Matrix();
    /** The matrix that fits the bitmap to the shape when it is set. */
    private Matrix scaleBitmapMatrix = new Matrix();
    private CornerPathEffect cornerPathEffect;
    private float pathInset = 0f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Shape(PointF[] points, Bitmap bitmap, int[] exceptionIndex, int offsetX, int offsetY, boolean isScrapBook,
                 int index, boolean isDelete, Bitmap btmDelete, Bitmap btmScale, int screenWidth) {
        this(points, bitmap, exceptionIndex, offsetX, offsetY, null, isScrapBook, index, isDelete, btmDelete, btmScale, screenWidth);
    }

    public Shape(PointF[] points, Bitmap bitmap, int[] exceptionIndex, int offsetX, int offsetY, Bitmap maskBitmap,
                 boolean isScrapBook, int index, boolean isDelete, Bitmap btmDelete, Bitmap btmScale, int screenWidth) {
        this.maskBitmap = maskBitmap;
        this.isDelete = isDelete;
        this.btmDelete = btmDelete;
        this.btmScale = btmScale;
        this.screenWidth = screenWidth;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(4f);
        selectPaint.setColor(Color.WHITE);
        this.bitmap = bitmap;
        changeRatio(points, exceptionIndex, offsetX, offsetY, isScrapBook, index, screenWidth, screenWidth);
    }

    /** Scrapbook shapes draw the nine-patch as their shadow. */
    public void initScrapBook(NinePatchDrawable ninePatchDrawable) {
        this.shadow = ninePatchDrawable;
    }

    /** Moves the shape onto new geometry (a layout of another size) and fits its bitmap again. */
    public void changeRatio(PointF[] points, int[] exceptionIndex, int offsetX, int offsetY, boolean isScrapBook,
                            int index, int width, int height) {
        this.points = points;
        if (exceptionIndex != null) this.exceptionIndex = exceptionIndex;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.isScrapBook = isScrapBook;
        this.index = index;
        this.pathInset = 0f;
        buildPath();
        setBitmap(bitmap, isScrapBook);
    }

    private void buildPath() {
        path.reset();
        RectF raw = rawBounds();
        float cx = raw.centerX(), cy = raw.centerY();
        // Each point moves toward the center by the inset on both axes, so a rectangle shrinks by
        // the inset on every side.
        float inset = Math.min(pathInset, Math.min(raw.width(), raw.height()) / 2f - 1f);
        if (inset < 0) inset = 0;
        for (int i = 0; i < points.length; i++) {
            float x = points[i].x + offsetX, y = points[i].y + offsetY;
            x += x < cx ? inset : (x > cx ? -inset : 0);
            y += y < cy ? inset : (y > cy ? -inset : 0);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        drawPath.reset();
        if (cornerPathEffect != null) {
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setPathEffect(cornerPathEffect);
            p.getFillPath(path, drawPath);
            if (drawPath.isEmpty()) drawPath.set(path);
        } else {
            drawPath.set(path);
        }
        drawPath.transform(pathMatrix);
        drawPath.computeBounds(bounds, true);
        Rect clip = new Rect((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
                (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom));
        region.setPath(drawPath, new Region(clip));
        if (region.isEmpty()) region.set(clip);
    }

    private RectF rawBounds() {
        RectF r = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (PointF p : points) {
            r.union(p.x + offsetX, p.y + offsetY);
        }
        return r;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Sets the photo and fits it: filling the shape, or in scrapbook mode fitting inside it. */
    public void setBitmap(Bitmap bitmap, boolean isScrapBook) {
        this.bitmap = bitmap;
        scaleBitmapMatrix.reset();
        if (bitmap != null) {
            RectF raw = rawBounds();
            RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (isScrapBook) {
                scaleBitmapMatrix.setRectToRect(src, raw, Matrix.ScaleToFit.CENTER);
            } else {
                fillMatrix(scaleBitmapMatrix, src, raw);
            }
        }
        bitmapMatrix.set(scaleBitmapMatrix);
    }

    private static void fillMatrix(Matrix m, RectF src, RectF dst) {
        float scale = Math.max(dst.width() / src.width(), dst.height() / src.height());
        m.reset();
        m.postScale(scale, scale);
        m.postTranslate(dst.centerX() - src.width() * scale / 2f, dst.centerY() - src.height() * scale / 2f);
    }

    /**
     * 0 fits the photo inside the shape, 1 fills it, 2 and 3 rotate right and left, 4 and 5 flip
     * horizontally and vertically, 8 and 9 zoom in and out; all about the shape's center.
     */
    public void setScaleMatrix(int matrixType) {
        if (bitmap == null) return;
        float[] c = getMappedCenter();
        Matrix op = new Matrix();
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        switch (matrixType) {
            case 0:
                bitmapMatrix.setRectToRect(src, bounds, Matrix.ScaleToFit.CENTER);
                scaleMatrix.reset();
                return;
            case 1:
                fillMatrix(bitmapMatrix, src, bounds);
                scaleMatrix.reset();
                return;
            case 2:
                op.postRotate(90, c[0], c[1]);
                break;
            case 3:
                op.postRotate(-90, c[0], c[1]);
                break;
            case 4:
                op.postScale(-1, 1, c[0], c[1]);
                break;
            case 5:
                op.postScale(1, -1, c[0], c[1]);
                break;
            case 8:
                op.postScale(1.1f, 1.1f, c[0], c[1]);
                break;
            case 9:
                op.postScale(1 / 1.1f, 1 / 1.1f, c[0], c[1]);
                break;
            default:
                return;
        }
        bitmapMatrix.postConcat(op);
        scaleMatrix.postConcat(op);
    }

    public Matrix getScaleMatrix() {
        return new Matrix(scaleMatrix);
    }

    public void setScaleMatrix(Matrix matrix) {
        scaleMatrix.set(matrix);
    }

    public Matrix getPathMatrix() {
        return new Matrix(pathMatrix);
    }

    public void setPathMatrix(Matrix matrix) {
        pathMatrix.set(matrix);
        buildPath();
    }

    public Matrix getScaleBitmapMatrix() {
        return new Matrix(scaleBitmapMatrix);
    }

    public void setScaleBitmapMatrix(Matrix matrix) {
        scaleBitmapMatrix.set(matrix);
    }

    public void setBitmapMatrix(Matrix matrix) {
        bitmapMatrix.set(matrix);
    }

    public void bitmapMatrixgGetValues(float[] values) {
        bitmapMatrix.getValues(values);
    }

    public void bitmapMatrixTranslate(float dx, float dy) {
        bitmapMatrix.postTranslate(dx, dy);
    }

    public void bitmapMatrixScale(float sx, float sy, float px, float py) {
        bitmapMatrix.postScale(sx, sy, px, py);
    }

    public void bitmapMatrixScaleScrapBook(float sx, float sy) {
        float[] c = getMappedCenter();
        bitmapMatrix.postScale(sx, sy, c[0], c[1]);
    }

    public void bitmapMatrixRotate(float degrees) {
        float[] c = getMappedCenter();
        bitmapMatrix.postRotate(degrees, c[0], c[1]);
    }

    /** The current scale of the photo, read from bitmapMatrix. */
    public float getScale() {
        float[] v = new float[9];
        bitmapMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /** The photo's center in view coordinates (in a collage, the shape's center). */
    public float[] getMappedCenter() {
        if (!isScrapBook || bitmap == null) {
            return new float[]{bounds.centerX(), bounds.centerY()};
        }
        float[] pts = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        bitmapMatrix.mapPoints(pts);
        return pts;
    }

    private float[] mappedCorner(boolean end) {
        float[] pts = end ? new float[]{bitmap.getWidth(), bitmap.getHeight()} : new float[]{0f, 0f};
        bitmapMatrix.mapPoints(pts);
        return pts;
    }

    private static boolean near(float x, float y, float[] p, Bitmap icon) {
        float r = icon != null ? Math.max(icon.getWidth(), icon.getHeight()) : 48f;
        return Math.hypot(x - p[0], y - p[1]) <= r;
    }

    /** In scrapbook mode, whether the point is on the resize handle (the photo's bottom-right corner). */
    public boolean isInCircle(float x, float y) {
        return bitmap != null && near(x, y, mappedCorner(true), btmScale);
    }

    /** In scrapbook mode, whether the point is on the delete handle (the photo's top-left corner). */
    public boolean isOnCross(float x, float y) {
        return bitmap != null && near(x, y, mappedCorner(false), btmDelete);
    }

    /** In scrapbook mode, whether the point falls on the photo as it is currently placed. */
    public boolean isScrapBookSelected(float x, float y) {
        if (bitmap == null) return false;
        Matrix inverse = new Matrix();
        if (!bitmapMatrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    /** The shorter side of the shape, which sets how far the spacing slider moves its edges. */
    public float smallestDistance() {
        RectF r = rawBounds();
        return Math.min(r.width(), r.height());
    }

    /** Insets the shape's edges by distance (the spacing between cells). */
    public void scalePath(float distance, float collageWidth, float collageHeight) {
        pathInset = distance;
        buildPath();
    }

    public void setRadius(CornerPathEffect cornerPathEffect) {
        this.cornerPathEffect = cornerPathEffect;
        buildPath();
    }

    /**
     * Draws the photo clipped to the shape (or through its mask). A clear shape punches its path
     * out of what is already drawn in the layer.
     */
    public void drawShape(Canvas canvas, int width, int height, int saveCount, boolean clear) {
        if (clear) {
            canvas.drawPath(drawPath, clearPaint);
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) return;
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            int count = canvas.saveLayer(bounds, null);
            canvas.clipRect(bounds);
            canvas.drawBitmap(bitmap, bitmapMatrix, paint);
            // The mask keeps its own proportions, centered in the shape.
            RectF maskRect = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            Matrix maskMatrix = new Matrix();
            maskMatrix.setRectToRect(new RectF(maskRect), bounds, Matrix.ScaleToFit.CENTER);
            maskMatrix.mapRect(maskRect);
            canvas.drawBitmap(maskBitmap, null, maskRect, maskPaint);
            canvas.restoreToCount(count);
        } else {
            canvas.save();
            canvas.clipPath(drawPath);
            canvas.drawBitmap(bitmap, bitmapMatrix, paint);
            canvas.restore();
        }
    }

    /** Draws the scrapbook photo with its shadow, and when selected its frame and handles. */
    public void drawShapeForScrapBook(Canvas canvas, int width, int height, boolean selected) {
        if (bitmap == null || bitmap.isRecycled()) return;
        canvas.save();
        canvas.concat(bitmapMatrix);
        if (shadow != null) {
            int pad = Math.max(1, bitmap.getWidth() / 30);
            shadow.setBounds(-pad, -pad, bitmap.getWidth() + pad, bitmap.getHeight() + pad);
            shadow.draw(canvas);
        }
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        if (selected) canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), selectPaint);
        canvas.restore();
        if (selected) {
            drawHandle(canvas, btmDelete, mappedCorner(false));
            drawHandle(canvas, btmScale, mappedCorner(true));
        }
    }

    private void drawHandle(Canvas canvas, Bitmap icon, float[] p) {
        if (icon != null && !icon.isRecycled()) {
            canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight() / 2f, null);
        }
    }
}
