/*
 * Builds the boss home screen: two swipeable pagers, the today figures and a two-page shortcut
 * grid, each with a row of dot indicators, plus three tiles that open detail screens. initData
 * asks NetApi for the home figures and turns each of the four sections of the reply (Boss) into a
 * Value with an amount, a percent change and an up/down flag. Each Value is parcelled into a
 * ValueFragment page. The grid pages (GridFragment) each fill six placeholder cells, then replace
 * them with counts from a second request, updateMainValue. The selected-page fields index and
 * index1 are kept so that rebuilding on resume restores the same page and dot.
 */
package com.belraro.zdb.view.boss.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseFragmentPagerAdapter;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.boss.activity.BossCWInfoActivity;
import com.belraro.zdb.view.boss.activity.BossCxCostActivity;
import com.belraro.zdb.view.boss.activity.BossDealListActivity;
import com.belraro.zdb.view.boss.activity.BossMaintainShopActivity;
import com.belraro.zdb.view.boss.activity.BossMianToastActivity;
import com.belraro.zdb.view.boss.activity.BossMianToastStockActivity;
import com.belraro.zdb.view.boss.activity.BossPeiOrderActivity;
import com.belraro.zdb.view.boss.activity.BossPreOrderListActivity;
import com.belraro.zdb.view.boss.activity.BossShopInfoActivity;
import com.belraro.zdb.view.boss.activity.BossStaffActivity;
import com.belraro.zdb.view.boss.activity.BossStockApplyActivity;
import com.belraro.zdb.view.boss.activity.BossStockInfoActivity;
import com.belraro.zdb.view.boss.activity.BossStockReturnActivity;
import com.belraro.zdb.view.boss.activity.BossTodayReturnListActivity;
import com.belraro.zdb.view.boss.activity.BossTodaySaleActivity;
import com.belraro.zdb.view.boss.activity.BossTodaySheqianActivity;
import com.belraro.zdb.view.boss.activity.BossTodaySheqianListActivity;
import com.belraro.zdb.view.sale.view.NotificationImage;
import com.belraro.zdb.view.widget.InnerGridView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 老总：首页
 */
public class BossMainFragmentNew extends BaseFragment implements View.OnClickListener {
    //今日数据
    @InjectView(R.id.ll_shop)
    LinearLayout ll_shop;//今日门店
    @InjectView(R.id.ll_sheqian)
    LinearLayout ll_sheqian;//今日赊欠
    @InjectView(R.id.ll_stock)
    LinearLayout ll_stock;//今日库存
    @InjectView(R.id.ll_top)
    LinearLayout ll_top;
    @InjectView(R.id.tv_ntmg_shop)
    NotificationImage ntimg_shop;
    @InjectView(R.id.tv_ntmg_sheqian)
    NotificationImage ntimg_sheqian;
    @InjectView(R.id.tv_ntmg_stock)
    NotificationImage ntimg_stock;

