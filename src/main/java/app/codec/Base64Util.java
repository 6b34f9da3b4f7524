/*
 * Subclasses codec.StringDecoder without adding or overriding any members.
 */
package app.codec;

public class Base64Util extends codec.StringDecoder {
}
