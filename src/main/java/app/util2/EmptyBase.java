/*
 * Abstract class with no fields or methods, so it carries no state or behaviour of its own.
 */
package app.util2;

public abstract class EmptyBase {
}
