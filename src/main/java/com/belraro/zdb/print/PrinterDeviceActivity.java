package com.belraro.zdb.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 选择打印机：列出已配对的蓝牙设备，点选后把名称（name）和地址（mac）返回给打印界面，由打印界面用 Pos 连接
 */
public class PrinterDeviceActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    static final int REQUEST_CODE_BLUETOOTH_ON = 1;

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.deviceList)
    ListView mDeviceList;
    @InjectView(R.id.deviceEmpty)
    TextView mDeviceEmpty;

    private ArrayList<BluetoothDevice> devices;
    private DeviceAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_printer_device;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("选择打印机");
        devices = new ArrayList<BluetoothDevice>();
        adapter = new DeviceAdapter(context, devices);
        mDeviceList.setAdapter(adapter);
        mDeviceList.setOnItemClickListener(this);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth == null) {
            mDeviceEmpty.setText("本机没有蓝牙");
        } else if (!bluetooth.isEnabled()) {
            mDeviceEmpty.setText("蓝牙未开启");
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_BLUETOOTH_ON);
        } else {
            loadDevices();
        }
    }

    /**
     * 已配对的设备
     */
    private void loadDevices() {
        devices.clear();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = bluetooth == null ? null : bluetooth.getBondedDevices();
        if (bonded != null) {
            devices.addAll(bonded);
        }
        adapter.changeData(new ArrayList<BluetoothDevice>(devices));
        if (devices.size() > 0) {
            mDeviceEmpty.setVisibility(View.GONE);
        } else {
            mDeviceEmpty.setVisibility(View.VISIBLE);
            mDeviceEmpty.setText("没有已配对的打印机，请先在系统蓝牙设置中配对");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BluetoothDevice device = devices.get(position);
        Intent intent = new Intent();
        intent.putExtra("name", device.getName());
        intent.putExtra("mac", device.getAddress());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            if (resultCode == RESULT_OK) {
                loadDevices();
            } else {
                showToast("蓝牙未开启");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class DeviceAdapter extends BaseListAdapter<DeviceAdapter.ViewHolder> {

        public DeviceAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_printer_device;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            BluetoothDevice device = (BluetoothDevice) datas.get(position);
            holder.mName.setText(device.getName() == null ? "未知设备" : device.getName());
            holder.mMac.setText(device.getAddress());
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.mac)
            TextView mMac;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
