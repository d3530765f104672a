package app.binding;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.ObservableList;

/**
 * Tells list-change callbacks what changed in an ObservableList. Types: 1 changed, 2 inserted,
 * 3 moved, 4 removed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, ChangeRegistry.Changes> {

    /** The range a notification covers. */
    public static final class Changes {
        public final int start;
        public final int to;
        public final int count;

        Changes(int start, int to, int count) {
            this.start = start;
            this.to = to;
            this.count = count;
        }
    }

    private static final NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, Changes> NOTIFIER =
            new NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, Changes>() {
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender, int type, Changes changes) {
                    switch (type) {
                        case 1:
                            callback.onItemRangeChanged(sender, changes.start, changes.count);
                            break;
                        case 2:
                            callback.onItemRangeInserted(sender, changes.start, changes.count);
                            break;
                        case 3:
                            callback.onItemRangeMoved(sender, changes.start, changes.to, changes.count);
                            break;
                        case 4:
                            callback.onItemRangeRemoved(sender, changes.start, changes.count);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            };

    public ChangeRegistry() {
        super(NOTIFIER);
    }

    public static Changes changes(int start, int to, int count) {
        return new Changes(start, to, count);
    }
}
