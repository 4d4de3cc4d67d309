package com.selderia.colortry.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.selderia.colortry.beans.dinosaur.UnReadBadge;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.dinosaur.UnreadBadgeRequest;
import com.selderia.colortry.util.DensityUtil2;
import com.selderia.colortry.util.SharedPrefs;

import java.lang.ref.WeakReference;

/**
 * “我的奖品”未读标记：向服务器查询未读奖品（card/flip/unread），有未读时在绑定的 view 上画一个红点
 */
public class PrizeBadge {

	/** 红点在左上角 */
	public static final int POSITION_LEFT_TOP = 1;

	private static final int DOT_SIZE_DP = 8;

	private WeakReference<View> viewRef;
	private int position;
	private int offsetX;
	private int offsetY;

	private final GradientDrawable dot = new GradientDrawable();
	private boolean showing;

	PrizeBadge() {
		dot.setShape(GradientDrawable.OVAL);
		dot.setColor(Color.RED);
	}

	/**
	 * 绑定显示红点的 view 并查询未读状态
	 *
	 * @param position 红点位置（1 左上，2 右上）
	 * @param offsetX  水平方向距边缘（dp）
	 * @param offsetY  竖直方向距顶部（dp）
	 */
	public void bindBadgeView(Context context, View view, int position, int offsetX, int offsetY) {
		hide();
		this.viewRef = new WeakReference<>(view);
		this.position = position;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		refresh(context);
	}

	/**
	 * 重新查询未读状态（未登录时不显示）
	 */
	void refresh(Context context) {
		if (viewRef.get() == null) {
			return;
		}
		if (!SharedPrefs.getBoolean(context, "LoginStatus", false)) {
			hide();
			return;
		}
		UnreadBadgeRequest request = new UnreadBadgeRequest(SharedPrefs.getUserId(context));
		RequestManager.getInstance(context.getApplicationContext()).sendRequest(request, new UnreadCallback(this));
	}

	void show() {
		final View view = viewRef == null ? null : viewRef.get();
		if (view == null) {
			return;
		}
		if (view.getWidth() == 0) {
			view.post(new Runnable() {
				@Override
				public void run() {
					if (view.getWidth() > 0) {
						show();
					}
				}
			});
			return;
		}
		int size = DensityUtil2.dip2px(view.getContext(), DOT_SIZE_DP);
		int x = DensityUtil2.dip2px(view.getContext(), offsetX);
		int y = DensityUtil2.dip2px(view.getContext(), offsetY);
		int left = position == POSITION_LEFT_TOP ? x : view.getWidth() - size - x;
		dot.setBounds(left, y, left + size, y + size);
		if (!showing) {
			view.getOverlay().add(dot);
			showing = true;
		}
		view.invalidate();
	}

	void hide() {
		View view = viewRef == null ? null : viewRef.get();
		if (view != null && showing) {
			view.getOverlay().remove(dot);
			view.invalidate();
		}
		showing = false;
	}

	static class UnreadCallback implements ResponseCallback<Boolean> {

		private final WeakReference<PrizeBadge> badgeRef;

		UnreadCallback(PrizeBadge badge) {
			this.badgeRef = new WeakReference<>(badge);
		}

		@Override
		public void onResponse(ApiRequest request, Boolean response, NetError error) {
			PrizeBadge badge = badgeRef.get();
			if (badge == null) {
				return;
			}
			UnReadBadge data = (response != null && response) ? (UnReadBadge) request.getData() : null;
			if (data != null && data.prizeUnread != null && data.prizeUnread > 0) {
				badge.show();
			} else {
				badge.hide();
			}
		}
	}
}
