package app.network2;

import java.util.HashMap;
import java.util.Map;

/** Extra query values of a banner request (screen, slot ...), sent as they are. */
public class BannerParams {
    public final Map<String, String> values = new HashMap<>();
}
