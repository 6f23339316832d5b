/*
 * Shows a pull-to-refresh list of PCL info entries that NetApi.getPclInfList fetches page by page
 * for the shop and staff ids passed in the arguments. A pull-down reloads page 1 and replaces the
 * adapter data. A pull-up requests pages + 1 and appends the result, and the static pages counter
 * is rolled back when that page comes back empty or the request fails. Each row shows the time,
 * role, shop name, optional content and a Picasso thumbnail tagged with the activity, so the
 * scroll listener can pause and resume loading. Tapping a thumbnail opens a full-screen
 * PopupWindow holding a one-page ViewPager, anchored at the static mRootView.
 */
package com.belraro.zdb.view.common.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.view.widget.InnerGridView;
import com.belraro.zdb.view.widget.ViewPagerFixed;
import com.belraro.zdb.view.widget.photo.PhotoView;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked InjectView are filled by PCLInfoFragment$$ViewInjector and cleared by its reset.
 */
public class PCLInfoFragment extends BaseFragment {
    @InjectView(R.id.common_refresh_list)
    PullToRefreshListView mCommonRefreshList;

    /**
     * One list entry parsed by Gson from the response; the field names are the JSON keys, except
     * shopName, which is read from cust_name.
     */
    static class PCLInfo{
        String shop_id;
        String time;
        String role;
        String content;
        String img;
        @SerializedName("cust_name")
        String shopName;
        String[] path;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String[] getPath() {
            return path;
        }

