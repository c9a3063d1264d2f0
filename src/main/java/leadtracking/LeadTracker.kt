package leadtracking

/** Tracks the leads the contact presenter sends; the presenter keeps it with its repositories. */
interface LeadTracker
