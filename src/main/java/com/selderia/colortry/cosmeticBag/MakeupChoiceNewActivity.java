/*
 * Screen for picking cosmetics of one pack type: it loads the user's chosen brands as tabs, loads
 * one series' colour items into a grid, and sends a save or cancel request when an item is
 * toggled. Intent extras set packTypeName and an optional preset brand, loadChosenBrands fills
 * brandTypes and chosenCosmetics, and showColorPanel with loadCosmetics fills colorSeriesList.
 * Each network reply reaches an inner callback that holds the activity weakly. If the activity is
 * still reachable, the callback rewrites the shared lists and the chosenCount label and notifies
 * the matching adapter. Picking a colour also flies a small pie view along a curve toward the bag
 * icon, and clicks and the back key open and close the bottom panel and the colour panel.
 */
package com.selderia.colortry.cosmeticBag;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.newBags.BrandType;
import com.selderia.colortry.beans.newBags.CosmeticsListEntity;
import com.selderia.colortry.beans.newBags.CosmeticsOfSeries;
import com.selderia.colortry.beans.newBags.ListBrandOfChoosed;
import com.selderia.colortry.event.SeriesSelectionHolder;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.api.request.ListBrandOfChoosedRequest;
import com.selderia.colortry.network.api.request.ListCosmeticsOfSeriesRequest;
import com.selderia.colortry.network.api.request.SaveOrCancelRequest;
import com.selderia.colortry.util.NetworkUtil;
import com.selderia.colortry.util.ToastUtils;

public class MakeupChoiceNewActivity extends FragmentActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, ColorPickCallback {
    /**
     * The same two keys are read from the launching intent in onCreate and from the result intent
     * in onActivityResult, so both sides must use these names.
     */
    public static final java.lang.String BRAND_NAME_EXTRA = "brand_name";
    public static final java.lang.String BRAND_ID_EXTRA = "brandId";

