/*
 * Holds the app configuration that the parser fills from the server; fields the response omits
 * keep their Java defaults or the initial value given here. The locmusic getters return the
 * matching constant whenever the parsed value is zero or negative, so callers always get a
 * positive limit.
 */
package com.iflytek.uvoice.http.result.config;

import com.iflytek.common.util.StringUtil;
import com.iflytek.domain.bean.UpgradeGuide;
import com.iflytek.domain.http.BaseResult;

import java.io.Serializable;

public class AppBaseConfigResult extends BaseResult {
	
	public static final int SYNTH_DEFAULT_MAXLEN = 20000;
	public static final int LOCMUSIC_DURATION_MIN = 20;
	public static final int LOCMUSIC_SIZE_MAX = 20;
	public static final int LOCMUSIC_SIZE_MIN = 100;
	public String shops_id;
	public String shops_url;
	public String weixin_account;
	public String qq;
	public String help_url;
	public String contact_url;
	public String agreement_url;
	public String website;
	/**
	 * Starts at 20000 and is overwritten only when the response carries temp_worsk_synth_max_len.
	 */
	public int temp_worsk_synth_max_len = SYNTH_DEFAULT_MAXLEN;
	public int version_num;
	public String oss_END_POINT_INTERNET;
	public String oss_BUCKET_NAME;
	public String oss_ACCESS_KEY;
	public String oss_ACCESS_SECRET;
	public String oss_OSS_FILE_URL_PREFIX;
	public String[] splash_pics;
	public float wmvolume;
	public String wmurl;
	
	
	/**
	 * Filled by fastjson from the ext5_field JSON; stays null when that key is absent.
	 */
	public static class VipLimit implements Serializable
	{
		public int xfad;
		public int free_limit;
	}

	public VipLimit ext5_field;
	
	public String speaker_synth_tip;
	public String speaker_real_tip;
	
	public int synth_fast_rate;
	public int synth_slow_rate;
	
	public int locmusic_duration_min;
	public int locmusic_size_min;
	public int locmusic_size_max;
	
	/**
	 * A missing or non-positive value falls back to the constant, e.g. 0 gives 20.
	 */
	public int getLocmusic_duration_min() {
		if (locmusic_duration_min > 0) {
			return locmusic_duration_min;
		}
		return LOCMUSIC_DURATION_MIN;
	}

	public int getLocmusic_size_max() {
		if (locmusic_size_max > 0) {
			return locmusic_size_max;
		}
		return LOCMUSIC_SIZE_MAX;
	}

	public int getLocmusic_size_min() {
		if (locmusic_size_min > 0) {
			return locmusic_size_min;
		}
		return LOCMUSIC_SIZE_MIN;
	}
	public String ext1_field;

	
	public String ext2_field;
	
	
	/**
	 * Returns true when ext2_field is null or empty or exactly "0"; any other value gives false.
	 */
	public boolean supportLorreVik(){
		return StringUtil.isEmpty((CharSequence) ext2_field) || "0".equals(ext2_field);
	}
	
	public UpgradeGuide upgradeGuide;
	
}
