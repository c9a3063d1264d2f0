package request;

/**
 * What a contact sent to an advertiser is about: a visit request, a price proposal, an ad or the
 * agency itself.
 */
public enum RequestType {
    VISIT_REQUEST,
    PRICE_PROPOSAL,
    AD,
    AGENCY
}
