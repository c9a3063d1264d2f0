/*
 * Abstract base whose subclasses report one int through getCount.
 */
package app.count;

public abstract class CountSource {

    public abstract int getCount();
}
