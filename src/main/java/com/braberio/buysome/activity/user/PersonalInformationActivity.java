/*
 * Settings screen for the user's profile: avatar, nickname, gender, birthday and WeChat id, plus
 * update checking, an about page and logout. initData wires each row to this class's onClick,
 * builds the pickers and dialogs, shows the avatar and WeChat id passed in the intent, and then
 * loads the full profile from the server. The nickname, gender and birthday editors write into the
 * shared updateRequest, set its update type and call submitUpdate. Avatar changes go through the
 * gallery picker and a separate upload request instead.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.GalleryPicker;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.AboutUsActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityPersonalInformationBinding;
import com.braberio.buysome.entity.request.ModifyPersonalInformationReqEntity;
import com.braberio.buysome.entity.result.ModifyHeadPortraitResEntity;
import com.braberio.buysome.entity.result.PersonalInformationResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.UpdateChecker;
import com.braberio.buysome.view.dialog.ChooseListDialog;
import com.braberio.buysome.view.dialog.InputDialog;
import com.braberio.buysome.view.dialog.PromptDialog;
import com.braberio.buysome.view.dialog.WheelDatePickerDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 个人信息
 */
public class PersonalInformationActivity extends BaseActivity<ActivityPersonalInformationBinding> implements View.OnClickListener {
    /**
     * WeChat id from the "wx" extra; it is shown on the row and passed on when EnterWechatActivity
     * is opened.
     */
    String wechatId;

    /**
     * One request object reused for every edit, so values set by earlier edits stay on it; before
     * each submit the editor sets the update type to 2 for nickname, 3 for gender or 4 for
     * birthday.
     */
    ModifyPersonalInformationReqEntity updateRequest = new ModifyPersonalInformationReqEntity();

    private WheelDatePickerDialog birthdayPicker;
    private ChooseListDialog genderPicker;
    private InputDialog nicknameDialog;
    private PromptDialog logoutDialog;

    @Override
    protected ActivityPersonalInformationBinding inflateBinding() {
        return ActivityPersonalInformationBinding.inflate(getLayoutInflater());
    }

    /**
     * The extra keys "headPortrait" and "wx" must match the reads in initData.
     */
    public static Intent createIntent(Activity activity, String imageUrl, String wpuuid) {
        Intent intent = new Intent(activity, PersonalInformationActivity.class);
        intent.putExtra("headPortrait", imageUrl);
        intent.putExtra("wx", wpuuid);
        return intent;
    }

