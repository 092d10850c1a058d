package unnamed;

/**
 * Stand-in for the string-hiding codec behind StringTransformer. By the owner's rule it decodes
 * nothing: it returns its input.
 */
public final class StringCodec {
    public String convert(String input, String key) {
        return input;
    }
}