    /**
     * Page selected in the grid pager. It is static, so every instance of this fragment shares it;
     * onCreate resets it to 0, the grid listener updates it, and initMenuGrid reads it to restore
     * the page and the highlighted dot.
     */
    private static int index1;
    /**
     * Arguments start as an empty bundle; nothing in this class reads them back.
     */
    public static BossMainFragmentNew newInstance() {
        BossMainFragmentNew fragment = new BossMainFragmentNew();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, BossMianToastActivity.class);
        switch (view.getId()) {
            case R.id.ll_shop:
                // The screen opens only if the local database holds at least one staff row for the
                // current company id; otherwise a toast is shown and nothing starts.
                if (DBHelper.getStaffByCompanyId(SDApp.getCompanyId()).size() > 0) {
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    showToast("还没有业务员");
                }
                break;
            case R.id.ll_sheqian:
                if (DBHelper.getStaffByCompanyId(SDApp.getCompanyId()).size() > 0) {
                    intent.putExtra("type", 4);
                    startActivity(intent);
                } else {
                    showToast("还没有业务员");
                }
                break;
            case R.id.ll_stock:
                // Unlike the two cases above, this tile has no staff check and passes no extras.
                Intent i = new Intent(context, BossMianToastStockActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    //主页数据
    @InjectView(R.id.caiwuInfoBtn)
    RelativeLayout caiwuInfoBtn;
    @InjectView(R.id.pointGroup)
    ViewGroup pointGroup;
    @InjectView(R.id.pointGroup1)
    ViewGroup pointGroup1;
    @InjectView(R.id.todayValueViewPager)
    ViewPager todayValueViewPager;
    @InjectView(R.id.gridViewPager)
    ViewPager gridViewPager;
    @InjectView(R.id.shopInfoBtn)
    RelativeLayout shopInfoBtn;
    @InjectView(R.id.staffInfoBtn)
    RelativeLayout staffInfoBtn;
    @InjectView(R.id.stockInfoBtn)
    RelativeLayout stockInfoBtn;
    ValueViewPagerAdapter valueViewPagerAdapter,valueViewPagerAdapter1;
    Boss boss;
    int index;//今日数据左右滑动圆点颜色初始化
    private ImageView[] imageViews;
    private ImageView imageView;
    private ImageView[] imageViews1;
    private ImageView imageView1;
    private Context context;

    /**
     * Captures the hosting activity as the context used later for intents and network calls. Both
     * page indexes go back to 0 here, so a newly created fragment starts on the first page of each
     * pager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        context=getActivity();
        index=0;
        index1=0;
    }
    /**
     * Runs on every return to the screen. Listeners are attached and both pagers are rebuilt, and
     * the today figures are fetched again, so the numbers refresh each time the screen becomes
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        initview();
        initMenuGrid();
        initData();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_fragment_main_new;
    }
    /**
     * Layout hook from BaseFragment. It clears both pagers and their dot rows and starts the first
     * data request (through initValueViewPager), then builds the grid pager.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initValueViewPager();
        initMenuGrid();
    }

    /**
     * Registers this fragment as the click listener of the three today tiles; their handling is in
     * onClick.
     */
    private void initview(){
        ll_shop.setOnClickListener(this);
        ll_stock.setOnClickListener(this);
        ll_sheqian.setOnClickListener(this);
    }

    /**
     * Requests the home figures and builds the today pager from the reply. The success path
     * produces up to four Values, one per section: sales, gross profit, credit and returns. Each
     * Value becomes a ValueFragment page with one dot. Failures and onFinish do nothing, so the
     * pager keeps whatever it showed before.
     */
    private void initData(){
        NetApi.getBossmaindata(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The reply can arrive after the fragment has left its activity. Returning here
                // keeps the callback from touching detached views.
                if (getActivity() == null) {
                    return;
                }
                // A null result means the body could not be parsed into BossNewsResp. That case
                // gets the same network toast as no connection.
                BossNewsResp r = JsonUtil.fromJson(responseInfo.result, BossNewsResp.class);
                if (r == null) {
                    showToast("请保证网络通畅");
                    return;
                }
                // An error code of -1 is the success value here; any other code shows the server
                // message instead (see the else branch at the end).
                if (r.getError() == -1) {
                    boss = r.getData();
                    ArrayList<Value> values = new ArrayList<Value>();
                    // If data is missing, values stays empty, so the pager gets no pages and the
                    // dot row stays empty. Once Boss is present, each of its four sections and
                    // their two comparison fields must be present and numeric, because
                    // Double.parseDouble is called on them directly.
                    if (boss != null) {
                        Double rr=0.0,shd;
                        shd=1.0;
                        //今日销售数据
                        Value v = null;
                        // Special case: a comparison base (getYsell) of zero with a non-zero today
                        // value cannot give a ratio, so the percent is fixed at "100" and the
                        // state follows the sign of getTsell. A base of zero with a zero today
                        // value falls to the general branch and ends with "0" and state "1.0".
                        if(Double.parseDouble(boss.getXiaoshou().getYsell())==0&&Double.parseDouble(String.valueOf(boss.getXiaoshou().getTsell()))>0) {
                            v = new Value(0, "今日销售额", boss.getXiaoshou().getTsell()+"", "100", "1.0",
                                    "    本月销售" +boss.getXiaoshou().getM() + "元");
                            values.add(v);
                        }else if(Double.parseDouble(boss.getXiaoshou().getYsell())==0&&Double.parseDouble(String.valueOf(boss.getXiaoshou().getTsell()))<0){
                            v = new Value(0, "今日销售额", boss.getXiaoshou().getTsell() + "", "100", "-1.0",
                                    "    本月销售" +boss.getXiaoshou().getM() + "元");
                            values.add(v);
                        }else{
                            // General case: t is today minus the base. Its sign alone sets the
                            // arrow, so t = 0 still counts as up (1.0).
                            Double t = Double.parseDouble(String.valueOf(boss.getXiaoshou().getTsell()))-Double.parseDouble(String.valueOf(boss.getXiaoshou().getYsell()));
                            if(t>=0){
                                shd=1.0;
                            }else {
                                shd=-1.0;
                            }
                            String r_sh;
                            // Percent = |t| / |base| × 100. The two branches divide by the base or
                            // by its negation, and the result is then made positive. Example:
                            // getTsell "150", getYsell "100" gives t = 50, sh = 0.5, then 50.0.
                            // Base "-50" with today "25" gives t = 75, 75 / 50 = 1.5, then 150.0.
                            if (Double.parseDouble(boss.getXiaoshou().getYsell()) > 0&&t!=0) {
                                Double sh = (t / Double.parseDouble(String.valueOf(boss.getXiaoshou().getYsell())));
                                if (sh < 0) {
                                    sh = -sh;
                                }
                                sh = sh * 100;
                                // Keeps only the digits before the decimal point of the double's
                                // string form, so 50.0 becomes "50" and 12.7 becomes "12". The
                                // value is cut off, not rounded.
                                r_sh = String.valueOf(sh).substring(0, String.valueOf(sh).indexOf("."));
                            } else if (Double.parseDouble(boss.getXiaoshou().getYsell()) < 0&&t!=0) {
                                Double sh = (t / -Double.parseDouble(String.valueOf(boss.getXiaoshou().getYsell())));
                                if (sh < 0) {
                                    sh = -sh;
                                }
                                sh = sh * 100;
                                r_sh = String.valueOf(sh).substring(0, String.valueOf(sh).indexOf("."));
                            } else {
                                // Reached when t is zero, or when the base is zero and the today
                                // value is zero too: no change is shown as "0".
                                r_sh = "0";
                            }
                            // shd + "" turns the Double into "1.0" or "-1.0". ValueFragment
                            // compares the state against the exact string "1.0", so the flag must
                            // stay a Double here, not an int.
                            v = new Value(0, "今日销售额", boss.getXiaoshou().getTsell() + "", r_sh + "", shd + "",
                                    "    本月销售" +boss.getXiaoshou().getM() + "元");
                            values.add(v);
                        }
                        //今日毛利额
                        if(Double.parseDouble(boss.getShouyi().getYshou())==0&&Double.parseDouble(String.valueOf(boss.getShouyi().getTshou()))>0){
                            v=new Value(1, "今日毛利", boss.getShouyi().getTshou()+"", "100", "1.0",
                                    "    本月毛利" +boss.getShouyi().getM() + "元");
                            values.add(v);
                        }else if(Double.parseDouble(boss.getShouyi().getYshou())==0&&Double.parseDouble(String.valueOf(boss.getShouyi().getTshou()))<0){
                            v=new Value(1, "今日毛利", boss.getShouyi().getTshou()+"", "100", "-1.0",
                                    "    本月毛利"+boss.getShouyi().getM() + "元");
                            values.add(v);
                        }else{
                            Double ty = Arith.sub(Double.parseDouble(String.valueOf(boss.getShouyi().getTshou())),Double.parseDouble(String.valueOf(boss.getShouyi().getYshou())));
                            Double syd;
                            if(ty>=0){
                                syd=1.0;
                            }else{
                                syd=-1.0;
                            }
                            String r_sy;
                            // Same percent rule as for sales: for example getTshou "30" and
                            // getYshou "40" give ty = -10, then 0.25, then "25", with state
                            // "-1.0".
                            if (Double.parseDouble(boss.getShouyi().getYshou()) > 0 && ty != 0) {
                                Double sy = ty / Double.parseDouble(String.valueOf(boss.getShouyi().getYshou()));
                                if (sy < 0) {
                                    sy = -sy;
                                }
                                sy = sy * 100;
                                r_sy = String.valueOf(sy).substring(0, String.valueOf(sy).indexOf("."));
                            } else if (Double.parseDouble(boss.getShouyi().getYshou()) < 0&&ty!=0) {
                                Double sy = ty / -Double.parseDouble(String.valueOf(boss.getShouyi().getYshou()));
                                if (sy < 0) {
                                    sy = -sy;
                                }
                                sy = sy * 100;
                                r_sy = String.valueOf(sy).substring(0, String.valueOf(sy).indexOf("."));
                            } else {
                                r_sy="0";
                            }
                            v = new Value(1, "今日毛利", boss.getShouyi().getTshou()+"", r_sy+"", syd+"",
                                    "    本月毛利" + boss.getShouyi().getM() + "元");
                            values.add(v);
                        }
                        //今日赊欠额
                        if(Double.parseDouble(boss.getQiankuan().getYqian())==0&&Double.parseDouble(String.valueOf(boss.getQiankuan().getTqian()))>0){
                            v=new Value(2, "今日赊账", boss.getQiankuan().getTqian()+"", "100", "1.0",
                                    "    本月赊欠" + boss.getQiankuan().getM() + "元");
                            values.add(v);
                        }else if(Double.parseDouble(boss.getQiankuan().getYqian())==0&&Double.parseDouble(String.valueOf(boss.getQiankuan().getTqian()))<0){
                            v=new Value(2, "今日赊账", boss.getQiankuan().getTqian()+"", "100", "-1.0",
                                    "    本月赊欠" + boss.getQiankuan().getM() + "元");
                            values.add(v);
                        }else{
                            Double tz = Double.parseDouble(String.valueOf(boss.getQiankuan().getTqian()))-Double.parseDouble(String.valueOf(boss.getQiankuan().getYqian()));
                            Double szd;
                            if(tz>=0){
                                szd=1.0;
                            }else{
                                szd=-1.0;
                            }
                            String r_sz;
                            if (Double.parseDouble(boss.getQiankuan().getYqian()) > 0 && tz!=0) {
                                Double sz = Arith.div(tz, Double.parseDouble(String.valueOf(boss.getQiankuan().getYqian())));
                                if (sz < 0) {
                                    sz = -sz;
                                }
                                sz = sz * 100;
                                r_sz = String.valueOf(sz).substring(0, String.valueOf(sz).indexOf("."));
                            } else if (Double.parseDouble(boss.getQiankuan().getYqian()) < 0&&tz!=0) {
                                Double sz = tz / -Double.parseDouble(String.valueOf(boss.getQiankuan().getYqian()));
                                if (sz < 0) {
                                    sz = -sz;
                                }
                                sz = sz * 100;
                                r_sz = String.valueOf(sz).substring(0, String.valueOf(sz).indexOf("."));
                            } else {
                                r_sz="0";
                            }
                            v = new Value(2, "今日赊账", boss.getQiankuan().getTqian()+"", r_sz+"", szd+"",
                                    "    本月赊欠" +  boss.getQiankuan().getM() + "元");
                            values.add(v);
                        }
                        //今日退货额
                        if (Double.parseDouble(boss.getTuihuo().getYtui())==0&&Double.parseDouble(String.valueOf(boss.getTuihuo().getTtui()))>0){
                            v=new Value(3, "今日退货", boss.getTuihuo().getTtui()+"", "100", "1.0",
                                    "    本月退货" +  boss.getTuihuo().getM()+ "元");
                            values.add(v);
                        }else if(Double.parseDouble(boss.getTuihuo().getYtui())==0&&Double.parseDouble(String.valueOf(boss.getTuihuo().getTtui()))<0){
                            v=new Value(3, "今日退货", boss.getTuihuo().getTtui()+"", "100", "-1.0",
                                    "    本月退货" +  boss.getTuihuo().getM()+ "元");
                            values.add(v);
                        }else{
                            Double thz = Double.parseDouble(String.valueOf(boss.getTuihuo().getTtui()))-Double.parseDouble(String.valueOf(boss.getTuihuo().getYtui()));
                            Double thd;
                            if(thz>=0){
                                thd=1.0;
                            }else{
                                thd=-1.0;
                            }
                            String r_shz;
                            if (Double.parseDouble(boss.getTuihuo().getYtui()) > 0&&thz!=0) {
                                Double th = (thz / Double.parseDouble(String.valueOf(boss.getTuihuo().getYtui())));
                                if (th < 0) {
                                    th = -th;
                                }
                                th = th * 100;
                                r_shz = String.valueOf(th).substring(0, String.valueOf(th).indexOf("."));
                            } else if (Double.parseDouble(boss.getTuihuo().getYtui()) < 0&&thz!=0) {
                                Double th = (thz / -Double.parseDouble(String.valueOf(boss.getTuihuo().getYtui())));
                                if (th < 0) {
                                    th = -th;
                                }
                                th = th * 100;
                                r_shz = String.valueOf(th).substring(0, String.valueOf(th).indexOf("."));
                            } else {
                                r_shz="0";
                            }
                            v = new Value(3, "今日退货", boss.getTuihuo().getTtui()+"", r_shz+"", thd+"",
                                    "    本月退货" + boss.getTuihuo().getM() + "元");
                            values.add(v);
                        }
                    }
                    //今日数据左右滑动
                    ArrayList<ValueFragment> fragments = new ArrayList<ValueFragment>();
                    for (Value value : values) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("value", value);
                        ValueFragment f = ValueFragment.newInstance(bundle);
                        fragments.add(f);
                    }
                    // These pages use the child manager, as the grid pages do.
                    valueViewPagerAdapter = new ValueViewPagerAdapter(getChildFragmentManager(), fragments);
                    // A limit of 4 keeps every page of this pager alive, since there are at most
                    // four.
                    todayValueViewPager.setOffscreenPageLimit(4);
                    todayValueViewPager.setAdapter(valueViewPagerAdapter);
                    // Restores the page that was selected before this rebuild, so a refresh on
                    // resume does not jump back to the first figure.
                    todayValueViewPager.setCurrentItem(index);
                    // The dot row is rebuilt from scratch so that its count matches the new number
                    // of pages.
                    pointGroup.removeAllViews();
                    imageViews = new ImageView[values.size()];
                    for (int i = 0; i < values.size(); i++) {
                        // Each dot is 10 × 10 pixels with a 10-pixel left gap. The dot at the
                        // saved index gets the selected image (xiehuan_39) and the rest get
                        // xiehuan_37.
                        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(10, 10);
                        margin.setMargins(10, 0, 0, 0);
                        imageView = new ImageView(getActivity());
                        if (i == index) {
                            imageView.setImageResource(R.drawable.xiehuan_39);
                        } else {
                            imageView.setImageResource(R.drawable.xiehuan_37);
                        }
                        imageViews[i] = imageView;
                        pointGroup.addView(imageViews[i], margin);
                    }
                    // Listeners are cleared first because this method runs on every request;
                    // without this, each refresh would stack one more listener on the same pager.
                    todayValueViewPager.clearOnPageChangeListeners();
                    todayValueViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }
                        @Override
                        public void onPageSelected(int i) {
                            // Highlights dot i, resets every other dot, and records i in index so
                            // the next rebuild restores it.
                            for (int j = 0; j < imageViews.length; j++) {
                                imageViews[i].setImageResource(R.drawable.xiehuan_39);
                                if (i != j) {
                                    imageViews[j].setImageResource(R.drawable.xiehuan_37);
                                } else {
                                    index = i;
                                }
                            }
                        }
                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }
                    });
                } else {
                    // A non-success code shows the server message; the pager is left as it was.
                    showToast(r.getMsg());
                }
            }
            @Override
            public void onFinish() {
            }
            // Request failures are silent for the today figures, unlike the grid request, which
            // shows a toast.
            @Override
            public void onFailure(HttpException error) {
            }
        });
    }
    /**
     * 初始化数据
     */
    private void initValueViewPager() {
        // Empties both pagers and both dot rows before the first load.
        todayValueViewPager.removeAllViews();
        pointGroup.removeAllViews();
        gridViewPager.removeAllViews();
        pointGroup1.removeAllViews();
        initData();
    }

    /**
     * Like the shop and credit tiles, the staff screen opens only when the local database has
     * staff for the current company.
     */
    @OnClick(R.id.staffInfoBtn)
    public void clickStaffInfoBtn() {
        if (DBHelper.getStaffByCompanyId(SDApp.getCompanyId()).size()>0) {
            startActivity(new Intent(getActivity(), BossStaffActivity.class));
        } else {
            showToast("还没有业务员");
        }
    }

    @OnClick(R.id.caiwuInfoBtn)
    public void clickCaiwuInfoBtnBtn() {
        startActivity(new Intent(getActivity(), BossCWInfoActivity.class));
    }

    @OnClick(R.id.stockInfoBtn)
    public void clickStockInfoBtnBtn() {
        Intent intent = new Intent();
        intent.setClass(context, BossStockInfoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes the system reuse an existing BossStockInfoActivity in the
        // task and close the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.shopInfoBtn)
    public void clickShopInfoBtnBtn() {
        startActivity(new Intent(getActivity(), BossShopInfoActivity.class));
    }
    /**
     * Builds the two-page shortcut grid. Each GridFragment is told which page it is through the
     * "index" argument, 0 or 1, which picks its six cells and its click targets. The pager's dots
     * and listener mirror the today pager, but with a fixed count of two and with index1 as the
     * saved position.
     */
    private void initMenuGrid() {
        ArrayList<GridFragment> fragments = new ArrayList<GridFragment>();
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        GridFragment f = GridFragment.newInstance(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("index", 1);
        GridFragment f1 = GridFragment.newInstance(bundle1);
        fragments.add(f);
        fragments.add(f1);
        // A fresh adapter with new page fragments is created on every call, from both initView and
        // onResume.
        valueViewPagerAdapter1 = new ValueViewPagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 2 keeps both grid pages alive, so swiping between them does not reload their
        // data.
        gridViewPager.setOffscreenPageLimit(2);
        gridViewPager.setAdapter(valueViewPagerAdapter1);
        // Restores the grid page saved in the static index1, which survives across fragment
        // instances until onCreate resets it.
        gridViewPager.setCurrentItem(index1);
        pointGroup1.removeAllViews();
        // Exactly two dots, matching the two pages added above. Selected dots use xiehuan_43 and
        // the others xiehuan_41.
        imageViews1 = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(10, 10);
            margin.setMargins(10, 0, 0, 0);
            imageView1 = new ImageView(getActivity());
            if (i == index1) {
                imageView1.setImageResource(R.drawable.xiehuan_43);
            } else {
                imageView1.setImageResource(R.drawable.xiehuan_41);
            }
            imageViews1[i] = imageView1;
            pointGroup1.addView(imageViews1[i], margin);
        }
        // Cleared before adding, for the same reason as for the today pager: this method runs more
        // than once.
        gridViewPager.clearOnPageChangeListeners();
        gridViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Saves the selected grid page so that the next rebuild, and other instances
                // through the static field, start on it.
                index1 = i;
                for (int j = 0; j < imageViews1.length; j++) {
                    imageViews1[i].setImageResource(R.drawable.xiehuan_43);
                    if (i != j) {
                        imageViews1[j].setImageResource(R.drawable.xiehuan_41);
                    } else {
                        index1 = i;
                    }
                }

            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * List adapter for news rows backed by BossNew items. The datas list must hold BossNew
     * objects, because onBindViewHolder casts each entry.
     */
    static class NewsAdapter extends BaseListAdapter<NewsAdapter.ViewHolder> {

        public NewsAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_main_new_news;
        }

        @Override
        public NewsAdapter.ViewHolder onCreatViewHolder(View convertView) {
            return new NewsAdapter.ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(NewsAdapter.ViewHolder holder, View convertview, int position) {
            BossNew news = (BossNew) datas.get(position);
            // A row with no image URL hides its image entirely (GONE, so it takes no space). The
            // else branch sets VISIBLE again because a reused convert view may still be hidden
            // from an earlier row.
            if (TextUtils.isEmpty(news.getImgUrl())) {
                holder.img.setVisibility(View.GONE);
            } else {
                // Picasso loads the image from the URL asynchronously into the row's ImageView.
                holder.img.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(news.getImgUrl())
                        .into(holder.img);
            }

            holder.title.setText(news.getTitle());
            holder.time.setText(news.getTime());
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.img)
            ImageView img;
            @InjectView(R.id.title)
            TextView title;
            @InjectView(R.id.time)
            TextView time;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * News item parsed from JSON. The SerializedName annotations map the JSON keys id, title,
     * link, img_url and time to these fields; note that img_url maps to imgUrl.
     */
    static class BossNew {
        @SerializedName("id")
        int id;
        @SerializedName("title")
        String title;
        @SerializedName("link")
        String link;
        @SerializedName("img_url")
        String imgUrl;
        @SerializedName("time")
        String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Reply of the grid-count request. The accessors use other names (getCode, getList), but they
     * read the fields error and data. A field-based JSON mapping therefore expects the keys error,
     * msg and data.
     */
    static class GridBean{

        private int error;
        private String msg;

        private ListEntity data;

        public void setCode(int code) {
            this.error = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setList(ListEntity list) {
            this.data = list;
        }

        /**
         * Returns the error field; updateMainValue treats -1 as success, the same rule initData
         * uses.
         */
        public int getCode() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public ListEntity getList() {
            return data;
        }

        /**
         * Counts and amounts for the twelve grid cells, all kept as strings as they arrive. Fee
         * and money amounts are parsed to doubles only when displayed; the counts are shown as
         * they are.
         */
        public static class ListEntity {
            private String depotInNum;
            private String depotOutNum;
            private String applyNum;
            private String returnStockNum;
            private String chenlieNum;
            private String carOrderNum;
            private String carReturnNum;
            private String cuxiaoFee;
            private String sheqianNum;
            private String returnOrderMoney;
            private String changeOrderMoney;
            private String preOrderNum;
            private String chengjiaoNum;
            private String weihuNum;

            public String getPreOrderNum() {
                return preOrderNum;
            }

            public void setPreOrderNum(String preOrderNum) {
                this.preOrderNum = preOrderNum;
            }

            public String getDepotInNum() {
                return depotInNum;
            }

            public void setDepotInNum(String depotInNum) {
                this.depotInNum = depotInNum;
            }

            public String getDepotOutNum() {
                return depotOutNum;
            }

            public void setDepotOutNum(String depotOutNum) {
                this.depotOutNum = depotOutNum;
            }

            public String getCarReturnNum() {
                return carReturnNum;
            }

            public void setCarReturnNum(String carReturnNum) {
                this.carReturnNum = carReturnNum;
            }

            public String getApplyNum() {
                return applyNum;
            }

            public void setApplyNum(String applyNum) {
                this.applyNum = applyNum;
            }

            public String getReturnStockNum() {
                return returnStockNum;
            }

            public void setReturnStockNum(String returnStockNum) {
                this.returnStockNum = returnStockNum;
            }

            public String getReturnOrderMoney() {
                return returnOrderMoney;
            }

            public void setReturnOrderMoney(String returnOrderMoney) {
                this.returnOrderMoney = returnOrderMoney;
            }

            public String getChangeOrderMoney() {
                return changeOrderMoney;
            }

            public void setChangeOrderMoney(String changeOrderMoney) {
                this.changeOrderMoney = changeOrderMoney;
            }

            public void setWeihuNum(String weihuNum) {
                this.weihuNum = weihuNum;
            }

            public void setChengjiaoNum(String chengjiaoNum) {
                this.chengjiaoNum = chengjiaoNum;
            }

            public void setCuxiaoFee(String cuxiaoFee) {
                this.cuxiaoFee = cuxiaoFee;
            }

            public void setChenlieNum(String chenlieNum) {
                this.chenlieNum = chenlieNum;
            }

            public void setSheqianNum(String sheqianNum) {
                this.sheqianNum = sheqianNum;
            }

            public String getWeihuNum() {
                return weihuNum;
            }

            public String getChengjiaoNum() {
                return chengjiaoNum;
            }

            public String getCuxiaoFee() {
                return cuxiaoFee;
            }

            public String getChenlieNum() {
                return chenlieNum;
            }

            public String getSheqianNum() {
                return sheqianNum;
            }


            public String getCarOrderNum() {
                return carOrderNum;
            }

            public void setCarOrderNum(String carOrderNum) {
                this.carOrderNum = carOrderNum;
            }
        }
    }
    /**
     * One grid cell: an icon resource, a label, a value string and its unit. An empty value hides
     * the value area in MenuGridAdapter.
     */
    static class MenuGrid {
        int imgId;
        String name;
        String value;
        String valueUnit;

        public MenuGrid() {
        }

        public MenuGrid(int imgId, String name, String value, String valueUnit) {
            this.imgId = imgId;
            this.name = name;
            this.value = value;
            this.valueUnit = valueUnit;
        }

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValueUnit() {
            return valueUnit;
        }

        public void setValueUnit(String valueUnit) {
            this.valueUnit = valueUnit;
        }
    }
    /**
     * One page of the shortcut grid. Its "index" argument (0 or 1) decides which six cells it
     * shows and which screen each cell opens. The cells start with placeholder values and are
     * replaced once updateMainValue receives the counts.
     */
    public static class GridFragment extends BaseFragment {
        @InjectView(R.id.bossGridMenu)
        InnerGridView bossGridMenu;
        @InjectView(R.id.rootView)
        LinearLayout rootView;
        ArrayList<MenuGrid> gridDatas;
        MenuGridAdapter gridAdapter;
        /**
         * This page's own index from its arguments. It is a separate instance field and is not the
         * outer fragment's static index1.
         */
        int index1;


        public static GridFragment newInstance(Bundle bundle) {
            GridFragment fragment = new GridFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        @Override
        protected int getLayoutResId() {
            return R.layout.boss_fragment_main_new_grid;
        }
        /**
         * Fills the six placeholder cells first, so the grid has items before the network reply
         * arrives, then wires the clicks and starts the count request.
         */
        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            gridDatas = new ArrayList<>();
            // getArguments must be set with "index", as newInstance does. Any value other than 0
            // selects the second page.
            index1 = getArguments().getInt("index");
            if (index1 == 0) {
                gridDatas.add(new MenuGrid(R.drawable.laoban_55, "入  库  单", "0", "单"));
                gridDatas.add(new MenuGrid(R.drawable.laoban_57, "出  库  单", "0", "单"));
                gridDatas.add(new MenuGrid(R.drawable.laoban_82, "车存申请", "0", "单"));
                gridDatas.add(new MenuGrid(R.drawable.laoban_77, "退库申请", "0", "单"));
                gridDatas.add(new MenuGrid(R.drawable.laoban_105, "成交数量", "0", "单"));
                gridDatas.add(new MenuGrid(R.drawable.laoban_103, "维护门店", "0", "家"));
            } else {
                gridDatas.add(new MenuGrid(R.drawable.laoban_60, "配送情况", "0", "单"));
                gridDatas.add(new MenuGrid(R.drawable.laoban_63, "配送退货", "0", "单"));
                // The placeholder for the promotion fee is "00"; the credit cell's placeholder is
                // empty, so its value area starts hidden until real data arrives.
                gridDatas.add(new MenuGrid(R.drawable.laoban_75, "促销费用", "00", "元"));
                gridDatas.add(new MenuGrid(R.drawable.laoban_80, "赊欠情况", "", "单"));
                gridDatas.add(new MenuGrid(R.drawable.laoban_98, "退货情况", "0", "元"));
                gridDatas.add(new MenuGrid(R.drawable.laoban_100, "统配预单", "0", "单"));
            }
            // The adapter gets the placeholder list. updateMainValue later swaps in a new list
            // through changeData and does not change this one.
            gridAdapter = new MenuGridAdapter(getActivity(), gridDatas);
            bossGridMenu.setAdapter(gridAdapter);
            // The clicked position i matches the order in which the cells were added above.
            // Positions 0 and 1 on the first page and 0 and 1 on the second all open
            // BossPeiOrderActivity and differ only in "type" (3, 4, 1 and 2). Any reordering of
            // the cells must be matched here.
            bossGridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (index1 == 0) {
                        switch (i) {
                            case 0://入库单
                                Intent intent2=new Intent(getActivity(), BossPeiOrderActivity.class);
                                intent2.putExtra("type",3);//入库单
                                startActivity(intent2);
                                break;
                            case 1://出库单
                                Intent intent3=new Intent(getActivity(), BossPeiOrderActivity.class);
                                intent3.putExtra("type",4);//出库单
                                startActivity(intent3);
                                break;
                            case 2://车存申请
                                startActivity(new Intent(getActivity(), BossStockApplyActivity.class));
                                break;
                            case 3://退库申请
                                startActivity(new Intent(getActivity(), BossStockReturnActivity.class));
                                break;
                            case 4://成交数量
                                startActivity(new Intent(getActivity(), BossDealListActivity.class));
                                break;
                            case 5://维护门店
                                startActivity(new Intent(getActivity(), BossMaintainShopActivity.class));
                                break;
                        }
                    } else {
                        switch (i) {
                            case 0://配送情况
                                Intent intent=new Intent(getActivity(), BossPeiOrderActivity.class);
                                intent.putExtra("type",1);
                                startActivity(intent);
                                break;
                            case 1://配送退货
                                Intent intent1=new Intent(getActivity(), BossPeiOrderActivity.class);
                                intent1.putExtra("type",2);
                                startActivity(intent1);
                                break;

                            case 2://促销费用
                                startActivity(new Intent(getActivity(), BossCxCostActivity.class));
                                break;
                            case 3://赊欠情况
                                // The credit and return cells open the same activity and are told
                                // apart by type 4 and type 2.
                                startActivity(new Intent(getActivity(), BossTodaySheqianActivity.class).putExtra("type",4));
                                break;
                            case 4://退货情况
                                startActivity(new Intent(getActivity(), BossTodaySheqianActivity.class).putExtra("type",2));
                                break;
                            case 5://统配预单
                                startActivity(new Intent(getActivity(), BossPreOrderListActivity.class).putExtra("type", 3));
                                break;
                        }
                    }
                }
            });
            // Runs once per creation of this page's view, so the counts refresh only when the
            // outer fragment rebuilds the grid, which happens on each resume.
            updateMainValue();
        }
        /**
         * Fetches the counts for both grid pages in one reply; each page picks out only its own
         * six fields. A null parse result and a network failure both show the same connectivity
         * toast.
         */
        private void updateMainValue() {
            NetApi.getBosshomeGrid(getActivity(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // If the parse returns null, gridBean is null and the else branch below shows
                    // the network toast.
                    GridBean gridBean = JsonUtil.fromJson(responseInfo.result, GridBean.class);
                    if (gridBean != null) {
                        // -1 marks success. A success reply must carry data, because getList() is
                        // dereferenced for every cell.
                        if (gridBean.getCode() == -1) {
                            // A new list is built with the same six cells in the same order as the
                            // placeholders, so click positions keep their meaning after the
                            // refresh.
                            gridDatas = new ArrayList<MenuGrid>();
                            if (index1 == 0) {
                                gridDatas.add(new MenuGrid(R.drawable.laoban_55, "入 库 单",""+gridBean.getList().getDepotInNum(), "单"));
                                gridDatas.add(new MenuGrid(R.drawable.laoban_57, "出 库 单", ""+gridBean.getList().getDepotOutNum(), "单"));
                                gridDatas.add(new MenuGrid(R.drawable.laoban_82, "车存申请", ""+gridBean.getList().getApplyNum(), "单"));
                                gridDatas.add(new MenuGrid(R.drawable.laoban_77, "退库申请", ""+gridBean.getList().getReturnStockNum(), "单"));
                                gridDatas.add(new MenuGrid(R.drawable.laoban_105, "成交数量", ""+gridBean.getList().getChengjiaoNum(), "单"));
                                gridDatas.add(new MenuGrid(R.drawable.laoban_103, "维护门店", ""+gridBean.getList().getWeihuNum(), "家"));
                            } else {
                                gridDatas.add(new MenuGrid(R.drawable.laoban_60, "配送情况", ""+ gridBean.getList().getCarOrderNum(), "单"));
                                gridDatas.add(new MenuGrid(R.drawable.laoban_63, "配送退货", ""+ gridBean.getList().getCarReturnNum(), "单"));
                                // The two money cells are parsed to double and formatted through
                                // SDApp.df, so they must be numeric strings. The count cells are
                                // concatenated as they are.
                                gridDatas.add(new MenuGrid(R.drawable.laoban_75, "促销费用",  ""+ SDApp.df.format(Double.parseDouble(gridBean.getList().getCuxiaoFee())), "元"));
                                gridDatas.add(new MenuGrid(R.drawable.laoban_80, "赊欠情况",""+gridBean.getList().getSheqianNum(), "单"));
                                gridDatas.add(new MenuGrid(R.drawable.laoban_98, "退货情况",""+ SDApp.df.format(Double.parseDouble(gridBean.getList().getReturnOrderMoney())), "元"));
                                gridDatas.add(new MenuGrid(R.drawable.laoban_100, "统配预单", ""+gridBean.getList().getPreOrderNum(), "单"));
                            }
                            // Hands the refreshed list to the adapter, which redraws the grid.
                            gridAdapter.changeData(gridDatas);
                        } else {
                            showToast(gridBean.getMsg());
                        }
                    } else {
                        showToast("请保证网络通畅");
                    }
                }
                @Override
                public void onFinish() {
                }
                // Unlike the today pager, a failed grid request tells the user.
                @Override
                public void onFailure(HttpException error) {
                    showToast("请保证网络通畅");
                }
            });
        }

        /**
         * Binds MenuGrid cells into the grid. It always reports six items, whatever the list size,
         * so every list given to it must hold at least six entries; both pages always build
         * exactly six.
         */
        class MenuGridAdapter extends BaseListAdapter<MenuGridAdapter.ViewHolder> {
            public MenuGridAdapter(Context context, List datas) {
                super(context, datas);
            }
            /**
             * Fixed count: each page always shows six cells.
             */
            @Override
            public int getCount() {
                return 6;
            }
            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.boss_item_main_new_grid;
            }

            @Override
            public ViewHolder onCreatViewHolder(View convertView) {
                return new ViewHolder(convertView);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
                // Each cell's height is a third of the page's root height, so the six cells fill
                // the page in equal rows. For example, a root 600 pixels high gives cells 200
                // pixels high.
                holder.rootview.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rootView.getHeight() / 3));
                MenuGrid grid = (MenuGrid) this.datas.get(position);
                holder.img.setImageResource(grid.getImgId());
                holder.menu.setText(grid.getName());
                // An empty value hides the value and unit with INVISIBLE. The cell keeps its
                // space, so the labels of all cells stay aligned.
                if (TextUtils.isEmpty(grid.getValue())) {
                    holder.menuValue.setVisibility(View.INVISIBLE);
                } else {
                    holder.menuValue.setVisibility(View.VISIBLE);
                    holder.value.setText(grid.getValue());
                    holder.valueUnit.setText(grid.getValueUnit());
                }
            }

            class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.rootview)
                LinearLayout rootview;
                @InjectView(R.id.img)
                ImageView img;
                @InjectView(R.id.menu)
                TextView menu;
                @InjectView(R.id.menuValue)
                LinearLayout menuValue;
                @InjectView(R.id.value)
                TextView value;
                @InjectView(R.id.valueUnit)
                TextView valueUnit;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }
    }
    /**
     * Fragment pager adapter used for both pagers. It passes the fragment manager and page list to
     * BaseFragmentPagerAdapter unchanged.
     */
    static class ValueViewPagerAdapter extends BaseFragmentPagerAdapter {

        public ValueViewPagerAdapter(FragmentManager mFragmentManager,
                                     List<? extends BaseFragment> fragmentList) {
            super(mFragmentManager, fragmentList);
        }
    }
    /**
     * 主页数据Bean
     */
    static class Value implements android.os.Parcelable {
        /** 序列化必需 */
        public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
            // Parcelable requires this public static CREATOR field; it rebuilds a Value from a
            // parcel through the private constructor below.
            @Override
            public Value createFromParcel(Parcel source) {
                return new Value(source);
            }

            @Override
            public Value[] newArray(int size) {
                return new Value[size];
            }
        };
        int id;//0:今日销售额 1：今日毛利额 2:今日赊账额 3:今日退货额
        String title;
        String value;
        /**
         * Whole-number percent string such as "50", or "100" when the comparison base is zero.
         */
        String valuePercent;
        String state;//"1.0": up,"-1.0": down
        String compareDes;

        public Value() {
        }

        public Value(int id, String title, String value, String valuePercent, String state, String compareDes) {
            this.id = id;
            this.title = title;
            this.value = value;
            this.valuePercent = valuePercent;
            this.state = state;
            this.compareDes = compareDes;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValuePercent() {
            return valuePercent;
        }

        public void setValuePercent(String valuePercent) {
            this.valuePercent = valuePercent;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCompareDes() {
            return compareDes;
        }

        public void setCompareDes(String compareDes) {
            this.compareDes = compareDes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in a fixed order, and the Parcel constructor below must read them in
         * the same order. Adding a field means changing both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.value);
            dest.writeString(this.valuePercent);
            dest.writeString(this.state);
            dest.writeString(this.compareDes);
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them.
         */
        private Value(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.value = in.readString();
            this.valuePercent = in.readString();
            this.state = in.readString();
            this.compareDes = in.readString();
        }
    }

    /**
     * One page of the today pager, showing a single Value. Tapping the page opens the detail
     * screen chosen by the Value's id.
     */
    public static class ValueFragment extends BaseFragment {
        Value valueBean;
        @InjectView(R.id.value)
        TextView value;
        @InjectView(R.id.valuePercent)
        TextView valuePercent;
        @InjectView(R.id.upOrDown)
        ImageView upOrDown;
        @InjectView(R.id.compareDes)
        TextView compareDes;
        @InjectView(R.id.valueTitle)
        TextView valueTitle;

        public static ValueFragment newInstance(Bundle bundle) {
            ValueFragment fragment = new ValueFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.boss_fragment_main_new_value;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            // Reads back the Value that initData put under "value". A page created without that
            // argument would have no data to show.
            valueBean = getArguments().getParcelable("value");
            valueTitle.setText(valueBean.getTitle());
            value.setText(valueBean.getValue());
            valuePercent.setText(valueBean.getValuePercent());
            // Only the exact string "1.0" shows the up arrow; "-1.0", or any other text, shows the
            // down arrow.
            if (valueBean.getState().equals("1.0")) {
                upOrDown.setImageResource(R.drawable.boss_main_value_up);
            } else {
                upOrDown.setImageResource(R.drawable.boss_main_value_down);
            }
            compareDes.setText(valueBean.getCompareDes());
        }

        /**
         * Ids 0 and 1 both open BossTodaySaleActivity and are told apart by the "type" extra. Ids
         * 2 and 3 open their own list screens, and any other id does nothing.
         */
        @OnClick(R.id.rootView)
        public void clickRootView() {
            switch (valueBean.getId()) {
                case 0:
                    startActivity(new Intent(getActivity(), BossTodaySaleActivity.class).putExtra("type", 0));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), BossTodaySaleActivity.class).putExtra("type", 1));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), BossTodaySheqianListActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), BossTodayReturnListActivity.class));
                    break;
            }
        }
    }
    /**
     * Reply wrapper for the home figures. Its error code and message come from BaseResp, which
     * initData reads through getError and getMsg; the payload is the "data" key.
     */
    public class BossNewsResp extends BaseResp {
        @Expose
        @SerializedName("data")
        Boss data;

        public Boss getData() {
            return data;
        }

        public void setData(Boss data) {
            this.data = data;
        }
    }
    /**
     * Payload of the home figures, with four sections: shouyi, xiaoshou, qiankuan and tuihuo. Each
     * section carries a comparison base, today's value and a value m that initData shows in the
     * description line, all as strings that are parsed where needed.
     */
    static class Boss
    {
        private ShouyiEntity shouyi;
        private XiaoshouEntity xiaoshou;
        private QiankuanEntity qiankuan;
        private TuihuoEntity tuihuo;

        public void setShouyi(ShouyiEntity shouyi) {
            this.shouyi = shouyi;
        }

        public void setXiaoshou(XiaoshouEntity xiaoshou) {
            this.xiaoshou = xiaoshou;
        }

        public void setQiankuan(QiankuanEntity qiankuan) {
            this.qiankuan = qiankuan;
        }

        public void setTuihuo(TuihuoEntity tuihuo) {
            this.tuihuo = tuihuo;
        }

        public ShouyiEntity getShouyi() {
            return shouyi;
        }

        public XiaoshouEntity getXiaoshou() {
            return xiaoshou;
        }

        public QiankuanEntity getQiankuan() {
            return qiankuan;
        }

        public TuihuoEntity getTuihuo() {
            return tuihuo;
        }

        /**
         * initData uses getYshou as the base, getTshou as today's value and getM in the
         * description of the gross-profit page.
         */
        public static class ShouyiEntity {
            private String yshou;
            private String tshou;
            private String m;

            public void setYshou(String yshou) {
                this.yshou = yshou;
            }

            public void setTshou(String tshou) {
                this.tshou = tshou;
            }

            public void setM(String m) {
                this.m = m;
            }

            public String getYshou() {
                return yshou;
            }

            public String getTshou() {
                return tshou;
            }

            public String getM() {
                return m;
            }
        }

        /**
         * initData uses getYsell as the base, getTsell as today's value and getM in the
         * description of the sales page.
         */
        public static class XiaoshouEntity {
            private String ysell;
            private String tsell;
            private String m;

            public void setYsell(String ysell) {
                this.ysell = ysell;
            }

            public void setTsell(String tsell) {
                this.tsell = tsell;
            }

            public void setM(String m) {
                this.m = m;
            }

            public String getYsell() {
                return ysell;
            }

            public String getTsell() {
                return tsell;
            }

            public String getM() {
                return m;
            }
        }

        public static class QiankuanEntity {
            private String yqian;
            private String tqian;
            private String m;

            public void setYqian(String yqian) {
                this.yqian = yqian;
            }

            public void setTqian(String tqian) {
                this.tqian = tqian;
            }

            public void setM(String m) {
                this.m = m;
            }

            public String getYqian() {
                return yqian;
            }

            public String getTqian() {
                return tqian;
            }

            public String getM() {
                return m;
            }
        }

        public static class TuihuoEntity {
            private String ytui;
            private String ttui;
            private String m;

            public void setYtui(String ytui) {
                this.ytui = ytui;
            }

            public void setTtui(String ttui) {
                this.ttui = ttui;
            }

            public void setM(String m) {
                this.m = m;
            }

            public String getYtui() {
                return ytui;
            }

            public String getTtui() {
                return ttui;
            }

            public String getM() {
                return m;
            }
        }
    }
}
