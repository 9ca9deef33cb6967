/*
 * Builds the "banner_list_qry2" request, whose content is the base parameters plus the tag,
 * serialized. Any filter given through setFilter is handed to BannersParser only when createParser
 * runs, so it must be set before then to take effect.
 */
package com.iflytek.uvoice.http.request;

import android.util.Log;

import com.iflytek.domain.bean.Banner;
import com.iflytek.domain.http.ParamsSerializer;
import com.iflytek.domain.http.RequestParams;
import com.iflytek.net.core.HttpRequestListener;
import com.iflytek.net.core.HttpResult;
import com.iflytek.net.core.HttpResultParser;
import com.iflytek.uvoice.http.parser.BannersParser;
import com.iflytek.uvoice.http.result.Banners_qryResult;

public class BannersRequest extends BaseRequest {
	public interface BannerFilter {
		public boolean accept(Banner banner);
	}

	/**
	 * Stays null unless setFilter is called, and is passed to the parser as is.
	 */
	private BannerFilter filter = null;
	private String tag = null;

	public BannersRequest(String tag, HttpRequestListener listener) {
		super("banner_list_qry2",listener);
		this.tag = tag;
	}

	@Override
	public String getContent() {
		RequestParams params = getBaseParams();
		params.put("tag", tag);
		// Serializes the parameters a second time just for the debug log; the returned content is
		// built separately on the next line.
		Log.d("BannersRequest","getContent: " + new ParamsSerializer().serialize(params));
		return new ParamsSerializer().serialize(params);
	}

	public void setFilter(BannerFilter filter) {
		this.filter = filter;
	}

	@Override
	public HttpResult createResult() {
		return new Banners_qryResult();
	}

	@Override
	public HttpResultParser<? extends HttpResult> createParser() {
		return new BannersParser(filter);
	}
}
