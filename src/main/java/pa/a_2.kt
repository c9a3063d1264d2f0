package pa

/**
 * Entry point the application component implements (Hilt-generated, renamed).
 */
interface a_2
