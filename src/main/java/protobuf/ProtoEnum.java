/*
 * Enums implementing this are encoded by getNumber(), not ordinal.
 */
package protobuf;

public interface ProtoEnum {
    int getNumber();
}
