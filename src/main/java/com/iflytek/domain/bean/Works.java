/*
 * Serializable bean for one work, parsed from the works list answer and passed on as an extra.
 */
package com.iflytek.domain.bean;

import java.io.Serializable;

public class Works implements Serializable {
    public String works_id;
    public String works_name;
    public String audio_url;
}
