/*
 * Shows a lipstick landing list in a RecyclerView grid, fetched by HotLipIndexRequest: a
 * hot-series block, a brand header with up to nine brands, and a recently viewed block.
 * Pull-to-refresh sends lastUpdateTime 0 and replaces lipIndex; load-more sends
 * lipIndex.updateTime and appends the returned footList to it. ResponseHandler stores each result
 * in lipIndex and posts a message to the handler field. bindItems flattens lipIndex into the
 * shared items list, which HotRougeAdapter reads for counts, view types and binding. Taps on rows
 * are routed by view type to the all-brands, series-list or series-detail screens.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CombineEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsSeriesMapEntity;
import com.selderia.colortry.beans.dinosaur.FooterCosmeticsSeriesMapEntity;
import com.selderia.colortry.beans.dinosaur.HotLipIndex;
import com.selderia.colortry.beans.dinosaur.HotRougeOneBean;
import com.selderia.colortry.beans.dinosaur.HotRougeTwoBean;
import com.selderia.colortry.beans.dinosaur.MakeupCosmeticsBrandEntity;
import com.selderia.colortry.beans.v250Beans.CosmeticsBrandMapEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.dinosaur.HotLipIndexRequest;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DensityUtil2;
import com.selderia.colortry.util.NetworkUtil;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 热门口红界面
 */
