/*
 * Contract for a filter that takes data of one type and returns filtered data of the same type.
 */
package com.zalmevex.africa.selfcare.data.filter;

public interface IDataFilter<T> {
    T getFilteredData(T data);
}
