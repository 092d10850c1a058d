/*
 * Holds one shared integer constant whose value is 100 minus 6, which is 94.
 */
package com.obraren.step_obraren;

public final class IntConstants {
    public static final Integer code = 100 - 6;
}
