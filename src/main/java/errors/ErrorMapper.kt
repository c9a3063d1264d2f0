package errors

/**
 * The error mapper registered in the app-wide dependencies while the application starts.
 */
class ErrorMapper
