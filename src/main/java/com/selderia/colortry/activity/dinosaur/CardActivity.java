/*
 * Runs the daily card-flip screen. onCreate binds the views, registers for events, and checks the
 * saved login flag: a signed-in user gets the card layout and a join-status request, and anyone
 * else gets the login prompt. A LoginSuccessEvent moves to the same signed-in path. The start
 * button hides the tip and requests the item list, and swipes report likes through updateLike.
 * showResult or showEmptyResult then sets flipFinished, which stops further flips and changes what
 * the start button and the back key do.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.beans.dinosaur.DayGrassBean;
import com.selderia.colortry.beans.dinosaur.DayGrassFootBean;
import com.selderia.colortry.beans.dinosaur.DayGrassListBean;
import com.selderia.colortry.dialog.TipsDialog;
import com.selderia.colortry.dialog.popup.CardTipDialog;
import com.selderia.colortry.event.extra.LoginSuccessEvent;
import com.selderia.colortry.fragment.dinosaur.CardFragment;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.dinosaur.DayGrassListRequest;
import com.selderia.colortry.network.dinosaur.IsJoinRequest;
import com.selderia.colortry.network.dinosaur.IsLikeRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 恐龙吧翻牌子
 */
public class CardActivity extends FragmentActivity {
	@InjectView(R.id.img_left)
	ImageView imgleft;// 向左翻

	@InjectView(R.id.img_right)
	ImageView imgright;

	@InjectView(R.id.back_img_cancel)
	ImageView backImg;

	@InjectView(R.id.common_title)
	TextView commonTitle;

	@InjectView(R.id.tip_layout)
	RelativeLayout tip_layout;

	@InjectView(R.id.no_login_layout)
	RelativeLayout no_login_layout;
	
	@InjectView(R.id.has_login_layout)
	RelativeLayout has_login_layout;

	@InjectView(R.id.iv_card_tip)
	ImageView iv_card_tip;

	@InjectView(R.id.no_login_cancel)
	ImageView no_login_cancel;

	@InjectView(R.id.btn_card)
	Button btn_card; 

	@InjectView(R.id.btn_card_two)
	TextView btn_card_two;

	@InjectView(R.id.textview_tip_card)
	TextView textview_tip_card;

	@InjectView(R.id.result_page)
	LinearLayout result_page;

	@InjectView(R.id.card_tip)
	TextView cardTip;

	@InjectView(R.id.have_noting_layout)
	LinearLayout haveNotingLayout;

	@InjectView(R.id.like_grass_layout)
	LinearLayout likeGrassLayout;

	@InjectView(R.id.result_title)
	TextView resultTitle;
	
	@InjectView(R.id.caozuo_layout)
	RelativeLayout caozuo_layout;


	/**
	 * Both flip arrows null-check this, so they do nothing until a fragment is assigned.
	 */
	CardFragment cardFragment;
	
	/**
	 * Set to true only by showResult and showEmptyResult. Once it is true, the arrows show a
	 * toast, and the start button and the back key leave the screen.
	 */
	boolean flipFinished ;//是否已经翻完
	/**
	 * Read from the isFromPushKey extra. When it is true, leaving through the cancel buttons, the
	 * finished start button or the back key first starts MainActivity.
	 */
	boolean fromMain = false;
	Context context;
	
	ArrayList<DayGrassListBean> dayGrassList;

	DayGrassFootBean dayGrassFoot;

	/**
	 * Holds every item liked through updateLike, in swipe order; showResult adds one row per
	 * entry, so an item liked twice appears twice.
	 */
	private ArrayList<DayGrassListBean> likedGrassList;

	/**
	 * Becomes true when the start button is pressed; the back key then asks for confirmation until
	 * flipping is finished.
	 */
	private boolean started;

