/*
 * Runs a brand picker screen that pulls the brand list from the server, sorts it by a first-letter
 * key and shows it in a list headed by a grid of hot brands. A horizontal strip at the bottom
 * shows the colors picked so far, shared with other screens through the static
 * ColorTryConstants.cosmeticsMapList. That shared list is read back in onResume and on
 * ChoiceListChangedEvent, and written out in onPause. Tapping a hot brand opens the add or series
 * screen for a result. A result with code 0 and data is passed back to this screen's caller, which
 * then closes. EventBus registration lasts from onCreate to onDestroy, and a CloseChoiceEvent
 * closes the screen.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selderia.colortry.R;
import com.selderia.colortry.adapter.BrandListAdapter;
import com.selderia.colortry.beans.dinosaur.BrandCosmeticsEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.makeupBag.SortModel;
import com.selderia.colortry.beans.newBags.BrandType;
import com.selderia.colortry.event.CloseChoiceEvent;
import com.selderia.colortry.event.extra.ChoiceListChangedEvent;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.dinosaur.ListBrandRequest;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DensityUtil2;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.GrapeGridView;
import com.selderia.colortry.view.PieChartView;
import com.selderia.colortry.view.SideBar;
import com.selderia.colortry.view.sortlist.BrandComparator;
import com.selderia.colortry.view.sortlist.PinyinHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the refresh layout's delegate, so a pull-down reloads the brand list and load-more is
 * turned off.
 */
