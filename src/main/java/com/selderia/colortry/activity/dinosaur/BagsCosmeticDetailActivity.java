/*
 * Shows one cosmetics series fetched from the server and lets the user pick colour shades in a
 * four-column grid. The picked shades can then be added to a bag, tried on through the camera or
 * album, or the series page can be shared. onCreate loads the preselected shades from the intent
 * into the static selectedColorEntities and calls initViews, which wires the click listeners and
 * starts loadCosmeticDetail. Its DetailLoadListener passes the response to bindDetail, which fills
 * the header and builds a ColorAdapter over cosmeticsList. Selection lives in three places that
 * the click paths keep aligned: each entity's isSelect flag, selectedIds and
 * selectedColorEntities.
 */
package com.selderia.colortry.activity.dinosaur;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CosmeticsDetail;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsSeriesMapEntity;
import com.selderia.colortry.beans.v250Beans.CosmeticsBrandMapEntity;
import com.selderia.colortry.dialog.popup.CameraChoiceDialog;
import com.selderia.colortry.event.CosmeticsRefreshEvent;
import com.selderia.colortry.event.MakeupBagsRefreshEvent;
import com.selderia.colortry.imagePicker.MPhotoAssetsActivity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.dinosaur.BatchSaveRequest;
import com.selderia.colortry.network.dinosaur.CosmeticsDetailRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.AuthCallback;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.DialogUtils;
import com.selderia.colortry.util.JsonUtil;
import com.selderia.colortry.util.NetworkUtil;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.ShareManager;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.LoadingDialog;
import com.selderia.colortry.view.PieChartView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Page-level clicks, including the share dialog's buttons, all go through onClick. Grid cells use
 * ColorAdapter as their own listener, and network and image callbacks are inner classes that hold
 * weak references.
 */
