package com.zalmevex.africa.selfcare.data.decorator;

/**
 * Generic Interface declaration which will in turn be implemented by all the specific decorators.
 */
public interface DataDecorator<T> {
    /**
     * Returns the decorated form of data; ProductDecorator's default returns null.
     */
    T getDecoratedData(T data);
}
