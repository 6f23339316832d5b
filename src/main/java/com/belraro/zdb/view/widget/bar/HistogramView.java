/*
 * Draws a bar chart on a grid: one horizontal line per y label, five vertical grid lines, a framed
 * plot area, y labels on the left and x labels below. Each value in aniProgress gets a bar filled
 * with a bitmap, with the value printed above it. Callers set labels, values and maxy through the
 * setters, then call invalidate or start. start runs HistogramAnimation, which rewrites
 * aniProgress from the progress array on every frame and redraws. When isshow is on, a line joins
 * the bar tops, with x and y holding the previous point; Ref clears that point. All sizes go
 * through dp2px and sp2px so the layout scales with screen density.
 */
package com.belraro.zdb.view.widget.bar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.belraro.zdb.R;

public class HistogramView extends View {

	private Paint wkPaint;

	private Paint titlePaint;

	private Paint paint;

	private String[] ySteps;

	private String[] xWeeks;

	private Paint hLinePaint;

	private Paint bkPaint;

	/**
	 * These are the animation targets. HistogramAnimation copies them into aniProgress by index,
	 * so aniProgress must not be longer than this array.
	 */
	private int[] progress = { 2000, 5000, 6000, 8000, 500, 6000, 9000 };

	private double[] aniProgress;

	private HistogramAnimation ani;

	private float x, y;

	private Paint titlePaintR;

	/**
	 * This holds a color resource id, not a color value; onDraw resolves it through
	 * getResources().getColor.
	 */
	private int color_line = R.color.red;

	private Paint paint_line;

	private int num = 4;

	/**
	 * This is the top of the value scale: a bar whose value equals maxy reaches the top of the
	 * plot area.
	 */
	private double maxy = 0.0;

	private int res;
	private boolean isshow;

	private int flag;
	boolean isAllz = true;

	public HistogramView(Context context) {
		super(context);
		init();
	}

	public HistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setProgress(double[] num) {
		aniProgress = num;
	}

	public void setxWeeks(String[] str) {
		xWeeks = str;
	}

	public void setySteps(String[] str) {
		ySteps = str;
	}

	public void Ref() {
		x = -1;
		y = -1;
		invalidate();
	}

	public void setColor_line(int colorLine) {
		color_line = colorLine;
	}

	public void setyMaxSteps(double maxy, int num) {
		this.maxy = maxy;
		this.ySteps = new String[num];
		for (int i = 0; i < num; i++) {
			ySteps[i] = "" + (maxy - i * maxy / num);
		}
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setRes(int res) {
		this.res = res;
		bitmap = BitmapFactory.decodeResource(getResources(), res);
	}

	public void setIsshow(boolean isshow) {
		this.isshow = isshow;
	}

	private void init() {
		isshow = false;
		x = -1;
		y = -1;
		this.ySteps = new String[num];
		// maxy is still 0.0 at construction, so every default label is "0.0". The defaults below
		// hold five zero bars for the five weekday labels.
		for (int i = 0; i < num; i++) {
			ySteps[i] = "" + (maxy - (int) (maxy / num));
		}
		xWeeks = new String[] { "周一", "周二", "周三", "周四", "周五" };
		aniProgress = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0 };
		res = R.drawable.progress_blue;
		ani = new HistogramAnimation();
		ani.setDuration(2000);
		Paint yLinePaint = new Paint();
		hLinePaint = new Paint();
		titlePaint = new Paint();
		paint_line = new Paint();
		titlePaintR = new Paint();
		paint = new Paint();
		wkPaint = new Paint();
		bkPaint = new Paint();
		yLinePaint.setColor(Color.GRAY);
		hLinePaint.setColor(Color.RED);
		titlePaint.setColor(Color.BLACK);
		titlePaintR.setColor(Color.BLACK);
		titlePaintR.setTextAlign(Paint.Align.RIGHT);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		paint.setTextAlign(Paint.Align.CENTER);
		paint_line.setColor(Color.DKGRAY);
		wkPaint.setColor(Color.parseColor("#6DCAEC"));
		bkPaint.setColor(Color.parseColor("#6DCAEC"));
		// The bar bitmap is decoded here from res, and again whenever setRes changes it.
		bitmap = BitmapFactory.decodeResource(getResources(), res);
	}

