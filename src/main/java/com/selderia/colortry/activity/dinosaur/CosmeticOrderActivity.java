/*
 * Shows the logged-in user's saved cosmetics grouped by brand, and lets the user select entries to
 * share as a web link or, while editing, delete them on the server. Loading starts from the
 * pull-to-refresh delegate: loadData sends ListCosmeticsOfUserRequest, LoadCallback stores the
 * brand tree in brandList, and buildDisplayList flattens it into brand headers followed by their
 * items. selectedIds is shared by the select-all toggle, each row's check icon, sharing and
 * deleting. A successful delete prunes the tree locally instead of reloading it. EventBus login
 * and logout events switch between the logged-out layout and the list.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.dinosaur.CombineEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsSeriesMapEntity;
import com.selderia.colortry.beans.dinosaur.MakeupCosmeticsBrandEntity;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.account.LoginEvent;
import com.selderia.colortry.event.account.LogoutEvent;
import com.selderia.colortry.fragment.dinosaur.CosmeticOrderFragment;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.dinosaur.BatchCancelRequest;
import com.selderia.colortry.network.dinosaur.ListCosmeticsOfUserRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.CommonUtil;
import com.selderia.colortry.util.JsonUtil;
import com.selderia.colortry.util.NavBarHelper;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ShareManager;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.LoadingDialog;
import com.selderia.colortry.view.PieChartView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 化妆品 - 种草单 (页面版, 与 CosmeticOrderFragment 相同)
 */

