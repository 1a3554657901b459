// Stand-in for the cut-out drawing view (com.github.gabrielbb.cutout, a modified copy: public,
// setButtons taking any views, setDistance). Shows a bitmap fitted and centred in the view and
// edits it: MANUAL_CLEAR erases along the touch path, AUTO_CLEAR clears the touched pixel's
// region of similar colour (on a background thread, with the loading modal shown), ZOOM leaves
// touches to the parent. Every edit can be undone and redone.
package com.github.gabrielbb.cutout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class DrawView extends View {
    public enum DrawViewAction { AUTO_CLEAR, MANUAL_CLEAR, ZOOM }

    /** Largest sum of channel differences from the touched colour that AUTO_CLEAR still clears. */
    private static final int TOLERANCE = 60;
    private static final int MAX_HISTORY = 10;

    private final ArrayList<Bitmap> undoStack = new ArrayList<>();
    private final ArrayList<Bitmap> redoStack = new ArrayList<>();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private DrawViewAction action = DrawViewAction.MANUAL_CLEAR;
    private int strokeWidth = 50;
    private int distance;
    private View undoButton;
    private View redoButton;
    private View loadingModal;
    private boolean busy;
    private float lastX;
    private float lastY;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setButtons(View undo, View redo) {
        undoButton = undo;
        redoButton = redo;
        updateButtons();
    }

    public void setLoadingModal(View loadingModal) {
        this.loadingModal = loadingModal;
    }

    /** Eraser width in view pixels. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /** Vertical offset in view pixels of the erase point from the finger; negative is above it. */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setAction(DrawViewAction action) {
        this.action = action;
    }

    /** Shows a copy of bitmap (null clears the view) and starts a new history. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        undoStack.clear();
        redoStack.clear();
        updateButtons();
        invalidate();
    }

    public void undo() {
        swap(undoStack, redoStack);
    }

    public void redo() {
        swap(redoStack, undoStack);
    }

    private void swap(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (busy || from.isEmpty()) return;
        to.add(bitmap);
        bitmap = from.remove(from.size() - 1);
        updateButtons();
        invalidate();
    }

    /** Saves the current picture before an edit; a new edit drops what could be redone. */
    private void pushHistory() {
        undoStack.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        if (undoStack.size() > MAX_HISTORY) undoStack.remove(0);
        redoStack.clear();
        updateButtons();
    }

    private void updateButtons() {
        setEnabledLook(undoButton, !undoStack.isEmpty());
        setEnabledLook(redoButton, !redoStack.isEmpty());
    }

    private static void setEnabledLook(View button, boolean enabled) {
        if (button == null) return;
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
    }

    private void updateMatrix() {
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || busy || action == DrawViewAction.ZOOM) return false;
        updateMatrix();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {event.getX(), event.getY() + (action == DrawViewAction.MANUAL_CLEAR ? distance : 0)};
        inverse.mapPoints(p);
        if (action == DrawViewAction.AUTO_CLEAR) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) autoClear((int) p[0], (int) p[1]);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pushHistory();
                lastX = p[0];
                lastY = p[1];
                // falls through: a tap erases a dot
            case MotionEvent.ACTION_MOVE:
                erasePaint.setStrokeWidth(strokeWidth / Math.max(matrix.mapRadius(1f), 0.0001f));
                new Canvas(bitmap).drawLine(lastX, lastY, p[0] + 0.01f, p[1], erasePaint);
                lastX = p[0];
                lastY = p[1];
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /** Clears the region of colours like the one at (x, y), reached through 4-neighbours. */
    private void autoClear(final int x, final int y) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h || Color.alpha(bitmap.getPixel(x, y)) == 0) return;
        busy = true;
        if (loadingModal != null) loadingModal.setVisibility(View.VISIBLE);
        final Bitmap source = bitmap;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int[] px = new int[w * h];
            source.getPixels(px, 0, w, 0, 0, w, h);
            int seed = px[y * w + x];
            boolean[] seen = new boolean[w * h];
            int[] stack = new int[w * h];
            int top = 0;
            stack[top++] = y * w + x;
            seen[y * w + x] = true;
            while (top > 0) {
                int i = stack[--top];
                px[i] = Color.TRANSPARENT;
                int cx = i % w;
                int[] next = {cx > 0 ? i - 1 : -1, cx < w - 1 ? i + 1 : -1, i - w, i + w};
                for (int n : next) {
                    if (n >= 0 && n < px.length && !seen[n] && similar(px[n], seed)) {
                        seen[n] = true;
                        stack[top++] = n;
                    }
                }
            }
            final Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(px, 0, w, 0, 0, w, h);
            main.post(() -> {
                busy = false;
                if (loadingModal != null) loadingModal.setVisibility(View.INVISIBLE);
                if (bitmap != source) return;  // replaced meanwhile
                pushHistory();
                bitmap = result;
                invalidate();
            });
        }).start();
    }

    private static boolean similar(int c, int seed) {
        return Color.alpha(c) != 0 && Math.abs(Color.red(c) - Color.red(seed))
                + Math.abs(Color.green(c) - Color.green(seed)) + Math.abs(Color.blue(c) - Color.blue(seed)) <= TOLERANCE;
    }
}
