/*
 * Declares an empty public interface that has no methods or constants.
 */
package app.hilt.fragments;

public interface GeneratedEntryPoint {
}
