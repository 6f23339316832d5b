/*
 * A full-screen, focusable popup with a translucent dark backdrop that drops a grid of text items
 * below an anchor view. By type, the grid container is placed in the left or right quarter of the
 * given width, or the layout's own placement is kept. The constructor stores the listeners and
 * items, looks up the widgets and positions the container. setPopup then sets the size, animation,
 * background and a touch handler that dismisses on a release outside the container. The grid
 * adapter is built on the first showAsDropDown and then kept.
 */
package com.belraro.zdb.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraro.zdb.R;

import java.util.ArrayList;

public class TopMiddlePopup extends PopupWindow {
    private View myMenuView;

    private TextView time;
    private GridView myLv;

    private Context myContext;

    private ArrayList<String> myItems;

    private int myType;

    /**
     * Stays true until the first showAsDropDown builds the adapter; nothing sets it back, so the
     * adapter is built once.
     */
    private boolean myIsDirty=true;
    private AdapterView.OnItemClickListener myOnItemClickListener;

    private View.OnClickListener clickListener;
    private LinearLayout popupLL;
    private int myWidth;
    /**
     * Leaves the content view and every field unset; only the full constructor builds a usable
     * popup.
     */
    public TopMiddlePopup(Context context) {
        super();
    }

    //	0 代表在中间 1代表左边 2代表右边
    public TopMiddlePopup(Context context, int width, int height,
                          AdapterView.OnItemClickListener onItemClickListener, View.OnClickListener clickListener, ArrayList<String> items, int type) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.top_popup, null);
        this.myContext = context;
        this.myItems = items;
        this.myOnItemClickListener = onItemClickListener;
        this.clickListener = clickListener;
        this.myType = type;
        myWidth = width;
        // The height is only logged; setPopup makes the window fill its parent instead.
        int myHeight = height;
        System.out.println("--myWidth--:"+ myWidth+"--myHeight--:"+ myHeight);
        // Both calls read myMenuView, so it must be inflated first, and the listener fields must
        // be set before initWidget attaches them.
        initWidget();
        setPopup();
    }

    private void initWidget() {
        myLv = (GridView) myMenuView.findViewById(R.id.popup_lv);
        popupLL = (LinearLayout) myMenuView.findViewById(R.id.popup_layout);
        time = (TextView) myMenuView.findViewById(R.id.tv_time);

        myLv.setOnItemClickListener(myOnItemClickListener);
        time.setOnClickListener(clickListener);

//		设置弹出列表的位置
        if(myType==1){
            // The cast requires popup_layout's parent in top_popup to be a RelativeLayout.
            RelativeLayout.LayoutParams lpPopup = (RelativeLayout.LayoutParams) popupLL.getLayoutParams();
            // Example: a width of 1080 gives a 270-pixel container with an 810 right margin,
            // pinning it to the left quarter; type 2 moves that margin to the left side to pin it
            // to the right quarter.
            lpPopup.width= (int) (myWidth*1/4.0);
            lpPopup.setMargins(0, 0, (int) (myWidth*3/4.0), 0);
            popupLL.setLayoutParams(lpPopup);
        }else if(myType==2){
            RelativeLayout.LayoutParams lpPopup = (RelativeLayout.LayoutParams) popupLL.getLayoutParams();
            lpPopup.width= (int) (myWidth*1/4.0);
            lpPopup.setMargins( (int) (myWidth*3/4.0), 0, 0 ,0);
            popupLL.setLayoutParams(lpPopup);
        }
    }

    public void showAsDropDown(View parent) {
        if(myIsDirty){
            myIsDirty=false;
            PopupAdapter adapter = new PopupAdapter(myContext, myItems,myType);
            myLv.setAdapter(adapter);
        }

        // Only on API level 24, the window height is set to the space from the anchor's visible
        // bottom to the screen bottom, e.g. 1920 - 300 = 1620. This height stays in effect for
        // later shows.
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;// 这里求的 就是 弹出窗口菜单的高度
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }

    private void setPopup() {
        // 设置弹出窗体的View
        this.setContentView(myMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果

        if (myType == 1) {
            // Every type gets the same AnimTop style.
            this.setAnimationStyle(R.style.AnimTop);
        } else if (myType == 2) {
            this.setAnimationStyle(R.style.AnimTop);
        } else {
            this.setAnimationStyle(R.style.AnimTop);
        }

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x33000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // myMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        myMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Touch points are compared with the container's left, right and bottom edges; a
                // release below it or beside it dismisses the popup.
                int height = popupLL.getBottom();
                int left = popupLL.getLeft();
                int right = popupLL.getRight();
                System.out.println("--popupLL.getBottom()--:"+popupLL.getBottom());

                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height||  x<left || x>right ) {
                        System.out.println("---点击位置在列表下方--");
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the backdrop, including those inside the
                // container's span.
                return true;
            }
        });

    }

    /**
     * Supplies one text row per item, aligned by type; every item id is 0.
     */
    public class PopupAdapter extends BaseAdapter {
        private Context myContext;

        private ArrayList<String> myItems;

        private LayoutInflater mInflater;

        private int myType;

        public PopupAdapter(Context context, ArrayList<String> items, int type) {
            this.myContext = context;
            this.myItems = items;
            myType = type;

            mInflater = LayoutInflater.from(myContext);
        }

        @Override
        public int getCount() {
            return myItems.size();
        }

        @Override
        public String getItem(int position) {
            return myItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PopupHolder holder;
            // Rows are inflated once and then recycled through the tagged holder, so alignment is
            // set only at inflation; a type other than 0, 1 or 2 keeps the layout's own gravity.
            if (convertView == null) {
                holder = new PopupHolder();
                convertView = mInflater.inflate(R.layout.top_popup_item, null);
                holder.itemNameTv = (TextView) convertView.findViewById(R.id.popup_tv);

                if (myType == 0) {
                    holder.itemNameTv.setGravity(Gravity.CENTER);
                } else if (myType == 1) {
                    holder.itemNameTv.setGravity(Gravity.LEFT);
                } else if (myType == 2) {
                    holder.itemNameTv.setGravity(Gravity.RIGHT);
                }
                convertView.setTag(holder);
            } else {
                holder = (PopupHolder) convertView.getTag();
            }
            String itemName = getItem(position);
            holder.itemNameTv.setText(itemName);

            return convertView;
        }

        private class PopupHolder {
            TextView itemNameTv;
        }

    }

}
