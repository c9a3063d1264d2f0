package visit;

/**
 * The kind of visit asked for: a virtual tour with the agency (Immovisita) or a face-to-face
 * visit.
 */
public enum VisitRequestKind {
    IMMOVISITA,
    F2F
}
