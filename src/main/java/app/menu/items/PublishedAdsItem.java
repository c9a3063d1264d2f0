package app.menu.items;

import text.StringFormatter;

public final class PublishedAdsItem extends MenuItem2 {
    public final int count;

    /**
     * The count is always shown, including 0 and negative values.
     */
    public PublishedAdsItem(int count) {
        super(
                String.valueOf(count),
                2132017266,
                2131231254,
                40
        );
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishedAdsItem)) {
            return false;
        }
        PublishedAdsItem other = (PublishedAdsItem) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PublishedAds(count=");
        return StringFormatter.formatCount(this.count, ")", sb);
    }
}
