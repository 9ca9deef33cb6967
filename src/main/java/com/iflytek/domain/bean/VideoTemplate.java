/*
 * Serializable template bean with id, name and labels, passed to VideoDetailActivity as an extra.
 */
package com.iflytek.domain.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoTemplate implements Serializable {
    public String id;
    public String name;
    public ArrayList<Label> labels;
}
