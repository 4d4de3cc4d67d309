/*
 * Shows one feature card built from values passed to the constructor: a formatted date, a
 * single-colour chart, a constellation name, and a name with a title. The values wait in fields
 * until onCreate inflates the layout, and initViews then binds them. The close icon dismisses the
 * dialog through a separate listener.
 */
package com.selderia.colortry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.util.DateUtil;
import com.selderia.colortry.view.PieChartView;

public class CustomiseFeatureDialog extends Dialog implements View.OnClickListener {
    private TextView dateText;
    private TextView nameText;
    private TextView constellationText;
    private PieChartView luckColorView;

    private Context context;

    private Long timestamp;
    private String nameAndTitle;
    private String constellation;
    private Integer luckColorValue;

    /**
     * Only stores the values; nothing is bound until onCreate has inflated the layout, since the
     * views do not exist yet.
     */
    public CustomiseFeatureDialog(Context context, Long timestamp, String nameAndTitle,Integer luckColor,String constellation) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.timestamp = timestamp;
        this.nameAndTitle = nameAndTitle;
        this.constellation=constellation;
        this.luckColorValue=luckColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customise_feature_dialog);
        initViews();
    }

    private void initViews() {
        dateText = (TextView) findViewById(R.id.feature_date);
        luckColorView = (PieChartView) findViewById(R.id.luck_color_img);
        constellationText = (TextView) findViewById(R.id.feature_constellationName);
        nameText = (TextView) findViewById(R.id.feature_name);

        findViewById(R.id.iv_close).setOnClickListener(new CustomiseFeatureDismissListener(this));


        dateText.setText(DateUtil.formatDate(0, timestamp));
        // The chart is initialised before any colour is set; with a null colour it stays
        // initialised but gets no colours.
        luckColorView.init(context,70,70);
        if (luckColorValue!=null) {
            // A one-element array makes the chart draw a single colour.
            int[] colorList = new int[1];
            colorList[0] = luckColorValue;
            luckColorView.setColors(colorList);
        }
        constellationText.setText(constellation);
        // "name#title" is shown on two lines, "name" and then "title"; without a '#' the name view
        // keeps its layout text.
        if(!TextUtils.isEmpty(nameAndTitle) && nameAndTitle.contains("#")){
            String[] nameAndTitles= nameAndTitle.split("#");
            nameText.setText(nameAndTitles[0]+"\n"+nameAndTitles[1]);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
