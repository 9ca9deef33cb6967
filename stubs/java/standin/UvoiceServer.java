/* Stand-in for the uvoice server: answers the commands the app sends (in the "cmd" parameter, with
   a JSON body of parameters) from the data it is given, as {"returnCode","returnDesc","body"}:
   banner_list_qry2 the banners of the body's "tag", works_list_qry the works of its "type" from
   "start" up to "count", video_template_qry the video templates. */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UvoiceServer extends StandInServer {
    private final Map<String, JSONArray> banners = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> works = new ConcurrentHashMap<>();
    private final JSONArray templates = new JSONArray();

    public UvoiceServer() throws IOException {
    }

    public void addBanner(String tag, String id, String title, String linkUrl) {
        JSONObject banner = new JSONObject();
        banner.put("banner_id", id);
        banner.put("banner_name", title);
        banner.put("banner_title", title);
        banner.put("link_url", linkUrl);
        banners.computeIfAbsent(tag, k -> new JSONArray()).add(banner);
    }

    public void addWorks(String type, String id, String name, String audioUrl) {
        JSONObject item = new JSONObject();
        item.put("works_id", id);
        item.put("works_name", name);
        item.put("audio_url", audioUrl);
        works.computeIfAbsent(type, k -> new JSONArray()).add(item);
    }

    public void addTemplate(String id, String name) {
        JSONObject template = new JSONObject();
        template.put("id", id);
        template.put("name", name);
        template.put("labels", new JSONArray());
        templates.add(template);
    }

    public void clear() {
        banners.clear();
        works.clear();
        templates.clear();
    }

    @Override
    protected String[] answer(String path, Map<String, String> query, String body) {
        JSONObject params = JSON.parseObject(body);
        JSONObject answer = new JSONObject();
        JSONObject content = new JSONObject();
        String cmd = query.get("cmd");
        if ("banner_list_qry2".equals(cmd)) {
            content.put("banners", banners.getOrDefault(params.getString("tag"), new JSONArray()));
        } else if ("works_list_qry".equals(cmd)) {
            JSONArray all = works.getOrDefault(params.getString("type"), new JSONArray());
            int start = Math.min(params.getIntValue("start"), all.size());
            content.put("works", all.subList(start, Math.min(all.size(), start + params.getIntValue("count"))));
        } else if ("video_template_qry".equals(cmd)) {
            content.put("videoTemplates", templates);
            content.put("total_count", templates.size());
        } else {
            answer.put("returnCode", "9999");
            answer.put("returnDesc", "unknown command " + cmd);
            return new String[]{"200", answer.toJSONString()};
        }
        answer.put("returnCode", "0000");
        answer.put("returnDesc", "success");
        answer.put("body", content);
        return new String[]{"200", answer.toJSONString()};
    }
}
