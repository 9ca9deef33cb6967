/* Stand-in for the ad-switch server: answers {"status": N} with the value it is set to, or an
   HTTP 500 while it is set to fail. */
package standin;

import java.io.IOException;
import java.util.Map;

public class SwitchServer extends StandInServer {
    public volatile int status = 1;
    public volatile boolean failing;

    public SwitchServer() throws IOException {
    }

    @Override
    protected String[] answer(String path, Map<String, String> query, String body) {
        if (failing) {
            return new String[]{"500", "{}"};
        }
        return new String[]{"200", "{\"status\":" + status + "}"};
    }
}
