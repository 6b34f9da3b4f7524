/*
 * Subclasses codec.StringDecoder without adding or overriding any members.
 */
package decoder;

public class StringDecoder extends codec.StringDecoder {
}
