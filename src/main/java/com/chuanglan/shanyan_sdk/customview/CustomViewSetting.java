/*
 * Holds placement settings for one custom view: four margins, a size, a vertical and a horizontal
 * RelativeLayout rule, two flags, the view itself and a ShanYanCustomInterface callback. Every
 * field is private and read through a getter, and toString prints all of them.
 */
package com.chuanglan.shanyan_sdk.customview;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * 自定义View配置类
 */
public class CustomViewSetting {

    /**
     * Margins start at zero, so an unchanged setting places the view flush against its anchor.
     */
    private int marginLeft = 0;
    private int marginRight = 0;
    private int marginTop = 0;
    private int marginBottom = 0;
    /**
     * MATCH_PARENT is -1; with both defaults the view fills its parent unless a size is given.
     */
    private int width = LayoutParams.MATCH_PARENT;
    private int height = LayoutParams.MATCH_PARENT;
    /**
     * Both rules hold RelativeLayout rule constants; the defaults pin the view to the parent's top
     * edge, centered horizontally.
     */
    private int verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
    private int horizontalRule = RelativeLayout.CENTER_HORIZONTAL;

    private boolean isFinish = false;
    private boolean type = false;
    /**
     * getView and getShanYanCustomInterface return null while these stay unset.
     */
    private View view = null;
    private ShanYanCustomInterface shanYanCustomInterface = null;

    public boolean isFinish() {
        return isFinish;
    }


    public boolean isType() {
        return type;
    }


    public View getView() {
        return view;
    }


    public ShanYanCustomInterface getShanYanCustomInterface() {
        return shanYanCustomInterface;
    }


    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getVerticalRule() {
        return verticalRule;
    }

    public int getHorizontalRule() {
        return horizontalRule;
    }

    @Override
    public String toString() {
        // The label reads CLCustomViewSetting rather than the class name, which matters when
        // searching logs for it.
        return "CLCustomViewSetting{" +
                "marginLeft=" + marginLeft +
                ", marginRight=" + marginRight +
                ", marginTop=" + marginTop +
                ", marginBottom=" + marginBottom +
                ", width=" + width +
                ", height=" + height +
                ", verticalRule=" + verticalRule +
                ", horizontalRule=" + horizontalRule +
                ", isFinish=" + isFinish +
                ", type=" + type +
                ", view=" + view +
                ", shanYanCustomInterface=" + shanYanCustomInterface +
                '}';
    }
}
