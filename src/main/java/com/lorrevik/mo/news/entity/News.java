/*
 * Holds the answer to the news request: a status code, a reason text, and a nested result whose
 * data list has one entry per article. The types are plain beans with no logic of their own. Their
 * field names keep underscores, so the accessors such as getError_code carry those spellings too.
 * Each Data item carries a title, an author name, the article address and three separate thumbnail
 * addresses.
 */
package com.lorrevik.mo.news.entity;

import java.util.List;

/**
 * The news API's answer: error_code 0 with the items in result.data, or an error code and reason.
 */
public class News {
    private String reason;
    private ResultBean result;
    /**
     * As an int this defaults to 0 when never set, which is the success value, so a bean built
     * without it reads as a success.
     */
    private int error_code;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Both result and its data list stay null unless they are set, so a caller walking
     * getResult().getData() needs a null check at each step.
     */
    public static class ResultBean {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        /**
         * One article; any of its fields is null if it was never set, and each thumbnail field is
         * set independently of the other two.
         */
        public static class Data {
            private String title;
            private String author_name;
            private String url;
            private String thumbnail_pic_s;
            private String thumbnail_pic_s02;
            private String thumbnail_pic_s03;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public void setThumbnail_pic_s(String thumbnail_pic_s) {
                this.thumbnail_pic_s = thumbnail_pic_s;
            }

            public String getThumbnail_pic_s02() {
                return thumbnail_pic_s02;
            }

            public void setThumbnail_pic_s02(String thumbnail_pic_s02) {
                this.thumbnail_pic_s02 = thumbnail_pic_s02;
            }

            public String getThumbnail_pic_s03() {
                return thumbnail_pic_s03;
            }

            public void setThumbnail_pic_s03(String thumbnail_pic_s03) {
                this.thumbnail_pic_s03 = thumbnail_pic_s03;
            }
        }
    }
}
