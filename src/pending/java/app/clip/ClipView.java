/*
 * Draws a translucent dark mask over the view with a see-through hole: a circle, a centered band,
 * or a band framed by a 3x3 grid and thick corner brackets. setmHorizontalPadding derives the hole
 * size from the display width and must run before any hole appears, and setClipType picks the
 * shape. setMoving(true) fades the mask lighter through a ValueAnimator whose ClipUpdateListener
 * writes maskColor and invalidates. setMoving(false) posts a delayed ClipResetTask on the
 * main-thread handler, and onDraw reads all this shared state on every frame.
 */
package app.clip;

import app.tasks.ClipResetTask;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;

/**
 * 可设置mask效果，可配置模式（圆形，矩形）的裁剪视图
 * 单位全部为PX
 */
public final class ClipView extends View {
    /**
     * 裁剪边框画笔：实线
     */
    public final Paint fillPaint;
    /**
     * 裁剪边框画笔：中线
     */
    public final Paint borderPaint;
    /**
     * 圆形 半径
     */
    public int clipRadius;
    /**
     * 左右两边各多少宽度以暴露
     */
    public float padding;
    /**
     * 如果是矩形，则高度为多少
     */
    public int clipSize;
    /**
     * 裁剪模式
     */
    public ClipType clipType;
    /**
     * 中线宽度
     */
    public int clipBorderWidth;

    /**
     * onDraw sets this on fillPaint, so whatever fillPaint draws erases the mask pixels beneath it
     * instead of painting over them.
     */
    public final PorterDuffXfermode xfermode;
    public ValueAnimator animator;
    /**
     * Bound to the main looper, so the delayed reset task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only CIRCLE and RECTANGLE holes stroke their edge with borderPaint; PALACE uses outlinePaint
     * instead.
     */
    public void setClipBorderWidth(int clipBorderWidth) {
        this.clipBorderWidth = clipBorderWidth;
        this.borderPaint.setStrokeWidth(clipBorderWidth);
        invalidate();
    }
    public void setMoving(boolean moving) {
        // Repeated identical calls return here, so they neither restart the fade nor reschedule
        // the reset.
        if (this.moving == moving) return;
        this.moving = moving;
        int current = this.maskColor;
        if (moving) {
            if (this.animator != null) {
                this.animator.cancel();
                this.animator = null;
            }
            // Starts from whatever maskColor is at this moment rather than maskColorStrong, so the
            // fade has no jump. ArgbEvaluator blends each channel separately instead of
            // interpolating the raw int.
            this.animator = ValueAnimator.ofInt(current, this.maskColorLight);
            this.animator.setEvaluator(new ArgbEvaluator());
            this.animator.setDuration(500L);
            this.animator.addUpdateListener(new ClipUpdateListener(this, 0));
            this.animator.start();
        } else {
            // Clearing every earlier post keeps only the latest reset, due one second after the
            // last stop, with the mask color captured on entry.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new ClipResetTask(this, current, 1), 1000L);
        }
    }
    /**
     * Maps 1 to CIRCLE, 2 to RECTANGLE, and every other value, including 0 and negatives, to
     * PALACE.
     */
    public void setClipType(int clipType) {
        if (clipType == 1) {
            setClipType(ClipType.CIRCLE);
        } else if (clipType == 2) {
            setClipType(ClipType.RECTANGLE);
        } else {
            setClipType(ClipType.PALACE);
        }
    }
    public void setClipType(ClipType clipType) {
        // No invalidate here; the new shape appears on the next draw.
        this.clipType = clipType;
    }
    /**
     * Sizes the hole from the display width, not this view's width, so the hole matches this inset
     * only when the view spans the whole display. Example: width 1080 and padding 90 give
     * clipRadius (1080 - 180) / 2 = 450 and clipSize 900.
     */
    public void setmHorizontalPadding(float mHorizontalPadding) {
        this.padding = mHorizontalPadding;
        WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int mWindowWidth = metrics.widthPixels;
        this.clipRadius = (int) (mWindowWidth - mHorizontalPadding * 2.0f) / 2;
        this.clipSize = this.clipRadius * 2;
    }