        public void setPath(String[] path) {
            this.path = path;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
    /**
     * Envelope for the list response; getError and getMsg come from BaseResp, and refreshListView
     * treats an error of -1 as success.
     */
    static class MaintainEntity extends BaseResp{
        @SerializedName("data")
        ArrayList<PCLInfo> data;

        public ArrayList<PCLInfo> getData() {
            return data;
        }

        public void setData(ArrayList<PCLInfo> data) {
            this.data = data;
        }
    }
    /**
     * The ids go into the arguments Bundle so they survive fragment recreation; initView reads
     * them back under the same keys, so the fragment must be created here or getArguments() is
     * null there.
     */
    public static PCLInfoFragment newInstance(String shopId,String staffId){
        PCLInfoFragment fragment=new PCLInfoFragment();
        Bundle bundle=new Bundle();
        bundle.putString("shopId",shopId);
        bundle.putString("staffId",staffId);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Backing list created empty in initView and handed to infoAdapter.
     */
    ArrayList<PCLInfo> pclInfos;
    InfoListAdapter infoAdapter;
    @InjectView(R.id.rootView)
    FrameLayout rootView;
    /**
     * Static copy of rootView so the static PhotoPopView can anchor its popup; it holds whichever
     * instance ran initView last, until that view is destroyed.
     */
    static FrameLayout mRootView;
    /**
     * Overwritten on every refreshListView call, so later pulls reuse the ids of the last request.
     */
    String shopId;
    String staffId;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pcl_info;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        shopId=getArguments().getString("shopId");
        staffId=getArguments().getString("staffId");
        mRootView=rootView;
        pclInfos=new ArrayList<>();
        infoAdapter=new InfoListAdapter(getActivity(),pclInfos);
        // The adapter is set on the inner ListView, not on the pull-to-refresh wrapper.
        mCommonRefreshList.getRefreshableView().setAdapter(infoAdapter);
        mCommonRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int mode) {
                // 2: load the next page, 1: reload from the first page
                if (mode == PullToRefreshBase.MODE_PULL_UP_TO_REFRESH) {
                    // pages holds the last requested page, so after pages 1 and 2 have loaded
                    // pages is 2 and a pull-up asks for 3.
                    refreshListView(shopId, staffId, pages + 1);
                } else if (mode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
                    refreshListView(shopId, staffId, 1);
                }
            }
        });
        mCommonRefreshList.setRefreshing();
        mCommonRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Picasso picasso = Picasso.with(getActivity());
                // Tagged loads run while the list is idle or being dragged and pause during a
                // fling, so thumbnails are not fetched for rows that are flying past.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    picasso.resumeTag(getActivity());
                } else {
                    picasso.pauseTag(getActivity());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clears the static anchor only if it still points at this instance's view, so a newer
        // instance that ran initView later keeps its own.
        if (mRootView == rootView) {
            mRootView = null;
        }
        super.onDestroyView();
    }
    /**
     * Static, so it is shared by every instance of the fragment. It is set before the request is
     * sent and lowered again when a later page is empty or fails.
     */
    static int pages;
    /**
     * Page 1 replaces the list and any later page is appended. Example: with pages at 3, a pull-up
     * sends page 4; if the data comes back empty, pages drops back to 3 with a last-page toast,
     * and the next pull-up asks for 4 again.
     */
    public void refreshListView(String shopId,String staffId, final int page){
        this.shopId=shopId;
        this.staffId=staffId;
        pages=page;
        NetApi.getPclInfList(getActivity(), SDApp.getCompanyId(), shopId, page, staffId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                MaintainEntity m = JsonUtil.fromJson(responseInfo.result, MaintainEntity.class);
                // Any error value other than -1 shows the server's message and leaves the list
                // unchanged.
                if (m.getError() == -1) {
                    ArrayList<PCLInfo> infos = m.getData();
                    // A null or empty data list ends the call here, so the branch below only ever
                    // sees a non-empty list.
                    if (infos == null || infos.size() <= 0) {
                        if (page == 1) {
                            showToast("暂无数据");
                        } else {
                            pages--;
                            showToast("当前页为最后一页");
                        }
                        return;
                    }

                    if (infos != null) {
                        if (page == 1) {
                            if (infos.size() > 0) {
                                infoAdapter.changeData(infos);
                            } else {
                                showToast("暂无数据");
                            }
                        } else {
                            if (infos.size() > 0) {
                                infoAdapter.addAll(infos);
                            } else {
                                pages--;
                                showToast("当前页为最后一页");
                            }
                        }
                    }
                } else {
                    showToast(m.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error) {
                // Only later pages roll back; a failed page 1 leaves pages at 1, and a failed
                // pull-up to page 3 returns pages to 2.
                if (page > 1) {
                    pages--;
                }
                showToast("加载失败");
            }
            @Override
            public void onFinish() {
                // Ends the refresh indicator once the request finishes, so the user can pull
                // again.
                mCommonRefreshList.onRefreshComplete();
            }
        });
    }


    /**
     * Rows use item_pcl_info, and datas holds the PCLInfo objects from pclInfos, which
     * onBindViewHolder casts back.
     */
    static class InfoListAdapter extends BaseListAdapter<InfoListAdapter.ViewHolder>{
        public InfoListAdapter(Context context, List data) {
            super(context, data);
        }
        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_pcl_info;
        }

        @Override
        public ViewHolder onCreatViewHolder(View convertView) {
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            final PCLInfo info= (PCLInfo) datas.get(position);
            holder.mTimeView.setText(info.getTime());
            // A role X with shop name Y shows as "X-Y"; an empty or null shop name shows the role
            // alone.
            if(TextUtils.isEmpty(info.getShopName()))
                holder.mName.setText(info.getRole());
            else
                holder.mName.setText(info.getRole()+"-"+info.getShopName());
            // Empty content collapses the text view with GONE so it takes no space; the text is
            // still set in both cases.
            if(TextUtils.isEmpty(info.getContent())){
                holder.mContent.setVisibility(View.GONE);
            } else{
                holder.mContent.setVisibility(View.VISIBLE);
            }
            holder.mContent.setText(info.getContent());
            // The photo grid is always hidden; each row shows only the single img thumbnail below.
            holder.mPhotoView.setVisibility(View.GONE);

            // The image path is relative and is prefixed with BaseImgUrl. The context tag ties
            // this load to the scroll listener's pause and resume, which use the same activity.
            Picasso
                    .with(context)
                    .load(NetApi.BaseImgUrl+info.getImg())
                    .tag(context)
                    .resize(120, 120)
                    .into(holder.mItemGridaImage);

            // The listener is rebuilt on every bind so that it captures this row's info even when
            // the row view is recycled. Each tap creates a new PhotoPopView, so popups are not
            // reused between taps.
            holder.mItemGridaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoPopView popView = new PhotoPopView(context, info.getImg());
                    popView.show(1);
                }
            });
        }
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.timeView)
            TextView mTimeView;
            @InjectView(R.id.timeView2)
            TextView mTimeView2;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.content)
            TextView mContent;
            @InjectView(R.id.photoView)
            InnerGridView mPhotoView;
            @InjectView(R.id.line)
            LinearLayout mLine;
            @InjectView(R.id.item_grida_image)
            ImageView mItemGridaImage;
            @InjectView(R.id.type)
            TextView mType;

            public ViewHolder(View convertView) {
                super(convertView);
            }
        }
    }
    /**
     * Rows use pcl_info_img, and datas holds image URL strings that are loaded exactly as given,
     * with no BaseImgUrl prefix.
     */
    static class PhotoAdapter extends BaseListAdapter<PhotoAdapter.ViewHolder>{
        public PhotoAdapter(Context context, List data) {
            super(context, data);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.pcl_info_img;
        }

        @Override
        public ViewHolder onCreatViewHolder(View convertView) {
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            String url= (String) datas.get(position);
            Picasso
                    .with(context)
                    .load(url)
                    .tag(context)
                    .resize(120, 120)
                    .into(holder.mItemGridaImage);
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.item_grida_image)
            ImageView mItemGridaImage;
            @InjectView(R.id.type)
            TextView mType;

            public ViewHolder(View convertView) {
                super(convertView);
            }
        }
    }

    /**
     * Builds its PopupWindow and pager lazily on the first show. It anchors the popup at the
     * static mRootView, so a fragment view must be live when show is called.
     */
    static class PhotoPopView{
        public PhotoPopView(Context ctx,String path) {
            this.ctx = ctx;
            this.path=path;
        }
        String path;
        /**
         * The first call builds the window and then the pager. This order is required because
         * initViewPager uses the viewHolder created in initPopWindow. Later calls only show the
         * window again if it is hidden.
         */
        public void show(int pos) {
            if (popupWindow == null) {
                initPopWindow();
                initViewPager();
            }
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
            }
        }
        Context ctx;
        PopupWindow popupWindow;
        /**
         * The window covers the full screen size reported by SizeUtil and is focusable, so it
         * receives key events while it is shown.
         */
        private void initPopWindow(){
            popupWindow = new PopupWindow(ctx);
            popupWindow.setWidth(SizeUtil.getSceenWidth(ctx));
            popupWindow.setHeight(SizeUtil.getSceenHeight(ctx));
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(
                    new ColorDrawable(ctx.getResources().getColor(R.color.black)));
            popupWindow.setAnimationStyle(R.style.task_pop_anim);
            View view = LayoutInflater.from(ctx).inflate(R.layout.pop_task_gallery, null);
            // The holder must exist before initBtn runs, since initBtn reads its buttons.
            viewHolder = new ViewHolder(view);
            // Adds a gap of 10 pixels between pages.
            viewHolder.mPicViewPager.setPageMargin(10);
            initBtn();
            popupWindow.setContentView(view);
        }
        ViewHolder viewHolder;
        MyPageAdapter pagerAdapter;
        ArrayList<View> popDatas;
        /**
         * The pager gets exactly one page, showing BaseImgUrl plus path on a black background.
         */
        private void initViewPager(){
            popDatas = new ArrayList<View>();
            PhotoView photo = new PhotoView(ctx);
            photo.setBackgroundColor(Color.BLACK);
            photo.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Picasso
                    .with(ctx)
                    .load(NetApi.BaseImgUrl+path)
                    .into(photo);
            popDatas.add(photo);
            pagerAdapter = new MyPageAdapter(popDatas);
            viewHolder.mPicViewPager.setAdapter(pagerAdapter);
        }
        /**
         * Close dismisses the window. The camera and delete buttons are hidden, so the gallery can
         * only be viewed here.
         */
        private void initBtn(){
            viewHolder.mCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            viewHolder.mCameraBtn.setVisibility(View.GONE);
            viewHolder.mDelBtn.setVisibility(View.GONE);
        }
        static class ViewHolder {
            @InjectView(R.id.picViewPager)
            ViewPagerFixed mPicViewPager;
            @InjectView(R.id.delBtn)
            ImageButton mDelBtn;
            @InjectView(R.id.cameraBtn)
            ImageButton mCameraBtn;
            @InjectView(R.id.closeBtn)
            ImageButton mCloseBtn;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
    /**
     * Caches the page count when the list is set, so adding to listViews afterwards does not
     * change getCount until setListViews is called again. POSITION_NONE makes notifyDataSetChanged
     * rebuild every page.
     */
    static class MyPageAdapter extends PagerAdapter {
        private ArrayList<View> listViews;
        private int size;

        public MyPageAdapter(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public int getCount() {
            return  size;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // position % size maps each position into the list; with a size of 1, every position
            // maps to index 0.
            container.removeView(listViews.get(position % size));
        }

        @Override
        public void finishUpdate(ViewGroup container) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int arg1) {

            // The page is inserted at index 0 of the container, and the same View is returned as
            // its key, which matches the identity check in isViewFromObject.
            container.addView(listViews.get(arg1 % size), 0);
            return listViews.get(arg1 % size);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

}
