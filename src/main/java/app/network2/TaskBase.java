/*
 * Callable base that holds an ITaskListener and requires subclasses to implement start.
 */
package app.network2;

import com.zalmevex.africa.selfcare.data.listener.ITaskListener;

import java.util.concurrent.Callable;

public abstract class TaskBase implements Callable {
    public ITaskListener listener;

    public abstract void start();
}