    private android.content.Context context;
    private com.shizhefei.view.indicator.ScrollIndicatorView tabIndicator;
    private int indicatorColor;
    private android.widget.ImageView addBrandButton;
    private android.widget.LinearLayout colorPanel;
    private android.view.LayoutInflater inflater;
    private com.shizhefei.view.indicator.IndicatorViewPager indicatorHelper;
    private MakeupChoiceNewActivity.ColorGridAdapter colorAdapter;
    /**
     * Backing list for the brand tabs. The brand-list reply replaces it, and a preset or returned
     * brand is inserted at index 0, which makes it the first tab.
     */
    java.util.List<com.selderia.colortry.beans.newBags.BrandType> brandTypes = new java.util.ArrayList<com.selderia.colortry.beans.newBags.BrandType>();
    /**
     * Items of the series now shown in the colour grid. ColorGridAdapter reads this field
     * directly, and each cosmetics reply replaces it as a whole rather than merging into it.
     */
    java.util.List<com.selderia.colortry.beans.newBags.CosmeticsOfSeries> colorSeriesList = new java.util.ArrayList<com.selderia.colortry.beans.newBags.CosmeticsOfSeries>();
    /**
     * When true, the preset brand from the intent is put in front of the server's brand list on
     * every brand-list reply.
     */
    private boolean brandChoiceClosed;
    private java.lang.String presetBrandName;
    private java.lang.String presetBrandId;
    private MakeupChoiceNewActivity.SelectedColorAdapter selectedAdapter;
    private com.selderia.colortry.view.MySlideListView selectedListView;
    private android.view.animation.Animation slideInRight;
    private android.view.animation.Animation slideOutRight;
    private android.view.animation.Animation slideInBottom;
    private android.view.animation.Animation slideOutBottom;
    private android.view.animation.Animation alphaOut;
    private android.widget.ImageView brandTypeImg;
    private android.widget.TextView brandTypeName;
    private android.widget.TextView brandSeriesName;
    android.widget.RelativeLayout rootLayout;
    private android.widget.ScrollView colorScroll;
    android.widget.TextView allBrandCount;
    android.widget.ImageView bagIcon;
    private com.selderia.colortry.view.SelfSignGridView colorGrid;
    android.graphics.PathMeasure pathMeasure;
    private android.widget.TextView selectedColorTypeName;
    /**
     * Pack type name. It is the key sent with the brand-list request and the prefix of the count
     * label, for example "唇妆 X 3".
     */
    java.lang.String packTypeName = "唇妆";
    private android.widget.TextView blurOverlay;
    private android.widget.LinearLayout bottomPanel;
    /**
     * Number of chosen items shown in the count label. It is seeded from the size of the
     * brand-list reply and moved up or down by ChoiceResultCallback, and it never drops below zero
     * there.
     */
    int chosenCount;
    int tabIndex;
    /**
     * 储存x,y坐标值
     */
    float[] position = new float[2];
    private java.lang.String currentBrandId;
    /**
     * Items the user has already chosen, shown in the sliding bottom list. It stays null until a
     * brand-list reply carries a cosmetics list.
     */
    java.util.List<com.selderia.colortry.beans.newBags.CosmeticsOfSeries> chosenCosmetics;
    private MakeupChoiceNewActivity.BrandTabAdapter brandTabAdapter;
    /**
     * Set to false while a save or cancel request is pending, and set back to true when its reply
     * is handled.
     */
    boolean idle = true;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.selderia.colortry.R.layout.activity_makeup_choice_new);
        context = this;
        android.content.Intent intent = this.getIntent();
        // An empty or missing pack type keeps the default name held in packTypeName.
        java.lang.String caseTypeName = intent.getExtras().getString("cosmeticsPackType");
        brandChoiceClosed = intent.getBooleanExtra("isChoiceBrandClose", false);
        presetBrandName = intent.getStringExtra(BRAND_NAME_EXTRA);
        presetBrandId = intent.getStringExtra(BRAND_ID_EXTRA);
        if (!android.text.TextUtils.isEmpty(caseTypeName)) {
            packTypeName = caseTypeName;
        }
        // initViews runs after setContentView because it looks views up by id. It ends by sending
        // the brand request, so the tabs appear only after that reply arrives.
        this.initViews();

    }

    private void initViews() {
        rootLayout = (android.widget.RelativeLayout) findViewById(com.selderia.colortry.R.id.rl_fragment_makeup_choice_new);
        allBrandCount = (android.widget.TextView) this.findViewById(com.selderia.colortry.R.id.all_brand_count);
        allBrandCount.setOnClickListener(this);
        colorPanel = (android.widget.LinearLayout) findViewById(com.selderia.colortry.R.id.choice_color_refreshLayout);
        colorGrid = (com.selderia.colortry.view.SelfSignGridView) findViewById(com.selderia.colortry.R.id.choice_color_grideview);
        findViewById(com.selderia.colortry.R.id.ok_finish).setOnClickListener(this);
        colorScroll = (android.widget.ScrollView) findViewById(com.selderia.colortry.R.id.color_gridview_scroll);
        slideInRight = android.view.animation.AnimationUtils.loadAnimation(this, com.selderia.colortry.R.anim.slide_in_right);
        slideOutRight = android.view.animation.AnimationUtils.loadAnimation(this, com.selderia.colortry.R.anim.slide_out_right);
        slideInBottom = android.view.animation.AnimationUtils.loadAnimation(this, com.selderia.colortry.R.anim.slide_in_bottom);
        slideOutBottom = android.view.animation.AnimationUtils.loadAnimation(this, com.selderia.colortry.R.anim.slide_out_bottom);
        alphaOut = android.view.animation.AnimationUtils.loadAnimation(this, com.selderia.colortry.R.anim.alpha_out);
        android.support.v4.view.ViewPager tabViewPager = (android.support.v4.view.ViewPager) findViewById(com.selderia.colortry.R.id.fragment_tabmain_viewPager);
        tabIndicator = (com.shizhefei.view.indicator.ScrollIndicatorView) findViewById(com.selderia.colortry.R.id.moretab_indicator);
        bottomPanel = (android.widget.LinearLayout) findViewById(com.selderia.colortry.R.id.layout_bottom_slide);
        selectedListView = (com.selderia.colortry.view.MySlideListView) findViewById(com.selderia.colortry.R.id.selected_color_listview);
        findViewById(com.selderia.colortry.R.id.hide_bottom_layout_img).setOnClickListener(this);
        brandTypeImg = (android.widget.ImageView) findViewById(com.selderia.colortry.R.id.brand_type_choice_img);
        brandTypeName = (android.widget.TextView) findViewById(com.selderia.colortry.R.id.brand_type_name);
        brandSeriesName = (android.widget.TextView) findViewById(com.selderia.colortry.R.id.brand_series_name);
        selectedColorTypeName = (android.widget.TextView) findViewById(com.selderia.colortry.R.id.selected_color_type_name);
        if (!android.text.TextUtils.isEmpty(packTypeName)) {
            selectedColorTypeName.setText("我的" + packTypeName);
        }

        addBrandButton = (android.widget.ImageView) this.findViewById(com.selderia.colortry.R.id.img_add_new_brand);
        addBrandButton.setOnClickListener(this);
        this.findViewById(com.selderia.colortry.R.id.choice_color_finish).setOnClickListener(this);
        blurOverlay = (android.widget.TextView) findViewById(com.selderia.colortry.R.id.color_top_black_blur);
        blurOverlay.setOnClickListener(this);
        bagIcon = (android.widget.ImageView) findViewById(com.selderia.colortry.R.id.icon_little_bags);
        bagIcon.setOnClickListener(this);
        this.indicatorColor = android.graphics.Color.GRAY;
        tabIndicator.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener().setColor(android.graphics.Color.BLACK, indicatorColor));
        // Keeps two pages on each side of the current tab alive, so nearby pages are not rebuilt
        // when the user swipes.
        tabViewPager.setOffscreenPageLimit(2);
        indicatorHelper = new com.shizhefei.view.indicator.IndicatorViewPager(this.tabIndicator, tabViewPager);

        // Tab views are inflated with this application-context inflater in
        // BrandTabAdapter.getViewForTab.
        this.inflater = android.view.LayoutInflater.from(this.getApplicationContext());

        colorAdapter = new MakeupChoiceNewActivity.ColorGridAdapter();
        colorAdapter.setColorPickCallback(this);
        colorGrid.setAdapter(colorAdapter);

        // Both adapters are only created here. The tab adapter is attached when the brand list
        // arrives, and selectedAdapter is attached once a cosmetics list arrives, so neither shows
        // stale or empty data before the first reply.
        brandTabAdapter = new MakeupChoiceNewActivity.BrandTabAdapter(this.getSupportFragmentManager());
        selectedAdapter = new MakeupChoiceNewActivity.SelectedColorAdapter(this);

        loadChosenBrands(packTypeName);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only after showColorPanel has stored an id. Before any series is
        // opened, nothing is sent.
        if (!android.text.TextUtils.isEmpty(currentBrandId)) {
            loadCosmetics(currentBrandId);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout) {

        // Returns false for every load-more request, so no further page is fetched.
        return false;
    }

    private void loadCosmetics(java.lang.String seriesId) {
        // Without a stored user id no request is sent, and the grid keeps whatever it already
        // shows.
        java.lang.String userId = com.selderia.colortry.util.SharedPrefs.getUserId(this);
        if (!android.text.TextUtils.isEmpty(userId)) {
            ListCosmeticsOfSeriesRequest request = new ListCosmeticsOfSeriesRequest(seriesId, userId);
            RequestManager.getInstance(this).sendRequest(request, new MakeupChoiceNewActivity.CosmeticsListCallback(this));
        }
    }

    /**
     * Handles the reply to a series' cosmetics request. It holds the activity through a
     * WeakReference, so a reply that arrives after the activity is gone is dropped.
     */
    private class CosmeticsListCallback implements ResponseCallback {
        java.lang.ref.WeakReference<android.content.Context> contextRef;

        public CosmeticsListCallback(android.content.Context context) {
            this.contextRef = new java.lang.ref.WeakReference<android.content.Context>(context);
        }

        public void onResult(ApiRequest request, java.lang.Boolean isSuccess, NetError error) {
            android.content.Context context = contextRef.get();
            if (context != null) {
                if (isSuccess) {
                    CosmeticsListEntity entity = (CosmeticsListEntity) request.getData();
                    if (entity != null) {
                        // A null cosmeticList empties the grid, because getCount then returns 0.
                        colorSeriesList = entity.cosmeticList;
                        colorAdapter.refresh();
                        bindSeriesInfo(entity.seriesEntity);
                    }
                } else {
                    ToastUtils.showVolleyErrorToast(context, error);
                }
            }
        }

        @Override
        public void onResponse(ApiRequest apiRequest, Object t, NetError error) {
            // The response object is the success flag. It is cast to Boolean, and the parsed
            // entity is read from the request itself.
            this.onResult(apiRequest, (java.lang.Boolean) t, error);
        }
    }

    /**
     * Fills the series header: image, brand name and series name. A null entity leaves the header
     * views hidden as hideColorPanel left them.
     */
    private void bindSeriesInfo(com.selderia.colortry.beans.newBags.SeriesEntity seriesEntity) {
        if (seriesEntity != null) {
            brandTypeImg.setVisibility(View.VISIBLE);
            brandTypeName.setVisibility(View.VISIBLE);
            brandSeriesName.setVisibility(View.VISIBLE);

            // A remote image URL wins. Otherwise the icon is looked up through the two parallel
            // constant arrays by matching the pack type name. If the name sits at index 2 of
            // makeupTypeNames, the icon comes from makeupIconResIds[2]. If nothing matches, the
            // image view is left untouched.
            if (seriesEntity.image != null && !android.text.TextUtils.isEmpty(seriesEntity.image.image)) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(seriesEntity.image.image, brandTypeImg);
            } else if (!android.text.TextUtils.isEmpty(seriesEntity.cosmeticsPackType)) {
                for (int i = 0; i < com.selderia.colortry.util.ColorTryConstants.makeupTypeNames.length; i++) {
                    if (com.selderia.colortry.util.ColorTryConstants.makeupTypeNames[i].equals(seriesEntity.cosmeticsPackType)) {
                        brandTypeImg.setBackgroundResource(com.selderia.colortry.util.ColorTryConstants.makeupIconResIds[i]);
                        break;
                    }
                }
            }
            if (seriesEntity.cosmeticsBrand != null) {
                // The English name is preferred and the plain name is the fallback. If both are
                // empty, the text view keeps its earlier text.
                if (!android.text.TextUtils.isEmpty(seriesEntity.cosmeticsBrand.ename)) {
                    brandTypeName.setText(seriesEntity.cosmeticsBrand.ename);
                } else if (!android.text.TextUtils.isEmpty(seriesEntity.cosmeticsBrand.name)) {
                    brandTypeName.setText(seriesEntity.cosmeticsBrand.name);
                }
            }

            if (!android.text.TextUtils.isEmpty(seriesEntity.ename)) {
                brandSeriesName.setText(seriesEntity.ename);
            } else if (!android.text.TextUtils.isEmpty(seriesEntity.name)) {
                brandSeriesName.setText(seriesEntity.name);
            }

        }
    }

    /**
     * key is the pack type name, so the server returns the brands and chosen items of that pack
     * type only.
     */
    private void loadChosenBrands(java.lang.String key) {
        java.lang.String userId = com.selderia.colortry.util.SharedPrefs.getUserId(this);
        if (!android.text.TextUtils.isEmpty(userId)) {
            com.selderia.colortry.network.api.request.ListBrandOfChoosedRequest request = new ListBrandOfChoosedRequest(key, userId);
            RequestManager.getInstance(this).sendRequest(request, new MakeupChoiceNewActivity.BrandListCallback(this));
        }
    }

    private class BrandListCallback implements ResponseCallback {
        java.lang.ref.WeakReference<android.content.Context> contextRef;

        public BrandListCallback(android.content.Context context) {
            this.contextRef = new java.lang.ref.WeakReference<android.content.Context>(context);
        }

        public void onResult(ApiRequest request, java.lang.Boolean isSuccess, NetError error) {
            android.content.Context context = contextRef.get();
            if (context != null) {
                if (isSuccess) {
                    ListBrandOfChoosed entity = (ListBrandOfChoosed) request.getData();
                    if (entity != null) {
                        if (entity.brandList != null) {
                            // A reply without a brand list keeps the list already held.
                            brandTypes = entity.brandList;
                        }

                        // The preset brand is placed at index 0 on each reply, so it becomes the
                        // first tab.
                        if (brandChoiceClosed) {
                            com.selderia.colortry.beans.newBags.BrandType brandType = new com.selderia.colortry.beans.newBags.BrandType();
                            brandType.Id = presetBrandId;
                            brandType.name = presetBrandName;
                            brandTypes.add(0, brandType);
                        }

                        // The adapter is set only after brandTypes holds its final contents,
                        // because the tab count is read from that list.
                        indicatorHelper.setAdapter(brandTabAdapter);

                        if (entity.cosmeticsList != null) {
                            chosenCosmetics = entity.cosmeticsList;
                            selectedListView.setAdapter(selectedAdapter);

                            // Label format is pack name, " X ", then the count. Three items of the
                            // default pack give "唇妆 X 3".
                            allBrandCount.setText(packTypeName + " X " + entity.cosmeticsList.size());
                            chosenCount = entity.cosmeticsList.size();
                        }
                    }
                } else {
                    ToastUtils.showVolleyErrorToast(context, error);
                }
            }
        }

        @Override
        public void onResponse(ApiRequest apiRequest, Object t, NetError error) {
            this.onResult(apiRequest, (java.lang.Boolean) t, error);
        }
    }

    /**
     * Tab adapter over brandTypes. Each tab is a TextView that shows a brand's English name, or
     * its plain name if there is no English name.
     */
    private class BrandTabAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public BrandTabAdapter(android.support.v4.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Reads the outer brandTypes field each time, so replacing or prepending to that list
            // changes the tab count at the next refresh.
            return brandTypes == null ? 0 : brandTypes.size();
        }

        @Override
        public android.support.v4.app.Fragment getFragmentForPage(int position) {
            return null;
        }

        @Override
        public android.view.View getViewForTab(int position, android.view.View convertView, android.view.ViewGroup container) {
            android.view.View view;
            // Reuses convertView when given. The inflated tab_top root must be a TextView, because
            // it is cast to one below.
            if (convertView == null) {
                view = inflater.inflate(com.selderia.colortry.R.layout.tab_top, container, false);
            } else {
                view = convertView;
            }

            com.selderia.colortry.beans.newBags.BrandType brandType = brandTypes.get(position);
            if (brandType != null) {
                android.widget.TextView textView = (android.widget.TextView) view;
                if (!android.text.TextUtils.isEmpty(brandType.ename)) {
                    textView.setText(brandType.ename);
                } else if (!android.text.TextUtils.isEmpty(brandType.name)) {
                    textView.setText(brandType.name);
                }
                // 10 dp of horizontal padding is converted to pixels for the current screen
                // density.
                int padding = com.selderia.colortry.util.ScreenUtil.dip2px(MakeupChoiceNewActivity.this, 10.0F);
                textView.setPadding(padding, 0, padding, 0);
            }

            return view;
        }

        @Override
        public int getItemPosition(java.lang.Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged. After a
            // brand is inserted at index 0, the pages then line up with the shifted list.
            return android.support.v4.view.PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case com.selderia.colortry.R.id.all_brand_count:
            case com.selderia.colortry.R.id.icon_little_bags:
                // The visibility check stops the slide-in from replaying when the panel is already
                // open.
                if (bottomPanel.getVisibility() != android.view.View.VISIBLE) {
                    bottomPanel.setVisibility(android.view.View.VISIBLE);
                    bottomPanel.startAnimation(slideInBottom);
                    blurOverlay.setVisibility(android.view.View.VISIBLE);
                }
                break;
            case com.selderia.colortry.R.id.hide_bottom_layout_img:
            case com.selderia.colortry.R.id.color_top_black_blur:
                // The bag panel and its dark overlay close together, whether the user taps the
                // hide arrow or the overlay.
                bottomPanel.setVisibility(View.GONE);
                bottomPanel.startAnimation(slideOutBottom);
                blurOverlay.setVisibility(android.view.View.GONE);
                break;
            case com.selderia.colortry.R.id.img_add_new_brand:
                // With no network this shows the load-error toast. With a network it does nothing
                // here.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtils.showTextToast(this, getString(R.string.text_load_error_title));
                }
                break;
            case com.selderia.colortry.R.id.choice_color_finish:
                hideColorPanel();
                break;
            case com.selderia.colortry.R.id.ok_finish:
                // The screen closes only when a network is available. Otherwise the load-error
                // toast is shown and the screen stays open.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    finish();
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.text_load_error_title));
                }
                break;
        }
    }

    /**
     * Flies a copy of the tapped pie chart from its centre to the bag icon. Window coordinates are
     * used, and the y values are shifted into rootLayout's space by subtracting the root's top.
     */
    @Override
    public void onColorPicked(int color, com.selderia.colortry.view.PieChartView currentView, int[] colors) {
        int[] parentLocation = new int[2];
        rootLayout.getLocationInWindow(parentLocation);

        int[] startLocation = new int[2];
        currentView.getLocationInWindow(startLocation);

        int[] endLocation = new int[2];
        bagIcon.getLocationInWindow(endLocation);

        com.selderia.colortry.view.PieChartView moveView = new com.selderia.colortry.view.PieChartView(this);
        if (colors != null) {
            // With null colors, the moving view is added without init or colours.
            moveView.init(context, 30, 30);
            moveView.setColors(colors);
        }

        // The flying view is fixed at 150 by 150 pixels and added to the root layout, so it draws
        // above the content while it moves.
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(150, 150);
        rootLayout.addView(moveView, params);
        // getWidth()/2 is integer division. For a view at (200, 500) of size 120 by 120, with the
        // root's top at 100, the start point is (260, 460).
        float startX = startLocation[0] + currentView.getWidth() / 2;
        float startY = startLocation[1] - parentLocation[1] + currentView .getHeight() / 2;
        float toX = endLocation[0];
        float toY = endLocation[1] - parentLocation[1];

        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(startX, startY);
        // The control point sits at the mid x and at the start y, so the curve leaves horizontally
        // and then bends toward the icon. For start (260, 460) and end (40, 1600), the control
        // point is (150, 460).
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        // Rebuilt on every pick, so this field always holds the path of the most recent flight.
        pathMeasure = new android.graphics.PathMeasure(path, false);
        // The animator runs a distance along the path from 0 to its full length in 400 ms. The
        // update listener receives the moving view for each frame.
        android.animation.ValueAnimator valueAnimator = android.animation.ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(400);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new android.view.animation.LinearInterpolator());

        valueAnimator.addUpdateListener(new ChartPathUpdater(this, moveView));
        valueAnimator.start();
        valueAnimator.addListener(new ChartAnimationEndListener(this, moveView));

    }


    /**
     * Pulses the target once over 600 ms. Alpha goes 1 to 0.8 to 1, and both scale axes go 1 to
     * 0.6 to 1 together.
     */
    public void propertyValuesHolder(android.view.View target) {
        android.animation.PropertyValuesHolder holder1 = android.animation.PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.8f, 1.0f);
        android.animation.PropertyValuesHolder holder2 = android.animation.PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.6f, 1.0f);
        android.animation.PropertyValuesHolder holder3 = android.animation.PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.6f, 1.0f);
        android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator.ofPropertyValuesHolder(target, holder1, holder2, holder3);
        objectAnimator.setDuration(600).start();
    }


    /**
     * 显示取色layout
     *
     * @param id
     */
    public void showColorPanel(java.lang.String id) {
        // The id is stored so that pull-to-refresh can reload the same series later.
        currentBrandId = id;
        colorPanel.setVisibility(android.view.View.VISIBLE);
        // Scrolls to the top before sliding in, so the offset left by the previous series is not
        // kept.
        colorScroll.scrollTo(0, 0);
        colorPanel.startAnimation(slideInRight);

        loadCosmetics(id);
    }

    /**
     * 隐藏取色layout
     */
    public void hideColorPanel() {
        // Hides the panel. The series header views are made INVISIBLE rather than GONE, so they
        // keep their space but do not show the old series until the next bindSeriesInfo.
        colorPanel.startAnimation(slideOutRight);
        colorPanel.setVisibility(View.GONE);
        brandTypeImg.setVisibility(View.INVISIBLE);
        brandTypeName.setVisibility(View.INVISIBLE);
        brandSeriesName.setVisibility(View.INVISIBLE);
    }

    /**
     * Grid adapter over colorSeriesList. Each cell shows the item's pie colours, a chosen flag and
     * the colour name. The grid's click listener receives the position, the item and the holder.
     */
    class ColorGridAdapter extends android.widget.BaseAdapter {
        final MakeupChoiceNewActivity host = MakeupChoiceNewActivity.this;

        ColorPickCallback listener;

        public void setColorPickCallback(ColorPickCallback listener) {
            this.listener = listener;
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public int getCount() {
            return colorSeriesList == null ? 0 : colorSeriesList.size();
        }

        @Override
        public java.lang.Object getItem(int position) {
            return getSeries(position);
        }

        public com.selderia.colortry.beans.newBags.CosmeticsOfSeries getSeries(int position) {

            return colorSeriesList.get(position);
        }

        @Override
        public android.view.View getView(final int position, android.view.View convertView, android.view.ViewGroup parent) {
            com.selderia.colortry.beans.newBags.CosmeticsOfSeries cosmeticsOfSeries = colorSeriesList.get(position);
            com.selderia.colortry.cosmeticBag.MakeupChoiceNewActivity.ColorGridAdapter.ColorItemHolder colorItemHolder;
            if (convertView == null) {
                colorItemHolder = new com.selderia.colortry.cosmeticBag.MakeupChoiceNewActivity.ColorGridAdapter.ColorItemHolder();
                convertView = android.view.LayoutInflater.from(context).inflate(com.selderia.colortry.R.layout.item_choice_brand_color, null);
                colorItemHolder.colorView = (com.selderia.colortry.view.PieChartView) convertView.findViewById(com.selderia.colortry.R.id.color_img);
                colorItemHolder.flagView = (android.widget.TextView) convertView.findViewById(com.selderia.colortry.R.id.selected_flag);
                colorItemHolder.colorNameView = (android.widget.TextView) convertView.findViewById(com.selderia.colortry.R.id.cosmetic_color_name);
                // init runs only when the cell is first inflated. A recycled cell keeps the setup
                // it had.
                colorItemHolder.colorView.init(context, 60, 60);
                convertView.setTag(colorItemHolder);
            } else {
                colorItemHolder = (com.selderia.colortry.cosmeticBag.MakeupChoiceNewActivity.ColorGridAdapter.ColorItemHolder) convertView.getTag();
            }

            // A cell is bound only when the item and its colours are present. The chosen flag
            // follows isChoosed, which ChoiceResultCallback updates.
            if (cosmeticsOfSeries != null && cosmeticsOfSeries.colors != null) {
                colorItemHolder.colorView.setColors(cosmeticsOfSeries.colors);
                if (cosmeticsOfSeries.isChoosed) {
                    colorItemHolder.flagView.setVisibility(View.VISIBLE);
                } else {
                    colorItemHolder.flagView.setVisibility(View.GONE);
                }
                colorItemHolder.colorNameView.setText(cosmeticsOfSeries.colorName);

                // A new listener is attached on every bind, so the captured position, item and
                // holder always belong to the current row.
                colorItemHolder.colorView.setOnClickListener(new ColorChooseClickListener(this, position, cosmeticsOfSeries, colorItemHolder));

            }
            return convertView;
        }

        class ColorItemHolder {
            com.selderia.colortry.view.PieChartView colorView;
            private android.widget.TextView flagView;
            private android.widget.TextView colorNameView;
        }

        private void refresh() {
            notifyDataSetChanged();
        }
    }


    /**
     * Sends a save or cancel request for one item. isSelected is passed both to the request and to
     * the callback as isAdd. Without a user id nothing is sent, and idle stays as it was.
     */
    final void chooseSeries(final com.selderia.colortry.beans.newBags.CosmeticsOfSeries item, boolean isSelected) {
        java.lang.String userId = com.selderia.colortry.util.SharedPrefs.getUserId(this);
        if (!android.text.TextUtils.isEmpty(userId)) {
            java.lang.String brandId = "";
            java.lang.String seriesId = "";
            // Brand and series ids come first from the item's own fields, then from its nested
            // brand and series objects, and otherwise stay empty strings. An item with an empty
            // brandId but cosmeticsBrand.Id "b1" sends "b1".
            if (!android.text.TextUtils.isEmpty(item.brandId)) {
                brandId = item.brandId;
            } else {
                if (item.cosmeticsBrand != null && !android.text.TextUtils.isEmpty(item.cosmeticsBrand.Id)) {
                    brandId = item.cosmeticsBrand.Id;
                }
            }
            if (!android.text.TextUtils.isEmpty(item.seriesId)) {
                seriesId = item.seriesId;
            } else {
                if (item.cosmeticsSeries != null && !android.text.TextUtils.isEmpty(item.cosmeticsSeries.Id)) {
                    seriesId = item.cosmeticsSeries.Id;
                }
            }
            idle = false;
            SaveOrCancelRequest request = new SaveOrCancelRequest(item.Id, brandId, seriesId, isSelected, userId);
            RequestManager.getInstance(this).sendRequest(request, new MakeupChoiceNewActivity.ChoiceResultCallback(this, isSelected, item));
        }
    }

    /**
     * Applies a confirmed save or cancel to the grid item, the count label, the bottom list and an
     * EventBus event. It holds the activity weakly, like the other callbacks.
     */
    private class ChoiceResultCallback implements ResponseCallback {

        java.lang.ref.WeakReference<android.content.Context> contextRef;
        boolean isAdd;
        CosmeticsOfSeries series;

        private ChoiceResultCallback(android.content.Context context, boolean isAdd, CosmeticsOfSeries item) {
            this.contextRef = new java.lang.ref.WeakReference<android.content.Context>(context);
            this.isAdd = isAdd;
            this.series = item;
        }

        public void onResult(ApiRequest request, java.lang.Boolean isSuccess, NetError error) {
            final android.content.Context context = contextRef.get();
            if (context != null) {
                if (isSuccess) {
                    if (series != null && !android.text.TextUtils.isEmpty(series.Id)) {
                        boolean hasModified = false;
                        if (colorSeriesList != null) {
                            for (int i = 0; i < colorSeriesList.size(); i++) {
                                // Only the first grid entry with the same Id is updated, because
                                // the loop breaks after it.
                                if (colorSeriesList.get(i).Id.equals(series.Id)) {
                                    hasModified = true;
                                    if (isAdd) {
                                        colorSeriesList.get(i).isChoosed = true;
                                        // Adding raises the count by one. Cancelling lowers it by
                                        // one but never below zero. With a count of 2, an add
                                        // shows "唇妆 X 3".
                                        chosenCount++;

                                        allBrandCount.setText(packTypeName + " X " + String.valueOf(chosenCount));

                                    } else {
                                        colorSeriesList.get(i).isChoosed = false;
                                        if (chosenCount > 0) {
                                            chosenCount--;
                                        }
                                    }
                                    allBrandCount.setText(packTypeName + " X " + String.valueOf(chosenCount));
                                    colorAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        // When no grid entry matches, the count is lowered by one, not below zero,
                        // whatever isAdd is, and the label is refreshed.
                        if (!hasModified) {
                            if (chosenCount > 0) {
                                chosenCount--;
                            }
                            allBrandCount.setText(packTypeName + " X " + String.valueOf(chosenCount));
                        }
                        // Other subscribers receive the add or remove flag together with the item.
                        de.greenrobot.event.EventBus.getDefault().post(new SeriesSelectionHolder(isAdd, series));
                        // Keeps the bottom list in step with the reply. A cancel removes the first
                        // entry with the same Id. An add puts the item at index 0 only if no entry
                        // has that Id, so the list holds no duplicates.
                        if (chosenCosmetics != null) {
                            boolean chosenListNoChange = true;
                            for (int j = 0; j < chosenCosmetics.size(); j++) {
                                if (chosenCosmetics.get(j).Id.equals(series.Id)) {
                                    chosenListNoChange = false;
                                    if (!isAdd) {
                                        chosenCosmetics.remove(j);
                                        selectedAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                }
                            }

                            if (isAdd && chosenListNoChange) {
                                chosenCosmetics.add(0, series);
                                selectedAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // A failure whose message is "7" shows no toast. Every other failure shows the
                    // network error toast.
                    if (!"7".equals(error.getMessage())) {
                        ToastUtils.showVolleyErrorToast(context, error);
                    }
                }
                // idle goes back to true after both success and failure, but only while the
                // activity is still reachable.
                idle = true;
            }
        }

        @Override
        public void onResponse(ApiRequest apiRequest, Object t, NetError error) {
            this.onResult(apiRequest, (java.lang.Boolean) t, error);
        }
    }



    @Override
    protected void onSaveInstanceState(android.os.Bundle outState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled only for request code 130 with result code 131 and a non-null data
        // intent.
        if (requestCode == 130 && resultCode == 131 && data != null) {
            java.lang.String brandName = data.getStringExtra(BRAND_NAME_EXTRA);
            java.lang.String brandId = data.getStringExtra(BRAND_ID_EXTRA);
            boolean add = true;
            // The loop does not break, so if Ids repeat, the last match becomes the selected tab.
            // With tabs [A, B, C] and id B, tab 1 is selected and nothing is added.
            for (int i = 0; i < brandTypes.size(); i++) {
                if (brandId.equals(brandTypes.get(i).Id)) {
                    indicatorHelper.setCurrentItem(i, false);
                    add = false;
                }
            }

            // An unknown brand is inserted at index 0 and selected. With tabs [A, B, C] and id D,
            // the list becomes [D, A, B, C] and tab 0 is shown.
            if (add) {
                BrandType brandType = new BrandType();
                brandType.Id = brandId;
                brandType.name = brandName;
                brandTypes.add(0, brandType);
                brandTabAdapter.notifyDataSetChanged();
                indicatorHelper.setCurrentItem(0, false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // android获取一个用于判断当前点击的按钮是返回键的关键代码
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            // Back closes the bag panel first, then the colour panel. Only when neither is open
            // does the system handle the key.
            if (bottomPanel != null && bottomPanel.getVisibility() == android.view.View.VISIBLE) {
                bottomPanel.setVisibility(android.view.View.GONE);
                bottomPanel.startAnimation(slideOutBottom);
                blurOverlay.setVisibility(android.view.View.GONE);
                return true;
            }
            if (colorPanel != null && colorPanel.getVisibility() == android.view.View.VISIBLE) {
                // Unlike hideColorPanel, this leaves the series header views as they are.
                colorPanel.startAnimation(slideOutRight);
                colorPanel.setVisibility(android.view.View.GONE);
                return true;
            }
        }
        //其它的键由系统进行处理。
        return super.onKeyDown(keyCode, event);
    }

    //slide list adapter

    class SelectedColorAdapter extends android.widget.BaseAdapter {
        final MakeupChoiceNewActivity host = MakeupChoiceNewActivity.this;
        private android.content.Context context;

        private SelectedColorAdapter(android.content.Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which covers the time before the brand reply arrives.
            return chosenCosmetics != null ? chosenCosmetics.size() : 0;
        }

        @Override
        public java.lang.Object getItem(int position) {
            return chosenCosmetics != null ? chosenCosmetics.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
            SelectedItemHolder holder;
            android.view.View layout;
            if (convertView == null) {
                holder = new SelectedItemHolder();
                layout = android.view.LayoutInflater.from(context).inflate(com.selderia.colortry.R.layout.slide_list_item, parent, false);
                holder.colorView = (com.selderia.colortry.view.PieChartView) layout.findViewById(com.selderia.colortry.R.id.selected_color_img);
                holder.brandNameView = (android.widget.TextView) layout.findViewById(com.selderia.colortry.R.id.brand_name);
                holder.seriesNameView = (android.widget.TextView) layout.findViewById(com.selderia.colortry.R.id.series_name);
                holder.deleteView = (android.widget.TextView) layout.findViewById(com.selderia.colortry.R.id.delete);
                holder.colorNameView = (android.widget.TextView) layout.findViewById(com.selderia.colortry.R.id.color_name);
                layout.setTag(holder);
            } else {
                layout = convertView;
                holder = (SelectedItemHolder) layout.getTag();
            }
            // init runs on every bind, whereas the grid adapter calls it only when a cell is
            // created.
            holder.colorView.init(context, 60, 60);

            com.selderia.colortry.beans.newBags.CosmeticsOfSeries item = (CosmeticsOfSeries) getItem(position);
            if (item != null) {
                if (item.cosmeticsBrand != null && !android.text.TextUtils.isEmpty(item.cosmeticsBrand.name)) {
                    holder.brandNameView.setText(item.cosmeticsBrand.name);
                }
                if (item.cosmeticsSeries != null && !android.text.TextUtils.isEmpty(item.cosmeticsSeries.name)) {
                    holder.seriesNameView.setText(item.cosmeticsSeries.name);
                }
                if (item.colors != null) {
                    holder.colorView.setColors(item.colors);
                }
                // The colour name is preferred, and the item's own name is the fallback. If both
                // are empty, a recycled row keeps its previous text.
                if (!android.text.TextUtils.isEmpty(item.colorName)) {
                    holder.colorNameView.setText(item.colorName);
                } else if (!android.text.TextUtils.isEmpty(item.name)) {
                    holder.colorNameView.setText(item.name);
                }

                // The root of slide_list_item must be a MyItemLayout, because it is cast here and
                // handed to the delete listener along with the item.
                com.selderia.colortry.view.MyItemLayout itemLayout = (com.selderia.colortry.view.MyItemLayout) layout;
                holder.deleteView.setOnClickListener(new CosmeticItemClickListener(this, itemLayout, item));
            }
            return layout;
        }

        private class SelectedItemHolder {
            com.selderia.colortry.view.PieChartView colorView;
            android.widget.TextView brandNameView;
            android.widget.TextView seriesNameView;
            android.widget.TextView deleteView;
            android.widget.TextView colorNameView;
        }
    }
}
