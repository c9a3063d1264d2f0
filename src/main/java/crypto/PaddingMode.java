/*
 * Names the block padding schemes that can be chosen for a cipher.
 */
package crypto;

public enum PaddingMode {
    NoPadding,
    PKCS7Padding,
    ANSIX923Padding,
    ISO10126Padding,
    ZeroPadding
}
