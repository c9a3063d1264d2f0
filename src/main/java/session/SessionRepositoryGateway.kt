package session

/**
 * Access to the session repository, used to restore a saved session.
 */
interface SessionRepositoryGateway
