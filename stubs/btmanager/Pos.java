// Stand-in for the Bluetooth printer SDK's Pos (btmanager.Pos): no printer; each printed line is appended to <filesDir>/printer/output.txt.
package btmanager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 模拟蓝牙打印机。POS_Open(mac) 在主线程依次发出广播 ACTION_STARTCONNECTING 与 ACTION_CONNECTED
 * （附 BluetoothDevice.EXTRA_DEVICE，能取得时），POS_Close 发出 ACTION_DISCONNECTED。已连接时打印的
 * 文字按行追加到 context.getFilesDir()/printer/output.txt（UTF-8）：POS_S_TextOut 把文字放到当前行的
 * nOrgx/12 列处（不足补空格），POS_FeedLine 按对齐方式结束一行；POS_PrintPicture 写一行 "[图片 宽x高]"。
 */
public class Pos {
	private static final String TAG = "Pos";
	public static final String OUTPUT_DIR = "printer";
	public static final String OUTPUT_FILE = "output.txt";

	private static Context appContext;
	private static boolean debug;
	private static boolean connected;
	private static String connectedMac;
	private static final StringBuilder line = new StringBuilder();
	private static int align;
	private static final int LINE_WIDTH = 32;

	public static void APP_Init(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static void POS_isDebug(boolean isDebug) {
		debug = isDebug;
	}

	public static synchronized boolean POS_isConnected() {
		return connected;
	}

	/** 连接打印机；结果由广播通知。 */
	public static void POS_Open(final String mac) {
		final Context context = appContext;
		if (context == null) {
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				sendBroadcast(context, "ACTION_STARTCONNECTING", mac);
				handler.post(new Runnable() {
					@Override
					public void run() {
						synchronized (Pos.class) {
							connected = true;
							connectedMac = mac;
							line.setLength(0);
							align = 0;
						}
						sendBroadcast(context, "ACTION_CONNECTED", mac);
					}
				});
			}
		});
	}

	public static void POS_Close() {
		String mac;
		synchronized (Pos.class) {
			if (!connected) {
				return;
			}
			connected = false;
			mac = connectedMac;
			connectedMac = null;
		}
		if (appContext != null) {
			sendBroadcast(appContext, "ACTION_DISCONNECTED", mac);
		}
	}

	/** 0 左对齐，1 居中，2 右对齐：按 32 列（58mm 纸，汉字占两列）在行首补空格。 */
	public static synchronized void POS_S_Align(int align) {
		Pos.align = align;
	}

	public static synchronized void POS_Reset() {
		align = 0;
	}

	public static synchronized void POS_S_TextOut(String text, int nOrgx, int nWidthTimes, int nHeightTimes,
												  int nFontType, int nFontStyle) {
		if (!connected) {
			return;
		}
		int column = nOrgx / 12;
		while (line.length() < column) {
			line.append(' ');
		}
		line.append(text == null ? "" : text);
	}

	public static synchronized void POS_FeedLine() {
		if (!connected) {
			return;
		}
		writeLine(aligned(line.toString()));
		line.setLength(0);
	}

	private static String aligned(String text) {
		if (align != 1 && align != 2) {
			return text;
		}
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			width += text.charAt(i) > 0x7F ? 2 : 1;
		}
		int pad = LINE_WIDTH - width;
		if (align == 1) {
			pad /= 2;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pad; i++) {
			sb.append(' ');
		}
		return sb.append(text).toString();
	}

	public static synchronized void POS_PrintPicture(Bitmap bitmap, int nWidth, int nBinaryAlgorithm) {
		if (!connected || bitmap == null) {
			return;
		}
		if (line.length() > 0) {
			writeLine(line.toString());
			line.setLength(0);
		}
		writeLine("[图片 " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
	}

	/** 打印输出文件：context.getFilesDir()/printer/output.txt。 */
	public static File getOutputFile(Context context) {
		return new File(new File(context.getFilesDir(), OUTPUT_DIR), OUTPUT_FILE);
	}

	private static void writeLine(String text) {
		if (appContext == null) {
			return;
		}
		File file = getOutputFile(appContext);
		file.getParentFile().mkdirs();
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
			writer.write(text);
			writer.write('\n');
		} catch (IOException e) {
			Log.w(TAG, "写打印输出失败: " + e.getMessage());
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ignored) {
				}
			}
		}
		if (debug) {
			Log.d(TAG, text);
		}
	}

	private static void sendBroadcast(Context context, String action, String mac) {
		Intent intent = new Intent(action);
		BluetoothDevice device = remoteDevice(mac);
		if (device != null) {
			intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
		}
		context.sendBroadcast(intent);
	}

	private static BluetoothDevice remoteDevice(String mac) {
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter != null && mac != null && BluetoothAdapter.checkBluetoothAddress(mac)) {
				return adapter.getRemoteDevice(mac);
			}
		} catch (RuntimeException e) {
			Log.w(TAG, "取不到设备: " + e.getMessage());
		}
		return null;
	}
}
