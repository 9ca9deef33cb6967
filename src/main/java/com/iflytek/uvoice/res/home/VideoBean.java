/*
 * Holds the template list that the video requests return and VideoCardCreator turns into rows.
 */
package com.iflytek.uvoice.res.home;

import com.iflytek.domain.bean.VideoTemplate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home page's video templates.
 */
public class VideoBean implements Serializable {
    public ArrayList<VideoTemplate> templates;
}
