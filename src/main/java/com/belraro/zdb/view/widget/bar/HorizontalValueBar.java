/*
 * Draws one horizontal row per Score: the title on the left, a rounded bar scaled by its ratio,
 * the formatted value in 元 and, for clickable rows, an arrow at the right edge. init sets the row
 * pitch from a 9 dp unit and sizes the view to fit all rows. onDraw places every element relative
 * to that pitch. The touch listener turns a short tap back into a row index from its y position.
 */
package com.belraro.zdb.view.widget.bar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.util.SizeUtil;

import java.util.List;

public class HorizontalValueBar extends View {

    private Paint paint_title, paint_value, paint_rectf_blue, paint_arrow;
    private List<Score> score;

    private float interval_top_bottom;
    private float tb;

    Context context;
    Bitmap arrow;
    OnValueItemClickListener listener;

    public HorizontalValueBar(Context context, List<Score> score) {
        super(context);
        this.context = context;
        init(score);
        arrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.boss_arrow);
        setOnTouchListener(new OnValueTouchkListener());
    }

    public void init(List<Score> score) {
        tb = SizeUtil.dpToPx(context, 9);

        // Rows are 4.5 units apart; if tb is 18 px, each row takes 81 px. The view height is
        // exactly the row count times this pitch, which the tap mapping relies on.
        interval_top_bottom = tb * 4.5f;

        paint_title = new Paint();
        paint_title.setStrokeWidth(tb * 0.1f);
        paint_title.setTextSize(tb * 1.4f);
        paint_title.setColor(Color.BLACK);
        paint_title.setTextAlign(Align.CENTER);

        paint_value = new Paint();
        paint_value.setStrokeWidth(tb * 0.1f);
        paint_value.setTextSize(tb * 1.3f);
        paint_value.setColor(Color.BLACK);
        paint_value.setTextAlign(Align.CENTER);

        paint_rectf_blue = new Paint();
        paint_rectf_blue.setStrokeWidth(tb * 0.1f);
        paint_rectf_blue.setStyle(Paint.Style.FILL);
        paint_rectf_blue.setAntiAlias(true);

        paint_arrow = new Paint();
        paint_arrow.setTextAlign(Align.CENTER);
        if (score == null || score.size() == 0) {
            return;
        }
        this.score = score;
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (this.score.size() * interval_top_bottom)));

    }

    /**
     * Swaps in the new list and redraws without changing the height set in init.
     */
    public void changeData(List<Score> scores) {
        this.score = scores;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        if (score == null || score.size() == 0) return;
        for (int i = 0; i < score.size(); i++) {
            // 绘制标题文字
            Score score = this.score.get(i);
            String title = score.getTitle();
            c.drawText(title, 70, i * interval_top_bottom + tb * 1.9f, paint_title);

            // 绘制数值后面的箭头
            int arrowH = arrow.getHeight();
            // The horizontal position of the value leaves room for the arrow's height plus 20 px,
            // whether or not the arrow is drawn on that row.
            int arrowW = arrow.getHeight() + 20;
            if (score.isClick())
                c.drawBitmap(arrow, this.getWidth() - arrow.getWidth() - 5, i * interval_top_bottom + tb * 1.9f - arrowH,
                        paint_arrow);

            // 绘制数值
            float value = score.getValue();
            c.drawText(SDApp.df.format(Double.parseDouble("" + value)) + "元", this.getWidth() - 60 - arrowW,
                    i * interval_top_bottom + tb * 1.9f, paint_value);

            // 绘制数值条形图
            float base = score.getRatio() * (this.getWidth() - 380) / 100.0f;
            RectF rectF = new RectF();
            // The bar spans from 0.4 to 2.8 units below the row top. Its width is the ratio as a
            // percentage of the view width minus 380 px, starting at x = 145.
            rectF.set(145, i * interval_top_bottom + tb * 0.4f, 145 + base, tb * 2.8f + i * interval_top_bottom);
            paint_rectf_blue.setColor(score.getColor());
            c.drawRoundRect(rectF, tb * 0.3f, tb * 0.3f, paint_rectf_blue);
        }
    }

    public interface OnValueItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnValueItemClickListener(OnValueItemClickListener mListener) {
        this.listener = mListener;
    }

    class OnValueTouchkListener implements OnTouchListener {
        long downTime;

        float downX;
        float downY;

        float curX;
        float curY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A coordinate of exactly 0 leaves the previous value in curX or curY.
                    if (event.getX() != 0) {
                        curX = event.getX();
                    }
                    if (event.getY() != 0) {
                        curY = event.getY();
                    }
                    // a short tap without vertical movement selects the row under the finger
                    if (downTime != 0 && Math.abs(curY - downY) < 10) {
                        // Holding for 350 ms or longer cancels the tap. The row index is y times
                        // the row count over the view height, so y = 130 in a 300 px view of 5
                        // rows gives 2.
                        if (event.getAction() == MotionEvent.ACTION_UP && score != null
                                && System.currentTimeMillis() - downTime < 350) {
                            int position = Math.min((int) ((curY * score.size()) / getHeight()), score.size() - 1);
                            // The callback fires only when the view is enabled, a listener is set
                            // and that row is clickable.
                            if (isEnabled() && listener != null && score.get(position).isClick())
                                listener.OnItemClick(position);
                        }
                    }

                    // reset
                    downTime = 0;
                    // curY is not cleared here, so it carries into the next gesture when that
                    // gesture's up event has y equal to 0.
                    downX = curX = 0;
                    break;
                default:
                    break;
            }
            // Returning true consumes every event, so the up event always reaches this listener.
            return true;
        }

    }
}
