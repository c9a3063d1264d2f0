package agency.map

/**
 * Injection entry of the agency map activity, implemented by the component Hilt generates for it;
 * the activity casts its generated component to this type when it is injected.
 */
interface AgencyMapComponent
