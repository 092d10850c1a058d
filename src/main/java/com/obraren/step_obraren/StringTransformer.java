/*
 * Passes strings to one shared StringCodec's convert method, always with the same fixed second
 * argument.
 */
package com.obraren.step_obraren;

import unnamed.StringCodec;

public final class StringTransformer {
    private static final StringCodec transformer = new StringCodec();

    public static String transform(final String input) {
        return transformer.convert(input, "-1983268768");
    }
}
