package app.payment.deeplink;

import app.resources4.HomeViewModel;
import app.strings.StringResourceKeys;
import binding.ObservableValue;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ResourceMapViewModel extends HomeViewModel {
    /** Text of the result screen's label, created on first read and filled by its label-map key. */
    public final kotlin.Lazy lazyLabel = kotlin.LazyKt.lazy(() -> new ObservableValue());

    @Override
    public final Map emptyMap() {
        Pair pair = TuplesKt.to(StringResourceKeys.resourceKeys.get(Integer.valueOf(2132017823)), (ObservableValue) this.lazyLabel.getValue());
        Map singletonMap = MapsKt.mapOf(pair);
        return singletonMap;
    }
}
