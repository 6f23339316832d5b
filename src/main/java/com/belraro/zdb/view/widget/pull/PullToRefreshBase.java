package com.belraro.zdb.view.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载的外壳：竖向排列头部、可刷新的 View、底部。在顶端下拉或在底端上拉超过头部高度后
 * 松手，进入刷新状态并回调 OnRefreshListener.onRefresh(mode)：1 为下拉（MODE_PULL_DOWN_TO_REFRESH），
 * 2 为上拉（MODE_PULL_UP_TO_REFRESH）。数据加载完后调用 onRefreshComplete() 收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh(int mode);
    }

    public static final int MODE_PULL_DOWN_TO_REFRESH = 1;
    public static final int MODE_PULL_UP_TO_REFRESH = 2;

    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;
    private static final float FRICTION = 2.0f;

    protected T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int loadingHeight;
    private final int touchSlop;

    private OnRefreshListener onRefreshListener;
    private int state = STATE_RESET;
    private int currentMode;
    private float initialY;
    private boolean beingDragged;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());

        header = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        refreshableView = createRefreshableView(context, attrs);

        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** 创建被包装的 View（如 ListView）。 */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 被包装的 View 已滚到顶端，可以下拉。 */
    protected abstract boolean isReadyForPullDown();

    /** 被包装的 View 已滚到底端，可以上拉。 */
    protected abstract boolean isReadyForPullUp();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setPullLabel(String pullLabel) {
        header.pullLabel = pullLabel;
        header.refreshText();
    }

    public void setReleaseLabel(String releaseLabel) {
        header.releaseLabel = releaseLabel;
        header.refreshText();
    }

    public void setRefreshingLabel(String refreshingLabel) {
        header.refreshingLabel = refreshingLabel;
        header.refreshText();
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /** 显示下拉刷新状态并回调 onRefresh(1)。 */
    public void setRefreshing() {
        setRefreshing(MODE_PULL_DOWN_TO_REFRESH);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(MODE_PULL_DOWN_TO_REFRESH);
        }
    }

    /** 只显示下拉刷新状态，不回调。 */
    public void setRefreshing(boolean doScroll) {
        setRefreshing(MODE_PULL_DOWN_TO_REFRESH);
    }

    /** 只显示 mode（1 头部 / 2 底部）的刷新状态，不回调。 */
    public void setRefreshing(int mode) {
        currentMode = mode == MODE_PULL_UP_TO_REFRESH ? MODE_PULL_UP_TO_REFRESH : MODE_PULL_DOWN_TO_REFRESH;
        setState(STATE_REFRESHING);
        LoadingLayout active = currentMode == MODE_PULL_UP_TO_REFRESH ? footer : header;
        LoadingLayout other = active == header ? footer : header;
        setLoadingHeight(other, 0);
        other.setState(STATE_RESET);
        setLoadingHeight(active, loadingHeight);
    }

    public void onRefreshComplete() {
        setState(STATE_RESET);
        header.setState(STATE_RESET);
        footer.setState(STATE_RESET);
        setLoadingHeight(header, 0);
        setLoadingHeight(footer, 0);
        beingDragged = false;
    }

    private void setState(int state) {
        this.state = state;
        if (currentMode == MODE_PULL_UP_TO_REFRESH) {
            footer.setState(state);
        } else {
            header.setState(state);
        }
    }

    private void setLoadingHeight(View v, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            v.setLayoutParams(lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    float dy = ev.getY() - initialY;
                    if (dy > touchSlop && isReadyForPullDown()) {
                        startDrag(MODE_PULL_DOWN_TO_REFRESH, ev.getY());
                    } else if (dy < -touchSlop && isReadyForPullUp()) {
                        startDrag(MODE_PULL_UP_TO_REFRESH, ev.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    private void startDrag(int mode, float y) {
        beingDragged = true;
        currentMode = mode;
        initialY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                return isReadyForPullDown() || isReadyForPullUp();
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - initialY;
                if (!beingDragged) {
                    if (dy > touchSlop && isReadyForPullDown()) {
                        startDrag(MODE_PULL_DOWN_TO_REFRESH, ev.getY());
                    } else if (dy < -touchSlop && isReadyForPullUp()) {
                        startDrag(MODE_PULL_UP_TO_REFRESH, ev.getY());
                    }
                    return true;
                }
                int pull = Math.round((currentMode == MODE_PULL_UP_TO_REFRESH ? -dy : dy) / FRICTION);
                pull = Math.max(0, pull);
                setLoadingHeight(currentMode == MODE_PULL_UP_TO_REFRESH ? footer : header, pull);
                setState(pull >= loadingHeight ? STATE_RELEASE : STATE_PULL);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (state == STATE_RELEASE && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        int mode = currentMode;
                        setRefreshing(mode);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh(mode);
                        }
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** 头部或底部：一个转圈和一行提示文字。 */
    private static class LoadingLayout extends LinearLayout {
        String pullLabel;
        String releaseLabel;
        String refreshingLabel;
        private final TextView text;
        private final ProgressBar progress;
        private int state = STATE_RESET;

        LoadingLayout(Context context, String pullLabel, String releaseLabel, String refreshingLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            this.refreshingLabel = refreshingLabel;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setVisibility(View.GONE);
            addView(progress);
            text = new TextView(context);
            text.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    getResources().getDisplayMetrics()), 0, 0, 0);
            addView(text);
            refreshText();
        }

        void setState(int state) {
            this.state = state;
            progress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
            refreshText();
        }

        void refreshText() {
            if (state == STATE_REFRESHING) {
                text.setText(refreshingLabel);
            } else if (state == STATE_RELEASE) {
                text.setText(releaseLabel);
            } else {
                text.setText(pullLabel);
            }
        }
    }
}
