/*
 * Displays one withdrawal record passed in as a Serializable extra: its amount, times, payout
 * type, number and a three-step progress track. initData fills the text fields, colours the dots
 * and line by getCirculationPlace, and fills up to three status rows from
 * getWithDrawInfoDetailDtos. A step named "提现失败" switches the track to a warning. Exceptions in
 * the track part are caught and printed, leaving the fields filled above it in place.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityExtractMoneyRecordDetailsBinding;
import com.braberio.buysome.entity.result.ExtractMoneyRecordDetaiResEntity;

import java.util.ArrayList;
import java.util.List;

public class ExtractMoneyRecordDetailsActivity extends BaseActivity {
    /**
     * Read from the "data" extra in initData and used there without a null check, so the screen
     * must be opened through createIntent.
     */
    ExtractMoneyRecordDetaiResEntity detail;

    @Override
    protected ViewBinding requireViewBinding() {
        return createBinding();
    }

    public static Intent createIntent(Activity activity, ExtractMoneyRecordDetaiResEntity detaiEntity) {
        Intent intent = new Intent(activity, ExtractMoneyRecordDetailsActivity.class);
        intent.putExtra("data", detaiEntity);
        return intent;
    }

    protected ActivityExtractMoneyRecordDetailsBinding createBinding() {
        return ActivityExtractMoneyRecordDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();

        // The same formatted amount goes into both tvMoney and tvMoneyBig.
        detail = (ExtractMoneyRecordDetaiResEntity) getIntent().getSerializableExtra("data");

        ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvMoney.setText(Utils.formatAmount(detail.getWithDrawPrice()));
        ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvMoneyBig.setText(Utils.formatAmount(detail.getWithDrawPrice()));
        ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvCreateTime.setText(detail.getCreateTime());
        ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvArriveTime.setText(detail.getWithDrawTime());
        ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvType.setText(detail.getPaySourceName());
        ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvNumber.setText(detail.getNumber());


        // Row i of these two lists shows entry i of the server's status list. With only three
        // rows, a fourth entry makes get throw, and the catch below absorbs it after the first
        // three rows are filled.
        List<TextView> statuses = new ArrayList<>();
        statuses.add(((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvStatus1);
        statuses.add(((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvStatus2);
        statuses.add(((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvStatus3);

        List<TextView> statusTimes = new ArrayList<>();
        statusTimes.add(((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvStatusTime1);
        statusTimes.add(((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvStatusTime2);
        statusTimes.add(((ActivityExtractMoneyRecordDetailsBinding) viewBinding).tvStatusTime3);
        // getCirculationPlace is the 1-based current step. A value of 2 or more turns the centre
        // dot and end line red, and 3 or more also turns the end dot red. For example, place 2
        // gives a red centre dot and line but a grey end dot.
        try {
            ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).vCenterDots.setBackgroundResource(detail.getCirculationPlace() >= 2 ? R.drawable.shape_red_circle_bg : R.drawable.shape_gray_circle_bg);
            ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).vEndDots.setImageResource(detail.getCirculationPlace() < 3 ? R.drawable.shape_gray_circle_bg : R.drawable.shape_red_circle_bg);
            ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).vEndLine.setBackgroundColor(detail.getCirculationPlace() >= 2 ? Utils.getColor(R.color.red_ff486c) : Utils.getColor(R.color.gray_f5f5f5));

            for (int i = 0; i < detail.getWithDrawInfoDetailDtos().size(); i++) {
                ExtractMoneyRecordDetaiResEntity.Status status = (ExtractMoneyRecordDetaiResEntity.Status) detail.getWithDrawInfoDetailDtos().get(i);
                TextView statusText = statuses.get(i);
                TextView statusTimeText = statusTimes.get(i);
                statusText.setText(status.getWithStatusName());

                // Only the current step's row gets dark text and its time. For example, place 2
                // fills the time of row index 1, and the other rows show their names only.
                if (i == detail.getCirculationPlace() - 1) {
                    statusText.setTextColor(Utils.getColor(R.color.text_333333));
                    statusTimeText.setText(status.getCreateTime());
                }

                // A failed step overrides the colouring: red text, "请重试或联系客服" in the time slot, a
                // warning icon on the end dot and the arrival-time row hidden. It runs after the
                // current-step check, so it wins on the same row.
                if (status.getWithStatusName().equals("提现失败")) {
                    statusText.setTextColor(Utils.getColor(R.color.red_ff486c));
                    statusTimeText.setText("请重试或联系客服");
                    ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).vEndDots.setImageResource(R.drawable.ic_red_warning);
                    ((ActivityExtractMoneyRecordDetailsBinding) viewBinding).llArrivalTime.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
