/*
 * Shows a list of Sheqian rows (customer, amounts) fetched from the server and bound to a ListView
 * through DataAdapter. The intent's type picks the mode: type 1 loads once through
 * getSheqianListAll by the intent's time, shop and staff, and any other type loads by period
 * through getSheqianList. The period is either a preset (today, this week, ...) chosen from the
 * header popup or the menu dialog, or a custom range picked as a start date and then an end date.
 * All of these write the shared fields timeData, start_time and end_time, which getSheqianList
 * reads. Each response replaces the adapter's data and switches between the empty view and the
 * list.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.AppUtil;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BossTodaySheqianListActivity extends BaseActivity {

    /**
     * Period value from the intent extra "time", sent only by getSheqianListAll in the type 1
     * mode.
     */
    String time;
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.time)
    TextView mTiem;
    @InjectView(R.id.more)
    TextView mMore;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.view)
    View viewcut;
    @InjectView(R.id.iv_null)
    LinearLayout iv_null;
    @InjectView(R.id.ll_tab)
    LinearLayout ll_tab;
    DataAdapter adapter;
    /**
     * Backing list handed to DataAdapter in initList; later responses go through
     * adapter.changeData.
     */
    ArrayList<Sheqian> datas;
    /**
     * Defaults to "0" when the intent carries no staffId extra; both requests send it.
     */
    String staffId;
    /**
     * 1 selects the getSheqianListAll mode and is also passed to DataAdapter to pick how rows are
     * shown; read from the intent with default 0.
     */
    int type;

    private TopMiddlePopup middlePopup;
    /**
     * Preset periods built in initView from the parallel arrays time1 and times; timeData is the
     * selected one and supplies the type key sent by getSheqianList.
     */
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    BossTodaySaleActivity.TimeData timeData;
    /**
     * Date picker seeds; months are zero-based as in Calendar.MONTH. Each picked date updates
     * them, so the next dialog reopens on that date.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Custom range strings from MyDatePickerDialog; null until a range is picked, reset to "" when
     * a preset is chosen, and always sent with getSheqianList.
     */
    String start_time;
    String end_time;
    /**
     * The range dates with dashes removed and parsed as integers, used only to check that the end
     * is not before the start.
     */
    int startlong;
    int endlong;

    String shop_id = "";
    /**
     * Width and height handed to each TopMiddlePopup.
     */
    public static int screenW;
    public static int screenH;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_today_sheqian_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        timeDatas = new ArrayList<>();
        // Index i pairs the key time1[i] with the label times[i], so time1 needs at least as many
        // entries as times.
        for (int i = 0; i < times.length; i++) {
            BossTodaySaleActivity.TimeData timeData = new BossTodaySaleActivity.TimeData();
            timeData.setType(time1[i]);
            timeData.setName(times[i]);
            timeDatas.add(timeData);
        }
        // Defaults to the first preset, so the first request sends the "today" key.
        timeData = timeDatas.get(0);
        // 获取当前系统日期
        Calendar ca = Calendar.getInstance();
        start_year = ca.get(Calendar.YEAR);// 获取年份
        start_month = ca.get(Calendar.MONTH);// 获取月份（0表示1月）
        start_day = ca.get(Calendar.DATE);// 获取日
        end_year = ca.get(Calendar.YEAR);// 获取年份
        end_month = ca.get(Calendar.MONTH);// 获取月份（0表示1月）
        end_day = ca.get(Calendar.DATE);// 获取日

        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        // A new popup is built on every tap because setPopup replaces middlePopup; its item and
        // button callbacks are the fields onItemClickListener and onClickListener.
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });

        // Stays visible until a request's onFinish or a date dialog's cancel hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", 0);
        shop_id = getIntent().getStringExtra("shopid");
        staffId = getIntent().hasExtra("staffId") ? getIntent().getStringExtra("staffId") : "0";
        time = getIntent().getStringExtra("time");
        // Must run after type, staffId, shop_id and time are read, because it picks the request
        // and sends them.
        initList();
    }

    /**
     * The type argument is passed straight to TopMiddlePopup; only 0 is used here.
     */
    private void setPopup(int type) {
        middlePopup = new TopMiddlePopup(context, screenW,
                screenH, onItemClickListener, onClickListener,
                getItemsName(), type);
    }

    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<>();
        Collections.addAll(items, times);
        return items;
    }

    /**
     * First step of a custom range: the start date is stored and showfinish then opens the
     * end-date picker, so nothing is requested until both dates are picked.
     */
    public void showTimeSelcet() {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context,
                new MyDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year,
                                          int monthOfYear, int dayOfMonth) {

                        start_year = year;
                        start_month = monthOfYear;
                        start_day = dayOfMonth;
                        start_time = timeFormat;
                        // Removing the dashes turns the date into one integer so start and end
                        // compare numerically; this orders dates correctly only when every part
                        // has a fixed width, and parseInt throws if anything but digits is left.
                        startlong = Integer.parseInt(start_time.replace("-", ""));
                        showfinish();

                    }

                    @Override
                    public void onCancel() {
                        mProgressBar.setVisibility(View.GONE);
                        showToast("请选择开始时间");
                    }
                }, start_year, start_month, start_day, true);
        // Static flag on MyDatePickerDialog, cleared before each dialog is shown.
        MyDatePickerDialog.isuptitle = false;
        datePickerDialog.setTitle("请选择开始时间");
        datePickerDialog.show();
    }

    private void showfinish() {
        MyDatePickerDialog d = new MyDatePickerDialog(context,
                new MyDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year,
                                          int monthOfYear, int dayOfMonth) {
                        end_year = year;
                        end_month = monthOfYear;
                        end_day = dayOfMonth;
                        end_time = timeFormat;

                        endlong = Integer.parseInt(end_time.replace("-", ""));

                        // An end before the start only shows a toast, leaving the popup open and
                        // loading nothing; equal dates are accepted.
                        if (endlong < startlong) {
                            showToast("结束时间不能大于开始时间");
                        } else {
                            // The popup is dismissed only once a range is accepted and the request
                            // has been sent.
                            getSheqianList();
                            headerView.getMidTextView().setText(start_time + "~" + end_time + "赊欠明细");
                            middlePopup.dismiss();
                        }

                    }

                    @Override
                    public void onCancel() {
                        mProgressBar.setVisibility(View.GONE);
                        showToast("请选择结束时间");
                    }
                }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        d.setTitle("请选择结束时间");
        d.show();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes timeDatas directly, which works because the popup's items come from
            // times in the same order.
            timeData = timeDatas.get(position);
            headerView.getMidTextView().setText(timeData.getName() + "赊欠明细");
            // Clearing the custom range means the request carries only the preset key, with empty
            // start and end.
            start_time = "";
            end_time = "";
            getSheqianList();
            middlePopup.dismiss();

        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimeSelcet();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }

    /**
     * Creates the adapter over an empty list before any request, so responses only need
     * changeData.
     */
    protected void initList() {
        datas = new ArrayList<>();
        adapter = new DataAdapter(context, datas, type);
        mList.setAdapter(adapter);
        // Type 1 loads by the intent's time and shop; other types hide the time and more views and
        // load by period.
        if (type == 1) {
            getSheqianListAll();

        } else {
            mTiem.setVisibility(View.GONE);
            mMore.setVisibility(View.GONE);
            getSheqianList();

        }
    }

    /**
     * Menu alternative to the header popup: the choice replaces timeData, clears start_time and
     * end_time, and reloads.
     */
    public void selectTime() {
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (BossTodaySaleActivity.TimeData) data;
                start_time = "";
                end_time = "";
                headerView.getMidTextView().setText(timeData.getName() + "赊欠明细");
                getSheqianList();
            }
        });
        dialog.show();
    }

    /**
     * Server keys and their on-screen labels, matched by index.
     */
    static String[] time1 = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String[] times = {"今日", "本周", "本月", "昨日", "上周", "上月"};

    private void getSheqianList() {
        // Sends the preset key plus the custom range and staffId; on first load start_time and
        // end_time are still null.
        NetApi.getBossTodaySheqianDetaillist(context, timeData.getType(), start_time, end_time, staffId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                SheqianEntity sheqianEntity = JsonUtil.fromJson(responseInfo.result, SheqianEntity.class);
                // An error code of -1 counts as success; any other code, or a null or empty data
                // list, shows the empty view and clears the adapter.
                if (sheqianEntity.getError() == -1) {
                    if (sheqianEntity.getData() != null && sheqianEntity.getData().size() > 0) {
                        ArrayList<Sheqian> items = sheqianEntity.getData();
                        if (items != null) {
                            if (items.size() > 0) {
                                // Data present: hide the empty view, show the tab row and list,
                                // and replace the rows.
                                iv_null.setVisibility(View.GONE);
                                ll_tab.setVisibility(View.VISIBLE);
                                mList.setVisibility(View.VISIBLE);
                                adapter.changeData(items);

                            } else {
                                iv_null.setVisibility(View.VISIBLE);
                                ll_tab.setVisibility(View.GONE);
                                mList.setVisibility(View.GONE);
                                adapter.changeData(new ArrayList<>());
                                mProgressBar.setVisibility(View.GONE);
                            }

                        }

                    } else {
                        iv_null.setVisibility(View.VISIBLE);
                        ll_tab.setVisibility(View.GONE);
                        mList.setVisibility(View.GONE);
                        adapter.changeData(new ArrayList<>());
                        mProgressBar.setVisibility(View.GONE);
                    }

                } else {
                    iv_null.setVisibility(View.VISIBLE);
                    ll_tab.setVisibility(View.GONE);
                    mList.setVisibility(View.GONE);
                    adapter.changeData(new ArrayList<>());
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // Hides the progress bar, which also covers the success path with data, since that
                // path does not hide it itself.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // Only a toast; the current rows are left as they were.
                showToast(error.errorMsg);
            }
        });
    }

    private void getSheqianListAll() {
        NetApi.getBossTodaySheqianDetailList(context, time, staffId, shop_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed as a bare JSON array of Sheqian, not wrapped in
                // SheqianEntity.
                ArrayList<Sheqian> items = JsonUtil.fromJson(responseInfo.result, new TypeToken<ArrayList<Sheqian>>() {
                });
                // A null parse changes nothing and an empty list only shows a toast, so earlier
                // rows stay on screen.
                if (items != null) {
                    if (items.size() > 0) {
                        adapter.changeData(items);

                    } else {
                        showToast("暂无赊欠");
                    }
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the activity but still falls through to the super call.
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            selectTime();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down outside the focused EditText, focus is cleared and the soft keyboard
        // hidden before the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) { // 隐藏软键盘
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // isShouldHideInput returns true only for a non-null EditText, so this holds.
                assert v != null;
                v.clearFocus();
                AppUtil.hideSoftInput(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions follow the same window-then-onTouchEvent order as the default Activity
        // dispatch.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its box in window coordinates;
     * strict comparisons count a touch on the edge as outside. Example: an EditText at (100,200)
     * sized 300x50 spans x 100..400 and y 200..250, so a touch at (150,220) gives false and one at
     * (150,300) gives true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean yes = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            yes = !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
            // 点击区域若为EditText则不隐藏输入法
        }

        return yes;
    }

    /**
     * One row of a response; the SerializedName keys map the JSON fields, and money, real and
     * qingqian are numeric strings that DataAdapter parses.
     */
    public static class Sheqian implements Parcelable {
        @SerializedName("cust_id")
        String id;
        @SerializedName("cust_name")
        String shopName;
        @SerializedName("create_time")
        String time;
        @SerializedName("order_total_money")
        String money;
        @SerializedName("order_real_money")
        String real;
        @SerializedName("qingqian")
        String qingqian;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getReal() {
            return real;
        }

        public void setReal(String real) {
            this.real = real;
        }

        public String getQingqian() {

            return qingqian;
        }

        public void setQingqian(String qingqian) {
            this.qingqian = qingqian;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in Sheqian(Parcel), field by field.
            dest.writeString(this.id);
            dest.writeString(this.shopName);
            dest.writeString(this.time);
            dest.writeString(this.money);
            dest.writeString(this.real);
            dest.writeString(this.qingqian);
        }

        protected Sheqian(Parcel in) {
            this.id = in.readString();
            this.shopName = in.readString();
            this.time = in.readString();
            this.money = in.readString();
            this.real = in.readString();
            this.qingqian = in.readString();
        }

        public static final Parcelable.Creator<Sheqian> CREATOR = new Parcelable.Creator<Sheqian>() {
            @Override
            public Sheqian createFromParcel(Parcel source) {
                return new Sheqian(source);
            }

            @Override
            public Sheqian[] newArray(int size) {
                return new Sheqian[size];
            }
        };
    }

    /**
     * Response wrapper for getSheqianList: the error code comes from BaseResp and the rows from
     * data.
     */
    static class SheqianEntity extends BaseResp {
        @SerializedName("data")
        ArrayList<Sheqian> data;

        public ArrayList<Sheqian> getData() {
            return data;
        }

        public void setData(ArrayList<Sheqian> data) {
            this.data = data;
        }
    }

    /**
     * Binds Sheqian rows; type is fixed per adapter, so the visibility changes made for types
     * other than 1 apply to every row alike.
     */
    static class DataAdapter extends BaseListAdapter<DataAdapter.ViewHolder> {
        int type;

        public DataAdapter(Context context, List datas, int type) {
            super(context, datas);
            this.type = type;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_today_sheqian_list;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // datas is a raw list, so each item is cast to Sheqian.
            Sheqian sheqian = (Sheqian) datas.get(position);
            holder.mShop.setText(sheqian.getShopName());
            // Parsing and printing again normalizes the text, e.g. "12.50" shows as 12.5; a null
            // or non-numeric money throws.
            holder.mMoney.setText("" + Double.parseDouble(sheqian.getMoney()));
            if (type != 1) {
                holder.mTime.setVisibility(View.GONE);
                holder.mMore.setVisibility(View.GONE);
                // For types other than 1 the shown amount is money minus real, then minus
                // qingqian, each step through Arith.sub, replacing the text set above.
                Double me = Arith.sub(Double.parseDouble(sheqian.getMoney()), Double.parseDouble(sheqian.getReal()));

                double money=Arith.sub(me,Double.parseDouble(sheqian.getQingqian()));
                String s=money+"";
                // More than two digits after the point are cut off, not rounded: 12.3456 has the
                // suffix .3456 of length 5 and shows 12.34, while 12.5 has the suffix .5 and shows
                // 12.5.
                if(s.substring(s.indexOf("."),s.length()).length()>3){
                    holder.mMoney.setText(s.substring(0,s.indexOf(".")+3));
                }else {
                    holder.mMoney.setText(money+"");
                }

            }
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.shop)
            TextView mShop;
            @InjectView(R.id.money)
            TextView mMoney;
            @InjectView(R.id.time)
            TextView mTime;
            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.more)
            RelativeLayout mMore;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

}
