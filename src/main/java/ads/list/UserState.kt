package ads.list

/**
 * Who is looking at the saved ads list, which decides the empty view shown.
 */
interface UserState