    /**
     * Square of side 2 * clipRadius centered on the view. With a 1080 x 1920 view and radius 450
     * it spans left 90, top 510, right 990 and bottom 1410.
     */
    public Rect getClipRect() {
        Rect rect = new Rect();
        int mWidth = getWidth();
        int mHeight = getHeight();
        rect.left = (mWidth / 2) - this.clipRadius;
        rect.right = (mWidth / 2) + this.clipRadius;
        rect.top = (mHeight / 2) - this.clipRadius;
        rect.bottom = (mHeight / 2) + this.clipRadius;
        return rect;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Objects.toString(this.clipType);
        // The offscreen layer makes DST_OUT clear only mask pixels, and restore then composites
        // the holed mask over what lies behind the view. Without the layer, the erase would punch
        // through content already drawn beneath.
        canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, 31);
        // Fills the whole layer with the current mask color: strong at rest, lighter while moving.
        canvas.drawColor(this.maskColor);
        PorterDuffXfermode porterDuffXfermode = this.xfermode;
        Paint fillPaint = this.fillPaint;
        fillPaint.setXfermode(porterDuffXfermode);
        if (this.clipType == ClipType.CIRCLE) {
            // Hole of radius clipRadius at the view center, with its edge stroked in opaque white
            // by borderPaint.
            canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, this.clipRadius, fillPaint);
            canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, this.clipRadius, this.borderPaint);
        } else if (this.clipType == ClipType.RECTANGLE) {
            // Band from padding to width - padding across and clipSize tall, centered vertically.
            // Because clipSize is 2 * clipRadius, clipSize >> 1 equals clipRadius.
            canvas.drawRect(this.padding, (float) ((getHeight() >> 1) - (this.clipSize >> 1)), getWidth() - this.padding, (float) ((getHeight() >> 1) + (this.clipSize >> 1)), fillPaint);
            canvas.drawRect(this.padding, (float) ((getHeight() >> 1) - (this.clipSize >> 1)), getWidth() - this.padding, (float) ((getHeight() >> 1) + (this.clipSize >> 1)), this.borderPaint);
        } else if (this.clipType == ClipType.PALACE) {
            canvas.drawRect(this.padding, (float) ((getHeight() >> 1) - (this.clipSize >> 1)), getWidth() - this.padding, (float) ((getHeight() >> 1) + (this.clipSize >> 1)), fillPaint);
            // getClipRect lines up with the band horizontally only when the view width equals the
            // display width.
            Rect rect = getClipRect();
            canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, this.outlinePaint);

            float startX = rect.left;
            float startY = rect.top;
            float endX = rect.right;
            float endY = rect.bottom;
            // 将矩形分成3等分
            float widthBlock = (endX - startX) / 3;
            float heightBlock = (endY - startY) / 3;

            // 绘制4条线条
            // 第1条线条是从矩形顶部开始向右偏移1/3的位置
            canvas.drawLine(startX + widthBlock, startY, startX + widthBlock, endY, this.gridPaint);

            // 第2条线条是从矩形顶部开始向左偏移1/3的位置
            canvas.drawLine(endX - widthBlock, startY, endX - widthBlock, endY, this.gridPaint);

            // 第3条线条是从矩形左侧开始向下偏移1/3的位置
            canvas.drawLine(startX, startY + heightBlock, endX, startY + heightBlock, this.gridPaint);

            // 第4条线条是从矩形左侧开始向上偏移1/3的位置
            canvas.drawLine(startX, endY - heightBlock, endX, endY - heightBlock, this.gridPaint);


            // Corner brackets shift outward by (cornerWidth - outlineWidth) / 2, so each thick
            // stroke's inner edge meets the outline's inner edge. Each vertical stroke also starts
            // at the outer edge of its horizontal one, which fills the corner. At density 2,
            // widths 2 and 7 give a 2.5 px shift, so a left stroke spans left - 6 to left + 1.
            int left = rect.left;
            int top = rect.top;
            int right = rect.right;
            int bottom = rect.bottom;

            // 左上角 顶点
            // 垂直线
            canvas.drawLine(left - (cornerWidth - outlineWidth) / 2, top - cornerWidth + outlineWidth / 2, left - (cornerWidth - outlineWidth) / 2, top + cornerLength, this.cornerPaint);
            // 水平线
            canvas.drawLine(left - cornerWidth + outlineWidth / 2, top - (cornerWidth - outlineWidth) / 2, left + cornerLength, top - (cornerWidth - outlineWidth) / 2, this.cornerPaint);

            // 右上角 顶点
            // 垂直线
            canvas.drawLine(right + (cornerWidth - outlineWidth) / 2, top - cornerWidth + outlineWidth / 2, right + (cornerWidth - outlineWidth) / 2, top + cornerLength, this.cornerPaint);
            // 水平线
            canvas.drawLine(right + cornerWidth - outlineWidth / 2, top - (cornerWidth - outlineWidth) / 2, right - cornerLength, top - (cornerWidth - outlineWidth) / 2, this.cornerPaint);

            // 左下角 顶点
            // 垂直线
            canvas.drawLine(left - (cornerWidth - outlineWidth) / 2, bottom + cornerWidth - outlineWidth / 2, left - (cornerWidth - outlineWidth) / 2, bottom - cornerLength, this.cornerPaint);
            // 水平线
            canvas.drawLine(left - cornerWidth + outlineWidth / 2, bottom + (cornerWidth - outlineWidth) / 2, left + cornerLength, bottom + (cornerWidth - outlineWidth) / 2, this.cornerPaint);

            // 右下角 顶点
            // 垂直线
            canvas.drawLine(right + (cornerWidth - outlineWidth) / 2, bottom + cornerWidth - outlineWidth / 2, right + (cornerWidth - outlineWidth) / 2, bottom - cornerLength, this.cornerPaint);
            // 水平线
            canvas.drawLine(right + cornerWidth - outlineWidth / 2, bottom + (cornerWidth - outlineWidth) / 2, right - cornerLength, bottom + (cornerWidth - outlineWidth) / 2, this.cornerPaint);

        }
        // With a null clipType no branch runs, and only the plain mask is composited.
        canvas.restore();
    }

    /**
     * The resting mask, and the starting value of maskColor.
     */
    public final int maskColorStrong;
    /**
     * Target of the fade that setMoving(true) starts.
     */
    public final int maskColorLight;
    /**
     * The mask color currently shown: written by ClipUpdateListener during the fade and read by
     * onDraw.
     */
    public int maskColor;
    public boolean moving;

    /**
     * Until setmHorizontalPadding runs, clipRadius and clipSize stay 0, so no hole is drawn and
     * the whole view is masked.
     */
    public ClipView(Context context) {
        super(context, null, 0);
        this.maskColorStrong = Color.parseColor("#bf000000");
        this.maskColorLight = Color.parseColor("#59000000");
        this.maskColor = this.maskColorStrong;
        this.moving = false;
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(-1);
        // clipBorderWidth is still 0 here, which Android strokes as a one-pixel hairline until
        // setClipBorderWidth changes it.
        this.borderPaint.setStrokeWidth((float) this.clipBorderWidth);
        this.borderPaint.setAntiAlias(true);
        this.clipType = ClipType.CIRCLE;
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(dpToPx(1f, context));
        outlinePaint.setColor(Color.parseColor("#FFFFFF"));

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dpToPx(1f, context));
        gridPaint.setColor(Color.parseColor("#FFFFFF"));

        cornerPaint = new Paint();
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dpToPx(3.5f, context));
        cornerPaint.setColor(Color.WHITE);
        dpToPx(24f, context);
        cornerLength = dpToPx(25, context);

        // Read back from the paints, so the corner math in onDraw uses the whole-pixel widths that
        // dpToPx rounded to.
        outlineWidth = outlinePaint.getStrokeWidth();
        cornerWidth = cornerPaint.getStrokeWidth();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.75, 3.5 dp is
     * 9.625 and becomes 10, while 1 dp gives 3.25 and becomes 3.
     */
    public static int dpToPx(float dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public final Paint outlinePaint;
    public final float outlineWidth;
    public final Paint gridPaint;
    public final Paint cornerPaint;
    public final float cornerWidth;
    /**
     * How far, in px, each corner bracket reaches inward past the square's edge.
     */
    public final float cornerLength;

}
