/*
 * Declares one method, d, that maps a p_2 argument to an Object.
 */
package Tb;

public interface e_2 {
    Object d(p_2 container);
}
