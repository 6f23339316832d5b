/*
 * Shows a list of warning rows for one staff member, with the kind of warning taken from the
 * integer "type" intent extra; the values 1, 2 and 4 choose the title, the request, the JSON
 * shape, how rows look and what a tap does. initView reads type, loads the company's staff from
 * the local database, builds the level choices, binds OutletsAdatper to the shared list and calls
 * getData. getData sends type and the current staff id through NetApi.getYujingInfo, parses the
 * reply into LDShopBean, LDDisplayBean or LDSheqianBean, turns each entry into a ShowBean in list
 * and notifies the adapter. Choosing another staff member runs getData again.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.boss.Level;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.dialog.LevelChoiceDialog;
import com.belraro.zdb.view.dialog.StaffChoiceDialog;
import com.belraro.zdb.view.sale.activity.ChenliePayInfoActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class BossMianToastActivity extends BaseActivity {

    @InjectView(R.id.shopoutlets_list)
    ListView mList;
    @InjectView(R.id.ll_sheqian)
    LinearLayout ll_sheqian;
    @InjectView(R.id.tv_chaochu)
    TextView tv_chaochu;
    @InjectView(R.id.tv_total)
    TextView tv_total;

    /**
     * Reads rows from list, the same object that getData clears and refills, so a reload only
     * needs notifyDataSetChanged.
     */
    OutletsAdatper adatper;

    @InjectView(R.id.header)
    HeaderView headerView;
    /**
     * Staff member whose id is sent with every request. It stays null when initView finds no
     * staff, and getData then makes no request.
     */
    Staff curStaff;
    /**
     * All staff of the current company from DBHelper; this is the list offered by showStaffChoice.
     */
    ArrayList<Staff> staffs;

    Level level;
    ArrayList<Level> levels;

    /**
     * Rows on screen, one per server entry. getData is the only writer; the adapter and the item
     * click listener read it by position.
     */
    ArrayList<ShowBean> list;

    @InjectView(R.id.iv_null)
    LinearLayout iv_null;
    String title = "";
    /**
     * type stays -1 when the extra is missing. Any value other than 1, 2 or 4 leaves title empty,
     * and the success callback then adds no rows.
     */
    int type = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_yujing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // type is read first because the title, the menu, the parsing in getData and the row
        // binding all branch on it.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            title = "漏店预警";
        } else if (type == 2) {
            title = "陈列预警";
        } else if (type == 4) {
            title = "赊款预警";
        }


        headerView.getMidTextView().setText(title);

        // The header's right icon opens the same staff dialog as the staff menu item, which types
        // other than 1 do not get.
        headerView.getRightPic().setImageResource(R.drawable.icon_action_corp_add);


        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStaffChoice();
            }
        });

        // The first staff member is picked by default. If the company has no staff in the local
        // database, curStaff stays null and the getData call at the end of initView only shows
        // the empty state.
        staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
        if (staffs != null && staffs.size() > 0)
            curStaff = staffs.get(0);

        // Builds three levels with ids in reverse order: i = 0 gives "C类" with id "3", i = 1 gives
        // "B类" with id "2", and i = 2 gives "A类" with id "1".
        levels = new ArrayList<>();
        String[] names = new String[]{"C类", "B类", "A类"};
        for (int i = 0; i < 3; i++) {
            Level l = new Level();
            l.setName(names[i] + "");
            l.setId((3 - i) + "");
            levels.add(l);
        }
        // The default level is therefore the C level with id "3".
        level = levels.get(0);

        list = new ArrayList<>();
        // The adapter is given the same list object that getData fills, so both work on the same
        // rows.
        adatper = new OutletsAdatper(context, list);
        mList.setAdapter(adatper);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only types 1 and 2 react to a tap; a type 4 row opens no screen.
                if (type == 1) {
                    // The content is compared with the same literal that getData writes when day
                    // is "-1", so a shop with no visit shows a toast instead of opening the visit
                    // list.
                    if (list.get(position).getContent().equals("从未拜访")) {
                        showToast("暂无拜访记录");
                    } else {
                        Intent intent = new Intent(context, BossVistListActivity.class);
                        // For type 1 the row id is a shop_id; the full Shop is loaded from the
                        // local database by that id before it is passed on.
                        Shop shop = DBHelper.getShopById(list.get(position).getId());
                        intent.putExtra("shop", shop);
                        startActivity(intent);
                    }
                } else if (type == 2) {
                    Intent detailIntent = new Intent(context, ChenliePayInfoActivity.class);
                    // For type 2 the row id is also a shop_id, displayid carries the display_id of
                    // the same entry, and the detail screen is told type 2.
                    detailIntent.putExtra("shopid", list.get(position).getId());
                    // aid is never set on a row by getData, so that extra is always sent as null.
                    detailIntent.putExtra("aid", list.get(position).getAid());
                    detailIntent.putExtra("displayid", list.get(position).getDisplayid());
                    detailIntent.putExtra("type", 2);
                    startActivity(detailIntent);
                }
            }
        });

        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The staff and level menu items exist only for type 1; every other type reaches the staff
        // dialog through the header icon alone.
        if (type == 1) {
            getMenuInflater().inflate(R.menu.boss_screen_shopyujing, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, staff and level open their dialogs, and any other item goes
        // to the base class, whose answer is returned.
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.staff) {
            showStaffChoice();
        } else if (item.getItemId() == R.id.level) {
            showLevelChoice();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    protected void showStaffChoice() {
        // Gets staffs and curStaff. Picking a staff member replaces curStaff and reloads the list;
        // Cancel keeps the choice and the rows as they were.
        StaffChoiceDialog dialog = new StaffChoiceDialog(
                context, staffs, curStaff, new StaffChoiceDialog.OnChoiceStaffListener() {
            @Override
            public void OnChoiceStaff(Staff staff) {
                curStaff = staff;
                getData();
            }

            @Override
            public void Cancel() {

            }

        });
        dialog.show();
    }


    protected void showLevelChoice() {
        // Picking a level stores it in level and shows its name in a toast; the list is not
        // reloaded.
        LevelChoiceDialog dialog = new LevelChoiceDialog(context, levels, level, new LevelChoiceDialog.OnChoiceLevelListener() {
            @Override
            public void OnChoiceLevel(Level l) {
                level = l;
                showToast(level.getName());
            }
        });
        dialog.show();

    }

    /**
     * Loads the rows for type and curStaff and rebuilds list from the reply. Each type has its own
     * success test and JSON shape, but each one turns entries into ShowBean rows, and every
     * success path ends with notifyDataSetChanged.
     */
    private void getData() {
        // Without a staff member the existing rows stay as they are and the progress bar is never
        // shown.
        if (curStaff == null) {
            iv_null.setVisibility(View.VISIBLE);
            return;
        }
        // Shown before the request and hidden only in onFinish.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getYujingInfo(context, type, curStaff.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (type == 1) {
                    // Types 1 and 4 treat error == -1 as success, while type 2 treats code == 200
                    // as success.
                    LDShopBean shopBean = JsonUtil.fromJson(responseInfo.result, LDShopBean.class);
                    if (shopBean != null && shopBean.getError() == -1) {
                        // For every type the rows are cleared before the empty check, so an empty
                        // result leaves no rows.
                        list.clear();
                        if (shopBean.getData() == null || shopBean.getData().size() == 0) {
                            iv_null.setVisibility(View.VISIBLE);
                        } else {
                            for (int i = 0; i < shopBean.getData().size(); i++) {
                                ShowBean b = new ShowBean();
                                b.setShopname(shopBean.getData().get(i).getCust_name());
                                b.setAddress(shopBean.getData().get(i).getAddress());
                                // A day of "-1" becomes the literal that the click handler tests
                                // for. Any other day, for example "7", becomes "7" followed by the
                                // fixed suffix.
                                if (shopBean.getData().get(i).getDay().equals("-1")) {
                                    b.setContent("从未拜访");
                                } else {
                                    b.setContent(shopBean.getData().get(i).getDay() + "天未拜访");
                                }
                                // tel holds add_time here; onBindViewHolder hides mTel for type 1,
                                // so this value is not shown.
                                b.setTel(shopBean.getData().get(i).getAdd_time());
                                // id holds the shop_id that the click handler uses to load the
                                // Shop.
                                b.setId(shopBean.getData().get(i).getShop_id());
                                list.add(b);
                            }
                            iv_null.setVisibility(View.GONE);
                        }
                    } else {
                        // A reply that parses but fails the success test shows the empty view and
                        // keeps the earlier rows; a null parse result changes nothing on screen.
                        if (shopBean != null) {
                            iv_null.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (type == 2) {
                    LDDisplayBean displayBean = JsonUtil.fromJson(responseInfo.result, LDDisplayBean.class);
                    if (displayBean != null && displayBean.getCode() == 200) {
                        list.clear();
                        if (displayBean.getData() == null || displayBean.getData().size() == 0) {
                            iv_null.setVisibility(View.VISIBLE);
                        } else {
                            for (int i = 0; i < displayBean.getData().size(); i++) {
                                ShowBean b = new ShowBean();
                                b.setShopname(displayBean.getData().get(i).getCust_name());
                                b.setStaff(displayBean.getData().get(i).getStaff_name());
                                // Content is qiankuan followed by a fixed suffix, so "150" gives
                                // "150" plus that suffix. address is not set for these rows.
                                b.setContent(displayBean.getData().get(i).getQiankuan() + "元未兑付");
                                b.setTel(displayBean.getData().get(i).getMobile());
                                b.setId(displayBean.getData().get(i).getShop_id());
                                // displayid is filled only for type 2 and is read back by the
                                // click handler.
                                b.setDisplayid(displayBean.getData().get(i).getDisplay_id());
                                list.add(b);
                            }
                            iv_null.setVisibility(View.GONE);
                        }
                    } else {
                        if (displayBean != null) {
                            iv_null.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (type == 4) {
                    LDSheqianBean sheqianBean = JsonUtil.fromJson(responseInfo.result, LDSheqianBean.class);
                    if (sheqianBean != null && sheqianBean.getError() == -1) {
                        list.clear();
                        // A missing data object, a missing shops list or an empty shops list each
                        // count as no rows.
                        if (sheqianBean.getData() == null || sheqianBean.getData().getShops() == null || sheqianBean.getData().getShops().size() <= 0) {
                            // The ll_sheqian section is hidden when there are no rows and shown
                            // again, filled from getChaochu and getTotalMoney, when rows exist.
                            ll_sheqian.setVisibility(View.GONE);
                            iv_null.setVisibility(View.VISIBLE);
                        } else {
                            ll_sheqian.setVisibility(View.VISIBLE);
                            // tv_chaochu gets the over_money value, read through getChaochu.
                            tv_chaochu.setText(sheqianBean.getData().getChaochu());
                            tv_total.setText(sheqianBean.getData().getTotalMoney());
                            for (int i = 0; i < sheqianBean.getData().getShops().size(); i++) {
                                ShowBean b = new ShowBean();
                                b.setShopname(sheqianBean.getData().getShops().get(i).getCust_name());
                                b.setAddress(sheqianBean.getData().getShops().get(i).getCust_address());
                                // staff holds the customer contact, which appears in mPname
                                // because that view is visible for type 4.
                                b.setStaff(sheqianBean.getData().getShops().get(i).getCust_contact());
                                // For example, a day of "30" and a curr_money of "500" give the
                                // fixed prefix, "30", a separator, "500" and the fixed suffix.
                                b.setContent("赊欠超过" + sheqianBean.getData().getShops().get(i).getDay() + "天、"
                                        + sheqianBean.getData().getShops().get(i).getCurr_money() + "元预警");
                                b.setTel(sheqianBean.getData().getShops().get(i).getCust_tel());
                                // id holds order_id here rather than a shop id; no click handler
                                // reads it for type 4.
                                b.setId(sheqianBean.getData().getShops().get(i).getOrder_id());
                                list.add(b);
                            }
                            iv_null.setVisibility(View.GONE);
                        }

                    } else {
                        if (sheqianBean != null) {
                            iv_null.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs after every success branch, including an unrecognised type or a failed
                // test, so the list redraws from list's current content.
                adatper.notifyDataSetChanged();
            }


            @Override
            public void onFinish() {
                // The progress bar shown by getData is hidden only here.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // A failed request shows the error message in a toast and leaves list and the
                // empty view unchanged.
                showToast(error.errorMsg);
            }
        });
    }


    /**
     * Adapter for item_yujing rows over list; it reads the activity's type to decide which row
     * views are shown.
     */
    class OutletsAdatper extends BaseListAdapter<OutletsAdatper.ViewHolder> {
        public OutletsAdatper(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_yujing;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, int position) {
            // Only types 1 and 4 set mPname's visibility, and type 2 leaves the layout's default.
            // type is assigned only in initView, so a recycled row gets the same visibility each
            // time.
            if (type == 1) {
                holder.mPname.setVisibility(View.GONE);
            } else if (type == 4) {
                holder.mPname.setVisibility(View.VISIBLE);
            }
            // Row data comes from the activity's list by position.
            ShowBean bean = list.get(position);
            holder.mName.setText(bean.getShopname());
            holder.mAddress.setText(bean.getAddress());
            // Concatenating with "" turns a null content or staff into the text "null". Type 1
            // never sets staff, and for that type mPname is hidden.
            holder.mToast.setText(bean.getContent() + "");
            holder.mToast.setTextColor(getResources().getColor(R.color.cpb_red_dark));
            holder.mPname.setText(bean.getStaff() + "");
            // mTel shows the phone only for type 4 and is hidden for type 1. Type 2 sets neither
            // its visibility nor its text, so the stored mobile value is not written to mTel.
            if (type == 4) {
                holder.mTel.setVisibility(View.VISIBLE);
                holder.mTel.setText(bean.getTel());
            } else if (type == 1) {
                holder.mTel.setVisibility(View.GONE);
            }
        }

        /**
         * Row views, matched by the ids in their annotations.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.tv_shop_name)
            TextView mName;
            @InjectView(R.id.tv_address)
            TextView mAddress;
            @InjectView(R.id.tv_toast)
            TextView mToast;
            @InjectView(R.id.tv_name)
            TextView mPname;
            @InjectView(R.id.tv_tel)
            TextView mTel;
            @InjectView(R.id.child)
            LinearLayout mChild;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

    /**
     * One on-screen row, shared by all three types. getData fills shopname, content, tel and id
     * for every type, address for types 1 and 4, staff for types 2 and 4, and displayid for type 2
     * only.
     */
    class ShowBean {

        String shopname;
        String content;
        String address;
        String staff;
        String tel;
        /**
         * id holds shop_id for types 1 and 2 and order_id for type 4.
         */
        String id;
        String total;

        String qiankuan;
        String qktotal;
        String qkreal;
        String order_id;
        String create_time;
        String aid;
        String displayid;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getDisplayid() {
            return displayid;
        }

        public void setDisplayid(String displayid) {
            this.displayid = displayid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getQiankuan() {
            return qiankuan;
        }

        public void setQiankuan(String qiankuan) {
            this.qiankuan = qiankuan;
        }

        public String getQktotal() {
            return qktotal;
        }

        public void setQktotal(String qktotal) {
            this.qktotal = qktotal;
        }

        public String getQkreal() {
            return qkreal;
        }

        public void setQkreal(String qkreal) {
            this.qkreal = qkreal;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStaff() {
            return staff;
        }

        public void setStaff(String staff) {
            this.staff = staff;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Reply shape for type 2. getData treats code 200 as success and turns each entry of data into
     * one row.
     */
    class LDDisplayBean {

        private boolean status;
        private int code;
        private String msg;
        private List<DataEntity> data;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public boolean getStatus() {
            return status;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataEntity> getData() {
            return data;
        }

        /**
         * One type 2 entry: display_id and shop_id go to the detail screen, and the other fields
         * become row text.
         */
        public class DataEntity {

            private String display_id;
            private String shop_id;
            private String staff_name;
            private String mobile;
            private String cust_name;
            private String qiankuan;

            public void setDisplay_id(String display_id) {
                this.display_id = display_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public void setStaff_name(String staff_name) {
                this.staff_name = staff_name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setCust_name(String cust_name) {
                this.cust_name = cust_name;
            }

            public void setQiankuan(String qiankuan) {
                this.qiankuan = qiankuan;
            }

            public String getDisplay_id() {
                return display_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getStaff_name() {
                return staff_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCust_name() {
                return cust_name;
            }

            public String getQiankuan() {
                return qiankuan;
            }


        }
    }

    /**
     * Reply shape for type 1. Success is error == -1, and each entry in data becomes one row.
     */
    class LDShopBean {

        private boolean status;
        private int error;
        private String msg;
        private List<DataEntity> data;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public boolean getStatus() {
            return status;
        }

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public class DataEntity {

            private String shop_id;
            private String cust_name;
            private String address;
            /**
             * day is kept as text: "-1" is the special value that getData tests with equals, and
             * any other text is shown as given.
             */
            private String day;
            private String add_time;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getCust_name() {
                return cust_name;
            }

            public void setCust_name(String cust_name) {
                this.cust_name = cust_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }

    /**
     * Reply shape for type 4. Unlike the other two shapes, data is a single object that holds two
     * totals and the shops list.
     */
    class LDSheqianBean {

        private boolean status;
        private int error;
        private String msg;
        private DataEntity data;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public boolean getStatus() {
            return status;
        }

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public DataEntity getData() {
            return data;
        }

        public class DataEntity {

            /**
             * Stored in over_money but read and written through getChaochu and setChaochu.
             */
            private String over_money;
            private String totalMoney;
            private List<ListEntity> shops;

            public String getChaochu() {
                return over_money;
            }

            public void setChaochu(String over_money) {
                this.over_money = over_money;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public void setShops(List<ListEntity> shops) {
                this.shops = shops;
            }

            public List<ListEntity> getShops() {
                return shops;
            }

            /**
             * One entry of shops; each becomes one row whose id is order_id.
             */
            public class ListEntity {

                private String curr_money;
                private String day;
                private String cust_name;
                private String cust_contact;
                private String cust_tel;
                private String cust_address;
                private String order_id;

                public String getCust_name() {
                    return cust_name;
                }

                public void setCust_name(String cust_name) {
                    this.cust_name = cust_name;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getCust_address() {
                    return cust_address;
                }

                public void setCust_address(String cust_address) {
                    this.cust_address = cust_address;
                }

                public String getCust_contact() {
                    return cust_contact;
                }

                public void setCust_contact(String cust_contact) {
                    this.cust_contact = cust_contact;
                }

                public String getCust_tel() {
                    return cust_tel;
                }

                public void setCust_tel(String cust_tel) {
                    this.cust_tel = cust_tel;
                }

                public String getCurr_money() {
                    return curr_money;
                }

                public void setCurr_money(String curr_money) {
                    this.curr_money = curr_money;
                }

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }
            }
        }
    }
}
