/*
 * A LongRecord with no fields, shared through the static INSTANCE.
 */
package telviro;

public final class EmptyResult implements LongRecord {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