	Handler handler = new CardMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card);
		// Must run after setContentView so that the injector's id lookups find the inflated views
		// before any field is used below.
		Views.inject(this);
		// Registration lets onEventMainThread receive LoginSuccessEvent; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		context = this;
		// 自定义事件统计-选取品牌页面浏览
		AnalyticsHelper.getInstance().trackEvent(context,
				"Event_Pick_Brands_Pageview_ID", null);

		backImg.setVisibility(View.VISIBLE);
		commonTitle.setText(getString(R.string.card_title));
		
		likedGrassList = new ArrayList<DayGrassListBean>();
		
		fromMain = getIntent().getBooleanExtra(ColorTryConstants.isFromPushKey,
				false);
		//是否已登录
		if(SharedPrefs.getBoolean(CardActivity.this, "LoginStatus", false)==true){
			has_login_layout.setVisibility(View.VISIBLE);
			//已登录，正常发起请求
			loadCardInfo();
		}else{
			no_login_layout.setVisibility(View.VISIBLE);
		}
	}

	
	

	/** 创建获取草数据请求 */
	private void loadLikedGrass() {
		String userId = SharedPrefs.getUserId(context);
		// With no stored user id, no request is sent and the screen stays as it is.
		if (TextUtils.isEmpty(userId)) {
			return;
		} else {
			//获取草列表请求
			DayGrassListRequest getDayGrassRequest = new DayGrassListRequest(
					userId);
			RequestManager.getInstance(context).sendRequest(getDayGrassRequest,
					new CardDataCallback(CardActivity.this));
		}

	}

	/** 获取当前参与状态 */
	private void loadCardInfo() {
		String userId = SharedPrefs.getUserId(context);
		// With no stored user id, the join status is never requested, even though the signed-in
		// layout is already visible.
		if (TextUtils.isEmpty(userId)) {
			return;
		} else {
			IsJoinRequest getDayGrassRequest = new IsJoinRequest(
					userId);
			RequestManager.getInstance(context).sendRequest(getDayGrassRequest,
					new CardStatusCallback(CardActivity.this));
		}
	}

	@OnClick({R.id.back_img_cancel, R.id.no_login_cancel, R.id.img_left,
			R.id.img_right, R.id.card_tip, R.id.btn_card, R.id.card_history,
			R.id.btn_card_two,R.id.back_main})
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.back_img_cancel:
		case R.id.no_login_cancel:

			if (fromMain) {
				startActivity(new Intent(this, MainActivity.class));
			}
			this.finish();
			break;
		
		// The left and right arrows behave the same way except for the slide direction.
		case R.id.img_left:
			if (flipFinished) {
				ToastUtils.showTextToast(context, "翻牌子结束，不能再翻了");
			} else {
				if(cardFragment!=null){
					cardFragment.slideLeft();
				}
			}
			break;
			
		case R.id.img_right:
			if (flipFinished) {
				ToastUtils.showTextToast(context, "翻牌子结束，不能再翻了");
			} else {
				if(cardFragment!=null){
					cardFragment.slideRight();
				}
			}
			break;
		case R.id.card_tip:
			new CardTipDialog(
					context,
					"https://app.example/makeup/dinosaur/card/flip/rulesView")
					.show();
			break;
			
		case R.id.btn_card_two:

			// After flipping is finished, this button leaves the screen instead of starting again.
			if (flipFinished) {
				if (fromMain) {
					startActivity(new Intent(this, MainActivity.class));
				}
				this.finish();
				return;
			}

			// 自定义事件统计-选取品牌开始
			AnalyticsHelper.getInstance().trackEvent(context,
					"Event_Pick_Brands_Start_ID", null);

			// Hides the tip, marks the session as started for the back key, and then fetches the
			// item list.
			tip_layout.setVisibility(View.GONE);
			started = true;
			loadLikedGrass();
			break;
			//登录按钮
		case R.id.btn_card:
			 Intent intent = new Intent(); 
			 intent.setClass(CardActivity.this, LoginActivity.class);
			 // The login screen is opened with isNeedReturn set; a later LoginSuccessEvent
			 // switches this screen to the signed-in state.
			 intent.putExtra("isNeedReturn", true);
			 startActivity(intent); 
			break;
		case R.id.card_history:
			//我的草牌子
			String userId =  SharedPrefs.getUserId(context);
			intent = new Intent();
			// The user id is appended as it is; an empty id leaves the query ending in "userId=".
			intent.putExtra("nativeUrl", "https://app.example/makeup/dinosaur/card/flip/myListView?userId="+userId);
			intent.setClass(context, NativeActivity.class);
			startActivity(intent); 
			break;
		case R.id.back_main:
			// Unlike the cancel buttons, this finishes without starting MainActivity, even when
			// fromMain is true.
			finish();
			break;
		}
	}

	/** 监听登录事件 */
	public void onEventMainThread(LoginSuccessEvent event) {
		if (event != null) {
			// Shows the signed-in layout and hides the prompt before loading, matching the
			// signed-in branch of onCreate.
			has_login_layout.setVisibility(View.VISIBLE);
			no_login_layout.setVisibility(View.GONE);
			loadCardInfo();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	
	public void updateLike(boolean isFavor, int position) {
		String userId = SharedPrefs.getUserId(context);
		DayGrassListBean bean;
		// The size check skips positions past the end; for example, with 3 items and position 3,
		// nothing is recorded or sent.
		if (dayGrassList != null && dayGrassList.size() > 0&& dayGrassList.size()>position) {
			//点击的列表对象
			bean = dayGrassList.get(position);
			//保存点过爱心的草对象
			if(isFavor)likedGrassList.add(bean);
			
			// 创建请求
			IsLikeRequest collectRequest = new IsLikeRequest(userId, bean.Id,isFavor);
			RequestManager.getInstance(context).sendRequest(collectRequest,
					new CardEmptyResultCallback(CardActivity.this));
		}

		
	}
	
	/** 显示结果列表 */
	public void showResult() {
		// The flag is set before any rows are built, so flips are blocked right away.
		flipFinished = true;
		result_page.setVisibility(View.VISIBLE);
		//爱心草
		if (likedGrassList.size() > 0) {
			likeGrassLayout.setVisibility(View.VISIBLE);
			// The count goes in as a string; for example, 2 liked items pass "2" into card_tip3.
			resultTitle.setText(context.getString(R.string.card_tip3,""
					+ likedGrassList.size()));
			for (DayGrassListBean bean : likedGrassList) {
				
				// Each liked item gets its own inflated row, built with no parent and added to
				// likeGrassLayout below.
				View grassView = LayoutInflater.from(context).inflate(R.layout.item_likegrass, null);
				//草的主图片显示
				ImageView iv_grass = (ImageView) grassView.findViewById(R.id.iv_grass);
				TextView all_num =(TextView) grassView.findViewById(R.id.all_num);
				TextView grass_name =(TextView) grassView.findViewById(R.id.grass_name);
				TextView color_name =(TextView) grassView.findViewById(R.id.color_name);
				TextView grass_price =(TextView) grassView.findViewById(R.id.grass_price);
				TextView grass_intr =(TextView) grassView.findViewById(R.id.grass_intr);
				
				//不显示热度
				all_num.setVisibility(View.GONE);
				//不显示介绍
				grass_intr.setVisibility(View.GONE);
				if(bean!=null){
					DayGrassBean grass = bean.card;
					if(grass!=null){
						//草主图
						Picasso.with(context).load(grass.image.image)
								.config(Bitmap.Config.RGB_565)
								.into(iv_grass);
						//草的名字
						grass_name.setText(grass.name);
						//颜色
						if(!TextUtils.isEmpty(grass.colorName))color_name.setText("#"+grass.colorName);
						//价格
						if(!TextUtils.isEmpty(grass.price))grass_price.setText(context.getString(R.string.grass_price, grass.price));
						//简介
						if(!TextUtils.isEmpty(grass.intr))grass_intr.setText(context.getString(R.string.grass_intr,grass.intr));
					}
				}
				// Rows are appended and the layout is not cleared first.
				likeGrassLayout.addView(grassView);
			}
		} else {
			// When nothing was liked, the action area and the list are hidden, and the empty
			// message is shown instead.
			caozuo_layout.setVisibility(View.GONE);
			haveNotingLayout.setVisibility(View.VISIBLE);
			resultTitle.setText(context.getString(R.string.card_tip5));
			likeGrassLayout.setVisibility(View.GONE);
		}
	}

	/** 显示没有数据 */
	public void showEmptyResult() {
		// Unlike showResult, this does not make result_page visible; it only shows the empty
		// layout.
		flipFinished = true;
		haveNotingLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only gets special handling for a signed-in user. If started but not finished, it
		// shows the exit dialog and consumes the key. If finished, it finishes and still passes
		// the key on. If not started and fromMain is true, it opens MainActivity and finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
				if(SharedPrefs.getBoolean(CardActivity.this, "LoginStatus", false) == true){
					if(started){
						if(flipFinished){
							if (fromMain) {
								startActivity(new Intent(this, MainActivity.class));
							}
		            		this.finish();
						}else{
							showExitDialog();
							return true;
						}
					}else{
						if(fromMain){
		            		startActivity(new Intent(this, MainActivity.class));
		            		this.finish();
						}
					}
				 }
		} 
        return super.onKeyDown(keyCode, event);
	} 
	

	private void showExitDialog() {
		// The dialog's buttons are reported to a CardDialogListener built on this activity, and
		// the dialog is kept in confirmDialog.
		confirmDialog = new TipsDialog(context, context.getString(R.string.card_tip6), "取消",
				"确定并回到首页", new CardDialogListener(CardActivity.this));
		confirmDialog.show();
	}

	TipsDialog confirmDialog;
}
