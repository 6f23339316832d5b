/*
 * Drives the login screen. Typing in the username field enables the button, and a click checks
 * both fields and passes the username, the MD5 of the password and the push client id to
 * LoginPresenter, which answers through the LoginView methods here. On success the user's role
 * picks the next activity, but roles 23 and 12 first go through getCashTime, which compares
 * locally stored timestamps with server cache times. That check then opens UpdateCashActivity,
 * asks through showDialog, or opens the sale screen. The username is also registered as a JPush
 * alias with one depot-and-role tag, through mHandler and mAliasCallback, which both read the tags
 * set.
 */
package com.belraro.zdb.view.common.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.bean.Goods;
import com.belraro.zdb.bean.GoodsInfo;
import com.belraro.zdb.bean.ShopList;
import com.belraro.zdb.bean.User;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.encryption.Md5Encryption;
import com.belraro.zdb.view.boss.BossMainActivity;
import com.belraro.zdb.view.common.activity.UpdateCashActivity;
import com.belraro.zdb.view.common.presenter.LoginPresenter;
import com.belraro.zdb.view.common.view.LoginView;
import com.belraro.zdb.view.sale.SaleMainActivity;
import com.belraro.zdb.view.salecai.SaleCaiMainActivity;
import com.belraro.zdb.view.salepei.SalePeiMainActivity;
import com.belraro.zdb.view.saleyu.SaleYuMainActivity;
import com.iangclifton.android.floatlabel.view.FloatLabel;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LoginFragment extends BaseFragment implements LoginView {

    /**
     * The three view fields are package-private so LoginFragment$$ViewInjector can assign them and
     * null them again in reset.
     */
    @InjectView(R.id.usernameView)
    FloatLabel mUsernameView;

    @InjectView(R.id.passwordView)
    FloatLabel mPasswordView;

    @InjectView(R.id.loginButton)
    Button mLoginButton;

    /**
     * Created once in initProgress and reused both for login loading and for the cache check;
     * getCashTime changes its message and nothing sets it back.
     */
    ProgressDialog progressDialog;

    LoginPresenter loginPresenter;

    /**
     * Stores the screen title under the "title" argument key before handing the fragment out.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("title", "登录");
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_enter_login;
    }

    @Override
    protected void initializePresenter() {
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must run before any showLoading, hideLoading or getCashTime call, since they all use
        // progressDialog without a null check.
        initProgress();

        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkParams();
            }
        });


        mUsernameView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims before testing, so a username of only spaces leaves the button disabled
                // with the gray style; the password field is not watched, so its emptiness is only
                // checked on click.
                String username = mUsernameView.getEditText().getText().toString().trim();
                if (username.length() > 0) {
                    mLoginButton.setEnabled(true);
                    mLoginButton.setBackgroundColor(getResources().getColor(R.color.white));
                    mLoginButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mLoginButton.setEnabled(false);
                    mLoginButton.setBackgroundColor(getResources().getColor(R.color.gray1));
                    mLoginButton.setTextColor(getResources().getColor(R.color.black1));
                }
            }
        });

    }

    protected void initProgress() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在登录...");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    protected void checkParams() {
        // Unlike the watcher, this check does not trim, so only fully empty fields get the toast.
        String username = mUsernameView.getEditText().getText().toString();
        String password = mPasswordView.getEditText().getText().toString();

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showToast("用户名或密码不能为空");
        } else {
            // Only the MD5 hash of the password leaves the fragment, sent together with this
            // device's PushManager client id.
            loginPresenter.login(username, Md5Encryption.getMD5(password), PushManager.getInstance().getClientid(getActivity()));
        }

    }

    @Override
    public void loginSucces(User user) {



        // mHandler reads tags when it calls JPush, so the set must be filled before setAlias
        // posts; clearing first leaves exactly one tag, e.g. depot 7 with role 12 gives "7_12".
        tags.clear();
        tags.add(user.getDepotId() + "_" + user.getRole());


        setAlias(user.getUsername());


        L.d("别名" + user.getUsername() + "=====================标签" + user.getDepotId() + "_" + user.getRole() + "===========================");


        // Roles 21, 13 and 14 open their main activity and finish this one at once; 23 and 12 go
        // through getCashTime with 1 and 2; any other role only gets a toast and stays here.
        if (user.getRole() == 21) {
            startActivity(new Intent(getActivity(), BossMainActivity.class));
            getActivity().finish();
        } else if (user.getRole() == 23) {

            getCashTime(user, 1);


        } else if (user.getRole() == 13) {
            startActivity(new Intent(getActivity(), SalePeiMainActivity.class));
            getActivity().finish();
        } else if (user.getRole() == 12) {
            getCashTime(user, 2);

        } else if (user.getRole() == 14) {
            startActivity(new Intent(getActivity(), SaleCaiMainActivity.class));
            getActivity().finish();

        } else {
            showToast("账号不存在");
        }

    }

    private void getCashTime(final User user, final int role) {

        progressDialog.setMessage("正在检查缓存");
        progressDialog.show();
        final ArrayList<Goods> goodsList;
        final ArrayList<ShopList> shopList;
        ArrayList<GoodsInfo> goodsInfoByGoodsId1;
        // Role 1 reads the locally stored goods, shops and goods info by company id, role 2 by
        // depot id.
        if (role == 1) {
            goodsList = DBHelper.getCompanyById(user.getCompanyId());
            shopList = DBHelper.getCompanyById1(user.getCompanyId());
            goodsInfoByGoodsId1 = DBHelper.getGoodsByCompanyId(user.getCompanyId());
        } else {
            goodsList = DBHelper.getCompanyById(user.getDepotId());
            shopList = DBHelper.getCompanyById1(user.getDepotId());
            goodsInfoByGoodsId1 = DBHelper.getGoodsByCompanyId(user.getDepotId());
        }

        // Without goods, a time on the first goods row or any goods info there is nothing to
        // compare, so the user goes straight to UpdateCashActivity with role and user extras and
        // the server is not asked; an empty shopList is allowed here because the tests below
        // handle it.
        if (goodsList == null || goodsList.size() == 0 || goodsList.get(0).getTime() == null || goodsInfoByGoodsId1 == null || goodsInfoByGoodsId1.size() <= 0) {
            Intent intent = new Intent(getContext(), UpdateCashActivity.class);
            intent.putExtra("role", role);
            intent.putExtra("user", user);
            startActivity(intent);
            getActivity().finish();
            return;
        }


        // Asks the server for current cache times for this role, depot, company and user; the JSON
        // reply is parsed into Time.
        NetApi.getCash(getContext(), role, user.getDepotId(), user.getCompanyId(), user.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                Time time = JsonUtil.fromJson(responseInfo.result, Time.class);
                // Only an error value of -1 leads to the timestamp comparison; any other value
                // shows the server message and opens the sale screen with the existing cache.
                if (time.getError() == -1) {

                    data = time.getData();
                    if (data == null || data.size() <= 0) {
                        showToast("查询缓存失败");
                    } else {
                        if (role == 2) {
                            // An update is offered when entry 0 is keyed depot_goods and its time,
                            // parsed as a float, is later than the local goods time, or when entry
                            // 1 is keyed depot_staff_cust and either no shops are stored or its
                            // time is later than the first shop's. E.g. server "1700" against
                            // local "1600" shows the dialog, while equal times fall through. Keys
                            // are checked only at those two positions, so entry order in the reply
                            // matters.
                            if ((data.size() >= 1 && data.get(0).getKey().equals("depot_goods") && Float.parseFloat(data.get(0).getTime()) > Float.parseFloat(goodsList.get(0).getTime())) || (data.size() >= 2 && data.get(1).getKey().equals("depot_staff_cust") && (shopList == null || shopList.isEmpty() || Float.parseFloat(data.get(1).getTime()) > Float.parseFloat(shopList.get(0).getTime())))) {
                                showDialog(getContext(), user, role);
                            } else {
                                // User role 23 opens SaleMainActivity and 12 opens
                                // SaleYuMainActivity; the activity finishes either way.
                                if (user.getRole() == 23) {
                                    startActivity(new Intent(getActivity(), SaleMainActivity.class));
                                } else if (user.getRole() == 12) {
                                    startActivity(new Intent(getActivity(), SaleYuMainActivity.class));
                                }
                                getActivity().finish();
                            }
                        } else if (role == 1) {
                            // Same test as the role 2 branch, but the expected keys are org_goods
                            // and org_staff_cust.
                            if ((data.size() >= 1 && data.get(0).getKey().equals("org_goods") && Float.parseFloat(data.get(0).getTime()) > Float.parseFloat(goodsList.get(0).getTime())) || (data.size() >= 2 && data.get(1).getKey().equals("org_staff_cust") && (shopList == null || shopList.isEmpty() || Float.parseFloat(data.get(1).getTime()) > Float.parseFloat(shopList.get(0).getTime())))) {
                                showDialog(getContext(), user, role);
                            } else {
                                if (user.getRole() == 23) {
                                    startActivity(new Intent(getActivity(), SaleMainActivity.class));
                                } else if (user.getRole() == 12) {
                                    startActivity(new Intent(getActivity(), SaleYuMainActivity.class));
                                }
                                getActivity().finish();
                            }
                        }


                    }


                } else {
                    showToast(time.getMsg());
                    if (user.getRole() == 23) {
                        startActivity(new Intent(getActivity(), SaleMainActivity.class));
                    } else if (user.getRole() == 12) {
                        startActivity(new Intent(getActivity(), SaleYuMainActivity.class));
                    }
                    getActivity().finish();
                }

            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }

            // On a network failure the message is shown and the user stays on the login screen
            // with no navigation.
            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Confirm opens UpdateCashActivity with the same role and user extras as the empty-cache path;
     * cancel keeps the current cache and opens the sale screen for user role 23 or 12. Both
     * buttons finish the hosting activity.
     */
    public void showDialog(final Context context,final User user ,final int role) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("有新数据需要更新，是否更新缓存？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(context, UpdateCashActivity.class);
                intent.putExtra("role", role);
                intent.putExtra("user", user);
                startActivity(intent);
                dialog.dismiss();
                getActivity().finish();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (user.getRole() == 23) {
                    startActivity(new Intent(getActivity(), SaleMainActivity.class));
                } else if (user.getRole() == 12) {
                    startActivity(new Intent(getActivity(), SaleYuMainActivity.class));
                }
                getActivity().finish();

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void loginError(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        // Showing a dialog on a finishing or destroyed activity's window fails, so those cases are
        // skipped; isDestroyed exists only from API 17, so older versions rely on the finishing
        // check alone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT < 17) {
            progressDialog.show();
        } else if (!getActivity().isDestroyed()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * Returns the hosting activity, which getCashTime, NetApi and showDialog use as their context;
     * it is null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * The only message code mHandler acts on; the message's obj carries the alias string.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private Set<String> tags = new HashSet<String>();
    /**
     * Code 0 only logs; 6002 re-posts the same alias through mHandler; any other code logs an
     * error and the request is not repeated.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    L.i(logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    L.i(logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    L.e(logs);
            }
        }
    };
    /**
     * First attempts and timeout retries all pass through here, so the JPush call sends whatever
     * tags holds when the message is handled, not when it was posted.
     */
    private final Handler mHandler = new Handler() { // 设置别名
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    final String tempTag = (String) msg.obj;
                    // 调用 JPush 接口来设置别名。


                    JPushInterface.setAliasAndTags(SDApp.getInstance(),
                            tempTag,
                            tags,
                            mAliasCallback);
                    break;
                default:
                    L.d("Unhandled msg - " + msg.what);


            }
        }
    };

    private void setAlias(String tempAlias) {


        // Posted rather than calling JPush directly, so the first attempt and retries share one
        // path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, tempAlias));


    }

    /**
     * Filled from the reply in getCashTime's success callback and read back within that same
     * callback.
     */
    ArrayList<DataBean> data;

    /**
     * One cache entry from the server. Key names the data set, and time is a numeric string that
     * is compared as a float with local times.
     */
    public static class DataBean implements Parcelable {

        private String name;
        private String key;
        private String time;

        /**
         * Reads in the same order writeToParcel writes: name, key, time; changing one order
         * without the other swaps field values.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            key = in.readString();
            time = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(key);
            dest.writeString(time);
        }
    }

    /**
     * Shape of the cache-time reply that JsonUtil fills: an error code, a message and the list of
     * entries.
     */
    public static class Time {


        private int error;
        private String msg;
        private ArrayList<DataBean> data;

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

        public ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(ArrayList<DataBean> data) {
            this.data = data;
        }


    }
}
