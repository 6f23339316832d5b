/*
 * Shows one order's details, fetched by the "order_id" intent extra, as header text plus a table
 * with the goods name, its total, and one column per shop. getOrderInfo parses the response into
 * mList2 (the shops, which set the column order) and mList (one VegBean per goods row, each
 * holding its per-shop quantities). It then builds the header cells and the row maps for
 * ScrollAdapter2. Each row's horizontal scroller is registered in mHScrollViews so that every row
 * scrolls together. Row checkboxes write into mList, and the print button sends the checked rows
 * on; before a successful load the select-all box and print do nothing, since mList and adapter
 * are only assigned then.
 */
package com.belraro.zdb.view.salecai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.ShopNameBean;
import com.belraro.zdb.bean.ShopSortBean;
import com.belraro.zdb.bean.VegBean;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrintCaiHuoActivity;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.salecai.fragment.SaleCaiHomeFragment;
import com.belraro.zdb.view.salecai.view.CHTableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderCaiInfoActivity extends BaseActivity {

    @InjectView(R.id.orderCode)
    TextView mOrderCode;
    @InjectView(R.id.time)
    TextView mTime;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.remark)
    TextView mRemark;
    @InjectView(R.id.orderway)
    TextView mOrderWay;
    /**
     * Assigned only inside the success callback, so addHViews can use it only after data has
     * loaded.
     */
    private ListView mListView;
    /**
     * The scroller left out when onScrollChanged syncs the others; it is not assigned anywhere in
     * this class.
     */
    public HorizontalScrollView mTouchView;
    /**
     * The header scroller comes first, then one entry per row view that getView builds; entries
     * are only ever added.
     */
    protected List<CHTableScrollView> mHScrollViews = new ArrayList<>();

    private String order_id;
    @InjectView(R.id.total)
    EditText total;
    @InjectView(R.id.name)
    EditText name;
    @InjectView(R.id.btn_sure_print)
    Button btn_sure_print;
    @InjectView(R.id.all_check)
    CheckBox all_check;
    /**
     * One entry per order_data element, in response order, so adapter position i is always mList
     * index i; its checked flags drive both the checkboxes and printing.
     */
    private ArrayList<VegBean> mList;
    /**
     * The shops in the order of the response's "shops" array; index j becomes table column j + 2.
     */
    private ArrayList<ShopNameBean> mList2;
    /**
     * Rebuilt for each goods element while parsing; after the loop it holds only the last
     * element's list.
     */
    private ArrayList<ShopSortBean> mList1;
    private String order_code;
    private String add_time;
    private ScrollAdapter2 adapter;
    /**
     * Scratch value used while matching one shop against one goods row; reset to null for each
     * shop.
     */
    private String total_num;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_cai_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initActionBar("订单详情");
        order_id = getIntent().getStringExtra("order_id");

        // Bare labels stay on screen until the response fills them in.
        mOrderCode.setText("订单编号 : ");
        mTime.setText("订单时间 : ");
        mShopName.setText("商品名称 : ");
        mAddress.setText("是否取消 : ");
        mRemark.setText("备注信息 : ");
        mOrderWay.setText("取消时间：");

        // 0.显示进度
        mProgressBar.setVisibility(View.VISIBLE);

        // 1.加载数据
        getOrderInfo();

    }

    /**
     * Copies the select-all state onto every row flag; the redraw works because getView reads each
     * checkbox state from mList.
     */
    @OnClick(R.id.all_check)
    public void clickAll()
    {
        if (mList == null) return;
        for(int i=0;i<mList.size();i++) {
            if (all_check.isChecked()) {
                mList.get(i).setIsChecked(true);
                adapter.notifyDataSetChanged();
            } else {
                mList.get(i).setIsChecked(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.btn_sure_print)
    public void clickSureBtn() {
        if (mList == null) return;

        // Collects the checked rows in table order; the list is new, so the clear() has no effect.
        ArrayList<VegBean> mLists = new ArrayList<VegBean>();
        mLists.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getIsChecked())
                mLists.add(mList.get(i));
        }

        // If nothing is checked, only a toast is shown and the print screen is not opened.
        if (mLists.size() == 0) {
            Toast.makeText(context, "请选择至少一件商品进行打印", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(context, PrintCaiHuoActivity.class);
            // The date passed on is today's, formatted as yyyy-MM-dd, not the order's create_time.
            intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
            intent.putExtra("order_code", order_code);
            // The checked VegBeans travel as a parcelable list, so VegBean must be Parcelable.
            intent.putParcelableArrayListExtra("mlist", mLists);
            startActivity(intent);
        }

    }

    private void getOrderInfo() {

        NetApi.getCaiOrderInfo(context, order_id, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo)
                    throws Exception {

                String result = responseInfo.result;
                JSONObject object = new JSONObject(result);
                // The header and the lists are parsed only when "error" is the string "-1".
                if (object.getString("error").equals("-1")) {
                    JSONObject jsonObject = object.getJSONObject("data");
                    JSONObject jsonObject1 = jsonObject.getJSONObject("orderInfo");

                    order_code = jsonObject1.getString("order_code");
                    String order_remark = jsonObject1.getString("order_remark");
                    add_time = jsonObject1.getString("create_time");
                    String is_cancel = jsonObject1.getString("is_cancel");
                    String class_name = jsonObject1.getString("class_name");
                    String cancel_time = jsonObject1.getString("cancel_time");
                    JSONArray arrary = jsonObject1.getJSONArray("order_data");
                    JSONArray arrary1 = jsonObject1.getJSONArray("shops");

                    mList2 = new ArrayList<ShopNameBean>();
                    for (int i = 0; i < arrary1.length(); i++) {
                        JSONObject object1 = arrary1.getJSONObject(i);
                        String cust_id = object1.getString("cust_id");
                        String cust_name = object1.getString("cust_name");

                        ShopNameBean nameBean = new ShopNameBean();
                        nameBean.setCust_id(cust_id);
                        nameBean.setCust_name(cust_name);
                        mList2.add(nameBean);
                    }

                    mList = new ArrayList<VegBean>();
                    for (int i = 0; i < arrary.length(); i++) {
                        JSONObject object1 = arrary.getJSONObject(i);
                        String goods_name = object1.getString("goods_name");
                        String total_numstring = object1.getString("total_numstring");

                        //解析以数字店铺id为键的各店铺数量数据
                        Iterator<String> keys = object1.keys();
                        mList1 = new ArrayList<ShopSortBean>();
                        while (keys.hasNext()) {
                            String s = keys.next();
                            if (isNumeric(s)) {
                                JSONObject j = object1.getJSONObject(s);
                                String cust_name = j.getString("cust_name");
                                String total = j.getString("total_numstring");

                                ShopSortBean bean = new ShopSortBean();
                                bean.setShop_id(s);
                                bean.setCust_name(cust_name);
                                bean.setTotal_num(total);
                                mList1.add(bean);
                            }
                        }
                        VegBean bean = new VegBean();
                        bean.setGoods_name(goods_name);
                        bean.setTotal(total_numstring);
                        bean.setIsChecked(false);
                        bean.setMlist(mList1);
                        mList.add(bean);

                    }
                    mOrderCode.setText("订单编号 : " + order_code);
                    mTime.setText("订单时间 : " + add_time);
                    mShopName.setText("商品名称 : " + class_name);
                    // "0" means not cancelled, so the cancel-time row is hidden; any other value
                    // shows it with cancel_time.
                    if (is_cancel.equals("0")) {
                        mAddress.setText("是否取消 : 未取消");
                        mOrderWay.setVisibility(View.GONE);
                    } else {
                        mAddress.setText("是否取消：已取消");
                        mOrderWay.setText("取消时间：" + cancel_time);
                    }
                    mRemark.setText("备注信息 : " + order_remark);

                } else {
                    return;
                }

                // Column keys are just the indexes as strings: "0" is the goods name, "1" is the
                // total, and "2" onward are the shops. With 3 shops, cols is
                // {"0","1","2","3","4"}.
                String[] cols = new String[mList2.size() + 2];
                for (int i = 0; i < cols.length; i++) {
                    cols[i] = "" + i;
                }
                LinearLayout titleLinearLayout = (LinearLayout)findViewById(R.id.scrollLinearLayout);
                View linearLay;
                // Header cells are added only for the shop columns; shop i-2 supplies the title of
                // column i.
                for(int i=0;i<mList2.size()+2;i++){
                    if(i!=0&&i!=1){
                        linearLay = newView(R.layout.row_title_edit_view, "Title_" + i);
                        EditText et =(EditText) linearLay.findViewById(R.id.tevEditView);
                        et.setText(mList2.get(i-2).getCust_name());
                        titleLinearLayout.addView(linearLay);
                    }
                }

                List<Map<String, String>> datas = new ArrayList<Map<String, String>>();

                // The header is registered before any row, so new rows copy its scroll offset in
                // addHViews.
                CHTableScrollView headerScroll = (CHTableScrollView)findViewById(R.id.item_scroll_title);
                mHScrollViews.add(headerScroll);
                mListView = (ListView)findViewById(R.id.scroll_list);
                Map<String, String> data = null;
                for (int i = 0; i < mList.size(); i++) {
                    data = new HashMap<String, String>();
                    data.put(cols[0], mList.get(i).getGoods_name());
                    data.put(cols[1], mList.get(i).getTotal());

                    //获取数组中每个对象的集合数据信息
                    ArrayList<ShopSortBean> mlist_price = mList.get(i).getMlist();
                    boolean ishave = false;
                    // For each shop, the row's per-shop list is searched by id. A hit puts that
                    // quantity under column j+2 and a miss puts "". For example, with shops [id 5,
                    // id 7] and a row holding only id 7 with 3, column "2" is "" and column "3" is
                    // "3". If several entries share the id, the last one wins.
                    for (int j = 0; j < mList2.size(); j++) {
                        total_num = null;
                        for (int k = 0; k < mlist_price.size(); k++) {
                            if (mList2.get(j).getCust_id().equals(mlist_price.get(k).getShop_id())) {
                                total_num =  mlist_price.get(k).getTotal_num();
                                ishave = true;
                            }
                        }
                        if(ishave){
                            data.put(cols[j+2], total_num);
                            ishave = false;
                        }else {
                            data.put(cols[j+2], "");
                        }
                    }
                    datas.add(data);
                }

                // Holds an EditText for each shop column key; getView also writes a "title" entry
                // into this map.
                mColumnControls.clear();
                for (int i = 0; i < cols.length; i++) {
                    if(i!=0&&i!=1){
                        EditText etItem = new EditText(context);
                        etItem.setWidth(50);
                        etItem.setTextColor(Color.DKGRAY);
                        etItem.setGravity(Gravity.CENTER);
                        mColumnControls.put(cols[i], etItem);
                    }
                }
                adapter = new ScrollAdapter2(context, datas,R.layout.row_item_edit,cols);
                mListView.setAdapter(adapter);

            }

            // Hides the progress bar and shows the total and name fields and the select-all box.
            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
                total.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
                all_check.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(HttpException error) {
                Toast.makeText(context, "加载失败，请重试", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Renders each row map into one row view whose cells follow the order of from (the cols keys).
     */
    class ScrollAdapter2 extends BaseAdapter {
        private List<? extends Map<String,?>> datas;
        private int res;
        private String[] from;
        private Context context;

        public ScrollAdapter2(Context context_value, List<? extends Map<String,?>> data,
                              int resource, String[] from) {
            this.context = context_value;
            this.datas = data;
            this.res = resource;
            this.from = from;
        }

        public int getCount() {
            return datas.size();
        }

        public Object getItem(int position) {
            return datas.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            // convertView is reused when given; only a freshly inflated view registers a scroller.
            View v = convertView != null ? convertView : LayoutInflater.from(context).inflate(res, null);
            String key = "title";

            EditText titleEt = (EditText)v.findViewById(R.id.item_title);
            // Overwrites the "title" entry each time, so it holds the most recently built row's
            // title field.
            mColumnControls.put(key,titleEt);

            View chsv = v.findViewById(R.id.item_scroll);

            LinearLayout ll = (LinearLayout)chsv.findViewById(R.id.item_scroll_layout);
            //add the columns to the table
            View[] views = new View[from.length];
            // The checkbox state comes from mList at the same position, which only holds because
            // datas was built in mList order.
            final CheckBox check = (CheckBox)v.findViewById(R.id.check);
            check.setChecked(mList.get(position).getIsChecked());

            // setBackground needs API 16; on older devices the default background stays. Even rows
            // use bg_edittext_normal and odd rows use bg_edittext_normal1.
            if (Build.VERSION.SDK_INT >= 16) {
                if (position%2 == 0) {
                    check.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
                } else {
                    check.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal1));
                }
            }

            // A click updates only this row's flag; the select-all box is left as it is.
            check.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(!check.isChecked()){
                        mList.get(position).setIsChecked(false);
                    }else {
                        mList.get(position).setIsChecked(true);
                    }
                }
            });

            // Column 0 reuses the layout's fixed title field. Every other column, the total
            // included, is inflated into the scrolling layout once as a disabled, read-only cell.
            for (int i = 0; i < from.length; i++) {
                if(i == 0){
                    views[0] = v.findViewById(R.id.item_title);
                    if(position%2==0){
                        if (Build.VERSION.SDK_INT >= 16) {
                            views[0].setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
                        }
                    }else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            views[0].setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal1));
                        }
                    }
                }
                else {
                    View linearLay = ll.findViewWithTag(from[i]);
                    boolean isNew = linearLay == null;
                    if (isNew) linearLay = newView(R.layout.row_item_edit_view, from[i]);
                    EditText td = (EditText)linearLay.findViewById(R.id.ievEditView);
                    td.setEnabled(false);
                    td.setClickable(false);
                    if(position%2==0){
                        if (Build.VERSION.SDK_INT >= 16) {
                            td.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal));
                        }

                    }else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            td.setBackground(getResources().getDrawable(R.drawable.bg_edittext_normal1));
                        }
                    }
                    if (isNew) ll.addView(linearLay);
                    views[i] = td;
                }
            }
            // The cell array is stored as the row's tag in column order.
            v.setTag(views);
            // Registers a new row's scroller and aligns it with the current scroll offset.
            if (convertView == null) addHViews((CHTableScrollView)chsv);
            int len = views.length;
            // Every row map has a value for every key in from, with "" for missing shops, so the
            // lookup finds a value for every column.
            for (int i = 0; i < len; i++) {
                ((EditText)views[i]).setText(datas.get(position).get(from[i]).toString());
            }
            return v;

        }

    }
    HashMap<String, EditText> mColumnControls = new HashMap<String, EditText>();
    /**
     * True when the whole string is digits: "12" gives true and "goods_name" gives false.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
    /**
     * Going back by the home button first sets SaleCaiHomeFragment.isRefre to true and then closes
     * the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                SaleCaiHomeFragment.isRefre = true;
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
    /**
     * Inflates without a parent and tags the view, e.g. "Title_3" for a header cell or a column
     * key for a row cell.
     */
    private View newView(int res_id, String tag_name) {

        View itemView = LayoutInflater.from(context).inflate(res_id, null);
        itemView.setTag(tag_name);

        return itemView;
    }

    protected View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ((CHTableScrollView)view).setBackgroundColor(Color.BLUE);
        }

    };
    /**
     * A new scroller copies the offset of the last registered one, posted so that it runs after
     * layout. For example, if the header sits at x=120, the new row scrolls to 120; at 0 nothing
     * is posted.
     */
    public void addHViews(final CHTableScrollView hScrollView){
        if(!mHScrollViews.isEmpty()){
            int size = mHScrollViews.size();
            CHTableScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();
            if(scrollX != 0){
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });

            }
        }
        mHScrollViews.add(hScrollView);
    }

    /**
     * Smooth-scrolls every registered scroller to (l, t) except mTouchView, so the source of the
     * scroll is not moved twice.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (CHTableScrollView scrollView : mHScrollViews) {
            //防止重复滑动
            if(mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }
}