public class BagsCosmeticDetailActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Parent view for the icon that flyToBag animates. Its window y position is subtracted so the
     * animation's y coordinates are relative to this layout.
     */
    @InjectView(R.id.series_detail_layout)
    RelativeLayout seriesDetailLayout;
    float[] pos = new float[2];
    /**
     * Dim overlay shown together with the shade picker panel. Tapping it closes the panel the same
     * way tapping the series image does.
     */
    @InjectView(R.id.bottom_black_blur)
    View bottomBlackBlur;
    private RecyclerView detailRecycler;
    private String cosmeticsId;
    private String userToken;
    /**
     * Last successfully loaded response. The add-to-bag path reads its seriesEntity, and that path
     * runs only when colorAdapter exists, which bindDetail creates only after detail has been set.
     */
    private CosmeticsDetail detail;
    private ImageView cosmeticImage;
    private TextView cosmeticName;
    private ColorAdapter colorAdapter;
    /**
     * Shades of the loaded series, replaced in bindDetail when the response has any. The adapter,
     * the select-all toggle and the add-to-bag callback all index into this list directly.
     */
    private List<CosmeticsMapEntity> cosmeticsList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private ImageView seriesIcon;
    private TextView seriesName;
    private TextView cosmeticPrice;
    private LinearLayout bottomRecycler;
    Context activityContext;
    private Animation slideInAnim;
    private Animation slideOutAnim;
    private ImageView seriesCheckedStatus;
    @InjectView(R.id.cosmetic_order_img)
    ImageView cosmeticOrderImg;
    private TextView addToBagsView;
    /**
     * When true, leaving through the back button first posts refresh events for the makeup bag and
     * cosmetics lists.
     */
    private boolean hasChanged = false;
    private TextView titleText;
    private String seriesId;
    private CosmeticsSeriesMapEntity series;
    private TextView colorName;
    private int selectedIndex = 0;
    /**
     * State of the select-all toggle. It flips on each toggle tap and resets after a successful
     * add; single cell taps only change the toggle's icon and leave this flag as it is.
     */
    private boolean allSelected = false;
    /**
     * Ids of the picked shades, sent as a JSON array when adding to the bag. Its size decides
     * whether the add and try-on buttons act or first open the picker panel.
     */
    private List<String> selectedIds = new ArrayList<>();
    private TextView brandNameText;
    private String brandName;
    /**
     * Built in bindDetail from the brand and series names; used as the product title and as the
     * share title.
     */
    private String brandDisplayName;
    private String brandEname;
    private ImageView shareImg;
    private TextView intelligenceButton;
    private View shareView;
    private Dialog shareDialog;
    private TextView titleView;
    /**
     * Id of the most recently tapped cell, whether that tap selected or deselected it.
     */
    private String selectedCosmeticId;
    private CosmeticsMapEntity lastSelected;
    String statusBarHeight;
    /**
     * Checked once in initViews; when false, both share buttons show a toast instead of loading
     * the share image.
     */
    private boolean weChatInstalled = false;
    private View blurLayout;
    int screenWidth;

    /**
     * Rebuilt on each flyToBag call from that call's curve; the animator runs from 0 to its
     * length.
     */
    PathMeasure pathMeasure;

    private ImageView backImg;
    TextView countText;
    /**
     * Static, so it is shared by every instance and outlives any one of them. onCreate replaces it
     * with the intent's list, onDestroy clears it, and openTryMakeup passes it on as the list of
     * shades to try on.
     */
    public static List<CosmeticsMapEntity> selectedColorEntities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bags_serise_detail);
        activityContext = this;
        // Fills the @InjectView fields. initViews sets listeners on cosmeticOrderImg and
        // bottomBlackBlur, so it must run after this call.
        Views.inject(this);

        // Analytics failures are swallowed so a tracking error cannot stop the page from opening.
        try {
            AnalyticsHelper.getInstance().trackEvent(this, "Event_Interest_Details_Pageview_ID", null);
        } catch (Exception e) {
        }

        // Not cancellable by back or an outside touch, so the user waits for the detail response;
        // DetailLoadListener dismisses it whether the load succeeds or fails.
        loadingDialog = new LoadingDialog(activityContext, R.mipmap.loadingw);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Shades chosen before this page opened. A missing extra becomes an empty list, so later
        // size checks and clear calls need no null test. The cast from the serializable extra is
        // unchecked.
        selectedColorEntities = (List<CosmeticsMapEntity>) getIntent().getSerializableExtra(ColorTryConstants.choiceListKey);
        if (selectedColorEntities == null) {
            selectedColorEntities = new ArrayList<>();
        }
        initViews();
    }

    /**
     * Reads the ids and brand names from the intent and finds the views, routing their clicks to
     * onClick. It also prepares the share dialog and slide animations. It requests the detail only
     * when the network is available; otherwise it shows a toast and the blur layer stays up.
     */
    private void initViews() {

        blurLayout = findViewById(R.id.blur_layout);
        cosmeticsId = getIntent().getStringExtra("cosmeticsId");
        seriesId = getIntent().getStringExtra("seriesId");
        // The stored user id serves as the token for the detail request.
        userToken = SharedPrefs.getUserId(this);
        statusBarHeight = String.valueOf(ScreenUtil.getStatusBarHeight(this));
        brandName = getIntent().getStringExtra("brandName");
        brandEname = getIntent().getStringExtra("brandEname");

        backImg = (ImageView) findViewById(R.id.back_img_cancel);
        backImg.setOnClickListener(this);
        backImg.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.common_title);
        titleText.setText("妆品试色");
        shareImg = (ImageView) findViewById(R.id.common_right_img);
        shareImg.setOnClickListener(this);
        weChatInstalled = ScreenUtil.isWeChatInstalled(this);
        cosmeticOrderImg.setOnClickListener(this);
        // The share dialog is built once and reused; its two buttons route their clicks back to
        // onClick.
        shareView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        shareDialog = DialogUtils.createDialog(this, shareView, Gravity.BOTTOM, 0, 0);
        shareView.findViewById(R.id.share_to_friend).setOnClickListener(this);
        shareView.findViewById(R.id.share_to_circle).setOnClickListener(this);

        cosmeticImage = (ImageView) findViewById(R.id.series_cosmetic_image);
        cosmeticName = (TextView) findViewById(R.id.cosmetic_name);
        cosmeticPrice = (TextView) findViewById(R.id.cosmetic_price_kg);

        detailRecycler = (RecyclerView) findViewById(R.id.cosmetic_detail_rv);
        // Four-column vertical grid. Its adapter is attached later in bindDetail, once the shades
        // are known.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        detailRecycler.setLayoutManager(manager);

        seriesIcon = (ImageView) findViewById(R.id.series_of_icon);
        seriesName = (TextView) findViewById(R.id.series_of_name);
        colorName = (TextView) findViewById(R.id.color_name);
        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        bottomRecycler = (LinearLayout) findViewById(R.id.ll_bottom_recycler);
        findViewById(R.id.iv_show_all_cosmetic).setOnClickListener(this);
        findViewById(R.id.layout_series_img).setOnClickListener(this);
        seriesCheckedStatus = (ImageView) findViewById(R.id.series_checked_status);
        seriesCheckedStatus.setOnClickListener(this);
        bottomBlackBlur.setOnClickListener(this);
        screenWidth = ScreenUtil.getScreenWidth(this);
        addToBagsView = (TextView) findViewById(R.id.layout_add_to_makeupbags);
        addToBagsView.setOnClickListener(this);
        brandNameText = (TextView) findViewById(R.id.cosmetic_brand_name);

        // Without a network the grid never gets an adapter, so colorAdapter stays null and
        // add-to-bag clicks from logged-in users do nothing.
        if (NetworkUtil.isNetworkAvailable(activityContext)) {
            loadCosmeticDetail();
        } else {
            ToastUtils.showTextToast(activityContext, getString(R.string.text_load_error_title));
        }

        intelligenceButton = (TextView) findViewById(R.id.intelligence_to_makeup);
        intelligenceButton.setOnClickListener(this);
    }

    /**
     * Shows the blocking dialog and sends the detail request for cosmeticsId and seriesId; either
     * may be null if the intent lacked it. The result arrives in DetailLoadListener.
     */
    private void loadCosmeticDetail() {
        loadingDialog.show();
        CosmeticsDetailRequest request = new CosmeticsDetailRequest(userToken, cosmeticsId, seriesId);
        DetailLoadListener listener = new DetailLoadListener(this);
        RequestManager.getInstance(this).sendRequest(request, listener);
    }

    /**
     * Fills the header from the series, builds the shade grid, restores the preselection and sets
     * the try-on button state. With a null series only the colour label and the try-on button
     * change, and cosmeticsList keeps its previous content.
     */
    private void bindDetail(CosmeticsDetail detail) {
        series = detail.seriesEntity;
        addToBagsView.setVisibility(View.VISIBLE);
        if (series != null) {
            // The server's series id replaces the one from the intent; shareCosmetics puts it into
            // the share page URL.
            seriesId = series.Id;
            if (series.image != null) {
                String url = series.image.image;
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.getInstance().displayImage(url, seriesIcon);
                }
            }
            // The series label prefers the local name over ename and stays unchanged if both are
            // empty.
            String seriesNameStr = "";
            if (!TextUtils.isEmpty(series.name)) {
                seriesNameStr = series.name;
                seriesName.setText(seriesNameStr);
            } else if (!TextUtils.isEmpty(series.ename)) {
                seriesNameStr = series.ename;
                seriesName.setText(seriesNameStr);
            }
            // The brand part prefers ename over name, the reverse of the series label. If both are
            // empty, brandDisplayName keeps whatever value it already had.
            CosmeticsBrandMapEntity cosmeticsBrand = series.cosmeticsBrand;
            if (cosmeticsBrand != null) {
                if (!TextUtils.isEmpty(cosmeticsBrand.ename)) {
                    brandDisplayName = cosmeticsBrand.ename;
                } else if (!TextUtils.isEmpty(cosmeticsBrand.name)) {
                    brandDisplayName = cosmeticsBrand.name;
                }
                brandNameText.setText(brandDisplayName);
            }
            // Appends the series name to the brand, for example brand "Brand" and series "Matte"
            // give "Brand Matte".
            if (!TextUtils.isEmpty(series.name)) {
                brandDisplayName = brandDisplayName + " " + series.name;
            } else if (!TextUtils.isEmpty(series.ename)) {
                brandDisplayName = brandDisplayName + " " + series.ename;
            }
            cosmeticName.setText(brandDisplayName);
            // The series image is shown again as the large product image.
            if (series.image != null) {
                String url = series.image.image;
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.getInstance().displayImage(url, cosmeticImage);
                }
            }

            // Each shade is stamped with the brand names from the intent and the series names and
            // image, so that entries passed on through selectedColorEntities carry them.
            if (series.cosmeticsList != null && series.cosmeticsList.size() > 0) {
                cosmeticsList = series.cosmeticsList;
                if (cosmeticsList != null && cosmeticsList.size() > 0) {
                    for (CosmeticsMapEntity cosmetic : cosmeticsList) {
                        cosmetic.brandEname = brandEname;
                        cosmetic.brandName = brandName;
                        cosmetic.seriesName = series.name;
                        cosmetic.ename = series.ename;
                        cosmetic.seriesImage = series.image;
                    }
                }
            }
            // The price is shown only when both price and specification are present, formatted as
            // "￥price/spec"; for example, 120 and 30g give "￥120/30g".
            if (!TextUtils.isEmpty(series.price) && !TextUtils.isEmpty(series.specifications)) {
                cosmeticPrice.setVisibility(View.VISIBLE);
                cosmeticPrice.setText("￥" + series.price + "/" + series.specifications);
            } else {
                cosmeticPrice.setVisibility(View.GONE);
            }


            // A new adapter on every bind; it reads cosmeticsList directly instead of keeping its
            // own copy.
            colorAdapter = new ColorAdapter(this);
            detailRecycler.setAdapter(colorAdapter);
        }


        // Only the first preselected shade is matched against the list. A match is flagged and its
        // id added to selectedIds, and the label shows that entry's colour name. The entity itself
        // stays in selectedColorEntities as it was passed in.
        if (selectedColorEntities != null && selectedColorEntities.size() > 0) {
            CosmeticsMapEntity color = selectedColorEntities.get(0);
            String colorName1 = "";
            if (color != null && !TextUtils.isEmpty(color.colorName)) {
                colorName1 = color.colorName;
            }
            if (cosmeticsList != null && cosmeticsList.size() > 0) {
                for (int i = 0; i < cosmeticsList.size(); i++) {
                    if (color.Id.equals(cosmeticsList.get(i).Id)) {
                        cosmeticsList.get(i).isSelect = true;
                        selectedIds.add(cosmeticsList.get(i).Id);
                    }
                }
            }
            colorName.setText(colorName1);
        } else {
            colorName.setText("请选择");
        }
        // A series with no shades gets a gray, unclickable try-on button with replacement text.
        if (cosmeticsList != null && cosmeticsList.size() > 0) {
            intelligenceButton.setBackgroundResource(R.drawable.bg_to_try_color);
        } else {
            intelligenceButton.setBackgroundResource(R.drawable.bg_gray_to_try_color);
            intelligenceButton.setClickable(false);
            intelligenceButton.setText("暂未收录");
        }
    }

    /**
     * Dispatches every page click by view id. The add and try-on buttons share one rule: with no
     * shade picked, the first tap opens the picker panel and a further tap shows a toast asking
     * for at least one shade.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img_cancel:
                // Refresh events go out only if hasChanged is set; otherwise the page just
                // finishes.
                if (hasChanged) {
                    EventBus.getDefault().post(new MakeupBagsRefreshEvent());
                    EventBus.getDefault().post(new CosmeticsRefreshEvent());
                }
                finish();
                break;
            case R.id.common_right_img:
                shareDialog.show();
                break;
            case R.id.cosmetic_order_img:
                Intent intent4 = new Intent(this, CosmeticOrderActivity.class);
                startActivity(intent4);
                break;
            // Tapping the series image or the dim overlay closes the picker panel, but only when
            // it is open. First the label is rebuilt from all picked names joined by commas, for
            // example shades A and B give "A,B".
            case R.id.layout_series_img:
            case R.id.bottom_black_blur:

                if (bottomRecycler.getVisibility() == View.VISIBLE) {
                    if (selectedColorEntities.size() > 0) {
                        String colorNameStr = "";
                        for (int i = 0; i < selectedColorEntities.size(); i++) {
                            CosmeticsMapEntity selectedColor = selectedColorEntities.get(i);
                            if (selectedColor != null && !TextUtils.isEmpty(selectedColor.colorName)) {
                                if (i == 0) {
                                    colorNameStr = selectedColor.colorName;
                                } else {
                                    colorNameStr += ("," + selectedColor.colorName);
                                }
                            }
                        }
                        colorName.setText(colorNameStr);
                    } else {
                        colorName.setText("请选择");
                    }
                    // The slide-out animation starts before the panel becomes GONE, so the
                    // animation plays on the view as it hides.
                    bottomRecycler.startAnimation(slideOutAnim);
                    bottomRecycler.setVisibility(View.GONE);

                    bottomBlackBlur.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_show_all_cosmetic:
                bottomRecycler.setVisibility(View.VISIBLE);
                bottomRecycler.startAnimation(slideInAnim);
                bottomBlackBlur.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_add_to_makeupbags:
                AnalyticsHelper.getInstance().trackEvent(this, "Event_Interest_Details_Add_ID", null);
                Intent intent = new Intent();
                // Users who are not logged in go to LoginActivity with isNeedReturn and the
                // handler returns early. Logged-in users with picks add the loaded series; without
                // picks, the panel opens first.
                if (!SharedPrefs.getBoolean(activityContext, "LoginStatus", false)) {
                    intent.setClass(activityContext, LoginActivity.class);
                    intent.putExtra("isNeedReturn", true);
                    startActivity(intent);
                    return;
                } else {
                    if (colorAdapter != null) {
                        if (selectedIds.size() > 0) {
                            CosmeticsSeriesMapEntity selectedSeries = detail.seriesEntity;
                            if (selectedSeries != null) {
                                addSeriesToBag(selectedSeries);
                            }
                        } else {
                            if (bottomRecycler.getVisibility() == View.GONE) {
                                bottomRecycler.setVisibility(View.VISIBLE);
                                bottomRecycler.startAnimation(slideInAnim);
                                bottomBlackBlur.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showTextToast(this, "请至少选中一个色号哦");
                            }
                        }
                    }
                }

                break;
            case R.id.intelligence_to_makeup:
                AnalyticsHelper.getInstance().trackEvent(this, "Event_Interest_Details_Color_ID", null);
                intent = new Intent();
                // Unlike adding to the bag, trying on needs no login. Any picked shade leads to
                // the camera or album choice dialog.
                if (selectedIds.size() > 0) {
                    showColorPicker();
                } else {
                    if (bottomRecycler.getVisibility() == View.GONE) {
                        bottomRecycler.setVisibility(View.VISIBLE);
                        bottomRecycler.startAnimation(slideInAnim);
                        bottomBlackBlur.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showTextToast(this, "请至少选中一个色号哦");
                    }
                }
                break;
            // Both lists are emptied first, then either refilled with every shade or left empty
            // while the flags are cleared. For example, with 3 shades and allSelected false, all
            // three are flagged and both lists hold 3; a second tap leaves both empty. The colour
            // label updates only when the panel closes.
            case R.id.series_checked_status:
                selectedIds.clear();
                selectedColorEntities.clear();
                for (int i = 0; i < cosmeticsList.size(); i++) {
                    if (!allSelected) {
                        cosmeticsList.get(i).isSelect = true;
                        selectedIds.add(cosmeticsList.get(i).Id);
                        selectedColorEntities.add(cosmeticsList.get(i));
                    } else {
                        cosmeticsList.get(i).isSelect = false;
                    }
                }
                if (colorAdapter != null) {
                    colorAdapter.notifyDataSetChanged();
                }
                allSelected = !allSelected;
                if (allSelected) {
                    seriesCheckedStatus.setImageResource(R.mipmap.img_choosed_status);
                    break;
                } else {
                    seriesCheckedStatus.setImageResource(R.mipmap.img_unchoosed_status);
                    break;
                }
            // The first share button passes type 0 and the second type 1; the value travels
            // through ShareImageListener into ShareManager unchanged.
            case R.id.share_to_friend:
                shareDialog.dismiss();
                if (!weChatInstalled) {
                    ToastUtils.showTextToast(this, "没有安装微信");
                } else {
                    loadShareImage(0);
                }
                break;
            case R.id.share_to_circle:
                shareDialog.dismiss();
                if (!weChatInstalled) {
                    ToastUtils.showTextToast(this, "没有安装微信");
                } else {
                    loadShareImage(1);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Loads the series image at 150 by 150 for the share thumbnail. Without an image URL, nothing
     * happens and no share starts.
     */
    private void loadShareImage(final int which) {
        if (series != null && series.image != null && !TextUtils.isEmpty(series.image.image)) {
            ImageSize imageSize = new ImageSize(150, 150);
            ImageLoader.getInstance().loadImage(series.image.image, imageSize, new ShareImageListener(this, which));
        }
    }

    /**
     * Builds the share page URL from seriesId and uses brandDisplayName as the title with an empty
     * description. A null bitmap falls back to the bundled share_logo resource.
     */
    private void shareCosmetics(int nWhich, Bitmap bitmap) {
        String webUrl = "https://share.example/makeup/dinosaur/tryCosmetics/shareCosmetics?seriesId=" + seriesId;
        Bitmap bMap = null;
        if (bitmap == null) {
            bMap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
        } else {
            bMap = bitmap;
        }
        ShareCallback callback = new ShareCallback(this);
        ShareManager.getInstance().shareWebPage(this, callback, webUrl, brandDisplayName, "", bMap, nWhich);
    }

    /**
     * Permission outcomes come back through onRequestPermissionsResult, which MPermissions routes
     * to the methods annotated with the matching request code, 1 or 2.
     */
    private void showColorPicker() {
        CameraChoiceDialog choiceDialog = new CameraChoiceDialog(activityContext, R.style.CommonDialog);
        choiceDialog.showChoice(new PermissionActionCallback(this));
    }

    /**
     * Runs when request 1 is granted: opens the photo picker with a selection listener in its
     * extras, using request code 0 and a slide transition.
     */
    @PermissionGrant(1)
    public void openAlbum() {
        Intent intent = new Intent(BagsCosmeticDetailActivity.this, MPhotoAssetsActivity.class);

        intent.putExtra("photoSelListener", new ImagePickedToTryHandler());

        BagsCosmeticDetailActivity.this.startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }

    @PermissionDenied(1)
    public void onAlbumDenied() {
        ToastUtils.showTextToast(activityContext, "请在系统设置中允许恐龙试色获取读取相册权限");
    }

    /**
     * Runs when request 2 is granted: starts the try-on screen with the static shade list and
     * isStaticKey set to false.
     */
    @PermissionGrant(2)
    public void openTryMakeup() {
        Intent intent2 = new Intent(this, TryToMakeUpActivity.class);
        intent2.putExtra(ColorTryConstants.choiceListKey, (Serializable) selectedColorEntities);
        intent2.putExtra(ColorTryConstants.isStaticKey, false);
        startActivity(intent2);
    }

    @PermissionDenied(2)
    public void onCameraDenied() {
        ToastUtils.showTextToast(activityContext, "请在系统设置中允许恐龙试色获取读取相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches to the annotated grant and deny methods before the framework's
        // own handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 添加到草单 事件监听器
     */
    private class AddToCartListener implements ResponseCallback {
        /**
         * A weak reference, so a pending add request does not keep the activity alive;
         * handleResponse does nothing once the referent is gone.
         */
        WeakReference<Context> contextRef;

        @Override
        public void onResponse(ApiRequest request, Object result, NetError error) {
            Boolean success = (Boolean) result;
            handleResponse(request, success, error);
        }

        private AddToCartListener(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        /**
         * On success it clears the whole selection: flags, both lists, select-all icon and state,
         * and colour label. It then sets the global makeupBagsChanged flag and confirms with a
         * toast. On failure it shows a toast unless the error message is the string "7".
         */
        public void handleResponse(ApiRequest request, Boolean success, NetError error) {
            Context context = contextRef.get();
            if (context != null) {
                if (success) {
                    // The loop unflags every shade, and both selection lists are emptied inside
                    // it.
                    for (int i = 0; i < cosmeticsList.size(); i++) {
                        cosmeticsList.get(i).isSelect = false;
                        selectedIds.clear();
                        selectedColorEntities.clear();
                    }
                    seriesCheckedStatus.setImageResource(R.mipmap.img_unchoosed_status);
                    colorName.setText("请选择");
                    colorAdapter.notifyDataSetChanged();
                    allSelected = false;
                    ColorTryConstants.makeupBagsChanged = true;
                    ToastUtils.showTextToast(activityContext, "已加入草单");
                } else {
                    if (!"7".equals(error.getMessage())) {
                        ToastUtils.showVolleyErrorToast(context, error);
                    }
                }
            }
        }
    }

    /**
     * Holds one grid cell's views. The pie view is initialised at 56 by 56 once per holder, and
     * the name view is made visible here.
     */
    class ColorViewHolder extends RecyclerView.ViewHolder {

        PieChartView colorPie;
        TextView colorNameText;
        ImageView ismineFlag;
        LinearLayout colorLayout;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorPie = (PieChartView) itemView.findViewById(R.id.color_img);
            colorPie.init(activityContext, 56, 56);
            colorNameText = (TextView) itemView.findViewById(R.id.cosmetic_color_name);
            colorNameText.setVisibility(View.VISIBLE);
            ismineFlag = (ImageView) itemView.findViewById(R.id.icon_ismine_flag);
            colorLayout = (LinearLayout) itemView.findViewById(R.id.layout_new_cosmetic_color);

        }
    }

    /**
     * Works directly on the outer cosmeticsList and serves as the click listener for every cell,
     * finding a cell's row through the position stored in its tag.
     */
    class ColorAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        private Context context;

        ImageLoader imageLoader;

        public ColorAdapter(Context context) {
            this.context = context;
            imageLoader = ImageLoader.getInstance();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createColorHolder(parent, viewType);
        }

        public ColorViewHolder createColorHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ColorViewHolder holder = new ColorViewHolder(
                    inflater.inflate(R.layout.item_cosmetic_common_detail_color, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindColor((ColorViewHolder) holder, position);
        }

        /**
         * Draws the shade's colours, shows the selected flag from isSelect, and stores the
         * position as a tag for onClick. A null entry leaves the recycled cell as it was.
         */
        public void bindColor(ColorViewHolder holder, int position) {
            CosmeticsMapEntity matchedColor = cosmeticsList.get(position);
            if (matchedColor != null) {
                holder.colorPie.setColors(matchedColor.colors);
                if (matchedColor.isSelect) {
                    holder.ismineFlag.setVisibility(View.VISIBLE);
                } else {
                    holder.ismineFlag.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(matchedColor.colorName)) {
                    holder.colorNameText.setText(matchedColor.colorName);

                }
                holder.colorLayout.setTag(Integer.valueOf(position));
                holder.colorLayout.setOnClickListener(this);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return cosmeticsList == null ? 0 : cosmeticsList.size();
        }

        public void setSelectedIndex(int position) {
            selectedIndex = position;
        }

        /**
         * Toggles the tapped shade and keeps both lists in step. If its id is already in
         * selectedIds it is removed from both lists; otherwise it is appended to both. For
         * example, a first tap on an unpicked shade adds it, and a second tap removes it. The
         * select-all icon is then recomputed from all flags, while allSelected is left unchanged.
         */
        @Override
        public void onClick(View v) {

            int position = (int) v.getTag();
            CosmeticsMapEntity selectColor = cosmeticsList.get(position);
            cosmeticsList.get(position).isSelect = !selectColor.isSelect;
            notifyItemChanged(position);
            boolean hasAdded = false;
            // Searches from the end and removes only the first match found.
            for (int i = selectedIds.size() - 1; i >= 0; i--) {
                if (selectColor.Id.equals(selectedIds.get(i))) {
                    selectedIds.remove(i);
                    hasAdded = true;
                    break;
                }
            }
            for (int i = selectedColorEntities.size() - 1; i >= 0; i--) {
                if (selectColor.Id.equals(selectedColorEntities.get(i).Id)) {
                    selectedColorEntities.remove(i);
                    break;
                }
            }
            if (!hasAdded) {
                selectedIds.add(selectColor.Id);
                selectedColorEntities.add(selectColor);
            }
            // the "select all" mark is shown only when every color is selected
            boolean allChecked = true;
            Iterator<CosmeticsMapEntity> iterator = cosmeticsList.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isSelect) {
                    allChecked = false;
                    break;
                }
            }
            if (allChecked) {
                seriesCheckedStatus.setImageResource(R.mipmap.img_choosed_status);
            } else {
                seriesCheckedStatus.setImageResource(R.mipmap.img_unchoosed_status);
            }

            lastSelected = selectColor;
            selectedCosmeticId = lastSelected.Id;
        }


    }

    /**
     * 详细信息 事件监听器
     */
    private class DetailLoadListener implements ResponseCallback {
        WeakReference<Context> contextRef;

        @Override
        public void onResponse(ApiRequest request, Object result, NetError error) {
            Boolean success = (Boolean) result;
            onDetailLoaded(request, success, error);
        }

        public DetailLoadListener(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        /**
         * On success, the request's data is cast to CosmeticsDetail and bound if it is non-null.
         * The blur layer is hidden even when the data is null. Failures show the network error.
         * The loading dialog is dismissed in both cases if it is showing.
         */
        public void onDetailLoaded(ApiRequest request, Boolean success, NetError error) {
            Context context = contextRef.get();
            if (context != null) {
                if (success) {
                    detail = (CosmeticsDetail) request.getData();
                    if (detail != null) {
                        bindDetail(detail);
                    }
                    blurLayout.setVisibility(View.GONE);
                } else {
                    ToastUtils.showVolleyErrorToast(context, error);
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.stopAndDismiss();
                }
            }
        }
    }

    /**
     * Starts sharing once the thumbnail has loaded, but only if the activity is still referenced
     * and the bitmap is non-null. The other loading callbacks are the library's empty defaults, so
     * a failed load shares nothing.
     */
    private class ShareImageListener extends SimpleImageLoadingListener {
        WeakReference<BagsCosmeticDetailActivity> activityRef;    //使用弱引用持有外部类引用
        Bitmap loadedBitmap = null;
        int shareType;

        public ShareImageListener(BagsCosmeticDetailActivity activity, int shareType) {
            this.activityRef = new WeakReference<BagsCosmeticDetailActivity>(activity);
            this.shareType = shareType;
        }


        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            final BagsCosmeticDetailActivity activity = activityRef.get();
            if (activity != null) {
                loadedBitmap = loadedImage;
                if (loadedBitmap != null) {
                    shareCosmetics(shareType, loadedBitmap);
                }
            }
        }
    }

    /**
     * Shows a toast on success. Error codes -4 and -2 each get their own toast, and other codes or
     * a null error stay silent.
     */
    public static class ShareCallback implements AuthCallback {
        WeakReference<BagsCosmeticDetailActivity> activityRef;

        public ShareCallback(BagsCosmeticDetailActivity activity) {
            this.activityRef = new WeakReference<BagsCosmeticDetailActivity>(activity);
        }

        @Override
        public void onResult(boolean success, NetError error, Object data) {
            BagsCosmeticDetailActivity activity = activityRef.get();
            if (activity != null) {
                if (success) {
                    ToastUtils.showTextToast(activity, "分享成功");
                } else {
                    if (error != null) {
                        if (-4 == error.getCode()) {
                            ToastUtils.showTextToast(activity, "授权失败");
                        } else if (-2 == error.getCode()) {
                            ToastUtils.showTextToast(activity, "分享取消");
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the picked ids, for example ["a","b"], with the series' brand and series ids; missing
     * ids are sent as empty strings. Nothing is sent when no user id is stored. The local seriesId
     * hides the field of the same name.
     */
    private void addSeriesToBag(CosmeticsSeriesMapEntity selectedSeries) {
        String userId = SharedPrefs.getUserId(this);
        if (!TextUtils.isEmpty(userId)) {
            String brandId = "";
            String seriesId = "";
            if (!TextUtils.isEmpty(selectedSeries.brandId)) {
                brandId = selectedSeries.brandId;
            }
            if (!TextUtils.isEmpty(selectedSeries.Id)) {
                seriesId = selectedSeries.Id;
            }
            String cosmeticsIds = JsonUtil.toJson(selectedIds);
            BatchSaveRequest request = new BatchSaveRequest(cosmeticsIds, brandId, seriesId, userId);
            AddToCartListener listener = new AddToCartListener(this);
            RequestManager.getInstance(this).sendRequest(request, listener);
        }
    }

    /**
     * Adds a 150-pixel icon to seriesDetailLayout and animates it for 400 ms along a quadratic
     * curve from the centre of startText to the top-left corner of the order icon.
     */
    public void flyToBag(TextView startText) {
        int[] seriesLocation = new int[2];
        seriesDetailLayout.getLocationInWindow(seriesLocation);
        int[] startTxtLocation = new int[2];
        startText.getLocationInWindow(startTxtLocation);
        int[] endOrderLocation = new int[2];
        cosmeticOrderImg.getLocationInWindow(endOrderLocation);
        final ImageView customView = new ImageView(this);
        customView.setImageResource(R.mipmap.icon_cosmetic_order);
        int totalWidth = 150;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(totalWidth, totalWidth);
        seriesDetailLayout.addView(customView, layoutParams);
        // Only y is made relative to the layout; x stays in window coordinates. For example, text
        // at (100,800) of size 200 by 60, layout at window y 100 and the icon at (900,150) give
        // start (200,730) and end (900,50). The control point is (550,730), so the path arcs. The
        // widths are halved with integer division.
        float startX = startTxtLocation[0] + startText.getWidth() / 2;
        float startY = startTxtLocation[1] - seriesLocation[1] + startText.getHeight() / 2;
        float endX = endOrderLocation[0];
        float endY = endOrderLocation[1] - seriesLocation[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        pathMeasure = new PathMeasure(path, false);
        ValueAnimator valueAnimaotr = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimaotr.setDuration(400);
        valueAnimaotr.setInterpolator(new LinearInterpolator());
        valueAnimaotr.addUpdateListener(new PathAnimatorUpdateListener(this, customView));

        valueAnimaotr.start();

        // The end listener is attached after start; both listeners receive the created view.
        valueAnimaotr.addListener(new FlyAnimatorEndListener(this, customView));
    }

    @Override
    protected void onDestroy() {
        // Empties the shared static list, so anything else reading
        // BagsCosmeticDetailActivity.selectedColorEntities finds it empty afterwards.
        if (selectedColorEntities != null) {
            selectedColorEntities.clear();
        }
        super.onDestroy();
    }
}
