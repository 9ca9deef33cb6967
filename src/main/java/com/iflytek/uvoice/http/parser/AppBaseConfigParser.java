/*
 * Turns a server response into an AppBaseConfigResult: the base parser first fills the shared
 * fields and the raw body, then each known key in the body JSON is copied only when present, so
 * absent keys leave the result's defaults in place. Several values arrive as nested JSON text
 * (ext3_field, ext4_field, ext5_field) or as a '|'-separated string (ext_field) and are decoded a
 * second time. Parsing also has a process-wide side effect: a positive fast rate or a negative
 * slow rate overwrites static limits on SynthInfo.
 */
package com.iflytek.uvoice.http.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.common.util.NumberUtil;
import com.iflytek.common.util.StringUtil;
import com.iflytek.domain.bean.SynthInfo;
import com.iflytek.domain.bean.UpgradeGuide;
import com.iflytek.domain.http.BaseParser;
import com.iflytek.domain.http.BaseResult;
import com.iflytek.uvoice.http.result.config.AppBaseConfigResult;

import java.io.IOException;

public class AppBaseConfigParser extends BaseParser {
	@Override
	public BaseResult parse(String source) throws IOException {
		AppBaseConfigResult rb = new AppBaseConfigResult();
		// Must run before anything else, because it sets rb.body, which the rest of the method
		// reads.
		parserBaseParam(rb, source);
		String json = rb.body;
		// With an empty body the result keeps only the base fields and its defaults, e.g.
		// temp_worsk_synth_max_len stays at 20000.
		if (StringUtil.isNotEmpty(json)) {
			JSONObject jsonObject = JSONObject.parseObject(json);
			if (jsonObject.containsKey("shops_id")) {
				rb.shops_id = jsonObject.getString("shops_id");
			}
			if (jsonObject.containsKey("shops_url")) {
				rb.shops_url = jsonObject.getString("shops_url");
			}
			if (jsonObject.containsKey("weixin_account")) {
				rb.weixin_account = jsonObject.getString("weixin_account");
			}
			if (jsonObject.containsKey("qq")) {
				rb.qq = jsonObject.getString("qq");
			}
			if (jsonObject.containsKey("help_url")) {
				rb.help_url = jsonObject.getString("help_url");
			}
			if (jsonObject.containsKey("contact_url")) {
				rb.contact_url = jsonObject.getString("contact_url");
			}
			if (jsonObject.containsKey("agreement_url")) {
				rb.agreement_url = jsonObject.getString("agreement_url");
			}
			if (jsonObject.containsKey("website")) {
				rb.website = jsonObject.getString("website");
			}
			if (jsonObject.containsKey("temp_worsk_synth_max_len")) {
				rb.temp_worsk_synth_max_len = NumberUtil.toInt(jsonObject.getString("temp_worsk_synth_max_len"));
			}
			if (jsonObject.containsKey("synth_fast_rate")) {
				rb.synth_fast_rate = NumberUtil.toInt(jsonObject.getString("synth_fast_rate"));
				// Only a positive value replaces the static limits; with 500, RATE_MSC_MAX becomes
				// 500 / 10 + 50 = 100 (integer division).
				if (rb.synth_fast_rate > 0) {
					SynthInfo.RATE_500 = rb.synth_fast_rate;
					SynthInfo.RATE_MSC_MAX = SynthInfo.RATE_500 / 10 + 50;
				}
			}
			if (jsonObject.containsKey("synth_slow_rate")) {
				rb.synth_slow_rate = NumberUtil.toInt(jsonObject.getString("synth_slow_rate"));
				// Only a negative value is applied; with -500, RATE_MSC_MIN becomes -500 / 10 + 50
				// = 0.
				if (rb.synth_slow_rate < 0) {
					SynthInfo.RATE__500 = rb.synth_slow_rate;
					SynthInfo.RATE_MSC_MIN = SynthInfo.RATE__500 / 10 + 50;
				}
			}

			// ext_field carries the OSS settings separated by '|'
			if (jsonObject.containsKey("ext_field")) {
				String ext_field = jsonObject.getString("ext_field");
				String[] config = ext_field.split("\\|");
				// Fewer than five pieces leaves every OSS field null, and pieces after the fifth
				// are ignored; String.split drops trailing empty strings, so "a|b|c|d|" yields
				// four pieces and is rejected.
				if (config.length > 4) {
					rb.oss_END_POINT_INTERNET = config[0];
					rb.oss_BUCKET_NAME = config[1];
					rb.oss_ACCESS_KEY = config[2];
					rb.oss_ACCESS_SECRET = config[3];
					rb.oss_OSS_FILE_URL_PREFIX = config[4];
				}
			}
			if (jsonObject.containsKey("ext2_field")) {
				String ext2_field = jsonObject.getString("ext2_field");
				rb.ext2_field = ext2_field;
			}
			if (jsonObject.containsKey("ext1_field") && jsonObject.getString("ext1_field") != null && !jsonObject.getString("ext1_field").isEmpty())
			{
				try {
					String ext1_field = jsonObject.getString("ext1_field");
					rb.ext1_field = ext1_field;
					// ext1_field is stored before the nested object is read, so if building the
					// UpgradeGuide throws, ext1_field stays set while upgradeGuide stays null.
					rb.upgradeGuide = new UpgradeGuide(jsonObject.getJSONObject("ext1_field"));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (jsonObject.containsKey("version_num")) {
				rb.version_num = jsonObject.getInteger("version_num");
			}
			if (jsonObject.containsKey("splash_pics")) {
				JSONArray JsonSplashPics = jsonObject.getJSONArray("splash_pics");
				// The array is sized to the JSON array; each element is cast to a JSONObject and
				// only its "pic" value is kept, in the same order.
				rb.splash_pics = new String[JsonSplashPics.size()];

				for (int i = 0; i < JsonSplashPics.size(); i++) {
					rb.splash_pics[i] = ((JSONObject) JsonSplashPics.get(i)).getString("pic");
				}
			}
			if (jsonObject.containsKey("ext3_field")) {
				String ext3_field = jsonObject.getString("ext3_field");
				if (StringUtil.isNotEmpty(ext3_field)) {
					// ext3_field holds JSON as text, so it is parsed again before its keys are
					// read.
					JSONObject ext3 = JSON.parseObject(ext3_field);
					if (ext3 != null) {
						if (ext3.containsKey("locmusic_duration_min")) {
							rb.locmusic_duration_min = NumberUtil.toInt(ext3.getString("locmusic_duration_min"));
						}

						if (ext3.containsKey("locmusic_size_min")) {
							rb.locmusic_size_min = NumberUtil.toInt(ext3.getString("locmusic_size_min"));
						}

						if (ext3.containsKey("locmusic_size_max")) {
							rb.locmusic_size_max = NumberUtil.toInt(ext3.getString("locmusic_size_max"));
						}
						if (ext3.containsKey("speaker_synth_tip")) {
							rb.speaker_synth_tip = ext3.getString("speaker_synth_tip");
						}
						if (ext3.containsKey("speaker_real_tip")) {
							rb.speaker_real_tip = ext3.getString("speaker_real_tip");
						}
					}
				}
			}

			if (jsonObject.containsKey("ext4_field")) {
				String ext4_field = jsonObject.getString("ext4_field");
				if (StringUtil.isNotEmpty(ext4_field)) {
					JSONObject ext4 = JSON.parseObject(ext4_field);
					if (ext4 != null) {
						if (ext4.containsKey("wmurl")) {
							rb.wmurl = ext4.getString("wmurl");
						}
						if (ext4.containsKey("wmvolume")) {
							// getFloat reads the volume as a float rather than going through
							// NumberUtil like the integer keys.
							rb.wmvolume = ext4.getFloat("wmvolume");
						}
					}
				}
			}

			if (jsonObject.containsKey("ext5_field")) {
				// fastjson maps the nested JSON text onto VipLimit by matching its field names
				// xfad and free_limit.
				rb.ext5_field = JSON.parseObject(jsonObject.getString("ext5_field"), AppBaseConfigResult.VipLimit.class);
			}
		}
		return rb;

	}
}
