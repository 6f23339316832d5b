/*
 * Shows two staff rankings for the current company on swipeable tabs: a visit ranking and a sales
 * ranking. initView builds two expandable lists, each with its own adapter, puts them in a
 * ViewPager tied to the tab strip, and then calls getDate, which fires two independent requests.
 * Each response is parsed with Gson into a wrapper bean. A header row is inserted at the top of
 * its non-empty online and offline lists, and the bean is handed to its adapter. Each adapter
 * shows two fixed groups, online and offline, whose children are that header row followed by one
 * row per staff member.
 */
package com.belraro.zdb.view.boss.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class BossStaffInfoActionNewActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {

    /**
     * ButterKnife fills these four fields from the annotated ids; the view-injector class binds
     * exactly these and nulls them on reset.
     */
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.ll_title)
    LinearLayout ll_title;

    @Override
    protected int getLayoutResId() {
        // This layout must contain the tabs, viewPager, header and ll_title ids, because injection
        // of each one is required.
        return R.layout.activity_chenlie_pay;
    }

    /**
     * Position of the page last selected in the tab strip, set in onPageSelected.
     */
    int indext;
    ArrayList<DataBean> dataBeans;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The progress bar stays visible until the visit request finishes, because only that
        // request's onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);

        ll_title.setVisibility(View.GONE);
        // The header title reads "action management", with a black left text and a custom left
        // icon.
        headerView.getMidTextView().setText("行动管理");
        headerView.getLeftTextView().setTextColor(0xFF000000);
        headerView.getLeftImageView().setImageResource(R.drawable.zcd_30);
        // Both adapters start on placeholder beans whose lists are null, so each page shows its
        // two groups with no children until data arrives; getChildrenCount and getGroupView guard
        // against those nulls.
        dataBeans = new ArrayList<>();
        dataBean = new DataBeans();
        dataBean1 = new DataBean();
        vistingAdapter = new VistAdapter(dataBean);
        selaAdapter = new OnlineAdapter(dataBean1);
        // The pages are plain views built in code, and each list gets a one-pixel grey divider.
        final ExpandableListView actListview = new ExpandableListView(context);
        actListview.setDivider(new ColorDrawable(0Xffaaaaaa));
        actListview.setDividerHeight(1);
        actListview.setAdapter(vistingAdapter);
        final ExpandableListView stopListview = new ExpandableListView(context);
        stopListview.setDivider(new ColorDrawable(0Xffaaaaaa));
        stopListview.setDividerHeight(1);
        stopListview.setAdapter(selaAdapter);
        // Expanding or collapsing a group changes how many rows the list holds, so each listener
        // passes the list to setListViewHeightBasedOnChildren after the change.
        actListview.setOnChildClickListener(this);
        actListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                setListViewHeightBasedOnChildren(actListview);
            }
        });
        actListview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                setListViewHeightBasedOnChildren(actListview);
            }
        });

        stopListview.setOnChildClickListener(this);
        stopListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                setListViewHeightBasedOnChildren(stopListview);
            }
        });
        stopListview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                setListViewHeightBasedOnChildren(stopListview);
            }
        });
        // Without the default group indicator, the open/close arrow that getGroupView draws is the
        // only one shown.
        actListview.setGroupIndicator(null);
        stopListview.setGroupIndicator(null);
        // The order of the views fixes the page mapping used elsewhere: index 0 is the visit list,
        // matching position 0 in getPageTitle and in onPageSelected, and index 1 is the sales
        // list.
        List<View> views = new ArrayList<>();
        views.add(actListview);
        views.add(stopListview);
        ListPageAdapter pageAdapter = new ListPageAdapter(views);
        viewPager.setAdapter(pageAdapter);

        // The strip takes its tab titles from the pager's adapter, so the adapter is set first.
        tabs.setViewPager(viewPager);
        tabs.setTextSelectColor(getResources().getColor(R.color.black));
        tabs.setTextColor(getResources().getColor(R.color.gray));
        // A fully transparent divider colour hides the lines between tabs, leaving the orange
        // underline and the three-pixel indicator to mark the selected tab.
        tabs.setDividerColor(0x00000000);

        tabs.setUnderlineColor(getResources().getColor(R.color.cpb_orange1));
        tabs.setUnderlineHeight(1);

        tabs.setIndicatorColor(getResources().getColor(R.color.cpb_orange1));
        tabs.setIndicatorHeight(3);

        // Only onPageSelected does any work; the scroll callbacks are left empty.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indext = position;
                // Each page change hands the current data to the adapter the selected list is
                // showing and refreshes it.
               if (position==0){
                   vistingAdapter.setData(dataBean);
                   vistingAdapter.notifyDataSetChanged();
               }else {
                   selaAdapter.setData(dataBean1);
                   selaAdapter.notifyDataSetChanged();
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Loading starts only after both adapters exist, because the request callbacks call
        // setData on them.
        getDate();
    }

    /**
     * Fires the visit and sales requests back to back without waiting. They can complete in either
     * order, and each one writes only its own bean field and adapter, so neither depends on the
     * other.
     */
    public void getDate() {
        NetApi.getBossStaffVistList(context, SDApp.getCompanyId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BeanEntitys bean = JsonUtil.fromJson(responseInfo.result, BeanEntitys.class);
                // An error code of -1 is the success case here; any other value shows the server's
                // msg as a toast.
                if (bean.getError() == -1) {
                    if (bean.getData() != null) {
                        // The parsed bean replaces the placeholder created in initView, so later
                        // page switches hand this one to the adapter.
                        dataBean = bean.getData();
                        // One header row is built with column labels (visit count, rank, name) in
                        // place of data and inserted at index 0 of each non-empty list; the same
                        // instance goes into both lists. Empty lists get no header, which is why
                        // the group label subtracts one only when the size is above 0. For
                        // example, 4 online staff become 5 rows, and the group reads 4.
                        ListBeans title = new ListBeans();
                        title.setNum("拜访量");
                        title.setOrder("排名");
                        title.setName("姓名");
                        if (dataBean.getOnline().size()>0){
                            dataBean.getOnline().add(0,title);
                        }
                        if (dataBean.getLeave().size()>0){
                            dataBean.getLeave().add(0,title);
                        }

                        // This refreshes the visit list even when another page is showing;
                        // onPageSelected repeats it when the page is selected again.
                        vistingAdapter.setData(dataBean);
                        vistingAdapter.notifyDataSetChanged();
                    } else {
                        // A response without data leaves the previous bean in place and only shows
                        // a "no data yet" toast.
                        showToast("暂无数据");
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }

            @Override
            public void onFinish() {
                // Hides the progress bar once this request is done, whatever its outcome.
                mProgressBar.setVisibility(View.GONE);
            }
        });
        // This request has an empty finish handler. A failure here shows the error message.
        NetApi.getBossStaffSalesList(context, SDApp.getCompanyId(), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // Same flow as the visit request, but the response is parsed into BeanEntity and
                // DataBean, whose rows carry sale_money instead of visit_num, and the result goes
                // to the sales adapter.
                BeanEntity bean = JsonUtil.fromJson(responseInfo.result, BeanEntity.class);
                if (bean.getError() == -1) {
                    if (bean.getData() != null) {
                        dataBean1 = bean.getData();
                        // The header row for the sales lists labels the columns sales amount, rank
                        // and name.
                        ListBean title = new ListBean();
                        title.setMoney("销售额");
                        title.setOrder("排名");
                        title.setName("姓名");
                        if (dataBean1.getOnline().size()>0){
                            dataBean1.getOnline().add(0,title);
                        }
                        if (dataBean1.getLeave().size()>0){
                            dataBean1.getLeave().add(0,title);
                        }
                        selaAdapter.setData(dataBean1);
                        selaAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无数据");
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the activity; every other item goes to the base class, and its
        // result is returned.
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning true marks child clicks as handled, so tapping a ranking row does nothing
        // further.
        return true;
    }

    /**
     * Serves a fixed list of views that are already built as pages. instantiateItem returns the
     * view itself as the page key, which is why isViewFromObject compares by identity.
     */
    class ListPageAdapter extends PagerAdapter {

        List<View> viewLists;

        public ListPageAdapter(List<View> lists) {
            viewLists = lists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instance that instantiateItem added for this position, so that
            // page can be added again when it comes back into range.
            container.removeView(viewLists.get(position));//删除页卡
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡
            // The index 0 only affects the child order inside the container; the pager positions
            // each page by its page position.
            container.addView(viewLists.get(position), 0);//添加页卡
            return viewLists.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the sales-ranking title; with two views, that is only
            // position 1.
            if (position==0){
                return "拜访排名";
            }else {
                return "销售排名";
            }

        }
    }


    /**
     * Presents a DataBeans as two fixed groups, online (0) and offline (1), whose children are the
     * rows of the matching list, with the header row first. setData only swaps the reference, so
     * callers follow it with notifyDataSetChanged for the list to redraw.
     */
    class VistAdapter extends BaseExpandableListAdapter {

        DataBeans dataBean;

        public VistAdapter(DataBeans dataBeans) {
            this.dataBean = dataBeans;
        }

        public void setData(DataBeans dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public int getGroupCount() {
            // There are always two groups, even before data arrives; their child counts are 0
            // until then.
            return 2;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<ListBeans> list = groupPosition == 0 ? dataBean.getOnline() : dataBean.getLeave();
            // lists stay null until the data has been loaded
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition == 0 ? "在线人数" : "离线人数";
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupPosition == 0 ? dataBean.getOnline() : dataBean.getLeave();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are a constant 0 and hasStableIds returns false, so the list does not use ids to
            // track rows.
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder viewHolder;
            // Rows are reused through convertView, and the holder is stored as the tag so that
            // recycled rows skip the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_staffinfo_online, null);
                viewHolder = new GroupHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) convertView.getTag();
            }
            if (groupPosition == 0) {
                if (dataBean.getOnline() != null && dataBean.getOnline().size() > 0) {
                    // The list size includes the header row, so one is subtracted: an online list
                    // of 6 entries (header plus 5 staff) reads 5. Null or empty lists read 0,
                    // which matches getDate adding a header only to non-empty lists.
                    viewHolder.mBrandName.setText("在线人数：" + (dataBean.getOnline().size()-1));
                } else {
                    viewHolder.mBrandName.setText("在线人数：" + 0);
                }
            } else {
                if (dataBean.getLeave() != null && dataBean.getLeave().size() > 0) {
                    viewHolder.mBrandName.setText("离线人数：" + (dataBean.getLeave().size()-1));
                } else {
                    viewHolder.mBrandName.setText("离线人数：" + 0);
                }
            }
            // The arrow image follows the expanded state: close1 while the group is open, open1
            // while it is closed.
            int parentImage = isExpanded ? R.drawable.close1 : R.drawable.open1;
            viewHolder.mExpandedImage.setImageResource(parentImage);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_staffinfo_online_child, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }

            // Row 0 is the header row inserted by getDate, so its order and num fields hold the
            // column labels. Later rows show their position as rank instead of their own order
            // value; for example, childPosition 3 shows 3.
            ListBeans entry = groupPosition == 0 ? dataBean.getOnline().get(childPosition) : dataBean.getLeave().get(childPosition);
            if (childPosition == 0) {
                viewHolder.level.setText(entry.getOrder() + "");
            } else {
                viewHolder.level.setText("" + childPosition);
            }
            viewHolder.name.setText(entry.getName());
            viewHolder.num.setText("" + entry.getNum());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Looks up the child row's views once, when the row is inflated; getChildView then fills
         * level, name and num.
         */
        class ChildHolder {

            @InjectView(R.id.level)
            TextView level;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.child)
            LinearLayout child;

            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        /**
         * Looks up the group row's arrow image and label once, when the row is inflated.
         */
        class GroupHolder {

            @InjectView(R.id.expandedImage)
            ImageView mExpandedImage;

            @InjectView(R.id.brandName)
            TextView mBrandName;

            GroupHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * These fields are shared by initView, getDate and onPageSelected. vistingAdapter and dataBean
     * belong to the visit page, and selaAdapter and dataBean1 to the sales page. getDate replaces
     * the beans with parsed ones, and onPageSelected hands the current bean to its adapter again.
     */
    VistAdapter vistingAdapter;
    DataBeans dataBean;
    DataBean dataBean1;
    OnlineAdapter selaAdapter;

    /**
     * Same structure as VistAdapter, but over DataBean and ListBean; the only display difference
     * is that the third column shows the sales amount.
     */
    class OnlineAdapter extends BaseExpandableListAdapter {
        DataBean dataBean;

        public OnlineAdapter(DataBean dataBeans) {
            this.dataBean = dataBeans;
        }

        public void setData(DataBean dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public int getGroupCount() {
            return 2;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The lists are null while the placeholder bean from initView is in use, so the count
            // is 0 then.
            List<ListBean> list = groupPosition == 0 ? dataBean.getOnline() : dataBean.getLeave();
            // lists stay null until the data has been loaded
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition == 0 ? "在线人数" : "离线人数";
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupPosition == 0 ? dataBean.getOnline() : dataBean.getLeave();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_staffinfo_online, null);
                viewHolder = new GroupHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) convertView.getTag();
            }
            if (groupPosition == 0) {
                if (dataBean.getOnline() != null && dataBean.getOnline().size() > 0) {
                    // As in VistAdapter, the header row is subtracted: a list of 3 entries reads
                    // 2.
                    viewHolder.mBrandName.setText("在线人数：" + (dataBean.getOnline().size()-1));
                } else {
                    viewHolder.mBrandName.setText("在线人数：" + 0);
                }
            } else {
                if (dataBean.getLeave() != null && dataBean.getLeave().size() > 0) {
                    viewHolder.mBrandName.setText("离线人数：" + (dataBean.getLeave().size()-1));
                } else {
                    viewHolder.mBrandName.setText("离线人数：" + 0);
                }
            }
            int parentImage = isExpanded ? R.drawable.close1 : R.drawable.open1;
            viewHolder.mExpandedImage.setImageResource(parentImage);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_staffinfo_online_child, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }

            // Row 0 shows the header's labels; other rows show childPosition as their rank and
            // their money value in the num column.
            ListBean entry = groupPosition == 0 ? dataBean.getOnline().get(childPosition) : dataBean.getLeave().get(childPosition);
            if (childPosition == 0) {
                viewHolder.level.setText(entry.getOrder() + "");
            } else {
                viewHolder.level.setText("" + childPosition);
            }
            viewHolder.name.setText(entry.getName());
            viewHolder.num.setText("" + entry.getMoney());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class ChildHolder {

            @InjectView(R.id.level)
            TextView level;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.child)
            LinearLayout child;

            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        class GroupHolder {

            @InjectView(R.id.expandedImage)
            ImageView mExpandedImage;

            @InjectView(R.id.brandName)
            TextView mBrandName;

            GroupHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }


    /**
     * One row of the visit ranking as Gson parses it: order and name come from JSON keys of the
     * same name, and num from visit_num. getDate also builds one by hand as the header row,
     * filling all three fields with column labels.
     */
    public class ListBeans {

        String order;
        String name;
        @SerializedName("visit_num")
        String num;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }


    /**
     * Payload of the visit response, with separate lists for online and offline staff; these are
     * the lists behind the adapter's two groups. When an instance is created in code, as in
     * initView, both lists stay null.
     */
    public class DataBeans {
        private ArrayList<ListBeans> leave;
        private int type;
        private int num;
        private ArrayList<ListBeans> online;

        public ArrayList<ListBeans> getLeave() {
            return leave;
        }

        public void setLeave(ArrayList<ListBeans> leave) {
            this.leave = leave;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }


        public List<ListBeans> getOnline() {
            return online;
        }

        public void setOnline(ArrayList<ListBeans> online) {
            this.online = online;
        }
    }

    /**
     * One row of the sales ranking: order and name as in ListBeans, with money read from the
     * sale_money key.
     */
    public class ListBean {

        String order;
        String name;
        @SerializedName("sale_money")
        String money;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * Payload of the sales response, holding online and offline lists of ListBean rows for
     * OnlineAdapter's two groups.
     */
    public class DataBean {
        private ArrayList<ListBean> leave;
        private int type;
        private int num;
        private ArrayList<ListBean> online;

        public ArrayList<ListBean> getLeave() {
            return leave;
        }

        public void setLeave(ArrayList<ListBean> leave) {
            this.leave = leave;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }


        public List<ListBean> getOnline() {
            return online;
        }

        public void setOnline(ArrayList<ListBean> online) {
            this.online = online;
        }
    }

    /**
     * Envelope of the sales response. In getDate, an error of -1 means success, msg is shown as a
     * toast otherwise, and data carries the lists.
     */
    class BeanEntity {
        private boolean status;
        private int error;
        private String msg;
        private DataBean data;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }

    /**
     * Envelope of the visit response, read the same way as BeanEntity but carrying a DataBeans
     * payload.
     */
    class BeanEntitys {

        private boolean status;
        private int error;
        private String msg;
        private DataBeans data;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBeans getData() {
            return data;
        }

        public void setData(DataBeans data) {
            this.data = data;
        }
    }
}
