/*
 * A non-cancelable consent dialog with two steps tracked by agreementStep; updateButtons switches
 * the labels and visible texts to match. In the first step, OK stores AGREE_USER_AGREEMENT as
 * true, runs the MyApplication SDK init calls, dismisses, and then calls agreeListener, while
 * Cancel moves to the second step. In the second step, OK returns to the first step, and Cancel
 * dismisses and exits the app through ActivityStackManager. The message contains one clickable
 * range that opens ShowH5Activity from the current top activity.
 */
package com.braberio.buysome.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.basis.ActivityStackManager;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.databinding.LayoutUserAgreementBinding;

public class UserAgreementDialog extends Dialog {

    LayoutUserAgreementBinding binding;

    /**
     * True means the first step. Nothing observes this field, so every change must be followed by
     * updateButtons.
     */
    private boolean agreementStep = true;

    public UserAgreementDialog(Activity activity, View.OnClickListener agreeListener) {
        super(activity, R.style.ActionSheetDialogStyle);

        binding = LayoutUserAgreementBinding.inflate(activity.getLayoutInflater());
        binding.btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agreementStep) {
                    // The consent flag is written before the three init calls run, and
                    // agreeListener is called only after dismiss.
                    PrefsUtils.getInstance().put("AGREE_USER_AGREEMENT", true);
                    MyApplication.getInstance().initUmengAnalytics();
                    MyApplication.getInstance().initOneKeyLogin();
                    MyApplication.getInstance().initThirdPartySdks();
                    dismiss();
                    // agreeListener may be null, in which case agreeing only stores the flag, runs
                    // the init calls and dismisses.
                    if(agreeListener != null) {
                        agreeListener.onClick(view);
                    }
                } else {
                    agreementStep = true;
                    updateButtons();
                }
            }
        });
        binding.btCancel.setOnClickListener(this::onButtonClicked);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("       亲,感谢您对拾贝一直以来的信任!\n");
        builder.append("       本应用非常重视用户隐私政策并严格遵守相关的法律规定。请您仔细阅读《隐私政策》后再继续使用。如果您继续使用我们的服务,表示您已经充分阅读和理解我们协议的全部内容。\n");
        builder.append("       我们的产品集成友盟+SDK,友盟+SDK需要收集您的设备Mac地址、唯一设备识别码(IMEI/android ID/IDFA/OPENUDID/UTDID/GUID、SIM 卡 IMSI 信息)以提供统计分析服务,并通过地理位置校准报表数据准确性,提供基础反作弊能力。\n");

        builder.append("       本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务,本应用会按照本隐私权政策的规定收集、使用您的个人信息。基于您的明示授权,我们可能会获取您的位置、设备Mac地址、唯一设备识别码(IMEI/android ID/IDFA/OPENUDID/UTDID/GUID信息)(为您提供附近的商品、商铺及优惠资讯等)等信息,您有权拒绝或取消授权。除本隐私权政策另有规定外,未经您同意,我们不会从第三方处获取、共享或向其提供您的信息。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时,即视为您已经同意本隐私权政策全部内容。");


        // Offsets 63 to 69 (《隐私政策》) count characters from the start of the whole builder,
        // leading spaces included. Any edit to earlier text moves them, and both spans must keep the
        // same range.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The top activity is looked up at tap time rather than captured. If there is no
                // top activity, the tap does nothing.
                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                if (activity != null) {
                    activity.startActivity(ShowH5Activity.createIntent(activity, "https://h5.example/privacy.html", "隐私协议"));
                }
            }
        }, 63, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        builder.setSpan(redSpan, 63, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the ClickableSpan would still be drawn but would not receive
        // taps.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMessage.setText(builder);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(binding.getRoot());

        // Applies the first-step layout, since agreementStep starts as true.
        updateButtons();
    }

    /**
     * Cancel-button handler. From the first step it only switches to the second step; only the
     * second press exits the app.
     */
    private void onButtonClicked(View view) {
        if (agreementStep) {
            agreementStep = false;
            updateButtons();
        } else {
            dismiss();
            ActivityStackManager.getInstance().exitApp();
        }
    }

    /**
     * When agreementStep is true, the message scroll view and tvTitle are shown and the buttons
     * read 不同意 and 同意. When it is false, tvTitle2 and tvDisagreeMessage are shown instead and the
     * buttons read 关闭应用 and 我再想想.
     */
    public void updateButtons() {
        binding.svMessage.setVisibility(agreementStep ? View.VISIBLE : View.GONE);

        binding.btCancel.setText(agreementStep ? "不同意" : "关闭应用");
        binding.btOk.setText(agreementStep ? "同意" : "我再想想");
        binding.tvTitle.setVisibility(agreementStep ? View.VISIBLE : View.GONE);
        binding.tvTitle2.setVisibility(agreementStep ? View.GONE : View.VISIBLE);

        binding.tvDisagreeMessage.setVisibility(agreementStep ? View.GONE : View.VISIBLE);
    }
}
