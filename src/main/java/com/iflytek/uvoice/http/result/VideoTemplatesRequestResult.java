/*
 * Holds one or more pages of video templates together with the server's total count, for paging.
 * ResponseParser fills it from the response body and removes null labels. addVideoTemplates
 * appends later pages, hasMore compares how many are loaded against the total, and getData wraps
 * the list in a VideoBean.
 */
package com.iflytek.uvoice.http.result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.common.util.StringUtil;
import com.iflytek.domain.bean.Label;
import com.iflytek.domain.bean.VideoTemplate;
import com.iflytek.domain.http.BaseParser;
import com.iflytek.domain.http.BaseResult;
import com.iflytek.uvoice.res.home.VideoBean;
import com.iflytek.uvoice.utils.CollectionUtil;

import java.io.IOException;
import java.util.ArrayList;

public class VideoTemplatesRequestResult extends BaseResult {

	public int total_count;
	public ArrayList<VideoTemplate> videoTemplates;

	/**
	 * Creates the list on first use, then appends in order, so pages accumulate across calls.
	 */
	public void addVideoTemplates(ArrayList<VideoTemplate> videoTemplates) {
		if (this.videoTemplates == null) {
			this.videoTemplates = new ArrayList<VideoTemplate>();
		}
		this.videoTemplates.addAll(videoTemplates);
	}

	public boolean hasMore() {
		// With 20 templates loaded and total_count 45 this returns true; if the response had no
		// total_count it stays 0, so this returns false.
		if (templateSize() < total_count)
			return true;
		else
			return false;
	}

	public boolean isEmpty() {
		if (templateSize() <= 0)
			return true;
		else
			return false;
	}

	/**
	 * Gives the same count as templateSize, with 0 when no list exists yet.
	 */
	public int size() {
		return videoTemplates != null ? videoTemplates.size() : 0;
	}

	public int templateSize() {
		if (videoTemplates != null)
			return videoTemplates.size();
		else
			return 0;
	}

	@Override
	public Object getData() {
		VideoBean bean = new VideoBean();
		bean.templates = videoTemplates;
		return bean;
	}

	public static class ResponseParser extends BaseParser {
		@Override
		public BaseResult parse(String source) throws IOException {

			VideoTemplatesRequestResult result = new VideoTemplatesRequestResult();
			parserBaseParam(result, source);

		    String body = result.body;
			if (StringUtil.isNotEmpty(body)) {
				JSONObject jsonObject = JSONObject.parseObject(body);
				// The templates array is read back as text and parsed into VideoTemplate objects,
				// then copied into a new ArrayList.
				result.videoTemplates = new ArrayList<VideoTemplate>(JSON.parseArray(jsonObject.getString("videoTemplates"), VideoTemplate.class));
				if (jsonObject.containsKey("total_count")) {
					result.total_count = jsonObject.getIntValue("total_count");
				}
			}

			// drop null entries from each template's labels
			if (!CollectionUtil.isEmpty(result.videoTemplates)) {
				ArrayList<Label> labels;
				// Each template's labels list is replaced by a new list holding only its non-null
				// labels, in their original order.
				for (VideoTemplate videoTemplate : result.videoTemplates) {
					labels = videoTemplate.labels;
					videoTemplate.labels = new ArrayList<Label>();
					for (Label label : labels) {
						if (label != null) {
							videoTemplate.labels.add(label);
						}
					}
				}
			}

			return result;
		}
	}
}
