/*
 * Shows one category chip: an icon loaded from a URL and a name, on a rounded background. setData
 * stores both icon URLs, the colour type and the name, and may add side margins. Nothing is shown
 * until updateSelectedState applies the name, the text colour, the background and the icon for the
 * chosen state. The selected background colour is picked from colorType.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.Utils;

public class NetworkCommerceCategoryView extends LinearLayout {
    private LinearLayout rootLayout;
    private Context context;
    private ImageView iconView;
    private TextView nameView;
    private String selectedIconUrl = "";
    private String normalIconUrl = "";
    private String nameText = "";
    private String colorType = "";
    private boolean needMargin = true;
    private int normalTextColor = 0;
    /**
     * Index 0 is the unselected grey; indexes 1 to 4 are the selected colours for colour types "1"
     * to "4".
     */
    private int[] backgroundColors = new int[5];

    public NetworkCommerceCategoryView(Context context) {
        this(context, null);
    }

    public NetworkCommerceCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkCommerceCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating into this view with attach returns this view, so rootLayout and its background
        // are this view's own.
        rootLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.layout_network_commerce_category, this);
        iconView = rootLayout.findViewById(R.id.iv_ic_img);
        nameView = rootLayout.findViewById(R.id.tv_name);
        normalTextColor = Utils.getColor(R.color.text_999999);
        backgroundColors[0] = Utils.getColor(R.color.gray_f3f3f3);
        backgroundColors[1] = Utils.getColor(R.color.red_ed291e);
        backgroundColors[2] = Utils.getColor(R.color.red_f53415);
        backgroundColors[3] = Utils.getColor(R.color.purple_f10180);
        backgroundColors[4] = Utils.getColor(R.color.orange_ff6000);
    }

    /**
     * Must be called before setData, because setData is where the margins are applied.
     */
    public void setNeedMargin(boolean need) {
        needMargin = need;
    }

    public NetworkCommerceCategoryView setData(String selectedIconUrl, String normalIconUrl, String colorType, String nameText) {
        this.selectedIconUrl = selectedIconUrl;
        this.normalIconUrl = normalIconUrl;
        this.nameText = nameText;
        this.colorType = colorType;

        if (needMargin) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)getLayoutParams();
            if (params == null) {
                // With no params yet, new WRAP_CONTENT params are created to carry the 12 dp side
                // margins.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            params.setMargins(Utils.dp2px(12f), 0, Utils.dp2px(12f), 0);
            setLayoutParams(params);
        }

        return this;
    }

    public NetworkCommerceCategoryView updateSelectedState(boolean selected) {
        // Shows the name stored by setData, so setData must come first.
        nameView.setText(nameText);
        nameView.setTextColor(selected ? Color.WHITE : normalTextColor);
        rootLayout.setBackground(createBackground(selected));
        ImageLoader.load(iconView, selected ? selectedIconUrl : normalIconUrl);
        return this;
    }

    public GradientDrawable createBackground(boolean selected) {
        // The current background is reused and recoloured in place, so every call after the first
        // changes the same drawable; the grey rounded shape is loaded only while no background is
        // set.
        GradientDrawable drawable = (GradientDrawable) rootLayout.getBackground();
        if (drawable == null) {
            drawable = (GradientDrawable) Utils.getScaledDrawable(context, R.drawable.shape_gray_f3f3f3_radius90);
        }
        if (!selected) {
            drawable.setColor(backgroundColors[0]);
            return drawable;
        }

        // Example: colorType "3" gives index 2 and then backgroundColors[3]; any other value,
        // including an empty string, falls to the default backgroundColors[1], the same colour as
        // "1".
        int selectedIndex = -1;
        switch (colorType) {
            case "1":
                selectedIndex = 0;
                break;
            case "2":
                selectedIndex = 1;
                break;
            case "3":
                selectedIndex = 2;
                break;
            case "4":
                selectedIndex = 3;
                break;
        }
        switch (selectedIndex) {
            case 0:
                drawable.setColor(backgroundColors[1]);
                break;
            case 1:
                drawable.setColor(backgroundColors[2]);
                break;
            case 2:
                drawable.setColor(backgroundColors[3]);
                break;
            case 3:
                drawable.setColor(backgroundColors[4]);
                break;
            default:drawable.setColor(backgroundColors[1]);
                break;
        }

        return drawable;
    }
}
