/*
 * Lets a caller fetch an object by its position.
 */
package app.callback2;

public interface ItemProvider {
    Object getItemAt(int position);
}
