package com.belraro.zdb.view.salecai.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.belraro.zdb.view.salecai.activity.OrderCaiInfoActivity;

/**
 * 表格的一行（或表头）的横向滚动条。用户拖动的那一个记为 OrderCaiInfoActivity.mTouchView，它滚动时
 * 通过 OrderCaiInfoActivity.onScrollChanged 让表头和其它行滚到同一位置。
 */
public class CHTableScrollView extends HorizontalScrollView {

    private OrderCaiInfoActivity activity;

    public CHTableScrollView(Context context) {
        this(context, null);
    }

    public CHTableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CHTableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof OrderCaiInfoActivity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof OrderCaiInfoActivity) {
            activity = (OrderCaiInfoActivity) c;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (activity != null) {
            activity.mTouchView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (activity != null && activity.mTouchView == this) {
            activity.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
