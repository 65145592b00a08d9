package com.braberio.buysome.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * An academy article category with one page of its articles. The same object goes back as the
 * body of business/businessArticles with pageSize and currentPage set; id tells the server which
 * category it is.
 */
public class CommerceAcademyCategoryResEntity implements Serializable {
    private String id;
    private String articleTypeName;
    private int pageSize;
    private int currentPage;
    private List<ArticleItem> articles;

    public String getArticleTypeName() {
        return articleTypeName;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<ArticleItem> getArticles() {
        return articles;
    }

    /**
     * An article; sent back whole to business/insertReadNumber, where id says which one was read.
     */
    public static class ArticleItem implements Serializable {
        private String id;
        private String articleTitle;
        private String showImage;
        private String date;
        private int readNumber;
        private String articleTypePath; // the article page URL

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getShowImage() {
            return showImage;
        }

        public String getDate() {
            return date;
        }

        public int getReadNumber() {
            return readNumber;
        }

        public String getArticleTypePath() {
            return articleTypePath;
        }
    }
}
