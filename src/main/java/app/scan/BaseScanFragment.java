package app.scan;

import app.core.OkHttpStack;

import androidx.fragment.app.A_2;

public abstract class BaseScanFragment extends A_2 {
    /**
     * When null, granted permissions lead to no navigation.
     */
    public OkHttpStack navigationHost;
    public int selectedIndex; // Represents the current screen index / mode
}
