/*
 * Shows a brand's product series and their colors in a five-column grid. The user can tick single
 * colors or whole series, and the current picks appear in a horizontal strip at the bottom, where
 * each one can be removed. onCreate reads the intent extras, points selectedColors at the shared
 * ColorTryConstants.cosmeticsMapList, and initViews starts the series request. SeriesListCallback
 * stores the response and posts a message to the handler, which runs onSeriesLoaded to mark colors
 * already picked and to build combinedItems, a flat list of series headers each followed by its
 * colors. Both adapters read and change selectedColors, combinedItems and selectedSeriesIds, and
 * every click writes selectedColors back to the shared list, then refreshes the title button count
 * and the bottom strip.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CombineEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsSeriesMapEntity;
import com.selderia.colortry.beans.dinosaur.SeriesListEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.dinosaur.AddFootRequest;
import com.selderia.colortry.network.dinosaur.SeriesListRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.JsonUtil;
import com.selderia.colortry.util.NavBarHelper;
import com.selderia.colortry.util.NetworkUtil;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.LoadingDialog;
import com.selderia.colortry.view.PieChartView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddCosmeticsNewActivity extends Activity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate before the loading dialog and views are created, so it is
     * null until then; the view holders also use it to size their pie charts.
     */
    Context context;
    /**
     * brandName and brandEname come from the intent and are copied onto every color in
     * buildCombinedList; userToken is the stored user id sent with the series request.
     */
    private String brandId, title, userToken, brandName, brandEname;
    /**
     * Chooses which try-on string updateCountText formats: 0, 1 or 2 pick one of three string
     * resources, and any other value leaves the previous text in place.
     */
    int mode;
    boolean isSingleSelect;
    boolean isPreview;

    private Button rightButton;

    private RecyclerView rightRecyclerView;
    private RecyclerView bottomRecyclerView;
    /**
     * Picks handed in by the caller through the intent; the selection itself is tracked through
     * selectedColors and the shared static list.
     */
    private List<CosmeticsMapEntity> initialColors;
    private List<CosmeticsSeriesMapEntity> seriesEntities;
    /**
     * Filled by SeriesListCallback on a successful response and read by onSeriesLoaded, so
     * onSeriesLoaded must only run after that callback has stored it.
     */
    private SeriesListEntity seriesListEntity;
    private BottomAdapter bottomAdapter;
    RightAdapter rightAdapter;
    private ImageView emptyImage;
    private boolean isDisplayOnly;
    private TextView titleText;
    private ImageLoader imageLoader;
    private LoadingDialog loadingDialog;
    private View blurLayout;
    /**
     * Set to true by every click in either adapter that changes the selection.
     */
    private boolean selectionChanged = false;

    /**
     * Flat list backing the right grid: each series header (entity type 1) is followed directly by
     * its colors (entity type 2). The click logic finds a color's header by walking backwards to
     * the nearest type 1 entry, so this order must be kept.
     */
    private List<CombineEntity> combinedItems = new ArrayList<CombineEntity>();

    /**
     * Replaced in onCreate by the shared ColorTryConstants.cosmeticsMapList reference, so it and
     * the static list start as the same object; the bottom adapter shows exactly this list.
     */
    List<CosmeticsMapEntity> selectedColors = new ArrayList<>();
    /**
     * Ids of series that have at least one picked color. Adds are guarded by contains, so each id
     * appears at most once, and saveSelectedSeries sends this list as JSON.
     */
    private List<String> selectedSeriesIds = new ArrayList<>();

    private String tryCountText = "";


    /**
     * Reads every extra before any view is built, because initViews may start the network request
     * at once and that request needs brandId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeup_add_cosmetics_new_activity);
        brandId = getIntent().getStringExtra("brandId");
        title = getIntent().getStringExtra(ColorTryConstants.brandNameKey);
        mode = getIntent().getIntExtra(ColorTryConstants.cometypeKey, 0);
        isSingleSelect = getIntent().getBooleanExtra(ColorTryConstants.isStaticKey, false);
        isDisplayOnly = getIntent().getBooleanExtra(ColorTryConstants.needReturnKey, false);
        // 是否是从热门唇色页面跳来
        isPreview = getIntent().getBooleanExtra(ColorTryConstants.isFromHotRougeKey, false);
        brandName = getIntent().getStringExtra("brandName");
        brandEname = getIntent().getStringExtra("brandEname");
        // 传入的已选化妆品列表
        initialColors = (List<CosmeticsMapEntity>) getIntent().getSerializableExtra(ColorTryConstants.choiceListKey);

        View titleBanner = findViewById(R.id.makeup_title_layout);
        NavBarHelper.setupNavBar(titleBanner, "", title, "", leftClickListener, rightClickListener);
        rightButton = (Button) findViewById(R.id.navibar_title_right_btn);

        // context must be assigned before the LoadingDialog and initViews, since both use it.
        context = this;
        loadingDialog = new LoadingDialog(context, R.mipmap.loadingw);
        // The dialog cannot be dismissed by the user; it is closed only by the series callback or
        // the handler.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Picks up selections already held in the static list, which onSeriesLoaded then uses to
        // pre-mark the grid.
        selectedColors = ColorTryConstants.cosmeticsMapList;
        initViews();

        setupListeners();

        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Colors the title's right button by whether anything is picked, and builds its label from the
     * pick count. For example, three picks in mode 0 format the to_trycolor string with "3". A
     * null list counts as zero.
     */
    private String updateCountText() {
        int cnt = 0;
        if (selectedColors != null) {
            cnt = selectedColors.size();
        }

        if (cnt > 0) {
            rightButton.setTextColor(getResources().getColor(R.color.color_AA7777));
        } else {
            rightButton.setTextColor(getResources().getColor(R.color.color_D5BBBB));
        }
        switch (mode) {
            case 0:
                tryCountText = getResources().getString(R.string.to_trycolor, cnt + "");
                break;
            case 1:
                tryCountText = getResources().getString(R.string.to_trypt, cnt + "");
                break;
            case 2:
                tryCountText = getResources().getString(R.string.to_trydb, cnt + "");
                break;
        }
        return tryCountText;
    }

    // 点击返回键，关闭当前页面
    private View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    // 标题栏右侧按钮点击
    private View.OnClickListener rightClickListener = new CosmeticsAddClickListener(this);

    private void setupListeners() {
    }

    /**
     * The bottom strip gets its layout manager and adapter before the request is sent, so
     * refreshBottomBar and onSeriesLoaded can notify bottomAdapter. With no network, only a toast
     * is shown and the grid stays empty.
     */
    private void initViews() {
        userToken = SharedPrefs.getUserId(this);
        blurLayout = findViewById(R.id.blur_layout);

        emptyImage = (ImageView) findViewById(R.id.iv_activity_makeup_add_null);
        rightRecyclerView = (RecyclerView) findViewById(R.id.rightRecyclerView);

        titleText = (TextView) findViewById(R.id.navibar_title_text);
        bottomRecyclerView = (RecyclerView) findViewById(R.id.bottomRecyclerView);
        LinearLayoutManager bottomLayoutManager = new LinearLayoutManager(context);
        bottomLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomRecyclerView.setLayoutManager(bottomLayoutManager);
        bottomAdapter = new BottomAdapter(this);
        bottomRecyclerView.setAdapter(bottomAdapter);
        if (NetworkUtil.isNetworkAvailable(context)) {
            loadSeriesList();
        } else {
            ToastUtils.showTextToast(context, getString(R.string.text_load_error_title));
        }
    }

    /**
     * Shows the blocking dialog and sends the series request. SeriesListCallback holds the
     * activity only weakly and dismisses the dialog whether the request succeeds or fails.
     */
    private void loadSeriesList() {
        loadingDialog.show();
        SeriesListRequest recommendDIYRequest = new SeriesListRequest(brandId, userToken);
        RequestManager.getInstance(context).sendRequest(recommendDIYRequest, new SeriesListCallback(AddCosmeticsNewActivity.this));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {

        }
    }


    /**
     * Runs on the handler after a successful load. It marks each color whose Id matches an entry
     * in the shared picked list, and records that color's seriesId. A series is ticked when every
     * one of its colors is marked. A series with a non-null but empty color list keeps allSelected
     * true, so it is ticked whenever the shared list is non-empty.
     */
    final void onSeriesLoaded() {
        List<CosmeticsSeriesMapEntity> newData = seriesListEntity.seriesList;

        // 将已选列表中的值和系列中的值比较，标记选中的颜色，系列下全部选中时勾选该系列
        if (newData != null && ColorTryConstants.cosmeticsMapList != null && ColorTryConstants.cosmeticsMapList.size() > 0) {
            for (CosmeticsSeriesMapEntity csm : newData) {
                if (csm.cosmeticsList != null) {
                    boolean allSelected = true;
                    for (CosmeticsMapEntity cm : csm.cosmeticsList) {
                        for (CosmeticsMapEntity cmSPUtils : ColorTryConstants.cosmeticsMapList) {
                            if (cm.Id.equals(cmSPUtils.Id)) {
                                cm.isClicked = true;
                                if (!selectedSeriesIds.contains(cmSPUtils.seriesId)) {
                                    selectedSeriesIds.add(cmSPUtils.seriesId);
                                }
                            }
                        }
                        // Checked after the inner scan, so a color already flagged isClicked by
                        // the response data also counts toward a full series.
                        if (!cm.isClicked) {
                            allSelected = false;
                        }
                    }
                    if (allSelected) {
                        csm.isClicked = true;
                    }
                }
            }

        }

        bottomAdapter.notifyDataSetChanged();
        rightButton.setText(updateCountText());

        // The right grid and its adapter are only created here, so the bottom strip's delete
        // handler, which uses rightAdapter, works only after this point.
        buildCombinedList(newData);

        if (newData == null) {
            seriesEntities = null;
        }
        
            /* 显示null界面 */
        if (newData != null && newData.size() > 0) {
            emptyImage.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    // 将各系列及其颜色依次加入右侧列表
    private void buildCombinedList(List<CosmeticsSeriesMapEntity> newData) {

        if (newData != null) {
            for (CosmeticsSeriesMapEntity csm : newData) {
                combinedItems.add(csm);
                if (csm.cosmeticsList != null) {
                    for (CosmeticsMapEntity cm : csm.cosmeticsList) {
                        cm.brandEname = brandEname;
                        cm.brandName = brandName;
                        cm.seriesName = csm.name;
                        cm.ename = csm.ename;
                        cm.seriesImage = csm.image;
                        combinedItems.add(cm);
                    }
                }
            }
        }

        // rightAdapter must be assigned before the span lookup runs, because getSpanSize asks it
        // for each position's view type.
        rightAdapter = new RightAdapter(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                if (rightAdapter.getItemViewType(position) == 1) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        rightRecyclerView.setLayoutManager(gridLayoutManager);
        rightRecyclerView.setAdapter(rightAdapter);
    }

    // 推荐系列颜色的适配器

    class RightAdapter extends RecyclerView.Adapter<SeriesViewHolder> implements View.OnClickListener {
        /**
         * Adapter for the right grid over combinedItems. The view type is the entity type, 1 for a
         * series header and 2 for a color, and clicks on a header's tick or on a color cell are
         * handled in onClick below.
         */
        private Context context;
        private int selectedPosition = -1;

        public RightAdapter(Context context) {
            this.context = context;
        }

        public CombineEntity getCombinedItem(int position) {
            return combinedItems.get(position);
        }

        @Override
        public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        /**
         * Header rows inflate the series top layout and all other types inflate the color cell;
         * SeriesViewHolder looks up the matching views for the same viewType.
         */
        public SeriesViewHolder inflateViewHolder(ViewGroup parent, int viewType) {


            View itemView;

            if (viewType == 1) {
                itemView = LayoutInflater.from(context).inflate(R.layout.item_cosmetic_top, parent, false);
            } else {
                itemView = LayoutInflater.from(context).inflate(R.layout.item_cosmetic_common_color, parent, false);
            }

            return new SeriesViewHolder(itemView, viewType);
        }

        @Override
        public void onBindViewHolder(SeriesViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public void onBindViewHolder(SeriesViewHolder holder, int position, List<Object> payloads) {
            bindItemPayload(holder, position, payloads);
        }

        /**
         * Full bind. A header shows its image, name, tick state and selectedCount badge, and also
         * sets the activity title from the series brand's ename, falling back to name. A color
         * cell shows its pie colors and name, with selectedFlag when picked and halfFlag
         * otherwise.
         */
        public void bindItem(SeriesViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                CosmeticsSeriesMapEntity entity = (CosmeticsSeriesMapEntity) getCombinedItem(position);
                if (entity != null) {
                    if (entity.image != null && !TextUtils.isEmpty(entity.image.image)) {
                        imageLoader.displayImage(entity.image.image, holder.seriesIcon);
                    }

                    if (!TextUtils.isEmpty(entity.name)) {
                        holder.seriesName.setText(entity.name);
                    }

                    if (entity.isClicked) {
                        holder.checkedStatus.setImageResource(R.mipmap.img_choosed_status);
                    } else {
                        holder.checkedStatus.setImageResource(R.mipmap.img_unchoosed_status);
                    }

                    if (entity.selectedCount > 0) {
                        holder.selectedCount.setVisibility(View.VISIBLE);
                        holder.selectedCount.setText("" + entity.selectedCount);
                    } else {
                        holder.selectedCount.setVisibility(View.GONE);
                    }


                    if (entity.cosmeticsBrand != null) {
                        if (!TextUtils.isEmpty(entity.cosmeticsBrand.ename)) {
                            titleText.setText(entity.cosmeticsBrand.ename);
                        } else if (!TextUtils.isEmpty(entity.cosmeticsBrand.name)) {
                            titleText.setText(entity.cosmeticsBrand.name);
                        }
                    }

                    // Hides the divider only for the header at position 0, the top of the list.
                    if (position == 0) {
                        holder.divider.setVisibility(View.GONE);
                    } else {
                        holder.divider.setVisibility(View.VISIBLE);
                    }

                    // The position is stored as the view tag so onClick can find the entry in
                    // combinedItems.
                    holder.checkedStatus.setTag(position);
                    holder.checkedStatus.setOnClickListener(this);

                }
            } else {
                CosmeticsMapEntity entity = (CosmeticsMapEntity) getCombinedItem(position);

                holder.colorLayout.setTag(position);
                holder.colorLayout.setOnClickListener(this);

                if (entity != null) {

                    if (entity.colors != null && entity.colors.length > 0) {
                        holder.colorPie.setColors(entity.colors);
                    }

                    if (!TextUtils.isEmpty(entity.colorName)) {
                        holder.colorName.setText(entity.colorName);
                    }

                    if (entity.isClicked) {
                        holder.selectedFlag.setVisibility(View.VISIBLE);
                        holder.halfFlag.setVisibility(View.GONE);
                    } else {
                        holder.selectedFlag.setVisibility(View.GONE);
                        holder.halfFlag.setVisibility(View.VISIBLE);
                    }

                }
            }
        }


        /**
         * Partial bind for the "d" payload that the click handlers send. Headers and payload-less
         * calls go through the base method, which falls back to the full bindItem. A color cell
         * with a payload only switches selectedFlag.
         */
        public void bindItemPayload(SeriesViewHolder holder, int position, List<Object> payloads) {
            if (payloads.size() < 1 || getItemViewType(position) == 1) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                CosmeticsMapEntity entity = (CosmeticsMapEntity) getCombinedItem(position);
                if (entity != null) {

                    if (entity.isClicked) {
                        holder.selectedFlag.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedFlag.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Records a position in selectedPosition; nothing in this adapter reads it back.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public int getItemCount() {
            return combinedItems == null ? 0 : combinedItems.size();
        }

        /**
         * The type comes from the entity itself, so every entry in combinedItems must report 1 or
         * 2 for the casts in bindItem and onClick to hold.
         */
        @Override
        public int getItemViewType(int position) {
            return this.getCombinedItem(position).getEntityType();
        }

        /**
         * Handles both header and color clicks. Every change is written back to the shared static
         * list, and the bottom strip is refreshed at the end.
         */
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            int combineType = getItemViewType(pos);
            selectionChanged = true;
            // A header tick flips the series and copies the new state to each following color
            // until the next header. cnt counts the header plus its colors, so a header at 3 with
            // 4 colors refreshes positions 3 to 7.
            if (combineType == 1) { // 点击对勾的时候
                CosmeticsSeriesMapEntity group = (CosmeticsSeriesMapEntity) getCombinedItem(pos);
                group.isClicked = !group.isClicked;
                int cnt = 1;
                for (int i = pos + 1; i < combinedItems.size(); i++) {
                    CombineEntity entity = getCombinedItem(i);
                    if (2 == entity.getEntityType()) {
                        CosmeticsMapEntity subItem = (CosmeticsMapEntity) entity;
                        subItem.isClicked = group.isClicked;
                        cnt++;
                        // 同步应用到colors的selectedItems
                        boolean hasItem = AnalyticsHelper.containsCosmetic(selectedColors, subItem);
                        if (subItem.isClicked) {
                            if (!hasItem) {
                                // The list may be null when the shared static list was null at
                                // start, so it is created on the first add.
                                if (selectedColors == null) {
                                    selectedColors = new ArrayList<CosmeticsMapEntity>();
                                }
                                selectedColors.add(subItem);
                            }
                            if (!selectedSeriesIds.contains(subItem.seriesId)) {
                                selectedSeriesIds.add(subItem.seriesId);
                            }

                        } else {
                            if (hasItem) {
                                AnalyticsHelper.removeCosmetic(selectedColors, subItem);
                            }
                            if (selectedSeriesIds.contains(subItem.seriesId)) {
                                // remove(Object) drops the series id even if other colors of that
                                // series remain picked elsewhere.
                                selectedSeriesIds.remove(subItem.seriesId);
                            }
                        }
                        rightButton.setText(updateCountText());
                    } else {
                        break;
                    }
                }
                notifyItemRangeChanged(pos, cnt, "d");
            } else { // 二级标签内容
                // A color click. isClicked still holds the old state here, so false means this
                // click adds the color and true means it removes it.
                CosmeticsMapEntity subItem = (CosmeticsMapEntity) getCombinedItem(pos);
                boolean hasItem = AnalyticsHelper.containsCosmetic(selectedColors, subItem);

                // 同步应用到colors的selectedItems
                if (!subItem.isClicked) { // 添加动作
                    if (!hasItem) {

                        if (selectedColors == null) {
                            selectedColors = new ArrayList<CosmeticsMapEntity>();
                        }
                        selectedColors.add(subItem);
                    }
                    if (!selectedSeriesIds.contains(subItem.seriesId)) {
                        selectedSeriesIds.add(subItem.seriesId);
                    }
                } else { // 撤销动作
                    if (hasItem) {
                        AnalyticsHelper.removeCosmetic(selectedColors, subItem);
                    }
                    if (selectedSeriesIds.contains(subItem.seriesId)) {
                        selectedSeriesIds.remove(subItem.seriesId);
                    }
                }
                rightButton.setText(updateCountText());

                // The entry at pos is the clicked color itself, so this line flips its own
                // isClicked; from here on, subItem.isClicked is the new state.
                CombineEntity group = combinedItems.get(pos);
                ((CosmeticsMapEntity) group).isClicked = !subItem.isClicked;

                // The two scans below decide whether the header should follow this color. Either
                // flag is cleared only when the color was just selected and an unselected sibling
                // is found: one scan looks forward to the next header, the other looks back to the
                // series header.
                boolean isSelected = subItem.isClicked;
                boolean shouldSelectGroup = true;
                boolean shouldDeselectGroup = true;

                int groupPos = -1;
                if (pos < combinedItems.size()) {
                    for (int i = pos + 1; i < combinedItems.size(); i++) {
                        if (2 == getItemViewType(i)) {
                            CosmeticsMapEntity child = (CosmeticsMapEntity) getCombinedItem(i);
                            if (!child.isClicked && isSelected) {
                                shouldSelectGroup = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    shouldSelectGroup = false;
                }

                // The backward scan also finds groupPos, the nearest header above. For example, a
                // deselect leaves both flags true and the header at groupPos is unticked. A select
                // ticks the header only when every color in the series is now picked.
                if (shouldSelectGroup) { // 在insert的基础上再测试parent item
                    if (pos > 0) {
                        for (int i = pos - 1; i >= 0; i--) {
                            if (2 == getItemViewType(i)) {
                                CosmeticsMapEntity child = (CosmeticsMapEntity) getCombinedItem(i);
                                if (!child.isClicked && isSelected) {
                                    shouldDeselectGroup = false;
                                    break;
                                }
                            } else {
                                groupPos = i;
                                break;
                            }
                        }
                    }
                }
                if (shouldSelectGroup && shouldDeselectGroup && groupPos > -1) {
                    CosmeticsSeriesMapEntity group1 = (CosmeticsSeriesMapEntity) getCombinedItem(groupPos);
                    group1.isClicked = subItem.isClicked;
                    // The header is refreshed without a payload so it gets a full bind and its
                    // tick image changes.
                    notifyItemChanged(groupPos);
                }
                notifyItemChanged(pos, "d");

            }
            // Publishes the current selection to the shared static list so other code sees the
            // change.
            ColorTryConstants.cosmeticsMapList = selectedColors;
            refreshBottomBar();
            bottomAdapter.notifyDataSetChanged();

        }
    }

    // 推荐系列颜色的布局界面
    class SeriesViewHolder extends RecyclerView.ViewHolder {

        /**
         * Header views: the series image, the tick that toggles the whole series, the name, the
         * badge with the picked count, and the divider above every header except the first.
         */
        ImageView seriesIcon, checkedStatus;
        TextView seriesName, selectedCount;
        View divider;

        /**
         * Color cell views; each holder fills only the group of fields that matches its viewType,
         * so the other group stays null.
         */
        PieChartView colorPie;
        TextView colorName;
        ImageView selectedFlag;
        ImageView halfFlag;
        RelativeLayout colorLayout;


        public SeriesViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == 1) {
                seriesIcon = (ImageView) itemView.findViewById(R.id.series_of_icon);

                seriesName = (TextView) itemView.findViewById(R.id.series_of_name);

                selectedCount = (TextView) itemView.findViewById(R.id.a_series_selected_count);

                checkedStatus = (ImageView) itemView.findViewById(R.id.series_checked_status);

                divider = itemView.findViewById(R.id.view_item_divider);

            } else {
                colorPie = (PieChartView) itemView.findViewById(R.id.color_img);
                // Uses the activity's context field, so holders can only be built after onCreate
                // has set it.
                colorPie.init(context, 46, 46);

                colorName = (TextView) itemView.findViewById(R.id.cosmetic_color_name);
                // The name label is made visible in code for every color cell.
                colorName.setVisibility(View.VISIBLE);

                selectedFlag = (ImageView) itemView.findViewById(R.id.icon_ismine_flag);

                halfFlag = (ImageView) itemView.findViewById(R.id.icon_half);

                colorLayout = (RelativeLayout) itemView.findViewById(R.id.layout_new_cosmetic_color);
            }


        }
    }

    // 展示用底部布局适配器
    class BottomAdapter extends RecyclerView.Adapter<ColorViewHolder> implements View.OnClickListener {
        /**
         * Adapter for the bottom strip of picked colors, reading selectedColors directly. Each
         * cell shows a delete mark whose click removes that color from the selection.
         */
        private Context context;
        private int selectedPosition = -1;

        public BottomAdapter(Context context) {
            this.context = context;

        }

        /**
         * Indexes selectedColors directly, so positions match the list's current order.
         */
        public CosmeticsMapEntity getSelectedColor(int position) {
            return selectedColors.get(position);
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ColorViewHolder inflateViewHolder(ViewGroup parent, int viewType) {


            View itemView;

            itemView = LayoutInflater.from(context).inflate(R.layout.item_cosmetic_common_color, parent, false);

            return new ColorViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            bindColor(holder, position);
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position, List<Object> payloads) {
            bindColorPayload(holder, position, payloads);
        }

        /**
         * Binds the pie colors and name and tags the delete mark with the position. Because the
         * adapter is fully refreshed after each removal, these tags stay in step with the list.
         */
        public void bindColor(ColorViewHolder holder, int position) {

            CosmeticsMapEntity entity = getSelectedColor(position);

            holder.deleteFlag.setTag(position);
            holder.deleteFlag.setOnClickListener(this);

            if (entity != null) {

                if (entity.colors != null && entity.colors.length > 0) {
                    holder.colorPie.setColors(entity.colors);
                }

                if (!TextUtils.isEmpty(entity.colorName)) {
                    holder.colorName.setText(entity.colorName);
                }

            }

        }

        /**
         * With a payload, only selectedFlag follows the entity's isClicked state; without one, the
         * base method runs the full bindColor.
         */
        public void bindColorPayload(ColorViewHolder holder, int position, List<Object> payloads) {
            if (payloads.size() < 1) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                CosmeticsMapEntity entity = getSelectedColor(position);
                if (entity != null) {

                    if (entity.isClicked) {
                        holder.selectedFlag.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectedFlag.setVisibility(View.GONE);
                    }
                }
            }
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public int getItemCount() {
            return selectedColors == null ? 0 : selectedColors.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getSelectedColor(position).getEntityType();
        }

        /**
         * Removes one pick. It first finds the matching color in the right grid by Id, clears it
         * and its nearest header above, and refreshes both with the "d" payload. Only the first
         * match is handled. Then it drops the pick and its series id, and writes the list back to
         * the shared static list.
         */
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            selectionChanged = true;
            CosmeticsMapEntity item = selectedColors.get(pos);
            for (int i = 0; i < combinedItems.size(); i++) {
                // rightAdapter is only created in buildCombinedList; if the series have not
                // loaded, combinedItems is empty and this loop does not run.
                if (2 == rightAdapter.getItemViewType(i)) {
                    CosmeticsMapEntity combineEntity = (CosmeticsMapEntity) rightAdapter.getCombinedItem(i);
                    if (combineEntity.Id.equals(item.Id)) {
                        CosmeticsMapEntity entity = (CosmeticsMapEntity) combinedItems.get(i);

                        entity.isClicked = false;
                        rightAdapter.notifyItemChanged(i, "d");

                        if (i > 0) {
                            for (int j = (i - 1); j >= 0; j--) {
                                if (1 == rightAdapter.getItemViewType(j)) {
                                    CosmeticsSeriesMapEntity group = (CosmeticsSeriesMapEntity) combinedItems.get(j);
                                    group.isClicked = false;
                                    rightAdapter.notifyItemChanged(j, "d");
                                    break;
                                }
                            }
                        }

                        break;
                    }
                }
            }
            // Removing by index uses the tag set in bindColor, which matches this position because
            // the strip is fully rebound after every change.
            selectedColors.remove(pos);
            if (selectedSeriesIds.contains(item.seriesId)) {
                selectedSeriesIds.remove(item.seriesId);
            }
            AnalyticsHelper.removeCosmetic(ColorTryConstants.cosmeticsMapList, item);
            ColorTryConstants.cosmeticsMapList = selectedColors;
            notifyDataSetChanged();
            rightButton.setText(updateCountText());
            refreshBottomBar();
        }
    }

    // 展示用底部布局界面
    class ColorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views for one cell in the bottom strip; it reuses the color cell layout and also shows
         * the delete mark.
         */
        PieChartView colorPie;
        TextView colorName;
        ImageView selectedFlag;
        ImageView deleteFlag;
        RelativeLayout colorLayout;


        public ColorViewHolder(View itemView) {
            super(itemView);

            colorPie = (PieChartView) itemView.findViewById(R.id.color_img);
            colorPie.init(context, 46, 46);

            colorName = (TextView) itemView.findViewById(R.id.cosmetic_color_name);
            colorName.setVisibility(View.VISIBLE);

            selectedFlag = (ImageView) itemView.findViewById(R.id.icon_ismine_flag);

            colorLayout = (RelativeLayout) itemView.findViewById(R.id.layout_new_cosmetic_color);

            deleteFlag = (ImageView) itemView.findViewById(R.id.icon_delete_flag);
            deleteFlag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the bottom strip each time the screen returns, since the shared list may have been
     * changed while another screen was in front.
     */
    @Override
    protected void onResume() {
        refreshBottomBar();
        super.onResume();
    }
    /**
     * Rebinds the strip and shows it only when at least one color is picked; a null or empty list
     * hides it.
     */
    private void refreshBottomBar() {
        if (selectedColors != null) {
            bottomAdapter.notifyDataSetChanged();
            if (selectedColors.size() > 0) {
                bottomRecyclerView.setVisibility(View.VISIBLE);
            } else {
                bottomRecyclerView.setVisibility(View.GONE);
            }
        } else {
            bottomRecyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Sends the picked series ids as a JSON array with the stored user id. Nothing is sent when no
     * user id is stored or no series is picked, and a failure is only shown as a toast.
     */
    final void saveSelectedSeries() {
        String userToken = SharedPrefs.getUserId(this);
        if (TextUtils.isEmpty(userToken) || selectedSeriesIds.size() == 0) {
            return;
        } else {
            String seriesId = JsonUtil.toJson(selectedSeriesIds);
            AddFootRequest footRequest = new AddFootRequest(seriesId, userToken);
            RequestManager.getInstance(this).sendRequest(footRequest, new ErrorCallback(this));
        }
    }

    /**
     * Created on the activity's thread when the activity is built. A message with what 1 and arg1
     * 2 runs onSeriesLoaded there and then closes the dialog if it is still open. Other messages
     * are ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    switch (msg.arg1){
                        case 2:
                            onSeriesLoaded();
                            if (loadingDialog.isShowing()) {
                                loadingDialog.stopAndDismiss();
                            }
                            break;
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * Callback for the series-id request; on failure it shows the error as a toast.
     */
    private class ErrorCallback implements ResponseCallback {
        WeakReference<Context> contextRef;

        private ErrorCallback(Context activity) {
            contextRef = new WeakReference<Context>(activity);
        }

        @Override
        public void onResponse(ApiRequest request, Object response, NetError error) {
            handleResult(request, (Boolean) response, error);
        }

        public void handleResult(ApiRequest request, Boolean isSuccess, NetError error) {
            if (!isSuccess) {
                ToastUtils.showVolleyErrorToast(context, error);
            }
        }
    }
    /**
     * Holds the activity weakly so a finished activity can be collected. Results are handled only
     * while it is still alive.
     */
    private class SeriesListCallback implements ResponseCallback {
        WeakReference<AddCosmeticsNewActivity> activityRef;

        public SeriesListCallback(AddCosmeticsNewActivity activity) {
            activityRef = new WeakReference<AddCosmeticsNewActivity>(activity);
        }

        @Override
        public void onResponse(ApiRequest request, Object response, NetError error) {
            handleResult(request, (Boolean) response, error);
        }

        public void handleResult(ApiRequest request, Boolean isSuccess, NetError error) {
            AddCosmeticsNewActivity activity = activityRef.get();
            if (activity != null) {
                if (isSuccess) {
                    // The parsed response is read from the request. When it is null no message is
                    // posted, so the grid is never built.
                    seriesListEntity = (SeriesListEntity) request.getData();
                    if (seriesListEntity != null) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.arg1 = 2;
                        handler.sendMessage(msg);
                    }
                    blurLayout.setVisibility(View.GONE);
                } else {
                    ToastUtils.showVolleyErrorToast(context, error);
                }

                // Also runs on failure, so the dialog never stays open after a response arrives.
                if (loadingDialog.isShowing()) {
                    loadingDialog.stopAndDismiss();
                }
            }
        }
    }
}
