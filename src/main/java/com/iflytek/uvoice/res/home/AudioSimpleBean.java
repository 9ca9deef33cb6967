package com.iflytek.uvoice.res.home;

import com.iflytek.domain.bean.Works;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home page's works: primary (type 1) and secondary (type 2).
 */
public class AudioSimpleBean implements Serializable {
    /**
     * Either list may be null, and WorksCardCreator then leaves out that page.
     */
    public ArrayList<Works> primaryWorks;
    public ArrayList<Works> secondaryWorks;
}