public class CosmeticOrderActivity extends Activity implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * getItemViewType returns each entity's getEntityType(), and binding casts rows of type 5 to
     * brands and rows of type 2 to cosmetics. These values must therefore equal what those entity
     * classes return.
     */
    public final static int TYPE_TITLE = 5; // 品牌信息
    public final static int TYPE_ITEM = 2; // 颜色系列

    private RecyclerView recyclerView;
    CosmeticOrderAdapter adapter;
    private BGARefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    private String userId;
    Button editButton;
    private ImageLoader imageLoader;
    private ImageView allCheckedStatus;
    TextView bottomRightButton;
    /**
     * Tree of brand, series and cosmetics from the last successful load; it is pruned in place
     * after deletes.
     */
    private List<MakeupCosmeticsBrandEntity> brandList; // 网络返回的品牌列表
    private UserInfoEntry userInfo;
    private RelativeLayout unloginLayout, nonOrderLayout; // 未登录显示的layout & 无种草订单布局

    /**
     * Flat rows in which each brand header is directly followed by all its cosmetics across
     * series. This list is the adapter's data.
     */
    private List<CombineEntity> displayList = new ArrayList<CombineEntity>(); // 展示用的品牌与产品列表
    /**
     * Ids of the rows currently checked; this is what share and delete send.
     */
    private List<String> selectedIds = new ArrayList<String>();
    /**
     * When true the bottom button deletes the selection, otherwise it shares it.
     */
    boolean editing = false;
    private boolean allChecked = false;
    private View.OnClickListener clickListener = new CosmeticOrderEditListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cosmetic_order);
        // Registering lets EventBus deliver LoginEvent and LogoutEvent to the onEventMainThread
        // methods below.
        EventBus.getDefault().register(this);
        AnalyticsHelper.getInstance().trackEvent(this, "Event_Collection_Pageview_ID", null);
        // The decor view is used as the root, so initView finds views anywhere in the window.
        initView(getWindow().getDecorView());
    }

    private void initView(View rootView) {
        NavBarHelper.setupNavBar(rootView.findViewById(R.id.makeup_title_layout), "", "种草单", "", new CloseListener(), clickListener);
        editButton = (Button) rootView.findViewById(R.id.navibar_title_right_btn);
        editButton.setText("编辑");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rightRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CosmeticOrderActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CosmeticOrderAdapter(this);
        recyclerView.setAdapter(adapter);

        // The dialog cannot be cancelled by the user, so it stays up until LoadCallback dismisses
        // it.
        loadingDialog = new LoadingDialog(CosmeticOrderActivity.this, R.mipmap.loadingw);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        imageLoader = ImageLoader.getInstance();

        allCheckedStatus = (ImageView) rootView.findViewById(R.id.all_cosmetic_checked_status);
        allCheckedStatus.setOnClickListener(this);

        bottomRightButton = (TextView) rootView.findViewById(R.id.bottom_right_btn);
        bottomRightButton.setOnClickListener(this);

        rootView.findViewById(R.id.to_login).setOnClickListener(this);
        unloginLayout = (RelativeLayout) rootView.findViewById(R.id.layout_unlogin);

        rootView.findViewById(R.id.to_login).setOnClickListener(this);

        // Login state comes from the LoginStatus preference. When logged out, the login prompt is
        // shown and editing is hidden.
        if (SharedPrefs.getBoolean(CosmeticOrderActivity.this,
                "LoginStatus", false) == false) { // 未登录
            unloginLayout.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        } else {
            unloginLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        }

        nonOrderLayout = (RelativeLayout) rootView.findViewById(R.id.layout_non_order);


        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(CosmeticOrderActivity.this, true));
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which makes the first
        // load.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, since the whole list arrives in one request.
        return false;
    }

    private void loadData() {
        userId = SharedPrefs.getUserId(CosmeticOrderActivity.this);
        // The flag is cleared before the request, so a change flagged afterwards triggers another
        // load on the next onResume.
        ColorTryConstants.needRefreshCosmeticOrder = false;
        // Without a stored user id there is nothing to fetch; the spinner is stopped and the list
        // is left as it is.
        if (TextUtils.isEmpty(userId)) {
            refreshLayout.endRefreshing();
            return;
        }
        loadingDialog.show();
        ListCosmeticsOfUserRequest listRequest = new ListCosmeticsOfUserRequest(userId);
        // The response arrives in LoadCallback, which also dismisses the loading dialog.
        RequestManager.getInstance(CosmeticOrderActivity.this)
                .sendRequest(listRequest, new LoadCallback(CosmeticOrderActivity.this));
    }

    @Override
    protected void onResume() {
        // Reloads when needRefreshCosmeticOrder has been set since the last load.
        if (ColorTryConstants.needRefreshCosmeticOrder) {
            loadData();
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_cosmetic_checked_status: // 全选
                // The id list is rebuilt from scratch, so no duplicates remain from single-row
                // picks. Checking adds the Id of every cosmetic row, and unchecking leaves the
                // list empty.
                allChecked = !allChecked;
                selectedIds.clear();
                for (int i = 0; i < displayList.size(); i++) {
                    // Only item rows are changed; brand headers are skipped by their view type.
                    if (TYPE_ITEM == adapter.getItemViewType(i)) {
                        CosmeticsMapEntity cosmetic = (CosmeticsMapEntity) displayList.get(i);
                        cosmetic.isClicked = allChecked;
                        if (!allChecked) {
                            selectedIds.clear();
                        } else {
                            selectedIds.add(cosmetic.Id);
                        }
                    }
                }
                if (allChecked) {
                    allCheckedStatus.setImageResource(R.mipmap.img_choosed_status);
                } else {
                    allCheckedStatus.setImageResource(R.mipmap.img_unchoosed_status);
                }
                // A full refresh redraws every check icon to match isClicked.
                adapter.notifyDataSetChanged();
                break;
            case R.id.bottom_right_btn: // 删除或分享
                // Both actions need at least one selected id; otherwise only a toast is shown.
                if (selectedIds.size() > 0) {
                    if (editing) { // 删除
                        deleteSelected();
                    } else { // 分享
                        AnalyticsHelper.getInstance().trackEvent(CosmeticOrderActivity.this, "Event_Collection_Share_ID", null);
                        share(0);
                    }
                } else {
                    ToastUtils.showTextToast(CosmeticOrderActivity.this, "请至少选中一个哦");
                }
                break;
            case R.id.to_login:
                // The login screen opens only while logged out, with isNeedReturn set on the
                // intent.
                if (SharedPrefs.getBoolean(CosmeticOrderActivity.this, "LoginStatus", false) == false) {
                    Intent i = new Intent(CosmeticOrderActivity.this, LoginActivity.class);
                    i.putExtra("isNeedReturn", true);
                    startActivity(i);
                }
                break;
            default:
                break;
        }
    }

    private void share(int channel) {
        // User info is read from KVDao at share time, so the nickname and Id reflect the user
        // saved at that moment.
        userInfo = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID");
        String title = CommonUtil.abbreviate(userInfo.nickname) + "的种草单";
        // The selected ids go into the link as a JSON array placed after cosmeticsIds=.
        String detailMsg = JsonUtil.toJson(selectedIds);
        String recommendLink = "https://share.example/makeup/dinosaur/tryCosmetics/toForgive" +
                "?userId=" + userInfo.Id + "&cosmeticsIds=" + detailMsg;
        // The launcher icon is decoded to serve as the share thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // channel is passed straight to ShareManager; onClick passes 0.
        ShareManager.getInstance().shareWebPage(CosmeticOrderActivity.this, new CosmeticOrderFragment.ShareListener(CosmeticOrderActivity.this), recommendLink, title, "买给她就可以被原谅哦", bitmap, channel);
    }

    private void buildDisplayList() {
        // The list is rebuilt from brandList on every call, so the rows match the current tree.
        displayList.clear();

        int count; // 当前品牌下产品个数
        if (brandList != null && brandList.size() > 0) {
            for (MakeupCosmeticsBrandEntity entity : brandList) {
                count = 0;
                // Brands with no series get no header row. A brand that has series gets its header
                // before its items.
                if (entity.seriesList != null && entity.seriesList.size() > 0) {
                    displayList.add(entity);
                    for (CosmeticsSeriesMapEntity series : entity.seriesList) {
                        if (series != null && series.cosmeticsList != null && series.cosmeticsList.size() > 0) {
                            for (CosmeticsMapEntity item : series.cosmeticsList) {
                                // Series name, English name and image are copied onto each item,
                                // so an item row can be drawn without its parent series.
                                item.seriesName = series.name;
                                item.seriesEname = series.ename;
                                item.seriesImage = series.image;
                                count++;
                                displayList.add(item);
                            }
                        }
                    }
                }

                if (count > 0) { // 有种草产品
                    ((MakeupCosmeticsBrandEntity) displayList.get(displayList.size() - count - 1)).cosmeticsOrderNum = count; // 记录数量
                    nonOrderLayout.setVisibility(View.GONE);
                    editButton.setVisibility(View.VISIBLE);
                } else { // 无种草产品
                    nonOrderLayout.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.GONE);
                }
            }
        } else { // 数据为空
            // A null or empty brand list shows the empty-order layout and hides editing.
            nonOrderLayout.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        }

        // The adapter is notified once, after the whole list has been rebuilt.
        adapter.notifyDataSetChanged();
    }

    private void deleteSelected() {
        // Deletion is a single batch request carrying all selected ids as JSON plus the user id;
        // DeleteCallback handles the result.
        String ids = JsonUtil.toJson(selectedIds);
        BatchCancelRequest request = new BatchCancelRequest(ids, userId);
        RequestManager.getInstance(CosmeticOrderActivity.this)
                .sendRequest(request, new DeleteCallback(CosmeticOrderActivity.this));
    }

    private void removeSelectedAndRefresh() {
        if (brandList != null) {
            MakeupCosmeticsBrandEntity brand;
            CosmeticsSeriesMapEntity series; // 产品系列
            CosmeticsMapEntity goods; // 单个产品
            // All three loops walk backwards, so remove(index) never shifts an element that has
            // not been visited yet.
            for (int i = brandList.size() - 1; i >= 0; i--) {
                brand = brandList.get(i);
                if (brand != null && brand.seriesList != null) {
                    for (int j = brand.seriesList.size() - 1; j >= 0; j--) {
                        series = brand.seriesList.get(j);
                        if (series != null && series.cosmeticsList != null) {
                            for (int k = series.cosmeticsList.size() - 1; k >= 0; k--) {
                                goods = series.cosmeticsList.get(k);
                                // A cosmetic is removed when its Id is in selectedIds.
                                if (selectedIds.contains(goods.Id)) { // 选中产品
                                    series.cosmeticsList.remove(k);
                                }
                            }
                        }
                        // Series left with no cosmetics are dropped here, and brands left with no
                        // series are dropped below. After rebuilding, no empty header remains for
                        // them.
                        if (series == null || series.cosmeticsList == null || series.cosmeticsList.size() == 0) { // 无色组
                            brand.seriesList.remove(j);
                        }
                    }
                    if (brand.seriesList == null || brand.seriesList.size() == 0) { // 无系列
                        brandList.remove(i);
                    }
                }
            }
        }
        // The selection is cleared because the removed rows no longer exist.
        selectedIds.clear();
        buildDisplayList();
    }

    /**
     * One holder class serves both row kinds. Only the views of its own type are looked up, and
     * the others stay null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View divider;

        ImageView seriesIcon;
        TextView nameText;
        PieChartView pieChart;
        ImageView checkStatus;
        RelativeLayout itemLayout;
        TextView colorNameText;


        public ItemViewHolder(View itemView, int type) {
            super(itemView);
            if (type == TYPE_TITLE) {
                titleText = (TextView) itemView.findViewById(R.id.title_cosmetic_order);
                divider = itemView.findViewById(R.id.view_item_divider);
            } else if (type == TYPE_ITEM) {
                seriesIcon = (ImageView) itemView.findViewById(R.id.series_of_icon);
                nameText = (TextView) itemView.findViewById(R.id.series_of_name);
                pieChart = (PieChartView) itemView.findViewById(R.id.color_img);
                checkStatus = (ImageView) itemView.findViewById(R.id.series_checked_status);
                pieChart.init(CosmeticOrderActivity.this, 16, 16);
                colorNameText = (TextView) itemView.findViewById(R.id.color_name);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_cosmetic_top);
            }

        }
    }

    /**
     * Reads the enclosing activity's displayList and selectedIds directly, and adapter positions
     * map one-to-one to displayList indices.
     */
    class CosmeticOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        final Context context;
        final CosmeticOrderActivity activity = CosmeticOrderActivity.this;

        public CosmeticOrderAdapter(Context context) {
            this.context = context;
        }

        public CombineEntity getItem(int position) {
            return displayList.get(position);
        }

        public ItemViewHolder createItemViewHolder(ViewGroup parent, int type) {
            View rowView = null;
            // Header and item rows use different layouts, chosen by the same type constants that
            // ItemViewHolder uses.
            if (type == TYPE_TITLE) {
                rowView = LayoutInflater.from(context).inflate(R.layout.cosmetic_order_title, parent, false);
            } else if (type == TYPE_ITEM) {
                rowView = LayoutInflater.from(context).inflate(R.layout.item_cosmetic_order, parent, false);
            }
            return new ItemViewHolder(rowView, type);
        }

        public void bindItemViewHolder(ItemViewHolder holder, int position) {
            int type = getItemViewType(position);
            MakeupCosmeticsBrandEntity brand;
            if (type == TYPE_TITLE) { // 标题
                brand = (MakeupCosmeticsBrandEntity) getItem(position);
                if (brand != null) {
                    // A header shows the brand name with the item count in brackets, so an English
                    // name with 3 items gives Name(3). If neither name is set, the text is left
                    // unchanged.
                    if (!TextUtils.isEmpty(brand.ename)) { // 优先取英文名
                        holder.titleText.setText(brand.ename + "(" + brand.cosmeticsOrderNum + ")");
                    } else if (!TextUtils.isEmpty(brand.name)) { // 没有英文名再取中文名
                        holder.titleText.setText(brand.name + "(" + brand.cosmeticsOrderNum + ")");
                    }
                }

                // The divider above a header is hidden only on the first row.
                if (position == 0) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            } else if (type == TYPE_ITEM) { // 内容
                CosmeticsMapEntity item = (CosmeticsMapEntity) getItem(position);

                if (item != null) {
                    // The image, series name, pie colours and colour name are each set only when a
                    // value is present.
                    if (item.seriesImage != null && !TextUtils.isEmpty(item.seriesImage.image)) {
                        imageLoader.displayImage(item.seriesImage.image, holder.seriesIcon);
                    }

                    // The series name is preferred over the English series name.
                    if (!TextUtils.isEmpty(item.seriesName)) {
                        holder.nameText.setText(item.seriesName);
                    } else if (!TextUtils.isEmpty(item.seriesEname)) {
                        holder.nameText.setText(item.seriesEname);
                    }

                    if (item.colors != null && item.colors.length > 0) {
                        holder.pieChart.setColors(item.colors);
                    }

                    if (!TextUtils.isEmpty(item.colorName)) {
                        holder.colorNameText.setText(item.colorName);
                    }

                    // The check icon reflects isClicked, which both the row check and select-all
                    // set.
                    if (item.isClicked) {
                        holder.checkStatus.setImageResource(R.mipmap.img_choosed_status);
                    } else {
                        holder.checkStatus.setImageResource(R.mipmap.img_unchoosed_status);
                    }

                    // The row position is kept in the tag so the shared onClick can find the item.
                    holder.checkStatus.setTag(position);
                    holder.checkStatus.setOnClickListener(this);


                    // A tap on the rest of the row goes to CosmeticDetailClickListener with this
                    // item.
                    holder.itemLayout.setOnClickListener(new CosmeticDetailClickListener(this,
                            item));
                }
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            // Calls that carry payloads go through bindPartialItemViewHolder. Both paths end in a
            // full bind of the row.
            bindPartialItemViewHolder((ItemViewHolder) holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return (displayList == null) ? 0 : displayList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the entity's own type, so headers and items can interleave in
            // whatever order displayList holds them.
            return getItem(position).getEntityType();
        }

        public void bindPartialItemViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
            int payloadCount = payloads.size();
            if (payloadCount < 1) {
                // With no payloads, the base class method calls the two-argument onBindViewHolder,
                // which also rebinds the row fully.
                super.onBindViewHolder(holder, position, payloads);
            } else {
                bindItemViewHolder(holder, position);
            }
        }

        @Override
        public void onClick(View v) {
            // The position comes from the tag set during binding.
            int position = (Integer) v.getTag();
            CosmeticsMapEntity item = (CosmeticsMapEntity) getItem(position);
            // A row not yet checked adds its Id. A checked row removes every copy of its Id,
            // walking backwards so removals do not skip entries.
            if (!item.isClicked) {
                selectedIds.add(item.Id);
            } else {
                int sz = selectedIds.size();
                for (int i = sz - 1; i >= 0; i--) {
                    if ((selectedIds.get(i)).equals(item.Id)) {
                        selectedIds.remove(i);
                    }
                }
            }
            item = (CosmeticsMapEntity) displayList.get(position);
            // isClicked flips right after the id list changes, which keeps the two in step.
            item.isClicked = !item.isClicked;
            // The non-empty payload sends the bind through bindPartialItemViewHolder, and it lets
            // the item animator reuse the same holder for the change.
            notifyItemChanged(position, "d"); // 刷新
        }
    }

    private class DeleteCallback implements ResponseCallback {

        /**
         * The context is held weakly and checked before the result is acted on.
         */
        WeakReference<Context> contextRef;

        private DeleteCallback(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onResponse(ApiRequest request, Object data, NetError error) {
            // data is cast to Boolean, where true means the server accepted the batch delete.
            handleDeleteResult(request, (Boolean) data, error);
        }

        public void handleDeleteResult(ApiRequest request, Boolean data, NetError error) {
            Context activity = contextRef.get();
            if (activity != null) {
                if (data) { // 删除
                    removeSelectedAndRefresh();
                } else {
                    // Errors are shown as a toast, except when the error message is "7".
                    if (!"7".equals(error.getMessage())) {
                        ToastUtils.showVolleyErrorToast(activity, error);
                    }
                }
            }
        }
    }

    private class LoadCallback implements ResponseCallback {
        WeakReference<Activity> activityRef;

        public LoadCallback(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void onResponse(ApiRequest request, Object data, NetError error) {
            handleLoadResult(request, (Boolean) data, error);
        }

        public void handleLoadResult(ApiRequest request, Boolean data, NetError error) {
            Activity activity = activityRef.get();
            if (activity != null) {
                if (data) {
                    // On success, the parsed brand tree is taken from request.getData() and
                    // flattened for display.
                    brandList = (List<MakeupCosmeticsBrandEntity>) request.getData();
                    buildDisplayList();
                } else {
                    ToastUtils.showVolleyErrorToast(CosmeticOrderActivity.this, error);
                }
                // The dialog and the refresh spinner are stopped on success and failure alike.
                if (loadingDialog.isShowing()) {
                    loadingDialog.stopAndDismiss();
                }
                refreshLayout.endRefreshing();
            }
        }
    }

    private class CloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so the bus keeps no reference to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread. A login reloads the list and shows the edit
     * button.
     */
    public void onEventMainThread(LoginEvent event) { // 登录
        if (event != null) {
            loadData();
            unloginLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A logout only switches layouts, and rows already loaded stay in displayList.
     */
    public void onEventMainThread(LogoutEvent event) { // 注销登录
        if (event != null) {
            unloginLayout.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        }
    }
}
