package com.selderia.colortry.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selderia.colortry.beans.UserInfoNew;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.UserInfoRequest;
import com.selderia.colortry.util.SharedPrefs;

import java.lang.ref.WeakReference;

/**
 * 未读消息提示：用户信息（user/infoNew）中的未读消息数显示在绑定的 TextView 上
 */
public class MessageTipManager {

	private static MessageTipManager instance;

	private WeakReference<TextView> tipViewRef;
	private int unreadCount;

	public static synchronized MessageTipManager getInstance() {
		if (instance == null) {
			instance = new MessageTipManager();
		}
		return instance;
	}

	/**
	 * 绑定显示未读数的 view
	 */
	public void bindTipView(Context context, TextView tipView) {
		tipViewRef = new WeakReference<>(tipView);
		updateTipView();
	}

	/**
	 * 重新读取未读消息数（未登录时清零）
	 */
	public void refresh(Context context) {
		if (context == null) {
			return;
		}
		if (!SharedPrefs.getBoolean(context, "LoginStatus", false)) {
			unreadCount = 0;
			updateTipView();
			return;
		}
		UserInfoRequest request = new UserInfoRequest(SharedPrefs.getUserId(context));
		RequestManager.getInstance(context.getApplicationContext()).sendRequest(request, new UnreadCallback(this));
	}

	/**
	 * 登录成功后刷新
	 */
	public void onLogin(Context context) {
		refresh(context);
	}

	void setUnreadCount(int count) {
		unreadCount = count;
		updateTipView();
	}

	private void updateTipView() {
		TextView tipView = tipViewRef == null ? null : tipViewRef.get();
		if (tipView == null) {
			return;
		}
		if (unreadCount > 0) {
			tipView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
			tipView.setVisibility(View.VISIBLE);
		} else {
			tipView.setVisibility(View.GONE);
		}
	}

	static class UnreadCallback implements ResponseCallback<Boolean> {

		private final WeakReference<MessageTipManager> managerRef;

		UnreadCallback(MessageTipManager manager) {
			this.managerRef = new WeakReference<>(manager);
		}

		@Override
		public void onResponse(ApiRequest request, Boolean response, NetError error) {
			MessageTipManager manager = managerRef.get();
			if (manager == null || response == null || !response) {
				return;
			}
			UserInfoNew data = (UserInfoNew) request.getData();
			manager.setUnreadCount(data == null ? 0 : data.messagesUnreadCount);
		}
	}
}
