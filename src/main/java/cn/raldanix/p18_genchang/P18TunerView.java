/*
 * Abstract view that frames its area with a gray rounded border and then limits further drawing to
 * the inside of that border. onSizeChanged builds both rectangles from the new size and onDraw
 * relies on them, so a size pass must happen before the first draw. A subclass that calls
 * super.onDraw first then draws in coordinates whose origin is the inner rectangle's top-left
 * corner, clipped to that rectangle.
 */
package cn.raldanix.p18_genchang;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public abstract class P18TunerView extends View {
    protected Paint paint = new Paint();  // 绘图对象
    protected Resources resources = getResources();  // 资源对象
    private RectF outerRect;  // 外侧矩形
    /**
     * A 3 px stroke centred 1 px in covers roughly -0.5 to 2.5 px, so this 3 px inset keeps later
     * drawing clear of the border line.
     */
    protected Rect innerRect;  // 内侧矩形
    public P18Activity.TunerQuestion question;  // 当前练习题
    protected int viewWidth;  // 绘图区域宽度
    protected int viewHeight;  // 绘图区域高度

    // 构造函数
    protected P18TunerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // View 区域尺寸改变时调用
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;  // 保存控件宽度
        viewHeight = h;  // 保存控件高度

        // 设置圆角矩形的位置与大小
        outerRect = new RectF(1, 1, viewWidth - 1, viewHeight - 1);

        // 设置裁剪矩形的位置与大小
        innerRect = new Rect(3, 3, viewWidth - 3, viewHeight - 3);
    }

    // 绘制控件内容
    @Override
    protected void onDraw(Canvas canvas) {
        // 设置画笔粗细
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);

        // 设置画笔颜色
        paint.setColor(resources.getColor(android.R.color.darker_gray));
        // STROKE style draws only the outline, leaving the inside for the subclass content.
        paint.setStyle(Paint.Style.STROKE);

        // 绘制圆角矩形
        canvas.drawRoundRect(outerRect, 10, 10, paint);

        // 设置裁剪区域
        canvas.clipRect(innerRect);
        // After this shift, a subclass drawing at (0, 0) lands at view pixel (3, 3), the inner
        // rectangle's corner.
        canvas.translate(innerRect.left, innerRect.top);  // 向右/向下平移画布
    }
}
