/*
 * Holds the banner list that BannerCardCreator reads to build the banner card's rows.
 */
package com.iflytek.uvoice.res.home;

import com.iflytek.domain.bean.Banner;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home page's banners.
 */
public class BannerBean implements Serializable {
    public ArrayList<Banner> banners;
}
