package com.iflytek.uvoice.res.home;

import com.iflytek.domain.bean.Banner;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home page's topic categories.
 */
public class CategoryBean implements Serializable {
    /**
     * Categories reuse Banner, and the topic card shows each one's banner_title.
     */
    public ArrayList<Banner> categories;
}
