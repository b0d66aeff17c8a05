/*
 * Declares a final span factory that adds nothing to its SpanFactory parent.
 */
package app.emoji.compat;

import app.span.SpanFactory;

public final class EmojiSpanFactory extends SpanFactory {
}
