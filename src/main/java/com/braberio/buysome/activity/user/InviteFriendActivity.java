/*
 * Invite-friend screen: shows the invitation code passed in the intent, a carousel of poster
 * images and a QR code for an invite link. initData sets up the banner and click handlers, then
 * loadInviteInfo fetches the posters. On success it fills the banner, builds qrUrl from the
 * server's QR url plus the code, stores inviteInfo and renders the QR bitmap off the main thread.
 * Clicks are ignored until inviteInfo is set. The poster button combines the selected banner
 * image, the code and qrUrl into a card that the share dialog shows.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityInviteFriendBinding;
import com.braberio.buysome.entity.result.InviteFriendsResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.QrCodeUtils;
import com.braberio.buysome.view.dialog.SharePopupDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class InviteFriendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The extra key must match the getStringExtra call in initData.
     */
    public static Intent newIntent(Activity activity, String invitationCode) {
        Intent intent = new Intent(activity, InviteFriendActivity.class);
        intent.putExtra("invitationCode", invitationCode);
        return intent;
    }

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    protected ActivityInviteFriendBinding inflateBinding() {
        return ActivityInviteFriendBinding.inflate(getLayoutInflater());
    }

    /**
     * Empty until the poster request succeeds; the copy, share and poster actions read it.
     */
    private String qrUrl = "";
    /**
     * Changed only in onPageSelected; stays empty until a banner page has been selected.
     */
    private String selectedImageUrl = "";
    // 邀请码
    private String invitationCode = "";
    private SharePopupDialog posterDialog;
    /**
     * Null until the poster request succeeds; onClick does nothing while it is null.
     */
    private InviteFriendsResEntity inviteInfo;

    @Override
    protected void initData() {
        super.initData();
        invitationCode = getIntent().getStringExtra("invitationCode");
        ((ActivityInviteFriendBinding) viewBinding).tvInvitationCode.setText("邀请码: " + invitationCode);
        ((ActivityInviteFriendBinding) viewBinding).tvMyInvitationCode.setText("我的邀请码:" + invitationCode);
        posterDialog = new SharePopupDialog(this);
        ((ActivityInviteFriendBinding) viewBinding).bvBanner.setInterval(4000)
                .setAutoPlay(false)
                .setCanLoop(true)
                .setIndicatorVisibility(8)
                .setRevealWidth(Utils.dp2px(30.0F))
                .setOffScreenPageLimit(1)
                .setPageStyle(4)
                .setScrollDuration(1000)
                .setAdapter(new BaseBannerAdapter<String>() {

                    @Override
                    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
                        ImageView img = holder.findViewById(R.id.banner_image);
                        ImageLoader.load(img, data);
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.item_banner_invite_friend;
                    }
                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The banner's data is read back at the selected position and cast to
                        // String, which matches the BaseBannerAdapter<String> set above.
                        selectedImageUrl = (String) ((ActivityInviteFriendBinding) viewBinding).bvBanner.getData().get(position);
                    }
                })
                .create();
        ((ActivityInviteFriendBinding) viewBinding).tvSharePoster.setOnClickListener(this);
        ((ActivityInviteFriendBinding) viewBinding).tvCopyShare.setOnClickListener(this);
        ((ActivityInviteFriendBinding) viewBinding).tvCopy.setOnClickListener(this);
        // Runs after the banner and listeners are set up, so the response can fill a ready banner.
        loadInviteInfo();
    }

    private void loadInviteInfo() {
        // The callback is tied to the activity's lifecycle owner.
        ApiRequests.getInvitePosters(new RequestCallback<InviteFriendsResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<InviteFriendsResEntity> baseRequestEntity, InviteFriendsResEntity inviteFriendsResEntity) {
                ((ActivityInviteFriendBinding) viewBinding).bvBanner.addData(inviteFriendsResEntity.getPictureUrlList());
                // With a server url P and code ABC, qrUrl becomes P?inviteCode=ABC.
                qrUrl = inviteFriendsResEntity.getQrUrl() + "?inviteCode=" + invitationCode;
                // Assigned after qrUrl, so any click that passes the inviteInfo check already sees
                // the finished link.
                inviteInfo = inviteFriendsResEntity;
                ((ActivityInviteFriendBinding) viewBinding).tvTitleHint1.setText(inviteFriendsResEntity.getContent());
                // 生成二维码
                new Thread(() -> {
                    // Encoding the QR image runs on a new thread, and generateQrCode reads the
                    // qrUrl field set just before.
                    generateQrCode();
                }).start();
            }

            private void generateQrCode() {
                // Produces a 500 by 500 bitmap from the full invite link.
                Bitmap bitmap = QrCodeUtils.createQrCode(qrUrl, 500, 500, null);
                // The ImageView can only be updated on the UI thread, so the bitmap is posted back
                // there.
                runOnUiThread(() -> {
                    showQrCode(bitmap);
                });
            }

            private void showQrCode(Bitmap bitmap) {
                ((ActivityInviteFriendBinding) viewBinding).tvQrCode.setImageBitmap(bitmap);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<InviteFriendsResEntity> o) {
                // On this callback path the screen closes, because it cannot work without the
                // poster data.
                onBackPressed();
            }
        }, getLifecycleOwner());
    }

    @Override
    public void onClick(View view) {
        // Repeated taps in quick succession are dropped before any action runs.
        if (BuysomeUtils.isFastClick())
            return;
        if (inviteInfo == null)
            return;
        switch (view.getId()) {
            case R.id.tvCopyShare:
                // 复制分享地址
                BuysomeUtils.copyToClipboard(this, qrUrl, "分享地址");
                // The link is copied first and then offered again in the share dialog along with
                // the title and subtitle.
                posterDialog.showWithLink(inviteInfo.getTitle(), inviteInfo.getSubTitle(), qrUrl);
                break;
            case R.id.tvCopy:
                // 复制邀请码
                BuysomeUtils.copyToClipboard(this, invitationCode, "邀请码");
                break;
            // If no page has been selected yet, selectedImageUrl is still empty when the card is
            // built. The finished bitmap reaches the share dialog only through the callback.
            case R.id.tvSharePoster:
                // 生成海报图片并分享
                ((ActivityInviteFriendBinding) viewBinding).shareView.showInviteCard(selectedImageUrl, invitationCode, qrUrl,
                        new ImageLoader.BitmapCallback() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                super.onSuccess(bitmap);
                                posterDialog.showWithBitmap(bitmap);
                            }
                        });
                break;
        }
    }
}
