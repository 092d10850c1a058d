/*
 * Empty public class that declares no fields or methods, leaving only the implicit default
 * constructor.
 */
package com.quavafen.stepaward.business.drawable;

public class DrawableStub {
}
