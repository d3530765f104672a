// Stand-in for Firebase Remote Config (remote config service, not rebuilt here).
package configfetch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/** One set of config values with its fetch time, experiments and metadata. */
public class ConfigContainer {
    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray experiments;
    public final JSONObject metadata;

    public ConfigContainer(JSONObject configsJson, Date fetchTime, JSONArray experimentsJson, JSONObject metadataJson)
            throws JSONException {
        this.configs = configsJson != null ? configsJson : new JSONObject();
        this.fetchTime = fetchTime != null ? fetchTime : new Date(0L);
        this.experiments = experimentsJson != null ? experimentsJson : new JSONArray();
        this.metadata = metadataJson != null ? metadataJson : new JSONObject();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The parts of a container before it is built; the fetch time defaults to the epoch. */
    public static class Builder {
        public JSONObject configsJson = new JSONObject();
        public Date fetchTime = new Date(0L);
        public JSONArray experimentsJson = new JSONArray();
        public JSONObject metadataJson = new JSONObject();
    }
}
