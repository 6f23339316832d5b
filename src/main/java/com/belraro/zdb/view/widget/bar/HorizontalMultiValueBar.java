/*
 * Draws grouped horizontal bars. Each Score2 is a titled group with one row per ratio entry, and
 * each row has a colored bar plus a value in 元 at the right, shown red when negative and black
 * otherwise. init stores the list, builds the paints and sets the view height to fit every row.
 * onDraw then walks the groups from top to bottom, keeping the running offset in startY.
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
import android.view.View;
import android.view.ViewGroup;

import com.belraro.zdb.R;
import com.belraro.zdb.util.SizeUtil;

import java.util.List;

public class HorizontalMultiValueBar extends View {

    private Paint paint_title, paint_value, paint_bar;
    private List<Score2> scores;

    private float interval = 25;
    int lineH = 45;

    Context context;
    Bitmap arrow;

    public HorizontalMultiValueBar(Context context, List<Score2> score) {
        super(context);
        this.context = context;
        init(score);
        arrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.boss_arrow);
    }


    public void init(List<Score2> score) {
        if (score == null || score.size() == 0) {
            // On a null or empty list nothing is stored and the paints stay unset; onDraw returns
            // early before it would use them.
            return;
        }
        this.scores = score;

        float tb = SizeUtil.dpToPx(context, 11);

        paint_title = new Paint();
        paint_title.setStrokeWidth(tb * 0.1f);
        paint_title.setTextSize(tb * 1.2f);
        paint_title.setColor(Color.BLACK);
        paint_title.setTextAlign(Align.CENTER);

        paint_value = new Paint();
        paint_value.setStrokeWidth(tb * 0.1f);
        paint_value.setTextSize(tb * 1.2f);
        paint_value.setTextAlign(Align.CENTER);

        paint_bar = new Paint();
        paint_bar.setStrokeWidth(tb * 0.1f);
        paint_bar.setStyle(Paint.Style.FILL);
        paint_bar.setAntiAlias(true);

        float totalInterval = interval * score.size();
        float totalLineH = 0;
        for (Score2 score2 : scores) {
            totalLineH += (score2.getValue().length * lineH);
        }
        // The height is 25 px per group plus 45 px per value, so groups of 3 and 2 values give 50
        // + 225 = 275 px.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (totalInterval + totalLineH)));

    }

    @Override
    protected void onDraw(Canvas c) {
        if (scores == null || scores.size() == 0) return;
        float startY = 0;

        for (int i = 0; i < scores.size(); i++) {
            Score2 score = scores.get(i);
            String title = score.getTitle();
            // The title is centred vertically over all the rows of its group.
            c.drawText(title, 70, (lineH * score.getValue().length) / 2 + startY + ((paint_title.getTextSize()) / 2), paint_title);

            for (int j = 0; j < score.getRatio().length; j++) {
                // The ratio is a percentage of the width minus 300 px, drawn from x = 145; at
                // width 1000 a ratio of 50 gives a bar 350 px wide. getValue and getColor must
                // have at least as many entries as getRatio.
                float base = score.getRatio()[j] * (this.getWidth() - 300) / 100.0f;
                RectF rectF = new RectF();
                rectF.set(145, startY, 145 + base, startY + lineH);
                paint_bar.setColor(score.getColor()[j]);
                c.drawRect(rectF,
                        paint_bar);

                int value = score.getValue()[j];

                if (value < 0) {
                    paint_value.setColor(getResources().getColor(R.color.red));
                } else {
                    paint_value.setColor(getResources().getColor(R.color.black));
                }
                c.drawText(value + "元", this.getWidth() - 70, (lineH) / 2 + startY + ((paint_value.getTextSize()) / 2), paint_value);
                // Each row moves down one line height, and the gap between groups is added only
                // after the last row of a group.
                startY += lineH;

            }

            startY += interval;
        }

    }

}