public class ChoiceBrandNewActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
	private View headerView;
	private SideBar sideBar;
	private RecyclerView bottomList;
	private BGARefreshLayout refreshLayout;
	ListView listView;
	private GrapeGridView hotBrandGrid;
	private ImageView backImage;
	private Button rightButton;
	BrandListAdapter brandAdapter;
	private PinyinHelper pinyinHelper;
	private BrandComparator brandComparator;
	int tabType;
	/**
	 * Filled only in onBrandsLoaded, and replaced on each load.
	 */
	private List<com.selderia.colortry.beans.makeupBag.SortModel> sortedBrands;
	List<BrandType> hotBrands = new ArrayList<BrandType>();
	Context context;
	private TextView hotBrandTitle;
	private TextView titleView;
	private ColorAdapter colorAdapter;
	boolean isFromSeries;
	private boolean isMultiSelect;
	/**
	 * The selection the caller passed in; it goes to the brand list adapter and to the screen a
	 * hot brand opens.
	 */
	private List<CosmeticsMapEntity> passedSelection;
	/**
	 * Backs the bottom strip; it is reloaded from ColorTryConstants.cosmeticsMapList in onResume
	 * and on ChoiceListChangedEvent, and written back in onPause.
	 */
	List<CosmeticsMapEntity> selectedColors;
	/**
	 * When true, a hot brand opens SeriesListActivity; otherwise it opens AddCosmeticsNewActivity.
	 */
	private boolean isSeriesList;
	HashMap<String, String> extras = new HashMap<String, String>();
	/**
	 * Last text built by buildCountText; it is returned as is when tabType matches no case.
	 */
	private String countText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_choice_brand);
		context = this;
		Intent intent = getIntent();
		tabType = intent.getIntExtra(ColorTryConstants.cometypeKey, 0);
		isFromSeries = intent.getBooleanExtra(ColorTryConstants.isStaticKey, false);
		isMultiSelect = intent.getBooleanExtra(ColorTryConstants.needReturnKey, false);
		//多选
		passedSelection = (List<CosmeticsMapEntity>) intent.getSerializableExtra(ColorTryConstants.choiceListKey);

		// Only a non-empty passed list replaces the shared list; a missing or empty one leaves
		// cosmeticsMapList as it was, and selectedColors stays null until onResume reads it.
		if (passedSelection != null && passedSelection.size() > 0) {
			selectedColors = passedSelection;
			ColorTryConstants.cosmeticsMapList = passedSelection;
		}
		isSeriesList = intent.getBooleanExtra(ColorTryConstants.isFromHotRougeKey, false);
		titleView = (TextView) findViewById(R.id.common_title);
		backImage = (ImageView) findViewById(R.id.back_img_cancel);
		rightButton = (Button) findViewById(R.id.common_right_btn);
		rightButton.setVisibility(View.GONE);
		// buildCountText also sets this button's text color, so rightButton must be assigned
		// before this call.
		rightButton.setText(buildCountText());
		//对号按钮
		rightButton.setOnClickListener(new ChoiceConfirmClickListener(this));
		hotBrandTitle = (TextView) findViewById(R.id.hot_brand);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(new ChoiceCloseClickListener(this));
		titleView.setText("选择品牌");
		// Inflated before initViews, because initViews looks up the hot brand grid inside this
		// header and adds the header to the list.
		headerView = LayoutInflater.from(context).inflate(R.layout.head_choicebrand_new, null);
		// Paired with the unregister in onDestroy, so both onEventMainThread handlers get events
		// for the whole life of the screen.
		EventBus.getDefault().register(this);
		initViews();
		extras.put("sampleId", "唇妆");
	}

	private void initViews() {

		pinyinHelper = PinyinHelper.getInstance();
		brandComparator = new BrandComparator();
		sideBar = (SideBar) findViewById(R.id.sidebar);
		listView = (ListView) findViewById(R.id.listview);
		hotBrandTitle.setOnClickListener(new ChoiceScrollTopClickListener(this));
		refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
		refreshLayout.setDelegate(this);
		refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
		hotBrandGrid = (GrapeGridView) headerView.findViewById(R.id.choice_brand_tag);
		bottomList = (RecyclerView) findViewById(R.id.bottomRecyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		bottomList.setLayoutManager(linearLayoutManager);
		colorAdapter = new ColorAdapter(this);
		bottomList.setAdapter(colorAdapter);
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
		// The header is added here, ahead of the adapter that onBrandsLoaded sets later.
		listView.addHeaderView(headerView);

		// Makes the layout call onBGARefreshLayoutBeginRefreshing, so the first load follows the
		// same path as a manual pull-down.
		refreshLayout.beginRefreshing();
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		loadBrands();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// 不处理上拉加载更多
		return false;
	}

	/**
	 * Keeps the activity only weakly, so a pending request does not hold a closed screen; if the
	 * activity is gone, the response is dropped.
	 */
	private class BrandResponseCallback implements ResponseCallback {
		WeakReference<ChoiceBrandNewActivity> activityRef;

		public BrandResponseCallback(ChoiceBrandNewActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void onResponse(ApiRequest request, Object data, NetError error) {
			// The callback data is taken as a Boolean success flag; the parsed brand entity is
			// read from the request itself in handleResponse.
			handleResponse(request, (Boolean) data, error);
		}

		public void handleResponse(ApiRequest request, Boolean success, NetError error) {
			ChoiceBrandNewActivity activity = activityRef.get();
			if (activity != null) {
				// On success with a null entity, the lists stay as they were, but the refresh
				// indicator is still ended below.
				if (success == true) {
					BrandCosmeticsEntity entity = (BrandCosmeticsEntity) request.getData();
					if (entity != null) {
						onBrandsLoaded(entity);
					}
				} else {
					ToastUtils.showVolleyErrorToast(activity, error);
				}
				// Runs after both success and failure, so the spinner stops either way.
				refreshLayout.endRefreshing();
			}
		}
	}

	/**
	 * Each load rebuilds both adapters from scratch, the full list sorted by brandComparator and
	 * the hot grid from hotBrandList.
	 */
	private void onBrandsLoaded(BrandCosmeticsEntity brand) {
		List<BrandType> allBrandList = brand.allBrandList;
		List<BrandType> hotTempBrand = brand.hotBrandList;
		sortedBrands = toSortModels(allBrandList);
		Collections.sort(sortedBrands, brandComparator);
		brandAdapter = new BrandListAdapter(this, sortedBrands, isSeriesList, tabType, isFromSeries, isMultiSelect, passedSelection);

		listView.setAdapter(brandAdapter);
		hotBrands = hotTempBrand;
		HotBrandAdapter hotBrandAdapter = new HotBrandAdapter(hotBrands);
		hotBrandGrid.setAdapter(hotBrandAdapter);
	}

	/**
	 * Sends a brand list request built with the stored user id; BrandResponseCallback handles the
	 * reply.
	 */
	private void loadBrands() {
		String userId = SharedPrefs.getUserId(this);
		ListBrandRequest request = new ListBrandRequest(userId);
		RequestManager.getInstance(context).sendRequest(request,
				new BrandResponseCallback(this));
	}

	/*
	 *  转成SortModel
	 */
	private List<com.selderia.colortry.beans.makeupBag.SortModel> toSortModels(List<BrandType> brandList) {
		// Builds the display name from both names, for example ename "Dior" and name "X" give
		// "Dior - X", only a name gives just that name, and neither gives "". The first pinyin
		// letter of that name, upper-cased, becomes the sort letter, so "Dior - X" sorts under
		// "D". Any first character outside A to Z goes under "#".
		List<com.selderia.colortry.beans.makeupBag.SortModel> list = new ArrayList<com.selderia.colortry.beans.makeupBag.SortModel>();
		if (brandList != null) {
			for (int i = 0; i < brandList.size(); i++) {
				com.selderia.colortry.beans.makeupBag.SortModel brand = new com.selderia.colortry.beans.makeupBag.SortModel();
				String temp = "";
				if (!TextUtils.isEmpty(brandList.get(i).ename)) {
					temp = brandList.get(i).ename;
					brand.brandEname = brandList.get(i).ename;
				}
				if (!TextUtils.isEmpty(brandList.get(i).name)) {
					String str = brandList.get(i).name;
					if (!TextUtils.isEmpty(temp)) {
						str = temp + " - " + str;
					}
					temp = str;
					brand.brandName = brandList.get(i).name;
				}
				brand.setName(temp);
				brand.brandId = brandList.get(i).Id;
				// isChoosed is a Boolean object; when it is null, isMine keeps its default.
				if (brandList.get(i).isChoosed != null) {
					brand.isMine = brandList.get(i).isChoosed;
				}
				String pinyin = pinyinHelper.toPinyin(temp);
				String sortString = pinyin.substring(0, 1).toUpperCase();
				if (sortString.matches("[A-Z]")) {
					brand.setSortLetters(sortString.toUpperCase());
				} else {
					brand.setSortLetters("#");
				}
				list.add(brand);
			}
		}
		return list;
	}

	/**
	 * Any non-null CloseChoiceEvent closes this screen, whatever it contains.
	 */
	public void onEventMainThread(CloseChoiceEvent event) {
		if (event != null) {
			finish();
		}
	}

	/**
	 * Another screen may have changed the shared list, so it is read again before the button text
	 * and bottom strip are refreshed.
	 */
	public void onEventMainThread(ChoiceListChangedEvent event) {
		if (event != null) {
			selectedColors = ColorTryConstants.cosmeticsMapList;
			rightButton.setText(buildCountText());
			colorAdapter.notifyDataSetChanged();
			if (selectedColors == null || selectedColors.size() == 0) {
				bottomList.setVisibility(View.GONE);
			} else {
				bottomList.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared selection, so the next time this screen opens it starts empty unless a
		// list is passed in.
		ColorTryConstants.cosmeticsMapList = null;
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		// Reading the shared list here picks up changes made by a screen opened from this one; a
		// null or empty list hides the strip.
		selectedColors = ColorTryConstants.cosmeticsMapList;
		if (selectedColors != null) {
			rightButton.setText(buildCountText());
			colorAdapter.notifyDataSetChanged();
			if (selectedColors.size() > 0) {
				bottomList.setVisibility(View.VISIBLE);
			} else {
				bottomList.setVisibility(View.GONE);
			}
		} else {
			bottomList.setVisibility(View.GONE);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Publishes this screen's selection to the shared static before another screen comes to
		// the front.
		ColorTryConstants.cosmeticsMapList = selectedColors;
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 0 is the value of Activity.RESULT_CANCELED, and it is the code this screen passes on;
		// the choice list extra is copied into a new intent for the caller.
		if (data != null && resultCode == 0) {
			Intent intent = new Intent();
			intent.putExtra(ColorTryConstants.choiceListKey, data.getSerializableExtra(ColorTryConstants.choiceListKey));
			setResult(resultCode, intent);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	// 多选
	class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> implements View.OnClickListener {

		private Context context;

		public ColorAdapter(Context context) {
			this.context = context;
		}

		public CosmeticsMapEntity getColorAt(int position) {
			return selectedColors.get(position);
		}

		@Override
		public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createItemView(parent, viewType);
		}

		public ColorViewHolder createItemView(ViewGroup parent, int viewType) {
			View view;
			view = LayoutInflater.from(context).inflate(R.layout.item_cosmetic_common_color, parent, false);
			return new ColorViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ColorViewHolder holder, int position) {
			bindColor(holder, position);
		}

		public void bindColor(ColorViewHolder holder, int position) {
			CosmeticsMapEntity color = getColorAt(position);
			// The position is kept in the tag, so the one shared onClick knows which item to
			// remove.
			holder.deleteFlag.setTag(position);
			holder.deleteFlag.setOnClickListener(this);

			if (color != null) {
				if (color.colors != null && color.colors.length > 0) {
					holder.colorPie.setColors(color.colors);
				}
				if (!TextUtils.isEmpty(color.colorName)) {
					holder.colorName.setText(color.colorName);
				}

			}
		}

		@Override
		public int getItemCount() {
			return selectedColors == null ? 0 : selectedColors.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The entity's type is used as the view type, but createItemView inflates the same
			// layout for every type.
			return getColorAt(position).getEntityType();
		}

		@Override
		public void onBindViewHolder(ColorViewHolder holder, int position, List<Object> payloads) {
			// A bind with a payload only shows or hides the owned flag; with no payload, super
			// falls through to the full bindColor path.
			if (payloads.size() >= 1) {
				CosmeticsMapEntity color = getColorAt(position);
				if (color != null) {
					if (color.isClicked) {
						holder.ownedFlag.setVisibility(View.VISIBLE);
					} else {
						holder.ownedFlag.setVisibility(View.GONE);
					}
				}
			} else {
				super.onBindViewHolder(holder, position, payloads);
			}
		}

		@Override
		public void onClick(View v) {
			// The index comes from the tag; notifyDataSetChanged rebinds every item, so the
			// remaining tags are renumbered after the removal.
			int position = (Integer) v.getTag();
			selectedColors.remove(position);
			rightButton.setText(buildCountText());
			notifyDataSetChanged();
			if (selectedColors == null || selectedColors.size() == 0) {
				bottomList.setVisibility(View.GONE);
			} else {
				bottomList.setVisibility(View.VISIBLE);
			}
		}
	}

	class ColorViewHolder extends RecyclerView.ViewHolder {
		ImageView iconImage;
		PieChartView colorPie;
		TextView colorName;
		ImageView ownedFlag;
		RelativeLayout itemLayout;
		ImageView deleteFlag;

		public ColorViewHolder(View itemView) {
			super(itemView);
			colorPie = (PieChartView) itemView.findViewById(R.id.color_img);
			// Uses the outer activity's context field, since this holder is an inner class, and
			// sets the pie to 45 by 45.
			colorPie.init(context, 45, 45);
			colorName = (TextView) itemView.findViewById(R.id.cosmetic_color_name);
			colorName.setVisibility(View.VISIBLE);
			ownedFlag = (ImageView) itemView.findViewById(R.id.icon_ismine_flag);
			itemLayout = (RelativeLayout) itemView.findViewById(R.id.layout_new_cosmetic_color);
			deleteFlag = (ImageView) itemView.findViewById(R.id.icon_delete_flag);
			deleteFlag.setVisibility(View.VISIBLE);
		}
	}

	//按已选数量设置按钮文字颜色，并返回按钮文字
	String buildCountText() {
		// Also sets the button color as a side effect, a darker shade when at least one color is
		// selected. tabType 0, 1 or 2 picks the string, so tabType 1 with 3 selected formats
		// to_trypt with "3". Any other tabType returns the previous countText, which starts as "".
		int size = 0;
		if (selectedColors != null) {
			size = selectedColors.size();
		}
		if (size > 0) {
			rightButton.setTextColor(getResources().getColor(R.color.color_AA7777));
		} else {
			rightButton.setTextColor(getResources().getColor(R.color.color_D5BBBB));
		}
		switch (tabType) {
			case 0:
				countText = getResources().getString(R.string.to_trycolor, size + "");
				break;
			case 1:
				countText = getResources().getString(R.string.to_trypt, size + "");
				break;
			case 2:
				countText = getResources().getString(R.string.to_trydb, size + "");
				break;

		}
		return countText;

	}

	class HotBrandAdapter extends BaseAdapter implements View.OnClickListener {
		List<BrandType> brands;

		HotBrandAdapter(List<BrandType> brands) {
			this.brands = brands;
		}

		@Override
		public int getCount() {
			int result = 0;
			if (brands != null) {
				// Shows at most 18 hot brands, so 25 brands still give 18 cells.
				result = brands.size() <= 18 ? brands.size() : 18;
			}
			return result;
		}

		@Override
		public Object getItem(int position) {
			return getBrandAt(position);
		}

		@Override
		public long getItemId(int position) {
			// Every item reports id 0.
			return 0;
		}

		public BrandType getBrandAt(int position) {
			return brands.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final BrandType element = (BrandType) brands.get(position);
			HotBrandHolder hotBrandHolder = null;
			if (convertView == null) {
				hotBrandHolder = new HotBrandHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_new_hot_brand, null);
				hotBrandHolder.brandIcon = (ImageView) convertView.findViewById(R.id.brand_type_icon);
				hotBrandHolder.chosenFlag = (ImageView) convertView.findViewById(R.id.img_had_choosed_brand);
				hotBrandHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.layout_item_hot_brand);
				hotBrandHolder.innerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_inner_layout);
				convertView.setTag(hotBrandHolder);
			} else {
				hotBrandHolder = (HotBrandHolder) convertView.getTag();
			}
			if (element != null) {
				if (element.image != null && !TextUtils.isEmpty(element.image.image)) {
					RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) hotBrandHolder.brandIcon
							.getLayoutParams();
					// Three icons share the width left after six 16dp gaps, and the height is half
					// the width. For example, a 1080px screen at density 3 has 48px gaps, so (1080
					// - 288) / 3 = 264px wide and 132px high.
					imageViewParams.width = (ScreenUtil.getScreenWidth(context) - (DensityUtil2.dip2px(
							context, 16.0F)) * 6) / 3; //屏幕宽度减去6份16dp后均分3份
					imageViewParams.height = imageViewParams.width / 2;
					hotBrandHolder.brandIcon.setLayoutParams(imageViewParams);
					ImageLoader.getInstance().displayImage(element.image.image, hotBrandHolder.brandIcon);
				}
				// A null isChoosed counts as not chosen, so the flag is hidden.
				if (element.isChoosed != null && element.isChoosed) {
					hotBrandHolder.chosenFlag.setVisibility(View.VISIBLE);
				} else {
					hotBrandHolder.chosenFlag.setVisibility(View.GONE);

				}
			}
			// Set on every bind because convertView is reused; the position tag tells onClick
			// which brand was tapped.
			hotBrandHolder.innerLayout.setTag(position);
			hotBrandHolder.innerLayout.setOnClickListener(this);
			return convertView;
		}

		@Override
		public void onClick(View v) {
			int index = (Integer) v.getTag();
			// Reads hotBrands, the same list this adapter was built from in onBrandsLoaded, so
			// grid positions line up with it.
			final BrandType element = (BrandType) hotBrands.get(index);
			Intent intent = new Intent();
			// The English name is preferred for brand_name, with the plain name as fallback; if
			// both are empty, the extra is not set.
			if (!TextUtils.isEmpty(element.ename)) {
				intent.putExtra("brand_name", element.ename);
			} else if (!TextUtils.isEmpty(element.name)) {
				intent.putExtra("brand_name", element.name);
			}
			intent.putExtra("brandId", element.Id);
			intent.putExtra("isChoiceBrandClose", true);
			if (!isSeriesList) {
				intent.setClass(ChoiceBrandNewActivity.this, AddCosmeticsNewActivity.class);
				intent.putExtra(ColorTryConstants.isFromHotRougeKey, isSeriesList);//默认跳转到添加
			} else {
				intent.setClass(ChoiceBrandNewActivity.this, SeriesListActivity.class);
			}

			// Passes on this screen's mode flags and the incoming selection, so the next screen
			// works in the same mode.
			intent.putExtra(ColorTryConstants.cometypeKey, tabType);
			intent.putExtra(ColorTryConstants.isStaticKey, isFromSeries);
			intent.putExtra(ColorTryConstants.needReturnKey, isMultiSelect);
			//品牌姓名
			intent.putExtra("brandName", element.name);
			intent.putExtra("brandEname", element.ename);
			intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) passedSelection);
			if (isMultiSelect) {
				startActivityForResult(intent, 0);
			}
			else {
				startActivityForResult(intent, 0);
			}

			HashMap<String, String> extras = new HashMap<String, String>();
			extras.put("是否热门品牌", "热门");

		}

		class HotBrandHolder {
			ImageView brandIcon;
			ImageView chosenFlag;
			RelativeLayout itemLayout;
			RelativeLayout innerLayout;

		}
	}
}
