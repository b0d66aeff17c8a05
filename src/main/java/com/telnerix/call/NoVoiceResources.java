/*
 * Holds one int constant, static but not final, so any code may reassign it.
 */
package com.telnerix.call;

public abstract class NoVoiceResources {
    public static int novoice2 = 2131820544;
}