	/**
	 * Style 2 makes the bars grow from zero over the 2000 ms duration; any other style shows the
	 * final values from the first frame.
	 */
	public void start(int style) {
		flag = style;
		startAnimation(ani);
	}

	private Bitmap bitmap;

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int panelWidth = this.getWidth();
		// The bottom 30 dp is kept for the x labels, and lineW is the plot height used to scale
		// the bars. For example, at density 2 a 300 px tall view gives panelHeight 300 - 60 = 240
		// and lineW 240 - 10 = 230.
		int panelHeight = this.getHeight() - dp2px(30);
		int lineW = panelHeight - dp2px(5);
		int h = ySteps.length;
		if (h == 0) {
			// With no y labels the grid still gets four rows.
			h = 4;
		}
		int hPerLenght = lineW / h;

		hLinePaint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < h; i++) {
			canvas.drawLine(dp2px(40), dp2px(10) + i * hPerLenght, panelWidth
					- dp2px(30), dp2px(10) + i * hPerLenght, wkPaint);
		}
		int xlineLenght = panelWidth - dp2px(30);
		int p = (xWeeks.length + 1);
		// Bars and x labels sit at multiples of wPerLenght. The width is split into one slot per
		// label plus one, so label i is drawn at slot i + 1.
		int wPerLenght = xlineLenght / p;

		// The vertical grid always has five lines at sixths of the width, whatever the label
		// count.
		int wPerLenght2 = xlineLenght / 6;
		for (int j = 0; j < 5; j++) {
			canvas.drawLine((j + 1) * wPerLenght2 + dp2px(15), dp2px(10),
					(j + 1) * wPerLenght2 + dp2px(15), dp2px(10) + h
							* hPerLenght, wkPaint);
		}

		float yx = dp2px(40);
		float yy = dp2px(10);
		float ny = dp2px(10) + h * hPerLenght;
		float nx = panelWidth - dp2px(30);

		canvas.drawLine(yx, yy, nx, yy, bkPaint);// 上
		canvas.drawLine(nx, yy, nx, ny, bkPaint);
		canvas.drawLine(nx, ny, yx, ny, bkPaint);
		canvas.drawLine(yx, ny, yx, yy, bkPaint);

		// 画
		yLine: {

			titlePaint.setTextSize(sp2px(8));
			titlePaint.setAntiAlias(true);
			titlePaint.setStyle(Paint.Style.FILL);

			titlePaintR.setTextSize(sp2px(8));
			titlePaintR.setAntiAlias(true);
			titlePaintR.setStyle(Paint.Style.FILL);

			for (int j = 0; j < ySteps.length; j++) {

				canvas.drawText(ySteps[j], dp2px(40), dp2px(13) + j
						* hPerLenght, titlePaintR);
			}
			for (int i = 0; i < p - 1; i++) {

				String drawXWeeks = xWeeks[i];
				// A label of 8 or more characters keeps its first 5 characters and gets "..", so
				// "ABCDEFGHIJ" becomes "ABCDE..".
				if (xWeeks[i].length() >= 8) {
					drawXWeeks = drawXWeeks.substring(0, 5) + "..";
				}

				canvas.drawText(drawXWeeks, dp2px(15) + (i + 1) * wPerLenght,
						dp2px(20) + panelHeight, titlePaint);
			}
		}
		// isAllz starts true and is only ever set to false here. Once any positive value has been
		// seen, every later pass draws bars.
		for (int i = 0; i < aniProgress.length; i++) {
			if (aniProgress[i] > 0) {
				isAllz = false;
				break;
			}
		}
		if (!isAllz) {
			xLine: {
				if (aniProgress != null && aniProgress.length > 0) {
					x = -1;
					y = -1;

					for (int j = 0; j < aniProgress.length; j++) {

						double progress = aniProgress[j];

						paint.setAntiAlias(true);
						paint.setStyle(Paint.Style.FILL);
						paint.setTextSize(sp2px(10));
						paint.setColor(Color.parseColor("#6DCAEC"));

						Rect rect = new Rect();
						rect.left = (j + 1) * wPerLenght;
						rect.right = dp2px(30) + (j + 1) * wPerLenght;

						// The bar top rises with progress / maxy. With lineW 230, maxy 100 and a
						// value of 50, the top is dp2px(10) + 115, and the bar reaches down to
						// panelHeight plus 5 dp.
						rect.top = dp2px(10)
								+ (int) (lineW - lineW * (progress / maxy));
						rect.bottom = dp2px(5) + panelHeight;

						canvas.drawBitmap(bitmap, null, rect, paint);
						canvas.drawText("" + progress, dp2px(30) + (j + 1)
								* wPerLenght - dp2px(15),
								rect.top, paint);

						if (isshow) {
							// x == -1 means there is no previous point. The first bar only records
							// its top centre, and each later bar draws a segment from the previous
							// point to its own top.
							if (x == -1) {
								x = (rect.right - (rect.right - rect.left) / 2);
								y = rect.top;
							} else {
								paint_line.setAntiAlias(true);
								paint_line.setStyle(Paint.Style.FILL);
								paint_line.setStrokeWidth(2.5f);
								paint_line.setTextSize(sp2px(15));
								paint_line.setColor(getResources().getColor(
										color_line));

								canvas.drawLine(x,
										y,
										(rect.right - (rect.right - rect.left) / 2),
										(rect.top), paint_line);
								x = (rect.right - (rect.right - rect.left) / 2);
								y = rect.top;

							}
						}

					}
				}
			}
		} else {
			// When every value is zero no bars are drawn, only the value text near the bottom of
			// the plot.
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(sp2px(10));
			paint.setColor(Color.parseColor("#6DCAEC"));
			for (int j = 0; j < aniProgress.length; j++) {
				double progress = aniProgress[j];

				canvas.drawText("" + progress,
						dp2px(30) + (j + 1) * wPerLenght - dp2px(15), lineW
								+ dp2px(8), paint);

			}
		}

	}

	/**
	 * dp转px
	 * 
	 * @param dpVal
	 * @return
	 */
	private int dp2px(int dpVal) {
		float scale = getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 7 dp at density 1.5 gives
		// 10.5 + 0.5, which becomes 11.
		return (int) (dpVal * scale + 0.5f);
	}

	/**
	 * sp转px
	 * 
	 * @param spVal
	 * @return
	 */
	private int sp2px(int spVal) {
		float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
		return (int) (spVal * fontScale + 0.5f);
	}

	private class HistogramAnimation extends Animation {

		/**
		 * This is called every frame of the animation
		 * 
		 * @param interpolatedTime
		 *            The value in the range [0,1] representing progress of an
		 *            animation
		 * @param t
		 *            Transformation object with the interpolation of the current
		 *            frame
		 */
		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {

			super.applyTransformation(interpolatedTime, t);
			// Before the last frame with flag 2, each value is progress[i] times the time
			// fraction, cut to an integer, so 5000 at 0.5 becomes 2500. The last frame, or any
			// other flag, copies the targets exactly.
			if (interpolatedTime < 1.0f && flag == 2) {

				for (int i = 0; i < aniProgress.length; i++) {

					aniProgress[i] = (int) (progress[i] * interpolatedTime);
				}

			} else {

				for (int i = 0; i < aniProgress.length; i++) {
					aniProgress[i] = progress[i];
				}

			}

			// redraw with the updated values
			invalidate();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch only schedules a redraw and is then passed to the default View handling.
		int width = (getWidth() - dp2px(30)) / 8;
		int x = (int) event.getX();
		invalidate();
		return super.onTouchEvent(event);
	}
}
