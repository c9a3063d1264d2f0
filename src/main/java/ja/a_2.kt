package ja

/**
 * Entry point the application component implements (Hilt-generated, renamed).
 */
interface a_2