    @Override
    protected void initData() {
        super.initData();

        viewBinding.headLayout.setOnClickListener(this);
        viewBinding.birthdayLayout.setOnClickListener(this);
        viewBinding.nameLayout.setOnClickListener(this);
        viewBinding.sexLayout.setOnClickListener(this);
        viewBinding.checkingUpdateLayout.setOnClickListener(this);
        viewBinding.wechatLayout.setOnClickListener(this);
        viewBinding.aboutLayout.setOnClickListener(this);
        viewBinding.checkingUpdateText.setText(MyApplication.getInstance().getVersionName());

        // The birthday picker starts at today and is limited to today, and its confirm goes to
        // updateBirthday.
        birthdayPicker = new WheelDatePickerDialog(this).setDefaultToToday().setLimitToToday(true);
        birthdayPicker.setOnConfirmListener(this::updateBirthday);

        genderPicker = new ChooseListDialog(this);
        genderPicker.setItems("男", "女");
        genderPicker.setOnItemClickListener(new ChooseListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                String strGender = "";
                // The list index is shifted by one to get the gender code: index 0 gives 1 and
                // "男", and index 1 gives 2 and "女".
                int wxGender = index + 1;
                if (wxGender == 1) {
                    strGender = "男";
                } else {
                    strGender = "女";
                }
                viewBinding.sexText.setText(strGender);

                updateRequest.setUpdateType(3);
                updateRequest.setWxGender(wxGender);
                submitUpdate();

            }
        });

        nicknameDialog = new InputDialog(this, "修改昵称", "", 10);
        nicknameDialog.setListener(new InputDialog.InputListener() {
            @Override
            public void onCancel2() {

            }

            @Override
            public void onConfirm(String inputText) {
                viewBinding.nameText.setText(inputText);

                updateRequest.setUpdateType(2);
                updateRequest.setNickName(inputText);
                submitUpdate();
            }
        });

        titleView.setTitle("设置");
        // The avatar from the intent is shown at once, and loadPersonalInfo replaces it when the
        // server reply arrives.
        String headPortrait = getIntent().getStringExtra("headPortrait");
        ImageLoader.loadCircle(viewBinding.headImage, headPortrait, R.mipmap.ic_circle_failure);
        wechatId = getIntent().getStringExtra("wx");
        viewBinding.wechatText.setText(TextUtils.isEmpty(wechatId) ? "填写微信号" : wechatId);

        loadPersonalInfo();

        logoutDialog = new PromptDialog(this).setTitleAndContent("退出登录", "确定退出登录吗?");
        logoutDialog.setContentText("退出").setListener(new PromptDialog.PromptListener() {

            @Override
            public void onPrimaryClick() {
                // Logging out only overwrites the stored ACCESS_TOKEN preference with an empty
                // string and closes this screen.
                PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "");
                PersonalInformationActivity.this.onBackPressed();
            }

            @Override
            public void onSecondaryClick() {

            }
        });

        viewBinding.quitLoginText.setOnClickListener(this::showLogoutDialog);


    }

    /**
     * The text from the picker is shown and sent unchanged as the birthday, with update type 4.
     */
    private void updateBirthday(String text) {
        viewBinding.birthdayText.setText(text);
        updateRequest.setUpdateType(4);
        updateRequest.setBirthday(text);
        submitUpdate();
    }

    private void showLogoutDialog(View v) {
        logoutDialog.show();
    }

    /**
     * On success fills birthday, nickname, gender text and avatar from the server; both overrides
     * hide the loading indicator that onRequestStart began.
     */
    public void loadPersonalInfo() {
        onRequestStart();
        ApiRequests.getPersonalInformation(new RequestCallback<PersonalInformationResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<PersonalInformationResEntity> baseResponse, PersonalInformationResEntity data) {
                viewBinding.birthdayText.setText(data.getBirthday());
                viewBinding.nameText.setText(data.getNickname());
                viewBinding.sexText.setText(data.getWxGenderStr());
                ImageLoader.loadCircle(viewBinding.headImage, data.getWxHeadPortrait(), R.mipmap.ic_circle_failure);

                hideLoading();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<PersonalInformationResEntity> baseResponse) {
                hideLoading();
            }
        }, getLifecycleOwner());
    }

    /**
     * Sends the current state of updateRequest; the row's text has already been changed before
     * this call, and neither override changes it back.
     */
    public void submitUpdate() {
        onRequestStart();
        ApiRequests.updatePersonalInformation(updateRequest, new RequestCallback<Object>() {
            @Override
            public void onSuccess(BaseRequestEntity<Object> baseResponse, Object data) {
                hideLoading();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> baseResponse) {
                hideLoading();
            }
        }, getLifecycleOwner());
    }

    @Override
    public void onClick(View v) {
        // Clicks that BuysomeUtils.isFastClick flags are dropped before any dialog or screen
        // opens.
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_birthday://出生年月

                // The picker opens on the date currently shown in the birthday row.
                birthdayPicker.showWithDate(viewBinding.birthdayText.getText().toString());
                break;
            case R.id.ll_head://头像
                GalleryPicker.openGallery2(this, new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        String imagePath = "";
                        // Only the first picked item is used, taking the cropped path when the
                        // image was cropped and the compressed path otherwise.
                        if (result.size() > 0) {
                            LocalMedia media = (LocalMedia) result.get(0);
                            if (media.isCut()) {
                                imagePath = media.getCutPath();
                            } else {
                                imagePath = media.getCompressPath();
                            }
                        }
                        ApiRequests.uploadHeadPortrait(imagePath, new RequestCallback<List<ModifyHeadPortraitResEntity>>() {
                            @Override
                            public void onSuccess(BaseRequestEntity<List<ModifyHeadPortraitResEntity>> baseResponse, List<ModifyHeadPortraitResEntity> data) {
                                // The new avatar is shown from the first returned entry's display
                                // path, and an empty list leaves the old image in place.
                                if (data.size() > 0) {
                                    ImageLoader.loadCircle(viewBinding.headImage, data.get(0).getShowPath(), R.mipmap.ic_circle_failure);
                                }
                            }

                            @Override
                            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<ModifyHeadPortraitResEntity>> baseResponse) {
                            }

                        }, getLifecycleOwner());
                    }

                    @Override
                    public void onCancel() {
                    }

                });
                break;
            case R.id.ll_name://昵称
                nicknameDialog.showWithText(viewBinding.nameText.getText().toString());
                break;
            case R.id.ll_sex://性别
                genderPicker.show();
                break;
            case R.id.llWechat://微信号
                startActivity(EnterWechatActivity.createIntent(this, wechatId));
                break;
            case R.id.llCheckingUpdate:
                // Started by a user tap, so the checker is called with true and no callback.
                UpdateChecker.checkForUpdate(true, null);
                break;
            case R.id.llAbout:
                startActivity(AboutUsActivity.createIntent((Activity) this));
                break;
            default:
                break;
        }
    }

}
