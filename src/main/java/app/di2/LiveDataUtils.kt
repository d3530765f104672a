/*
 * Drives the request pattern in two calls that must run in order: a create helper publishes the
 * caller's loading state and returns a Retrofit service, and the caller builds a Call from it and
 * passes that to an enqueue helper, whose callback writes the result onto the same LiveData.
 * setState picks between an immediate set and a posted one by thread, so the helpers can be called
 * from the main thread or a worker. hasErrorCode reads those delivered states afterwards, and
 * putLayoutIds is an unrelated helper that fills a tag-to-id map.
 */
package app.di2

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.network5.LiveDataCallback
import app.network5.RetrofitProvider
import com.zalmevex.africa.selfcare.data.ResultState
import retrofit2.Call
import java.util.HashMap

/**
 * Helpers for the request pattern the view models share: put a Loading state on a LiveData and
 * create the Retrofit service, then enqueue the call so that its outcome (Success or Error, see
 * LiveDataCallback) lands on the same LiveData.
 *
 * The many names are the same two steps as the callers name them. The message argument of the
 * create helpers is the text of the null check on the created service.
 */
object LiveDataUtils {

    // ---- step 1: mark loading, create the service ----

    /** Puts [loading] on [liveData] and returns a new Retrofit service of [service]. */
    @JvmStatic
    fun <T> createService(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T {
        // Loading is published before the service is created, so observers see it before any call
        // exists; if the null check below throws, that loading state is already on the LiveData.
        setState(liveData, loading)
        // checkNotNull throws IllegalStateException with message as its text when create returns
        // null; otherwise the service comes back unchanged.
        return checkNotNull(RetrofitProvider.createRetrofit().create(service)) { message }
    }

    /**
     * Each alias here forwards its arguments unchanged, so any change to createService changes
     * every one of them.
     */
    @JvmStatic fun <T> createApi(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> create(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> postLoadingAndCreate(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> setLoadingAndCreate(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> setEventLoadingAndCreate(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> createWithLoading(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> createWithLoadingOrFail(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> createServiceForLiveData(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> createServiceForEvent(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> createLiveDataService(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> startRequest(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> startCall(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> startEventCall(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> prepareService(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> prepareCall(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> prepareEventCall(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> prepareEventRequest(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> prepareMutableRequest(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)
    @JvmStatic fun <T> getOrCreate(liveData: MutableLiveData<*>, loading: Any?, service: Class<T>, message: String): T = createService(liveData, loading, service, message)

    // ---- step 2: enqueue the call, deliver its outcome ----

    /** Enqueues [call]; its Success or Error state is posted to [liveData]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun enqueue(liveData: MutableLiveData<*>, call: Call<*>) {
        (call as Call<Any>).enqueue(LiveDataCallback(liveData as MutableLiveData<Any>))
    }

    /**
     * Like the create aliases, each of these passes straight to enqueue; the LiveData they are
     * given should be the one the matching create call marked as loading.
     */
    @JvmStatic fun postResult(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun execute(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun enqueueInto(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun enqueueUpdate(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun enqueueForLiveData(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun enqueueForEvent(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun enqueueEvent(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun enqueueEventCall(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun enqueueRequest(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun enqueueCreate(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun enqueueCall(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun executeEvent(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun executeEventRequest(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun executeMutableRequest(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun launchRequest(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun postValue(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun postLiveData(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun postLiveDataResult(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun triggerLiveData(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun observeResult(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)
    @JvmStatic fun bindResult(liveData: MutableLiveData<*>, call: Call<*>) = enqueue(liveData, call)

    // ---- results ----

    /** True when [state] is an error carrying [code] (e.g. "6", no connection). */
    @JvmStatic
    fun hasErrorCode(state: Any?, code: String): Boolean =
        state is ResultState.Error<*> && state.error.errorCode == code

    /**
     * The same check under a second name, e.g. an Error whose errorCode is "6" tested against "6"
     * gives true; a Success, a Loading or null gives false because the type test fails first.
     */
    @JvmStatic
    fun isErrorCode(state: Any?, code: String): Boolean = hasErrorCode(state, code)

    // ---- generated layout table ----

    /** Puts two tag-to-layout-id entries into [map]: [tag1] to [id1] and [tag2] to [id2]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun putLayoutIds(id1: Int, map: HashMap<*, *>, tag1: String, id2: Int, tag2: String) {
        // The map's key and value types are not checked: a tag becomes a key and an Int id its
        // value, whatever the caller's map was declared with.
        val table = map as HashMap<Any, Any>
        // With tag1 "a" to 5 and tag2 "a" to 9, the second put overwrites the first and the map
        // ends with "a" to 9.
        table[tag1] = id1
        table[tag2] = id2
    }

    private fun setState(liveData: MutableLiveData<*>, state: Any?) {
        // The cast lets any LiveData take the state, so the loading value must be a type its
        // observers expect.
        @Suppress("UNCHECKED_CAST")
        val target = liveData as MutableLiveData<Any?>
        // On the main thread the value is set at once and observers run before this returns;
        // elsewhere postValue hands it to the main thread later, and several posts made before it
        // runs leave only the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) target.value = state else target.postValue(state)
    }
}
