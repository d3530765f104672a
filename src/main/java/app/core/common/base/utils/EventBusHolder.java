package app.core.common.base.utils;

import com.zalmevex.africa.selfcare.utils.BusProvider;
import com.zalmevex.africa.selfcare.utils.MainThreadBus;

/** The app's event bus under the name the older views read it by: BusProvider's main-thread bus. */
public final class EventBusHolder {
    public static final MainThreadBus bus = BusProvider.mainBus;
}
