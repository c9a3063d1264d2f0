package shared

/**
 * The registry that the shared helpers hold once per process; set by the code that creates it
 * and read back through the helpers' static field.
 */
class SharedRegistry
