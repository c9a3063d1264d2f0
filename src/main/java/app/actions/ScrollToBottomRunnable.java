/*
 * Scrolls a SearchEditSheet's scroll view to the bottom edge of an anchor view when run, keeping
 * the x position at 0. Types 0, 1 and 2 use scrollAnchor; any other type uses bottomAnchor.
 */
package app.actions;

public final class ScrollToBottomRunnable implements Runnable {
    public final int type;
    public final SearchEditSheet fragment;
    public ScrollToBottomRunnable(SearchEditSheet fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        if (this.type != 0 && this.type != 1 && this.type != 2) {
            SearchEditSheet sheet = this.fragment;
            sheet.getBinding().scrollView.scrollTo(0, sheet.getBinding().bottomAnchor.getBottom());
        } else {
            SearchEditSheet sheet = this.fragment;
            sheet.getBinding().scrollView.scrollTo(0, sheet.getBinding().scrollAnchor.getBottom());
        }
    }
}
