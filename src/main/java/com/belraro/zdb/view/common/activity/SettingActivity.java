package com.belraro.zdb.view.common.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.IntentUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.VersionUitl;
import com.belraro.zdb.view.widget.HeaderView;

/**
 * 设置：检查新版本、退出登录。各主界面以startActivityForResult打开本页，
 * 退出登录时清除登录信息并返回RESULT_OK，由主界面回到LogoActivity
 */
public class SettingActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.versionView)
    TextView mVersionView;
    @InjectView(R.id.checkUpdateBtn)
    LinearLayout mCheckUpdateBtn;
    @InjectView(R.id.logoutBtn)
    Button mLogoutBtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("设置");
        mVersionView.setText("当前版本：" + VersionUitl.getVerName(context));
        mCheckUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        mLogoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
    }

    private void checkUpdate() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.update(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                UpdateResp resp = JsonUtil.fromJson(responseInfo.result, UpdateResp.class);
                if (resp == null) {
                    showToast("检查更新失败");
                } else if (resp.getError() != -1) {
                    showToast(resp.getMsg());
                } else if (resp.getData() == null || resp.getData().getVersionCode() <= VersionUitl.getVerCode(context)) {
                    showToast("已是最新版本");
                } else {
                    showUpdateDialog(resp.getData());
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

    private void showUpdateDialog(final Version version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本 " + version.getVersionName());
        builder.setMessage(TextUtils.isEmpty(version.getDes()) ? "是否下载新版本？" : version.getDes());
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(version.getUrl())) {
                    IntentUtil.showWeb(context, version.getUrl());
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确认退出登录吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SDApp.logOut();
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * NetApi.UpdateUrl 的返回：{error, msg, data:{versionCode:int, versionName, url, des}}
     */
    static class UpdateResp extends BaseResp {
        Version data;

        public Version getData() {
            return data;
        }
    }

    static class Version {
        private int versionCode;
        private String versionName;
        private String url;
        private String des;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getUrl() {
            return url;
        }

        public String getDes() {
            return des;
        }
    }
}
