package listener

/**
 * A party registered with the app rater to follow the user's answers to the rating prompt; the
 * rater accepts no other kind of listener.
 */
interface AppRaterListener
