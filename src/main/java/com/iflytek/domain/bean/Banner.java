/*
 * Serializable bean for one banner, which BannersParser fills from JSON by field name.
 */
package com.iflytek.domain.bean;

import java.io.Serializable;

public class Banner implements Serializable {
    public String banner_id;
    public String banner_name;
    public String banner_title;
    public String link_url;
}
