/*
 * Gathers UI helpers for a client screen: a TextWatcher that strips spaces from an EditText, a
 * single shared AlertDialog, a capped list of recent launch parameters, single-permission
 * requests, SHA-256 and HmacSHA256 hex digests, and an aspect-ratio calculation. The only shared
 * state is the static sDialog, which createDialog replaces on each call.
 */
package com.smart.oem.sdk.plus.ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
	private static final String TAG = Utils.class.getName();
	public static final String SAVE_DIRECT_LAUNCH_PARAMS = "com.matrix.sdkdemo.client.Utils.params";
	public static final String SAVE_SAAS_LAUNCH_KEY = "demoParamsKey";
	public static final String SAVE_SAAS_LAUNCH_HISTORY_KEY = "demoParamsHistoryKey";
	/**
	 * Cap on lastHistoryList in updateHistoryList; adding beyond it drops the oldest entry at
	 * index 0.
	 */
	public static final int PARAMS_HISTORY_SIZE = 5;

	public static final int PERMISSION_MIC_CALLBACK_CODE = 102;
	public static final int PERMISSION_CAMERA_CALLBACK_CODE = 101;

	/**
	 * Holds the dialog last shown by createDialog, so that the next call can dismiss it before
	 * showing another.
	 */
	private static AlertDialog sDialog = null;

	/**
	 * Removes every space as soon as one appears, then writes the cleaned text back to mEditText.
	 */
	public static class TextWarcherImpl implements TextWatcher {
		private EditText mEditText = null;

		public TextWarcherImpl(EditText editText) {
			super();
			mEditText = editText;
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			if (arg0 == null) {
				return;
			}

			String temp = arg0.toString();
			if (TextUtils.isEmpty(temp)) {
				return;
			}
			if (temp.contains(" ")) {
				String[] t = temp.split(" ");
				String newStr = "";
				for (int i = 0; i < t.length; i++) {
					newStr += t[i];
				}
				if (mEditText != null) {
					// If this watcher is registered on mEditText, setText calls onTextChanged
					// again; the new text has no spaces, so that nested call returns without
					// changes.
					mEditText.setText(newStr);
					// arg1 is the start of the changed range, so the cursor goes back to where the
					// edit began. Example: typing a space after "ab" gives start 2 and text "ab",
					// so the cursor lands at 2.
					mEditText.setSelection(arg1);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	public static void createDialog(Context context, String title, String errMsg, String negativTitle, String positiveTitle,
									DialogInterface.OnClickListener okclick, DialogInterface.OnClickListener cancelClick) {
		// Only a dialog still on screen is dismissed; a hidden one is simply replaced by the new
		// reference below.
		if (sDialog != null && sDialog.isShowing()) {
			sDialog.dismiss();
			sDialog = null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(errMsg);
		builder.setNegativeButton(negativTitle, cancelClick);
		builder.setPositiveButton(positiveTitle, okclick);
		sDialog = builder.create();
		// Touching outside does not close the dialog, so the user has to choose one of its
		// buttons.
		sDialog.setCanceledOnTouchOutside(false);
		sDialog.show();
	}

	/**
	 * Keeps lastHistoryList as an oldest-first queue. It skips empty strings, a value equal to
	 * currentHistoryStr and any value already present. Example: with [a,b,c,d,e] and new f, a is
	 * removed, giving [b,c,d,e,f].
	 */
	public static void updateHistoryList(String historyStr, String currentHistoryStr,
			ArrayList<String> lastHistoryList) {
		if (TextUtils.isEmpty(historyStr) || historyStr.equals(currentHistoryStr)) {
			return;
		}

		if (lastHistoryList.size() > 0) {
			for (String item : lastHistoryList) {
				if (historyStr.equals(item)) {
					return;
				}
			}
		}
		if (lastHistoryList.size() >= PARAMS_HISTORY_SIZE) {
			lastHistoryList.remove(0);
		}
		lastHistoryList.add(historyStr);
	}

    public static void requestPermission(final Activity activity, final int requestCode, final String permission) {
		if (activity == null) {
			return;
		}

		if (ContextCompat.checkSelfPermission(activity, permission)
				!= PackageManager.PERMISSION_GRANTED) {
			// The toast and the request are posted to the UI thread, so this may be called from
			// any thread. Nothing happens if the permission is already granted, and results come
			// back to the activity under requestCode.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity,"申请权限:" + permission, Toast.LENGTH_SHORT).show();
					ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
				}
			});
		}
	}


	/**
	 * 哈希散列算法，SHA-256
	 *
	 * @param json 待计算的字符串
	 */
	public static String sha256Hex(String json) {
		try {
			// 使用 SHA-256 哈希算法
			MessageDigest shaDigest = MessageDigest.getInstance("SHA-256");
			// 使用 UTF-8 编码转换，获取字符串的哈希值
			byte[] hash = shaDigest.digest(json.getBytes(StandardCharsets.UTF_8));
			// 十六进制的哈希值
			StringBuilder sb = new StringBuilder();
			// 遍历字节数组，转换为十六进制形式
			for (byte b : hash) {
				// Masking with 0xff maps a negative byte into 0..255. Byte 0x0a gives "a", which
				// is padded to "0a", so the 32-byte digest always becomes 64 hex characters.
				String hex = Integer.toHexString(0xff & b);
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Reached only when SHA-256 is unavailable; callers must handle a null result.
		return null;
	}

	/**
	 * HmacSHA256 消息认证码算法，根据给定的密钥计算数据的消息认证码
	 *
	 * @param json 待计算的字符串
	 * @param key  密钥
	 */
	public static String hmacSha256Hex(String json, String key) {
		try {
			// 使用 HmacSHA256 哈希算法
			Mac hmacSHA256 = Mac.getInstance("HmacSHA256");
			// 使用 UTF-8 字符集的 key
			SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
			// The key's UTF-8 bytes form the HMAC key. Only the two caught exceptions lead to a
			// null return, and the output is 64 hex characters built the same way as in sha256Hex.
			hmacSHA256.init(secret_key);

			byte[] digest = hmacSHA256.doFinal(json.getBytes(StandardCharsets.UTF_8));
			// 十六进制的哈希值
			StringBuilder sb = new StringBuilder();
			// 遍历字节数组，转换为十六进制形式
			for (byte b : digest) {
				String hex = Integer.toHexString(0xff & b);
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | InvalidKeyException e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Divides the long side by the short side, so orientation does not matter: 1920x1080 and
	 * 1080x1920 both give about 1.78. Any side of zero or less gives 1.
	 */
	public static float getAspectRatio(int width, int height) {
		if (width > height) {
			int temp = width;
			width = height;
			height = temp;
		}
		if (width <= 0 || height <= 0) {
			return 1f;
		} else {
			return (float) height / width;
		}
	}
}
