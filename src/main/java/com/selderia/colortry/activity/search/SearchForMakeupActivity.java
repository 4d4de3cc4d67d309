/*
 * Lists recommended cosmetic series in a pull-to-refresh list and returns the picked color entries
 * to its caller. onCreate reads the come-type mode, prepares the adapter and refresh delegate,
 * then requests series. Each pull-to-refresh repeats that request, and the response handler swaps
 * in the new list and ends the refresh. The search entry opens the search screen for a result.
 * onActivityResult then finishes with the chosen colors once enough are picked.
 */
package com.selderia.colortry.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selderia.colortry.R;
import com.selderia.colortry.adapter.SearchResultAdapter;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.search.RecommendHot;
import com.selderia.colortry.beans.v250Beans.MakeupCosmeticsSeriesEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.search.RecommendHotRequest;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.NavBarHelper;
import com.selderia.colortry.util.ToastUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchForMakeupActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

	@InjectView(R.id.recycler_default)
	RecyclerView mDefaultRecyclerView;
	
	/**
	 * This is the come-type from the launching intent, and it defaults to 0 when absent. Mode 0
	 * accepts a single color; any other mode needs at least two. It is also forwarded to the
	 * search screen.
	 */
	private int mMode;
	private List<CosmeticsMapEntity> mSelectedColors = new ArrayList<CosmeticsMapEntity>();
	
	/**
	 * This list is shared with the adapter, and each successful response replaces it.
	 */
	private List<MakeupCosmeticsSeriesEntity> mSeriesList = new ArrayList<MakeupCosmeticsSeriesEntity>();
	
	private SearchResultAdapter mAdapter;

    @InjectView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;

	
	/**
	 * 导航栏事件监听
	 */
	private View.OnClickListener mTitleListener = new SearchForMakeupFinishListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchfirst);
		Views.inject(this);
		mMode = getIntent().getIntExtra(ColorTryConstants.cometypeKey, 0);
		NavBarHelper.setupNavBar(findViewById(R.id.makeup_title_layout), "", "选择色号", "", mTitleListener, null);
		mAdapter = new SearchResultAdapter(mSeriesList);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		// No adapter is attached here. The recycler only gets one after the first successful
		// response.
		mDefaultRecyclerView.setLayoutManager(manager);

        mRefreshLayout.setDelegate(this);
        // 为BGARefreshLayout 设置下拉刷新的样式
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        requestSeries();
	}


	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
		requestSeries();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		// Returning false turns off load-more, so the list only changes through full refreshes.
		return false;
	}


	private void requestSeries(){
		//获取推荐系列
		RecommendHotRequest recommendHotRequest = new RecommendHotRequest();
		// ResponseHandler fills the list on success, shows an error toast on failure, and ends the
		// refresh either way.
		RequestManager.getInstance(this).sendRequest(recommendHotRequest, new ResponseHandler(this));
	}
	
	/**
	 * 按钮点击事件监听
	 */
	@OnClick(R.id.layout_into_search)
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.layout_into_search:
			intent = new Intent(this, SearchMainActivity.class);
			intent.putExtra(ColorTryConstants.cometypeKey, mMode);
			// The request code is not checked in onActivityResult.
			startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Intent intent = null;
		// Only a non-null intent with result code 0 counts as a pick. The picked list is passed up
		// with the same code 0.
		if (data != null && resultCode == 0) {
			mSelectedColors = (List<CosmeticsMapEntity>)data.getSerializableExtra(ColorTryConstants.choiceListKey);
			// A null or empty pick leaves this screen open in both branches.
			if (mMode == 0) {
				if (mSelectedColors != null && mSelectedColors.size() > 0) {
					intent = new Intent();
					intent.putExtra(ColorTryConstants.choiceListKey, (Serializable)mSelectedColors);
					setResult(0, intent);
					finish();
				}
			} else {
				if (mSelectedColors != null && mSelectedColors.size() > 0) {
					// For example, in mode 1 a single pick only shows a toast and keeps the screen
					// open, while two picks finish it with both entries.
					if (mSelectedColors.size() == 1) {
						ToastUtils.showTextToast(this, "请至少选中2个色号哦");
					} else {
						intent = new Intent();
						intent.putExtra(ColorTryConstants.choiceListKey, (Serializable)mSelectedColors);
						setResult(0, intent);
						finish();
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}



	private class ResponseHandler implements ResponseCallback {
		WeakReference<SearchForMakeupActivity> activityRef;

		public ResponseHandler(SearchForMakeupActivity activity) {
			activityRef = new WeakReference<SearchForMakeupActivity>(activity);
		}

		@Override
		public void onResponse(ApiRequest request, Object data, NetError error) {
			// The callback's data is the success flag. The series payload itself is read from
			// request.getData().
			handleResponse(request, (Boolean) data, error);
		}

		public void handleResponse(ApiRequest request, Boolean success,
				NetError error) {
			SearchForMakeupActivity activity = activityRef.get();
			// If the activity is already gone, the method returns here, so the list and refresh
			// view are left untouched.
			if (activity == null)
				return;
			if (success) {
				RecommendHot bean = (RecommendHot) request.getData();
				if (bean != null) {
					// Every successful response replaces the list, passes it to the adapter and
					// attaches the adapter again.
					mSeriesList = bean.seriesList;
                    mAdapter.setData(mSeriesList);
					mDefaultRecyclerView.setAdapter(mAdapter);
				}
			} else {
				ToastUtils.showVolleyErrorToast(activity, error);
			}
            // The refresh indicator is stopped after both success and failure, including when the
            // bean is null.
            mRefreshLayout.endRefreshing();
		}
	}
}
