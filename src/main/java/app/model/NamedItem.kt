/*
 * Named, optionally selectable item whose string form is its name; subclasses compute size.
 */
package app.model

abstract class NamedItem(val name: String, val selectable: Boolean) {

    var parent: ItemGroup? = null
    var priority: Long = -1

    final override fun toString(): String = name

    abstract fun resolveSize(): Long
}
