package ma

/**
 * Entry point the application component implements (Hilt-generated, renamed).
 */
interface c_2
