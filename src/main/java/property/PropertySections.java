/*
 * Holds one fixed, ordered list of 38 ad detail section types, running from NOTE first to
 * SUGGESTED_ADS last.
 */
package property;

import ad.detail.AdSectionType;

import collections.ArrayExtensions;

import java.util.List;

public abstract class PropertySections {
    /**
     * Built once when the class loads and typed as a raw List, so elements come back as Object and
     * need a cast to AdSectionType. Related entries sit together: the ten AUCTION_ entries follow
     * SUB_PROPERTIES, and the four ROOM_ entries follow them.
     */
    public static final List SECTIONS = ArrayExtensions.asList(new AdSectionType[]{AdSectionType.NOTE, AdSectionType.TOP_BANNERS, AdSectionType.LAST_UPDATE, AdSectionType.EXTERNAL_URL, AdSectionType.DESCRIPTION, AdSectionType.BOOK_AUCTION, AdSectionType.CONTACT_AGENT, AdSectionType.COWORKING_SECTIONS, AdSectionType.COWORKING_TIMETABLE, AdSectionType.MAIN_FEATURES, AdSectionType.SURFACE, AdSectionType.SUB_PROPERTIES, AdSectionType.AUCTION_SUB_PROPERTIES, AdSectionType.AUCTION_DETAIL_SALES, AdSectionType.AUCTION_EXT_DETAILS, AdSectionType.AUCTION_SALES_DETAIL, AdSectionType.AUCTION_SALE_ENTER, AdSectionType.AUCTION_LOT_DETAIL, AdSectionType.AUCTION_PROCEDURE, AdSectionType.AUCTION_SUBJECTS, AdSectionType.AUCTION_DEPOSIT, AdSectionType.AUCTION_DOCS, AdSectionType.ROOM_AVAILABILITY, AdSectionType.ROOM_INFO, AdSectionType.ROOM_IDEAL_HOUSEMATE, AdSectionType.ROOM_MATES, AdSectionType.PLANS, AdSectionType.MEDIA_PREVIEW, AdSectionType.DETAIL_COSTS, AdSectionType.ENERGY_CLASS, AdSectionType.BANNER_LIST, AdSectionType.MORTGAGE, AdSectionType.MAP, AdSectionType.BOTTOM_BANNERS, AdSectionType.ADVERTISING, AdSectionType.AGENCY, AdSectionType.REPORT_ERROR, AdSectionType.SUGGESTED_ADS});
}
