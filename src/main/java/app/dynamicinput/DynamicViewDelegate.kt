package app.dynamicinput

/** A dynamic form field that adds its current value to the form's request as query params. */
interface DynamicViewDelegate {
    fun getViewQueryParams(): HashMap<String, String>
}
