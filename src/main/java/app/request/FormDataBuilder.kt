package app.request

import org.json.JSONObject

/**
 * A request body built field by field into one JSON object. add/put take the value first and the
 * field name second; a null value is kept as JSON null. Maps and JSON objects are merged in
 * key by key, so a later key replaces an earlier one.
 */
class FormDataBuilder {
    private val body = JSONObject()

    fun add(value: Any?, key: String): FormDataBuilder {
        body.put(key, value ?: JSONObject.NULL)
        return this
    }

    fun put(value: Any?, key: String): FormDataBuilder = add(value, key)

    fun addAll(values: Map<*, *>?): FormDataBuilder {
        values?.forEach { (key, value) -> add(value, key.toString()) }
        return this
    }

    fun addDeviceInfo(values: Map<*, *>?): FormDataBuilder = addAll(values)

    fun setDeviceInfo(values: Map<*, *>?): FormDataBuilder = addAll(values)

    fun addHeaders(values: Map<*, *>?): FormDataBuilder = addAll(values)

    fun addJson(json: JSONObject?): FormDataBuilder {
        json?.keys()?.forEach { key -> body.put(key, json.opt(key)) }
        return this
    }

    fun putJson(json: JSONObject?): FormDataBuilder = addJson(json)

    fun setJson(json: JSONObject?): FormDataBuilder = addJson(json)

    fun setBody(json: JSONObject?): FormDataBuilder = addJson(json)

    /** The body as JSON text. */
    override fun toString(): String = body.toString()

    companion object {
        /** The JSON text of builder, or null when there is no builder. */
        @JvmStatic
        fun toBody(builder: FormDataBuilder?): String? = builder?.toString()

        @JvmStatic
        fun build(builder: FormDataBuilder?): String? = toBody(builder)

        @JvmStatic
        fun asString(builder: FormDataBuilder?): String? = toBody(builder)
    }
}
