/*
 * Matches a span of text against one fixed string. filter returns false when the span equals the
 * text exactly and marks a flag on the context; otherwise it returns true and leaves the context
 * unchanged.
 */
package search2;

import android.text.TextUtils;
import filters.FilterMatcher;
import filters.FilterContext;
import strings.StringFormatter;

public final class ExactTextFilter implements FilterMatcher {
    public final int kind;
    public final String text;

    public ExactTextFilter(String str, int i, byte flag) {
        this.kind = i;
        this.text = str;
    }

    // the int argument is ignored; kind is always 0
    public ExactTextFilter(String str, int i) {
        this.kind = 0;
        this.text = str;
    }

    @Override // filters.FilterMatcher
    public boolean filter(CharSequence charSequence, int i, int i2, FilterContext filterContext) {
        if (!TextUtils.equals(charSequence.subSequence(i, i2), this.text)) {
            return true;
        }
        // Keeps bits 0 and 1 and sets bit 2, clearing the rest: flags 9 becomes 9 & 3 | 4 = 5, and
        // flags 7 stays 7.
        filterContext.flags = filterContext.flags & 3 | 4;
        return false;
    }

    @Override // filters.FilterMatcher
    public Object resolve() {
        return this;
    }

    @Override
    public String toString() {
        // Only kind 2 passes "<", the text and '>' to StringFormatter.appendAndClose; every other
        // kind uses Object's default text.
        switch (this.kind) {
            case 2:
                return StringFormatter.appendAndClose(new StringBuilder("<"), this.text, '>');
            default:
                return super.toString();
        }
    }
}
