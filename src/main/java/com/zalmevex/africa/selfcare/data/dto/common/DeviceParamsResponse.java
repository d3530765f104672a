/*
 * Declares an empty response type with no fields or methods.
 */
package com.zalmevex.africa.selfcare.data.dto.common;

public class DeviceParamsResponse {

}
