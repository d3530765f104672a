package app.network2;

import android.net.Uri;

import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.provider.ProviderRequestTask;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A provider's backend call: method, the string resource holding the endpoint path, and the type
 * the reply's "data" is parsed into. Query params, a JSON body (input) and a timeout may be set
 * before start(); the reply reaches the listener that is set when it arrives, tagged with this
 * task's hashCode.
 */
public abstract class BaseTask extends TaskBase {

    public Map<String, String> params = new HashMap<>();
    public JSONObject input;
    /** In ms; 0 keeps the default. */
    public int timeout;
    /** Set on the retry a provider runs after a failed first reply. */
    public boolean isFallback;

    private final int method;
    private final int urlRes;
    private final Type dataType;

    protected BaseTask(ITaskListener listener, int method, int urlRes, Type dataType) {
        synchronized (this) {
            this.listener = listener;
        }
        this.method = method;
        this.urlRes = urlRes;
        this.dataType = dataType;
    }

    public void putParams(Map<String, String> extra) {
        params.putAll(extra);
    }

    public void addParams(Map<String, String> extra) {
        putParams(extra);
    }

    @Override
    public void start() {
        StringBuilder path = new StringBuilder(App.appContext.getString(urlRes));
        for (Map.Entry<String, String> param : params.entrySet()) {
            path.append(path.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(param.getKey())).append('=')
                    .append(Uri.encode(param.getValue() == null ? "" : param.getValue()));
        }
        ITaskListener<Object> forward = (response, tag) -> {
            ITaskListener target;
            synchronized (BaseTask.this) {
                target = listener;
            }
            if (target != null) target.taskResponseReceived(response, BaseTask.this.hashCode());
        };
        ProviderRequestTask request = new ProviderRequestTask(forward, method, path.toString(), input, dataType);
        request.timeout = timeout;
        request.start();
    }

    @Override
    public Object call() {
        start();
        return null;
    }
}
