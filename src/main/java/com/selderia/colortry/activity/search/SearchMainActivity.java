/*
 * Drives a search screen where the user looks up cosmetics, opens one series and collects shades
 * to try. searchAssociateWords fetches related words for the typed text, searchProducts fetches
 * result pages into the load-more list, and loadCosmeticDetail fetches a series whose shades can
 * be toggled one at a time or all at once. Two lists are shared across these paths:
 * cosmeticDetailList holds the series on screen, and selectedCosmetics holds the picks so far,
 * which survive opening another series. The entry mode read in onCreate decides whether the try
 * button returns the picks to the caller or opens a multi-shade screen. refreshTryButtons keeps
 * the buttons' look in step with the pick count.
 */
package com.selderia.colortry.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.ContrastActivity;
import com.selderia.colortry.activity.dinosaur.JigSawActivity;
import com.selderia.colortry.adapter.AssociateSearchAdapter;
import com.selderia.colortry.adapter.CosmeticColorAdapter;
import com.selderia.colortry.adapter.CosmeticsColorAdapter;
import com.selderia.colortry.adapter.HotWordAdapter;
import com.selderia.colortry.adapter.ResultDocumentAdapter;
import com.selderia.colortry.beans.HotWord;
import com.selderia.colortry.beans.dinosaur.CosmeticsDetail;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsSeriesMapEntity;
import com.selderia.colortry.beans.search.AssociateSearch;
import com.selderia.colortry.beans.search.ResultDocument;
import com.selderia.colortry.beans.v250Beans.CosmeticsBrandMapEntity;
import com.selderia.colortry.beans.v250Beans.MakeupCosmeticsSeriesEntity;
import com.selderia.colortry.helper.ContextHelper;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.dinosaur.CosmeticsDetailRequest;
import com.selderia.colortry.network.request.search.AssociateSearchRequest;
import com.selderia.colortry.network.request.search.RecommendHotRequest;
import com.selderia.colortry.network.request.search.SearchRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.LineBreakLayout;
import com.selderia.colortry.view.ScrollChangeScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchMainActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.search_default_et)
    EditText mEtSearch;

    @InjectView(R.id.recycler_associate)
    RecyclerView mAssociateRecyclerView;

    /**
     * Page number sent with each SearchRequest, starting at 1; load-more adds one before
     * requesting, e.g. page 2 after a first page of ten results.
     */
    int pageNumber = 1;

    @InjectView(R.id.recycler_result)
    RecyclerView mResultRecyclerView;

    List<AssociateSearch> associateList = new ArrayList<>();

    private HotWordAdapter hotWordAdapter;

    /**
     * Rows shown by resultAdapter; load-more continues only while this holds at least 10 entries.
     */
    List<ResultDocument> resultList = new ArrayList<>();
    ResultDocumentAdapter resultAdapter;
    private List<MakeupCosmeticsSeriesEntity> makeupSeriesList = new ArrayList<>();

    @InjectView(R.id.lineBreakLayout)
    LineBreakLayout mDefaultLineBreakLayout;

    @InjectView(R.id.hot_search_words_scrollView)
    ScrollChangeScrollView mHotSearchWordsScrollView;

    @InjectView(R.id.layout_recommend)
    LinearLayout mLayoutRecommend;

    @InjectView(R.id.activity_cancel)
    TextView mActivityCancel;

    @InjectView(R.id.hot_words)
    TextView mHotWords;

    List<HotWord> hotWordList = new ArrayList<>();

    List<String> searchHistory = new ArrayList<>();

    WeakReference<SearchMainActivity> activityRef = new WeakReference<>(this);

    private int totalCount = 0;

    @InjectView(R.id.layout_cosmetic_detail)
    RelativeLayout mLayoutCosmeticDetail;

    @InjectView(R.id.cosmetic_detail_img)
    ImageView mCosmeticDetailImg;

    @InjectView(R.id.cosmetic_detail_name)
    TextView mCosmeticDetailName;

    @InjectView(R.id.cosmetic_detail_gridView)
    GridView mCosmeticDetailGridView;

    @InjectView(R.id.series_checked_status)
    ImageView mCosmeticDetailSelectAll;

    @InjectView(R.id.recycler_cosmetic_select)
    RecyclerView mRecyclerViewSelectCosmetic;

    @InjectView(R.id.try_to_makeup)
    TextView mTryToMakeup;

    @InjectView(R.id.arm_to_makeup)
    TextView mArmToMakeup;

    /**
     * Adapter for the horizontal strip of all picked shades; clicks on its items go to
     * SelectedCosmeticRemoveListener.
     */
    CosmeticsColorAdapter selectedCosmeticAdapter;

    /**
     * Grid adapter for the shades of the series on screen; clicks on its items go to
     * CosmeticItemToggleListener.
     */
    CosmeticColorAdapter cosmeticDetailAdapter;

    /**
     * Shades of the series currently shown. showCosmeticDetail replaces this list only when a
     * non-empty list arrives; otherwise the previous series stays.
     */
    List<CosmeticsMapEntity> cosmeticDetailList = new ArrayList<>();
    /**
     * Shades picked so far, across every series the user opened. try_to_makeup puts this list into
     * an intent through a Serializable cast, which relies on it staying an ArrayList.
     */
    List<CosmeticsMapEntity> selectedCosmetics = new ArrayList<>();

    @InjectView(R.id.clear_input)
    ImageView mIvDelete;

    /**
     * Mirrors the select-all icon for the shown series. onClick flips it, and showCosmeticDetail
     * recomputes it from the shades.
     */
    boolean allChecked = false;

    /**
     * Read from the intent, default 0: mode 0 returns the picks to the caller, 1 opens
     * JigSawActivity and 2 opens ContrastActivity. Any other value, with 2 to 9 picks, makes the
     * try button do nothing.
     */
    private int entryMode;

    /**
     * Order matters here: setContentView must come before Views.inject, and every field used below
     * assumes inject has filled the view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchmain);
        Views.inject(this);

        ContextHelper.register(this);

        // A missing extra gives mode 0, the flow that returns a single pick list to the caller.
        entryMode = getIntent().getIntExtra(ColorTryConstants.cometypeKey, 0);

        fromIndex = getIntent().getBooleanExtra("isFromIndex", false);

        rougeColorMode = getIntent().getBooleanExtra("isRougeColor", false);

        // In rouge mode only the try button's label changes; the rest of the flow is the same.
        if (rougeColorMode){
            mTryToMakeup.setText("加入试色");
        }

        // When opened from the index, the bottom-aligned layout is hidden.
        if (fromIndex){
            mAlignBottomLayout.setVisibility(View.GONE);
        }

        LinearLayoutManager associateLayoutManager = new LinearLayoutManager(this);
        associateLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAssociateRecyclerView.setLayoutManager(associateLayoutManager);
        associateAdapter = new AssociateSearchAdapter(associateList, this);
        mAssociateRecyclerView.setAdapter(associateAdapter);
        associateAdapter.setOnItemClickListener(new AssociateItemClickListener(this));

        addSearchTextWatcher();

        // The refresh layout calls back into this activity for pull-to-refresh and load-more
        // events.
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager resultLayoutManager = new LinearLayoutManager(this);
        resultLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mResultRecyclerView.setLayoutManager(resultLayoutManager);
        resultAdapter = new ResultDocumentAdapter(resultList);
        mResultRecyclerView.setAdapter(resultAdapter);
        resultAdapter.setItemClickListener(new SearchResultItemClickListener(this));

        mResultRecyclerView.setOnTouchListener(new SearchViewTouchListener(this));

        mAssociateRecyclerView.setOnTouchListener(new SearchListTouchListener(this));

        mDefaultLineBreakLayout.setOnItemClickListener(new LineBreakHotWordClickListener(this));

        mEtSearch.setOnFocusChangeListener(new SearchFocusChangeListener(this));

        // Hot words are requested once, here; the response arrives through
        // RecommendHotResponseListener.
        loadHotWords();

        mHotSearchWordsScrollView.setScrollViewListener(new SearchScrollListener(this));

        hotWordAdapter = new HotWordAdapter(hotWordList);
        hotWordAdapter.setOnItemClickListener(new HotWordItemClickListener(this));

        /**
         * 键盘回车键监听事件
         */
        mEtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewSelectCosmetic.setLayoutManager(linearLayoutManager);
        // The two shade adapters are built on selectedCosmetics and cosmeticDetailList. Later code
        // refreshes them through setColors and setData rather than building new adapters.
        selectedCosmeticAdapter = new CosmeticsColorAdapter(selectedCosmetics,this);
        mRecyclerViewSelectCosmetic.setAdapter(selectedCosmeticAdapter);

        selectedCosmeticAdapter.setItemClickListener(new SelectedCosmeticRemoveListener(this));

        cosmeticDetailAdapter = new CosmeticColorAdapter(cosmeticDetailList,this);
        mCosmeticDetailGridView.setAdapter(cosmeticDetailAdapter);
        cosmeticDetailAdapter.setOnColorClickListener(new CosmeticItemToggleListener(this));

    }

    /**
     * Single dispatcher for the ids in the annotation and for the listeners attached to the bound
     * views. A tap on the search field reaches here but has no case, so it does nothing.
     */
    @OnClick({R.id.series_checked_status, R.id.activity_cancel, R.id.search_default_et, R.id.try_to_makeup,R.id.clear_input,R.id.arm_to_makeup})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.series_checked_status:

                // Flip the state first, then force every shown shade to it. For example, in a
                // series of 3 shades with 1 already picked, turning on adds 2. Turning off removes
                // all 3 and leaves picks from other series untouched.
                allChecked = !allChecked;

                for (CosmeticsMapEntity cosmetic : cosmeticDetailList) {
                    cosmetic.isClicked = allChecked;
                    // Adding a shade only when it is absent keeps each shade once in
                    // selectedCosmetics.
                    boolean containsCosmetic = AnalyticsHelper.containsCosmetic(selectedCosmetics, cosmetic);
                    if (allChecked){
                        if (!containsCosmetic){
                            selectedCosmetics.add(cosmetic);
                        }
                    }else{
                        if (containsCosmetic){
                            AnalyticsHelper.removeCosmetic(selectedCosmetics, cosmetic);
                        }
                    }
                }

                cosmeticDetailAdapter.setData(cosmeticDetailList);

                if (allChecked){
                    mCosmeticDetailSelectAll.setImageResource(R.mipmap.img_choosed_status);
                }else{
                    mCosmeticDetailSelectAll.setImageResource(R.mipmap.img_unchoosed_status);
                }

                selectedCosmeticAdapter.setColors(selectedCosmetics);
                // The count label shows the total picks, e.g. 5 shades gives 5 followed by the
                // unit character.
                mSelectCosmeticCount.setText(selectedCosmetics.size() + "个");

                // An empty pick list swaps the strip for the placeholder layout.
                if (selectedCosmetics.size() == 0){
                    mLayoutNonSelectCosmeticDefault.setVisibility(View.VISIBLE);
                    mRecyclerViewSelectCosmetic.setVisibility(View.GONE);
                }else{
                    mLayoutNonSelectCosmeticDefault.setVisibility(View.GONE);
                    mRecyclerViewSelectCosmetic.setVisibility(View.VISIBLE);
                }
                // Button state has to be recomputed after every change to selectedCosmetics.
                refreshTryButtons();
                break;

            case R.id.activity_cancel:
                finish();
                break;

            case R.id.clear_input:
                mEtSearch.setText("");
                break;

            case R.id.try_to_makeup:
                // Mode 0 needs at least one pick. The list goes back to the caller with result
                // code 0, and this activity closes.
                if (entryMode == 0){//单次试色
                    if (selectedCosmetics == null || selectedCosmetics.size() <= 0){
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) selectedCosmetics);
                    setResult(0, intent);
                    finish();
                }else{//妆容和好色对比
                    // The multi-shade modes accept at most 9 picks; 10 or more shows a toast and
                    // stops.
                    if (selectedCosmetics.size() > 9){
                        ToastUtils.showTextToast(this, "最多只能选9个色号哦");
                        return;
                    }

                    // The asset bitmap is placed in JigSawActivity's static sourceBitmap before
                    // that activity starts, alongside the picks in the intent. In modes 1 and 2
                    // this screen is not finished, so it stays open underneath.
                    if (entryMode == 1){
                        //妆容试色
                        JigSawActivity.sourceBitmap = ImageUtil.loadAssetBitmap(this, "mask_png/icon_chun_model.png");
                        startActivity(new Intent(this, JigSawActivity.class)
                                .putExtra(ColorTryConstants.choiceListKey, (Serializable) selectedCosmetics));
                    }else if (entryMode == 2){
                        //好色对比
                        startActivity(new Intent(this, ContrastActivity.class)
                                .putExtra(ColorTryConstants.choiceListKey, (Serializable) selectedCosmetics));
                    }
                }
                break;
            case R.id.arm_to_makeup:
                if (selectedCosmetics.size() > 9){
                    ToastUtils.showTextToast(this, "最多只能选9个色号哦");
                    return;
                }

                break;
        }
    }

    /**
     * Mode 0 enables the try button from 1 pick and leaves the arm button as it is. The other
     * modes need at least 2 picks and also toggle the arm button; e.g. with 1 pick in mode 2, both
     * buttons turn gray and unclickable.
     */
    final void refreshTryButtons(){
        if (entryMode == 0){
            if (selectedCosmetics.size() > 0){
                mTryToMakeup.setBackgroundResource(R.drawable.bg_to_try_color_yellow_btn);
                mTryToMakeup.setClickable(true);
            }else{
                mTryToMakeup.setBackgroundResource(R.drawable.bg_to_try_color_gray_btn);
                mTryToMakeup.setClickable(false);
            }
        }else{
            if (selectedCosmetics.size() > 1){
                mTryToMakeup.setBackgroundResource(R.drawable.bg_to_try_color_yellow_btn);
                mTryToMakeup.setClickable(true);

                mArmToMakeup.setBackgroundResource(R.drawable.frame_pink_trangle);
                mArmToMakeup.setTextColor(getResources().getColor(R.color.color_ee8888));
                mArmToMakeup.setClickable(true);
            }else{
                mTryToMakeup.setBackgroundResource(R.drawable.bg_to_try_color_gray_btn);
                mTryToMakeup.setClickable(false);

                mArmToMakeup.setBackgroundResource(R.drawable.frame_gray_trangle);
                mArmToMakeup.setTextColor(getResources().getColor(R.color.color_d8));
                mArmToMakeup.setClickable(false);
            }
        }
    }

    /**
     * Returns false as soon as any shown shade is unchecked, and true otherwise, so an empty
     * series gives true; e.g. the flags true, false, true give false.
     */
    final boolean isAllCosmeticsChecked(){
        boolean result = true;

        for (CosmeticsMapEntity cosmetic : cosmeticDetailList){
            result = cosmetic.isClicked ? result : false;
        }

        return result;
    }

    /**
     * 将右边的选择信息更新到左边
     */
    private void syncCheckedState() {
        // Marks each shown shade that already appears in selectedCosmetics, matching by Id. It
        // only sets flags to true, so a flag left on from before is not cleared here. Every shown
        // shade needs a non-null Id for the equals call.
        for (CosmeticsMapEntity cosmetic : cosmeticDetailList) {
            for (CosmeticsMapEntity selectedCosmetic : selectedCosmetics) {
                if (cosmetic.Id.equals(selectedCosmetic.Id)) {
                    cosmetic.isClicked = true;
                    break;
                }
            }
        }
        cosmeticDetailAdapter.setData(cosmeticDetailList);
    }

    boolean suggestionsEnabled = true;

    @InjectView(R.id.align_bottom_layout)
    LinearLayout mAlignBottomLayout;

    @InjectView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;

    @InjectView(R.id.select_cosmetic_count)
    TextView mSelectCosmeticCount;

    boolean fromIndex = false;

    private boolean rougeColorMode = false;

    @InjectView(R.id.layout_non_select_cosmetic_default)
    RelativeLayout mLayoutNonSelectCosmeticDefault;


    private void addSearchTextWatcher() {
        mEtSearch.addTextChangedListener(new SearchTextWatcher(this));
    }

    /*联想词*/
    AssociateSearchAdapter associateAdapter;

    /**
     * Switches the screen to the suggestion list, hiding the detail panel and the results first. A
     * blank or whitespace-only keyword empties the list and hides it too, without sending a
     * request. Otherwise the trimmed keyword is sent and is also passed to
     * AssociateResponseListener.
     */
    final void searchAssociateWords() {
        mLayoutCosmeticDetail.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mAssociateRecyclerView.setVisibility(View.VISIBLE);
        String keyword = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            associateList.clear();
            associateAdapter.notifyDataSetChanged();
            mAssociateRecyclerView.setVisibility(View.GONE);
            return;
        }
        AssociateSearchRequest associateSearchRequest = new AssociateSearchRequest(keyword);
        RequestManager.getInstance(this).sendRequest(associateSearchRequest, new AssociateResponseListener(this, keyword));
    }

    /**
     * Keyword that load-more repeats with the next page.
     */
    String searchKeyword;

    /**
     * An empty or null keyword sends nothing. Otherwise the current pageNumber is used, and
     * clearPreviousData is passed through to SearchDocumentResponseListener; load-more passes
     * false.
     */
    final void searchProducts(String keyword, final boolean clearPreviousData) {
        if (!TextUtils.isEmpty(keyword)) {
            SearchRequest searchRequest = new SearchRequest(keyword, pageNumber);
            RequestManager.getInstance(this).sendRequest(searchRequest, new SearchDocumentResponseListener(this, clearPreviousData));
        }
    }

    /**
     * Pull-to-refresh is closed at once, without any request.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mRefreshLayout.endRefreshing();
    }

    /**
     * Loads more only when the current results hold at least 10 rows. With 10 rows on page 1, it
     * requests page 2 and returns true; with 7 rows, it returns false and the page stays. If
     * searchKeyword is empty, the page still goes up but no request goes out.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (resultList != null && resultList.size() >= 10) {
            pageNumber++;
            searchProducts(searchKeyword, false);
            return true;
        }
        return false;
    }

    /**
     * 获取热搜词
     */
    private void loadHotWords() {
        RecommendHotRequest hotRequest = new RecommendHotRequest();
        RequestManager.getInstance(this).sendRequest(hotRequest, new RecommendHotResponseListener(this));
    }


    /**
     * 隐藏searchActivity的输入框软键盘
     */
    public void hideSearchKeyboard(boolean isDismiss) {
        // The keyboard is hidden with the search field's window token, after the field gives up
        // focus.
        mEtSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
    }


    /**
     * The response goes to DetailResponseCallback, which shows the detail on success or a toast
     * with the error on failure.
     */
    void loadCosmeticDetail(String cosmeticId) {
        CosmeticsDetailRequest request = new CosmeticsDetailRequest("", "", cosmeticId);
        RequestManager.getInstance(this).sendRequest(request, new DetailResponseCallback(this));
    }

    /**
     * The panel becomes visible before the null check, so a detail without a series leaves the
     * panel shown with whatever it held before. Brand and series data are copied into each shade
     * only when both the list and the brand exist. The name falls back to ename when name is
     * empty; if both are empty, the old label stays.
     */
    private void showCosmeticDetail(CosmeticsDetail detail) {
        mLayoutCosmeticDetail.setVisibility(View.VISIBLE);

        CosmeticsSeriesMapEntity seriesEntity = detail.seriesEntity;
        if (seriesEntity == null) {
            return;
        }

        if (seriesEntity.image != null && !TextUtils.isEmpty(seriesEntity.image.image)) {
            ImageLoader.getInstance().displayImage(seriesEntity.image.image, mCosmeticDetailImg);
        }

        if (!TextUtils.isEmpty(seriesEntity.name)){
            mCosmeticDetailName.setText(seriesEntity.name);
        }else if (!TextUtils.isEmpty(seriesEntity.ename)){
            mCosmeticDetailName.setText(seriesEntity.ename);
        }

        CosmeticsBrandMapEntity cosmeticsBrand = seriesEntity.cosmeticsBrand;

        //将系列相关信息设置到色号对象里面
        if (seriesEntity.cosmeticsList != null && cosmeticsBrand != null) {
            for (CosmeticsMapEntity cosmetic : seriesEntity.cosmeticsList) {
                cosmetic.brandEname = cosmeticsBrand.ename;
                cosmetic.brandName = cosmeticsBrand.name;
                cosmetic.seriesName = seriesEntity.name;
                cosmetic.ename = seriesEntity.ename;
                cosmetic.seriesImage = seriesEntity.image;
            }
        }

        if (seriesEntity.cosmeticsList != null && seriesEntity.cosmeticsList.size() > 0) {
            cosmeticDetailList = seriesEntity.cosmeticsList;
            cosmeticDetailAdapter.setData(seriesEntity.cosmeticsList);
        }

        // Earlier picks are marked on the new series before the select-all state is derived from
        // it.
        syncCheckedState();

        allChecked = isAllCosmeticsChecked();

        if (allChecked){
            mCosmeticDetailSelectAll.setImageResource(R.mipmap.img_choosed_status);
        }else{
            mCosmeticDetailSelectAll.setImageResource(R.mipmap.img_unchoosed_status);
        }
    }

    /**
     * Holds the context weakly and returns early once it has been collected. onResponse casts
     * result to Boolean, so it must be a non-null Boolean for the unboxing check. A true result
     * with null data does nothing.
     */
    private class DetailResponseCallback implements ResponseCallback {

        WeakReference<Context> contextRef;

        public DetailResponseCallback(Context context) {
            contextRef = new WeakReference<>(context);
        }

        public void handleDetailResponse(ApiRequest request, Boolean result, NetError error) {
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            if (result) {
                CosmeticsDetail detail = (CosmeticsDetail) request.getData();
                if (detail != null) {
                    showCosmeticDetail(detail);
                }
            } else {
                ToastUtils.showVolleyErrorToast(context, error);
            }
        }

        @Override
        public void onResponse(ApiRequest request, Object result, NetError error) {
            handleDetailResponse(request, (Boolean) result, error);
        }
    }


}
