/*
 * Declares one method that returns an int layout id for an implementing item.
 */
package pax.bat.common.adapters;

public interface ViewModel {
    int layoutId();
}
