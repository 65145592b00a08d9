package com.braberio.buysome.entity.result;

import android.text.TextUtils;

import com.braberio.buysome.entity.CommodityListItemEntity;
import com.draggable.library.extension.ImageViewerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of good articles (v2/community/goodThingsArticles).
 */
public class GoodArticleResEntity {
    private List<ListDTO> list = new ArrayList<>();

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * An article: its author, text and pictures, and the commodity it promotes (the inherited
     * fields; no goodsId when it promotes none).
     */
    public static class ListDTO extends CommodityListItemEntity {
        private String nickName;
        private String iconUrl; // author avatar
        private String timeShowText;
        private String articleContent;
        private List<String> articlePictureUrls = new ArrayList<>();
        private String articlePicturePath; // the single picture when the list has 0 or 1
        private String shareText; // promotion text, kept once fetched

        public String getNickName() {
            return nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTimeShowText() {
            return timeShowText;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public List<String> getArticlePictureUrls() {
            return articlePictureUrls;
        }

        public String getArticlePicturePath() {
            return articlePicturePath;
        }

        public String getShareText() {
            return shareText;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public boolean noCommodity() {
            return TextUtils.isEmpty(getGoodsId());
        }

        /** The pictures for the full-screen viewer. */
        public List<ImageViewerHelper.ImageInfo> getImageInfos() {
            List<ImageViewerHelper.ImageInfo> infos = new ArrayList<>();
            for (String url : articlePictureUrls) {
                infos.add(new ImageViewerHelper.ImageInfo(url, url));
            }
            return infos;
        }
    }
}
