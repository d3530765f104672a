package app.loader

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.loader.content.Loader

/** One loader of a screen: its id and arguments, and its latest result as live data. */
class BaseFragment2(
    @JvmField val id: Int,
    @JvmField val args: Bundle?,
    @JvmField val loader: Loader<Any?>
) : MutableLiveData<Any?>(), Loader.OnLoadCompleteListener<Any?> {
    /** The observer that passes results to the screen's callbacks, once one is attached. */
    @JvmField var callbacks: LoaderObserver? = null

    /** 1 while something observes this loader's result, else 0. */
    val activeObservers: Int
        get() = if (hasActiveObservers()) 1 else 0

    override fun onLoadComplete(loader: Loader<Any?>, data: Any?) {
        setValue(data)
    }
}
