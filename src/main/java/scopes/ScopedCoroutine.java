package scopes;

import kotlinx.coroutines.Job;

/**
 * A coroutine that runs a scope (such as coroutineScope or withContext) inside its parent: the flow
 * collector guards look through it to the coroutine it runs in.
 */
public interface ScopedCoroutine extends Job {
}
