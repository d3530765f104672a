package app.scan;

import app.core.OkHttpStack;

import androidx.fragment.app.Fragment;

public abstract class BaseScanFragment extends Fragment {
    /**
     * When null, granted permissions lead to no navigation.
     */
    public OkHttpStack navigationHost;
    public int selectedIndex; // Represents the current screen index / mode
}
