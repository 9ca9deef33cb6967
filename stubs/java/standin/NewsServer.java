/* Stand-in for the news API: serves the items it is given, by the category in the "type"
   parameter, as {"reason","result":{"data":[...]},"error_code"}; while set to fail it answers
   the error code and reason it was given. */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NewsServer extends StandInServer {
    private final Map<String, JSONArray> items = new ConcurrentHashMap<>();
    private volatile int errorCode;
    private volatile String reason = "success";

    public NewsServer() throws IOException {
    }

    public void add(String category, String title, String author, String url, String... pictures) {
        JSONObject item = new JSONObject();
        item.put("title", title);
        item.put("author_name", author);
        item.put("url", url);
        String[] keys = {"thumbnail_pic_s", "thumbnail_pic_s02", "thumbnail_pic_s03"};
        for (int i = 0; i < pictures.length && i < keys.length; i++) {
            item.put(keys[i], pictures[i]);
        }
        items.computeIfAbsent(category, k -> new JSONArray()).add(item);
    }

    public void fail(int errorCode, String reason) {
        this.errorCode = errorCode;
        this.reason = reason;
    }

    @Override
    protected String[] answer(String path, Map<String, String> query, String body) {
        JSONObject answer = new JSONObject();
        answer.put("reason", reason);
        answer.put("error_code", errorCode);
        if (errorCode == 0) {
            JSONObject result = new JSONObject();
            result.put("data", items.getOrDefault(query.get("type"), new JSONArray()));
            answer.put("result", result);
        }
        return new String[]{"200", answer.toJSONString()};
    }
}