public class HotRougeActivity extends Activity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    //列表项类型
    public static final int TYPE_SERIES=1;
    /**
     * These are view type codes. getItemViewType returns each entity's getEntityType(), and
     * onCreateViewHolder and ItemViewHolder use the same codes to pick a layout and the views to
     * look up.
     */
    public static final int TYPE_TITLE_ONE = 3;
    public static final int TYPE_TITLE_TWO = 4;
    public static final int TYPE_BRAND = 5;
    public static final int TYPE_FOOTER=6;

    HotRougeAdapter adapter;
    private RecyclerView recyclerView;
    Context context;
    private BGARefreshLayout refreshLayout;
    private String userId;
    private View blurLayout;
    private HotLipIndex lipIndex;
    /**
     * A value of 0 asks the server for a first page; load-more replaces it with the updateTime of
     * the data already held.
     */
    private Long lastUpdateTime = 0L;
    private ImageLoader imageLoader;


    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_rouge_activity);
        context = this;
        // The dialog is non-cancellable, so it stays up until ResponseHandler dismisses it after
        // the request completes.
        loadingDialog = new LoadingDialog(context, R.mipmap.loadingw);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        imageLoader=ImageLoader.getInstance();
        initViews();
        initEmpty();
    }

    private void initEmpty() {

    }

    private void initViews() {
        userId = SharedPrefs.getUserId(this);
        blurLayout = findViewById(R.id.blur_layout);
        findViewById(R.id.back_img_cancel).setOnClickListener(itemClickListener);
        findViewById(R.id.layout_to_search_main).setOnClickListener(itemClickListener);
        recyclerView = (RecyclerView) findViewById(R.id.rightRecyclerView);
        // Each row has six spans; HotRougeSpanSizeLookup decides how many spans each item takes.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HotRougeSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HotRougeAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Starts the pull-to-refresh, which calls onBGARefreshLayoutBeginRefreshing on this
        // delegate and so triggers the first loadData(true).
        refreshLayout.beginRefreshing();
    }


    private void loadData(boolean isRefresh) {
        loadingDialog.show();
        // The isRefresh flag travels with the callback, so the response knows whether to replace
        // lipIndex or append to it.
        HotLipIndexRequest request = new HotLipIndexRequest(userId, lastUpdateTime);
        RequestManager.getInstance(context).sendRequest(request, new ResponseHandler(this, isRefresh));
    }

    /**
     * 返回和搜索的点击事件
     */
    private View.OnClickListener itemClickListener = new HotRougeClickListener(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    // 下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Reset so the refresh request fetches from the start rather than continuing after the
        // last page.
        lastUpdateTime = 0L;
        if (NetworkUtil.isNetworkAvailable(context)) {
            loadData(true);
        } else {
            // With no network the refresh indicator is closed at once, since no response will
            // arrive to end it.
            ToastUtils.showTextToast(context, getString(R.string.text_load_error_title));
            refreshLayout.endRefreshing();
        }
    }

    // 上拉加载更多，返回是否开始加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        boolean returnVal = false;
        // Loading more starts only when lipIndex exists and its footList is non-empty; returning
        // false tells the layout that nothing is loading. lastUpdateTime is set from
        // lipIndex.updateTime even when no request follows.
        if (lipIndex != null) {
            lastUpdateTime = lipIndex.updateTime;
            if(lipIndex.footList!=null&&lipIndex.footList.size()>0){
                loadData(false);
                returnVal=true;
            }
        }
        return returnVal;

    }

    /**
     * Flattened rows shown by the adapter; bindItems rebuilds the list and addSeriesItems appends
     * to it.
     */
    private List<CombineEntity> items=new ArrayList<>();
    final void bindItems(){
        // The list is rebuilt from lipIndex on every call, so lipIndex must be non-null here.
        // Example with 2 hot series, 12 brands and 3 footprints: header, 2 series, brand header, 9
        // brands, header, 3 footprints, giving 17 rows.
        items.clear();
        //添加热门推荐的数据集
        if(lipIndex.hotSeriesList!=null&&lipIndex.hotSeriesList.size()>0){
            items.addAll(lipIndex.hotSeriesList);
            HotRougeOneBean heatpagerItem=new HotRougeOneBean();
            // The header is inserted at index 0 after the series are added, so it comes before
            // them. It is skipped when there are no hot series, which leaves the brand header at
            // position 0.
            items.add(0,heatpagerItem);
        }
        //添加品牌大全的头部
        HotRougeTwoBean brandHeaderItem=new HotRougeTwoBean();
        items.add(brandHeaderItem);
        //添加品牌的数据集
        if(lipIndex.hotBrandList!=null&&lipIndex.hotBrandList.size()>0){
            //如果集合的长度超过9截取前9个
            if(lipIndex.hotBrandList.size()>9){
                int endIndex=9;
                List<MakeupCosmeticsBrandEntity> smallList = lipIndex.hotBrandList.subList(0,endIndex);
                items.addAll(smallList);
            }else{
                //如果没超过直接全部添加
                items.addAll(lipIndex.hotBrandList);
            }
        }
        //添加最近浏览的数据集
        if(lipIndex.footList!=null&&lipIndex.footList.size()>0){
            //添加最近浏览的header
            items.add(new HotRougeOneBean());
            //添加数据集
            items.addAll(lipIndex.footList);
        }
        // The whole list is refreshed, since the row count and types may all have changed.
        adapter.notifyDataSetChanged();
    }


    /**
     * Appends each series followed by its cosmetics entries to items. It then stores a fresh
     * HotRougeAdapter in the adapter field and switches the RecyclerView to a four-span grid laid
     * out by HotRougeSimpleSpanSizeLookup.
     */
    private void addSeriesItems(List<CosmeticsSeriesMapEntity> seriesList) {
        if (seriesList != null) {
            for (CosmeticsSeriesMapEntity series : seriesList) {
                items.add(series);
                if (series.cosmeticsList != null) {
                    for (CosmeticsMapEntity cosmetics : series.cosmeticsList) {
                        items.add(cosmetics);
                    }
                }

            }
        }
        adapter = new HotRougeAdapter(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HotRougeSimpleSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);

    }


    /**
     * 创建viewHolder
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        //第一个标题
        TextView titleOne;
        //第二个标题
        TextView titleTwo;
        //第一个title下面的线
        View lineOne;
        //第二个title下面的线
        View lineTwo;
        //item中的系列图片
        ImageView seriesImage;
        //item的brand名字
        TextView brandName;
        //item的系列名字
        TextView seriesName;
        //item的品牌图片
        ImageView brandImage;
        //品牌标题中查看所有品牌的链接
        TextView allBrandLink;
        //未使用的TextView
        TextView spareText;
        // 系列main的所有View 文字
        LinearLayout seriesContent;
        // 品牌main的所有View 文字
        LinearLayout brandContent;

        ImageView footerSeriesImage;

        TextView footerSeriesName;
        //item的brand名字
        TextView footerBrandName;
        LinearLayout footerSeriesContent;



        /**
         * Only the views for the given type are looked up and every other field stays null, so
         * bindItem must touch only the fields that match the row's type. Footer rows use the same
         * view ids as series rows but inflate their own layout.
         */
        public ItemViewHolder(View view, int type) {
            super(view);
            if (type == TYPE_TITLE_ONE) {
                titleOne = (TextView) view.findViewById(R.id.title_one);
                lineOne = view.findViewById(R.id.view_line);
            }else if(type==TYPE_TITLE_TWO){
                titleTwo=(TextView) view.findViewById(R.id.title_two);
                allBrandLink=(TextView)view.findViewById(R.id.to_all_brand_page);
                lineTwo=view.findViewById(R.id.view_line_two);
            }else if(type==TYPE_SERIES){
                seriesImage=(ImageView)view.findViewById(R.id.item_series_img);
                seriesName=(TextView)view.findViewById(R.id.item_series_name);
                brandName=(TextView)view.findViewById(R.id.item_brand_little_name);
                seriesContent=(LinearLayout)view.findViewById(R.id.ll_content_series);
            }
            else if(type==TYPE_BRAND){
                brandImage=(ImageView)view.findViewById(R.id.item_brand_img);
                brandContent=(LinearLayout) view.findViewById(R.id.ll_content_brand);
            }else if(type==TYPE_FOOTER){
                footerSeriesImage=(ImageView)view.findViewById(R.id.item_series_img);
                footerSeriesName=(TextView)view.findViewById(R.id.item_series_name);
                footerBrandName=(TextView)view.findViewById(R.id.item_brand_little_name);
                footerSeriesContent=(LinearLayout)view.findViewById(R.id.ll_content_series);
            }

        }
    }

    /**
     * 热门口红列表的适配器
     */
    class HotRougeAdapter extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener {

        private Context context;

        public HotRougeAdapter(Context context) {
            this.context = context;
        }

        public CombineEntity getItem(int position) {
            return items.get(position);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemViewHolder viewHolder = null;
            View view = null;
            // A viewType outside the five codes leaves view null, which RecyclerView.ViewHolder's
            // constructor rejects with IllegalArgumentException.
            if (viewType == TYPE_TITLE_ONE) {
                view = LayoutInflater.from(context).inflate(R.layout.hot_rouge_title_one, parent, false);
            }else if(viewType==TYPE_TITLE_TWO){
                view=LayoutInflater.from(context).inflate(R.layout.hot_rouge_title_two,parent,false);
            }else if(viewType==TYPE_SERIES){
                view= LayoutInflater.from(context).inflate(R.layout.hot_rouge_content_series,parent,false);
            }else if(viewType==TYPE_BRAND){
                view=LayoutInflater.from(context).inflate(R.layout.hot_rouge_content_brand,parent,false);
            }else if(viewType==TYPE_FOOTER){
                view=LayoutInflater.from(context).inflate(R.layout.hot_rouge_content_series_footer,parent,false);
            }
            viewHolder = new ItemViewHolder(view, viewType);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position, List payloads) {
            bindItem(holder, position, payloads);
        }


        public void bindItem(ItemViewHolder holder, int position) {
            final int TYPE=getItemViewType(position);
            // Title rows are told apart by position. The one at 0 gets the first label with its
            // divider hidden; any later one gets the second label with the divider shown.
            if (TYPE == TYPE_TITLE_ONE) {
                if (position == 0) {
                    holder.titleOne.setText("热门推荐");
                    holder.lineOne.setVisibility(View.GONE);
                } else {
                    holder.titleOne.setText("最近试色");
                    holder.lineOne.setVisibility(View.VISIBLE);
                }
            } else if (TYPE == TYPE_TITLE_TWO) {
                holder.titleTwo.setText("品牌大全");
                // Positions are stored as tags so the shared onClick can look up the entity again.
                holder.allBrandLink.setTag(position);
                holder.allBrandLink.setOnClickListener(this);
                if (position == 0) {
                    holder.lineTwo.setVisibility(View.GONE);
                } else {
                    holder.lineTwo.setVisibility(View.VISIBLE);
                }
            }else if(TYPE==TYPE_SERIES){
                CosmeticsSeriesMapEntity series=(CosmeticsSeriesMapEntity)getItem(position);
                holder.seriesName.setText(series.name);
                if (series.image != null) {
                    String url = series.image.image;
                    if (!TextUtils.isEmpty(url)) {
                        imageLoader.displayImage(url, holder.seriesImage);
                    }
                }
                //加载品牌名字
                CosmeticsBrandMapEntity brand = series.cosmeticsBrand;
                // ename is used first, then name. When both are empty the text is left unchanged,
                // so a recycled holder keeps the value from its earlier row.
                if (brand != null) {
                    if (!TextUtils.isEmpty(brand.ename)) {
                        holder.brandName.setText(brand.ename);
                    } else if (!TextUtils.isEmpty(brand.name)) {
                        holder.brandName.setText(brand.name);
                    }
                }
                holder.seriesContent.setTag(position);
                holder.seriesContent.setOnClickListener(this);
            }else if (TYPE == TYPE_BRAND) {
                MakeupCosmeticsBrandEntity brand = (MakeupCosmeticsBrandEntity) getItem(position);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.brandImage.getLayoutParams();
                // Fits three brand images in one row after subtracting six 16dp margins; the
                // height is half the width. Example: a 1080px screen with dip2px(16) = 48 gives
                // (1080 − 288) / 3 = 264 wide by 132 high.
                layoutParams.width = (ScreenUtil.getScreenWidth(context) - DensityUtil2.dip2px(context, 16.0F) * 6) / 3;
                layoutParams.height = (layoutParams.width) / 2;
                holder.brandImage.setLayoutParams(layoutParams);
                if (brand.image != null) {
                    if (!TextUtils.isEmpty(brand.image.image)) {
                        ImageLoader.getInstance().displayImage(brand.image.image, holder.brandImage);
                    }
                }
                holder.brandContent.setTag(position);
                holder.brandContent.setOnClickListener(this);
            }else if(TYPE==TYPE_FOOTER){
                FooterCosmeticsSeriesMapEntity series=(FooterCosmeticsSeriesMapEntity)getItem(position);
                holder.footerSeriesName.setText(series.name);
                if (series.image != null) {
                    String url = series.image.image;
                    if (!TextUtils.isEmpty(url)) {
                        imageLoader.displayImage(url, holder. footerSeriesImage);
                    }
                }
                //加载品牌名字
                CosmeticsBrandMapEntity brand = series.cosmeticsBrand;
                if (brand != null) {
                    if (!TextUtils.isEmpty(brand.ename)) {
                        holder.footerBrandName.setText(brand.ename);
                    } else if (!TextUtils.isEmpty(brand.name)) {
                        holder.footerBrandName.setText(brand.name);
                    }
                }
                holder.footerSeriesContent.setTag(position);
                holder.footerSeriesContent.setOnClickListener(this);
            }

        }

        @Override
        public int getItemCount() {
            // Returns 0 while items holds nothing, before any data has been bound.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each entity decides its own row type, so the values it returns must match the TYPE_
            // constants.
            return getItem(position).getEntityType();
        }

        public void bindItem(ItemViewHolder holder, int position, List<Object> payloads) {
            // With no payloads, the default super implementation runs, and it delegates to the
            // two-argument bind. A non-empty payload list causes no rebinding at all.
            if (payloads.size() < 1) {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onClick(View v) {
            // The tag set in bindItem is an Integer and is unboxed here; it holds the position at
            // binding time.
            int position = (int) v.getTag();
            final int TYPE = getItemViewType(position);
            //跳转到所有品牌界面
            if (TYPE == TYPE_TITLE_TWO) {
                Intent intent = new Intent(context, ChoiceBrandNewActivity.class);
                intent.putExtra(ColorTryConstants.isFromHotRougeKey, true);
                startActivity(intent);
            } else if (TYPE == TYPE_SERIES) {
                CosmeticsSeriesMapEntity series = (CosmeticsSeriesMapEntity) getItem(position);
                Intent intent = new Intent(context, BagsCosmeticDetailActivity.class);
                Bundle bundle = new Bundle();
                // Series rows and footer rows open the same detail screen, keyed by seriesId.
                bundle.putSerializable("seriesId", series.Id);
                intent.putExtras(bundle);
                startActivity(intent);
                //跳转到该品牌的系列列表
            } else if (TYPE == TYPE_BRAND) {
                MakeupCosmeticsBrandEntity brand = (MakeupCosmeticsBrandEntity) getItem(position);
                final Intent intent = new Intent();
                intent.putExtra("brandId", brand.Id);
                intent.putExtra(ColorTryConstants.isFromHotRougeKey, true);
                intent.setClass(context, SeriesListActivity.class);
                startActivity(intent);
            }else if(TYPE==TYPE_FOOTER){
                FooterCosmeticsSeriesMapEntity series=(FooterCosmeticsSeriesMapEntity)getItem(position);
                Intent intent = new Intent(context, BagsCosmeticDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("seriesId", series.Id);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }
    }



    /**
     * 网络回调
     */
    private class ResponseHandler implements ResponseCallback {

        /**
         * The activity is held weakly so a pending request does not keep it alive. If it has been
         * collected, the whole response is ignored, including dismissing the dialog and ending the
         * refresh.
         */
        WeakReference<HotRougeActivity> activity;
        boolean isRefresh;

        public ResponseHandler(HotRougeActivity activity, boolean isRefresh) {
            this.activity = new WeakReference<>(activity);
            this.isRefresh = isRefresh;
        }

        @Override
        public void onResponse(ApiRequest request, Object result, NetError error) {
            // The callback's result is read as a success flag; the parsed page comes from
            // request.getData().
            handleResponse(request, (Boolean) result, error);
        }

        public void handleResponse(ApiRequest request, Boolean result, NetError error) {
            HotRougeActivity instance = activity.get();
            if (instance != null) {
                if (result) {
                    HotLipIndex page = (HotLipIndex) request.getData();
                    if(isRefresh){
                        lipIndex = page;
                    }else{
                        // Load-more merges into the existing lipIndex: new footprints are
                        // appended, and updateTime advances only when the server sent one, so the
                        // next load-more continues after this page.
                        if(page.footList!=null&&page.footList.size()>0){
                            lipIndex.footList.addAll(page.footList);
                        }
                        if(page.updateTime!=null){
                            lipIndex.updateTime=page.updateTime;
                        }
                    }
                    if (lipIndex != null) {
                        // The update goes to the handler field as a message with what 1 and arg1
                        // 2, rather than being handled in this callback.
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.arg1 = 2;
                        handler.sendMessage(msg);
                    }
                    //隐藏虚化的背景
                    blurLayout.setVisibility(View.GONE);
                } else {
                    ToastUtils.showVolleyErrorToast(context, error);
                }
                // The dialog is closed and the matching refresh or load-more indicator is ended on
                // both success and failure.
                if(loadingDialog.isShowing()){
                    loadingDialog.stopAndDismiss();
                }
                //结束刷新
                if(isRefresh){
                    refreshLayout.endRefreshing();
                }else{
                    refreshLayout.endLoadingMore();
                }

            }
        }
    }


    /**
     * HotRougeHandler receives the messages that ResponseHandler sends after a successful load.
     */
    private Handler handler=new HotRougeHandler(this);
}
