/*
 * Shows the series of one brand as a vertical list. onCreate reads the brand id, brand name and
 * mode flags from the Intent, sets up the navigation bar and a loading dialog that cannot be
 * cancelled, then calls initViews. initViews requests the series list when the network is
 * available and shows a toast otherwise. The response listener keeps the returned
 * SeriesListEntity, posts a message to the handler and hides the blur layer. onSeriesLoaded copies
 * the entity's seriesList into combineList, which backs SeriesListAdapter. Tapping a row opens
 * BagsCosmeticDetailActivity for that series.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CombineEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsSeriesMapEntity;
import com.selderia.colortry.beans.dinosaur.SeriesListEntity;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.dinosaur.SeriesListRequest;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.NavBarHelper;
import com.selderia.colortry.util.NetworkUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SeriesListActivity extends Activity implements View.OnClickListener {

    private Context context;

    private RecyclerView recyclerView;

    private View blurLayout;

    // 列表没有选择时的空白样式
    private ImageView emptyImageView;

    private String brandId;

    private String title;

    private SeriesListEntity seriesListEntity;

    private int mode;

    /**
     * Backing list for SeriesListAdapter. Rows are read back by position and cast to
     * CosmeticsSeriesMapEntity, so every entry added here must be of that type.
     */
    private List<CombineEntity> combineList = new ArrayList<>();

    private List<CosmeticsSeriesMapEntity> seriesEntities;

    private boolean fromTryMakeUp;

    private TextView titleText;

    private ImageLoader imageLoader;

    /**
     * Receives the message that SeriesListResponseListener posts after a successful load that
     * returns a non-null entity.
     */
    private Handler handler = new SeriesListHandler(this);

    private SeriesListAdapter adapter;

    private String userId;

    private View.OnClickListener clickListener = new SeriesListCloseListener(this);

    private LoadingDialog loadingDialog;

    /**
     * Cosmetics list loaded from KVDao in onCreate under a fixed key pair. It is package-visible
     * so that other classes in this package can read it.
     */
    List<CosmeticsMapEntity> savedCosmeticsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.series_list_activity);

        // Without a cosmetype extra, mode defaults to 0. Without an isStatic extra, fromTryMakeUp
        // defaults to false.
        brandId = getIntent().getStringExtra("brandId");
        title = getIntent().getStringExtra(ColorTryConstants.brandNameKey);
        mode = getIntent().getIntExtra(ColorTryConstants.cometypeKey, 0);
        fromTryMakeUp = getIntent().getBooleanExtra(ColorTryConstants.isStaticKey, false);

        NavBarHelper.setupNavBar(findViewById(R.id.makeup_title_layout), "", title, "", clickListener, null);

        // context must be assigned before the loading dialog is built and before initViews runs,
        // because both use it. The network check and loadSeriesList read it.
        this.context = this;

        loadingDialog = new LoadingDialog(context, R.mipmap.loadingw);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        savedCosmeticsList = KVDao.doGetSaveCosmeticLList("cosmeticListKey", "cosmeticListDAOID");

        initViews();

        initData();

        // imageLoader is assigned after initViews, so it has to be set before any row is bound,
        // because bindItem calls it for every row that has an image URL.
        imageLoader = ImageLoader.getInstance();
    }

    private void initData() {
    }

    private void initViews() {

        // The user id read here is sent along with brandId in the series request.
        this.userId = SharedPrefs.getUserId(this);

        blurLayout = findViewById(R.id.blur_layout);

        emptyImageView = (ImageView) findViewById(R.id.iv_activity_makeup_add_null);
        recyclerView = (RecyclerView) findViewById(R.id.rightRecyclerView);

        titleText = (TextView) findViewById(R.id.navibar_title_text);

        // Without a network connection, no request is made and the list stays empty, with only a
        // load-error toast shown.
        if (NetworkUtil.isNetworkAvailable(context)) {
            loadSeriesList();
        } else {
            ToastUtils.showTextToast(context, getString(R.string.text_load_error_title));
        }

    }

    private void loadSeriesList() {
        // The dialog stays up until the response callback dismisses it, on success or on failure.
        loadingDialog.show();
        SeriesListRequest request = new SeriesListRequest(brandId, userId);
        RequestManager.getInstance(context).sendRequest(request, new SeriesListResponseListener(this));
    }

    /**
     * Response callback for the series request. It holds the activity through a WeakReference and
     * returns early once that activity has been collected.
     */
    private class SeriesListResponseListener implements ResponseCallback {

        WeakReference<SeriesListActivity> activityRef;

        public SeriesListResponseListener(SeriesListActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void onResponse(ApiRequest request, Object entityResult, NetError error) {
            // entityResult is treated as a success flag here, and the parsed payload is read from
            // request.getData() instead.
            handleResponse(request, (Boolean) entityResult, error);
        }

        public void handleResponse(ApiRequest request, Boolean entityResult, NetError error) {
            SeriesListActivity activity = activityRef.get();
            if (activity == null)
                return;

            // On success, a null payload posts no message but still hides the blur layer. On
            // failure, an error toast is shown and the blur layer stays visible.
            if (entityResult) {
                seriesListEntity = (SeriesListEntity) request.getData();
                if (seriesListEntity != null) {
                    // The message carries what 1 and arg1 2. It is obtained from the same handler
                    // it is sent to, so its target is already set.
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = 2;
                    handler.sendMessage(msg);
                }
                blurLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.showVolleyErrorToast(context, error);
            }

            // Dismissing is guarded by isShowing, so a dialog that was already closed is not
            // touched again.
            if (loadingDialog.isShowing()) {
                loadingDialog.stopAndDismiss();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Appends the loaded series to combineList without clearing it first, then attaches a new
     * adapter and a vertical LinearLayoutManager. Finally it shows the empty-state image only when
     * the list ends up with no entries.
     */
    final void onSeriesLoaded() {
        // seriesListEntity must be non-null here. The response listener only posts its message
        // when it is non-null.
        combineList.addAll(seriesListEntity.seriesList);

        adapter = new SeriesListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        if (combineList != null && combineList.size() > 0) {
            emptyImageView.setVisibility(View.GONE);
        } else {
            emptyImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter over the outer combineList. All rows use the item_cosmetic_top layout. Item view
     * types come from each entity's getEntityType, but viewType is not used when creating holders.
     */
    class SeriesListAdapter extends RecyclerView.Adapter implements android.view.View.OnClickListener {

        private Context context;

        public SeriesListAdapter(Context context) {
            this.context = context;
        }

        public CombineEntity getEntity(int position) {
            return combineList.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            CombineEntity combineEntity = getEntity(position);
            return combineEntity.getEntityType();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((SeriesListViewHolder) holder, position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            bindItemWithPayloads((SeriesListViewHolder) holder, position, payloads);
        }

        /**
         * With no payloads, this falls through to the base class, which forwards to the
         * two-argument onBindViewHolder and so to bindItem. With one or more payloads, nothing is
         * rebound.
         */
        public void bindItemWithPayloads(SeriesListViewHolder holder, int position, List<Object> payloads) {
            if (payloads.size() < 1) {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        /**
         * Fills a row from its CosmeticsSeriesMapEntity. The image, name and brand title are each
         * set only when they have a value, so a recycled holder keeps an earlier row's image or
         * name when the current entity's field is empty.
         */
        public void bindItem(SeriesListViewHolder holder, int position) {
            getItemViewType(position);
            CosmeticsSeriesMapEntity entity = (CosmeticsSeriesMapEntity) getEntity(position);
            if (entity != null) {
                if (entity.image != null && !TextUtils.isEmpty(entity.image.image)) {
                    imageLoader.displayImage(entity.image.image, holder.icon);
                }
                if (!TextUtils.isEmpty(entity.name)) {
                    holder.nameText.setText(entity.name);
                }
                // The badge shows the selected count only when it is positive. For example, 3
                // shows "3", while 0 or a negative count hides the badge.
                if (entity.selectedCount > 0) {
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.countText.setText(entity.selectedCount + "");
                } else {
                    holder.countText.setVisibility(View.GONE);
                }

                // Each bound row that has a brand overwrites the screen title, using the English
                // name first and the plain name as a fallback. The last row bound therefore
                // decides the title.
                if (entity.cosmeticsBrand != null) {
                    if (!TextUtils.isEmpty(entity.cosmeticsBrand.ename)) {
                        titleText.setText(entity.cosmeticsBrand.ename);
                    } else if (!TextUtils.isEmpty(entity.cosmeticsBrand.name)) {
                        titleText.setText(entity.cosmeticsBrand.name);
                    }
                }

                // The position is stored in the row's tag so that the adapter's onClick can find
                // the entity again.
                holder.itemLayout.setTag(position);
                holder.itemLayout.setOnClickListener(this);

            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when combineList is null. Otherwise it returns the list's size.
            return combineList == null ? 0 : combineList.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public SeriesListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(context).inflate(R.layout.item_cosmetic_top, parent, false);
            return new SeriesListViewHolder(mView, viewType);
        }

        @Override
        public void onClick(View v) {
            // Reads back the position that bindItem stored in the tag, then opens
            // BagsCosmeticDetailActivity with that entity's Id as the seriesId extra.
            int position = (int) v.getTag();
            CosmeticsSeriesMapEntity entity = (CosmeticsSeriesMapEntity) getEntity(position);
            Intent intent = new Intent();
            intent.putExtra("seriesId", entity.Id);
            intent.setClass(context, BagsCosmeticDetailActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Holds the views of one row. The viewType argument is accepted but not used.
     */
    class SeriesListViewHolder extends RecyclerView.ViewHolder {

        ImageView icon, checkedIcon;
        TextView nameText, countText;
        RelativeLayout itemLayout;

        public SeriesListViewHolder(View itemView, int viewType) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.series_of_icon);
            nameText = (TextView) itemView.findViewById(R.id.series_of_name);
            countText = (TextView) itemView.findViewById(R.id.a_series_selected_count);
            checkedIcon = (ImageView) itemView.findViewById(R.id.series_checked_status);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_cosmetic_top);
            // The checked-status icon is always hidden on this screen.
            checkedIcon.setVisibility(View.GONE);
        }
    }

}
